/*
 * Receives the lifecycle calls of every activity of the application it is registered with, and
 * keeps that application in a field. Each of the seven callbacks has an empty body, so registering
 * it changes nothing yet.
 */
package listener;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** The app-wide activity listener that AppLifecycle registers. */
public final class AppListener implements Application.ActivityLifecycleCallbacks {
    public final Application application;

    public AppListener(Application application) {
        this.application = application;
    }

    /**
     * The platform calls these for each activity on the main thread.
     */
    @Override public void onActivityCreated(Activity activity, Bundle state) { }
    @Override public void onActivityStarted(Activity activity) { }
    @Override public void onActivityResumed(Activity activity) { }
    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
    @Override public void onActivityDestroyed(Activity activity) { }
}
