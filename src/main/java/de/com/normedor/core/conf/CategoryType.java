/*
 * Enumerates categories of measurement tags, each pairing a supplier of a Predicate<ITag> with a
 * supplier of its localized label. getCategoryType builds a fresh predicate on every call, and
 * toString fetches the label from Bundle on every call. Most predicates come from iValuePredicate,
 * which matches a tag by comparing its value name with the names of values built through
 * ValueBuilder.
 */
package de.com.normedor.core.conf;

import com.google.common.base.Objects;

import de.janitza.pasw.value.core.api.IValue;
import de.janitza.pasw.value.core.api.tag.ITag;
import de.janitza.pasw.value.core.common.values.Current;
import de.janitza.pasw.value.core.common.values.Power;
import de.janitza.pasw.value.core.common.values.PowerRelated;
import de.janitza.pasw.value.core.common.values.ThreePhase;
import de.janitza.pasw.value.core.common.values.Voltage;
import de.janitza.pasw.value.core.fluent.builder.ValueBuilder;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

public enum CategoryType
{
    /**
     * Accepts every tag, null included, since test ignores its argument.
     */
    ALL(
            () -> new Predicate<ITag>()
            {
                @Override
                public boolean test(ITag t)
                {
                    return true;
                }
            }, Bundle::CategoryType_All
    ),
    ACTIVE_POWER(
            () -> iValuePredicate(ValueBuilder.of(Power.Active).build(), ValueBuilder.of(Power.Activefund).build()), Bundle::CategoryType_ActivePower
    ),
    U_EFFECTIVE(
            () -> iValuePredicate(ValueBuilder.of(Voltage.Effective).build()), Bundle::CategoryType_Voltage
    ),
    I_EFFECTIVE(
            () -> iValuePredicate(ValueBuilder.of(Current.Effective).build()), Bundle::CategoryType_Current
    ),
    COS_PHI(
            () -> iValuePredicate(ValueBuilder.of(PowerRelated.CosPhi).build()), Bundle::CategoryType_CosPhi
    ),
    COS_PHI_IND_CAP(
            () -> iValuePredicate(ValueBuilder.of(PowerRelated.CosPhi_IND_CAP).build()), Bundle::CategoryType_CosPhiIndCap
    ),
    /**
     * Matches either cos phi variant and reuses the plain cos phi label, so it shows the same text
     * as COS_PHI.
     */
    COS_PHI_AUTO(
            () -> iValuePredicate(ValueBuilder.of(PowerRelated.CosPhi).build(),
                                  ValueBuilder.of(PowerRelated.CosPhi_IND_CAP).build()), Bundle::CategoryType_CosPhi
    ),
    ROTATINGFIELD(
            () -> iValuePredicate(ValueBuilder.of(ThreePhase.Dir_Drehfeld).build()), Bundle::CategoryType_RotatingField
    );
    
    private final Supplier<Predicate<ITag>> m_SupplierFromPredicate;
    private final Supplier<String> m_Label;
    
    /**
     * A tag passes when it is an IValue whose getName equals the name of any given value, with
     * Guava Objects.equal treating two null names as equal. Example: under U_EFFECTIVE a tag named
     * like the built Voltage.Effective value passes, while a tag that is not an IValue fails. With
     * no arguments nothing passes.
     */
    private static Predicate<ITag> iValuePredicate( final IValue... basicNames )
    {
        final List<IValue> list = Arrays.asList( basicNames );
        return t ->
        {
            if( t instanceof IValue )
            {
                return list.stream().anyMatch( ( bName ) ->
                {
                    return Objects.equal( ( (IValue) t ).getName(), bName.getName() );
                } );
            }
            else
            {
                return false;
            }
               
        };
    }

    private CategoryType( final Supplier<Predicate<ITag>> predicateSuppl, final Supplier<String> label )
    {
        m_SupplierFromPredicate = predicateSuppl;
        this.m_Label = label;
    }

    /**
     * Returns the localized label rather than the constant name, so anything that renders the
     * constant as text shows that label.
     */
    @Override
    public String toString()
    {
        return m_Label.get();
    }

    public Predicate<ITag> getCategoryType()
    {
        return m_SupplierFromPredicate.get();
    }
}
