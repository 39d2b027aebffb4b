// Stand-in for the ads client's settings holder: its flag reader gives a flag's current value.
package client;

import app.ads.BoolFlag;

public final class Settings {
    public static final Settings instance = new Settings();
    public final FlagReader flags = new FlagReader();

    public static final class FlagReader {
        public Object read(BoolFlag flag) {
            return flag.value();
        }
    }
}
