// Stand-in for the host's API type EDatabaseInstance, written from its callers in this project.
package de.janitza.pasw.database;

/** The project database kinds; DatabaseInfoRequestor carries a constant's name. */
public enum EDatabaseInstance {
    DERBY("Derby"),
    MYSQL("MySQL"),
    MSSQL("Microsoft SQL Server"),
    POSTGRESQL("PostgreSQL");

    private final String m_DisplayName;

    EDatabaseInstance(String displayName) {
        m_DisplayName = displayName;
    }

    public String getDisplayName() {
        return m_DisplayName;
    }
}
