// Stand-in for the host's API type IGridVisScriptConfiguration, written from its callers in this project.
package de.janitza.pasw.scripting.gridvis.script.api;

import de.janitza.pasw.configuration.spi.IConfigurationItem;

public interface IGridVisScriptConfiguration {

    <T extends IConfigurationItem> T getConfigurationItem(Class<T> itemClass);
}
