/*
 * Declares the Activity context-menu callbacks so a component can build a context menu and handle
 * its selections.
 */
package cn.elromex.common.ui;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

public interface IContextMenu
{
	void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo);

	boolean onContextItemSelected(MenuItem item);
}
