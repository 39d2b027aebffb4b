// Stand-in for an ads SDK boolean flag: its current value.
package app.ads;

public final class BoolFlag {
    public Boolean enabled;

    public BoolFlag(Boolean enabled) {
        this.enabled = enabled;
    }

    public Object value() {
        return enabled;
    }
}
