/*
 * Result of shareWechat: every outcome only hides the loading spinner that shareWechat showed,
 * with no tip, style change or purchase.
 */
package net.vx.theme.ui;

import android.content.Intent;

import net.vx.theme.manager.ProgressManager;
import net.vx.theme.wechat.WechatActionListener;

class ShareWechatActionListener extends WechatActionListener
{
	
	ShareWechatActionListener(ThemeInfo themeInfo){
		this.themeInfo=themeInfo;
	}
	
	final ThemeInfo themeInfo;
	
  public void onCancel()
  {
    ProgressManager.hideLoading();
  }

  public void onComplete(String key, Intent data)
  {
    ProgressManager.hideLoading();
  }

  public void onError()
  {
    ProgressManager.hideLoading();
  }
}
