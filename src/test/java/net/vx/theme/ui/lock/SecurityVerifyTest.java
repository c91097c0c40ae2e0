/*
 * Tests both LockHome paths through SecurityVerify after a lock is set with the answer blue to the
 * first question SecuritySet shows. An answer is checked together with its question, so blue to
 * question 1 is refused and blue to question 0 passes. The reset-pattern path starts LocusSet with
 * its reset action and ends there. The reset-answer path starts SecuritySet with its own action
 * and leaves the pattern as it is.
 */
package net.vx.theme.ui.lock;

import static net.vx.theme.ui.lock.LockSteps.draw;
import static net.vx.theme.ui.lock.LockSteps.next;
import static net.vx.theme.ui.lock.LockSteps.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import net.vx.theme.R;
import net.vx.theme.manager.LocusManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SecurityVerifyTest {

	/**
	 * Reset pattern and forgot answer from LockHome: an empty or wrong answer, or the right answer
	 * to another question, is refused; the right one leads to LocusSet (new pattern stored at once)
	 * or SecuritySet (new answer, same pattern).
	 */
	@Test
	public void resetViaSecurityAnswer() {
		LockHome home = start(LockHome.class, next(LockSteps.setLock(LockSteps.startApp(), "0125", "blue", 2)));
		home.findViewById(R.id.btn_locus_reset).performClick();
		SecurityVerify verify = start(SecurityVerify.class, next(home));
		answer(verify, "");
		assertEquals(home.getString(R.string.tips_answer_empty), ShadowToast.getTextOfLatestToast());
		answer(verify, "red");
		assertEquals(home.getString(R.string.tips_answer_error), ShadowToast.getTextOfLatestToast());
		verify.findViewById(R.id.ll_que).performClick();
		((ViewGroup) verify.findViewById(R.id.ll_ques)).getChildAt(1).performClick();
		answer(verify, "blue");
		// Blue given for the second question is a wrong pair, so SecurityVerify stays open.
		assertFalse(verify.isFinishing());
		verify.findViewById(R.id.ll_que).performClick();
		((ViewGroup) verify.findViewById(R.id.ll_ques)).getChildAt(0).performClick();
		answer(verify, "blue");
		Intent reset = next(verify);
		assertEquals("net.tr.wxtheme.action.wechatresetlocus", reset.getAction());
		LocusSet set = start(LocusSet.class, reset);
		draw(set, "3678");
		draw(set, "3678");
		// LocusSet started with the reset action confirms with a toast and starts no further
		// screen.
		assertEquals(home.getString(R.string.psw_reset_success), ShadowToast.getTextOfLatestToast());
		assertNull(next(set));
		assertTrue(LocusManager.get().isMatchLocus("3678"));

		home.findViewById(R.id.btn_security_reset).performClick();
		verify = start(SecurityVerify.class, next(home));
		answer(verify, "blue");
		SecuritySet security = start(SecuritySet.class, next(verify));
		assertEquals("net.tr.wxtheme.action.wechatresetsecurity", security.getIntent().getAction());
		((EditText) security.findViewById(R.id.et_security_answer)).setText("green");
		security.findViewById(R.id.btn_security_save).performClick();
		assertEquals(home.getString(R.string.security_reset_answer_success), ShadowToast.getTextOfLatestToast());
		// Index 0 is used because no other question was picked on SecuritySet.
		String question = home.getResources().getStringArray(R.array.arr_security_ques_v2)[0];
		assertTrue(LocusManager.get().isMatchSecurity(question, "green"));
		assertTrue(LocusManager.get().isMatchLocus("3678"));
	}

	/**
	 * Fills the answer field and submits; the answer is checked against whichever question the
	 * screen has selected.
	 */
	static void answer(SecurityVerify verify, String answer) {
		((EditText) verify.findViewById(R.id.et_answer)).setText(answer);
		verify.findViewById(R.id.btn_submit).performClick();
	}
}
