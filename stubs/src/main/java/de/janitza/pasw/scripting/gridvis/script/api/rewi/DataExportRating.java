// Stand-in for the host's API type DataExportRating, written from its callers in this project.
package de.janitza.pasw.scripting.gridvis.script.api.rewi;

public enum DataExportRating {
    Recommended
}
