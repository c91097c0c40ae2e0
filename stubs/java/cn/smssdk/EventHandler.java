// Stand-in for the SMS verification SDK's (cn.smssdk) event callback, which can't be had: the
// type that Setting and Mine register with gui.RegisterPage.
package cn.smssdk;

public abstract class EventHandler {
	/**
	 * Called with the outcome of a verification; result is SMSSDK.RESULT_COMPLETE on success,
	 * and data then is a HashMap holding the verified number under "phone".
	 */
	public abstract void afterEvent(int event, int result, Object data);
}
