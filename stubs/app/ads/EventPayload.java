// Stand-in for an ads SDK event payload (a type only).
package app.ads;

public final class EventPayload {
}
