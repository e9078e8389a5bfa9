// Part of the host stand-in program: a measuring device made from its entries in the devices file
// (format in DevicesFile), with only the services those entries give it.
package host;

import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.device.core.api.ConnectionState;
import de.janitza.pasw.device.core.api.IDevice;
import de.janitza.pasw.device.core.api.connectiontype.IConnectionType;
import de.janitza.pasw.device.core.config.api.configuration.IConfiguration;
import de.janitza.pasw.device.core.config.api.services.IConfigurationService;
import de.janitza.pasw.device.core.config.ext.api.configuration.ITimeSetConfiguration;
import de.janitza.pasw.device.core.service.api.services.IConnectionStateService;
import de.janitza.pasw.device.core.service.api.services.ISystemInfoService;
import de.janitza.pasw.device.core.service.api.services.ITransformerService;
import de.janitza.pasw.device.core.service.api.services.NoConfigurationFoundException;
import de.janitza.pasw.device.core.service.api.services.systeminfo.SystemInfoBaseItems;
import de.janitza.pasw.device.core.status.api.IClockCheckService;
import de.janitza.pasw.value.core.api.IValue;
import de.janitza.pasw.value.core.api.tag.IType;
import de.janitza.pasw.value.core.common.values.Current;
import de.janitza.pasw.value.core.common.values.Power;
import de.janitza.pasw.value.core.common.values.PowerRelated;
import de.janitza.pasw.value.core.common.values.ThreePhase;
import de.janitza.pasw.value.core.common.values.Type;
import de.janitza.pasw.value.core.common.values.Voltage;
import de.janitza.pasw.value.core.fluent.builder.TypeBuilder;
import de.janitza.pasw.value.core.fluent.builder.ValueBuilder;
import de.janitza.pasw.value.core.legacy.api.ValueType;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

class FileDevice implements IDevice {

    private static final Map<String, Enum<?>> QUANTITIES = Map.of("U", Voltage.Effective, "ULL", Voltage.Effective,
            "I", Current.Effective, "P", Power.Active, "PF", PowerRelated.CosPhi_IND_CAP);
    /** The file names line-to-line voltages L1L2, L2L3, L3L1; the value model types them so. */
    private static final Map<String, String> LINE_TO_LINE = Map.of("L1L2", "L2L1", "L2L3", "L3L2", "L3L1", "L1L3");

    /** A transformer ratio part. */
    private record Ratio(Double getValue, ValueType getValueType) implements ITransformerService.IValueTypeDouble {
    }

    private final Properties m_Properties;
    private final String m_Prefix;
    private final Map<Class<?>, Object> m_Services = new HashMap<>();
    /** Measured values by name and type tag, without the device tag. */
    private final Map<IValue, Double> m_Values = new HashMap<>();

    FileDevice(Properties properties, String prefix) {
        m_Properties = properties;
        m_Prefix = prefix;
        ConnectionState state = ConnectionState.valueOf(need("state"));
        m_Services.put(IConnectionStateService.class, (IConnectionStateService) () -> state);
        if (has("firmware") || has("mac") || has("serial")) {
            m_Services.put(ISystemInfoService.class, new ISystemInfoService() {
                @Override
                public String getFirmwareRelease() {
                    return get("firmware");
                }

                @Override
                public String getSystemInfoItem(String item) {
                    return item.equals(SystemInfoBaseItems.MAC_ADDRESS.getSystemInfoItem()) ? get("mac")
                            : item.equals(SystemInfoBaseItems.SERIALNUMBER.getSystemInfoItem()) ? get("serial") : null;
                }

                @Override
                public void closeService() {
                }
            });
        }
        String clock = text("clock");
        if ("true".equals(get("unreachable"))) {
            m_Services.put(IClockCheckService.class, (IClockCheckService) () -> {
                throw new IOException("Device " + need("name") + " is unreachable");
            });
        } else if (clock.equals("timeset:missing")) {
            m_Services.put(IConfigurationService.class, (IConfigurationService) types -> {
                throw new NoConfigurationFoundException("No time-set configuration on " + need("name"));
            });
        } else if (clock.startsWith("timeset:")) {
            Element<Long> diff = new Element<>("TimeDiffVsUTC");
            diff.setValue(Long.valueOf(clock.substring(8)));
            ITimeSetConfiguration timeSet = () -> diff;
            m_Services.put(IConfigurationService.class, (IConfigurationService) types -> new IConfiguration() {
                @Override
                public <T> T getConfigurationItem(Class<T> type) {
                    return type.isInstance(timeSet) ? type.cast(timeSet) : null;
                }
            });
        } else if (!clock.isEmpty() && !clock.equals("none")) {
            long offset = Long.parseLong(clock);
            m_Services.put(IClockCheckService.class, (IClockCheckService) () -> System.currentTimeMillis() / 1000 + offset);
        }
        if (has("ct") || has("vt")) {
            m_Services.put(ITransformerService.class, new Transformer(ratios("ct", Current.Effective), ratios("vt", Voltage.Effective)));
        }
        for (String key : properties.stringPropertyNames()) {
            IValue value = key.startsWith(prefix) ? valueOf(key.substring(prefix.length())) : null;
            if (value != null) {
                m_Values.put(value, Double.valueOf(properties.getProperty(key).trim()));
            }
        }
    }

