/*
 * Supplies the report wizard's fixed description of this data export. The name and description
 * come from the wrapped script. The preview image is read once from a branding-specific resource
 * into a static field shared by all instances. Category, device selection mode, rating and the new
 * flag are constants, and the supported file formats come from a factory found through Lookup on
 * each call.
 */
package de.com.normedor.core;

import de.janitza.pasw.configurationitems.spi.FileExtensionDescription;
import de.janitza.pasw.configurationitems.spi.rewi.IFileExtensionListFactory;
import de.janitza.pasw.scripting.gridvis.script.api.IGridVisScript;
import de.janitza.pasw.scripting.gridvis.script.api.rewi.DataExportCategory;
import de.janitza.pasw.scripting.gridvis.script.api.rewi.DataExportRating;
import de.janitza.pasw.scripting.gridvis.script.api.rewi.DeviceSelectMode;
import de.janitza.pasw.scripting.gridvis.script.api.rewi.IBrandingProvider;
import de.janitza.pasw.scripting.gridvis.script.api.rewi.IDataExportProperties;

import java.awt.Image;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

import org.openide.util.Lookup;

/**
 * Properties for Report Wizard wrapper with default values.
 *
 */
public class ReWiProperties implements IDataExportProperties {

    /**
     * Built when the class is initialised, so the branding provider must be reachable through
     * Lookup at that moment; the path is LaRe_ plus the branding text plus .png.
     */
    private static final String PREVIEW_PATH =
        "/de/com/normedor/LaRe_"  + getBranding() +'.'+ "png";
    /**
     * Loaded lazily by the first constructor call. If reading fails it stays null, getPreview
     * returns null, and the next construction tries again.
     */
    private static Image IMAGE = null;
    private final IGridVisScript m_GvScript;

    public ReWiProperties(IGridVisScript script) {
        this.m_GvScript = script;
        loadPreview(script);
    }

    private static String getBranding() {
        final IBrandingProvider brandingProvider;

        brandingProvider = Lookup.getDefault().lookup(IBrandingProvider.class);

        return brandingProvider.getBranding();
    }

    /**
     * An IOException is logged at SEVERE with the script's display name and then swallowed, so
     * construction still succeeds without a preview.
     */
    private void loadPreview(final IGridVisScript script) {

        try {
            if (IMAGE == null) {
                try (final InputStream resource = getClass().getResourceAsStream(PREVIEW_PATH)) {
                    IMAGE = ImageIO.read(resource);
                }
            }
        } catch (final IOException ex) {
            final String errMsg;

            errMsg = String.format(
                "Could not load preview image for data export %s",
                script.getDisplayName());

            Logger.getLogger(ReWiProperties.class.getName()).log(Level.SEVERE, errMsg, ex);
        }
    }

    @Override
    public String getDisplayName() {
        return m_GvScript.getDisplayName();
    }

    @Override
    public String getDescription() {
        return m_GvScript.getDescription();
    }

    @Override
    public DataExportCategory getGroup() {
        return DataExportCategory.Others;
    }

    @Override
    public Image getPreview() {
        return IMAGE;
    }

    @Override
    public  List<FileExtensionDescription> getSupportedFormats() {
        final IFileExtensionListFactory instance;

        instance = Lookup.getDefault().lookup(IFileExtensionListFactory.class);

        return instance.getDefaultExtensionsForExport();
    }

    @Override
    public  DeviceSelectMode getDeviceSelectMode() {
        return DeviceSelectMode.Multi;
    }

    @Override
    public  DataExportRating getRating() {
        return DataExportRating.Recommended;
    }

    @Override
    public boolean isNew() {
        return false;
    }
}
