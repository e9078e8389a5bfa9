// Stand-in for the host's API type IDataProvider, written from its callers in this project.
package de.janitza.pasw.scripting.gridvis.script.api;

/** The host fills each requestor it knows with its data. */
public interface IDataProvider {

    void provide(Object requestor);
}
