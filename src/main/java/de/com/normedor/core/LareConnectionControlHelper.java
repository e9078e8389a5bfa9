/*
 * Sorts one measured value into the matching slot of a shared LareReport.DeviceDataHolder, and
 * fills that holder's list of values to request. A caller builds one helper per value, passing the
 * holder, the IValue and its numeric amount, and then calls the set method for the value's kind.
 * Each set method tests the value's tags against the static predicates and, on the first match,
 * writes both the amount and the IValue into one slot of the holder. The static setSupportedValues
 * builds the matching request list, each entry tagged with the device's tag. Both parts split
 * devices into two groups: one keys current, cos phi and active power by Input index 1 to 3, the
 * other by phase L1 to L3.
 */
package de.com.normedor.core;

import de.janitza.dataexport.common.core.DeviceHelper;
import de.janitza.pasw.device.core.value.api.tag.IDeviceTag;
import de.janitza.pasw.device.core.value.api.tag.IDeviceTagFactory;
import de.janitza.pasw.value.core.api.IValue;
import de.janitza.pasw.value.core.api.builder.IValueBuilder;
import de.janitza.pasw.value.core.api.tag.ITag;
import de.janitza.pasw.value.core.api.tag.IType;
import de.janitza.pasw.value.core.common.values.Current;
import de.janitza.pasw.value.core.common.values.Power;
import de.janitza.pasw.value.core.common.values.PowerRelated;
import de.janitza.pasw.value.core.common.values.ThreePhase;
import de.janitza.pasw.value.core.common.values.Type;
import de.janitza.pasw.value.core.common.values.Voltage;
import de.janitza.pasw.value.core.fluent.builder.TypeBuilder;
import de.janitza.pasw.value.core.fluent.builder.ValueBuilder;
import de.janitza.pasw.value.core.fluent.relation.RelationService;

import java.util.Arrays;
import java.util.function.Predicate;

import org.openide.util.Lookup;

/**
 *
 * Ermöglicht die Ermittlung der zu untersuchenden Werte und Legt diese zur Übernahme in die Klasse
 * DeviceDataHolder bereit.
 *
 */
public class LareConnectionControlHelper {

    // Dieser Block enthält eine Reihe von Prädikaten (Filtern), die den Erhalt der verschiedenen Werttyp-Objekte
    // vereinfachen, indem die Prüfung direkt im Bezug auf einen übergebenen Wert ausgeführt wird. Die Filter stellen
    // hierbei ein spezielle Form von Funktion dar, die nur einen Eingangsparameter besitzt. Anstelle eines Rückgabe-
    // Wertes wird aber ein Test-Wert zurückgegeben, der anzeigt, ob der Filter auf das übergebene Objekt passt oder
    // nicht. Als Eingangswert wird hierbei ein Obekt des Typs IValue erwartet, welches die Bedingungen erfüllen muss,
    // um den resultierenden Wert 'true' zu liefern.
    // Prinzipiell handelt es sich also um eine IF-Abfrage zum Vergleich von IType-Objekten mit den übergebenen
    // IValue-Objekten. Der Unterschied, die eigentliche Funktion dahinter, besteht aber eben darin, eine in sich
    // abgeschlossene Abfrage als Variable abzuspeichern. In diesem Fall stellen diese Filterobjekte natürlich keine
    // unendlich komplizierten Bedingungen dar, können aber in dieser Form dennoch ihre Dienste leisten.
    static final Predicate<ITag> l1       = RelationService.hasTags(TypeBuilder.of(Type.L1).build());
    static final Predicate<ITag> l2       = RelationService.hasTags(TypeBuilder.of(Type.L2).build());
    static final Predicate<ITag> l3       = RelationService.hasTags(TypeBuilder.of(Type.L3).build());
    
    /**
     * Line-to-line predicates; setVoltage maps L2L1 to the ULL12 slot, L3L2 to ULL23 and L1L3 to
     * ULL31.
     */
    static final Predicate<ITag> l1l3     = RelationService.hasTags(TypeBuilder.of(Type.L1L3).build());
    static final Predicate<ITag> l2l1     = RelationService.hasTags(TypeBuilder.of(Type.L2L1).build());
    static final Predicate<ITag> l3l2     = RelationService.hasTags(TypeBuilder.of(Type.L3L2).build());

