// Stand-in for the host's API type IApplicationNameService, written from its callers in this project.
package de.janitza.pasw.tools;

public interface IApplicationNameService {

    String getApplicationTitle();
}
