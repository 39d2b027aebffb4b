/*
 * Tests that a ThaiBuddhistDate wraps an IsoDate and reports its fields with the year shifted by
 * 543. They also check that arithmetic is worked on the wrapped ISO date and that the date pairs
 * with a TimeOfDay. The last test checks that it survives Java serialization with equality and
 * hash intact. The helper thai takes ISO year, month and day, so every expected value is written
 * in ISO terms.
 */
package thaibuddhist.chrono;

import static org.junit.Assert.*;

import java.io.*;
import org.junit.Test;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalTime;
import org.threeten.bp.Period;
import temporal.DateField;
import temporal.TemporalUnit;
import temporal.UnsupportedFieldException;
import time.DatePeriod;
import time.IsoDate;
import time.TimeOfDay;

public class ThaiBuddhistDateTest {
    private final ThaiBuddhistDate date = thai(2024, 3, 15);

    private static ThaiBuddhistDate thai(int y, int m, int d) {
        return new ThaiBuddhistDate(new IsoDate(LocalDate.of(y, m, d)));
    }

    @Test
    public void fieldsAreTheIsoYearPlus543() {
        // ISO 2024 + 543 = 2567.
        assertEquals(2567, date.getLong(DateField.YEAR));
        assertEquals(2567, date.getLong(DateField.YEAR_OF_ERA));
        assertEquals(1, date.getLong(DateField.ERA));
        // The proleptic month is year × 12 + (month − 1): March gives 2567 × 12 + 2.
        assertEquals(2567 * 12 + 2, date.getLong(DateField.PROLEPTIC_MONTH));
        assertEquals(15, date.getLong(DateField.DAY_OF_MONTH));
        assertSame(ThaiBuddhistEra.BE, date.getEra());
        assertEquals(31, date.range(DateField.DAY_OF_MONTH).maximum);
        // The ISO maximum year of 999,999,999 moved up by the same 543 offset.
        assertEquals(999_999_999L + 543, date.range(DateField.YEAR_OF_ERA).maximum);
        // ISO year −543 is Thai year 0, which lies before the BE era, where the year of era counts
        // back as 1 − 0 = 1.
        assertEquals(1, thai(-543, 1, 1).getLong(DateField.YEAR_OF_ERA));
        assertThrows(UnsupportedFieldException.class, () -> date.range(DateField.HOUR_OF_DAY));
    }

    @Test
    public void arithmeticGoesThroughTheIsoDate() {
        // Thai year 2560 is ISO 2017; the month and day are kept.
        assertEquals(thai(2017, 3, 15), date.with(DateField.YEAR, 2560));
        assertEquals(thai(2024, 4, 15), date.plus(1, TemporalUnit.MONTHS));
        assertEquals(thai(2024, 3, 5), date.minus(10, TemporalUnit.DAYS));
        assertEquals(thai(2023, 3, 15), date.minusUnits(1, TemporalUnit.YEARS));
        // The period adds one month and then three days: 15 March becomes 15 April, then 18 April.
        assertEquals(thai(2024, 4, 18), date.plusAmount(new DatePeriod(Period.of(0, 1, 3))));
        assertEquals(thai(2024, 3, 1), date.adjust(t -> t.with(DateField.DAY_OF_MONTH, 1)));
        // Setting a field to the value it already holds returns the same instance, not an equal
        // copy.
        assertSame(date, date.with(DateField.YEAR, 2567));
    }

    @Test
    public void atTimeSerialFormAndEquality() throws Exception {
        TimeOfDay noon = new TimeOfDay(LocalTime.NOON);
        ChronoLocalDateTime<ThaiBuddhistDate> dateTime = date.atTime(noon);
        // The date-time keeps the exact date and time objects it was given.
        assertSame(date, dateTime.toLocalDate());
        assertSame(noon, dateTime.toLocalTime());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(date);
        Object back = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(date, back);
        // The deserialized copy must hash alike too, or it would misbehave as a key in hash-based
        // collections.
        assertEquals(date.hashCode(), back.hashCode());
        assertNotEquals(date, thai(2024, 3, 16));
    }
}
