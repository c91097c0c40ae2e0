/*
 * Looks up an Android resource id by type name and entry name in the app's own package, returning
 * 0 when nothing matches.
 */
package net.quavavel.gamewall.util;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.widget.Toast;

public class ResourceUtils {

	public static int getResourceId(Context context, String typename, String name) {
		int result = 0;
		try {
			Resources resources = context.getResources();
			result = resources.getIdentifier(name, typename,
					context.getPackageName());
			if (result == 0) {
				String msg = "resource not found, " + name;
			}
		} catch (Exception e) {
			// If the lookup throws, a short toast with the exception message appears centered 150
			// pixels down, and the method still returns 0.
			Toast msg = Toast.makeText(context,
					"resource not found, " + e.getMessage(),
					Toast.LENGTH_SHORT);
			msg.setGravity(Gravity.CENTER, 0, 150);
			msg.show();
		}
		return result;
	}

}
