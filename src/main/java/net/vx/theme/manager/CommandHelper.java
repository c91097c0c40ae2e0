/*
 * Wraps Command.rexec and judges success and root access from the val, res and err fields of the
 * returned result.
 */
package net.vx.theme.manager;

import android.text.TextUtils;

import net.vx.theme.shell.Command;
import net.vx.theme.shell.Command.CResult;

/**
 * 封装执行shell的类
 */
public class CommandHelper {
	
	/**
	 * 执行shell，不关心执行的结果
	 * @param cmdStr cmd，如"busybox ls -l"
	 */
	public static Boolean exec(String cmdStr) {
		CResult rs = Command.rexec(cmdStr);
		if (rs != null && rs.val == 0) {
			return true;
		}
		return false;
	}
	
	/**
	 * 是否获得了Root权限
	 */
	public static boolean isRoot() {
		CResult rs = Command.rexec("exec id");
		// Root means exit value 0, no error output and "uid=0" in the output of id. A null result
		// counts as not root.
		return rs != null && rs.val == 0 && TextUtils.isEmpty(rs.err)
				&& !TextUtils.isEmpty(rs.res) && rs.res.contains("uid=0");
	}
}
