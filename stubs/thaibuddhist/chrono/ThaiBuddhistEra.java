// Stand-in for threetenbp's ThaiBuddhistEra under the used name.
package thaibuddhist.chrono;

public enum ThaiBuddhistEra implements Era {
    BEFORE_BE, BE
}
