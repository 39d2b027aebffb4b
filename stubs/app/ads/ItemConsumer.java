// Stand-in for an ads SDK listener consumer.
package app.ads;

public interface ItemConsumer {
    void accept(Object item);
}
