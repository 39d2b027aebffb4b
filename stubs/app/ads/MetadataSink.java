// Stand-in for the ads player's metadata output.
package app.ads;

public interface MetadataSink {
}
