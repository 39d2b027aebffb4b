// Stand-in for threetenbp's TemporalField under the used name (applyTo is its adjustInto).
package temporal;

public interface TemporalField {
    ValueRange rangeRefinedBy(Temporal temporal);

    long getFrom(Temporal temporal);

    Temporal applyTo(Temporal temporal, long newValue);
}
