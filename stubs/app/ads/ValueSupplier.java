// Stand-in for an ads SDK value supplier.
package app.ads;

public interface ValueSupplier {
    Object get();
}
