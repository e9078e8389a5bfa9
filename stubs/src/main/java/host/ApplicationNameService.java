// The host stand-in's service: the application title, from the setting lare.application.title.
package host;

import de.janitza.pasw.tools.IApplicationNameService;

import org.openide.util.lookup.ServiceProvider;

@ServiceProvider(service = IApplicationNameService.class)
public class ApplicationNameService implements IApplicationNameService {

    @Override
    public String getApplicationTitle() {
        return System.getProperty("lare.application.title", "Energy Monitor");
    }
}
