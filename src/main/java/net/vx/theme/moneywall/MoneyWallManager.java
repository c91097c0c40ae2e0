// Stand-in for the money walls (the WAPS and YouMi offer walls, outside ad SDKs that can't be
// had): set up and released with MissionActivity, and opens nothing. Coins earned on a wall are
// credited by the server, so nothing here touches the balance.
package net.vx.theme.moneywall;

import android.app.Activity;
import android.content.Context;

public class MoneyWallManager {
	static MoneyWallManager mMoneyWallManager;

	private MoneyWallManager() {
	}

	public static MoneyWallManager get() {
		if (mMoneyWallManager == null) {
			mMoneyWallManager = new MoneyWallManager();
		}
		return mMoneyWallManager;
	}

	public void init(Context context) {
	}

	public void onDestory(Context context) {
	}

	/**
	 * The WAPS offer wall: not available, opens nothing.
	 */
	public void getWp(Activity activity) {
	}

	/**
	 * The YouMi offer wall: not available, opens nothing.
	 */
	public void getYouMi(Activity activity) {
	}
}
