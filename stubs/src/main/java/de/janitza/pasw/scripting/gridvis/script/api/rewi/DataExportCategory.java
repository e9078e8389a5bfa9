// Stand-in for the host's API type DataExportCategory, written from its callers in this project.
package de.janitza.pasw.scripting.gridvis.script.api.rewi;

public enum DataExportCategory {
    Others
}
