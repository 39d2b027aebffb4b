// Stand-in for threetenbp's ChronoField under the used name: the same constants in the same order
// (so ordinals match), each handing on to the real field.
package temporal;

import org.threeten.bp.temporal.ChronoField;

public enum DateField implements TemporalField {
    NANO_OF_SECOND, NANO_OF_DAY, MICRO_OF_SECOND, MICRO_OF_DAY, MILLI_OF_SECOND, MILLI_OF_DAY,
    SECOND_OF_MINUTE, SECOND_OF_DAY, MINUTE_OF_HOUR, MINUTE_OF_DAY, HOUR_OF_AMPM, CLOCK_HOUR_OF_AMPM,
    HOUR_OF_DAY, CLOCK_HOUR_OF_DAY, AMPM_OF_DAY, DAY_OF_WEEK, ALIGNED_DAY_OF_WEEK_IN_MONTH,
    ALIGNED_DAY_OF_WEEK_IN_YEAR, DAY_OF_MONTH, DAY_OF_YEAR, EPOCH_DAY, ALIGNED_WEEK_OF_MONTH,
    ALIGNED_WEEK_OF_YEAR, MONTH_OF_YEAR, PROLEPTIC_MONTH, YEAR_OF_ERA, YEAR, ERA, INSTANT_SECONDS,
    OFFSET_SECONDS;

    public final ChronoField real = ChronoField.valueOf(name());
    public final ValueRange valueRange = new ValueRange(real.range());

    @Override
    public ValueRange rangeRefinedBy(Temporal temporal) {
        return temporal.range(this);
    }

    @Override
    public long getFrom(Temporal temporal) {
        return temporal.getLong(this);
    }

    @Override
    public Temporal applyTo(Temporal temporal, long newValue) {
        return temporal.with(this, newValue);
    }
}
