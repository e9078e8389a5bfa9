// Stand-in for the host's API type ConfigurationItemDeviceList, written from its callers in this project.
package de.janitza.pasw.configurationitems;

import de.janitza.pasw.configuration.spi.IConfigLoader;
import de.janitza.pasw.configuration.spi.IConfigSaver;
import de.janitza.pasw.database.DeviceInformation;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/** The devices the report covers: all it was built with, unless the settings name fewer ids. */
public class ConfigurationItemDeviceList extends AbstractConfigurationItem {

    /** Comma-separated device ids. */
    public static final String SELECTED_DEVICES = "DeviceList.SelectedDevices";

    private final List<DeviceInformation> m_Devices;
    private List<DeviceInformation> m_Selected;

    public ConfigurationItemDeviceList(List<DeviceInformation> devices) {
        m_Devices = List.copyOf(devices);
        m_Selected = m_Devices;
    }

    public List<DeviceInformation> getSelectedDevices() {
        return m_Selected;
    }

    @Override
    public String getName() {
        return "deviceList";
    }

    @Override
    public String getDisplayName() {
        return "Geräte";
    }

    @Override
    public void load(IConfigLoader loader) {
        Set<String> ids = Arrays.stream(loader.getValue(SELECTED_DEVICES, joinIds(m_Devices)).split(","))
                .map(String::trim).collect(Collectors.toSet());
        m_Selected = m_Devices.stream().filter(d -> ids.contains(String.valueOf(d.getDeviceId()))).toList();
    }

    @Override
    public void save(IConfigSaver saver) {
        saver.putValue(SELECTED_DEVICES, joinIds(m_Selected));
    }

    private static String joinIds(List<DeviceInformation> devices) {
        return devices.stream().map(d -> String.valueOf(d.getDeviceId())).collect(Collectors.joining(","));
    }

    @Override
    public boolean validate() {
        return !m_Selected.isEmpty();
    }

    @Override
    public boolean isValid() {
        return validate();
    }

    @Override
    protected void buildSummary() {
    }
}
