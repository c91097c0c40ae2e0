/*
 * Checks the coach screens LockHome opens after setup when the device reports a manufacturer whose
 * system has one of two settings screens. The package manager shadow first registers the
 * permission editor, then swaps it for the auto-start manager. Each time, LockHome is rebuilt from
 * the same setup intent, so it starts both the system screen and its coach, and close tells the
 * two apart by component. LocusGuide is then opened twice to test its close and use buttons.
 */
package net.vx.theme.ui.lock;

import static net.vx.theme.ui.lock.LockSteps.next;
import static net.vx.theme.ui.lock.LockSteps.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import net.vx.theme.App;
import net.vx.theme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class LocusCoachTest {

	/**
	 * Registered with the package manager shadow under its editor action, then removed before the
	 * second run, so that only the auto-start screen can be found there.
	 */
	static final ComponentName PERMISSIONS = new ComponentName("com.android.settings",
			"com.miui.securitycenter.permission.AppPermissionsEditor");
	static final ComponentName AUTO_START = new ComponentName("com.miui.securitycenter",
			"com.miui.permcenter.autostart.AutoStartManagementActivity");

	/**
	 * On MIUI, LockHome after setup opens the system screen with its coach (MIUI 5: the
	 * permission editor, MIUI 6: the auto-start manager), which closes; LocusGuide opens and closes.
	 */
	@Test
	public void coachAndGuideOpenAndClose() {
		ShadowBuild.setManufacturer("Xiaomi");
		ShadowPackageManager pm = shadowOf(App.getApp().getPackageManager());
		pm.addActivityIfNotPresent(PERMISSIONS);
		pm.addIntentFilterForActivity(PERMISSIONS, new IntentFilter("miui.intent.action.APP_PERM_EDITOR"));
		Intent init = next(LockSteps.setLock(LockSteps.startApp(), "0125", "blue", 2));
		close(LocusCoachMiui5.class, PERMISSIONS, start(LockHome.class, init));

		pm.removeActivity(PERMISSIONS);
		pm.addActivityIfNotPresent(AUTO_START);
		pm.addIntentFilterForActivity(AUTO_START, new IntentFilter(Intent.ACTION_MAIN));
		close(LocusCoachMiui6.class, AUTO_START, start(LockHome.class, init));

		LocusGuide guide = start(LocusGuide.class, new Intent(App.getApp(), LocusGuide.class));
		guide.findViewById(R.id.ibtn_good_title_close).performClick();
		assertTrue(guide.isFinishing());
		guide = start(LocusGuide.class, new Intent(App.getApp(), LocusGuide.class));
		guide.findViewById(R.id.btn_locus_guide_use).performClick();
		assertEquals(LockHome.class.getName(), next(guide).getComponent().getClassName());
		assertTrue(guide.isFinishing());
	}

	static void close(Class<? extends Activity> coach, ComponentName system, LockHome home) {
		// LockHome starts the system screen and the coach in an order the test does not fix, so
		// both intents are read and sorted by which one matches system.
		Intent a = next(home), b = next(home);
		assertEquals(system, (system.equals(a.getComponent()) ? a : b).getComponent());
		Activity screen = start(coach, system.equals(a.getComponent()) ? b : a);
		screen.findViewById(R.id.btn_close).performClick();
		assertTrue(screen.isFinishing());
	}
}
