/*
 * Stand-in for the host framework's settings: read from quicksdk_config.properties on the class
 * path. A system property of the same name takes the place of a value.
 */
package com.quicksdk.utility;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AppConfig {
	private static final AppConfig instance = new AppConfig();
	private final Properties config = new Properties();

	private AppConfig() {
		try (InputStream in = AppConfig.class.getResourceAsStream("/quicksdk_config.properties")) {
			config.load(in);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public static AppConfig getInstance() {
		return instance;
	}

	public String getConfigValue(String key) {
		return System.getProperty(key, config.getProperty(key));
	}

	public String getChannelType() {
		return getConfigValue("channel_type");
	}

	public String getProductCode() {
		return getConfigValue("product_code");
	}
}
