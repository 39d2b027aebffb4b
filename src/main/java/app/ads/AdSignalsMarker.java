/*
 * Marker interface for ad signals; it adds nothing to BaseMarker.
 */
package app.ads;

public interface AdSignalsMarker extends BaseMarker {
}
