package com.branovex.sdk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.branovex.sdk";
  public static final String BUILD_TYPE = "release";
  public static final int BUILD_NUMBER = 1;
  public static final String VERSION_NAME = "4.2.61";
}
