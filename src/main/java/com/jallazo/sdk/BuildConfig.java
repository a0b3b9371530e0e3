package com.jallazo.sdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jallazo.sdk";
  public static final String BUILD_TYPE = "release";
}
