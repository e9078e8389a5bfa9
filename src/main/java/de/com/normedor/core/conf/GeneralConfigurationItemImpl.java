/*
 * Holds the report's general settings as typed Element objects, each tied to one string key that
 * serves as both the element's name and its storage key. The constructor gives every element a
 * default, makes that default its initial and current value, and registers all fourteen with the
 * base class. load reads each key back through an IConfigLoader, falling back to the element's
 * default and parsing the non-text settings from strings. save writes every value back as a string
 * under the same key. setElementFailureStatus flags the logo element, and validate and isValid
 * report only that flag.
 */
package de.com.normedor.core.conf;

import de.com.normedor.core.api.IGeneralConfigurationItem;
import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configuration.spi.IConfigLoader;
import de.janitza.pasw.configuration.spi.IConfigSaver;
import de.janitza.pasw.configuration.spi.IProvidesComponentFactory;
import de.janitza.pasw.configurationitems.AbstractConfigurationItem;
import de.janitza.pasw.sharedplugins.access.SharedPluginLookup;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.Lookup;

/**
 * Configuration Item for the general settings of the report
 */
public class GeneralConfigurationItemImpl extends AbstractConfigurationItem implements IGeneralConfigurationItem, IProvidesComponentFactory 
{
    /**
     * These keys are passed to the Element constructors and also used by load and save. Changing
     * one means settings stored under the old key are no longer read, so load falls back to that
     * element's default.
     */
    public static final String HEADLINE = "Lare.General.Headline";
    public static final String LOGO = "Lare.General.Logo";
    public static final String LOGO_INFO = "Lare.General.LogoInfo";
    public static final String SHOW_LOGO = "Lare.General.ShowLogo";
    public static final String SHOW_SIGNATURES = "Lare.General.ShowSignatures";
    public static final String SHOW_EXPLANATION = "Lare.General.ShowExplanation";
    public static final String SHOW_PART_ACCEPTANCE = "Lare.General.ShowPartAcceptance";
    public static final String SHOW_PART_DEVICE = "Lare.General.ShowPartDevice";
    public static final String SHOW_PART_TRANSFORMATION = "Lare.General.ShowPartTransformation";
    public static final String SHOW_PART_CONNECTION = "Lare.General.ShowPartConnection";
    public static final String CHECK_DEVICE_TIME = "Lare.General.CheckDeviceTime";
    public static final String CHECK_DEFAULT_VALUE = "Lare.General.CheckDefaultValue";
    public static final String CHECK_DEFAULT_VALUE_VALUE = "Lare.General.CheckDefaultValueValue";
    public static final String SORTING = "Lare.General.Sorting";
    
    /**
     * The headline is built at its declaration; the other final elements are built in the
     * constructor before they are registered.
     */
    private final Element<String> m_Headline = new Element<>(HEADLINE);
    private final Element<String> m_Logo;
    private final Element<String> m_LogoInfo;
    private final Element<Boolean> m_ShowLogo;
    private final Element<Boolean> m_ShowSignatures;
    private final Element<Boolean> m_ShowExplanation;
    private final Element<Boolean> m_ShowPartAcceptance;
    private final Element<Boolean> m_ShowPartDevice;
    private final Element<Boolean> m_ShowPartTransformation;
    private final Element<Boolean> m_ShowPartConnection;
    private final Element<Boolean> m_CheckDeviceTime;
    private final Element<Boolean> m_CheckDefaultValue;
    private final Element<Double> m_CheckDefaultValue_Value;
    private final Element<Integer> m_Sorting;
    
