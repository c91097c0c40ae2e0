/*
 * Receives the result of sharing a theme in order to get it. Completion grants the theme: use
 * style, a purchase request and a success tip. Cancel shows a cancel tip and error shows none; all
 * three hide the progress that ShareFriendsDialogListener showed.
 */
package net.vx.theme.ui;

import android.content.Intent;

import net.vx.theme.R;
import net.vx.theme.wechat.WechatActionListener;

class ShareFriendsActionListener extends WechatActionListener
{
  ShareFriendsActionListener(ShareFriendsDialogListener t)
  {
	  listener=t;
  }
  final ShareFriendsDialogListener listener;
  public void onCancel()
  {
    listener.themeInfo.showTips(R.string.share_cancle);
    listener.themeInfo.missPro();
  }

  public void onComplete(String key, Intent data)
  {
    listener.themeInfo.setUseStyle();
    listener.themeInfo.buyTheme();
    listener.themeInfo.showTips(R.string.share_success);
    listener.themeInfo.missPro();
  }

  public void onError()
  {
    listener.themeInfo.missPro();
  }
}
