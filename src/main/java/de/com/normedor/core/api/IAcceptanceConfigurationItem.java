/*
 * Declares the acceptance section of a configuration item: ten numbered protocol lines, each a
 * text entry paired with a boolean status, plus a free comment text and a traffic rating made of a
 * show flag and an integer value. Implementations supply the Element objects and decide what
 * setElementFailureStatus does.
 */
package de.com.normedor.core.api;

import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configuration.spi.IConfigurationItem;

public interface IAcceptanceConfigurationItem extends IConfigurationItem
{
    /**
     * Entry N and Status N belong together for N from 1 to 10, so keep each pair matched when
     * adding or moving lines.
     */
    public Element<String> getProtocolEntry1();
    public Element<Boolean> getProtocolStatus1();
    
    public Element<String> getProtocolEntry2();
    public Element<Boolean> getProtocolStatus2();
    
    public Element<String> getProtocolEntry3();
    public Element<Boolean> getProtocolStatus3();
    
    public Element<String> getProtocolEntry4();
    public Element<Boolean> getProtocolStatus4();
    
    public Element<String> getProtocolEntry5();
    public Element<Boolean> getProtocolStatus5();
    
    public Element<String> getProtocolEntry6();
    public Element<Boolean> getProtocolStatus6();
    
    public Element<String> getProtocolEntry7();
    public Element<Boolean> getProtocolStatus7();
    
    public Element<String> getProtocolEntry8();
    public Element<Boolean> getProtocolStatus8();
    
    public Element<String> getProtocolEntry9();
    public Element<Boolean> getProtocolStatus9();
    
    public Element<String> getProtocolEntry10();
    public Element<Boolean> getProtocolStatus10();
    
    public Element<String> getComments();
    
    public Element<Boolean> getTrafficRatingShow();
    public Element<Integer> getTrafficRatingValue();
    
    public void setElementFailureStatus();
}