    public GeneralConfigurationItemImpl()
    {
        //The headline
        
        m_Headline.setDefaultValue(Bundle.Lare_General_TextfieldReportTitle());
        // Each element below follows the same three steps: set the default, then copy it into both
        // the initial and the current value, so a new item starts fully at defaults before any
        // load.
        m_Headline.setInitialValue(m_Headline.getDefaultValue());
        m_Headline.setValue(m_Headline.getDefaultValue());

        //The logo
        
        m_Logo = new Element<>(LOGO);
        // An empty logo path is the default. Because show-logo also defaults to false,
        // setElementFailureStatus raises no failure on a freshly built item.
        m_Logo.setDefaultValue("");
        m_Logo.setInitialValue(m_Logo.getDefaultValue());
        m_Logo.setValue(m_Logo.getDefaultValue());
        
        //The logo info
        
        m_LogoInfo = new Element<>(LOGO_INFO);
        m_LogoInfo.setDefaultValue("");
        m_LogoInfo.setInitialValue(m_LogoInfo.getDefaultValue());
        m_LogoInfo.setValue(m_LogoInfo.getDefaultValue());
        
        //Show the logo or not
        
        m_ShowLogo = new Element<>(SHOW_LOGO);
        m_ShowLogo.setDefaultValue(false);
        m_ShowLogo.setInitialValue(m_ShowLogo.getDefaultValue());
        m_ShowLogo.setValue(m_ShowLogo.getDefaultValue());
        
        //Show the signatures or not
        
        m_ShowSignatures = new Element<>(SHOW_SIGNATURES);
        m_ShowSignatures.setDefaultValue(true);
        m_ShowSignatures.setInitialValue(m_ShowSignatures.getDefaultValue());
        m_ShowSignatures.setValue(m_ShowSignatures.getDefaultValue());
        
        //Show the explanation or not
        
        m_ShowExplanation = new Element<>(SHOW_EXPLANATION);
        m_ShowExplanation.setDefaultValue(true);
        m_ShowExplanation.setInitialValue(m_ShowExplanation.getDefaultValue());
        m_ShowExplanation.setValue(m_ShowExplanation.getDefaultValue());
        
        //Show the part of the report with the acceptance
        
        m_ShowPartAcceptance = new Element<>(SHOW_PART_ACCEPTANCE);
        m_ShowPartAcceptance.setDefaultValue(true);
        m_ShowPartAcceptance.setInitialValue(m_ShowPartAcceptance.getDefaultValue());
        m_ShowPartAcceptance.setValue(m_ShowPartAcceptance.getDefaultValue());
        
        //Show the part of the report with the devices
        
        m_ShowPartDevice = new Element<>(SHOW_PART_DEVICE);
        m_ShowPartDevice.setDefaultValue(true);
        m_ShowPartDevice.setInitialValue(m_ShowPartDevice.getDefaultValue());
        m_ShowPartDevice.setValue(m_ShowPartDevice.getDefaultValue());
        
        //Show the part of the report with the transformation
        
        m_ShowPartTransformation = new Element<>(SHOW_PART_TRANSFORMATION);
        m_ShowPartTransformation.setDefaultValue(true);
        m_ShowPartTransformation.setInitialValue(m_ShowPartTransformation.getDefaultValue());
        m_ShowPartTransformation.setValue(m_ShowPartTransformation.getDefaultValue());
        
        //Show the part of the report with the connection
        
        m_ShowPartConnection = new Element<>(SHOW_PART_CONNECTION);
        m_ShowPartConnection.setDefaultValue(true);
        m_ShowPartConnection.setInitialValue(m_ShowPartConnection.getDefaultValue());
        m_ShowPartConnection.setValue(m_ShowPartConnection.getDefaultValue());
        
        //Check the device clock or not
        
        m_CheckDeviceTime = new Element<>(CHECK_DEVICE_TIME);
        m_CheckDeviceTime.setDefaultValue(true);
        m_CheckDeviceTime.setInitialValue(m_CheckDeviceTime.getDefaultValue());
        m_CheckDeviceTime.setValue(m_CheckDeviceTime.getDefaultValue());
        
        //Check if the default value is to be observed
        
        m_CheckDefaultValue = new Element<>(CHECK_DEFAULT_VALUE);
        m_CheckDefaultValue.setDefaultValue(true);
        m_CheckDefaultValue.setInitialValue(m_CheckDefaultValue.getDefaultValue());
        m_CheckDefaultValue.setValue(m_CheckDefaultValue.getDefaultValue());
        
        //Observed default value
        
        m_CheckDefaultValue_Value = new Element<>(CHECK_DEFAULT_VALUE_VALUE);
        // This element is typed Double, so save writes it with Double.toString (6.0 becomes "6.0")
        // and load parses it back with Double.parseDouble.
        m_CheckDefaultValue_Value.setDefaultValue(6.0);
        m_CheckDefaultValue_Value.setInitialValue(m_CheckDefaultValue_Value.getDefaultValue());
        m_CheckDefaultValue_Value.setValue(m_CheckDefaultValue_Value.getDefaultValue());
        
        //Possibility for sorting the devices
        
        m_Sorting = new Element<>(SORTING);
        // This element is typed Integer, so the loaded text must be a plain integer: "2" parses,
        // while "2.0" makes Integer.parseInt throw.
        m_Sorting.setDefaultValue(0);
        m_Sorting.setInitialValue(m_Sorting.getDefaultValue());
        m_Sorting.setValue(m_Sorting.getDefaultValue());
        
        //Add all elements to the pcl
        
        putElementAndAddPCListener(m_Headline);
        putElementAndAddPCListener(m_Logo);
        putElementAndAddPCListener(m_LogoInfo);
        putElementAndAddPCListener(m_ShowLogo);
        putElementAndAddPCListener(m_ShowSignatures);
        putElementAndAddPCListener(m_ShowExplanation);
        putElementAndAddPCListener(m_ShowPartAcceptance);
        putElementAndAddPCListener(m_ShowPartDevice);
        putElementAndAddPCListener(m_ShowPartTransformation);
        putElementAndAddPCListener(m_ShowPartConnection);
        putElementAndAddPCListener(m_CheckDeviceTime);
        putElementAndAddPCListener(m_CheckDefaultValue);
        putElementAndAddPCListener(m_CheckDefaultValue_Value);
        putElementAndAddPCListener(m_Sorting);
        
        // Called as the last step, after every element has its default and has been registered.
        initWithDefaults();
    }
    
