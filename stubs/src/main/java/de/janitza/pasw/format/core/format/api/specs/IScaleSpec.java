// Stand-in for the host's API type IScaleSpec, written from its callers in this project.
package de.janitza.pasw.format.core.format.api.specs;

public interface IScaleSpec {

    void setFixedScale(SiPrefix prefix);
}
