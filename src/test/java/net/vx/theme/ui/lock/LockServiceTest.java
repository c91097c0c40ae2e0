package net.vx.theme.ui.lock;

import static net.vx.theme.ui.lock.LockSteps.draw;
import static net.vx.theme.ui.lock.LockSteps.front;
import static net.vx.theme.ui.lock.LockSteps.start;
import static net.vx.theme.ui.lock.LockSteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import net.vx.theme.App;
import net.vx.theme.manager.LocusManager;
import net.vx.theme.service.LockService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LockServiceTest {

	/**
	 * Mode 60 s: an open within 60 s of leaving the messenger only counts; one after 60 s locks
	 * (the lock screen in front is no leave); after the screen was off the messenger still in
	 * front locks at once.
	 */
	@Test
	public void modeSecondsAndScreenOff() {
		LockSteps.setLock(LockSteps.startApp(), "0125", "blue", 2); // mode: after 60 s
		assertEquals(60, LocusManager.get().getLocusModeSec());
		Robolectric.buildService(LockService.class, LockSteps.startedService(LockService.class)).create().startCommand(0, 1);
		front("com.tencent.mm");
		front("com.android.launcher");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		front("com.tencent.mm");
		assertNull(started(LocusWechat.class));
		assertEquals(2, LocusManager.get().getWechatOpenTimes());

		front("com.android.launcher");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		front("com.tencent.mm");
		LocusWechat lock = start(LocusWechat.class, started(LocusWechat.class));
		front(App.getApp().getPackageName()); // the lock itself in front: no leave
		draw(lock, "0125");
		front("com.tencent.mm");
		assertNull(started(LocusWechat.class));
		assertEquals(3, LocusManager.get().getWechatOpenTimes());

		App.getApp().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		front("com.tencent.mm");
		start(LocusWechat.class, started(LocusWechat.class));
	}
}
