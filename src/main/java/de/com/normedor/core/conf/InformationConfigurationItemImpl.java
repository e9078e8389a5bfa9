/*
 * Holds eleven string settings, grouped by key as customer fields and test fields, as elements of
 * one configuration item. The constructor gives every element an empty default, initial and
 * current value, registers each with the base class, and then calls initWithDefaults. load copies
 * each stored value from a config loader into its element, falling back to that element's default,
 * and save writes each current value back under the same key. The key constants tie these paths
 * together, and the item reports itself valid whatever the fields contain.
 */
package de.com.normedor.core.conf;

import de.com.normedor.core.api.IInformationConfigurationItem;
import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configuration.spi.IConfigLoader;
import de.janitza.pasw.configuration.spi.IConfigSaver;
import de.janitza.pasw.configuration.spi.IProvidesComponentFactory;
import de.janitza.pasw.configurationitems.AbstractConfigurationItem;
import de.janitza.pasw.sharedplugins.access.SharedPluginLookup;

import org.openide.util.Lookup;

/**
 * Also exposes a component factory lookup, through IProvidesComponentFactory, alongside the
 * configuration item behaviour.
 */
public class InformationConfigurationItemImpl extends AbstractConfigurationItem
        implements IInformationConfigurationItem, IProvidesComponentFactory {
    
    /**
     * Each key is used twice: as the element's name and as the storage key in load and save.
     * Changing a value means entries written by save under the old key are not found by load, so
     * that field reads its empty default.
     */
    public static final String CUSTOMER_COMPANY = "Lare.Information.CustomerCompany";
    public static final String CUSTOMER_STREET = "Lare.Information.CustomerStreet";
    public static final String CUSTOMER_ZIP_CITY = "Lare.Information.CustomerZipCity";
    public static final String CUSTOMER_CONTACT = "Lare.Information.CustomerContact";
    public static final String CUSTOMER_EMAIL = "Lare.Information.CustomerEmail";
    public static final String CUSTOMER_PHONE = "Lare.Information.CustomerPhone";
    public static final String TEST_LOCATION = "Lare.Information.TestLocation";
    public static final String TEST_NAME = "Lare.Information.TestName";
    public static final String TEST_COMPANY = "Lare.Information.TestCompany";
    public static final String TEST_EMAIL = "Lare.Information.TestEmail";
    public static final String TEST_PHONE = "Lare.Information.TestPhone";
    
    /**
     * Every element is built from its matching key constant, so an element's name always equals
     * the key it is loaded and saved under.
     */
    private final Element<String> m_CustomerCompany = new Element<String>(CUSTOMER_COMPANY);
    private final Element<String> m_CustomerStreet = new Element<String>(CUSTOMER_STREET);
    private final Element<String> m_CustomerZipCity = new Element<String>(CUSTOMER_ZIP_CITY);
    private final Element<String> m_CustomerContact = new Element<String>(CUSTOMER_CONTACT);
    private final Element<String> m_CustomerEmail = new Element<String>(CUSTOMER_EMAIL);
    private final Element<String> m_CustomerPhone = new Element<String>(CUSTOMER_PHONE);
    private final Element<String> m_TestLocation = new Element<String>(TEST_LOCATION);
    private final Element<String> m_TestName = new Element<String>(TEST_NAME);
    private final Element<String> m_TestCompany = new Element<String>(TEST_COMPANY);
    private final Element<String> m_TestEmail = new Element<String>(TEST_EMAIL);
    private final Element<String> m_TestPhone = new Element<String>(TEST_PHONE);
    
    public InformationConfigurationItemImpl() {
        // The default is set first because the initial and current values are both copied from it;
        // for every field all three start as the empty string.
        m_CustomerCompany.setDefaultValue("");
        m_CustomerCompany.setInitialValue(m_CustomerCompany.getDefaultValue());
        m_CustomerCompany.setValue(m_CustomerCompany.getDefaultValue());
        
        m_CustomerStreet.setDefaultValue("");
        m_CustomerStreet.setInitialValue(m_CustomerStreet.getDefaultValue());
        m_CustomerStreet.setValue(m_CustomerStreet.getDefaultValue());
        
        m_CustomerZipCity.setDefaultValue("");
        m_CustomerZipCity.setInitialValue(m_CustomerZipCity.getDefaultValue());
        m_CustomerZipCity.setValue(m_CustomerZipCity.getDefaultValue());
        
        m_CustomerContact.setDefaultValue("");
        m_CustomerContact.setInitialValue(m_CustomerContact.getDefaultValue());
        m_CustomerContact.setValue(m_CustomerContact.getDefaultValue());
        
        m_CustomerEmail.setDefaultValue("");
        m_CustomerEmail.setInitialValue(m_CustomerEmail.getDefaultValue());
        m_CustomerEmail.setValue(m_CustomerEmail.getDefaultValue());
        
        m_CustomerPhone.setDefaultValue("");
        m_CustomerPhone.setInitialValue(m_CustomerPhone.getDefaultValue());
        m_CustomerPhone.setValue(m_CustomerPhone.getDefaultValue());
        
        m_TestLocation.setDefaultValue("");
        m_TestLocation.setInitialValue(m_TestLocation.getDefaultValue());
        m_TestLocation.setValue(m_TestLocation.getDefaultValue());
        
        m_TestName.setDefaultValue("");
        m_TestName.setInitialValue(m_TestName.getDefaultValue());
        m_TestName.setValue(m_TestName.getDefaultValue());
        
        m_TestCompany.setDefaultValue("");
        m_TestCompany.setInitialValue(m_TestCompany.getDefaultValue());
        m_TestCompany.setValue(m_TestCompany.getDefaultValue());
        
        m_TestEmail.setDefaultValue("");
        m_TestEmail.setInitialValue(m_TestEmail.getDefaultValue());
        m_TestEmail.setValue(m_TestEmail.getDefaultValue());
        
        m_TestPhone.setDefaultValue("");
        m_TestPhone.setInitialValue(m_TestPhone.getDefaultValue());
        m_TestPhone.setValue(m_TestPhone.getDefaultValue());
        
        // Registration comes only after all three values of every element are set, so each element
        // enters the base class already holding its empty defaults.
        putElementAndAddPCListener(m_CustomerCompany);
        putElementAndAddPCListener(m_CustomerStreet);
        putElementAndAddPCListener(m_CustomerZipCity);
        putElementAndAddPCListener(m_CustomerContact);
        putElementAndAddPCListener(m_CustomerEmail);
        putElementAndAddPCListener(m_CustomerPhone);
        putElementAndAddPCListener(m_TestLocation);
        putElementAndAddPCListener(m_TestName);
        putElementAndAddPCListener(m_TestCompany);
        putElementAndAddPCListener(m_TestEmail);
        putElementAndAddPCListener(m_TestPhone);
        // Runs last, once all eleven elements are registered, so the base class's default
        // initialisation covers each of them.
        initWithDefaults();
    }
    
    @Override
    public Element<String> getCustomerCompany() {
        return m_CustomerCompany;
    }
    
    @Override
    public Element<String> getCustomerStreet() {
        return m_CustomerStreet;
    }
    
    @Override
    public Element<String> getCustomerZipCity() {
        return m_CustomerZipCity;
    }
    
    @Override
    public Element<String> getCustomerContact() {
        return m_CustomerContact;
    }
    
    @Override
    public Element<String> getCustomerEmail() {
        return m_CustomerEmail;
    }
    
    @Override
    public Element<String> getCustomerPhone() {
        return m_CustomerPhone;
    }
    
    @Override
    public Element<String> getTestLocation() {
        return m_TestLocation;
    }
    
    @Override
    public Element<String> getTestName() {
        return m_TestName;
    }
    
    @Override
    public Element<String> getTestCompany() {
        return m_TestCompany;
    }
    
    @Override
    public Element<String> getTestEmail() {
        return m_TestEmail;
    }
    
    @Override
    public Element<String> getTestPhone() {
        return m_TestPhone;
    }
    
    @Override
    public String getDisplayName() {
        // The display name is looked up from the resource bundle, so it can be localised, unlike
        // the fixed name from getName.
        return Bundle.Lare_Information_DisplayName();
    }
    
    /**
     * No summary is produced for these fields.
     */
    @Override
    protected void buildSummary() {
            /* no implementation necessary */ 
    }
    
    @Override
    public boolean isValid() {
        return true;
    }
    
    @Override
    public boolean validate() {
        return true;
    }
    
    @Override
    public void load(IConfigLoader icl) {
        m_CustomerCompany.setValue(icl.getValue(CUSTOMER_COMPANY, m_CustomerCompany.getDefaultValue()));
        m_CustomerStreet.setValue(icl.getValue(CUSTOMER_STREET, m_CustomerStreet.getDefaultValue()));
        m_CustomerZipCity.setValue(icl.getValue(CUSTOMER_ZIP_CITY, m_CustomerZipCity.getDefaultValue()));
        m_CustomerContact.setValue(icl.getValue(CUSTOMER_CONTACT, m_CustomerContact.getDefaultValue()));
        m_CustomerEmail.setValue(icl.getValue(CUSTOMER_EMAIL, m_CustomerEmail.getDefaultValue()));
        m_CustomerPhone.setValue(icl.getValue(CUSTOMER_PHONE, m_CustomerPhone.getDefaultValue()));
        m_TestLocation.setValue(icl.getValue(TEST_LOCATION, m_TestLocation.getDefaultValue()));
        m_TestName.setValue(icl.getValue(TEST_NAME, m_TestName.getDefaultValue()));
        m_TestCompany.setValue(icl.getValue(TEST_COMPANY, m_TestCompany.getDefaultValue()));
        m_TestEmail.setValue(icl.getValue(TEST_EMAIL, m_TestEmail.getDefaultValue()));
        m_TestPhone.setValue(icl.getValue(TEST_PHONE, m_TestPhone.getDefaultValue()));
    }
    
    @Override
    public void save(IConfigSaver ics) {
        ics.putValue(CUSTOMER_COMPANY, m_CustomerCompany.getValue());
        ics.putValue(CUSTOMER_STREET, m_CustomerStreet.getValue());
        ics.putValue(CUSTOMER_ZIP_CITY, m_CustomerZipCity.getValue());
        ics.putValue(CUSTOMER_CONTACT, m_CustomerContact.getValue());
        ics.putValue(CUSTOMER_EMAIL, m_CustomerEmail.getValue());
        ics.putValue(CUSTOMER_PHONE, m_CustomerPhone.getValue());
        ics.putValue(TEST_LOCATION, m_TestLocation.getValue());
        ics.putValue(TEST_NAME, m_TestName.getValue());
        ics.putValue(TEST_COMPANY, m_TestCompany.getValue());
        ics.putValue(TEST_EMAIL, m_TestEmail.getValue());
        ics.putValue(TEST_PHONE, m_TestPhone.getValue());
    }
    
    @Override
    @SuppressWarnings("NonResourceKeyName")
    public String getName() {
        return "lareInformationConfigurationItem";
    }
    
    @Override
    public Lookup getComponentFactoryLookup() {
        return SharedPluginLookup.getContext(getClass());
    }
    
    @Override
    public void setElementFailureStatus() {
    }
    
}
