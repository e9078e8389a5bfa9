/*
 * Registers a script with the NetBeans lookup as an IGridVisScript, and the same object also
 * serves as its devices requestor. createConfigurationItems hands this object and four requestor
 * fields to the data provider, builds a device-list item from whatever list setDevices has stored,
 * and returns six configuration items. execute fetches those items back by class. It passes them,
 * together with the project and info requestors, the computed file name and the chosen file
 * action, to a LareReport and runs that report. The requestors and the device list are instance
 * fields, so execute reads state that was handed to the provider in createConfigurationItems.
 */
package de.com.normedor.core;

import de.com.normedor.core.conf.AcceptanceConfigurationItemImpl;
import de.com.normedor.core.conf.ConnectionConfigurationItemImpl;
import de.com.normedor.core.conf.GeneralConfigurationItemImpl;
import de.com.normedor.core.conf.InformationConfigurationItemImpl;
import de.janitza.dataexport.common.core.ConfigurationItemDeviceListHelper;
import de.janitza.pasw.configuration.spi.IConfigurationItem;
import de.janitza.pasw.configurationitems.ConfigurationItemDeviceList;
import de.janitza.pasw.configurationitems.ConfigurationItemOutputFile;
import de.janitza.pasw.configurationitems.spi.FileAction;
import de.janitza.pasw.configurationitems.spi.FileExtensionDescription;
import de.janitza.pasw.database.DeviceInformation;
import de.janitza.pasw.db.core.script.requestor.base.DatabaseInfoRequestor;
import de.janitza.pasw.scripting.gridvis.script.api.IDataProvider;
import de.janitza.pasw.scripting.gridvis.script.api.IGridVisScript;
import de.janitza.pasw.scripting.gridvis.script.api.IGridVisScriptConfiguration;
import de.janitza.pasw.scripting.gridvis.script.api.rewi.IDataExportProperties;
import de.janitza.pasw.scripting.gridvis.script.requestor.IDevicesRequestor;
import de.janitza.pasw.scripting.gridvis.script.requestor.base.ApplicationInfoRequestor;
import de.janitza.pasw.scripting.gridvis.script.requestor.base.LicenseInfoRequestor;
import de.janitza.pasw.scripting.gridvis.script.requestor.base.ProjectRequestor;
import org.openide.util.lookup.ServiceProvider;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;

@ServiceProvider(service = de.janitza.pasw.scripting.gridvis.script.api.IGridVisScript.class)
public class Lare implements IGridVisScript, IDevicesRequestor {
	private final ProjectRequestor m_ProjectRequestor = new ProjectRequestor();
	private final LicenseInfoRequestor m_LicenseInfoRequestor = new LicenseInfoRequestor();
	private final DatabaseInfoRequestor m_DatabaseInfoRequestor = new DatabaseInfoRequestor();
	private final ApplicationInfoRequestor m_ApplicationInfoRequestor = new ApplicationInfoRequestor();

    /**
     * Handing this object over first registers it as an IDevicesRequestor. If the provider
     * delivers devices through setDevices during that call, m_Devices is already set when the
     * device-list item is built below.
     */
    @Override
    public List<IConfigurationItem> createConfigurationItems(IDataProvider provider) {
    	//basic information
    	provider.provide(this);
    	provider.provide(m_ProjectRequestor);
    	provider.provide(m_LicenseInfoRequestor);
    	provider.provide(m_DatabaseInfoRequestor);
    	provider.provide(m_ApplicationInfoRequestor);

        //Data setup
    	ConfigurationItemDeviceList cfgDeviceList = ConfigurationItemDeviceListHelper
    			.getConfigurationItemDeviceList(m_Devices, IDataExportProperties.NO_PROCONT);

        GeneralConfigurationItemImpl cfgGeneral = new GeneralConfigurationItemImpl();
        InformationConfigurationItemImpl cfgInformation = new InformationConfigurationItemImpl();
        // The acceptance and connection items both receive the same cfgGeneral instance that is
        // also returned as its own item in the list.
        AcceptanceConfigurationItemImpl cfgAcceptance = new AcceptanceConfigurationItemImpl(cfgGeneral);
        ConnectionConfigurationItemImpl cfgConnection = new ConnectionConfigurationItemImpl(cfgGeneral);

        FileExtensionDescription[] fileExtensions = {
				FileExtensionDescription.createExcel2007(),
				FileExtensionDescription.createExcel97_2003(),
				FileExtensionDescription.createPDF()
        };
        ConfigurationItemOutputFile cfgOutputFile = new ConfigurationItemOutputFile(Arrays.asList(fileExtensions), false, true);
        // Output can be Excel 2007, Excel 97-2003 or PDF, and only the AppendDate and Override
        // file actions are offered. The value of the chosen action is passed on to the report in
        // execute.
        cfgOutputFile.setActionStates(EnumSet.of(FileAction.AppendDate, FileAction.Override));

		return Arrays.asList(
				cfgDeviceList,
				cfgGeneral,
				cfgInformation,
				cfgAcceptance,
				cfgConnection,
				cfgOutputFile);
    }

    @Override
    public void execute(IGridVisScriptConfiguration conf) throws Exception {
		//TODO: Multiple choice (x-fach) Inspektion, PTB Prüfung?
		//TODO: Anmerkungen bei Hauptzähler ergänzen: IEC Tarife? Spanungsmessung über Spannungswandler? Manuelle Impulstarfication?

		//Data loading
		ConfigurationItemDeviceList cfgDevices = conf.getConfigurationItem(ConfigurationItemDeviceList.class);
		// Each item is fetched by its class, which matches the single instance of that class that
		// createConfigurationItems put in the list.
		GeneralConfigurationItemImpl cfgGeneral = conf.getConfigurationItem(GeneralConfigurationItemImpl.class);
		InformationConfigurationItemImpl cfgInformation = conf.getConfigurationItem(InformationConfigurationItemImpl.class);
		AcceptanceConfigurationItemImpl cfgAcceptance = conf.getConfigurationItem(AcceptanceConfigurationItemImpl.class);
		ConnectionConfigurationItemImpl cfgConnection = conf.getConfigurationItem(ConnectionConfigurationItemImpl.class);
		ConfigurationItemOutputFile cfgOutput = conf.getConfigurationItem(ConfigurationItemOutputFile.class);


		//Create report
		LareReport report = new LareReport(
				m_ProjectRequestor.getProject(),
				m_LicenseInfoRequestor,
				m_DatabaseInfoRequestor,
				m_ApplicationInfoRequestor,
				cfgDevices,
				cfgGeneral,
				cfgInformation,
				cfgAcceptance,
				cfgConnection,
				cfgOutput.getComputedFilename(),
				cfgOutput.getFileAction().getValue());
		// Any exception from building or running the report propagates out of execute, as its
		// throws clause allows.
		report.execute();
    }

    @Override
    public IDataExportProperties getReWiProperties() {
        // A new ReWiProperties wrapping this script is created on every call.
        return new ReWiProperties(this);
    }

    @Override
	public String getDisplayName() {
		return Bundle.Lare_Title();
	}

	@Override
	public String getUniqueName() {
		// A fixed identifier, kept separate from the localized display name, which can change with
		// the locale.
		return "lare-Lare";
	}

	@Override
	public String getDescription() {
		return Bundle.Lare_Desc();
	}

	/**
	 * Stays null until setDevices is called. It is read only when the device-list item is built.
	 */
	private List<DeviceInformation> m_Devices;

	@Override
	public void setDevices(List<DeviceInformation> devices) {
		m_Devices = devices;
	}
}
