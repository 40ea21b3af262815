package com.teldeza.sykq;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.teldeza.sykq.js";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "sykq000002";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.1.0";
}
