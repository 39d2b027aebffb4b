// Stand-in for threetenbp's Era under the used name.
package thaibuddhist.chrono;

public interface Era {
}
