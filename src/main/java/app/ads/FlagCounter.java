/*
 * Mutable counter with a changed flag, plus secondary and tertiary flag and value slots, tied to a
 * TrackedState.
 */
package app.ads;

public final class FlagCounter {
    public boolean changed;
    public int count;
    public boolean secondaryFlag;
    public int secondaryValue;
    public boolean tertiaryFlag;
    public int tertiaryValue;
    public TrackedState state;

    public FlagCounter(TrackedState state) {
        this.state = state;
    }

    public final void add(int i) {
        // changed is true only when the old flag bit ORed with i equals 1. With changed true,
        // add(0) keeps it, while add(2) gives 3 and clears it.
        this.changed = 1 == ((this.changed ? 1 : 0) | i);
        this.count += i;
    }
}
