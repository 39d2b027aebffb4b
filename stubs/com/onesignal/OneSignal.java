// Stand-in for OneSignal push: keeps the context and the app id it is started with; sends nothing.
package com.onesignal;

import android.content.Context;

public final class OneSignal {
    public static Context appContext;
    public static String appId;

    /** initWithContext */
    public static void B(Context context) { appContext = context.getApplicationContext(); }

    /** setAppId */
    public static void Q(String id) { appId = id; }
}
