/*
 * Builds a launch report workbook for the selected devices. execute opens a template chosen by
 * branding, writes translated labels into the template's first sheet, copies that sheet as the
 * output sheet and then fills it block by block. setDeviceValues runs one task per device on a
 * ten-thread pool. Each task fills only its own DeviceDataHolder with identity data, device time,
 * transformer settings and live measurements, then grades each value as 0 (ok), 1 (warning after
 * an earlier phase problem) or 2 (error). Sorting, the optional blocks, the closing rows and the
 * device-type chart follow in that order, all advancing the shared row cursor m_RowId.
 */
package de.com.normedor.core;

import com.aspose.cells.Cell;
import com.aspose.cells.Cells;
import com.aspose.cells.Chart;
import com.aspose.cells.Color;
import com.aspose.cells.DataLabels;
import com.aspose.cells.SeriesCollection;
import com.aspose.cells.Style;
import com.aspose.cells.Worksheet;

import de.com.normedor.core.conf.AcceptanceConfigurationItemImpl;
import de.com.normedor.core.conf.CategoryType;
import de.com.normedor.core.conf.ConnectionConfigurationItemImpl;
import de.com.normedor.core.conf.GeneralConfigurationItemImpl;
import de.com.normedor.core.conf.InformationConfigurationItemImpl;
import de.janitza.dataexport.common.core.AsposeCellsReport;
import de.janitza.dataexport.common.core.DeviceHelper;
import de.janitza.dataexport.common.core.DeviceTypeUtils;
import de.janitza.dataexport.common.core.LicenseInfo;
import de.janitza.dataexport.common.core.ValueHelper;
import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configurationitems.ConfigurationItemDeviceList;
import de.janitza.pasw.configurationitems.spi.FileAction;
import de.janitza.pasw.database.DeviceInformation;
import de.janitza.pasw.database.EDatabaseInstance;
import de.janitza.pasw.db.core.script.requestor.base.DatabaseInfoRequestor;
import de.janitza.pasw.device.core.api.ConnectionState;
import de.janitza.pasw.device.core.api.IDevice;
import de.janitza.pasw.device.core.api.IService;
import de.janitza.pasw.device.core.api.connectiontype.IConnectionType;
import de.janitza.pasw.device.core.config.api.configuration.IConfiguration;
import de.janitza.pasw.device.core.config.api.services.IConfigurationService;
import de.janitza.pasw.device.core.config.ext.api.configuration.ITimeSetConfiguration;
import de.janitza.pasw.device.core.connection.api.connectiontype.ConnectionConfigItem;
import de.janitza.pasw.device.core.service.api.services.IConnectionStateService;
import de.janitza.pasw.device.core.service.api.services.ISystemInfoService;
import de.janitza.pasw.device.core.service.api.services.ITransformerService;
import de.janitza.pasw.device.core.service.api.services.NoConfigurationFoundException;
import de.janitza.pasw.device.core.service.api.services.systeminfo.SystemInfoBaseItems;
import de.janitza.pasw.device.core.status.api.IClockCheckService;
import de.janitza.pasw.device.core.value.api.tag.IDeviceTag;
import de.janitza.pasw.device.core.value.api.tag.IDeviceTagFactory;
import de.janitza.pasw.device.impl.base.tools.NamedThreadFactory;
import de.janitza.pasw.format.core.format.api.IFormatContext;
import de.janitza.pasw.format.core.format.api.specs.IScaleSpec;
import de.janitza.pasw.format.core.format.api.specs.SiPrefix;
import de.janitza.pasw.onlinevalues.core.api.AutoOnlineValueException;
import de.janitza.pasw.onlinevalues.core.api.IAutoOnlineValue;
import de.janitza.pasw.onlinevalues.core.api.IOnlineValueProvider;
import de.janitza.pasw.scripting.gridvis.script.api.rewi.IBrandingProvider;
import de.janitza.pasw.scripting.gridvis.script.requestor.base.ApplicationInfoRequestor;
import de.janitza.pasw.scripting.gridvis.script.requestor.base.LicenseInfoRequestor;
import de.janitza.pasw.tools.IApplicationNameService;
import de.janitza.pasw.tools.PropertiesWrapper;
import de.janitza.pasw.tools.executors.ExecutorTools;
import de.janitza.pasw.value.core.api.IValue;
import de.janitza.pasw.value.core.api.builder.IValueBuilder;
import de.janitza.pasw.value.core.api.builder.IValueBuilderFactory;
import de.janitza.pasw.value.core.api.tag.ITag;
import de.janitza.pasw.value.core.legacy.api.ValueType;
import de.janitza.pasw.value.core.legacy.bridge.IBridgeValueTypeToIValue;
import de.janitza.pasw.value.core.measure.api.ISingleValue;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.netbeans.api.project.Project;
import org.openide.util.Lookup;

public class LareReport extends AsposeCellsReport {

	/**
	 * Project property that overrides the live value timeout in seconds. It is read once in the
	 * constructor and clamped to the bounds below.
	 */
	private static final String PROP_KEY_AOV_TIMEOUT = "LaReLiveValuesTimeoutSeconds";

	/**
	 * Default live value timeout in seconds. getTimeOutMilliSeconds logs at FINE only when the
	 * clamped value differs from it.
	 */
	private static final int AOV_EXPIRES_IN_N_SECONDS = 75;
	private static final int AOV_EXPIRES_MAX_N_SECONDS = 600; // 10 Minutes
	private static final int AOV_EXPIRES_MIN_N_SECONDS = 5; //    5 Seconds
	/**
	 * Live value timeout in milliseconds. It is passed to the online value provider's waitFor for
	 * every device and fixed at construction, so all device tasks use the same value.
	 */
	private final int m_LiveValueTimeOutMs;

	final LicenseInfoRequestor m_LicenseInfoRequestor;
	final DatabaseInfoRequestor m_DatabaseInfoRequestor;
	final ApplicationInfoRequestor m_ApplicationInfoRequestor;
	/**
	 * Configuration items read while building. m_General chooses sorting, visible blocks, logo,
	 * headline and the default-value check. m_Information fills the header, m_Acceptance the
	 * protocol block, and m_Connection the comparison modes and thresholds of the connection
	 * checks.
	 */
	final GeneralConfigurationItemImpl m_General;
	final InformationConfigurationItemImpl m_Information;
	final AcceptanceConfigurationItemImpl m_Acceptance;
	final ConnectionConfigurationItemImpl m_Connection;
	private ValueHelper m_ValueHelper;
	/**
	 * Output sheet named Launch Report, created in initWorkbook as a copy of the translated
	 * template sheet; m_Cells is its cell collection and the target of every write.
	 */
	Worksheet m_Worksheet;
	/**
	 * First sheet of the template workbook, set in translateTemplate. Its rows are the source of
	 * every block copied into the output sheet, so it must be set before initWorkbook copies it.
	 */
	Worksheet m_TemplateWorksheet;
	Cells m_Cells;
	/**
	 * Zero-based index of the next free output row. initWorkbook sets it to 11, just below the
	 * kept header rows, and each show method copies its template rows at this index and moves it
	 * past them.
	 */
	int m_RowId;
	/**
	 * Taken once at construction. It is shown as the creation time in the header and is the
	 * reference time when a device clock is derived from the time-set configuration.
	 */
	Date m_CurrentDate;
	LicenseInfo m_LicenseInfo;

	/**
	 * One holder per selected device, in the order the device list returns them, until sortDevices
	 * reorders the list after setDeviceValues has filled the sort keys.
	 */
	final List<DeviceDataHolder> m_Devices;

	public LareReport(Project project,
			LicenseInfoRequestor licenseInfoRequestor,
			DatabaseInfoRequestor databaseInfoRequestor,
			ApplicationInfoRequestor applicationInfoRequestor,
			ConfigurationItemDeviceList cfgDevices,
			GeneralConfigurationItemImpl cfgGeneral,
			InformationConfigurationItemImpl cfgInformation,
			AcceptanceConfigurationItemImpl cfgAcceptance,
			ConnectionConfigurationItemImpl cfgConnection,
			String outputFilename,
			FileAction fileAction) {
		super(project, outputFilename, fileAction);
		m_LiveValueTimeOutMs = getTimeOutMilliSeconds(project);
		m_LicenseInfoRequestor = licenseInfoRequestor;
		m_DatabaseInfoRequestor = databaseInfoRequestor;
		m_ApplicationInfoRequestor = applicationInfoRequestor;
		m_General = cfgGeneral;
		m_Information = cfgInformation;
		m_Acceptance = cfgAcceptance;
		m_Connection = cfgConnection;
		m_RowId = 0;
		m_ValueHelper = new ValueHelper(project);
		m_Devices = new ArrayList<>();
		m_CurrentDate = new Date();
		m_LicenseInfo = new LicenseInfo(project, m_LicenseInfoRequestor);

		// Only identity fields are filled here: device information, id, display type and short
		// type. Names, addresses, states and measurements come later from setDeviceValues, and the
		// comparators and chart depend on those.
		for (DeviceInformation devInfo : cfgDevices.getSelectedDevices()) {
			DeviceDataHolder ddh = new DeviceDataHolder();
			ddh.m_DeviceInformation = devInfo;
			ddh.m_DeviceId = String.valueOf(devInfo.getDeviceId());
			ddh.m_DeviceTypeDisplay = DeviceTypeUtils.getDeviceTypeDisplay(devInfo);
			ddh.m_DeviceTypeShort = DeviceHelper.getDeviceTypeShort(ddh.m_DeviceTypeDisplay);
			m_Devices.add(ddh);
		}
	}

	private static int getTimeOutMilliSeconds(Project project) {
		PropertiesWrapper lookup = project.getLookup().lookup(PropertiesWrapper.class);
		int expiresUser = lookup.getProperties().getInt(PROP_KEY_AOV_TIMEOUT, AOV_EXPIRES_IN_N_SECONDS);
		// Clamps to 5..600 s. For example, 900 becomes 600 and 2 becomes 5. A missing property
		// gives the 75 s default.
		int expiresClean = Math.max(Math.min(expiresUser, AOV_EXPIRES_MAX_N_SECONDS), AOV_EXPIRES_MIN_N_SECONDS);
		if (expiresClean != AOV_EXPIRES_IN_N_SECONDS) {
			Logger.getLogger(LareReport.class.getName()).log(Level.FINE, "Live Value Timeout set to {0}s for Project: {1}", new Object[]{expiresClean, project.getProjectDirectory().getName()});
		}
		// Converts to milliseconds: the default 75 s becomes 75000 ms, and the upper bound 600 s
		// becomes 600000 ms.
		return expiresClean * 1000;
	}

	/**
	 * Asks the branding provider from the default lookup for the branding string that execute uses
	 * to pick the template resource.
	 */
	private static String getBranding() {
		return Lookup.getDefault().lookup(IBrandingProvider.class).getBranding();
	}

	/**
	 * The order of steps matters. The template must be translated before initWorkbook copies it.
	 * Device values must be read before sorting, because the comparators use names, addresses and
	 * error counts filled there. Each block writes at the m_RowId left by the previous block.
	 */
	public void execute() throws Exception {
		// The template resource name depends on the branding:
		// /de/com/normedor/template_<branding>.xlsx.
		openWorkbook("/de/com/normedor/template_" + getBranding() + ".xlsx");
		translateTemplate();

		initWorkbook();

		setDeviceValues();
		sortDevices();

		showMain();
		// Each optional block is switched by a General setting. A skipped block adds no rows, so
		// later blocks move up.
		if (m_General.getShowPartAcceptance().getValue()) {
			showPartAcceptance();
		}
		if (m_General.getShowPartDevice().getValue()) {
			showPartDevice();
		}
		if (m_General.getShowPartTransformation().getValue()) {
			showPartTransformation();
		}
		if (m_General.getShowPartConnection().getValue()) {
			showPartConnection();
		}
		// Copies the three closing template rows 39 to 41 below the last shown block. Row 41 holds
		// the signature labels that translateTemplate wrote to E42 and AS42.
		m_Cells.copyRows(m_TemplateWorksheet.getCells(), 39, m_RowId, 3);
		m_RowId += 3;
		// The chart writes its helper data rows at m_RowId, so it must run after the closing rows
		// have been placed.
		showMainChart();

		closeWorkbook();
	}

