// Stand-in for the ads SDK's permission check (cf. ContextCompat.checkSelfPermission).
package compat;

import android.content.Context;

public final class PermissionCompat {
    public static int check(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
