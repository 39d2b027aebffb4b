// Stand-in for the ads SDK's network error (a Volley VolleyError copy).
package app.ads;

public class NetError extends Exception {
}
