/*
 * Declares the connection check settings of a configuration item: for the LN and LL voltages,
 * current, cos phi and power, an integer comparison choice paired with a double threshold, and for
 * the rotation field a comparison choice alone.
 */
package de.com.normedor.core.api;

import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configuration.spi.IConfigurationItem;

public interface IConnectionConfigurationItem extends IConfigurationItem
{    
    public Element<Integer> getComparisonVoltageLN();
    public Element<Double> getThresholdVoltageLN();
    
    public Element<Integer> getComparisonVoltageLL();
    public Element<Double> getThresholdVoltageLL();
    
    public Element<Integer> getComparisonCurrent();
    public Element<Double> getThresholdCurrent();
    
    public Element<Integer> getComparisonCosPhi();
    public Element<Double> getThresholdCosPhi();
      
    public Element<Integer> getComparisonRotationField();
    
    /**
     * Power lists its threshold before its comparison, the reverse of the other pairs.
     */
    public Element<Double> getThresholdPower();
    public Element<Integer> getComparisonPower();
    
    /**
     * The isCombobox methods take an integer comparison choice, as held by the comparison
     * elements, and report which option it stands for; the Left and Right checks go with
     * getRotatingFieldsOptions.
     */
    public String[] getComboboxOptions();    
    public boolean isComboboxOut(int comparisonCurrent);
    public boolean isComboboxLessEqual(int comparisonCurrent);
    public boolean isComboboxLessThan(int comparisonCurrent);
    public boolean isComboboxAutomatic(int comparisonCurrent);
        
    public boolean isComboboxLeft(int comparisonRotationfield);
    public boolean isComboboxRight(int comparisonRotationfield);
    public String[] getRotatingFieldsOptions();
    
    public void setElementFailureStatus();
}
