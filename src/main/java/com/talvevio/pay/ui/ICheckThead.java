/*
 * Runs one order check on a background thread: it builds the request URL, asks the server for the
 * result, then hands that result to an optional callback. Subclasses supply getCheckUrl and
 * getFromServer, and run calls them in that order. Because the callback runs on this worker
 * thread, callers that touch the UI must switch threads themselves.
 */
package com.talvevio.pay.ui;

import com.talvevio.pay.vo.Vo_App;
import com.talvevio.pay.vo.Vo_Check;
import com.talvevio.pay.vo.Vo_CheckFromSer;

public abstract  class ICheckThead extends Thread{
 private  Vo_CheckFromSer result=null;	
 private  Vo_Check resultInfo=null;
 private String checkUrl=null;
 protected  Vo_App appInfo=null;  
 public static abstract class CheckDoneRunnable{
		  public abstract void run(Vo_CheckFromSer result); 
	  };	
	private   CheckDoneRunnable onDone=null;
	

	public ICheckThead(Vo_App appInfo,String checkUrl,Vo_Check resultInfo,CheckDoneRunnable onDone) {
		super();
		this.resultInfo=resultInfo;
		this.onDone=onDone;
		this.checkUrl=checkUrl;
		this.appInfo=appInfo;
	}

	

	@Override
	 public void run() {
		String urlStr=getCheckUrl(checkUrl,resultInfo);
		result=serCheck(appInfo,urlStr,resultInfo);
	    if(onDone!=null){
		  onDone.run(result);
	    }
	}
	
	// Up to 5 attempts, waiting 2.5s after each failure
	protected Vo_CheckFromSer serCheck(Vo_App appInfo,String urlStr,Vo_Check checkInfo){
	  int i=0;
		while(i<5){
		   try {
			return	getFromServer(urlStr,checkInfo);
		   } catch (Exception e) {
			// The sleep also follows the fifth failure, so a check that fails every time returns
			// only after about 12.5s of waiting in total.
			try {
				Thread.sleep(2500);
			} catch (InterruptedException e1) {
				// An interrupt is only printed and the loop goes on, so interrupting the thread
				// does not cut the retries short.
				e1.printStackTrace();
			}
		   }
		i++;
	  }
		// Null here means all five tries threw, and the callback receives that null.
		return null;
	}

	protected abstract String getCheckUrl(String checkUrl,Vo_Check resultInfo);

	protected abstract Vo_CheckFromSer getFromServer(String urlStr,
			                                            Vo_Check checkInfo);
	
}
