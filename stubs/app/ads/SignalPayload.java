// Stand-in for an ads SDK signal payload (a type only).
package app.ads;

public final class SignalPayload {
}
