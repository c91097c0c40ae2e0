package net.vx.theme.shell;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Runs a command in the device's root shell: "su -c CMD". The program is the JVM property
 * "wxtheme.su" when set (on a device it is not, so "su" is used); tests and the launcher point it
 * at the root-shell stand-in stubs/root/su, or at a program that fails for a device without root.
 */
public class Command {

	public static class CResult {
		public int val;
		public String res;
		public String err;
	}

	/**
	 * Null when the shell can't be started; otherwise its exit status, standard output and error.
	 */
	public static CResult rexec(String cmd) {
		try {
			Process p = Runtime.getRuntime().exec(new String[] { System.getProperty("wxtheme.su", "su"), "-c", cmd });
			p.getOutputStream().close();
			final InputStream errStream = p.getErrorStream();
			final ByteArrayOutputStream err = new ByteArrayOutputStream();
			Thread errReader = new Thread() {
				@Override
				public void run() {
					copy(errStream, err);
				}
			};
			errReader.start();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			copy(p.getInputStream(), out);
			errReader.join();
			CResult r = new CResult();
			r.val = p.waitFor();
			r.res = out.toString();
			r.err = err.toString();
			return r;
		} catch (IOException e) {
			return null;
		} catch (InterruptedException e) {
			return null;
		}
	}

	static void copy(InputStream in, ByteArrayOutputStream out) {
		byte[] buf = new byte[4096];
		int n;
		try {
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
		} catch (IOException e) {
		}
	}
}
