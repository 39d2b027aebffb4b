// Stand-in for the ads SDK's app-event info: its config's value.
package app.ads;

public final class AppEventInfo {
    public final Config config;

    public AppEventInfo(String value) {
        this.config = new Config(value);
    }

    public static final class Config {
        public final String value;

        public Config(String value) {
            this.value = value;
        }
    }
}
