// The host stand-in program: a short program doing the host's part for this plug-in and no more.
package host;

import de.janitza.dataexport.common.core.AsposeCellsReport;
import de.janitza.pasw.configuration.spi.IConfigurationItem;
import de.janitza.pasw.configurationitems.ConfigurationItemOutputFile;
import de.janitza.pasw.configurationitems.spi.FileAction;
import de.janitza.pasw.scripting.gridvis.script.api.IGridVisScript;
import de.janitza.pasw.scripting.gridvis.script.api.IGridVisScriptConfiguration;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.openide.util.Lookup;

public final class Host {

    private static final String USAGE = "Usage: report --devices <file> --settings <file> --out <file> [--action AppendDate|Override]\n"
            + "       configure --devices <file> --settings <file>\n"
            + "       list\n"
            + "       plugins --install <dir>";

    private Host() {
    }

    public static void main(String[] args) throws Exception {
        String command = args.length == 0 ? "" : args[0];
        switch (command) {
            case "report" -> report(options(args));
            case "configure" -> ConfigureCommand.run(options(args));
            case "list" -> ListCommand.run(System.out);
            case "plugins" -> PluginsCommand.run(options(args), System.out);
            default -> {
                System.err.println(USAGE);
                System.exit(2);
            }
        }
    }

    /** The `--name value` pairs after the command, keyed by name without the dashes. */
    static Map<String, String> options(String[] args) {
        Map<String, String> options = new HashMap<>();
        for (int i = 1; i < args.length; i += 2) {
            if (!args[i].startsWith("--") || i + 1 == args.length) {
                throw new IllegalArgumentException("Expected --name value at: " + args[i] + "\n" + USAGE);
            }
            options.put(args[i].substring(2), args[i + 1]);
        }
        return options;
    }

    static String need(Map<String, String> options, String name) {
        String value = options.get(name);
        if (value == null) {
            throw new IllegalArgumentException("Missing --" + name + "\n" + USAGE);
        }
        return value;
    }

    /** The script registered in the global Lookup. */
    static IGridVisScript script() {
        IGridVisScript script = Lookup.getDefault().lookup(IGridVisScript.class);
        if (script == null) {
            throw new IllegalStateException("No IGridVisScript in the global Lookup");
        }
        return script;
    }

    /** The script's items, given the devices file's data and then loaded from the settings. */
    static List<IConfigurationItem> createItems(IGridVisScript script, File devicesFile, SettingsFile settings)
            throws IOException {
        List<IConfigurationItem> items = script.createConfigurationItems(DevicesFile.read(devicesFile));
        items.forEach(item -> item.load(settings));
        return items;
    }

    static IGridVisScriptConfiguration configuration(List<IConfigurationItem> items) {
        return new IGridVisScriptConfiguration() {
            @Override
            public <T extends IConfigurationItem> T getConfigurationItem(Class<T> itemClass) {
                return items.stream().filter(itemClass::isInstance).map(itemClass::cast).findFirst().orElse(null);
            }
        };
    }

    private static void report(Map<String, String> options) throws Exception {
        IGridVisScript script = script();
        List<IConfigurationItem> items = createItems(script, new File(need(options, "devices")),
                SettingsFile.read(new File(need(options, "settings"))));
        IGridVisScriptConfiguration configuration = configuration(items);
        ConfigurationItemOutputFile output = configuration.getConfigurationItem(ConfigurationItemOutputFile.class);
        output.getFileName().setValue(need(options, "out"));
        if (options.containsKey("action")) {
            output.getFileAction().setValue(FileAction.valueOf(options.get("action")));
        }
        for (IConfigurationItem item : items) {
            if (!item.validate()) {
                throw new IllegalStateException("Invalid settings in " + item.getDisplayName());
            }
        }
        script.execute(configuration);
        System.out.println(new File(AsposeCellsReport.getLastWrittenFile()).getAbsolutePath());
    }
}
