package vn.zennorex.app;

/**
 * The app's build constants (the Android build would generate this class; the Maven build keeps it
 * as a source file with the fields the code reads).
 */
public final class BuildConfig {
  public static final String APPLICATION_ID = "vn.zennorex.app";
  public static final String BUILD_TYPE = "release";
  public static final String ENDPOINT_ENVIROMENT = "prod";
}
