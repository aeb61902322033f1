package ralviro.com.onsightapp;

public final class BuildConfig {
    public static final String APPLICATION_ID = "ralviro.com.onsightapp";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 39;
    public static final String VERSION_NAME = "1.0.38";
}
