// Stand-in for the outside session made from a Bundle (unidentified library).
package session;

import android.os.Bundle;

public final class SessionImpl implements Session {
    public final Bundle arguments;

    public SessionImpl(Bundle arguments) {
        this.arguments = arguments;
    }
}
