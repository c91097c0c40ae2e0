/*
 * An empty screen that only runs Base's onCreate and sets no layout.
 */
package net.vx.theme.ui;

import android.os.Bundle;

@Deprecated
public class Test2 extends Base {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
