// Stand-in for the ads SDK's factory interface (a Dagger Factory copy).
package app.ads;

public interface InstanceFactory extends InstanceProvider {
}