	private void initWorkbook() throws Exception {
		m_Worksheet = m_Workbook.getWorksheets().add("Launch Report");
		m_Worksheet.copy(m_TemplateWorksheet);
		// Keeps only rows 0 to 10 (Excel rows 1 to 11), which hold the logo, headline and header
		// fields. Everything below is removed and later copied back block by block from the
		// template sheet.
		m_Worksheet.getCells().deleteRows(11, 999);
		m_RowId = 11;
		m_Cells = m_Worksheet.getCells();
	}

	/**
	 * Setting values 0 to 5 select name, type, errors, IP, MAC or serial number; any other value
	 * sorts by name. This must run after setDeviceValues, because before that the compared fields
	 * are still unset.
	 */
	public void sortDevices() {
		switch (m_General.getSorting().getValue()) {
			case 0:
				Collections.sort(m_Devices, new DeviceComparatorByName());
				break;
			case 1:
				Collections.sort(m_Devices, new DeviceComparatorByType());
				break;
			case 2:
				Collections.sort(m_Devices, new DeviceComparatorByErrors());
				break;
			case 3:
				Collections.sort(m_Devices, new DeviceComparatorByIp());
				break;
			case 4:
				Collections.sort(m_Devices, new DeviceComparatorByMac());
				break;
			case 5:
				Collections.sort(m_Devices, new DeviceComparatorBySerialNumber());
				break;
			default:
				Collections.sort(m_Devices, new DeviceComparatorByName());
				break;
		}
	}

	/**
	 * Try to set the device time via the clock check service, falling back to the time set configuration.
	 *
	 * @param ddh
	 * @param device
	 * @param exception
	 * @param deviceName
	 * @throws IOException
	 */
	private void setDeviceTime(DeviceDataHolder ddh, IDevice device, AtomicReference<Throwable> exception, String deviceName) throws NoConfigurationFoundException, IOException {
		// With a clock check service, the device clock is read directly. A difference of more than
		// 59 seconds from the host clock marks the cell as error (2). For example, a host time of
		// 12:00:00 and a device time of 11:58:30 differ by 90 s, so the cell shows 11:58 in red.
		// Without the service, the time-set configuration is tried instead.
		IClockCheckService clockCheckService = device.getService(IClockCheckService.class);
		try {
			if (clockCheckService != null) {
				long deviceTime = clockCheckService.fetchDeviceTimeSeconds();
				long timeDiff = Math.abs(System.currentTimeMillis() / 1000 - deviceTime);
				if (timeDiff > 59) {
					ddh.m_Cell_DeviceTime = 2;
				}
				SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
				ddh.m_DeviceTime = sdf.format(new Date(deviceTime * 1000));
			} else {
				// A false result means a configuration service, time-set item or offset was not
				// available. The cell then shows '-' without being marked as error.
				boolean success = setTimeFromConfigItem(device, ddh);
				if (!success) {
					ddh.m_DeviceTime = "-";
					String errorMsg = String.format("Devicetime is not supported for device (%s)", deviceName);
					Logger.getLogger(LareReport.class.getName()).log(Level.WARNING, errorMsg, exception.get());
				}
			}
		} catch (IOException | NoConfigurationFoundException ex) {
			// Sets '-' before rethrowing. The caller treats these exceptions as an unavailable
			// device but still needs a displayable time.
			ddh.m_DeviceTime = "-";
			throw ex;
		}
	}

	/**
	 * Derives the device time from the configured offset versus UTC in seconds instead of reading
	 * the clock; each missing link returns false. An offset above 59 is added to m_CurrentDate and
	 * marks the cell as error, so 3600 shows a time one hour after the report time, in red. An
	 * offset of 59 or less, including any negative one, shows m_CurrentDate unflagged.
	 */
	private boolean setTimeFromConfigItem(IDevice device, DeviceDataHolder ddh) throws NoConfigurationFoundException {
		IConfigurationService configurationService = device.getService(IConfigurationService.class);
		if (configurationService == null) {
			return false; //No Config service
		}
		IConfiguration configuration = configurationService.getConfiguration(Collections.singleton(ITimeSetConfiguration.class));
		if (configuration == null) {
			return false; //TimeSet Config not found
		}
		ITimeSetConfiguration timeSetConfiguration = configuration.getConfigurationItem(ITimeSetConfiguration.class);
		if (timeSetConfiguration == null) {
			return false; //TimeSet Config not found
		}
		Element<Long> time = timeSetConfiguration.getTimeDiffVsUTC();
		if (time == null) {
			return false;
		}
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
		if (time.getValue() > 59) {
			ddh.m_DeviceTime = sdf.format(new Date(m_CurrentDate.getTime() + time.getValue() * 1000));
			ddh.m_Cell_DeviceTime = 2;
		} else {
			ddh.m_DeviceTime = sdf.format(m_CurrentDate);
		}
		return true;
	}

