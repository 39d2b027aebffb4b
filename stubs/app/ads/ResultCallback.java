// Stand-in for the ads SDK's future callback (a Guava FutureCallback copy).
package app.ads;

public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable t);
}
