// Stand-in for an outside session type (unidentified library) and its factory from a Bundle.
package session;

import android.os.Bundle;

public interface Session {
    interface Factory {
        Session create(Bundle arguments);
    }
}
