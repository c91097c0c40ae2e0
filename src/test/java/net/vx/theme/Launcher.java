package net.vx.theme;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.vx.theme.ui.Splash;

import backend.Backend;
import fontserver.FontServer;
import oauthserver.OAuthServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start command (see README): the host's part of starting the app the way a phone does.
 * Robolectric creates the App application; this starts the backend, font and sign-in server stand-ins,
 * launches Splash (with the link given as -Dlink=wxtheme://..., if any), runs the main looper and
 * follows each activity that the foreground one starts, then prints the last screen's texts and
 * saves a PNG of it under the build folder. Run through surefire: mvn test -Dtest=Launcher [-Dlink=...].
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF) // the sign-in server stand-in speaks TLS through the JDK's own provider
public class Launcher {

	@Test
	public void start() throws Exception {
		// A phone with its SD card in; the backend, font server and sign-in server stand-ins on this machine.
		TestServer.mountSdCard();
		String backend = Backend.start(18099);
		FontServer.start(FontServer.DEFAULT_PORT).useAsProxy();
		OAuthServer.start(OAuthServer.DEFAULT_PORT, backend).useAsProxy();
		String link = System.getProperty("link", "");
		Intent intent = new Intent(Intent.ACTION_MAIN);
		if (link.length() > 0) {
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
		}
		intent.setClass(App.getApp(), Splash.class);
		Activity front = Robolectric.buildActivity(Splash.class, intent).setup().get();
		for (int quiet = 0; quiet < 30; quiet++) {
			Shadows.shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
			Thread.sleep(100);
			Intent next = Shadows.shadowOf(front).getNextStartedActivity();
			if (next != null) {
				Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
				front = Robolectric.buildActivity(cls, next).setup().get();
				quiet = 0;
			}
		}
		System.out.println("Foreground: " + front.getClass().getName());
		View root = front.getWindow().getDecorView();
		printTexts(root);
		root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 720, 1280);
		Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File(System.getProperty("launcher.out", "target"), front.getClass().getSimpleName() + ".png");
		FileOutputStream out = new FileOutputStream(png);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Screenshot: " + png.getAbsolutePath());
	}

	static void printTexts(View v) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			System.out.println("  " + ((TextView) v).getText());
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				printTexts(g.getChildAt(i));
			}
		}
	}
}
