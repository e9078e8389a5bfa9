// Stand-in for the host's API type DatabaseInfoRequestor, written from its callers in this project.
package de.janitza.pasw.db.core.script.requestor.base;

/** Filled by the host: the name of an EDatabaseInstance constant. */
public class DatabaseInfoRequestor {

    private String m_DatabaseType;

    public String getDatabaseType() {
        return m_DatabaseType;
    }

    public void setDatabaseType(String databaseType) {
        m_DatabaseType = databaseType;
    }
}
