// Stand-in for the host's API type ProjectRequestor, written from its callers in this project.
package de.janitza.pasw.scripting.gridvis.script.requestor.base;

import org.netbeans.api.project.Project;

/** Filled by the host with the current project. */
public class ProjectRequestor {

    private Project m_Project;

    public Project getProject() {
        return m_Project;
    }

    public void setProject(Project project) {
        m_Project = project;
    }
}
