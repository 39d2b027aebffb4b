// Stand-in for threetenbp's Period under the used name: adds its months, then its days.
package time;

import org.threeten.bp.Period;

import temporal.Temporal;
import temporal.TemporalAmount;
import temporal.TemporalUnit;

public final class DatePeriod implements TemporalAmount {
    public final Period period;

    public DatePeriod(Period period) {
        this.period = period;
    }

    public Temporal addTo(Temporal temporal) {
        if (period.toTotalMonths() != 0) {
            temporal = temporal.plusUnits(period.toTotalMonths(), TemporalUnit.MONTHS);
        }
        if (period.getDays() != 0) {
            temporal = temporal.plusUnits(period.getDays(), TemporalUnit.DAYS);
        }
        return temporal;
    }
}