    /**
     * These match Type.Input with a given index. They take the place of the phase predicates for
     * current, cos phi and power on devices where DeviceHelper.isUMG20CM is true, so Input index 2
     * fills the same slot that L2 fills on other devices.
     */
    static final Predicate<ITag> input1   = RelationService.hasTags(TypeBuilder.of(Type.Input).index(1).build());
    static final Predicate<ITag> input2   = RelationService.hasTags(TypeBuilder.of(Type.Input).index(2).build());
    static final Predicate<ITag> input3   = RelationService.hasTags(TypeBuilder.of(Type.Input).index(3).build());

    /**
     * Shared target: the set methods return nothing and write into this holder's slot objects, so
     * several helpers for one device gather their results in one holder.
     */
    private final LareReport.DeviceDataHolder m_DeviceDataHolder;
    private final IValue m_Value;
    /**
     * Boxed from the double constructor argument and stored as each slot's m_Value; the field
     * m_Value holds the source IValue, which goes into each slot's m_IValue.
     */
    private final Double m_Amount;

    public LareConnectionControlHelper(final LareReport.DeviceDataHolder ddh, final IValue value, double amount ) {
        m_DeviceDataHolder = ddh;
        m_Value = value;
        m_Amount = amount;
    }
    
    /**
     * Tests in the order L1, L2, L3, L2L1, L3L2, L1L3 and fills only the first matching slot. A
     * value matching none of them changes nothing, and a later helper that hits the same slot
     * overwrites it. Example: a value matched by l3l2 but by none of the earlier predicates lands
     * in m_ULL23.
     */
    public void setVoltage() {
        if ( l1.test(m_Value)) {
            m_DeviceDataHolder.m_ULN1.m_Value = m_Amount;
            m_DeviceDataHolder.m_ULN1.m_IValue = m_Value;
        } else if ( l2.test(m_Value)) {
            m_DeviceDataHolder.m_ULN2.m_Value = m_Amount;
            m_DeviceDataHolder.m_ULN2.m_IValue = m_Value;
        } else if ( l3.test(m_Value)) {
            m_DeviceDataHolder.m_ULN3.m_Value = m_Amount;
            m_DeviceDataHolder.m_ULN3.m_IValue = m_Value;
        } else if ( l2l1.test(m_Value)) {
            m_DeviceDataHolder.m_ULL12.m_Value = m_Amount;
            m_DeviceDataHolder.m_ULL12.m_IValue = m_Value;
        } else if ( l3l2.test(m_Value)) {
            m_DeviceDataHolder.m_ULL23.m_Value = m_Amount;
            m_DeviceDataHolder.m_ULL23.m_IValue = m_Value;
        } else if ( l1l3.test(m_Value)) {
            m_DeviceDataHolder.m_ULL31.m_Value = m_Amount;
            m_DeviceDataHolder.m_ULL31.m_IValue = m_Value;
        }
    }

    public void setCurrent() {
        // The group is decided from the holder's device information: input n fills ILNn on one
        // group, and phase Ln fills ILNn on the other.
        if ( DeviceHelper.isUMG20CM( m_DeviceDataHolder.m_DeviceInformation)) {
            if ( input1.test(m_Value)) {
                m_DeviceDataHolder.m_ILN1.m_Value = m_Amount;
                m_DeviceDataHolder.m_ILN1.m_IValue = m_Value;
            } else if ( input2.test(m_Value)) {
                m_DeviceDataHolder.m_ILN2.m_Value = m_Amount;
                m_DeviceDataHolder.m_ILN2.m_IValue = m_Value;
            } else if (input3.test(m_Value)) {
                m_DeviceDataHolder.m_ILN3.m_Value = m_Amount;
                m_DeviceDataHolder.m_ILN3.m_IValue = m_Value;
            } 
        } else {
            // Values matching none of the three phase predicates leave the holder unchanged.
            if ( l1.test(m_Value)) {
                m_DeviceDataHolder.m_ILN1.m_Value = m_Amount;
                m_DeviceDataHolder.m_ILN1.m_IValue = m_Value;
            } else if ( l2.test(m_Value)) {
                m_DeviceDataHolder.m_ILN2.m_Value = m_Amount;
                m_DeviceDataHolder.m_ILN2.m_IValue = m_Value;
            } else if ( l3.test(m_Value)) {
                m_DeviceDataHolder.m_ILN3.m_Value = m_Amount;
                m_DeviceDataHolder.m_ILN3.m_IValue = m_Value;
            }       
        }
    }
    
