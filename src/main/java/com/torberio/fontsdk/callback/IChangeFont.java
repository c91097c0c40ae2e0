/*
 * Takes the whole Font, so an implementation can read its local paths.
 */
package com.torberio.fontsdk.callback;

import com.torberio.fontsdk.bean.Font;

/**
 * 接入应用实现的换字体类，类名写在 assets/fontsdk.config 中
 */
public interface IChangeFont {

	public void ChangeFont(Font font);
}
