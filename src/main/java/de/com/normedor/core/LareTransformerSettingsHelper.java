/*
 * Copies current and voltage transformer settings from an ITransformerService into the shared
 * LareReport.DeviceDataHolder. Each method first asks the service which inputs are configured,
 * then checks the input types in a fixed order and writes the primary or secondary value of each
 * match into the holder. Later matches overwrite earlier ones, so a Main or Overall input replaces
 * any per-phase value, and Overall wins when both are present. Exceptions from the service pass to
 * the caller, and fields written before the exception keep their new values.
 */
package de.com.normedor.core;

import de.janitza.pasw.device.core.service.api.services.ITransformerService;
import de.janitza.pasw.device.core.service.api.services.NoConfigurationFoundException;
import de.janitza.pasw.value.core.api.tag.IType;
import de.janitza.pasw.value.core.common.values.Type;
import de.janitza.pasw.value.core.fluent.builder.TypeBuilder;

import java.io.IOException;
import java.util.Set;

public class LareTransformerSettingsHelper {

    /**
     * Target of all four methods; nothing is returned, and the holder's transformer fields are set
     * directly.
     */
    private final LareReport.DeviceDataHolder m_DeviceDataHolder;
    /**
     * Source of the configured input sets and the settings; each method queries it afresh instead
     * of keeping the sets.
     */
    private final ITransformerService m_TransformerService;

    public LareTransformerSettingsHelper(LareReport.DeviceDataHolder ddh,
                                         ITransformerService transformerService) {
        m_DeviceDataHolder = ddh;
        m_TransformerService = transformerService;
    }

    /**
     * Fills m_CtPrimL1 to m_CtPrimL3: L1, L2 and L3 each set their own field, then Main and
     * Overall each set all three from one shared value. Example: with inputs {L1, Main},
     * m_CtPrimL1 is first set from L1 and then all three are set from Main, so the L1 value is
     * lost. Fields whose inputs are absent keep their previous values.
     */
    public void setCurrentPrimary() throws NoConfigurationFoundException, IOException {
        Set<IType> currentInputs = m_TransformerService.getCurrentInputs();

        // Each contains test depends on a freshly built IType comparing equal to the matching
        // entry in the service's set.
        if ( currentInputs.contains( TypeBuilder.of( Type.L1).build()) )
            m_DeviceDataHolder.m_CtPrimL1 = m_TransformerService.getCurrentPrimary( 
                                            TypeBuilder.of( Type.L1).build());
        if ( currentInputs.contains( TypeBuilder.of( Type.L2).build()) )
            m_DeviceDataHolder.m_CtPrimL2 = m_TransformerService.getCurrentPrimary(
                                            TypeBuilder.of( Type.L2).build());
        if ( currentInputs.contains( TypeBuilder.of( Type.L3).build()) )
            m_DeviceDataHolder.m_CtPrimL3 = m_TransformerService.getCurrentPrimary(
                                            TypeBuilder.of( Type.L3).build());

        if ( currentInputs.contains( TypeBuilder.of( Type.Main).build())) {
            m_DeviceDataHolder.m_CtPrimL1 = m_TransformerService.getCurrentPrimary(
                                            TypeBuilder.of( Type.Main).build());
            m_DeviceDataHolder.m_CtPrimL2 = m_TransformerService.getCurrentPrimary(
                                            TypeBuilder.of( Type.Main).build());
            m_DeviceDataHolder.m_CtPrimL3 = m_TransformerService.getCurrentPrimary(
                                            TypeBuilder.of( Type.Main).build());
        }
        if ( currentInputs.contains( TypeBuilder.of( Type.Overall).build())) {
            m_DeviceDataHolder.m_CtPrimL1 = m_TransformerService.getCurrentPrimary(
                                            TypeBuilder.of( Type.Overall).build());
            m_DeviceDataHolder.m_CtPrimL2 = m_TransformerService.getCurrentPrimary(
                                            TypeBuilder.of( Type.Overall).build());
            m_DeviceDataHolder.m_CtPrimL3 = m_TransformerService.getCurrentPrimary(
                                            TypeBuilder.of( Type.Overall).build());
        }
     }

