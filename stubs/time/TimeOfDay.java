// Stand-in for threetenbp's LocalTime under the used name, holding the real time.
package time;

import org.threeten.bp.LocalTime;

public final class TimeOfDay {
    public final LocalTime time;

    public TimeOfDay(LocalTime time) {
        this.time = time;
    }
}