    /**
     * Same split and first-match rule as setCurrent, writing into PF1 to PF3, so both input 3 and
     * phase L3 end up in PF3.
     */
    public void setCosPhi() {
        if ( DeviceHelper.isUMG20CM(m_DeviceDataHolder.m_DeviceInformation)) {
            if ( input1.test(m_Value)) {
                m_DeviceDataHolder.m_PF1.m_Value = m_Amount;            
                m_DeviceDataHolder.m_PF1.m_IValue = m_Value;
            } else if ( input2.test(m_Value)) {
                m_DeviceDataHolder.m_PF2.m_Value = m_Amount;            
                m_DeviceDataHolder.m_PF2.m_IValue = m_Value;
            } else if ( input3.test(m_Value)) {
                m_DeviceDataHolder.m_PF3.m_Value = m_Amount;            
                m_DeviceDataHolder.m_PF3.m_IValue = m_Value;
            }
        } else {
            if ( l1.test(m_Value)) {
                m_DeviceDataHolder.m_PF1.m_Value = m_Amount;            
                m_DeviceDataHolder.m_PF1.m_IValue = m_Value;
            } else if ( l2.test(m_Value)) {
                m_DeviceDataHolder.m_PF2.m_Value = m_Amount;            
                m_DeviceDataHolder.m_PF2.m_IValue = m_Value;
            } else if ( l3.test(m_Value)) {
                m_DeviceDataHolder.m_PF3.m_Value = m_Amount;            
                m_DeviceDataHolder.m_PF3.m_IValue = m_Value;
            }
        }
    }

    /**
     * Same pattern for active power, filling P1 to P3; because of the if-else order, the earliest
     * passing test decides the slot.
     */
    public void setPower() {
        if ( DeviceHelper.isUMG20CM(m_DeviceDataHolder.m_DeviceInformation)) {
            if ( input1.test(m_Value)) {
                m_DeviceDataHolder.m_P1.m_Value = m_Amount;
                m_DeviceDataHolder.m_P1.m_IValue = m_Value;
            } else if ( input2.test(m_Value)) {
                m_DeviceDataHolder.m_P2.m_Value = m_Amount;
                m_DeviceDataHolder.m_P2.m_IValue = m_Value;
            } else if ( input3.test(m_Value)) {
                m_DeviceDataHolder.m_P3.m_Value = m_Amount;
                m_DeviceDataHolder.m_P3.m_IValue = m_Value;
            }
        } else {
            if ( l1.test(m_Value)) {
                m_DeviceDataHolder.m_P1.m_Value = m_Amount;
                m_DeviceDataHolder.m_P1.m_IValue = m_Value;
            } else if ( l2.test(m_Value)) {
                m_DeviceDataHolder.m_P2.m_Value = m_Amount;
                m_DeviceDataHolder.m_P2.m_IValue = m_Value;
            } else if ( l3.test(m_Value)) {
                m_DeviceDataHolder.m_P3.m_Value = m_Amount;
                m_DeviceDataHolder.m_P3.m_IValue = m_Value;
            }
        }
    }
    
    /**
     * No tag test is made here, so whatever value this helper holds goes into the DF slot; it must
     * only be called for the rotating-field value.
     */
    public void setRotatingField() {
        m_DeviceDataHolder.m_DF.m_Value = m_Amount;            
        m_DeviceDataHolder.m_DF.m_IValue = m_Value;
    }

