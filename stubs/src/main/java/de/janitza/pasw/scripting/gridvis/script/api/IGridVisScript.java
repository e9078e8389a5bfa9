// Stand-in for the host's API type IGridVisScript, written from its callers in this project.
package de.janitza.pasw.scripting.gridvis.script.api;

import de.janitza.pasw.configuration.spi.IConfigurationItem;
import de.janitza.pasw.scripting.gridvis.script.api.rewi.IDataExportProperties;

import java.util.List;

/** A script the host finds in the global Lookup, configures and runs. */
public interface IGridVisScript {

    List<IConfigurationItem> createConfigurationItems(IDataProvider provider);

    void execute(IGridVisScriptConfiguration conf) throws Exception;

    IDataExportProperties getReWiProperties();

    String getDisplayName();

    String getUniqueName();

    String getDescription();
}
