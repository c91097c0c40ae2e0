/*
 * Cancel button of the install dialog; it does nothing itself, since AlertDialog closes after a
 * button click.
 */
package net.vx.theme.ui;

import android.content.DialogInterface;

class InstallCancelListener
  implements DialogInterface.OnClickListener
{
	InstallCancelListener(ThemeInfo themeInfo) {
	  this.themeInfo=themeInfo;
}

final ThemeInfo themeInfo;

  public void onClick(DialogInterface dialog, int which)
  {
  }
}
