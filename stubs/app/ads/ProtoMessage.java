// Stand-in for an ads SDK protobuf-lite message with one part.
package app.ads;

public final class ProtoMessage {
    public MessagePart part;

    public static void setPart(ProtoMessage message, MessagePart part) {
        message.part = part;
    }
}
