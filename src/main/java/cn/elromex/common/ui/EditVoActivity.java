/*
 * Activity base whose subclasses read a value object from an Intent and fill the form from it.
 */
package cn.elromex.common.ui;

import android.app.Activity;
import android.content.Intent;

public abstract class EditVoActivity<T> extends Activity
{
	protected abstract T getVo(Intent intent);

	protected abstract void fillFroms(T vo);
}
