// Stand-in for the ads client settings: flags read from the values Flags.initialize loaded.
package adsclient;

import ads.Flags;

public final class ClientSettings {
    public static final ClientSettings instance = new ClientSettings();
    public final FlagReader flagReader = new FlagReader();

    public static final class FlagReader {
        public Object read(Flags.Flag flag) { return flag.value; }
    }
}
