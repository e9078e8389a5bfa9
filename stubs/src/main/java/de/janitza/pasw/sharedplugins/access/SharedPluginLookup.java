// Stand-in for the host's API type SharedPluginLookup, written from its callers in this project.
package de.janitza.pasw.sharedplugins.access;

import org.openide.util.Lookup;
import org.openide.util.lookup.Lookups;

public final class SharedPluginLookup {

    private SharedPluginLookup() {
    }

    /** The services (@ServiceProvider) of the plug-in that holds the given class. */
    public static Lookup getContext(Class<?> c) {
        return Lookups.metaInfServices(c.getClassLoader());
    }
}
