/*
 * Callback that receives the contact list collected by Call_SMs.
 */
package com.talvevio.social.umeng;

import com.talvevio.social.vo.Vo_Sns;

import java.util.List;

public interface ISMs 
{
		public void getSnsDone(List<Vo_Sns> list); 
}
