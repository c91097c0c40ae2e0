/*
 * Runs a two-step pattern setup. The first completed pattern is held in memory, and the second
 * must match it. A match either saves the pattern directly, for the reset action, or passes it on
 * to the security-question screen. The callbacks share the password field: empty means a first
 * draw is expected, non-empty means a confirmation is expected. The reset button clears that state
 * and shows the first prompt again. The intent action is read in the first onResume, before any
 * pattern can be drawn.
 */
package net.vx.theme.ui.lock;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.sytetec.widget.locuspsw.LocusPassword.OnLocusCompleteListener;

import net.vx.theme.R;
import net.vx.theme.manager.LocusManager;
import net.vx.theme.ui.Base;

public class LocusSet extends Base implements View.OnClickListener, OnLocusCompleteListener {

    View view_root;
    Button btn_reset;
    Locus mLocus;
    boolean isInit;
    boolean isReset;
    String password;
    String action;

    /**
     * Returns to the first-draw state; clearing password makes the next completed pattern count as
     * a new first entry.
     */
    void init() {
        btn_reset.setVisibility(View.GONE);
        mLocus.setTag(R.string.line_up_draw_unlock_pattern);
        password = null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_setpattern_reset) {
            init();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_setpattern);
        view_root = this.findViewById(R.id.root);
        btn_reset = (Button) this.findViewById(R.id.btn_setpattern_reset);
        btn_reset.setOnClickListener(this);
        mLocus = new Locus(this);
        mLocus.init(view_root);
        mLocus.setOnLocusCompleteListener(this);
        mLocus.setTag(R.string.line_up_draw_unlock_pattern);

        setTitleName(getString(R.string.locus_set_title));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLocusComplete(String pswd) {
        // An empty password means this is the first draw, so the pattern is kept, a confirm prompt
        // is shown and the reset button appears.
        if (TextUtils.isEmpty(password)) {
            mLocus.setTag(R.string.line_up_confirm);
            password = pswd;
            btn_reset.setVisibility(View.VISIBLE);
        } else {
            if (password.equals(pswd)) {
                // On a matching confirmation, the reset action only replaces the stored pattern.
                // Any other action leaves saving to SecuritySet, which receives the pattern as the
                // password extra.
                if ("net.tr.wxtheme.action.wechatresetlocus".equals(action)) {
                    LocusManager.get().setLocusPsw(pswd);
                    Toast.makeText(this, R.string.psw_reset_success,
                            Toast.LENGTH_SHORT).show();
                } else {
                    Intent i = new Intent(this, SecuritySet.class);
                    i.putExtra("password", pswd);
                    startActivity(i);
                }

                finish();
            } else {
                mLocus.error(R.string.not_same);
            }
        }
    }

    @Override
    public void onLocusError(int errorCode) {
        if (TextUtils.isEmpty(password)) {
            // Before a first pattern exists, only error code 5001 shows a message. During
            // confirmation, every error is reported as a mismatch.
            if (errorCode == 5001) {
                mLocus.error(R.string.at_least_four);
            }
        } else {
            mLocus.error(R.string.not_same);
        }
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
    }
}
