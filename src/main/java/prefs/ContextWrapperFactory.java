package prefs;

import android.content.Context;
import android.content.ContextWrapper;

/** Wraps the application's base context. */
public final class ContextWrapperFactory {
    public Context wrap(Context base) {
        return new ContextWrapper(base);
    }
}
