// Stand-in for the host's API type ValueHelper, written from its callers in this project.
package de.janitza.dataexport.common.core;

import de.janitza.pasw.format.core.format.api.IFormatContext;
import de.janitza.pasw.format.core.format.api.specs.IScaleSpec;
import de.janitza.pasw.format.core.format.api.specs.SiPrefix;
import de.janitza.pasw.value.core.api.IValue;
import de.janitza.pasw.value.core.common.values.Current;
import de.janitza.pasw.value.core.common.values.Power;
import de.janitza.pasw.value.core.common.values.Voltage;

import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.util.Optional;

import org.netbeans.api.project.Project;

/**
 * Formats numbers with the value's unit and an SI prefix (G, M, k, none, m), at most two decimals
 * in the default locale: 230.1 V gives "230.1 V", 12000 W "12 kW". Values without a unit get no
 * prefix; a scale fixed with IScaleSpec is used as it is.
 */
public class ValueHelper {

    private static final SiPrefix[] AUTO = {SiPrefix.GIGA, SiPrefix.MEGA, SiPrefix.KILO, SiPrefix.NO};

    private static class Context implements IFormatContext, IScaleSpec {

        final String m_Unit;
        SiPrefix m_Fixed;

        Context(String unit) {
            m_Unit = unit;
        }

        @Override
        public <T> Optional<T> lookup(Class<T> type) {
            return type.isInstance(this) ? Optional.of(type.cast(this)) : Optional.empty();
        }

        @Override
        public void setFixedScale(SiPrefix prefix) {
            m_Fixed = prefix;
        }
    }

    public ValueHelper(Project project) {
    }

    private static SiPrefix scale(Context ctx, double v) {
        if (ctx.m_Fixed != null) {
            return ctx.m_Fixed;
        }
        if (ctx.m_Unit.isEmpty() || v == 0) {
            return SiPrefix.NO;
        }
        for (SiPrefix prefix : AUTO) {
            if (Math.abs(v) >= prefix.getFactor()) {
                return prefix;
            }
        }
        return SiPrefix.MILLI;
    }

    public IFormatContext getFormatContext(IValue value, boolean withoutUnit) {
        Object name = value.getName();
        String unit = name instanceof Voltage ? "V" : name instanceof Current ? "A" : name instanceof Power ? "W" : "";
        return new Context(withoutUnit ? "" : unit);
    }

    public Format getFloatFormat(IValue value, boolean withoutUnit) {
        return getFloatFormat(getFormatContext(value, withoutUnit));
    }

    public Format getFloatFormat(IFormatContext context) {
        final Context ctx = (Context) context;
        return new Format() {
            @Override
            public StringBuffer format(Object number, StringBuffer to, FieldPosition pos) {
                double v = ((Number) number).doubleValue();
                SiPrefix prefix = scale(ctx, v);
                String unit = prefix.getSymbol() + ctx.m_Unit;
                to.append(new DecimalFormat("0.##").format(v / prefix.getFactor()));
                return unit.isEmpty() ? to : to.append(' ').append(unit);
            }

            @Override
            public Object parseObject(String source, ParsePosition pos) {
                throw new UnsupportedOperationException();
            }
        };
    }
}