    //Name shown in the configuration dialog
    
    @Override
    public String getDisplayName()
    {
        return Bundle.Lare_General_DisplayName();
    }

    /**
     * The two text elements and the headline are set straight from the loader. All other values
     * are first read as strings, using the default's toString as the fallback, and are only parsed
     * afterwards inside a single try block. The loader therefore receives string defaults such as
     * "true", "6.0" or "0" for every key.
     */
    @Override
    public void load(IConfigLoader icl) 
    {
        //Headline
        
        m_Headline.setValue(icl.getValue(HEADLINE,m_Headline.getDefaultValue()));
        
        //Logo
        
        m_Logo.setValue(icl.getValue(LOGO,m_Logo.getDefaultValue()));
        
        //Logo information
        
        m_LogoInfo.setValue(icl.getValue(LOGO_INFO,m_LogoInfo.getDefaultValue()));
        
        //Logo shown or not
        
        String showLogo = icl.getValue(SHOW_LOGO, m_ShowLogo.getDefaultValue().toString()); 
        
        //Signatures shown or not
        
        String showSignatures = icl.getValue(SHOW_SIGNATURES, m_ShowSignatures.getDefaultValue().toString()); 
        
        //Explanation shown or not
        
        String showExplanation = icl.getValue(SHOW_EXPLANATION, m_ShowExplanation.getDefaultValue().toString()); 
        
        //Acceptance part shown or not
        
        String showPartAcceptance = icl.getValue(SHOW_PART_ACCEPTANCE, m_ShowPartAcceptance.getDefaultValue().toString()); 
        
        //Device part shown or not
        
        String showPartDevice = icl.getValue(SHOW_PART_DEVICE, m_ShowPartDevice.getDefaultValue().toString()); 
        
        //Transformation part shown or not
        
        String showPartTransformation = icl.getValue(SHOW_PART_TRANSFORMATION, m_ShowPartTransformation.getDefaultValue().toString()); 
        
        //Connection part shown or not
        
        String showPartConnection = icl.getValue(SHOW_PART_CONNECTION, m_ShowPartConnection.getDefaultValue().toString()); 
        
        //Check device clock or not
        
        String checkDeviceTime = icl.getValue(CHECK_DEVICE_TIME, m_CheckDeviceTime.getDefaultValue().toString()); 
        
        //Check device default value or not
        
        String checkDefaultValue = icl.getValue(CHECK_DEFAULT_VALUE, m_CheckDefaultValue.getDefaultValue().toString());
        
        //Device default values
        
        String defaultValue = icl.getValue(CHECK_DEFAULT_VALUE_VALUE,m_CheckDefaultValue_Value.getDefaultValue().toString());
        
        //Sorting of devices
        
        String sorting = icl.getValue(SORTING,m_Sorting.getDefaultValue().toString());
        
        //Parse the strings
        
        try
        {
            // Boolean.parseBoolean never throws: it gives true only for "true" in any letter case,
            // so a stored "yes" or "1" loads as false.
            m_ShowLogo.setValue(Boolean.parseBoolean(showLogo));
            m_ShowSignatures.setValue(Boolean.parseBoolean(showSignatures));
            m_ShowExplanation.setValue(Boolean.parseBoolean(showExplanation));
            m_ShowPartAcceptance.setValue(Boolean.parseBoolean(showPartAcceptance));
            m_ShowPartDevice.setValue(Boolean.parseBoolean(showPartDevice));
            m_ShowPartTransformation.setValue(Boolean.parseBoolean(showPartTransformation));
            m_ShowPartConnection.setValue(Boolean.parseBoolean(showPartConnection));
            m_CheckDeviceTime.setValue(Boolean.parseBoolean(checkDeviceTime));
            m_CheckDefaultValue.setValue(Boolean.parseBoolean(checkDefaultValue));
            // Only this line and the next can throw NumberFormatException. The nine booleans are
            // already set by then. A bad number such as "abc" here skips this element and
            // m_Sorting, which both keep their previous values.
            m_CheckDefaultValue_Value.setValue(Double.parseDouble(defaultValue));
            // If only this value is malformed, for example "1.5", every other element is loaded
            // and just m_Sorting keeps its previous value.
            m_Sorting.setValue(Integer.parseInt(sorting));
        }
        catch(NumberFormatException e)
        {
            // The exception is logged at WARNING and swallowed, so load returns normally to its
            // caller after a partial load.
            Logger.getLogger(GeneralConfigurationItemImpl.class.getName()).log(Level.WARNING, "Could not parse values", e);
        }
    }

