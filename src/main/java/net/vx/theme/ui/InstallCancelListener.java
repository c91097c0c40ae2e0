package net.vx.theme.ui;

import android.content.DialogInterface;

class InstallCancelListener
  implements DialogInterface.OnClickListener
{
	InstallCancelListener(ThemeInfo themeInfo1) {
	  themeInfo=themeInfo1;
}

final ThemeInfo themeInfo;

  public void onClick(DialogInterface dialog, int which)
  {
  }
}
