// The host stand-in's command `plugins --install <dir>`: the plug-in module files the providers in
// the Lookup describe, found under the install folder.
package host;

import de.janitza.pasw.sharedplugins.api.exceptions.PluginException;
import de.janitza.pasw.sharedplugins.api.nbm.INbmFileDescription;
import de.janitza.pasw.sharedplugins.api.provider.ISharedPluginSourceProvider;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Map;

import org.openide.util.Lookup;

public final class PluginsCommand {

    private PluginsCommand() {
    }

    public static void run(Map<String, String> options, PrintStream out) throws IOException {
        System.setProperty("lare.install.dir", Host.need(options, "install"));
        for (ISharedPluginSourceProvider provider : Lookup.getDefault().lookupAll(ISharedPluginSourceProvider.class)) {
            INbmFileDescription plugin = provider.getPlugin();
            out.println("Unique name: " + plugin.getUniqueName());
            out.println("Version: " + plugin.getVersion());
            try (InputStream in = plugin.getPlugin()) {
                out.println("Bytes: " + in.transferTo(OutputStream.nullOutputStream()));
            } catch (PluginException ex) {
                out.println("Plug-in error: " + ex.getMessage() + ": " + ex.getCause());
            }
        }
    }
}
