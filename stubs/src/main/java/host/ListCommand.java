// The host stand-in's command `list`: the scripts in the Lookup, as the host's script list and
// report wizard show them.
package host;

import de.janitza.pasw.configurationitems.spi.FileExtensionDescription;
import de.janitza.pasw.scripting.gridvis.script.api.IGridVisScript;
import de.janitza.pasw.scripting.gridvis.script.api.rewi.IDataExportProperties;

import java.awt.Image;
import java.io.PrintStream;

import org.openide.util.Lookup;

public final class ListCommand {

    private ListCommand() {
    }

    public static void run(PrintStream out) {
        for (IGridVisScript script : Lookup.getDefault().lookupAll(IGridVisScript.class)) {
            out.println("Display name: " + script.getDisplayName());
            out.println("Unique name: " + script.getUniqueName());
            out.println("Description: " + script.getDescription());
            IDataExportProperties properties = script.getReWiProperties();
            out.println("Wizard display name: " + properties.getDisplayName());
            out.println("Wizard description: " + properties.getDescription());
            out.println("Group: " + properties.getGroup());
            out.println("Rating: " + properties.getRating());
            out.println("Device select mode: " + properties.getDeviceSelectMode());
            out.println("New: " + properties.isNew());
            for (FileExtensionDescription format : properties.getSupportedFormats()) {
                out.println("Format: " + format.getDescription() + ", " + format.getExtension());
            }
            Image preview = properties.getPreview();
            out.println("Preview: " + (preview == null ? "none" : preview.getWidth(null) + " x " + preview.getHeight(null)));
        }
    }
}
