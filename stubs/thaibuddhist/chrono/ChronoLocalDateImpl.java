// Stand-in for threetenbp's package-private ChronoDateImpl under the used name: era, supported
// fields and unit arithmetic on top of the subclass's year, month, week and field methods.
package thaibuddhist.chrono;

import java.io.Serializable;

import temporal.DateField;
import temporal.Temporal;
import temporal.TemporalAdjuster;
import temporal.TemporalAmount;
import temporal.TemporalField;
import temporal.TemporalUnit;
import temporal.ValueRange;
import time.TimeOfDay;

public abstract class ChronoLocalDateImpl<D extends ChronoLocalDate> implements ChronoLocalDate, Serializable {
    public Era getEra() {
        return getChronology().eraOf((int) getLong(DateField.ERA));
    }

    public abstract long getLengthOfYear();

    /**
     * A field other than DateField counts as supported whenever it is non-null here, whereas
     * threetenbp also asks the field's own isSupportedBy.
     */
    public boolean isSupported(TemporalField field) {
        return field instanceof DateField ? ((DateField) field).real.isDateBased() : field != null;
    }

    @Override
    public abstract ValueRange range(TemporalField field);

    @Override
    public abstract long getLong(TemporalField field);

    @Override
    public abstract ChronoLocalDate with(TemporalField field, long newValue);

    public abstract ChronoLocalDateImpl<D> plusYears(long yearsToAdd);

    public abstract ChronoLocalDateImpl<D> plusMonths(long monthsToAdd);

    public abstract ChronoLocalDateImpl<D> plusWeeks(long weeksToAdd);

    public ChronoLocalDate plus(long amountToAdd, TemporalUnit unit) {
        switch (unit) {
            case DAYS: return with(DateField.EPOCH_DAY, Math.addExact(getLong(DateField.EPOCH_DAY), amountToAdd));
            case WEEKS: return plusWeeks(amountToAdd);
            case MONTHS: return plusMonths(amountToAdd);
            case YEARS: return plusYears(amountToAdd);
            case DECADES: return plusYears(Math.multiplyExact(amountToAdd, 10L));
            case CENTURIES: return plusYears(Math.multiplyExact(amountToAdd, 100L));
            case MILLENNIA: return plusYears(Math.multiplyExact(amountToAdd, 1000L));
            default: return with(DateField.ERA, Math.addExact(getLong(DateField.ERA), amountToAdd));
        }
    }

    /**
     * Long.MIN_VALUE makes negateExact throw ArithmeticException here, while threetenbp's minus
     * adds Long.MAX_VALUE and then 1.
     */
    @SuppressWarnings("unchecked")
    public ChronoLocalDateImpl<D> subtract(long amountToSubtract, TemporalUnit unit) {
        return (ChronoLocalDateImpl<D>) plus(Math.negateExact(amountToSubtract), unit);
    }

    public abstract ChronoLocalDate minus(long amountToSubtract, TemporalUnit unit);

    public abstract ChronoLocalDate plusAmount(TemporalAmount amount);

    public abstract ChronoLocalDate withAdjuster(TemporalAdjuster adjuster);

    public abstract ChronoLocalDateTime<D> atTime(TimeOfDay time);

    @Override
    public abstract Temporal plusUnits(long amountToAdd, TemporalUnit unit);

    @Override
    public abstract Temporal minusUnits(long amountToSubtract, TemporalUnit unit);

    @Override
    public abstract Temporal adjust(TemporalAdjuster adjuster);
}
