// Stand-in for the SMS verification SDK (cn.smssdk), which can't be had: the result code that
// Setting and Mine compare against.
package cn.smssdk;

public class SMSSDK {
	public static final int RESULT_COMPLETE = -1;

	private SMSSDK() {
	}
}
