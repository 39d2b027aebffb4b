// Stand-in for the SDK that the application starts in onCreate (the code does not show which);
// it keeps the application it was started with.
package init;

import android.content.Context;

public final class AppInitializer {
    public static Context application;

    public static void initialize(Context context) { application = context.getApplicationContext(); }
}
