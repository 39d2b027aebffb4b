// Stand-in for an ads SDK configuration source (a type only).
package app.ads;

public final class ConfigSource {
}
