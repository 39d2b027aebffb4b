// Stand-in for the ads SDK's core registry: its settings tell which keys are enabled.
package core;

import java.util.HashSet;
import java.util.Set;

public final class Registry {
    public static final Registry instance = new Registry();
    public final Settings settings = new Settings();

    public static final class Settings {
        public final Set<String> enabled = new HashSet<>();

        public boolean isEnabled(String key) {
            return enabled.contains(key);
        }
    }
}
