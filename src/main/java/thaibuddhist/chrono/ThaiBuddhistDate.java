/*
 * Represents a date in the Thai Buddhist calendar as a thin wrapper over an ISO date, whose year
 * is shifted by 543 to give the Buddhist year. Field reads and ranges translate the year-related
 * fields and pass every other date field to the wrapped ISO date, while field types other than
 * DateField handle themselves. DateField updates and year, month and week arithmetic are done on
 * the ISO date and re-wrapped through withDate, which returns the same object when nothing
 * changed. Equality and hashing depend only on the ISO date.
 */
package thaibuddhist.chrono;

import temporal.DateField;
import temporal.Temporal;
import temporal.TemporalAdjuster;
import temporal.TemporalAmount;
import temporal.TemporalField;
import temporal.TemporalUnit;
import temporal.UnsupportedFieldException;
import temporal.ValueRange;
import time.DatePeriod;
import time.IsoDate;
import time.TimeOfDay;
import org.threeten.bp.jdk8.Jdk8Methods;

public final class ThaiBuddhistDate extends ChronoLocalDateImpl<ThaiBuddhistDate> {
   public final IsoDate isoDate;

   public final int getBuddhistYear() {
      // Example: ISO year 2020 gives Buddhist year 2563; ISO year -543 gives 0.
      return this.isoDate.year + 543;
   }

   public final long getProlepticMonth() {
      // Counts months from Buddhist year 0: ISO March 2020 gives 2563 * 12 + 3 - 1 = 30758.
      return (long)this.getBuddhistYear() * 12L + (long)this.isoDate.month - 1L;
   }

   public ThaiBuddhistDate(IsoDate isoDate) {
      // Rejects a null ISO date at construction, so isoDate is never null afterwards.
      Jdk8Methods.requireNonNull(isoDate, "date");
      this.isoDate = isoDate;
   }

   @Override
   public Chronology getChronology() {
      return ThaiBuddhistChronology.INSTANCE;
   }

   @Override
   public Era getEra() {
      return (ThaiBuddhistEra)super.getEra();
   }

   @Override
   public long getLengthOfYear() {
      return this.isoDate.getLengthOfYear();
   }

   @Override
   public ValueRange range(TemporalField field) {
      // Field types other than DateField compute their own range against this date.
      if (!(field instanceof DateField)) {
         return field.rangeRefinedBy(this);
      } else {
         if (this.isSupported(field)) {
            DateField f = (DateField)field;
            // Ordinals 18, 19 and 21 take the ISO date's range, ordinal 25 gets a range computed
            // here, and the rest, including 20, take the chronology's fixed range.
            switch(f.ordinal()) {
            case 18:
            case 19:
            case 21:
               return this.isoDate.range(field);
            case 20:
            default:
               return ThaiBuddhistChronology.INSTANCE.range(f);
            case 25:
               ValueRange range = DateField.YEAR.valueRange;
               // Upper bound for ordinal 25: for a positive Buddhist year it is YEAR's maximum
               // plus 543; for year 0 or below it is 1 minus the sum of YEAR's minimum and 543.
               return ValueRange.of(1L, this.getBuddhistYear() <= 0 ? -(range.minimum + 543L) + 1L : 543L + range.maximum);
            }
         } else {
            // A DateField this date does not support is rejected instead of being delegated.
            throw new UnsupportedFieldException("Unsupported field: " + field);
         }
      }
   }

   @Override
   public long getLong(TemporalField field) {
      if (field instanceof DateField) {
         switch(((DateField)field).ordinal()) {
         case 24:
            return this.getProlepticMonth();
         case 25:
            int prolepticYear = this.getBuddhistYear();
            // Counts years from 1 in either direction: Buddhist year 5 gives 5, year 0 gives 1,
            // year -1 gives 2.
            return (long)(prolepticYear >= 1 ? prolepticYear : 1 - prolepticYear);
         case 26:
            return (long)this.getBuddhistYear();
         case 27:
            // 1 for Buddhist year 1 and later, 0 for year 0 and earlier.
            return (long)(this.getBuddhistYear() >= 1 ? 1 : 0);
         default:
            return this.isoDate.getLong(field);
         }
      } else {
         return field.getFrom(this);
      }
   }

