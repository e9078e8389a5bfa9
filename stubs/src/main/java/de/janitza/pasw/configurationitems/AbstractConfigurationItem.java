// Stand-in for the host's API type AbstractConfigurationItem, written from its callers in this project.
package de.janitza.pasw.configurationitems;

import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configuration.spi.IConfigurationItem;

import java.util.ArrayList;
import java.util.List;

/** Keeps the item's elements, rebuilds the summary on every change of one, and its visibility. */
public abstract class AbstractConfigurationItem implements IConfigurationItem {

    private final List<Element<?>> m_Elements = new ArrayList<>();
    private boolean m_Visible = true;

    protected void putElementAndAddPCListener(Element<?> element) {
        m_Elements.add(element);
        element.addPropertyChangeListener(evt -> buildSummary());
    }

    /** Sets every registered element's value to its default. */
    protected void initWithDefaults() {
        m_Elements.forEach(AbstractConfigurationItem::setToDefault);
    }

    private static <T> void setToDefault(Element<T> element) {
        element.setValue(element.getDefaultValue());
    }

    public void setVisible(boolean visible) {
        m_Visible = visible;
    }

    @Override
    public boolean isVisible() {
        return m_Visible;
    }

    protected abstract void buildSummary();
}
