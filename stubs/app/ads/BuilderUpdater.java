// Stand-in for an ads SDK protobuf builder update.
package app.ads;

public interface BuilderUpdater {
    void applyTo(MessageBuilder builder);
}
