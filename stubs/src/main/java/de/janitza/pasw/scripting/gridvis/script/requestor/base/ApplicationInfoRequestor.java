// Stand-in for the host's API type ApplicationInfoRequestor, written from its callers in this project.
package de.janitza.pasw.scripting.gridvis.script.requestor.base;

/** Filled by the host with its name and version. */
public class ApplicationInfoRequestor {

    private String m_Name;
    private String m_Version;

    public String getName() {
        return m_Name;
    }

    public void setName(String name) {
        m_Name = name;
    }

    public String getVersion() {
        return m_Version;
    }

    public void setVersion(String version) {
        m_Version = version;
    }
}
