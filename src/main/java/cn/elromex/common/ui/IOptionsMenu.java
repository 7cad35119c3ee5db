/*
 * Declares the Activity options-menu callbacks for creating the menu and handling item clicks.
 */
package cn.elromex.common.ui;

import android.view.Menu;
import android.view.MenuItem;

public interface IOptionsMenu
{
	boolean onCreateOptionsMenu(Menu menu);

	boolean onOptionsItemSelected(MenuItem item);
}
