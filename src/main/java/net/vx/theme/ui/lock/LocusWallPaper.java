/*
 * Lets a VIP user choose a lock-screen background, either from the device gallery or from the
 * built-in wallpaper catalog. Users without VIP get a dialog offering an upgrade instead. A
 * gallery pick comes back through onActivityResult, and its URI is handed to WallPaperShot. A
 * receiver, registered in onCreate and unregistered in onDestroy, listens for the wallpaper-shot
 * broadcast and updates the background of this screen's pattern view, so the preview follows a
 * newly saved wallpaper while the activity is alive.
 */
package net.vx.theme.ui.lock;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import net.vx.theme.R;
import net.vx.theme.common.Env;
import net.vx.theme.manager.UmengManager;
import net.vx.theme.ui.Base;
import net.vx.theme.ui.Vip;

public class LocusWallPaper extends Base implements View.OnClickListener {

    View view_album;
    View view_wallpaper;
    View view_root;

    Locus mLocus;

    /**
     * Request code for the gallery chooser; onActivityResult matches on it.
     */
    static final int RESULT_CHOOSE_IMAGE = 10001;

    boolean isInit;

    WallPaperShotReceiver mWallPaperShotReceiver;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored; only RESULT_OK for the chooser request continues.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RESULT_CHOOSE_IMAGE:
                    Uri uri = data.getData();
                    // A result without a data URI does nothing, instead of opening WallPaperShot
                    // with no image.
                    if (uri != null) {
                        Intent i = new Intent();
                        i.setClass(this, WallPaperShot.class);
                        i.putExtra("uri", uri);
                        startActivity(i);
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_locus_wallpaper_album) {

            // Both entries share the same VIP check. It runs at click time, so a change in status
            // applies without recreating the activity.
            if (!Env.get().isVip()) {
                showBuyVipDialog();
            } else {
                UmengManager.get().onEvent("TouchOpenLocusWallPaperPhoto");
                Intent i = new Intent(Intent.ACTION_PICK);
                // Picks from the user's images, wrapped in a chooser so the user selects the app.
                i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(Intent.createChooser(i,
                        getString(R.string.choose_photo_from)),
                        RESULT_CHOOSE_IMAGE);
            }
        } else if (v.getId() == R.id.layout_locus_wallpaper) {
            if (!Env.get().isVip()) {
                showBuyVipDialog();
            } else {
                UmengManager.get().onEvent("TouchOpenLocusWallPaperLib");
                Intent i = new Intent();
                i.setClass(LocusWallPaper.this, WallPaperCatalog.class);
                this.startActivity(i);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_locuswallpaper);
        view_root = this.findViewById(R.id.root);

        view_album = this.findViewById(R.id.layout_locus_wallpaper_album);
        view_wallpaper = this.findViewById(R.id.layout_locus_wallpaper);

        mLocus = new Locus(this);
        mLocus.init(view_root);
        view_album.setOnClickListener(this);
        view_wallpaper.setOnClickListener(this);
        mWallPaperShotReceiver = new WallPaperShotReceiver(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction("net.tr.wxtheme.action.wallpapershot");

        // Registered here and released in onDestroy, so the receiver acts on this activity only
        // while the activity exists.
        registerReceiver(mWallPaperShotReceiver, filter);

        setTitleName(getString(R.string.locus_wallpaper_title));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mWallPaperShotReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isInit) {
            isInit = true;
            initActionBarMenuItems(ENUM_TYPE.TYPE_NULL, ENUM_TYPE.TYPE_NULL, ENUM_TYPE.TYPE_NULL);
        }
    }

    /**
     * The cancel button just closes the dialog. The confirm button logs an event and opens the Vip
     * screen. Tapping outside the dialog also dismisses it.
     */
    void showBuyVipDialog() {
        String title = getString(R.string.tip);
        // The message argument is the result of adding getBalance() and getCouponBalance().
        String message = getString(R.string.locus_wallpaper_vip_msg, Env.get().getBalance()
                + Env.get().getCouponBalance());
        String left = getString(R.string.cancel);
        String right = getString(R.string.vip_upguard_now);

        DialogInterface.OnClickListener rightOnClickListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                UmengManager.get().onEvent("TouchLocusUpguardVip");
                Intent i = new Intent();
                i.setClass(LocusWallPaper.this, Vip.class);
                LocusWallPaper.this.startActivity(i);
            }
        };
        // Skips the dialog when the activity is finishing, because showing a dialog for a
        // finishing activity can fail with a window error.
        if (!isFinishing()) {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle(title)
                    .setMessage(message)
                    .setNegativeButton(left, null)
                    .setPositiveButton(right, rightOnClickListener)
                    .create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }
}