	/**
	 * Builds one callable per device, runs them all on a fixed pool of ten threads and waits for
	 * each. Every callable writes only to its own DeviceDataHolder. The tag factory, online value
	 * provider, configuration items and m_LiveValueTimeOutMs are shared and only read.
	 */
	private void setDeviceValues() throws InterruptedException, ExecutionException {
		IDeviceTagFactory devTagFac = Lookup.getDefault().lookup(IDeviceTagFactory.class);
		IOnlineValueProvider valProv = m_Project.getLookup().lookup(IOnlineValueProvider.class);

		List<Callable<Void>> allCallables = new ArrayList<>();
		for (final DeviceDataHolder ddh : m_Devices) {
			Callable<Void> callable = () -> {
				IDevice device = ddh.m_DeviceInformation.getDevice();
				String deviceName = ddh.m_DeviceInformation.getName();

				AtomicBoolean error = new AtomicBoolean(false);
				AtomicReference<Throwable> exception = new AtomicReference<>();
				AtomicReference<String> errMsg = new AtomicReference<>("");

				// isUMG20CM suppresses the rotating field check and selects the not-supported
				// note. isDeviceShowAll is false for the connection-control-only types, which
				// skips transformer reading, live values and the related notes.
				boolean isUMG20CM = ddh.m_DeviceInformation.getType().equals("JanitzaUMG20CM");
				boolean isDeviceShowAll = !isDeviceShowOnlyConnectionControl(ddh.m_DeviceInformation);
				// Starts true, so a device whose time read succeeds is then judged by
				// DeviceHelper.isDeviceAvailable.
				boolean isDeviceAvailable = true;

				try {
					setDeviceTime(ddh, device, exception, deviceName);

					// Reached only if reading the device time did not throw. An IOException or a
					// missing time-set configuration there jumps to the catch below with
					// isDeviceAvailable false.
					isDeviceAvailable = DeviceHelper.isDeviceAvailable(ddh.m_DeviceInformation.getDevice());

					ISystemInfoService systemService = device.getService(ISystemInfoService.class);
					try {
						// System info is read only when the service exists. Null firmware or MAC
						// show '-' with a warning, and empty ones show the localized None text. A
						// missing serial number falls back to the one stored in the device
						// information.
						if (systemService != null) {
							String firmware = systemService.getFirmwareRelease();
							if (firmware == null) {
								ddh.m_FW = "-";
								String msg = String.format("Could not read Firmware (%s)", deviceName);
								Logger.getLogger(LareReport.class.getName()).log(Level.WARNING, msg);
							} else if (firmware.length() > 0) {
								ddh.m_FW = LareDeviceDetailsHelper.getFirmwareShort(firmware);
							} else {
								ddh.m_FW = Bundle.Lare_LareReport_None();
							}

							String macaddress = systemService.getSystemInfoItem(SystemInfoBaseItems.MAC_ADDRESS.getSystemInfoItem());
							if (macaddress == null) {
								ddh.m_MAC = "-";
								String msg = String.format("Could not read MAC-Address (%s)", deviceName);
								Logger.getLogger(LareReport.class.getName()).log(Level.WARNING, msg);
							} else if (macaddress.length() > 0) {
								ddh.m_MAC = macaddress;
							} else {
								ddh.m_MAC = Bundle.Lare_LareReport_None();
							}

							String serialNumber = systemService.getSystemInfoItem(SystemInfoBaseItems.SERIALNUMBER.getSystemInfoItem());
							if (serialNumber != null && serialNumber.length() > 0) {
								ddh.m_SN = serialNumber;
							} else {
								ddh.m_SN = ddh.m_DeviceInformation.getSerialNumber();
							}
						} else {
							ddh.m_FW = "-";
							ddh.m_MAC = "-";
							String msg = String.format("Could not read SystemInfo (%s)", deviceName);
							errMsg.set(msg);
							Logger.getLogger(LareReport.class.getName()).log(Level.WARNING, msg);
						}
					} finally {
						// Closes the system info service in every case, including when a read
						// throws; a null service is skipped.
						Optional.ofNullable(systemService).ifPresent(IService::closeService);
					}
				} catch (IOException | NoConfigurationFoundException ex) {
					// An IOException or missing configuration from the time or system info reads
					// marks the device unavailable. Transformer settings and live values are then
					// not requested, and all connection checks stay at status 0.
					isDeviceAvailable = false;
					ddh.m_FW = "-";
					ddh.m_MAC = "-";
					String msg = String.format("Could not read SystemInfo (%s)", deviceName);
					errMsg.set(msg);
					Logger.getLogger(LareReport.class.getName()).log(Level.WARNING, msg, ex);
				}

				// For connection-control-only types, any time read above is replaced by '-' and
				// the not-supported note is set.
				if (!isDeviceShowAll) {

					ddh.m_DeviceTime = "-";
					String errorMsg = String.format("Devicetime is not supported for device (%s)", deviceName);
					Logger.getLogger(LareReport.class.getName()).log(Level.WARNING, errorMsg, exception.get());

					ddh.m_Comments = Bundle.Lare_LareReport_NoteNotSupported();
					ddh.m_DeviceType = ddh.m_DeviceInformation.getType();
					ddh.m_DeviceName = ddh.m_DeviceInformation.getName();
					ddh.m_DeviceDescription = ddh.m_DeviceInformation.getDescription();
					setConnectionInfos(ddh);
				} else {
					try {
						// Transformer settings are requested only from available devices.
						// LareTransformerSettingsHelper fills the CT primary and secondary fields
						// for L1 to L3 and the VT fields of ddh. Fields it does not fill stay
						// null, which the grade and format methods treat as missing.
						if (isDeviceAvailable) {
							ITransformerService transformerService = device.getService(ITransformerService.class);
							if (transformerService != null) {
								LareTransformerSettingsHelper lareTransformerSettingsHelper = new LareTransformerSettingsHelper(ddh, transformerService);
								lareTransformerSettingsHelper.setCurrentPrimary();
								lareTransformerSettingsHelper.setCurrentSecondary();
								lareTransformerSettingsHelper.setVoltagePrimary();
								lareTransformerSettingsHelper.setVoltageSecondary();
							} else {
								String msg = String.format("Could not load configutaionItem ITransformer from configuration service (%s)", deviceName);
								Logger.getLogger(LareReport.class.getName()).log(Level.WARNING, msg, exception.get());
							}
						}
					} catch (NoConfigurationFoundException | IOException | NullPointerException ex) {
						// A NullPointerException from the transformer reads is handled like a
						// failed read: the device becomes unavailable and its live values are
						// skipped.
						isDeviceAvailable = false;
						final String msg = String.format("Could not read ConfigurationInfo (%s): %s", deviceName, ex.getMessage());
						Logger.getLogger(LareReport.class.getName()).log(Level.WARNING, msg, ex);
					}
				}
				//------------Check values returned by the device---------------------------------------
				if (isDeviceShowAll && isDeviceAvailable) {
					// Live values are read only for fully checked devices that have answered so
					// far.
					devTagFac.getInstance(ddh.m_DeviceInformation.getDevice());
					LareConnectionControlHelper.setSupportedValues(ddh);

					// Each supported value is registered with the online value provider. Rejected
					// values are logged and left out, so waitFor and the category loop only see
					// accepted values.
					List<IValue> allTypes = ddh.m_SupportedValues;
					final List<IAutoOnlineValue> allOnlineValues = new ArrayList<>(allTypes.size());
					for (IValue deviceValueType : allTypes) {
						try {
							allOnlineValues.add(valProv.getValue(deviceValueType));
						} catch (AutoOnlineValueException ex) {
							final String msg = String.format("Value (%s) was not accepted by the service for %s.", deviceValueType, deviceName);
							Logger.getLogger(LareReport.class.getName()).log(Level.WARNING, msg, ex);
						}
					}

					// Blocks this device's task until the values arrive or the configured timeout
					// passes. With ten threads, at most ten devices wait at the same time.
					valProv.waitFor(allOnlineValues, m_LiveValueTimeOutMs, 60_000);

					Predicate<ITag> predicUEffective = CategoryType.U_EFFECTIVE.getCategoryType();
					Predicate<ITag> predicIEffective = CategoryType.I_EFFECTIVE.getCategoryType();
					Predicate<ITag> predicCosPhiAuto = CategoryType.COS_PHI_AUTO.getCategoryType();
					Predicate<ITag> predicRotatingField = CategoryType.ROTATINGFIELD.getCategoryType();
					Predicate<ITag> predicPower = CategoryType.ACTIVE_POWER.getCategoryType();
					// A value can match several categories, and each matching setter of
					// LareConnectionControlHelper runs with the value's amount. The raw Predicate
					// cast lets the ITag predicates be tested against an IValue.
					allOnlineValues.forEach(aov -> {
						double amount = aov.getValue();
						IValue value = aov.getValueType();
						LareConnectionControlHelper lareConnectionControlHelper = new LareConnectionControlHelper(ddh, value, amount);
						if (((Predicate) predicUEffective).test(value)) {
							lareConnectionControlHelper.setVoltage();
						}
						if (((Predicate) predicIEffective).test(value)) {
							lareConnectionControlHelper.setCurrent();
						}
						if (((Predicate) predicCosPhiAuto).test(value)) {
							lareConnectionControlHelper.setCosPhi();
						}
						if (((Predicate) predicPower).test(value)) {
							lareConnectionControlHelper.setPower();
						}
						if (!isUMG20CM && ((Predicate) predicRotatingField).test(value)) {
							lareConnectionControlHelper.setRotatingField();
						}
					});

					//------------Check and combine transformer settings with connection control---------
					ddh.m_Cell_CtPrimL1 = getStatusForCtTransPrimary(ddh.m_CtPrimL1);
					// Transformer grades: primaries use the default-value check when enabled,
					// while secondaries and VT settings only flag exactly 0. A null setting grades
					// 0.
					ddh.m_Cell_CtPrimL2 = getStatusForCtTransPrimary(ddh.m_CtPrimL2);
					ddh.m_Cell_CtPrimL3 = getStatusForCtTransPrimary(ddh.m_CtPrimL3);

					ddh.m_Cell_CtSecL1 = getStatusForCtTrans(ddh.m_CtSecL1);
					ddh.m_Cell_CtSecL2 = getStatusForCtTrans(ddh.m_CtSecL2);
					ddh.m_Cell_CtSecL3 = getStatusForCtTrans(ddh.m_CtSecL3);

					ddh.m_Cell_VtPrim = getStatusForVtTrans(ddh.m_VtPrim);
					ddh.m_Cell_VtSec = getStatusForVtTrans(ddh.m_VtSec);

					// Only the first matching note is kept, in this order: UMG20CM unsupported,
					// unequal VT primary and secondary, any missing or NaN setting, then CT L1
					// primary equal to secondary. For example, VT 400/400 with all eight settings
					// filled and CT 100/5 leaves the comment empty.
					ddh.m_Comments = "";
					if (isUMG20CM) {
						ddh.m_Comments = Bundle.Lare_LareReport_NoteNotSupported();
					} else if (ddh.m_VtPrim != null && ddh.m_VtSec != null && !ddh.m_VtPrim.getValue().equals(ddh.m_VtSec.getValue())) {
						ddh.m_Comments = Bundle.Lare_LareReport_NoteVtPrimNotEqualVtSec();
					} else if (isNotAllTransformerFilled(ddh)) {
						ddh.m_Comments = Bundle.Lare_LareReport_NoteNoEntryInField();
					} else if (ddh.m_CtPrimL1 != null && ddh.m_CtSecL1 != null && ddh.m_CtPrimL1.getValue().equals(ddh.m_CtSecL1.getValue())) {
						ddh.m_Comments = Bundle.Lare_LareReport_NoteCtPrimEqualCtSec();
					}
				}
				// Grades run for every device, including unavailable and connection-control-only
				// ones; holders that were never filled keep m_IValue null and grade 0. Phase
				// problems then chain. A voltage error on L1 turns the L1-L2 and L3-L1 line
				// voltage errors into warnings, and any earlier problem in a phase downgrades that
				// phase's current, cos phi and power errors.
				ddh.m_ULN1.m_CellState = getStatusForULN(ddh.m_ULN1, ddh.m_VtPrim);
				boolean errorL1 = ddh.m_ULN1.m_CellState > 0;
				ddh.m_ULN2.m_CellState = getStatusForULN(ddh.m_ULN2, ddh.m_VtPrim);
				boolean errorL2 = ddh.m_ULN2.m_CellState > 0;
				ddh.m_ULN3.m_CellState = getStatusForULN(ddh.m_ULN3, ddh.m_VtPrim);
				boolean errorL3 = ddh.m_ULN3.m_CellState > 0;

				// Each line-to-line voltage depends on both phases it joins; for example, L2-L3
				// uses errorL2 || errorL3.
				ddh.m_ULL12.m_CellState = getStatusForULL(ddh.m_ULL12, ddh.m_VtPrim, errorL1 || errorL2);
				ddh.m_ULL23.m_CellState = getStatusForULL(ddh.m_ULL23, ddh.m_VtPrim, errorL2 || errorL3);
				ddh.m_ULL31.m_CellState = getStatusForULL(ddh.m_ULL31, ddh.m_VtPrim, errorL3 || errorL1);

				// From here each phase flag also collects its own results. A current error on L2,
				// for example, turns the L2 cos phi and power errors into warnings.
				ddh.m_ILN1.m_CellState = getStatusForILN(ddh.m_ILN1, ddh.m_CtPrimL1, errorL1);
				errorL1 = errorL1 || ddh.m_ILN1.m_CellState > 0;
				ddh.m_ILN2.m_CellState = getStatusForILN(ddh.m_ILN2, ddh.m_CtPrimL2, errorL2);
				errorL2 = errorL2 || ddh.m_ILN2.m_CellState > 0;
				ddh.m_ILN3.m_CellState = getStatusForILN(ddh.m_ILN3, ddh.m_CtPrimL3, errorL3);
				errorL3 = errorL3 || ddh.m_ILN3.m_CellState > 0;

				ddh.m_PF1.m_CellState = getStatusForCosPhi(ddh.m_PF1, errorL1);
				errorL1 = errorL1 || ddh.m_PF1.m_CellState > 0;
				ddh.m_PF2.m_CellState = getStatusForCosPhi(ddh.m_PF2, errorL2);
				errorL2 = errorL2 || ddh.m_PF2.m_CellState > 0;
				ddh.m_PF3.m_CellState = getStatusForCosPhi(ddh.m_PF3, errorL3);
				errorL3 = errorL3 || ddh.m_PF3.m_CellState > 0;

				ddh.m_P1.m_CellState = getStatusForPower(ddh.m_P1, ddh.m_CtPrimL1, ddh.m_ULN1, errorL1);
				errorL1 = errorL1 || ddh.m_P1.m_CellState > 0;
				ddh.m_P2.m_CellState = getStatusForPower(ddh.m_P2, ddh.m_CtPrimL2, ddh.m_ULN2, errorL2);
				errorL2 = errorL2 || ddh.m_P2.m_CellState > 0;
				ddh.m_P3.m_CellState = getStatusForPower(ddh.m_P3, ddh.m_CtPrimL3, ddh.m_ULN3, errorL3);
				errorL3 = errorL3 || ddh.m_P3.m_CellState > 0;

				// The rotating field grades as a warning instead of an error if any phase check
				// above ended with status 1 or 2.
				ddh.m_DF.m_CellState = getStatusForRotatingField(ddh.m_DF, errorL1 || errorL2 || errorL3);

				ddh.m_DeviceType = ddh.m_DeviceInformation.getDisplayName();
				ddh.m_DeviceName = ddh.m_DeviceInformation.getName();
				ddh.m_DeviceDescription = ddh.m_DeviceInformation.getDescription();
				setConnectionInfos(ddh);

				// m_Errors counts error categories, not cells, so it ranges from 0 to 3: device
				// (time or connection state), transformer settings and connection control.
				// DeviceComparatorByErrors sorts on this count.
				ddh.m_ErrorsDevice = ddh.m_Cell_DeviceTime > 0 || ddh.m_Cell_StatusConn > 0;
				if (ddh.m_ErrorsDevice) {
					++ddh.m_Errors;
				}

				ddh.m_ErrorsTransformation = isTransformerError(ddh);
				if (ddh.m_ErrorsTransformation) {
					++ddh.m_Errors;
				}

				// Any status above 0 on a phase or the rotating field marks the connection
				// category, including warnings.
				ddh.m_ErrorsConnection = ddh.m_DF.m_CellState > 0 || errorL1 || errorL2 || errorL3;
				if (ddh.m_ErrorsConnection) {
					++ddh.m_Errors;
				}

				return null; // no result
			};
			allCallables.add(callable);
		}

		// Ten core and ten maximum threads with an unbounded queue, so devices beyond ten wait in
		// the queue. afterExecute hands each finished task to ExecutorTools.afterExecute.
		ThreadPoolExecutor pool = new ThreadPoolExecutor(10, 10, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory("LaunchReport-setDeviceValues")) {
			@Override
			protected void afterExecute(Runnable r, Throwable t) {
				ExecutorTools.afterExecute(r, t);
			}
		};
		List<Future<Void>> futures;
		try {
			// invokeAll returns only after every task has finished, normally or by exception. An
			// interrupt while waiting stops the running tasks and is passed on.
			futures = pool.invokeAll(allCallables);
		} catch (InterruptedException ex) {
			pool.shutdownNow();
			throw ex;
		}
		try {
			for (Future<Void> future : futures) {
				// get rethrows the first task failure that was not caught inside the task as
				// ExecutionException, which stops the pool and ends the report run.
				future.get();
			}
			// All tasks are done at this point. shutdown and the 20 s wait only release the
			// threads, with shutdownNow as a last resort.
			pool.shutdown();
			if (!pool.awaitTermination(20_000, TimeUnit.MILLISECONDS)) {
				pool.shutdownNow();
			}
		} catch (InterruptedException ex) {
			// An interrupt is logged and the thread's interrupt flag restored, but the method
			// returns normally. execute then goes on to build the report with whatever values were
			// filled.
			pool.shutdownNow();
			Logger.getLogger(LareReport.class.getName()).log(Level.WARNING, "Error in setDeviceValues()", ex);
			Thread.currentThread().interrupt();
		} catch (ExecutionException ex) {
			// Stops the pool before passing the task failure on, so no worker threads outlive a
			// failed run.
			pool.shutdownNow();
			throw ex;
		}
	}

