/*
 * Checks that a boot broadcast starts LockService only once a pattern, a security answer and the
 * switch are all set, and that it stops doing so when the switch is closed. bootStartsLock clears
 * the record of started services, sends ACTION_BOOT_COMPLETED and runs the main looper so the
 * receiver acts. It then scans every service started since.
 */
package net.vx.theme.receiver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import net.vx.theme.App;
import net.vx.theme.TestServer;
import net.vx.theme.manager.LocusManager;
import net.vx.theme.service.LockService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {

	/** After boot LockService runs only when a lock is set up and switched on. */
	@Test
	public void bootStartsLockServiceWhenSetAndOn() {
		TestServer.startHome();
		assertFalse(bootStartsLock());
		LocusManager.get().setLocusPsw("0125");
		LocusManager.get().setLocusSecurity("q", "a");
		assertFalse(bootStartsLock());
		LocusManager.get().setLocusWechatSwitchOpen();
		assertTrue(bootStartsLock());
		LocusManager.get().setLocusWechatSwitchClose();
		assertFalse(bootStartsLock());
	}

	static boolean bootStartsLock() {
		// Clearing first means a service started after an earlier broadcast cannot make this check
		// pass.
		shadowOf(App.getApp()).clearStartedServices();
		App.getApp().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		// Each recorded service is taken in turn, because any other service started on boot comes
		// before or after LockService in the queue.
		for (Intent i; (i = shadowOf(App.getApp()).getNextStartedService()) != null;)
			if (i.getComponent().getClassName().equals(LockService.class.getName()))
				return true;
		return false;
	}
}
