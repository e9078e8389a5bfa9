// Part of the host stand-in program: the `configure` command, the host's configuration dialog.
// Usage: configure --devices <file> --settings <file>
package host;

import de.janitza.pasw.configuration.spi.IConfigSubComponentFactory;
import de.janitza.pasw.configuration.spi.IConfigurationItem;
import de.janitza.pasw.configuration.spi.IProvidesComponentFactory;
import de.janitza.pasw.scripting.gridvis.script.api.IGridVisScript;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

public final class ConfigureCommand {

    private ConfigureCommand() {
    }

    /** Shows the items' panels; on OK every item is saved into the settings file, on Cancel nothing. */
    public static void run(Map<String, String> options) throws Exception {
        IGridVisScript script = Host.script();
        File settingsFile = new File(Host.need(options, "settings"));
        SettingsFile settings = SettingsFile.read(settingsFile);
        List<IConfigurationItem> items = Host.createItems(script, new File(Host.need(options, "devices")), settings);
        boolean[] accepted = new boolean[1];
        SwingUtilities.invokeAndWait(() -> accepted[0] = showDialog(script.getDisplayName(), items));
        if (accepted[0]) {
            items.forEach(item -> item.save(settings));
            settings.write(settingsFile);
            System.out.println(settingsFile.getAbsolutePath());
        }
    }

    /** The item's factory in its lookup whose target class the item implements, or null. */
    private static IConfigSubComponentFactory factory(IConfigurationItem item) {
        if (!(item instanceof IProvidesComponentFactory provider)) {
            return null;
        }
        return provider.getComponentFactoryLookup().lookupAll(IConfigSubComponentFactory.class).stream()
                .filter(factory -> factory.getTargetClass().isInstance(item)).findFirst().orElse(null);
    }

    private static boolean allValid(List<IConfigurationItem> items) {
        return items.stream().allMatch(IConfigurationItem::isValid);
    }

    /** A modal dialog with a tab per item that has a panel; true when closed with OK. */
    private static boolean showDialog(String title, List<IConfigurationItem> items) {
        JDialog dialog = new JDialog((Frame) null, title, true);
        JTabbedPane tabs = new JTabbedPane();
        List<IConfigurationItem> tabItems = new ArrayList<>();
        for (IConfigurationItem item : items) {
            IConfigSubComponentFactory factory = factory(item);
            if (factory != null) {
                JComponent panel = factory.createNew(item);
                tabs.addTab(panel.getName(), panel);
                tabItems.add(item);
            }
        }
        boolean[] accepted = new boolean[1];
        JButton ok = new JButton("OK");
        ok.addActionListener(evt -> {
            if (allValid(tabItems)) {
                accepted[0] = true;
                dialog.dispose();
            }
        });
        JButton cancel = new JButton("Abbrechen");
        cancel.addActionListener(evt -> dialog.dispose());
        // Polled a few times a second: OK only while every item shown is valid (the device list and
        // output file have no panel here; `report` gives them), tabs of hidden items greyed.
        ActionListener check = evt -> {
            ok.setEnabled(allValid(tabItems));
            for (int i = 0; i < tabItems.size(); i++) {
                tabs.setEnabledAt(i, tabItems.get(i).isVisible());
            }
        };
        check.actionPerformed(null);
        Timer timer = new Timer(200, check);
        timer.start();

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(cancel);
        dialog.add(tabs, BorderLayout.CENTER);
        dialog.add(buttons, BorderLayout.SOUTH);
        dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
        timer.stop();
        return accepted[0];
    }
}
