/*
 * A factory registered through the NetBeans lookup that builds a ConnectionPanel for each
 * configuration item of the class named by getTargetClass. It binds the item to the panel before
 * returning it.
 */
package de.com.normedor.richclient.node;

import de.com.normedor.core.api.IConnectionConfigurationItem;
import de.janitza.pasw.configuration.spi.IConfigSubComponentFactory;
import de.janitza.pasw.configuration.spi.IConfigurationItem;
import org.openide.util.lookup.ServiceProvider;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

@ServiceProvider(service = IConfigSubComponentFactory.class)
public class ConnectionPanelComponentFactory implements IConfigSubComponentFactory {

    @Override
    public JComponent createNew(IConfigurationItem configItem) {
        // Checked only when assertions are enabled. Swing widgets must be created on the event
        // dispatch thread.
        assert SwingUtilities.isEventDispatchThread() : "must be run in EDT";
        ConnectionPanel panel = new ConnectionPanel();
        // The cast throws ClassCastException for an item of another type. Binding the item here
        // means m_Conf is set before any listener can fire.
        panel.setConfiguration((IConnectionConfigurationItem) configItem);
        return panel;
    }

    @Override
    public Class<? extends IConfigurationItem> getTargetClass() {
        return IConnectionConfigurationItem.class;
    }

}
