// Stand-in for threetenbp's LocalDate under the used name, with year and month as fields; hands on
// to the real date.
package time;

import org.threeten.bp.LocalDate;

import temporal.DateField;
import temporal.TemporalField;
import temporal.ValueRange;

public final class IsoDate {
    public final LocalDate date;
    public final int year;
    public final int month;

    public IsoDate(LocalDate date) {
        this.date = date;
        this.year = date.getYear();
        this.month = date.getMonthValue();
    }

    public long getLengthOfYear() {
        return date.lengthOfYear();
    }

    /**
     * A non-DateField throws ClassCastException here, in getLong and in with; threetenbp's
     * LocalDate passes such a field to the field's own methods.
     */
    public ValueRange range(TemporalField field) {
        return new ValueRange(date.range(((DateField) field).real));
    }

    public long getLong(TemporalField field) {
        return date.getLong(((DateField) field).real);
    }

    public IsoDate with(TemporalField field, long newValue) {
        return new IsoDate(date.with(((DateField) field).real, newValue));
    }

    public IsoDate withYear(int year) {
        return new IsoDate(date.withYear(year));
    }

    public IsoDate plusYears(long years) {
        return new IsoDate(date.plusYears(years));
    }

    public IsoDate plusMonths(long months) {
        return new IsoDate(date.plusMonths(months));
    }

    public IsoDate plusWeeks(long weeks) {
        return new IsoDate(date.plusWeeks(weeks));
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof IsoDate && date.equals(((IsoDate) obj).date);
    }

    @Override
    public int hashCode() {
        return date.hashCode();
    }
}
