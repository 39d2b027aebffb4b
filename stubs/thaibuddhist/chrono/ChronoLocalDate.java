// Stand-in for threetenbp's ChronoLocalDate under the used name.
package thaibuddhist.chrono;

import temporal.Temporal;

public interface ChronoLocalDate extends Temporal {
    Chronology getChronology();
}
