package com.sytetec.manager;

/**
 * Library-wide settings. The application sets the debug switch once at start; Debug logs only
 * while it is on.
 */
public class ConfigManager {
	static ConfigManager mConfigManager;

	boolean isDebug;

	private ConfigManager() {
	}

	public static ConfigManager get() {
		if (mConfigManager == null) {
			mConfigManager = new ConfigManager();
		}
		return mConfigManager;
	}

	public boolean isDebug() {
		return isDebug;
	}

	public void setDebug(boolean debug) {
		this.isDebug = debug;
	}
}
