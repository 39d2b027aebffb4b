// Stand-in for the ads SDK's ad response (a type only).
package app.ads;

public final class AdResponse {
}
