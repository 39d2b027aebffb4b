package topics;

/** Stand-in for Firebase Messaging's Metadata (not served): only the type is used. */
public interface TopicRegistry {
}
