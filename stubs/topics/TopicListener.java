package topics;

/** Stand-in for Firebase Messaging's GmsRpc (not served): only the type is used. */
public interface TopicListener {
}
