/*
 * Tests LocusSet and SecuritySet together. The first test sets a lock from the Discover tile and
 * checks that nothing is stored until SecuritySet saves a non-empty answer. It then checks that
 * the save stores pattern, question and answer, turns the switch on and starts LockService, and
 * that the pick in the mode dialog leads to LockHome. The second test starts LocusSet bare to
 * check the draw rules: at least four points, a second draw equal to the first, and the reset
 * button.
 */
package net.vx.theme.ui.lock;

import static net.vx.theme.ui.lock.LockSteps.draw;
import static net.vx.theme.ui.lock.LockSteps.next;
import static net.vx.theme.ui.lock.LockSteps.start;
import static net.vx.theme.ui.lock.LockSteps.tip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import net.vx.theme.App;
import net.vx.theme.R;
import net.vx.theme.manager.LocusManager;
import net.vx.theme.service.LockService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LocusSetTest {

	/** Two equal draws, a question and answer, a mode: the lock is set and LockHome follows. */
	@Test
	public void setsPatternThenLockHome() {
		LocusSet set = start(LocusSet.class, LockSteps.lockTile(LockSteps.startApp()));
		draw(set, "0125");
		assertEquals(set.getString(R.string.line_up_confirm), tip(set));
		draw(set, "0125");
		assertTrue(set.isFinishing());
		SecuritySet security = start(SecuritySet.class, next(set));
		// Two equal draws alone do not set the lock; it stays unset until the security answer is
		// saved.
		assertFalse(LocusManager.get().isLocusInit());

		security.findViewById(R.id.btn_security_save).performClick();
		assertEquals(security.getString(R.string.security_answer_empty), ShadowToast.getTextOfLatestToast());
		assertFalse(LocusManager.get().isLocusInit());

		// Picks the second question of the list, so the stored question is element 1 of
		// security_question, read below.
		security.findViewById(R.id.layout_security_que).performClick();
		((ViewGroup) security.findViewById(R.id.layout_security_question)).getChildAt(1).performClick();
		((EditText) security.findViewById(R.id.et_security_answer)).setText("blue");
		security.findViewById(R.id.btn_security_save).performClick();
		String question = security.getResources().getStringArray(R.array.security_question)[1];
		assertTrue(LocusManager.get().isLocusInit());
		assertTrue(LocusManager.get().isMatchLocus("0125"));
		assertTrue(LocusManager.get().isMatchSecurity(question, "blue"));
		assertTrue(LocusManager.get().isLocusWechatSwitchOpen());
		assertNotNull(LockSteps.startedService(LockService.class));

		// Item 2 of the mode dialog is the 60 s mode, the same item the other tests pass to
		// setLock.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		LockSteps.idle();
		assertEquals(60, LocusManager.get().getLocusModeSec());
		Intent home = next(security);
		assertEquals(LockHome.class.getName(), home.getComponent().getClassName());
		assertEquals("net.tr.wxtheme.action.wechatlocusinit", home.getAction());
		assertTrue(security.isFinishing());
	}

	/** Under four points, a second draw that differs, and the reset button. */
	@Test
	public void drawRules() {
		LocusSet set = start(LocusSet.class, new Intent(App.getApp(), LocusSet.class));
		draw(set, "012");
		assertEquals(set.getString(R.string.at_least_four), tip(set));
		draw(set, "0125");
		assertEquals(View.VISIBLE, set.findViewById(R.id.btn_setpattern_reset).getVisibility());
		// After a first valid draw, both a different draw and one under four points are refused as
		// not_same, and nothing is started.
		draw(set, "0126");
		assertEquals(set.getString(R.string.not_same), tip(set));
		draw(set, "012");
		assertEquals(set.getString(R.string.not_same), tip(set));
		assertNull(next(set));

		// Reset drops the first draw, so 3678 drawn twice passes and SecuritySet follows.
		set.findViewById(R.id.btn_setpattern_reset).performClick();
		assertEquals(set.getString(R.string.line_up_draw_unlock_pattern), tip(set));
		draw(set, "3678");
		draw(set, "3678");
		assertEquals(SecuritySet.class.getName(), next(set).getComponent().getClassName());
	}
}
