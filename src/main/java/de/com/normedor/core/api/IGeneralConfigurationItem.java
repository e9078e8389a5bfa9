/*
 * Declares the general report settings of a configuration item: headline and logo texts, flags
 * that show or hide the logo, signatures, explanation and the acceptance, device, transformation
 * and connection parts, device time and default value checks with a double value, and a sorting
 * choice.
 */
package de.com.normedor.core.api;

import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configuration.spi.IConfigurationItem;

public interface IGeneralConfigurationItem extends IConfigurationItem
{
    public Element<String> getHeadline();
    public Element<String> getLogo();
    public Element<String> getLogoInfo();
    public Element<Boolean> getShowLogo();
    public Element<Boolean> getShowSignatures();
    public Element<Boolean> getShowExplantion();
    public Element<Boolean> getShowPartAcceptance();
    public Element<Boolean> getShowPartDevice();
    public Element<Boolean> getShowPartTransformation();
    public Element<Boolean> getShowPartConnection();
    public Element<Boolean> getCheckDeviceTime();
    public Element<Boolean> getCheckDefaultValue();
    public Element<Double> getCheckDefaultValue_Value();
    /**
     * The sorting integer selects among the strings returned by getSortingOptions.
     */
    public Element<Integer> getSorting();
    public String[] getSortingOptions();
    
    public void setElementFailureStatus();
}
