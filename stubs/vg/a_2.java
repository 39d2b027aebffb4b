// Stand-in: Guava's UnmodifiableListIterator as copied into ExoPlayer (shrunk name), used only as a type.
package vg;

public interface a_2<T> {
}
