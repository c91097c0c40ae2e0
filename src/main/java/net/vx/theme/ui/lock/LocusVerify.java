/*
 * Checks a drawn pattern against the stored one through the manager and closes on success. It
 * returns RESULT_OK with the original intent only for the switch and mode actions. Each failure,
 * whether a wrong pattern or a drawing error, is counted by the manager and shown together with
 * the current error count. The activity registers itself as the lock listener on every resume, so
 * the manager can tell it to lock the pattern view for a number of seconds.
 */
package net.vx.theme.ui.lock;

import android.os.Bundle;
import android.view.View;

import com.sytetec.widget.locuspsw.LocusPassword.OnLocusCompleteListener;

import net.vx.theme.R;
import net.vx.theme.manager.LocusManager;
import net.vx.theme.manager.LocusManager.OnLockListen;
import net.vx.theme.ui.Base;

public class LocusVerify extends Base implements OnLocusCompleteListener, OnLockListen {

    View view_root;
    Locus mLocus;
    boolean isInit;

    String action;

    void init() {
        mLocus.setTag(R.string.line_up_draw_unlock_pattern_lock);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_verifypattern);
        view_root = this.findViewById(R.id.root);
        mLocus = new Locus(this);
        mLocus.init(view_root);
        mLocus.setTag(R.string.line_up_draw_unlock_pattern_lock);
        mLocus.setOnLocusCompleteListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLock(int seconds) {
        // Called by the manager once this activity is registered in onResume; it passes the lock
        // duration in seconds on to the pattern view.
        mLocus.setLocusLock(seconds);
    }

    @Override
    public void onLocusComplete(String password) {
        if (LocusManager.get().isMatchLocus(password)) {
            LocusManager.get().onLocusComplete();
            if ("net.tr.wxtheme.action.wechatlocusswitch".equals(action)
                    || "net.tr.wxtheme.action.wechatlocusmode".equals(action)) {
                setResult(RESULT_OK, getIntent());
            }
            finish();
            // This must come right after finish() to change the closing transition; 0 means the
            // screen underneath gets no enter animation.
            overridePendingTransition(0, R.anim.hold);
        } else {
            LocusManager.get().setLocusError();
            mLocus.error(getString(R.string.pattern_error,
                    LocusManager.get().getLockErrorCount()));
        }
    }

    @Override
    public void onLocusError(int errorCode) {
        LocusManager.get().setLocusError();
        mLocus.error(getString(R.string.pattern_error,
                LocusManager.get().getLockErrorCount()));
    }

    @Override
    public void onLocusStart() {
        mLocus.setTag(R.string.line_up_release_finger);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isInit) {
            isInit = true;
            action = getIntent().getAction();
            initActionBarMenuItems(ENUM_TYPE.TYPE_NULL, ENUM_TYPE.TYPE_NULL, ENUM_TYPE.TYPE_NULL);
        }
        LocusManager.get().setOnLockListen(this);
    }
}
