// Stand-in for an outside result sink (unidentified library).
package routing;

public interface Sink {
}
