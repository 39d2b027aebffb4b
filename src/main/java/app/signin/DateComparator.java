/*
 * Orders reports by the long value of their date-added entry, earliest first, through one shared
 * stateless instance. A report without a date-added entry makes compare throw NullPointerException
 * instead of being sorted to either end.
 */
package app.signin;

import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.entity.ReportEntity;

import java.util.Comparator;
import java.util.Objects;

public final class DateComparator implements Comparator<ReportEntity> {
    public static final DateComparator INSTANCE = new DateComparator();

    @Override
    public final int compare(ReportEntity r1, ReportEntity r2) {
        BaseEntity.DateEntity firstDate = r1.getDateAdded();
        Objects.requireNonNull(firstDate);
        long firstTime = firstDate.getDate();
        BaseEntity.DateEntity secondDate = r2.getDateAdded();
        Objects.requireNonNull(secondDate);
        // Long.compare avoids the overflow that casting a subtraction of two far-apart times to
        // int could cause.
        return Long.compare(firstTime, secondDate.getDate());
    }
}