    /**
     * Writes all fourteen values under the same keys load reads, so save followed by load restores
     * them. Booleans become "true" or "false", which parseBoolean reads back exactly. toString on
     * each value requires that value to be non-null.
     */
    @Override
    public void save(IConfigSaver ics) 
    {
        ics.putValue(HEADLINE, m_Headline.getValue());
        ics.putValue(LOGO, m_Logo.getValue());
        ics.putValue(LOGO_INFO,m_LogoInfo.getValue());
        ics.putValue(SHOW_LOGO,m_ShowLogo.getValue().toString());
        ics.putValue(SHOW_SIGNATURES,m_ShowSignatures.getValue().toString());
        ics.putValue(SHOW_EXPLANATION,m_ShowExplanation.getValue().toString());
        ics.putValue(SHOW_PART_ACCEPTANCE,m_ShowPartAcceptance.getValue().toString());
        ics.putValue(SHOW_PART_DEVICE,m_ShowPartDevice.getValue().toString());
        ics.putValue(SHOW_PART_TRANSFORMATION,m_ShowPartTransformation.getValue().toString());
        ics.putValue(SHOW_PART_CONNECTION,m_ShowPartConnection.getValue().toString());
        ics.putValue(CHECK_DEVICE_TIME,m_CheckDeviceTime.getValue().toString());
        ics.putValue(CHECK_DEFAULT_VALUE,m_CheckDefaultValue.getValue().toString());
        ics.putValue(CHECK_DEFAULT_VALUE_VALUE,m_CheckDefaultValue_Value.getValue().toString());
        ics.putValue(SORTING,m_Sorting.getValue().toString());
    }

    /**
     * Builds a new array of six localized labels on every call, always in the same order from
     * index 0 to 5. A caller may change the returned array without affecting later calls.
     */
    @Override
    public String[] getSortingOptions()
    {
        String[] strings = new String[6];
        
        strings[0] = Bundle.Lare_General_Sorting_Alphabetically();
        strings[1] = Bundle.Lare_General_Sorting_ByDeviceType();
        strings[2] = Bundle.Lare_General_Sorting_AfterErrors();
        strings[3] = Bundle.Lare_General_Sorting_ByIPAddress();
        strings[4] = Bundle.Lare_General_Sorting_ByMACAdress();
        strings[5] = Bundle.Lare_General_Sorting_BySerialNumber();
        
        return strings;
    }
    
