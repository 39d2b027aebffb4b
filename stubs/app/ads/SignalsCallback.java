// Stand-in for the ads SDK's ISignalsCallback binder interface.
package app.ads;

public interface SignalsCallback extends android.os.IInterface {
}
