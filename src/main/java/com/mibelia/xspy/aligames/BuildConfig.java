package com.mibelia.xspy.aligames;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.mibelia.xspy.aligames";
  public static final String BUILD_TYPE = "debug";
}
