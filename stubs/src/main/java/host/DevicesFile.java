// Part of the host stand-in program: reads the devices/project file and hands its data to the script
// as the host's IDataProvider. The file is a java.util.Properties file:
//   application.name, application.version      the host's name and version
//   license.edition, license.id, license.validUntil   licence data, shown as given (nothing is checked)
//   database.type                              an EDatabaseInstance constant name (DERBY, MYSQL, ...)
//   LaReLiveValuesTimeoutSeconds               optional project setting
//   device.<id>.<field>                        one device per id, in ascending id order; fields:
//     name, type (JanitzaUMG604, JanitzaUMG20CM, JanitzaPRODATA, ...), displayName, description,
//     connectionType, hostName, modbusAddress, state (a ConnectionState name),
//     serial, mac, firmware (any of them gives the device a system info service; a missing one
//       cannot be read),
//     clock = <seconds the device clock is off> | timeset:<seconds> (time-set configuration instead)
//       | timeset:missing (the configuration lookup finds none) | none (neither; also when missing), unreachable=true (reading its clock fails),
//     ct, vt = transformer inputs <input>:<primary>/<secondary>, comma-separated; input L1, L2, L3,
//       Main, Overall or Input1..3 (ct=L1:100/5,L2:100/5,L3:100/5 or vt=Main:400/400),
//     measured values U.<L1|L2|L3>, ULL.<L1L2|L2L3|L3L1>, I.<phase>, P.<phase>, PF.<phase> (phase
//       L1..L3, or Input1..3 for the UMG20CM), DF (rotating field: >0 right, <0 left, 0 none);
//       a value missing here cannot be read from the device.
package host;

import de.janitza.pasw.database.DeviceInformation;
import de.janitza.pasw.db.core.script.requestor.base.DatabaseInfoRequestor;
import de.janitza.pasw.scripting.gridvis.script.api.IDataProvider;
import de.janitza.pasw.scripting.gridvis.script.requestor.IDevicesRequestor;
import de.janitza.pasw.scripting.gridvis.script.requestor.base.ApplicationInfoRequestor;
import de.janitza.pasw.scripting.gridvis.script.requestor.base.LicenseInfoRequestor;
import de.janitza.pasw.scripting.gridvis.script.requestor.base.ProjectRequestor;
import de.janitza.pasw.tools.PropertiesWrapper;

import java.beans.PropertyVetoException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.netbeans.api.project.Project;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.filesystems.LocalFileSystem;
import org.openide.util.Lookup;
import org.openide.util.lookup.Lookups;

public class DevicesFile implements IDataProvider {

    private static final Pattern DEVICE_KEY = Pattern.compile("device\\.(\\d+)\\..*");

    private record FileProject(FileObject getProjectDirectory, Lookup getLookup) implements Project {
    }

    private final Properties m_Properties;
    private final List<DeviceInformation> m_Devices = new ArrayList<>();
    private final Project m_Project;

    private DevicesFile(File file, Properties properties) throws IOException {
        m_Properties = properties;
        TreeSet<Integer> ids = new TreeSet<>();
        for (String key : properties.stringPropertyNames()) {
            Matcher matcher = DEVICE_KEY.matcher(key);
            if (matcher.matches()) {
                ids.add(Integer.valueOf(matcher.group(1)));
            }
        }
        List<FileDevice> devices = new ArrayList<>();
        for (int id : ids) {
            FileDevice device = new FileDevice(properties, "device." + id + ".");
            devices.add(device);
            m_Devices.add(new DeviceInformation(id, device.need("name"), device.need("type"), device.text("displayName"),
                    device.text("description"), device.text("serial"), device));
        }
        m_Project = new FileProject(directory(file.getAbsoluteFile().getParentFile()),
                Lookups.fixed(new PropertiesWrapper(properties), new OnlineValues(devices)));
    }

    public static DevicesFile read(File file) throws IOException {
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            properties.load(in);
        }
        return new DevicesFile(file, properties);
    }

    /** The folder as a FileObject; outside the platform through a LocalFileSystem on its parent, so it keeps its name. */
    private static FileObject directory(File dir) throws IOException {
        FileObject fo = FileUtil.toFileObject(FileUtil.normalizeFile(dir));
        if (fo != null) {
            return fo;
        }
        LocalFileSystem fs = new LocalFileSystem();
        try {
            fs.setRootDirectory(dir.getParentFile() == null ? dir : dir.getParentFile());
        } catch (PropertyVetoException ex) {
            throw new IOException(ex);
        }
        return dir.getParentFile() == null ? fs.getRoot() : fs.getRoot().getFileObject(dir.getName());
    }

    @Override
    public void provide(Object requestor) {
        if (requestor instanceof IDevicesRequestor r) {
            r.setDevices(m_Devices);
        }
        if (requestor instanceof ProjectRequestor r) {
            r.setProject(m_Project);
        }
        if (requestor instanceof LicenseInfoRequestor r) {
            r.setEdition(m_Properties.getProperty("license.edition"));
            r.setLicenseId(m_Properties.getProperty("license.id"));
            r.setValidUntil(m_Properties.getProperty("license.validUntil"));
        }
        if (requestor instanceof ApplicationInfoRequestor r) {
            r.setName(m_Properties.getProperty("application.name"));
            r.setVersion(m_Properties.getProperty("application.version"));
        }
        if (requestor instanceof DatabaseInfoRequestor r) {
            r.setDatabaseType(m_Properties.getProperty("database.type"));
        }
    }
}
