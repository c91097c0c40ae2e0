/*
 * Confirm button of the share-to-friends dialog. It shows progress and then shares the theme along
 * with the chosen download entry; ShareFriendsActionListener hides that progress on every outcome.
 */
package net.vx.theme.ui;

import android.content.DialogInterface;

import net.vx.theme.wechat.WechatManager;

import org.json.JSONObject;

class ShareFriendsDialogListener
  implements DialogInterface.OnClickListener
{
  ShareFriendsDialogListener(ThemeInfo t,JSONObject json) {
	themeInfo=t;
	object=json;
}

final ThemeInfo themeInfo;

private final JSONObject object;

  public void onClick(DialogInterface dialog, int which)
  {
    themeInfo.showPro();
    WechatManager.get().shareThemeToGetTheme(themeInfo.theme, object, new ShareFriendsActionListener(this));
  }
}