	/**
	 * Types treated as connection-control-only: their transformer settings and live values are not
	 * read in setDeviceValues.
	 */
	private boolean isDeviceShowOnlyConnectionControl(DeviceInformation di) {
		return di.getType().equals("JanitzaUMG20CM")
			|| di.getType().equals("JanitzaPRODATA2")
			|| di.getType().equals("JanitzaPRODATA");
	}

	/**
	 * Types that get no row in the transformer and connection control blocks. Besides the
	 * connection-control-only types, this list holds one further type that is still fully read in
	 * setDeviceValues.
	 */
	private boolean hideTransformerSettingsRow(DeviceInformation di) {
		return di.getType().equals("JanitzaUMG20CM")
			|| di.getType().equals("JanitzaPRODATA2")
			|| di.getType().equals("JanitzaPRODATA")
			|| di.getType().equals("Janitza800-DI14");
	}

	/**
	 * Secondary CT grade: 2 when the setting is exactly 0, and 0 otherwise or when no setting was
	 * read.
	 */
	private int getStatusForCtTrans(ITransformerService.IValueTypeDouble sv) {
		if (sv == null) {
			return 0;
		}
		return sv.getValue() == 0d ? 2 : 0;
	}

	/**
	 * Primary CT grade. With the default-value check enabled, any primary below the configured
	 * value is an error: with a limit of 5, a primary of 1 gives 2 and a primary of 5 gives 0.
	 * Otherwise only exactly 0 is an error. NaN fails both comparisons and grades 0.
	 */
	private int getStatusForCtTransPrimary(ISingleValue sv) {
		if (sv == null) {
			return 0;
		}
		if (m_General.getCheckDefaultValue().getValue()) {
			return sv.getValue() < m_General.getCheckDefaultValue_Value().getValue() ? 2 : 0;
		} else {
			return sv.getValue() == 0d ? 2 : 0;
		}
	}

	/**
	 * Same rule as the ISingleValue overload, applied to a setting from the transformer service.
	 * setDeviceValues calls this overload, since the holder fields have this type.
	 */
	private int getStatusForCtTransPrimary(ITransformerService.IValueTypeDouble sv) {
		if (sv == null) {
			return 0;
		}
		if (m_General.getCheckDefaultValue().getValue()) {
			return sv.getValue() < m_General.getCheckDefaultValue_Value().getValue() ? 2 : 0;
		} else {
			return sv.getValue() == 0d ? 2 : 0;
		}
	}

	/**
	 * VT grade, with the same zero-only rule as the secondary CT grade.
	 */
	private int getStatusForVtTrans(ITransformerService.IValueTypeDouble sv) {
		if (sv == null) {
			return 0;
		}
		return sv.getValue() == 0d ? 2 : 0;
	}

	/**
	 * True when any of the eight transformer cells was graded above 0; this counts as one error in
	 * m_Errors.
	 */
	private boolean isTransformerError(DeviceDataHolder ddh) {
		return ddh.m_Cell_CtPrimL1 > 0
			|| ddh.m_Cell_CtSecL1 > 0
			|| ddh.m_Cell_CtPrimL2 > 0
			|| ddh.m_Cell_CtSecL2 > 0
			|| ddh.m_Cell_CtPrimL3 > 0
			|| ddh.m_Cell_CtSecL3 > 0
			|| ddh.m_Cell_VtPrim > 0
			|| ddh.m_Cell_VtSec > 0;
	}

	/**
	 * True if any of the eight settings is missing or NaN. The null test comes first in each pair,
	 * so getValue is never called on a null setting.
	 */
	private boolean isNotAllTransformerFilled(DeviceDataHolder ddh) {
		return ddh.m_CtPrimL1 == null || Double.isNaN(ddh.m_CtPrimL1.getValue())
			|| ddh.m_CtSecL1 == null || Double.isNaN(ddh.m_CtSecL1.getValue())
			|| ddh.m_CtPrimL2 == null || Double.isNaN(ddh.m_CtPrimL2.getValue())
			|| ddh.m_CtSecL2 == null || Double.isNaN(ddh.m_CtSecL2.getValue())
			|| ddh.m_CtPrimL3 == null || Double.isNaN(ddh.m_CtPrimL3.getValue())
			|| ddh.m_CtSecL3 == null || Double.isNaN(ddh.m_CtSecL3.getValue())
			|| ddh.m_VtPrim == null || Double.isNaN(ddh.m_VtPrim.getValue())
			|| ddh.m_VtSec == null || Double.isNaN(ddh.m_VtSec.getValue());
	}

	/**
	 * Converts the legacy value type of sv to an IValue through the bridge and tags it with the
	 * device's tag, giving the value description that getFormatContext expects.
	 */
	private IValue getIValueForISingleValue(ISingleValue sv, IDevice device) {
		ValueType vt = sv.getValueType();
		IValue ivalue = Lookup.getDefault().lookup(IBridgeValueTypeToIValue.class).importByValueType(vt);
		IDeviceTag deviceTag = Lookup.getDefault().lookup(IDeviceTagFactory.class).getInstance(device);
		return ((IValueBuilder) Lookup.getDefault().lookup(IValueBuilderFactory.class).of(ivalue).tagged(deviceTag)).build();
	}

	/**
	 * Line-to-neutral voltage grade; a missing VT primary or measurement gives 0. Automatic mode
	 * divides the VT primary by the square root of 3 and takes 90 %: 400 gives 400 / 1.732 * 0.9 =
	 * 207.8, so a measured 200 is an error. The other modes compare with the LN threshold using <=
	 * or <. It never returns 1, since voltage is the first check of each phase.
	 */
	private int getStatusForULN(ValueDataHolder vdh, ITransformerService.IValueTypeDouble transformerSingleValue) {
		int result = 0;
		double compatativeValue = 0d;
		int comp = m_Connection.getComparisonVoltageLN().getValue();

		if (transformerSingleValue == null || Double.isNaN(transformerSingleValue.getValue()) || vdh.m_IValue == null || Double.isNaN(vdh.m_Value)) {
			result = 0;
		} else if (m_Connection.isComboboxAutomatic(comp)) {
			compatativeValue = transformerSingleValue.getValue() / Math.sqrt(3.) * 0.9;
			if (vdh.m_Value < compatativeValue) {
				result = 2;
			}
		} else if (m_Connection.isComboboxLessEqual(comp)) {
			compatativeValue = m_Connection.getThresholdVoltageLN().getValue();
			if (vdh.m_Value <= compatativeValue) {
				result = 2;
			}
		} else if (m_Connection.isComboboxLessThan(comp)) {
			compatativeValue = m_Connection.getThresholdVoltageLN().getValue();
			if (vdh.m_Value < compatativeValue) {
				result = 2;
			}
		}
		return result;
	}

	/**
	 * Checks the line-to-line voltage against the transformer setting or the configured threshold.
	 * An error caused by a dependent error is downgraded to a warning.
	 */
	private int getStatusForULL(ValueDataHolder vdh, ITransformerService.IValueTypeDouble transformerSingleValue, boolean dependentError) {
		// Automatic mode takes 90 % of the VT primary directly: 400 gives 360, so a measured 350
		// is an error, or a warning when a joined phase already has a problem. A missing VT
		// primary or measurement gives 0 even in the threshold modes.
		int result = 0;
		double compatativeValue = m_Connection.getThresholdVoltageLL().getValue();
		int comp = m_Connection.getComparisonVoltageLL().getValue();

		if (vdh.m_IValue == null || Double.isNaN(vdh.m_Value) || transformerSingleValue == null || Double.isNaN(transformerSingleValue.getValue())) {
			result = 0;
		} else if (m_Connection.isComboboxAutomatic(comp)) {
			if (vdh.m_Value < transformerSingleValue.getValue() * 0.9) {
				result = 2;
			}
		} else if (m_Connection.isComboboxLessEqual(comp)) {
			if (vdh.m_Value <= compatativeValue) {
				result = 2;
			}
		} else if (m_Connection.isComboboxLessThan(comp)) {
			if (vdh.m_Value < compatativeValue) {
				result = 2;
			}
		}
		return result == 2 && dependentError ? 1 : result;
	}

	/**
	 * Current grade; no measurement gives 0. A measurement with a missing or NaN CT primary is an
	 * error in every mode. Automatic mode takes 1 % of the CT primary: 200 A gives 2 A, so a
	 * measured 1.5 A is an error, or a warning when the same phase already has a problem.
	 */
	private int getStatusForILN(ValueDataHolder vdh, ISingleValue transformerSingleValue, boolean dependentError) {
		int result = 0;
		double compatativeValue = m_Connection.getThresholdCurrent().getValue();
		int comp = m_Connection.getComparisonCurrent().getValue();

		if (vdh.m_IValue == null || Double.isNaN(vdh.m_Value)) {
			result = 0;
		} else if (transformerSingleValue == null || Double.isNaN(transformerSingleValue.getValue())) {
			result = 2;
		} else if (m_Connection.isComboboxAutomatic(comp)) {
			if (vdh.m_Value < transformerSingleValue.getValue() * 0.01) {
				result = 2;
			}
		} else if (m_Connection.isComboboxLessEqual(comp)) {
			if (vdh.m_Value <= compatativeValue) {
				result = 2;
			}
		} else if (m_Connection.isComboboxLessThan(comp)) {
			if (vdh.m_Value < compatativeValue) {
				result = 2;
			}
		}
		return result == 2 && dependentError ? 1 : result;
	}

	/**
	 * Same rule as the ISingleValue overload, for a CT primary from the transformer service.
	 * setDeviceValues calls this overload.
	 */
	private int getStatusForILN(ValueDataHolder vdh, ITransformerService.IValueTypeDouble transformerSingleValue, boolean dependentError) {
		int result = 0;
		double compatativeValue = m_Connection.getThresholdCurrent().getValue();
		int comp = m_Connection.getComparisonCurrent().getValue();

		if (vdh.m_IValue == null || Double.isNaN(vdh.m_Value)) {
			result = 0;
		} else if (transformerSingleValue == null || Double.isNaN(transformerSingleValue.getValue())) {
			result = 2;
		} else if (m_Connection.isComboboxAutomatic(comp)) {
			if (vdh.m_Value < transformerSingleValue.getValue() * 0.01) {
				result = 2;
			}
		} else if (m_Connection.isComboboxLessEqual(comp)) {
			if (vdh.m_Value <= compatativeValue) {
				result = 2;
			}
		} else if (m_Connection.isComboboxLessThan(comp)) {
			if (vdh.m_Value < compatativeValue) {
				result = 2;
			}
		}
		return result == 2 && dependentError ? 1 : result;
	}

	/**
	 * Grades the magnitude of cos phi, so the sign that separates inductive from capacitive is
	 * ignored. Automatic mode flags values below 0.5, so -0.4 has magnitude 0.4 and is an error.
	 * The threshold modes compare the magnitude with the configured value.
	 */
	private int getStatusForCosPhi(ValueDataHolder vdh, boolean dependentError) {
		int result = 0;
		double compatativeValue = m_Connection.getThresholdCosPhi().getValue();
		int comp = m_Connection.getComparisonCosPhi().getValue();
		double value = Math.abs(vdh.m_Value);

		if (vdh.m_IValue == null || Double.isNaN(vdh.m_Value)) {
			result = 0;
		} else if (m_Connection.isComboboxAutomatic(comp)) {
			if (value < 0.5) {
				result = 2;
			}
		} else if (m_Connection.isComboboxLessEqual(comp)) {
			if (value <= compatativeValue) {
				result = 2;
			}
		} else if (m_Connection.isComboboxLessThan(comp)) {
			if (value < compatativeValue) {
				result = 2;
			}
		}
		return result == 2 && dependentError ? 1 : result;
	}

