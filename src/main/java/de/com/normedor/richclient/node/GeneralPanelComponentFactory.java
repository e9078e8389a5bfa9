/*
 * Registered in the NetBeans lookup as a sub-component factory, it builds a GeneralPanel for
 * general configuration items. getTargetClass names the item type it serves, and createNew hands
 * such an item to a new panel.
 */
package de.com.normedor.richclient.node;

import de.com.normedor.core.api.IGeneralConfigurationItem;
import de.janitza.pasw.configuration.spi.IConfigSubComponentFactory;
import de.janitza.pasw.configuration.spi.IConfigurationItem;
import org.openide.util.lookup.ServiceProvider;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

@ServiceProvider(service = IConfigSubComponentFactory.class)
public class GeneralPanelComponentFactory implements IConfigSubComponentFactory {

    @Override
    public JComponent createNew(IConfigurationItem configItem) {
        // Java checks this assert only when assertions are enabled; without them createNew runs on
        // any thread.
        assert SwingUtilities.isEventDispatchThread() : "must be run in EDT";
        GeneralPanel panel = new GeneralPanel();
        // The cast throws ClassCastException for any item that is not an
        // IGeneralConfigurationItem, so callers must pass items matching getTargetClass.
        panel.setConfiguration((IGeneralConfigurationItem) configItem);
        return panel;
    }

    @Override
    public Class<? extends IConfigurationItem> getTargetClass() {
        return IGeneralConfigurationItem.class;
    }

}
