// Stand-in for the host's API type FileAction, written from its callers in this project.
package de.janitza.pasw.configurationitems.spi;

/** What happens when the output file exists: a date stamp goes into the name, or it is replaced. */
public enum FileAction {
    AppendDate,
    Override
}
