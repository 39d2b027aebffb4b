// Stand-in for threetenbp's date-based ChronoUnits under the used name TemporalUnit.
package temporal;

public enum TemporalUnit {
    DAYS, WEEKS, MONTHS, YEARS, DECADES, CENTURIES, MILLENNIA, ERAS
}
