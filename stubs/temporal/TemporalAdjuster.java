// Stand-in for threetenbp's TemporalAdjuster under the used name.
package temporal;

public interface TemporalAdjuster {
    Temporal adjustInto(Temporal temporal);
}
