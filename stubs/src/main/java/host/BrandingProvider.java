// The host stand-in's service: the branding, from the setting lare.branding (default gridvis).
package host;

import de.janitza.pasw.scripting.gridvis.script.api.rewi.IBrandingProvider;

import org.openide.util.lookup.ServiceProvider;

@ServiceProvider(service = IBrandingProvider.class)
public class BrandingProvider implements IBrandingProvider {

    @Override
    public String getBranding() {
        return System.getProperty("lare.branding", "gridvis");
    }
}
