// Stand-in for threetenbp's ChronoLocalDateTimeImpl under the used name: a date and a time.
package thaibuddhist.chrono;

import time.TimeOfDay;

public final class ChronoLocalDateTimeImpl<D> implements ChronoLocalDateTime<D> {
    public final D date;
    public final TimeOfDay time;

    public ChronoLocalDateTimeImpl(D date, TimeOfDay time) {
        this.date = date;
        this.time = time;
    }

    @Override
    public D toLocalDate() {
        return date;
    }

    @Override
    public TimeOfDay toLocalTime() {
        return time;
    }
}
