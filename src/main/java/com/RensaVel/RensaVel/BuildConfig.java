package com.RensaVel.RensaVel;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.RensaVel.RensaVel";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 193;
  public static final String VERSION_NAME = "1.4.26";
}
