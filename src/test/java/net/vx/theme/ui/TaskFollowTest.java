/*
 * Opens the follow-account task screen after Home has started and waits for the tip text that
 * embeds the code, "F" plus the user id. It then taps the open button twice. The first time, no
 * messenger launcher is known to the package manager, so the tap only copies the code and shows
 * the toast. The second time a launcher is registered, and the tap starts that activity.
 */
package net.vx.theme.ui;

import static net.vx.theme.ui.ThemeSteps.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import net.vx.theme.App;
import net.vx.theme.R;
import net.vx.theme.TestServer;
import net.vx.theme.common.Env;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** Follow-account task: the account's code, copied; the messenger opened if there. */
@RunWith(RobolectricTestRunner.class)
public class TaskFollowTest {

	@Test
	public void copiesTheCodeAndOpensTheMessengerIfInstalled() {
		TestServer.startHome();
		TaskFollow task = Robolectric.buildActivity(TaskFollow.class, new Intent(App.getApp(), TaskFollow.class)).setup().get();
		String code = "F" + Env.get().getUserId();
		// The tip is filled asynchronously, so the expected formatted string is polled.
		TestServer.await(() -> task.tv_sec_tips.getText().toString().equals(string(R.string.follow_task_second_tips, code)));

		task.btn_open.performClick();
		ClipboardManager clipboard = (ClipboardManager) App.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals(string(R.string.follow_task_copy_success), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(task).getNextStartedActivity());

		ComponentName launcher = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
		ShadowPackageManager pm = shadowOf(App.getApp().getPackageManager());
		// Registering the activity with a MAIN and LAUNCHER filter makes it resolvable as the
		// package's launch activity, which the second tap then starts.
		pm.addActivityIfNotPresent(launcher);
		IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
		main.addCategory(Intent.CATEGORY_LAUNCHER);
		pm.addIntentFilterForActivity(launcher, main);
		task.btn_open.performClick();
		assertEquals(launcher, shadowOf(task).getNextStartedActivity().getComponent());
	}
}
