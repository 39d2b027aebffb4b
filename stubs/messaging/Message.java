// Stand-in for an outside message type (unidentified library) that CallbackFactory.consume casts to.
package messaging;

public interface Message {
}
