/*
 * Shows a guide screen whose close button and use button each log a named event and then finish
 * the activity. Before finishing, the use button opens LockHome if the manager reports a pattern
 * already set up, or LocusSet otherwise. However the activity ends, onDestroy marks the guide as
 * shown in the manager.
 */
package net.vx.theme.ui.lock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import net.vx.theme.R;
import net.vx.theme.manager.LocusManager;
import net.vx.theme.manager.UmengManager;
import net.vx.theme.ui.Base;

public class LocusGuide extends Base implements View.OnClickListener {

    Button btn_use;
    ImageButton ibtn_close;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ibtn_good_title_close) {
            UmengManager.get().onEvent("TouchCloseUseLocus");
            finish();
        } else if (v.getId() == R.id.btn_locus_guide_use) {
            UmengManager.get().onEvent("TouchUseLocus");
            Intent i = null;
            // The branch depends on whether a pattern is already initialised, so a user who has
            // one skips setup and goes straight to the lock home screen.
            if (LocusManager.get().isLocusInit()) {
                i = new Intent();
                i.setClass(LocusGuide.this, LockHome.class);
                this.startActivity(i);
            } else {
                i = new Intent();
                i.setClass(LocusGuide.this, LocusSet.class);
                this.startActivity(i);
            }
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_locus_guide);
        ibtn_close = (ImageButton) this.findViewById(R.id.ibtn_good_title_close);
        btn_use = (Button) this.findViewById(R.id.btn_locus_guide_use);
        ibtn_close.setOnClickListener(this);
        btn_use.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocusManager.get().setLocusGuidShowed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
