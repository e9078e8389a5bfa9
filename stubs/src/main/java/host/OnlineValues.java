// Part of the host stand-in program: the project's live values, which are the measured values of
// the devices file's devices.
package host;

import de.janitza.pasw.device.core.value.api.tag.IDeviceTagFactory;
import de.janitza.pasw.onlinevalues.core.api.AutoOnlineValueException;
import de.janitza.pasw.onlinevalues.core.api.IAutoOnlineValue;
import de.janitza.pasw.onlinevalues.core.api.IOnlineValueProvider;
import de.janitza.pasw.value.core.api.IValue;
import de.janitza.pasw.value.core.api.tag.IType;
import de.janitza.pasw.value.core.fluent.relation.RelationService;

import java.util.List;

import org.openide.util.Lookup;

class OnlineValues implements IOnlineValueProvider {

    private record Reading(double getValue, IValue getValueType) implements IAutoOnlineValue {
    }

    private final List<FileDevice> m_Devices;

    OnlineValues(List<FileDevice> devices) {
        m_Devices = devices;
    }

    /** The value of the device whose tag it carries, found by its name and type tag. */
    @Override
    public IAutoOnlineValue getValue(IValue value) throws AutoOnlineValueException {
        IDeviceTagFactory tags = Lookup.getDefault().lookup(IDeviceTagFactory.class);
        IType type = value.getTags().stream().filter(IType.class::isInstance).map(IType.class::cast).findFirst().orElse(null);
        for (FileDevice device : m_Devices) {
            if (RelationService.hasTags(tags.getInstance(device)).test(value)) {
                Double reading = type == null ? null : device.value(value.getName(), type);
                if (reading == null) {
                    throw new AutoOnlineValueException("Device " + device.get("name") + " offers no " + value);
                }
                return new Reading(reading, value);
            }
        }
        throw new AutoOnlineValueException("No device for " + value);
    }

    /** The readings are there already. */
    @Override
    public void waitFor(List<IAutoOnlineValue> values, int timeoutMs, int maxAgeMs) {
    }
}
