package com.caldalin.grimwanderings2;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.caldalin.grimwanderings2";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 101;
  public static final String VERSION_NAME = "1.101";
  public static final String INTERSTITIAL_ADD_ID = "ca-app-pub-0000000000000000/0000000000";
  public static final String REWARDED_ADD_ID = "ca-app-pub-0000000000000000/0000000000";
}
