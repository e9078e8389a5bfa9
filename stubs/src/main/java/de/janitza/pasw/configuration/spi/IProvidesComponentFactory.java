// Stand-in for the host's API type IProvidesComponentFactory, written from its callers in this project.
package de.janitza.pasw.configuration.spi;

import org.openide.util.Lookup;

/** An item whose panel factories the host finds in this Lookup. */
public interface IProvidesComponentFactory {

    Lookup getComponentFactoryLookup();
}
