// Stand-in for the SMS verification SDK (cn.smssdk), which can't be had: the result code that
// Setting and Mine compare against and the event that gui.RegisterPage reports.
package cn.smssdk;

public class SMSSDK {
	public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
	public static final int RESULT_COMPLETE = -1;

	private SMSSDK() {
	}
}