    @Override
    public String getName()
    {
        // A fixed identifier, unlike getDisplayName, which comes from the localized bundle.
        return "lareGeneralConfigurationItem";
    }

    @Override
    public Lookup getComponentFactoryLookup()
    {
        // The lookup context is chosen by this item's runtime class, so a subclass would get its
        // own class's context.
        return SharedPluginLookup.getContext(this.getClass());
    }

    /**
     * Only reads the logo failure flag and checks nothing else. It reflects whatever
     * setElementFailureStatus last decided, so that method must run first for a current answer.
     */
    @Override
    public boolean validate()
    {
        //Check the inputs. Currently just for the logo path
        
        return !m_Logo.hasFailure();
    }

    /**
     * Same check as validate: true exactly when the logo element carries no failure.
     */
    @Override
    public boolean isValid() 
    {
        return !m_Logo.hasFailure();
    }

    /**
     * The flag is reset before the check, so a failure from an earlier call clears once the
     * condition stops holding. Example: show-logo true with path "" sets the failure; after the
     * path becomes "logo.png", the next call leaves it cleared.
     */
    @Override
    public void setElementFailureStatus() 
    {   
        //Check that the path is not empty if activated. If deactivated still a path can be there. It just is ignored then
        
        m_Logo.resetFailure();
        // The Boolean value is unboxed here. Because && short-circuits, the path is not examined
        // at all when show-logo is false.
        if(m_ShowLogo.getValue() && m_Logo.getValue().isEmpty())
        {
            // The failure is set with an empty message text.
            m_Logo.setFailure(true,"");
        }
        
    }

    @Override
    protected void buildSummary() 
    {
        //Nothing to summarize for this item
    }
    
    /*
     * Return the elements
     */

    @Override
    public Element<String> getHeadline()
    {
        // Each getter returns the live Element field itself, so changes made through it are what
        // save later writes and what setElementFailureStatus checks.
        return m_Headline;
    }
    
    @Override
    public Element<String> getLogo()
    {
        // Callers that edit the logo path or show-logo through these elements should call
        // setElementFailureStatus again before relying on validate or isValid.
        return m_Logo;
    }
    
    @Override
    public Element<String> getLogoInfo()
    {
        return m_LogoInfo;
    }
    
    @Override
    public Element<Boolean> getShowLogo() 
    {
        return m_ShowLogo;
    }

    @Override
    public Element<Boolean> getShowSignatures() 
    {
        return m_ShowSignatures;
    }

    @Override
    public Element<Boolean> getShowExplantion() 
    {
        // The method name is spelled getShowExplantion, yet it returns the explanation element
        // under the SHOW_EXPLANATION key.
        return m_ShowExplanation;
    }

    @Override
    public Element<Boolean> getShowPartAcceptance() 
    {
        return m_ShowPartAcceptance;
    }

    @Override
    public Element<Boolean> getShowPartDevice() 
    {
        return m_ShowPartDevice;
    }

    @Override
    public Element<Boolean> getShowPartTransformation() 
    {
        return m_ShowPartTransformation;
    }

    @Override
    public Element<Boolean> getShowPartConnection() 
    {
        return m_ShowPartConnection;
    }

    @Override
    public Element<Boolean> getCheckDeviceTime() 
    {
        return m_CheckDeviceTime;
    }

    @Override
    public Element<Boolean> getCheckDefaultValue()
    {
        return m_CheckDefaultValue;
    }

    @Override
    public Element<Double> getCheckDefaultValue_Value() 
    {
        // Exposes the Double element that load fills with Double.parseDouble and that keeps its
        // previous value when the stored text cannot be parsed.
        return m_CheckDefaultValue_Value;
    }

    @Override
    public Element<Integer> getSorting() 
    {
        // Exposes the Integer element. The code itself does not tie its value to the array that
        // getSortingOptions returns.
        return m_Sorting;
    }
}
