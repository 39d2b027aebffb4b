// Stand-in for an ads SDK value factory (a type only).
package app.ads;

public final class ValueFactory {
}
