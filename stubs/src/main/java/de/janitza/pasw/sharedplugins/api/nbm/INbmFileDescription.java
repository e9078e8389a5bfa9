// Stand-in for the host's API type INbmFileDescription, written from its callers in this project.
package de.janitza.pasw.sharedplugins.api.nbm;

import de.janitza.pasw.sharedplugins.api.exceptions.PluginException;

import java.io.InputStream;

/** A plug-in's module file. */
public interface INbmFileDescription {

    String getUniqueName();

    String getVersion();

    byte[] getMd5() throws PluginException;

    InputStream getPlugin() throws PluginException;
}