    /** The value a field names (U.L1, ULL.L1L2, ..., DF), or null when the field is no value. */
    private static IValue valueOf(String field) {
        if (field.equals("DF")) {
            return ValueBuilder.of(ThreePhase.Dir_Drehfeld).type(Type.Overall).build();
        }
        String[] parts = field.split("\\.");
        if (parts.length != 2 || !QUANTITIES.containsKey(parts[0])) {
            return null;
        }
        String type = parts[0].equals("ULL") ? LINE_TO_LINE.get(parts[1]) : parts[1];
        if (type == null) {
            throw new IllegalArgumentException("Devices file: no such line-to-line voltage: " + field);
        }
        return ValueBuilder.of(QUANTITIES.get(parts[0])).type(type(type)).build();
    }

    String get(String field) {
        return m_Properties.getProperty(m_Prefix + field);
    }

    boolean has(String field) {
        return get(field) != null;
    }

    /** The field's text, empty when the file has none. */
    String text(String field) {
        return m_Properties.getProperty(m_Prefix + field, "");
    }

    String need(String field) {
        String value = get(field);
        if (value == null) {
            throw new IllegalArgumentException("Devices file: missing " + m_Prefix + field);
        }
        return value;
    }

    /** L1, L2, L3, L1L3, L2L1, L3L2, Main, Overall or Input<n>. */
    private static IType type(String name) {
        return name.startsWith("Input") ? TypeBuilder.of(Type.Input).index(Integer.parseInt(name.substring(5))).build()
                : TypeBuilder.of(Type.valueOf(name)).build();
    }

    /** The measured value of this name and type tag, or null when the file has none. */
    Double value(Enum<?> name, IType type) {
        return m_Values.get(ValueBuilder.of(name).type(type).build());
    }

    /** input -> {primary, secondary} from e.g. "L1:100/5,L2:100/5". */
    private Map<IType, Ratio[]> ratios(String field, Enum<?> quantity) {
        Map<IType, Ratio[]> ratios = new LinkedHashMap<>();
        for (String entry : text(field).split(",")) {
            if (!entry.isBlank()) {
                String[] input = entry.trim().split(":");
                String[] figures = input[1].split("/");
                ValueType valueType = new ValueType(quantity);
                ratios.put(type(input[0]), new Ratio[]{new Ratio(Double.valueOf(figures[0]), valueType),
                    new Ratio(Double.valueOf(figures[1]), valueType)});
            }
        }
        return ratios;
    }

    @Override
    public <T> T getService(Class<T> type) {
        return type.cast(m_Services.get(type));
    }

    @Override
    public String toString() {
        return text("name");
    }

    @Override
    public IConnectionType getConnectionType() {
        return item -> switch (item) {
            case ConnectionType -> text("connectionType");
            case HostName -> text("hostName");
            case ModbusSlaveAddr -> text("modbusAddress");
        };
    }

    private record Transformer(Map<IType, Ratio[]> current, Map<IType, Ratio[]> voltage) implements ITransformerService {

        private static Ratio[] of(Map<IType, Ratio[]> ratios, IType input) throws NoConfigurationFoundException {
            Ratio[] ratio = ratios.get(input);
            if (ratio == null) {
                throw new NoConfigurationFoundException("No transformer input " + input);
            }
            return ratio;
        }

        @Override
        public Set<IType> getCurrentInputs() {
            return current.keySet();
        }

        @Override
        public Set<IType> getVoltageInputs() {
            return voltage.keySet();
        }

        @Override
        public IValueTypeDouble getCurrentPrimary(IType input) throws NoConfigurationFoundException {
            return of(current, input)[0];
        }

        @Override
        public IValueTypeDouble getCurrentSecondary(IType input) throws NoConfigurationFoundException {
            return of(current, input)[1];
        }

        @Override
        public IValueTypeDouble getVoltagePrimary(IType input) throws NoConfigurationFoundException {
            return of(voltage, input)[0];
        }

        @Override
        public IValueTypeDouble getVoltageSecondary(IType input) throws NoConfigurationFoundException {
            return of(voltage, input)[1];
        }
    }
}
