// The host stand-in's Lookup services for the value model: device tags, value builders and the
// bridge from legacy ValueTypes. Part of the host stand-in, not of the host's API.
package host;

import de.janitza.pasw.device.core.api.IDevice;
import de.janitza.pasw.device.core.value.api.tag.IDeviceTag;
import de.janitza.pasw.device.core.value.api.tag.IDeviceTagFactory;
import de.janitza.pasw.value.core.api.IValue;
import de.janitza.pasw.value.core.api.builder.IValueBuilder;
import de.janitza.pasw.value.core.api.builder.IValueBuilderFactory;
import de.janitza.pasw.value.core.fluent.builder.ValueBuilder;
import de.janitza.pasw.value.core.legacy.api.ValueType;
import de.janitza.pasw.value.core.legacy.bridge.IBridgeValueTypeToIValue;

import org.openide.util.lookup.ServiceProvider;

public final class ValueModelServices {

    private ValueModelServices() {
    }

    /** Tags of the same device are equal. */
    private record DeviceTag(IDevice device) implements IDeviceTag {
    }

    @ServiceProvider(service = IDeviceTagFactory.class)
    public static class DeviceTagFactory implements IDeviceTagFactory {

        @Override
        public IDeviceTag getInstance(IDevice device) {
            return new DeviceTag(device);
        }
    }

    @ServiceProvider(service = IValueBuilderFactory.class)
    public static class ValueBuilderFactory implements IValueBuilderFactory {

        @Override
        public IValueBuilder of(IValue value) {
            ValueBuilder builder = ValueBuilder.of(value.getName());
            value.getTags().forEach(builder::tagged);
            return builder;
        }
    }

    @ServiceProvider(service = IBridgeValueTypeToIValue.class)
    public static class BridgeValueTypeToIValue implements IBridgeValueTypeToIValue {

        @Override
        public IValue importByValueType(ValueType valueType) {
            return ValueBuilder.of(valueType.getName()).build();
        }
    }
}
