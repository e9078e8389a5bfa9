/*
 * Looks up the script service from the default NetBeans Lookup, expects it to be the Lare class,
 * and checks that its report-wizard properties reuse the script's name and description with a
 * fixed category, rating, multi-device mode and export formats. It then runs ListCommand into a
 * UTF-8 buffer and looks for the unique-name line and a preview line built from the same image
 * size.
 */
package host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.com.normedor.core.Lare;
import de.janitza.pasw.configurationitems.spi.FileExtensionDescription;
import de.janitza.pasw.scripting.gridvis.script.api.IGridVisScript;
import de.janitza.pasw.scripting.gridvis.script.api.rewi.DataExportCategory;
import de.janitza.pasw.scripting.gridvis.script.api.rewi.DataExportRating;
import de.janitza.pasw.scripting.gridvis.script.api.rewi.DeviceSelectMode;
import de.janitza.pasw.scripting.gridvis.script.api.rewi.IDataExportProperties;

import java.awt.Image;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

class ListCommandTest {

    @Test
    void listsTheScriptWithItsReportWizardProperties() {
        // lookup returns the first registered instance, or null, which would fail the instanceof
        // check.
        IGridVisScript script = Lookup.getDefault().lookup(IGridVisScript.class);
        assertTrue(script instanceof Lare);
        IDataExportProperties properties = script.getReWiProperties();
        assertEquals(script.getDisplayName(), properties.getDisplayName());
        assertEquals(script.getDescription(), properties.getDescription());
        assertEquals(DataExportCategory.Others, properties.getGroup());
        assertEquals(DataExportRating.Recommended, properties.getRating());
        assertEquals(DeviceSelectMode.Multi, properties.getDeviceSelectMode());
        assertFalse(properties.isNew());
        // List equality also fixes the order of the formats.
        assertEquals(List.of(".xlsx", ".xls", ".pdf"),
                properties.getSupportedFormats().stream().map(FileExtensionDescription::getExtension).toList());
        Image preview = properties.getPreview();
        // Image.getWidth and getHeight return -1 while the size is unknown, so positive values
        // show the preview is loaded.
        assertTrue(preview.getWidth(null) > 0 && preview.getHeight(null) > 0);

        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        ListCommand.run(new PrintStream(buffer, true, StandardCharsets.UTF_8));
        String out = buffer.toString(StandardCharsets.UTF_8);
        // The expected lines end in a bare newline, so these checks assume ListCommand writes \n
        // rather than the platform line separator.
        assertTrue(out.contains("Unique name: lare-Lare\n"));
        assertTrue(out.contains("Preview: " + preview.getWidth(null) + " x " + preview.getHeight(null) + "\n"));
    }
}
