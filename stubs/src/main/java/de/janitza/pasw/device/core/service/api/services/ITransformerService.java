// Stand-in for the host's API type ITransformerService, written from its callers in this project.
package de.janitza.pasw.device.core.service.api.services;

import de.janitza.pasw.value.core.api.tag.IType;
import de.janitza.pasw.value.core.legacy.api.ValueType;

import java.io.IOException;
import java.util.Set;

/** Transformer ratios per input; the inputs are ITypes (L1..L3, Main or Overall). */
public interface ITransformerService {

    interface IValueTypeDouble {

        Double getValue();

        ValueType getValueType();
    }

    Set<IType> getCurrentInputs() throws NoConfigurationFoundException, IOException;

    Set<IType> getVoltageInputs() throws NoConfigurationFoundException, IOException;

    IValueTypeDouble getCurrentPrimary(IType input) throws NoConfigurationFoundException, IOException;

    IValueTypeDouble getCurrentSecondary(IType input) throws NoConfigurationFoundException, IOException;

    IValueTypeDouble getVoltagePrimary(IType input) throws NoConfigurationFoundException, IOException;

    IValueTypeDouble getVoltageSecondary(IType input) throws NoConfigurationFoundException, IOException;
}
