/*
 * Declares the contact data of a configuration item as string elements: customer company, street,
 * zip and city, contact, email and phone, then the test location and the tester's name, company,
 * email and phone.
 */
package de.com.normedor.core.api;

import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configuration.spi.IConfigurationItem;

public interface IInformationConfigurationItem extends IConfigurationItem
{
    public Element<String> getCustomerCompany();
    public Element<String> getCustomerStreet(); 
    public Element<String> getCustomerZipCity();
    public Element<String> getCustomerContact();
    public Element<String> getCustomerEmail();
    public Element<String> getCustomerPhone();
    
    public Element<String> getTestLocation();
    public Element<String> getTestName();
    public Element<String> getTestCompany();
    public Element<String> getTestEmail();
    public Element<String> getTestPhone(); 
    
    public void setElementFailureStatus();
}
