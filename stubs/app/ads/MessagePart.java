// Stand-in for a part of an ads SDK protobuf message (a type only).
package app.ads;

public final class MessagePart {
}
