// Stand-in for the default Firebase app instance.
package firebase;

public final class AppInstance {
    private static final AppInstance DEFAULT = new AppInstance();

    public static AppInstance getDefault() { return DEFAULT; }
}
