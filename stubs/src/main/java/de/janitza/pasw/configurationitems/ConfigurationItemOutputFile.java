// Stand-in for the host's API type ConfigurationItemOutputFile, written from its callers in this project.
package de.janitza.pasw.configurationitems;

import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configuration.spi.IConfigLoader;
import de.janitza.pasw.configuration.spi.IConfigSaver;
import de.janitza.pasw.configurationitems.spi.FileAction;
import de.janitza.pasw.configurationitems.spi.FileExtensionDescription;

import java.util.EnumSet;
import java.util.List;
import java.util.Locale;

/** The output file name and the action taken when it exists, chosen among the offered ones. */
public class ConfigurationItemOutputFile extends AbstractConfigurationItem {

    public static final String FILE_NAME = "OutputFile.FileName";
    public static final String FILE_ACTION = "OutputFile.FileAction";

    private final List<FileExtensionDescription> m_Formats;
    private final Element<String> m_FileName = new Element<>(FILE_NAME);
    private final Element<FileAction> m_FileAction = new Element<>(FILE_ACTION);
    private EnumSet<FileAction> m_ActionStates = EnumSet.allOf(FileAction.class);

    /** The two flags are options of the host's file dialog, which this stand-in does not have. */
    public ConfigurationItemOutputFile(List<FileExtensionDescription> formats, boolean option1, boolean option2) {
        m_Formats = List.copyOf(formats);
        m_FileName.setDefaultValue("");
        m_FileAction.setDefaultValue(FileAction.AppendDate);
        putElementAndAddPCListener(m_FileName);
        putElementAndAddPCListener(m_FileAction);
        initWithDefaults();
    }

    /** The offered actions; the first becomes the default. */
    public void setActionStates(EnumSet<FileAction> states) {
        m_ActionStates = EnumSet.copyOf(states);
        m_FileAction.setDefaultValue(states.iterator().next());
        if (!states.contains(m_FileAction.getValue())) {
            m_FileAction.setValue(m_FileAction.getDefaultValue());
        }
    }

    public Element<String> getFileName() {
        return m_FileName;
    }

    public Element<FileAction> getFileAction() {
        return m_FileAction;
    }

    /** The file name, with the first format's extension added when it ends in none of the formats'. */
    public String getComputedFilename() {
        String name = m_FileName.getValue();
        String lower = name.toLowerCase(Locale.ROOT);
        boolean hasExtension = m_Formats.stream().anyMatch(f -> lower.endsWith(f.getExtension()));
        return hasExtension ? name : name + m_Formats.get(0).getExtension();
    }

    @Override
    public String getName() {
        return "outputFile";
    }

    @Override
    public String getDisplayName() {
        return "Ausgabedatei";
    }

    @Override
    public void load(IConfigLoader loader) {
        m_FileName.setValue(loader.getValue(FILE_NAME, m_FileName.getDefaultValue()));
        m_FileAction.setValue(FileAction.valueOf(loader.getValue(FILE_ACTION, m_FileAction.getDefaultValue().name())));
    }

    @Override
    public void save(IConfigSaver saver) {
        saver.putValue(FILE_NAME, m_FileName.getValue());
        saver.putValue(FILE_ACTION, m_FileAction.getValue().name());
    }

    @Override
    public boolean validate() {
        return !m_FileName.getValue().isEmpty() && m_ActionStates.contains(m_FileAction.getValue());
    }

    @Override
    public boolean isValid() {
        return validate();
    }

    @Override
    protected void buildSummary() {
    }
}