   @Override
   public ThaiBuddhistDate with(TemporalField field, long newValue) {
      if (!(field instanceof DateField)) {
         return (ThaiBuddhistDate)field.applyTo(this, newValue);
      } else if (this.getLong(field) == newValue) {
         return this;
      } else {
         int nvalue;
         switch(((DateField)field).ordinal()) {
         case 24:
            // The new proleptic month is validated, then the date moves by the difference: going
            // from 30758 to 30760 adds two months to the ISO date.
            ThaiBuddhistChronology.INSTANCE.range((DateField)field).checkValidValue(newValue, (DateField)field);
            long monthDelta = newValue - this.getProlepticMonth();
            return this.withDate(this.isoDate.plusMonths(monthDelta));
         case 25:
         case 26:
         case 27:
            // The value must fit in an int within the chronology's range for the field before any
            // year is set.
            nvalue = ThaiBuddhistChronology.INSTANCE.range((DateField)field).checkValidIntValue(newValue, (DateField)field);
            switch(((DateField)field).ordinal()) {
            case 25:
               // For a positive Buddhist year the value is read as a Buddhist year, so 2565 gives
               // ISO 2022; otherwise it counts back from year 0, so 2 gives ISO 1 - 2 - 543 =
               // -544, Buddhist year -1.
               return this.withDate(this.isoDate.withYear(this.getBuddhistYear() >= 1 ? nvalue - 543 : 1 - nvalue - 543));
            case 26:
               // Ordinal 26 maps directly: Buddhist 2565 becomes ISO 2022.
               return this.withDate(this.isoDate.withYear(nvalue - 543));
            case 27:
               // Mirrors the year across the era boundary whatever the validated value: Buddhist
               // 2563 (ISO 2020) becomes ISO 1 - 2563 - 543 = -3105, Buddhist -2562.
               return this.withDate(this.isoDate.withYear(1 - this.getBuddhistYear() - 543));
            }
         default:
            // Any other DateField is set directly on the ISO date.
            return this.withDate(this.isoDate.with(field, newValue));
         }
      }
   }

   @Override
   public ChronoLocalDateImpl<ThaiBuddhistDate> plusYears(long yearsToAdd) {
      return this.withDate(this.isoDate.plusYears(yearsToAdd));
   }

   @Override
   public ChronoLocalDateImpl<ThaiBuddhistDate> plusMonths(long monthsToAdd) {
      return this.withDate(this.isoDate.plusMonths(monthsToAdd));
   }

   @Override
   public ChronoLocalDateImpl<ThaiBuddhistDate> plusWeeks(long weeksToAdd) {
      return this.withDate(this.isoDate.plusWeeks(weeksToAdd));
   }

   @Override
   public Temporal plusUnits(long amountToAdd, TemporalUnit unit) {
      // plusUnits, plus and the subtracting methods use the parent's generic unit arithmetic and
      // cast the result back to ThaiBuddhistDate.
      return (ThaiBuddhistDate)super.plus(amountToAdd, unit);
   }

   private Object writeReplace() {
      // Serialization writes a SerialForm carrying a fixed tag and this date in place of this
      // object's own fields.
      return new SerialForm((byte)7, this);
   }

   @Override
   public final ChronoLocalDateTime<ThaiBuddhistDate> atTime(TimeOfDay time) {
      return new ChronoLocalDateTimeImpl<>(this, time);
   }

   @Override
   public Temporal minusUnits(long amountToSubtract, TemporalUnit unit) {
      return (ThaiBuddhistDate)super.subtract(amountToSubtract, unit);
   }

   @Override
   public ChronoLocalDate plus(long amountToAdd, TemporalUnit unit) {
      return (ThaiBuddhistDate)super.plus(amountToAdd, unit);
   }

   @Override
   public ChronoLocalDate plusAmount(TemporalAmount amount) {
      // Only DatePeriod amounts are accepted; any other TemporalAmount fails the cast with
      // ClassCastException, and the sum goes through the chronology's ensureDate before the final
      // cast.
      return (ThaiBuddhistDate)ThaiBuddhistChronology.INSTANCE.ensureDate(((DatePeriod)amount).addTo(this));
   }

   @Override
   public ChronoLocalDate minus(long amountToSubtract, TemporalUnit unit) {
      return (ThaiBuddhistDate)super.subtract(amountToSubtract, unit);
   }

   @Override
   public Temporal adjust(TemporalAdjuster adjuster) {
      // Both adjuster methods send the adjuster's result through ensureDate before casting it back
      // to ThaiBuddhistDate.
      return (ThaiBuddhistDate)ThaiBuddhistChronology.INSTANCE.ensureDate(adjuster.adjustInto(this));
   }

   @Override
   public ChronoLocalDate withAdjuster(TemporalAdjuster adjuster) {
      return (ThaiBuddhistDate)ThaiBuddhistChronology.INSTANCE.ensureDate(adjuster.adjustInto(this));
   }

   @Override
   public ChronoLocalDateImpl<ThaiBuddhistDate> subtract(long amountToSubtract, TemporalUnit unit) {
      return (ThaiBuddhistDate)super.subtract(amountToSubtract, unit);
   }

   public final ThaiBuddhistDate withDate(IsoDate date) {
      // Returning this when the ISO date is equal avoids a new object for no-op changes; callers
      // cannot count on getting a distinct instance.
      return date.equals(this.isoDate) ? this : new ThaiBuddhistDate(date);
   }

   @Override
   public int hashCode() {
      ThaiBuddhistChronology chronology = ThaiBuddhistChronology.INSTANCE;
      // Mixes a fixed constant with the ISO date's hash, so it agrees with equals, which compares
      // only the ISO dates.
      return 0x8b59791 ^ this.isoDate.hashCode();
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (obj instanceof ThaiBuddhistDate) {
         ThaiBuddhistDate other = (ThaiBuddhistDate)obj;
         // Only another ThaiBuddhistDate can be equal; an ISO date for the same day is not.
         return this.isoDate.equals(other.isoDate);
      }
      return false;
   }
}
