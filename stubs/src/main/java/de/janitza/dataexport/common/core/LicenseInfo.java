// Stand-in for the host's API type LicenseInfo, written from its callers in this project.
package de.janitza.dataexport.common.core;

import de.janitza.pasw.scripting.gridvis.script.requestor.base.LicenseInfoRequestor;

import org.netbeans.api.project.Project;

/** Shows the licence data the host handed over; it checks nothing. */
public class LicenseInfo {

    private final LicenseInfoRequestor m_Requestor;

    public LicenseInfo(Project project, LicenseInfoRequestor requestor) {
        m_Requestor = requestor;
    }

    public String getEdition() {
        return m_Requestor.getEdition();
    }

    public String getLicensID() {
        return m_Requestor.getLicenseId();
    }

    public String getValidUntil() {
        return m_Requestor.getValidUntil();
    }
}