     /**
      * Same order and overwriting as setCurrentPrimary, but it reads secondary values into
      * m_CtSecL1 to m_CtSecL3.
      */
     public void setCurrentSecondary() throws NoConfigurationFoundException, IOException {
        Set<IType> currentInputs = m_TransformerService.getCurrentInputs();

        if ( currentInputs.contains( TypeBuilder.of( Type.L1).build()) )
            m_DeviceDataHolder.m_CtSecL1 = m_TransformerService.getCurrentSecondary( 
                                           TypeBuilder.of( Type.L1).build());
        if ( currentInputs.contains( TypeBuilder.of( Type.L2).build()) )
            m_DeviceDataHolder.m_CtSecL2 = m_TransformerService.getCurrentSecondary(
                                           TypeBuilder.of( Type.L2).build());
        if ( currentInputs.contains( TypeBuilder.of( Type.L3).build()) )
            m_DeviceDataHolder.m_CtSecL3 = m_TransformerService.getCurrentSecondary( 
                                           TypeBuilder.of( Type.L3).build());

        if ( currentInputs.contains( TypeBuilder.of( Type.Main).build())) {
            m_DeviceDataHolder.m_CtSecL1 = m_TransformerService.getCurrentSecondary(
                                           TypeBuilder.of( Type.Main).build());
            m_DeviceDataHolder.m_CtSecL2 = m_TransformerService.getCurrentSecondary(
                                           TypeBuilder.of( Type.Main).build());
            m_DeviceDataHolder.m_CtSecL3 = m_TransformerService.getCurrentSecondary(
                                           TypeBuilder.of( Type.Main).build());
        }
        if ( currentInputs.contains( TypeBuilder.of( Type.Overall).build())) {
            m_DeviceDataHolder.m_CtSecL1 = m_TransformerService.getCurrentSecondary(
                                           TypeBuilder.of( Type.Overall).build());
            m_DeviceDataHolder.m_CtSecL2 = m_TransformerService.getCurrentSecondary(
                                           TypeBuilder.of( Type.Overall).build());
            m_DeviceDataHolder.m_CtSecL3 = m_TransformerService.getCurrentSecondary(
                                           TypeBuilder.of( Type.Overall).build());
        }
     }

     /**
      * Voltage has a single primary field, so only L1, Main and Overall are checked, and the last
      * of these present decides. With inputs {L1, Overall}, m_VtPrim ends up with the Overall
      * value; L2 and L3 inputs are never read.
      */
     public void setVoltagePrimary() throws NoConfigurationFoundException, IOException {
        Set<IType> voltageInputs = m_TransformerService.getVoltageInputs();

        if ( voltageInputs.contains( TypeBuilder.of( Type.L1).build())) {
            m_DeviceDataHolder.m_VtPrim = m_TransformerService.getVoltagePrimary( 
                                          TypeBuilder.of( Type.L1).build());
        }
        if ( voltageInputs.contains( TypeBuilder.of( Type.Main).build())) {
            m_DeviceDataHolder.m_VtPrim = m_TransformerService.getVoltagePrimary(
                                          TypeBuilder.of( Type.Main).build());
        }
        if ( voltageInputs.contains( TypeBuilder.of( Type.Overall).build())) {
            m_DeviceDataHolder.m_VtPrim = m_TransformerService.getVoltagePrimary( 
                                          TypeBuilder.of( Type.Overall).build());
        }
     }
     /**
      * Mirror of setVoltagePrimary for m_VtSec, with the same L1, then Main, then Overall
      * precedence.
      */
     public void setVoltageSecondary() throws NoConfigurationFoundException, IOException {
        Set<IType> voltageInputs = m_TransformerService.getVoltageInputs();

        if ( voltageInputs.contains( TypeBuilder.of( Type.L1).build()) ) {
            m_DeviceDataHolder.m_VtSec = m_TransformerService.getVoltageSecondary( 
                                         TypeBuilder.of( Type.L1).build());
        }
        if ( voltageInputs.contains( TypeBuilder.of( Type.Main).build())) {
            m_DeviceDataHolder.m_VtSec = m_TransformerService.getVoltageSecondary(
                                         TypeBuilder.of( Type.Main).build());
        }
        if ( voltageInputs.contains( TypeBuilder.of( Type.Overall).build())) {
            m_DeviceDataHolder.m_VtSec = m_TransformerService.getVoltageSecondary(
                                         TypeBuilder.of( Type.Overall).build());
        }
     }
}
