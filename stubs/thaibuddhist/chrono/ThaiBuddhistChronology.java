// Stand-in for threetenbp's ThaiBuddhistChronology under the used name; ranges and eras hand on to
// the real chronology.
package thaibuddhist.chrono;

import temporal.DateField;
import temporal.ValueRange;

public final class ThaiBuddhistChronology implements Chronology {
    public static final ThaiBuddhistChronology INSTANCE = new ThaiBuddhistChronology();

    public ValueRange range(DateField field) {
        return new ValueRange(org.threeten.bp.chrono.ThaiBuddhistChronology.INSTANCE.range(field.real));
    }

    @Override
    public Era eraOf(int eraValue) {
        return ThaiBuddhistEra.valueOf(org.threeten.bp.chrono.ThaiBuddhistEra.of(eraValue).name());
    }

    /**
     * Its message names only the found chronology; threetenbp's also names the expected one.
     */
    public ChronoLocalDate ensureDate(Object temporal) {
        ChronoLocalDate date = (ChronoLocalDate) temporal;
        if (!equals(date.getChronology())) {
            throw new ClassCastException("Chronology mismatch: " + date.getChronology());
        }
        return date;
    }
}
