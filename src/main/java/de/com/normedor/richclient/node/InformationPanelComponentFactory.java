/*
 * Registered through the NetBeans lookup as a sub-component factory for
 * IInformationConfigurationItem; it builds an InformationPanel and binds it to the given item.
 */
package de.com.normedor.richclient.node;

import de.com.normedor.core.api.IInformationConfigurationItem;
import de.janitza.pasw.configuration.spi.IConfigSubComponentFactory;
import de.janitza.pasw.configuration.spi.IConfigurationItem;
import org.openide.util.lookup.ServiceProvider;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

@ServiceProvider(service = IConfigSubComponentFactory.class)
public class InformationPanelComponentFactory implements IConfigSubComponentFactory{

  public InformationPanelComponentFactory() {
  }

  @Override
  public JComponent createNew(IConfigurationItem configItem) {
    assert SwingUtilities.isEventDispatchThread() : "must be run in EDT";
    InformationPanel panel = new InformationPanel();
    // The cast holds only for items of the type getTargetClass reports.
    panel.setConfiguration((IInformationConfigurationItem) configItem);
    return panel;
  }

  @Override
  public Class<? extends IConfigurationItem> getTargetClass() {
    return IInformationConfigurationItem.class;
  }
}
