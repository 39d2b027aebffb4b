// Stand-in for threetenbp's Temporal under the used name (plusUnits, minusUnits and adjust are its
// plus(long, unit), minus(long, unit) and with(adjuster)).
package temporal;

public interface Temporal {
    ValueRange range(TemporalField field);

    long getLong(TemporalField field);

    Temporal with(TemporalField field, long newValue);

    Temporal plusUnits(long amountToAdd, TemporalUnit unit);

    Temporal minusUnits(long amountToSubtract, TemporalUnit unit);

    Temporal adjust(TemporalAdjuster adjuster);
}
