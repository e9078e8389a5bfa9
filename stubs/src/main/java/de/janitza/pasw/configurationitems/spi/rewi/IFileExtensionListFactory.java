// Stand-in for the host's API type IFileExtensionListFactory, written from its callers in this project.
package de.janitza.pasw.configurationitems.spi.rewi;

import de.janitza.pasw.configurationitems.spi.FileExtensionDescription;

import java.util.List;

public interface IFileExtensionListFactory {

    List<FileExtensionDescription> getDefaultExtensionsForExport();
}
