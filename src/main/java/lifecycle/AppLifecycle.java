package lifecycle;

import android.app.Application;

import listener.AppListener;

/** Registers the app-wide listener for the activities of this package. */
public final class AppLifecycle {
    public static void register(Application application, String packageName, AppListener listener) {
        application.registerActivityLifecycleCallbacks(listener);
    }
}
