// Stand-in for the host's API type IBrandingProvider, written from its callers in this project.
package de.janitza.pasw.scripting.gridvis.script.api.rewi;

public interface IBrandingProvider {

    String getBranding();
}
