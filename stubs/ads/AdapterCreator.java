// Stand-in for the ads mediation adapter creator handed to the settings manager.
package ads;

public final class AdapterCreator {
}
