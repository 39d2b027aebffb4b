// Stand-in for the ads player's text output.
package app.ads;

public interface TextSink {
}
