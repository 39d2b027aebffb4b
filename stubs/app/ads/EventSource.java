// Stand-in for an ads SDK event source (a type only).
package app.ads;

public final class EventSource {
}
