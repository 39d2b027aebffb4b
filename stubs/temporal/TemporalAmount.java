// Stand-in for threetenbp's TemporalAmount under the used name.
package temporal;

public interface TemporalAmount {
}
