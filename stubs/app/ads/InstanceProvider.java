// Stand-in for the ads SDK's provider interface (a javax.inject Provider copy).
package app.ads;

public interface InstanceProvider {
    Object get();
}
