/*
 * Callbacks that AsynchronousDialog invokes around adding and removing its view.
 */
package cn.elromex.common.ui;

public interface AsynchronousDialogListener
{
	void onShow(AsynchronousDialog asynchronousDialog);
	void onShowed(AsynchronousDialog asynchronousDialog);
	void onDismiss(AsynchronousDialog asynchronousDialog);
}
