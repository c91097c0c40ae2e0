/*
 * Handles a pick from the share list. Index 0 calls shareWechat and any other index calls
 * shareWechatMoments, so the order of R.array.share_list decides the target.
 */
package net.vx.theme.ui;

import android.content.DialogInterface;

class ShareDialogListener
  implements DialogInterface.OnClickListener
{
  ShareDialogListener(ThemeInfo themeInfo) {
	  this.themeInfo=themeInfo;
}

final ThemeInfo themeInfo;

  public void onClick(DialogInterface dialog, int which)
  {
    if (which == 0)
      themeInfo.shareWechat();
    else
      themeInfo.shareWechatMoments();
  }
}
