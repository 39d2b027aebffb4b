// Stand-in for threetenbp's ValueRange under the used name, with its bounds as fields; hands on to
// the real range.
package temporal;

public final class ValueRange {
    public final org.threeten.bp.temporal.ValueRange real;
    public final long minimum;
    public final long maximum;

    public ValueRange(org.threeten.bp.temporal.ValueRange real) {
        this.real = real;
        this.minimum = real.getMinimum();
        this.maximum = real.getMaximum();
    }

    public static ValueRange of(long min, long max) {
        return new ValueRange(org.threeten.bp.temporal.ValueRange.of(min, max));
    }

    public long checkValidValue(long value, DateField field) {
        return real.checkValidValue(value, field.real);
    }

    public int checkValidIntValue(long value, DateField field) {
        return real.checkValidIntValue(value, field.real);
    }
}
