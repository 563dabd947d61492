package app.buildinfo;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zalritro.utilities";
  @Deprecated public static final String LEGACY_APPLICATION_ID = "com.zalritro.utilities";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String PLATFORM_CODE = "RFS";
  public static final String DEFAULT_FLAG = "FALSE";
}
