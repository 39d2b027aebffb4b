// Stand-in for threetenbp's Chronology under the used name.
package thaibuddhist.chrono;

public interface Chronology {
    Era eraOf(int eraValue);
}
