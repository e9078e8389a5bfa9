// The host stand-in's service: the export formats it offers.
package host;

import de.janitza.pasw.configurationitems.spi.FileExtensionDescription;
import de.janitza.pasw.configurationitems.spi.rewi.IFileExtensionListFactory;

import java.util.List;

import org.openide.util.lookup.ServiceProvider;

@ServiceProvider(service = IFileExtensionListFactory.class)
public class FileExtensionListFactory implements IFileExtensionListFactory {

    @Override
    public List<FileExtensionDescription> getDefaultExtensionsForExport() {
        return List.of(FileExtensionDescription.createExcel2007(), FileExtensionDescription.createExcel97_2003(),
                FileExtensionDescription.createPDF());
    }
}
