// Stand-in for the host's API type LicenseInfoRequestor, written from its callers in this project.
package de.janitza.pasw.scripting.gridvis.script.requestor.base;

/** Filled by the host with its licence data, as plain text. */
public class LicenseInfoRequestor {

    private String m_Edition;
    private String m_LicenseId;
    private String m_ValidUntil;

    public String getEdition() {
        return m_Edition;
    }

    public void setEdition(String edition) {
        m_Edition = edition;
    }

    public String getLicenseId() {
        return m_LicenseId;
    }

    public void setLicenseId(String licenseId) {
        m_LicenseId = licenseId;
    }

    public String getValidUntil() {
        return m_ValidUntil;
    }

    public void setValidUntil(String validUntil) {
        m_ValidUntil = validUntil;
    }
}
