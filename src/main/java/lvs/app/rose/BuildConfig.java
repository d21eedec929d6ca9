package lvs.app.rose;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
