// Stand-in for an ads SDK signal specification (a type only).
package app.ads;

public final class SignalSpec {
}