	/**
	 * Active power grade on the magnitude; a missing measurement, LN voltage or CT primary gives
	 * 0. Automatic mode expects at least 1 % of the CT primary times the measured LN voltage. With
	 * CT 100 A and 230 V the limit is 230, so |P| = 200 is an error.
	 */
	private int getStatusForPower(ValueDataHolder vdh, ISingleValue transformerSingleValue, ValueDataHolder uln, boolean dependentError) {
		int result = 0;
		double compatativeValue = m_Connection.getThresholdPower().getValue();
		int comp = m_Connection.getComparisonPower().getValue();
		double value = Math.abs(vdh.m_Value);

		if (vdh.m_IValue == null || Double.isNaN(vdh.m_Value) || uln == null || Double.isNaN(uln.m_Value)) {
			result = 0;
		} else if (transformerSingleValue == null || Double.isNaN(transformerSingleValue.getValue())) {
			result = 0;
		} else if (m_Connection.isComboboxAutomatic(comp)) {
			if (value < transformerSingleValue.getValue() * 0.01 * uln.m_Value) {
				result = 2;
			}
		} else if (m_Connection.isComboboxLessEqual(comp)) {
			if (value <= compatativeValue) {
				result = 2;
			}
		} else if (m_Connection.isComboboxLessThan(comp)) {
			if (value < compatativeValue) {
				result = 2;
			}
		}
		return result == 2 && dependentError ? 1 : result;
	}

	/**
	 * Same rule for a CT primary from the transformer service; this is the overload
	 * setDeviceValues calls.
	 */
	private int getStatusForPower(ValueDataHolder vdh, ITransformerService.IValueTypeDouble transformerSingleValue, ValueDataHolder uln, boolean dependentError) {
		int result = 0;
		double compatativeValue = m_Connection.getThresholdPower().getValue();
		int comp = m_Connection.getComparisonPower().getValue();
		double value = Math.abs(vdh.m_Value);

		if (vdh.m_IValue == null || Double.isNaN(vdh.m_Value) || uln == null || Double.isNaN(uln.m_Value)) {
			result = 0;
		} else if (transformerSingleValue == null || Double.isNaN(transformerSingleValue.getValue())) {
			result = 0;
		} else if (m_Connection.isComboboxAutomatic(comp)) {
			if (value < transformerSingleValue.getValue() * 0.01 * uln.m_Value) {
				result = 2;
			}
		} else if (m_Connection.isComboboxLessEqual(comp)) {
			if (value <= compatativeValue) {
				result = 2;
			}
		} else if (m_Connection.isComboboxLessThan(comp)) {
			if (value < compatativeValue) {
				result = 2;
			}
		}
		return result == 2 && dependentError ? 1 : result;
	}

	/**
	 * Left mode expects a negative value and right mode a positive one, so 0 is an error in both;
	 * any other mode never flags. For example, right configured with -1 measured gives 2, or 1
	 * when a phase check already had a problem.
	 */
	private int getStatusForRotatingField(ValueDataHolder vdh, boolean dependentError) {
		int result = 0;
		int comp = m_Connection.getComparisonRotationField().getValue();

		if (vdh.m_IValue == null || Double.isNaN(vdh.m_Value)) {
			result = 0;
		} else if (m_Connection.isComboboxLeft(comp) && vdh.m_Value >= 0.) {
			result = 2;
		} else if (m_Connection.isComboboxRight(comp) && vdh.m_Value <= 0.) {
			result = 2;
		}

		return result == 2 && dependentError ? 1 : result;
	}

	/**
	 * Reads the connection type, host and Modbus address from the connection config items, showing
	 * the None text for empty strings. Connected and Disconnected both count as OK. Any other
	 * state marks the status cell as error, with the in-work text while a connection test runs.
	 */
	private void setConnectionInfos(DeviceDataHolder ddh) {
		IDevice device = ddh.m_DeviceInformation.getDevice();
		IConnectionType connType = device.getConnectionType();
		String sConnType = connType.getConfigItem(ConnectionConfigItem.ConnectionType);
		ddh.m_Connection = sConnType;
		String ipAddress = connType.getConfigItem(ConnectionConfigItem.HostName);
		if (ipAddress.length() > 0) {
			ddh.m_IpAddress = ipAddress;
		} else {
			ddh.m_IpAddress = Bundle.Lare_LareReport_None();
		}
		String mbid = connType.getConfigItem(ConnectionConfigItem.ModbusSlaveAddr);
		if (mbid.length() > 0) {
			ddh.m_MbId = mbid;
		} else {
			ddh.m_MbId = Bundle.Lare_LareReport_None();
		}

		IConnectionStateService connectionStateService = device.getService(IConnectionStateService.class);
		ConnectionState connectionState = connectionStateService.getConnectionState();
		if (connectionState == ConnectionState.Connected || connectionState == ConnectionState.Disconnected) {
			ddh.m_StatusConn = Bundle.Lare_LareReport_StatusConnectionOk();
		} else {
			ddh.m_Cell_StatusConn = 2;
			if (connectionState == ConnectionState.ConnectionTest) {
				ddh.m_StatusConn = Bundle.Lare_LareReport_StatusConnectionInWork();
			} else {
				ddh.m_StatusConn = Bundle.Lare_LareReport_StatusConnectionNotOk();
			}
		}
	}

	// color: 1 = warning, 2 = error, anything else keeps the template style
	private void setCell(int row, int col, int color, String content) {
		// Styles change only for 1 and 2, so 0 keeps the template row's style, including its
		// stripe. Warnings get a light red fill (227,139,139) with bold black text, and errors a
		// dark red fill (180,0,0) with bold white text. The content is written as a string.
		Cell cell = m_Cells.get(row, col);
		if (color == 1) {
			Style style = cell.getStyle();
			style.setForegroundColor(Color.fromArgb(227, 139, 139));
			style.setPattern(1);
			style.getFont().setBold(true);
			style.getFont().setColor(Color.fromArgb(0, 0, 0));
			cell.setStyle(style, true);
		} else if (color == 2) {
			Style style = cell.getStyle();
			style.setForegroundColor(Color.fromArgb(180, 0, 0));
			style.setPattern(1);
			style.getFont().setBold(true);
			style.getFont().setColor(Color.fromArgb(255, 255, 255));
			cell.setStyle(style, true);
		}
		cell.setValue(content);
	}

	/**
	 * Fills the kept header rows by fixed A1 addresses. The values go to columns H, Z and BD of
	 * rows 5 to 10, beside the labels that translateTemplate wrote to columns A, S and AW.
	 */
	private void showMain() throws IOException, Exception {
		if (m_General.getShowLogo().getValue() && m_General.getLogo().getValue().length() != 0) {
			// The logo is a base64 string placed at the top-left cell, 210 by 60 in size, and is
			// added only when enabled and non-empty.
			addBase64DataImageToWorksheet(m_Worksheet, 0, 0, m_General.getLogo().getValue(), 210, 60);
		}

		m_Cells.get("S1").setValue(m_General.getHeadline().getValue());

		m_Cells.get("H5").setValue(m_Information.getCustomerCompany().getValue());
		m_Cells.get("H6").setValue(m_Information.getCustomerZipCity().getValue());
		m_Cells.get("H7").setValue(m_Information.getCustomerStreet().getValue());
		m_Cells.get("H8").setValue(m_Information.getCustomerContact().getValue());
		m_Cells.get("H9").setValue(m_Information.getCustomerEmail().getValue());
		m_Cells.get("H10").setValue(m_Information.getCustomerPhone().getValue());

		SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault());
		// Uses m_CurrentDate, so the header time matches the reference time used for devices whose
		// clock comes from the time-set configuration.
		m_Cells.get("Z5").setValue(sdf.format(m_CurrentDate) + " Uhr");
		m_Cells.get("Z6").setValue(m_Information.getTestLocation().getValue());
		m_Cells.get("Z7").setValue(m_Information.getTestName().getValue());
		m_Cells.get("Z8").setValue(m_Information.getTestCompany().getValue());
		m_Cells.get("Z9").setValue(m_Information.getTestEmail().getValue());
		m_Cells.get("Z10").setValue(m_Information.getTestPhone().getValue());

		m_Cells.get("BD5").setValue(m_Devices.size());
		m_Cells.get("BD6").setValue(m_ApplicationInfoRequestor.getName() + " " + m_ApplicationInfoRequestor.getVersion());
		m_Cells.get("BD7").setValue(m_LicenseInfo.getEdition());
		m_Cells.get("BD8").setValue(m_LicenseInfo.getLicensID());
		m_Cells.get("BD9").setValue(m_LicenseInfo.getValidUntil());

