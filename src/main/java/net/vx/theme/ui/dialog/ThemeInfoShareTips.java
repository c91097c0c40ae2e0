/*
 * A dialog in the LiveDialog style that only keeps its Activity and sets no content.
 */
package net.vx.theme.ui.dialog;

import android.app.Activity;

import net.vx.theme.R;

public class ThemeInfoShareTips extends Base {
    private Activity mContext;
    public ThemeInfoShareTips(Activity mContext) {
        super(mContext,R.style.LiveDialog );
        this.mContext = mContext;


    }
}
