/*
 * When the wallpaper-shot broadcast arrives, updates the pattern-view background of the owning
 * LocusWallPaper. It does so only if the manager's wallpaper switch is on and a file exists at the
 * stored path.
 */
package net.vx.theme.ui.lock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import net.vx.theme.manager.LocusManager;

class WallPaperShotReceiver extends BroadcastReceiver {

    final LocusWallPaper wallPaper;

    WallPaperShotReceiver(LocusWallPaper wallPaper) {
        super();
        this.wallPaper = wallPaper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("net.tr.wxtheme.action.wallpapershot".equals(intent.getAction())) {
            if (LocusManager.get().isLocusWallPaperSwitch()) {
                String path = LocusManager.get().getLocusWallPaper();
                // The same path string serves as a file path for the existence check and, parsed
                // as a URI, as the background source.
                File f = new File(path);
                if (f.exists()) {
                    wallPaper.mLocus.setLocusBackground(Uri.parse(path));
                }
            }
        }
    }
}
