// Stand-in for the ads SDK's asynchronous transform (a Guava AsyncFunction copy).
package app.ads;

public interface AsyncTransform {
    AsyncResult convert(Object input);
}
