/*
 * Cancel button of the share-to-friends dialog; it adds nothing, leaving AlertDialog to close the
 * dialog.
 */
package net.vx.theme.ui;

import android.content.DialogInterface;

class ShareFriendsCancelListener
  implements DialogInterface.OnClickListener
{
  ShareFriendsCancelListener(ThemeInfo themeInfo) {
	  this.themeInfo=themeInfo;
}

final ThemeInfo themeInfo;

  public void onClick(DialogInterface dialog, int which)
  {
  }
}
