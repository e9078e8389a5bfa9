// Stand-in for the host's API type IDataExportProperties, written from its callers in this project.
package de.janitza.pasw.scripting.gridvis.script.api.rewi;

import de.janitza.pasw.configurationitems.spi.FileExtensionDescription;

import java.awt.Image;
import java.util.List;

/** How the report wizard lists a script. */
public interface IDataExportProperties {

    /** Device list flag: no ProCont devices (the stand-in's devices have none to leave out). */
    boolean NO_PROCONT = true;

    String getDisplayName();

    String getDescription();

    DataExportCategory getGroup();

    Image getPreview();

    List<FileExtensionDescription> getSupportedFormats();

    DeviceSelectMode getDeviceSelectMode();

    DataExportRating getRating();

    boolean isNew();
}
