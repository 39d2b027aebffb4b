// Stand-in for a marker interface of the ads SDK.
package app.ads;

public interface BaseMarker {
}