    /**
     * Appends the values to request in a fixed order: six voltages, three currents, three active
     * powers, three cos phi values and, for the phase group only, one rotating-field value. That
     * gives 15 or 16 entries per call.
     */
    public static void setSupportedValues(LareReport.DeviceDataHolder ddh) {
        // The tag factory comes from the global Lookup; the device tag built from it ties every
        // value below to the holder's device.
        final IDeviceTagFactory devTagFac = Lookup.getDefault().lookup(IDeviceTagFactory.class);
        final IDeviceTag devTag = devTagFac.getInstance(ddh.m_DeviceInformation.getDevice());

        // Voltage
        IValue valueVoltageL1 = ValueBuilder.of(Voltage.Effective).type(Type.L1).tagged(devTag).build();
        // Voltages are requested on every device for the three phases and the three line-to-line
        // pairs, matching the six slots that setVoltage can fill.
        ddh.m_SupportedValues.add(valueVoltageL1);
        
        IValue valueVoltageL2 = ValueBuilder.of(Voltage.Effective).type(Type.L2).tagged(devTag).build();
        ddh.m_SupportedValues.add(valueVoltageL2);
        
        IValue valueVoltageL3 = ValueBuilder.of(Voltage.Effective).type(Type.L3).tagged(devTag).build();
        ddh.m_SupportedValues.add(valueVoltageL3);
        
        IValue valueVoltageL1L3 = ValueBuilder.of(Voltage.Effective).type(Type.L1L3).tagged(devTag).build();
        ddh.m_SupportedValues.add(valueVoltageL1L3);
        
        IValue valueVoltageL2L1 = ValueBuilder.of(Voltage.Effective).type(Type.L2L1).tagged(devTag).build();
        ddh.m_SupportedValues.add(valueVoltageL2L1);
        
        IValue valueVoltageL3L2 = ValueBuilder.of(Voltage.Effective).type(Type.L3L2).tagged(devTag).build();
        ddh.m_SupportedValues.add(valueVoltageL3L2);

        // Current
        final boolean isUMG20CM = ddh.m_DeviceInformation.getType().equals( "JanitzaUMG20CM");
        // Here the group comes from an exact match of the device type string against a fixed type
        // name. The three types picked below are reused for current, power and cos phi.
        IType iType1;
        IType iType2;
        IType iType3;

        // The input group gets Input index 1 to 3 and all other devices get phases L1 to L3, the
        // same keys the set methods test.
        if ( isUMG20CM) {
            iType1 = TypeBuilder.of(Type.Input).index(1).build();
            iType2 = TypeBuilder.of(Type.Input).index(2).build();
            iType3 = TypeBuilder.of(Type.Input).index(3).build();
        } else {
            iType1 = TypeBuilder.of(Type.L1).build();
            iType2 = TypeBuilder.of(Type.L2).build();
            iType3 = TypeBuilder.of(Type.L3).build();
        }

        // Example: on an input-group device this is effective current with Input index 1, which
        // setCurrent places in ILN1.
        IValue valueCurrentL1 = ValueBuilder.of(Current.Effective).type(iType1).tagged(devTag).build();
        ddh.m_SupportedValues.add(valueCurrentL1);
        
        IValue valueCurrentL2 = ValueBuilder.of(Current.Effective).type(iType2).tagged(devTag).build();
        ddh.m_SupportedValues.add(valueCurrentL2);
        
        IValue valueCurrentL3 = ValueBuilder.of(Current.Effective).type(iType3).tagged(devTag).build();
        ddh.m_SupportedValues.add(valueCurrentL3);

        // PW
        IValue powerL1 = ValueBuilder.of(Power.Active).type(iType1).tagged(devTag).build();
        ddh.m_SupportedValues.add(powerL1);
        
        IValue powerL2 = ValueBuilder.of(Power.Active).type(iType2).tagged(devTag).build();
        ddh.m_SupportedValues.add(powerL2);
        
        IValue powerL3 = ValueBuilder.of(Power.Active).type(iType3).tagged(devTag).build();
        ddh.m_SupportedValues.add(powerL3);
        
        // Cos Phi
        Arrays.asList(iType1,  iType2, iType3)
                .forEach( (type) -> addCosPhiValue(type,  devTag,  ddh));
        
        // Only the phase group requests the rotating field, as one Overall-typed value; the input
        // group stops at 15 entries.
        if ( !isUMG20CM) {
            // RotatingField
            final IValue rotatingField  = ValueBuilder.of(ThreePhase.Dir_Drehfeld).type(Type.Overall).tagged(devTag).build();
            ddh.m_SupportedValues.add(rotatingField);
        }
    }
    
    /**
     * Builds one CosPhi_IND_CAP value for the given type and appends it; it is called once per
     * chosen type, so cos phi follows the same Input-or-phase choice as current and power.
     */
    private static void addCosPhiValue(IType type, IDeviceTag devTag,  LareReport.DeviceDataHolder ddh) {
        IValue cosPhi =  ValueBuilder.of(PowerRelated.CosPhi_IND_CAP).type(type).tagged(devTag).build();
        ddh.m_SupportedValues.add(cosPhi);
    }
}
