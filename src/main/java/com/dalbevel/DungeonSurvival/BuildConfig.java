package com.dalbevel.DungeonSurvival;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dalbevel.DungeonSurvival";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "quick";
  public static final int VERSION_CODE = 2010302;
  public static final String VERSION_NAME = "2.1.3.2";
}
