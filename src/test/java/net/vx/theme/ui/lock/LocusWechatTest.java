/*
 * Runs the lock over the messenger end to end. The lock is set with mode item 0, and LockService
 * is built from the intent that setup started. front makes the service see the messenger on top,
 * so the service starts LocusWechat. Draws then check the open count, the tip after a wrong try,
 * and the 60 s block after five wrong tries.
 */
package net.vx.theme.ui.lock;

import static net.vx.theme.ui.lock.LockSteps.draw;
import static net.vx.theme.ui.lock.LockSteps.front;
import static net.vx.theme.ui.lock.LockSteps.start;
import static net.vx.theme.ui.lock.LockSteps.started;
import static net.vx.theme.ui.lock.LockSteps.tip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import net.vx.theme.R;
import net.vx.theme.manager.LocusManager;
import net.vx.theme.service.LockService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocusWechatTest {

	/**
	 * A pattern drawn and set; LockService with the messenger in front starts
	 * LocusWechat; the right pattern dismisses it and counts the open; five wrong ones lock
	 * drawing for 60 s.
	 */
	@Test
	public void lockOverMessenger() {
		LockSteps.setLock(LockSteps.startApp(), "0125", "blue", 0); // mode: every time
		Robolectric.buildService(LockService.class, LockSteps.startedService(LockService.class)).create().startCommand(0, 1);
		front("com.tencent.mm");
		LocusWechat lock = start(LocusWechat.class, started(LocusWechat.class));
		draw(lock, "0125");
		assertTrue(lock.isFinishing());
		assertEquals(1, LocusManager.get().getWechatOpenTimes());

		// Leaving for the launcher and coming back starts the lock again, since in mode 0 every
		// open locks.
		front("com.android.launcher");
		front("com.tencent.mm");
		lock = start(LocusWechat.class, started(LocusWechat.class));
		draw(lock, "0123");
		assertEquals(lock.getString(R.string.wm_lock_tag_error_text, 4), tip(lock));
		for (int i = 0; i < 4; i++)
			draw(lock, "0123");
		// The fifth wrong draw starts the block; the tip counts seconds down, reading 1 after 59 s
		// and the init text once the last second passes.
		assertEquals(lock.getString(R.string.error_time_lock, 59), tip(lock));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
		assertEquals(lock.getString(R.string.error_time_lock, 1), tip(lock));
		draw(lock, "0125");
		// A right pattern drawn during the block is ignored.
		assertFalse(lock.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(lock.getString(R.string.wm_lock_tag_init), tip(lock));
		draw(lock, "0125");
		assertTrue(lock.isFinishing());
		assertEquals(2, LocusManager.get().getWechatOpenTimes());
	}
}