		// valueOf throws IllegalArgumentException when the database type string names no
		// EDatabaseInstance constant, which ends the report run.
		m_Cells.get("BD10").setValue(EDatabaseInstance.valueOf(m_DatabaseInfoRequestor.getDatabaseType()).getDisplayName());
	}

	/**
	 * Compares the device-type branding with a fixed literal. translateTemplate uses the result to
	 * decide whether the license labels in AW7 to AW9 are shown.
	 */
	boolean isGridVis(){
		return "gridvis".equals(DeviceTypeUtils.getBranding());
	}
	
	/**
	 * Counts devices per short type and writes each type and count as a helper row in columns AK
	 * (36) and AL (37), starting at m_RowId. It then builds the chart from those cells and hides
	 * the rows. Points follow HashMap iteration order, not device order.
	 */
	void showMainChart() throws Exception {
		HashMap<String, Integer> map = new HashMap<>();

		for (DeviceDataHolder device : m_Devices) {
			String type = device.m_DeviceTypeShort;
			if (map.containsKey(type)) {
				int value = map.get(type);
				map.put(type, value + 1);
			} else {
				map.put(type, 1);
			}
		}

		int startId = m_RowId;
		for (Map.Entry<String, Integer> entry : map.entrySet()) {
			m_Cells.get(m_RowId, 36).setValue(entry.getKey());
			m_Cells.get(m_RowId, 37).setValue(entry.getValue());
			++m_RowId;
		}

		// ChartCollection.add takes the type, then the upper-left and lower-right row and column.
		// The chart covers rows 4 to 10 and columns 36 to 48 of the header, below the device
		// distribution label at AK4.
		int chartIndex = m_Worksheet.getCharts().add(45, 4, 36, 10, 48);
		Chart chart = m_Worksheet.getCharts().get(chartIndex);
		chart.setPlotEmptyCellsType(2);
		chart.setPlotVisibleCells(false);
		chart.setElevation(30);
		chart.setRotationAngle(0);
		chart.setShowLegend(false);
		chart.getChartArea().getArea().setForegroundColor(Color.fromArgb(217, 217, 217));
		chart.getChartArea().getBorder().setColor(Color.getWhite());

		SeriesCollection series = chart.getNSeries();
		// Cell references are 1-based while m_RowId is 0-based, hence the +1. With startId 60 and
		// three types, the values are AL61:AL63 and the categories AK61:AK63.
		series.add("AL" + (startId + 1) + ":AL" + (startId + map.size()), true);

		// Colors are set by index for the first eight points, each a lighter grey than the one
		// before.
		series.get(0).getPoints().get(0).getArea().setForegroundColor(Color.fromArgb(95, 95, 95));
		series.get(0).getPoints().get(1).getArea().setForegroundColor(Color.fromArgb(110, 110, 110));
		series.get(0).getPoints().get(2).getArea().setForegroundColor(Color.fromArgb(125, 125, 125));
		series.get(0).getPoints().get(3).getArea().setForegroundColor(Color.fromArgb(140, 140, 140));
		series.get(0).getPoints().get(4).getArea().setForegroundColor(Color.fromArgb(155, 155, 155));
		series.get(0).getPoints().get(5).getArea().setForegroundColor(Color.fromArgb(180, 180, 180));
		series.get(0).getPoints().get(6).getArea().setForegroundColor(Color.fromArgb(195, 195, 195));
		series.get(0).getPoints().get(7).getArea().setForegroundColor(Color.fromArgb(210, 210, 210));

		series.setCategoryData("AK" + (startId + 1) + ":AK" + (startId + map.size()));

		DataLabels dataLabels = chart.getNSeries().get(0).getDataLabels();
		dataLabels.getFont().setSize(8);
		dataLabels.setShowCategoryName(true);
		dataLabels.setShowValue(true);
		dataLabels.setPosition(3);
		dataLabels.setSeparatorType(5);

		chart.getNSeries().get(0).setHasLeaderLines(true);

		chart.calculate();

		// Hides the helper rows so only the chart shows their data. Hidden rows still feed the
		// chart because plotting of visible cells only was switched off above.
		m_Cells.hideRows(startId, map.size());
	}

	/**
	 * Copies template rows 11 to 23: heading, column labels, ten entry rows and the explanation
	 * row. Entry texts go into column I (8) of rows +2 to +11.
	 */
	void showPartAcceptance() throws Exception {
		m_Cells.copyRows(m_TemplateWorksheet.getCells(), 11, m_RowId, 13);

		m_Cells.get(m_RowId + 2, 8).setValue(m_Acceptance.getProtocolEntry1().getValue());
		m_Cells.get(m_RowId + 3, 8).setValue(m_Acceptance.getProtocolEntry2().getValue());
		m_Cells.get(m_RowId + 4, 8).setValue(m_Acceptance.getProtocolEntry3().getValue());
		m_Cells.get(m_RowId + 5, 8).setValue(m_Acceptance.getProtocolEntry4().getValue());
		m_Cells.get(m_RowId + 6, 8).setValue(m_Acceptance.getProtocolEntry5().getValue());
		m_Cells.get(m_RowId + 7, 8).setValue(m_Acceptance.getProtocolEntry6().getValue());
		m_Cells.get(m_RowId + 8, 8).setValue(m_Acceptance.getProtocolEntry7().getValue());
		m_Cells.get(m_RowId + 9, 8).setValue(m_Acceptance.getProtocolEntry8().getValue());
		m_Cells.get(m_RowId + 10, 8).setValue(m_Acceptance.getProtocolEntry9().getValue());
		m_Cells.get(m_RowId + 11, 8).setValue(m_Acceptance.getProtocolEntry10().getValue());

		// An entry with text gets an X under Yes (column AE, 30) when its status is true and under
		// No (column AH, 33) otherwise. Empty entries get no mark.
		if (!m_Acceptance.getProtocolEntry1().getValue().isEmpty()) {
			markProtocolEntry(m_RowId + 2, m_Acceptance.getProtocolStatus1().getValue());
		}
		if (!m_Acceptance.getProtocolEntry2().getValue().isEmpty()) {
			markProtocolEntry(m_RowId + 3, m_Acceptance.getProtocolStatus2().getValue());
		}
		if (!m_Acceptance.getProtocolEntry3().getValue().isEmpty()) {
			markProtocolEntry(m_RowId + 4, m_Acceptance.getProtocolStatus3().getValue());
		}
		if (!m_Acceptance.getProtocolEntry4().getValue().isEmpty()) {
			markProtocolEntry(m_RowId + 5, m_Acceptance.getProtocolStatus4().getValue());
		}
		if (!m_Acceptance.getProtocolEntry5().getValue().isEmpty()) {
			markProtocolEntry(m_RowId + 6, m_Acceptance.getProtocolStatus5().getValue());
		}
		if (!m_Acceptance.getProtocolEntry6().getValue().isEmpty()) {
			markProtocolEntry(m_RowId + 7, m_Acceptance.getProtocolStatus6().getValue());
		}
		if (!m_Acceptance.getProtocolEntry7().getValue().isEmpty()) {
			markProtocolEntry(m_RowId + 8, m_Acceptance.getProtocolStatus7().getValue());
		}
		if (!m_Acceptance.getProtocolEntry8().getValue().isEmpty()) {
			markProtocolEntry(m_RowId + 9, m_Acceptance.getProtocolStatus8().getValue());
		}
		if (!m_Acceptance.getProtocolEntry9().getValue().isEmpty()) {
			markProtocolEntry(m_RowId + 10, m_Acceptance.getProtocolStatus9().getValue());
		}
		if (!m_Acceptance.getProtocolEntry10().getValue().isEmpty()) {
			markProtocolEntry(m_RowId + 11, m_Acceptance.getProtocolStatus10().getValue());
		}
		m_Cells.get(m_RowId + 2, 36).setValue(m_Acceptance.getComments().getValue());

		// A failure is a non-empty entry with status false. More failures than the configured
		// value show red, at least one shows yellow, and none shows green. With a limit of 2,
		// three failures show red and two show yellow.
		if (m_Acceptance.getTrafficRatingShow().getValue()) {
			int failed = 0;
			if (!m_Acceptance.getProtocolStatus1().getValue() && m_Acceptance.getProtocolEntry1().getValue().length() > 0) {
				++failed;
			}
			if (!m_Acceptance.getProtocolStatus2().getValue() && m_Acceptance.getProtocolEntry2().getValue().length() > 0) {
				++failed;
			}
			if (!m_Acceptance.getProtocolStatus3().getValue() && m_Acceptance.getProtocolEntry3().getValue().length() > 0) {
				++failed;
			}
			if (!m_Acceptance.getProtocolStatus4().getValue() && m_Acceptance.getProtocolEntry4().getValue().length() > 0) {
				++failed;
			}
			if (!m_Acceptance.getProtocolStatus5().getValue() && m_Acceptance.getProtocolEntry5().getValue().length() > 0) {
				++failed;
			}
			if (!m_Acceptance.getProtocolStatus6().getValue() && m_Acceptance.getProtocolEntry6().getValue().length() > 0) {
				++failed;
			}
			if (!m_Acceptance.getProtocolStatus7().getValue() && m_Acceptance.getProtocolEntry7().getValue().length() > 0) {
				++failed;
			}
			if (!m_Acceptance.getProtocolStatus8().getValue() && m_Acceptance.getProtocolEntry8().getValue().length() > 0) {
				++failed;
			}
			if (!m_Acceptance.getProtocolStatus9().getValue() && m_Acceptance.getProtocolEntry9().getValue().length() > 0) {
				++failed;
			}
			if (!m_Acceptance.getProtocolStatus10().getValue() && m_Acceptance.getProtocolEntry10().getValue().length() > 0) {
				++failed;
			}

			String res;
			if (failed > m_Acceptance.getTrafficRatingValue().getValue()) {
				res = "/de/com/normedor/traffic_red.png";
			} else if (failed > 0) {
				res = "/de/com/normedor/traffic_yellow.png";
			} else {
				res = "/de/com/normedor/traffic_green.png";
			}
			// The picture spans rows +4 to +10 and columns 2 to 5 of the block; try-with-resources
			// closes the resource stream afterwards.
			try (InputStream is = getClass().getResourceAsStream(res)) {
				m_Worksheet.getPictures().add(m_RowId + 4, 2, m_RowId + 10, 5, is);
			}
		}

		// Moves past all 13 copied rows whether or not the traffic light was drawn.
		m_RowId += 13;
	}

	void markProtocolEntry(int rowId, boolean status) {
		if (status) {
			m_Cells.get(rowId, 30).setValue("X");
		} else {
			m_Cells.get(rowId, 33).setValue("X");
		}
	}

	/**
	 * Copies the heading and label rows 24 and 25, then one row per device from template row 26 or
	 * 27 in turn for striping. It closes with row 28, which carries the details explanation. Only
	 * the id, time and status cells are colored, and the id turns red when the device category has
	 * an error.
	 */
	void showPartDevice() throws Exception {
		m_Cells.copyRows(m_TemplateWorksheet.getCells(), 24, m_RowId, 2);
		m_RowId += 2;

		int iter = 0;
		for (DeviceDataHolder ddh : m_Devices) {
			if (iter % 2 == 0) {
				m_Cells.copyRow(m_TemplateWorksheet.getCells(), 26, m_RowId);
			} else {
				m_Cells.copyRow(m_TemplateWorksheet.getCells(), 27, m_RowId);
			}
			setCell(m_RowId, 0, ddh.m_ErrorsDevice ? 2 : 0, ddh.m_DeviceId);
			m_Cells.get(m_RowId, 2).setValue(ddh.m_DeviceTypeDisplay);
			m_Cells.get(m_RowId, 7).setValue(ddh.m_DeviceName);
			m_Cells.get(m_RowId, 19).setValue(ddh.m_Connection);
			m_Cells.get(m_RowId, 23).setValue(ddh.m_IpAddress);
			m_Cells.get(m_RowId, 28).setValue(ddh.m_MbId);
			// Shows '-' when both the system info and the device information gave an empty serial
			// number.
			m_Cells.get(m_RowId, 31).setValue(ddh.m_SN.isEmpty() ? "-" : ddh.m_SN);
			m_Cells.get(m_RowId, 34).setValue(ddh.m_FW);
			m_Cells.get(m_RowId, 37).setValue(ddh.m_MAC);
			setCell(m_RowId, 43, ddh.m_Cell_DeviceTime, ddh.m_DeviceTime);
			setCell(m_RowId, 47, ddh.m_Cell_StatusConn, ddh.m_StatusConn);
			m_Cells.get(m_RowId, 51).setValue(ddh.m_DeviceDescription);
			++iter;
			++m_RowId;
		}
		m_Cells.copyRow(m_TemplateWorksheet.getCells(), 28, m_RowId);
		++m_RowId;
	}

	/**
	 * Follows the device block's layout with template rows 29 to 33. Devices of the hidden types
	 * get no row, and the stripe counter advances only for written rows, so striping keeps
	 * alternating.
	 */
	void showPartTransformation() throws Exception {
		m_Cells.copyRows(m_TemplateWorksheet.getCells(), 29, m_RowId, 2);
		m_RowId += 2;

		int iter = 0;
		for (DeviceDataHolder ddh : m_Devices) {

			if (!hideTransformerSettingsRow(ddh.m_DeviceInformation)) {
				if (iter % 2 == 0) {
					m_Cells.copyRow(m_TemplateWorksheet.getCells(), 31, m_RowId);
				} else {
					m_Cells.copyRow(m_TemplateWorksheet.getCells(), 32, m_RowId);
				}
				setCell(m_RowId, 0, ddh.m_ErrorsTransformation ? 2 : 0, ddh.m_DeviceId);
				m_Cells.get(m_RowId, 2).setValue(ddh.m_DeviceTypeDisplay);
				m_Cells.get(m_RowId, 7).setValue(ddh.m_DeviceInformation.getName());

				// Columns T to AV (19 to 47, step 4) hold the CT primary and secondary for L1 to
				// L3, then the VT primary and secondary, each colored by its grade.
				setCell(m_RowId, 19, ddh.m_Cell_CtPrimL1, getFormatTransformer(ddh.m_CtPrimL1, ddh.m_DeviceInformation.getDevice()));
				setCell(m_RowId, 23, ddh.m_Cell_CtSecL1, getFormatTransformer(ddh.m_CtSecL1, ddh.m_DeviceInformation.getDevice()));
				setCell(m_RowId, 27, ddh.m_Cell_CtPrimL2, getFormatTransformer(ddh.m_CtPrimL2, ddh.m_DeviceInformation.getDevice()));
				setCell(m_RowId, 31, ddh.m_Cell_CtSecL2, getFormatTransformer(ddh.m_CtSecL2, ddh.m_DeviceInformation.getDevice()));
				setCell(m_RowId, 35, ddh.m_Cell_CtPrimL3, getFormatTransformer(ddh.m_CtPrimL3, ddh.m_DeviceInformation.getDevice()));
				setCell(m_RowId, 39, ddh.m_Cell_CtSecL3, getFormatTransformer(ddh.m_CtSecL3, ddh.m_DeviceInformation.getDevice()));
				setCell(m_RowId, 43, ddh.m_Cell_VtPrim, getFormatTransformer(ddh.m_VtPrim, ddh.m_DeviceInformation.getDevice()));
				setCell(m_RowId, 47, ddh.m_Cell_VtSec, getFormatTransformer(ddh.m_VtSec, ddh.m_DeviceInformation.getDevice()));

				m_Cells.get(m_RowId, 51).setValue(ddh.m_Comments);
				++iter;
				++m_RowId;
			}
		}
		m_Cells.copyRow(m_TemplateWorksheet.getCells(), 33, m_RowId);
		++m_RowId;
	}

	/**
	 * Same scheme with template rows 34 to 38, for the same visible devices as the transformer
	 * block.
	 */
	void showPartConnection() throws Exception {
		m_Cells.copyRows(m_TemplateWorksheet.getCells(), 34, m_RowId, 2);
		m_RowId += 2;

		int iter = 0;
		for (DeviceDataHolder ddh : m_Devices) {
			if (!hideTransformerSettingsRow(ddh.m_DeviceInformation)) {
				if (iter % 2 == 0) {
					m_Cells.copyRow(m_TemplateWorksheet.getCells(), 36, m_RowId);
				} else {
					m_Cells.copyRow(m_TemplateWorksheet.getCells(), 37, m_RowId);
				}
				setCell(m_RowId, 0, ddh.m_ErrorsConnection ? 2 : 0, ddh.m_DeviceId);
				m_Cells.get(m_RowId, 2).setValue(ddh.m_DeviceTypeDisplay);
				m_Cells.get(m_RowId, 7).setValue(ddh.m_DeviceInformation.getName());
				// Columns step by 3 from T (19): three LN voltages, three line voltages, three
				// currents, three cos phi and three powers, then the rotating field at BM (64),
				// matching the labels in template row 35.
				setCell(m_RowId, 19, ddh.m_ULN1.m_CellState, getFormatAmount(ddh.m_ULN1));
				setCell(m_RowId, 22, ddh.m_ULN2.m_CellState, getFormatAmount(ddh.m_ULN2));
				setCell(m_RowId, 25, ddh.m_ULN3.m_CellState, getFormatAmount(ddh.m_ULN3));

				setCell(m_RowId, 28, ddh.m_ULL12.m_CellState, getFormatAmount(ddh.m_ULL12));
				setCell(m_RowId, 31, ddh.m_ULL23.m_CellState, getFormatAmount(ddh.m_ULL23));
				setCell(m_RowId, 34, ddh.m_ULL31.m_CellState, getFormatAmount(ddh.m_ULL31));

				setCell(m_RowId, 37, ddh.m_ILN1.m_CellState, getFormatAmount(ddh.m_ILN1));
				setCell(m_RowId, 40, ddh.m_ILN2.m_CellState, getFormatAmount(ddh.m_ILN2));
				setCell(m_RowId, 43, ddh.m_ILN3.m_CellState, getFormatAmount(ddh.m_ILN3));

				setCell(m_RowId, 46, ddh.m_PF1.m_CellState, getFormatCosPhi(ddh.m_PF1));
				setCell(m_RowId, 49, ddh.m_PF2.m_CellState, getFormatCosPhi(ddh.m_PF2));
				setCell(m_RowId, 52, ddh.m_PF3.m_CellState, getFormatCosPhi(ddh.m_PF3));

				setCell(m_RowId, 55, ddh.m_P1.m_CellState, getFormatAmount(ddh.m_P1));
				setCell(m_RowId, 58, ddh.m_P2.m_CellState, getFormatAmount(ddh.m_P2));
				setCell(m_RowId, 61, ddh.m_P3.m_CellState, getFormatAmount(ddh.m_P3));

				setCell(m_RowId, 64, ddh.m_DF.m_CellState, getFormatRotatingField(ddh.m_DF));
				++iter;
				++m_RowId;
			}
		}
		m_Cells.copyRow(m_TemplateWorksheet.getCells(), 38, m_RowId);
		++m_RowId;
	}

	/**
	 * Returns '-' for values never set or NaN; otherwise applies ValueHelper's float format for
	 * the value's IValue.
	 */
	private String getFormatAmount(ValueDataHolder vdh) {
		String result = null;
		if (vdh.m_IValue == null || Double.isNaN(vdh.m_Value)) {
			result = "-";
		} else {
			result = m_ValueHelper.getFloatFormat(vdh.m_IValue, false).format(vdh.m_Value);
		}
		return result;
	}

	/**
	 * For settings of 0 or below, the scale is fixed to no SI prefix before formatting; positive
	 * settings keep the context's own scaling. The value is formatted after conversion to float.
	 */
	private String getFormatTransformer(ISingleValue sv, IDevice device) {
		String result = null;
		if (sv == null || Double.isNaN(sv.getValue())) {
			result = "-";
		} else {
			IFormatContext ctx = m_ValueHelper.getFormatContext(getIValueForISingleValue(sv, device), false);
			if (sv.getValue() <= 0.) {
				Optional<IScaleSpec> scaleSpec = ctx.lookup(IScaleSpec.class);
				scaleSpec.ifPresent(spec -> spec.setFixedScale(SiPrefix.NO));
			}
			result = m_ValueHelper.getFloatFormat(ctx).format(sv.getValue().floatValue());
		}
		return result;
	}

	/**
	 * Same as the ISingleValue overload, but the IValue comes straight from the legacy value type
	 * through the bridge, without a device tag. showPartTransformation uses this overload.
	 */
	private String getFormatTransformer(ITransformerService.IValueTypeDouble sv, IDevice device) {
		String result = null;
		if (sv == null || Double.isNaN(sv.getValue())) {
			result = "-";
		} else {
			IBridgeValueTypeToIValue bridgeValueTypeToIValue = Lookup.getDefault().lookup(IBridgeValueTypeToIValue.class);
			IValue v = bridgeValueTypeToIValue.importByValueType(sv.getValueType());
			IFormatContext ctx = m_ValueHelper.getFormatContext(v, false);
			if (sv.getValue() <= 0.) {
				Optional<IScaleSpec> scaleSpec = ctx.lookup(IScaleSpec.class);
				scaleSpec.ifPresent(spec -> spec.setFixedScale(SiPrefix.NO));
			}
			result = m_ValueHelper.getFloatFormat(ctx).format(sv.getValue().floatValue());
		}
		return result;
	}

	/**
	 * Positive values are labelled ind and all others cap, followed by the magnitude with two
	 * decimals. So 0.95 gives 'ind 0.95', -0.8 gives 'cap 0.80' and 0 gives 'cap 0.00'. The
	 * decimal separator follows the default locale.
	 */
	private String getFormatCosPhi(ValueDataHolder vdh) {
		String result = null;
		if (vdh.m_IValue == null || Double.isNaN(vdh.m_Value)) {
			result = "-";
		} else {
			result = String.format("%s %.2f", vdh.m_Value > 0 ? "ind" : "cap", Math.abs(vdh.m_Value));
		}
		return result;
	}

	/**
	 * A value of 0 shows N, a positive value R and a negative value L.
	 */
	private String getFormatRotatingField(ValueDataHolder vdh) {
		String result = null;
		if (vdh.m_IValue == null || Double.isNaN(vdh.m_Value)) {
			result = "-";
		} else {
			result = vdh.m_Value == 0. ? "N" : vdh.m_Value > 0 ? "R" : "L";
		}
		return result;
	}

	/**
	 * Writes localized labels into the template sheet itself, so every later row copy carries
	 * translated text. Header labels fill rows 3 to 9. Section labels sit in the rows the show
	 * methods copy: 11 to 23, 24 to 28, 29 to 33, 34 to 38 and signature row 41.
	 */
	void translateTemplate() {
		m_TemplateWorksheet = m_Template.getWorksheets().get(0);
		Cells cells = m_TemplateWorksheet.getCells();

		IApplicationNameService applicationNameService = Lookup.getDefault().lookup(IApplicationNameService.class);
		String applicationTitle = applicationNameService.getApplicationTitle();

		// Header
		cells.get("A4").setValue(Bundle.Lare_LareReport_CustomerData());
		cells.get("A5").setValue(Bundle.Lare_LareReport_CustomerCompany());
		cells.get("A6").setValue(Bundle.Lare_LareReport_CustomerZipCity());
		cells.get("A7").setValue(Bundle.Lare_LareReport_CustomerStreet());
		cells.get("A8").setValue(Bundle.Lare_LareReport_CustomerContact());
		cells.get("A9").setValue(Bundle.Lare_LareReport_CustomerEmail());
		cells.get("A10").setValue(Bundle.Lare_LareReport_CustomerPhone());
		cells.get("S4").setValue(Bundle.Lare_LareReport_Test());
		cells.get("S5").setValue(Bundle.Lare_LareReport_TestCreationDate());
		cells.get("S6").setValue(Bundle.Lare_LareReport_TestLocation());
		cells.get("S7").setValue(Bundle.Lare_LareReport_TestInspector());
		cells.get("S8").setValue(Bundle.Lare_LareReport_TestCompany());
		cells.get("S9").setValue(Bundle.Lare_LareReport_TestEmail());
		cells.get("S10").setValue(Bundle.Lare_LareReport_TestPhone());
		cells.get("AK4").setValue(Bundle.Lare_LareReport_DeviceDiff());
		cells.get("AW4").setValue(Bundle.Lare_LareReport_SoftwareDetails());
		cells.get("AW5").setValue(Bundle.Lare_LareReport_TotalDeviceCount());
		cells.get("AW6").setValue(Bundle.Lare_LareReport_ApplicationVersion(applicationTitle));
		// Without the matching branding the license labels are blanked, while showMain still
		// writes values to BD7 to BD9.
		if(isGridVis()) {
			cells.get("AW7").setValue(Bundle.Lare_LareReport_ApplicationLicense(applicationTitle));
			cells.get("AW8").setValue(Bundle.Lare_LareReport_LicenseNumber());
			cells.get("AW9").setValue(Bundle.Lare_LareReport_FreeUpdatesUntil());
		} else {
			cells.get("AW7").setValue("");
			cells.get("AW8").setValue("");
			cells.get("AW9").setValue("");
		}
		cells.get("AW10").setValue(Bundle.Lare_LareReport_Database());

		// Abnahmeprotokoll
		cells.get("A12").setValue(Bundle.Lare_LareReport_AcceptanceProtocol());
		cells.get("A13").setValue(Bundle.Lare_LareReport_Rating());
		cells.get("I13").setValue(Bundle.Lare_LareReport_Protocol());
		cells.get("AE13").setValue(Bundle.Lare_LareReport_Yes());
		cells.get("AH13").setValue(Bundle.Lare_LareReport_No());
		cells.get("AK13").setValue(Bundle.Lare_LareReport_Remarks());
		// The explanation text is built with the traffic rating limit, so it states the configured
		// threshold.
		cells.get("A24").setValue(Bundle.Lare_LareReport_AcceptanceExplanation(m_Acceptance.getTrafficRatingValue().getValue()));

		// Device details
		cells.get("A25").setValue(Bundle.Lare_LareReport_DeviceDetails());
		cells.get("A26").setValue(Bundle.Lare_LareReport_DeviceId());
		cells.get("C26").setValue(Bundle.Lare_LareReport_DeviceType());
		cells.get("H26").setValue(Bundle.Lare_LareReport_DeviceName());
		cells.get("T26").setValue(Bundle.Lare_LareReport_Connection());
		cells.get("X26").setValue(Bundle.Lare_LareReport_IpAddresse());
		cells.get("AC26").setValue(Bundle.Lare_LareReport_MbId());
		cells.get("AF26").setValue(Bundle.Lare_LareReport_SN());
		cells.get("AI26").setValue(Bundle.Lare_LareReport_FW());
		cells.get("AL26").setValue(Bundle.Lare_LareReport_MAC());
		cells.get("AR26").setValue(Bundle.Lare_LareReport_DeviceTime());
		cells.get("AV26").setValue(Bundle.Lare_LareReport_StatusConnection());
		cells.get("AZ26").setValue(Bundle.Lare_LareReport_DeviceDescription());

		// Transformer settings
		cells.get("A29").setValue(Bundle.Lare_LareReport_DetailsExplanation());
		cells.get("A30").setValue(Bundle.Lare_LareReport_TransformerSettings());
		cells.get("A31").setValue(Bundle.Lare_LareReport_DeviceId());
		cells.get("C31").setValue(Bundle.Lare_LareReport_DeviceType());
		cells.get("H31").setValue(Bundle.Lare_LareReport_DeviceName());
		cells.get("T31").setValue(Bundle.Lare_LareReport_CtPrimL1());
		cells.get("X31").setValue(Bundle.Lare_LareReport_CtSecL1());
		cells.get("AB31").setValue(Bundle.Lare_LareReport_CtPrimL2());
		cells.get("AF31").setValue(Bundle.Lare_LareReport_CtSecL2());
		cells.get("AJ31").setValue(Bundle.Lare_LareReport_CtPrimL3());
		cells.get("AN31").setValue(Bundle.Lare_LareReport_CtSecL3());
		cells.get("AR31").setValue(Bundle.Lare_LareReport_VtPrim());
		cells.get("AV31").setValue(Bundle.Lare_LareReport_VtSec());
		cells.get("AZ31").setValue(Bundle.Lare_LareReport_Comments());

		// Connection control
		cells.get("A34").setValue(Bundle.Lare_LareReport_TransformerSettingsExplanation());
		cells.get("A35").setValue(Bundle.Lare_LareReport_ConnectionControl());
		cells.get("A36").setValue(Bundle.Lare_LareReport_DeviceId());
		cells.get("C36").setValue(Bundle.Lare_LareReport_DeviceType());
		cells.get("H36").setValue(Bundle.Lare_LareReport_DeviceName());
		cells.get("T36").setValue(Bundle.Lare_LareReport_ULN1());
		cells.get("W36").setValue(Bundle.Lare_LareReport_ULN2());
		cells.get("Z36").setValue(Bundle.Lare_LareReport_ULN3());
		cells.get("AC36").setValue(Bundle.Lare_LareReport_ULL12());
		cells.get("AF36").setValue(Bundle.Lare_LareReport_ULL23());
		cells.get("AI36").setValue(Bundle.Lare_LareReport_ULL31());
		cells.get("AL36").setValue(Bundle.Lare_LareReport_ILN1());
		cells.get("AO36").setValue(Bundle.Lare_LareReport_ILN2());
		cells.get("AR36").setValue(Bundle.Lare_LareReport_ILN3());
		cells.get("AU36").setValue(Bundle.Lare_LareReport_PF1());
		cells.get("AX36").setValue(Bundle.Lare_LareReport_PF2());
		cells.get("BA36").setValue(Bundle.Lare_LareReport_PF3());
		cells.get("BD36").setValue(Bundle.Lare_LareReport_P1());
		cells.get("BG36").setValue(Bundle.Lare_LareReport_P2());
		cells.get("BJ36").setValue(Bundle.Lare_LareReport_P3());
		cells.get("BM36").setValue(Bundle.Lare_LareReport_DF());

		cells.get("A39").setValue(Bundle.Lare_LareReport_ConnectionControlExplanation());

		// Signature
		cells.get("E42").setValue(Bundle.Lare_LareReport_SignatureInspector());
		cells.get("AS42").setValue(Bundle.Lare_LareReport_SignatureCustomer());
	}

	///////////////////////////////////// Helper classes

	class DeviceComparatorByErrors implements Comparator<DeviceDataHolder> {
		/**
		 * Sorts by most errors first; ties are ordered by device name ascending.
		 */
		@Override
		public int compare(DeviceDataHolder a, DeviceDataHolder b) {
			if (a.m_Errors < b.m_Errors) {
				return 1;
			} else if (a.m_Errors > b.m_Errors) {
				return -1;
			}
			return a.m_DeviceName.compareTo(b.m_DeviceName);
		}
	}

	/**
	 * Compares names with String.compareTo, so the order is case-sensitive by UTF-16 code unit.
	 */
	class DeviceComparatorByName implements Comparator<DeviceDataHolder> {
		@Override
		public int compare(DeviceDataHolder a, DeviceDataHolder b) {
			return a.m_DeviceName.compareTo(b.m_DeviceName);
		}
	}

	/**
	 * IP texts compare as strings, so a last part of '10' sorts before '9'. Devices without a host
	 * show the None text and sort by that text.
	 */
	class DeviceComparatorByIp implements Comparator<DeviceDataHolder> {
		@Override
		public int compare(DeviceDataHolder a, DeviceDataHolder b) {
			return a.m_IpAddress.compareTo(b.m_IpAddress);
		}
	}

	/**
	 * MAC texts compare lexically, including '-' for MACs that were not read.
	 */
	class DeviceComparatorByMac implements Comparator<DeviceDataHolder> {
		@Override
		public int compare(DeviceDataHolder a, DeviceDataHolder b) {
			return a.m_MAC.compareTo(b.m_MAC);
		}
	}

	/**
	 * Serial numbers compare as strings, so numeric serials of different lengths do not sort
	 * numerically.
	 */
	class DeviceComparatorBySerialNumber implements Comparator<DeviceDataHolder> {
		@Override
		public int compare(DeviceDataHolder a, DeviceDataHolder b) {
			return a.m_SN.compareTo(b.m_SN);
		}
	}

	/**
	 * Sorts by type first, then by name. m_DeviceType holds the display name set near the end of
	 * each device task.
	 */
	class DeviceComparatorByType implements Comparator<DeviceDataHolder> {
		@Override
		public int compare(DeviceDataHolder a, DeviceDataHolder b) {
			int res = a.m_DeviceType.compareTo(b.m_DeviceType);
			if (res != 0) {
				return res;
			}
			return a.m_DeviceName.compareTo(b.m_DeviceName);
		}
	}

	/**
	 * Per-device record written by one setDeviceValues task and then read on the calling thread by
	 * the comparators and show methods. Each completed Future.get in setDeviceValues orders the
	 * task's writes before those reads.
	 */
	public class DeviceDataHolder {

		public DeviceInformation m_DeviceInformation;

		// Summary
		public int m_Errors; // sum of all error
		public boolean m_ErrorsDevice; // error regarding the device (time, connection status)
		public boolean m_ErrorsTransformation; // transformer settings
		public boolean m_ErrorsConnection; // error regarding the connection control (energization)

		/**
		 * Read in setDeviceValues right after LareConnectionControlHelper.setSupportedValues(ddh),
		 * as the list of live values to request.
		 */
		public List<IValue> m_SupportedValues = new ArrayList<>();

		// Device details
		public String m_DeviceId;
		public String m_DeviceType;
		public String m_DeviceTypeShort;
		private String m_DeviceTypeDisplay;
		public String m_DeviceName;
		public String m_Connection;
		public String m_IpAddress;
		public String m_MbId;
		public String m_SN;
		public String m_FW;
		public String m_MAC;
		
		public String m_DeviceTime;
		public String m_StatusConn;
		public String m_DeviceDescription;
		/**
		 * Cell grades follow the setCell scheme: 0 plain, 1 warning, 2 error.
		 */
		public int m_Cell_DeviceTime;
		public int m_Cell_StatusConn;

		// Transformer settings
		public ITransformerService.IValueTypeDouble m_CtPrimL1;
		/**
		 * Like m_CtPrimL1 above, these stay null until LareTransformerSettingsHelper sets them.
		 * null means not read: it grades 0 and is shown as '-'.
		 */
		public ITransformerService.IValueTypeDouble m_CtSecL1;
		public ITransformerService.IValueTypeDouble m_CtPrimL2;
		public ITransformerService.IValueTypeDouble m_CtSecL2;
		public ITransformerService.IValueTypeDouble m_CtPrimL3;
		public ITransformerService.IValueTypeDouble m_CtSecL3;
		public ITransformerService.IValueTypeDouble m_VtPrim;
		public ITransformerService.IValueTypeDouble m_VtSec;
		/**
		 * Holds one localized note chosen in setDeviceValues, or is empty.
		 */
		public String m_Comments;

		public int m_Cell_CtPrimL1;
		public int m_Cell_CtSecL1;
		public int m_Cell_CtPrimL2;
		public int m_Cell_CtSecL2;
		public int m_Cell_CtPrimL3;
		public int m_Cell_CtSecL3;
		public int m_Cell_VtPrim;
		public int m_Cell_VtSec;

		// Connection control
		public ValueDataHolder m_ULN1;
		public ValueDataHolder m_ULN2;
		public ValueDataHolder m_ULN3;
		public ValueDataHolder m_ULL12;
		public ValueDataHolder m_ULL23;
		public ValueDataHolder m_ULL31;
		public ValueDataHolder m_ILN1;
		public ValueDataHolder m_ILN2;
		public ValueDataHolder m_ILN3;
		public ValueDataHolder m_PF1;
		public ValueDataHolder m_PF2;
		public ValueDataHolder m_PF3;
		public ValueDataHolder m_P1;
		public ValueDataHolder m_P2;
		public ValueDataHolder m_P3;
		/**
		 * Rotating field value whose sign gives the direction: positive is shown as R and negative
		 * as L.
		 */
		public ValueDataHolder m_DF;

		/**
		 * Strings start empty, settings start null, and each measurement gets its own
		 * ValueDataHolder. The grade and format methods can therefore read any holder even if the
		 * device was never reached. m_DeviceName and m_DeviceType stay null until setDeviceValues.
		 */
		public DeviceDataHolder() {
			m_Errors = 0;
			m_ErrorsDevice = false;
			m_ErrorsTransformation = false;
			m_ErrorsConnection = false;
			m_Connection = "";
			m_IpAddress = "";
			m_MbId = "";
			m_SN = "";
			m_FW = "";
			m_MAC = "";
			m_DeviceTime = "";
			m_StatusConn = "";
			m_DeviceDescription = "";
			m_Cell_DeviceTime = 0;
			m_Cell_StatusConn = 0;
			m_CtPrimL1 = null;
			m_CtSecL1 = null;
			m_CtPrimL2 = null;
			m_CtSecL2 = null;
			m_CtPrimL3 = null;
			m_CtSecL3 = null;
			m_VtPrim = null;
			m_VtSec = null;
			m_Comments = "";
			m_Cell_CtPrimL1 = 0;
			m_Cell_CtSecL1 = 0;
			m_Cell_CtPrimL2 = 0;
			m_Cell_CtSecL2 = 0;
			m_Cell_CtPrimL3 = 0;
			m_Cell_CtSecL3 = 0;
			m_Cell_VtPrim = 0;
			m_Cell_VtSec = 0;
			m_ULN1 = new ValueDataHolder();
			m_ULN2 = new ValueDataHolder();
			m_ULN3 = new ValueDataHolder();
			m_ULL12 = new ValueDataHolder();
			m_ULL23 = new ValueDataHolder();
			m_ULL31 = new ValueDataHolder();
			m_ILN1 = new ValueDataHolder();
			m_ILN2 = new ValueDataHolder();
			m_ILN3 = new ValueDataHolder();
			m_PF1 = new ValueDataHolder();
			m_PF2 = new ValueDataHolder();
			m_PF3 = new ValueDataHolder();
			m_P1 = new ValueDataHolder();
			m_P2 = new ValueDataHolder();
			m_P3 = new ValueDataHolder();
			m_DF = new ValueDataHolder();
		}
	}

	/**
	 * One measured quantity with its grade. An m_IValue of null marks it as not measured: every
	 * grade method then returns 0 and every format method shows '-', whatever m_Value holds.
	 */
	public class ValueDataHolder {

		public Double m_Value = 0d;
		/**
		 * Set together with m_Value when a live value is stored. It also picks the number format
		 * in getFormatAmount.
		 */
		public IValue m_IValue = null;
		public int m_CellState = 0;
	}
}
