// Stand-in for an ads SDK protobuf-lite builder (a GeneratedMessageLite.Builder copy): copy()
// gives it its own message.
package app.ads;

public final class MessageBuilder {
    public boolean shared;
    public ProtoMessage message;

    public MessageBuilder(ProtoMessage message, boolean shared) {
        this.message = message;
        this.shared = shared;
    }

    public void copy() {
        ProtoMessage copy = new ProtoMessage();
        copy.part = message.part;
        message = copy;
    }
}
