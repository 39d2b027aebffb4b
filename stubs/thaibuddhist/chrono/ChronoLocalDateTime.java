// Stand-in for threetenbp's ChronoLocalDateTime under the used name.
package thaibuddhist.chrono;

import time.TimeOfDay;

public interface ChronoLocalDateTime<D> {
    D toLocalDate();

    TimeOfDay toLocalTime();
}
