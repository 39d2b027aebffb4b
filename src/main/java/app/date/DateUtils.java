package app.date;

import java.util.Calendar;

/** Date helpers. */
public final class DateUtils {
    private DateUtils() {
    }

    /** Sets calendar to the start of its day, 00:00:00.000, in place. */
    public static void resetTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }
}
