/*
 * Builds the Swing editor panel for acceptance configuration items. It is registered through the
 * NetBeans lookup as an IConfigSubComponentFactory, so it is found at runtime rather than
 * constructed directly.
 */
package de.com.normedor.richclient.node;

import de.com.normedor.core.api.IAcceptanceConfigurationItem;
import de.janitza.pasw.configuration.spi.IConfigSubComponentFactory;
import de.janitza.pasw.configuration.spi.IConfigurationItem;
import org.openide.util.lookup.ServiceProvider;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

@ServiceProvider(service = IConfigSubComponentFactory.class)
public class AcceptancePanelComponentFactory implements IConfigSubComponentFactory {

    @Override
    public JComponent createNew(IConfigurationItem configItem) {
        // The check runs only when assertions are enabled; otherwise building the panel off the
        // event dispatch thread goes unnoticed.
        assert SwingUtilities.isEventDispatchThread() : "must be run in EDT";
        AcceptancePanel panel = new AcceptancePanel();
        // The cast throws ClassCastException for any item that does not implement
        // IAcceptanceConfigurationItem, so callers must pass only items of the type getTargetClass
        // reports.
        panel.setConfiguration((IAcceptanceConfigurationItem) configItem);
        return panel;
    }

    @Override
    public Class<? extends IConfigurationItem> getTargetClass() {
            return IAcceptanceConfigurationItem.class;
    }

}
