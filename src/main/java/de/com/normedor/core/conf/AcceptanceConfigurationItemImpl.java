/*
 * Holds the acceptance page settings as configuration elements: ten text protocol entries, each
 * paired with a Boolean status, a free-text comment, a flag for showing the traffic rating, and an
 * integer rating. The constructor builds every element with its default and hands each one to the
 * inherited registration helper. It also subscribes to the general item's show-part-acceptance
 * element, so this item's visibility follows that element. load reads each key from an
 * IConfigLoader and parses the status flags and the rating from strings, with each element's
 * default as the fallback; save writes the same keys back as strings. The getters return the live
 * Element objects, so callers read and change values on the same objects that save later writes
 * out.
 */
package de.com.normedor.core.conf;

import de.com.normedor.core.api.IAcceptanceConfigurationItem;
import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configuration.spi.IConfigLoader;
import de.janitza.pasw.configuration.spi.IConfigSaver;
import de.janitza.pasw.configuration.spi.IProvidesComponentFactory;
import de.janitza.pasw.configurationitems.AbstractConfigurationItem;
import de.janitza.pasw.sharedplugins.access.SharedPluginLookup;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.Lookup;

/**
 * Configuration item for the acceptance page.
 *
 */
public class AcceptanceConfigurationItemImpl extends AbstractConfigurationItem
                                             implements IAcceptanceConfigurationItem,
                                                        IProvidesComponentFactory,
                                                        PropertyChangeListener
{

    // <editor-fold defaultstate="collapsed" desc="CONFIGURATION PARAMETER">

    public static final String PROTOCOL_ENTRY_1   = "LaRe.Acceptance.ProtocolEntry1";
    /**
     * Each key is used twice: as the element's name in the constructor, and as the key that load
     * and save use. A renamed key would make load stop finding values stored under the old name.
     */
    public static final String PROTOCOL_STATUS_1  = "LaRe.Acceptance.ProtocolStatus1";
    public static final String PROTOCOL_ENTRY_2   = "LaRe.Acceptance.ProtocolEntry2";
    public static final String PROTOCOL_STATUS_2  = "LaRe.Acceptance.ProtocolStatus2";
    public static final String PROTOCOL_ENTRY_3   = "LaRe.Acceptance.ProtocolEntry3";
    public static final String PROTOCOL_STATUS_3  = "LaRe.Acceptance.ProtocolStatus3";
    public static final String PROTOCOL_ENTRY_4   = "LaRe.Acceptance.ProtocolEntry4";
    public static final String PROTOCOL_STATUS_4  = "LaRe.Acceptance.ProtocolStatus4";
    public static final String PROTOCOL_ENTRY_5   = "LaRe.Acceptance.ProtocolEntry5";
    public static final String PROTOCOL_STATUS_5  = "LaRe.Acceptance.ProtocolStatus5";
    public static final String PROTOCOL_ENTRY_6   = "LaRe.Acceptance.ProtocolEntry6";
    public static final String PROTOCOL_STATUS_6  = "LaRe.Acceptance.ProtocolStatus6";
    public static final String PROTOCOL_ENTRY_7   = "LaRe.Acceptance.ProtocolEntry7";
    public static final String PROTOCOL_STATUS_7  = "LaRe.Acceptance.ProtocolStatus7";
    public static final String PROTOCOL_ENTRY_8   = "LaRe.Acceptance.ProtocolEntry8";
    public static final String PROTOCOL_STATUS_8  = "LaRe.Acceptance.ProtocolStatus8";
    public static final String PROTOCOL_ENTRY_9   = "LaRe.Acceptance.ProtocolEntry9";
    public static final String PROTOCOL_STATUS_9  = "LaRe.Acceptance.ProtocolStatus9";
    public static final String PROTOCOL_ENTRY_10  = "LaRe.Acceptance.ProtocolEntry10";
    public static final String PROTOCOL_STATUS_10 = "LaRe.Acceptance.ProtocolStatus10";
    /**
     * Key for the free-text comment; its element defaults to an empty string.
     */
    public static final String COMMENTS = "LaRe.Acceptance.Comments";

    /**
     * Keys for the traffic rating. The show flag defaults to true and the rating value defaults to
     * 5.
     */
    public static final String TRAFFIC_RATING_SHOW = "LaRe.Acceptance.TrafficRatingShow";
    public static final String TRAFFIC_RATING_VALUE = "LaRe.Acceptance.TrafficRatingValue";

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="GENERAL MEMBERS">

    private final Element<String>  m_ProtocolEntry1;
    /**
     * Entry N holds the text of protocol line N and status N holds its Boolean flag; the pair is
     * tied together only by the shared index in the field and key names.
     */
    private final Element<Boolean> m_ProtocolStatus1;
    private final Element<String>  m_ProtocolEntry2;
    private final Element<Boolean> m_ProtocolStatus2;
    private final Element<String>  m_ProtocolEntry3;
    private final Element<Boolean> m_ProtocolStatus3;
    private final Element<String>  m_ProtocolEntry4;
    private final Element<Boolean> m_ProtocolStatus4;
    private final Element<String>  m_ProtocolEntry5;
    private final Element<Boolean> m_ProtocolStatus5;
    private final Element<String>  m_ProtocolEntry6;
    private final Element<Boolean> m_ProtocolStatus6;
    private final Element<String>  m_ProtocolEntry7;
    private final Element<Boolean> m_ProtocolStatus7;
    private final Element<String>  m_ProtocolEntry8;
    private final Element<Boolean> m_ProtocolStatus8;
    private final Element<String>  m_ProtocolEntry9;
    private final Element<Boolean> m_ProtocolStatus9;
    private final Element<String>  m_ProtocolEntry10;
    private final Element<Boolean> m_ProtocolStatus10;
    private final Element<String>  m_Comments;

    /**
     * Traffic rating show flag. It is stored as "true" or "false" and parsed back with
     * Boolean.parseBoolean in load.
     */
    private final Element<Boolean> m_TrafficRatingShow;
    /**
     * Traffic rating value. It is stored as its decimal string and parsed back with
     * Integer.parseInt in load; this class enforces no range on it.
     */
    private final Element<Integer> m_TrafficRatingValue;
    
    /**
     * General configuration item passed in by the caller. Its show-part-acceptance element decides
     * this item's visibility through propertyChange.
     */
    private final GeneralConfigurationItemImpl m_General;

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="CONSTRUCTION & GETTERS">

    public AcceptanceConfigurationItemImpl(GeneralConfigurationItemImpl cfgGeneral)
    {
        // m_General is assigned before this object registers as a listener because propertyChange
        // reads m_General. A callback that arrives during registration therefore never sees a null
        // field.
        m_General = cfgGeneral;
        m_General.getShowPartAcceptance().addPropertyChangeListener(this);

        // Every element follows the same three steps: set the default, copy it into the initial
        // value, then copy it into the current value. A new item therefore starts with all three
        // equal. Entry texts take their defaults from the localized Bundle strings.
        m_ProtocolEntry1 = new Element<>(PROTOCOL_ENTRY_1);
        m_ProtocolEntry1.setDefaultValue(Bundle.Lare_Acceptance_Entry1());
        m_ProtocolEntry1.setInitialValue(m_ProtocolEntry1.getDefaultValue());
        m_ProtocolEntry1.setValue(m_ProtocolEntry1.getDefaultValue());

        m_ProtocolStatus1 = new Element<>(PROTOCOL_STATUS_1);
        // Every protocol status defaults to true, so all ten lines start with their flag set until
        // load or a caller changes them.
        m_ProtocolStatus1.setDefaultValue(true);
        m_ProtocolStatus1.setInitialValue(m_ProtocolStatus1.getDefaultValue());
        m_ProtocolStatus1.setValue(m_ProtocolStatus1.getDefaultValue());

        m_ProtocolEntry2 = new Element<>(PROTOCOL_ENTRY_2);
        m_ProtocolEntry2.setDefaultValue(Bundle.Lare_Acceptance_Entry2());
        m_ProtocolEntry2.setInitialValue(m_ProtocolEntry2.getDefaultValue());
        m_ProtocolEntry2.setValue(m_ProtocolEntry2.getDefaultValue());

        m_ProtocolStatus2 = new Element<>(PROTOCOL_STATUS_2);
        m_ProtocolStatus2.setDefaultValue(true);
        m_ProtocolStatus2.setInitialValue(m_ProtocolStatus2.getDefaultValue());
        m_ProtocolStatus2.setValue(m_ProtocolStatus2.getDefaultValue());

        m_ProtocolEntry3 = new Element<>(PROTOCOL_ENTRY_3);
        m_ProtocolEntry3.setDefaultValue(Bundle.Lare_Acceptance_Entry3());
        m_ProtocolEntry3.setInitialValue(m_ProtocolEntry3.getDefaultValue());
        m_ProtocolEntry3.setValue(m_ProtocolEntry3.getDefaultValue());

        m_ProtocolStatus3 = new Element<>(PROTOCOL_STATUS_3);
        m_ProtocolStatus3.setDefaultValue(true);
        m_ProtocolStatus3.setInitialValue(m_ProtocolStatus3.getDefaultValue());
        m_ProtocolStatus3.setValue(m_ProtocolStatus3.getDefaultValue());

        m_ProtocolEntry4 = new Element<>(PROTOCOL_ENTRY_4);
        m_ProtocolEntry4.setDefaultValue(Bundle.Lare_Acceptance_Entry4());
        m_ProtocolEntry4.setInitialValue(m_ProtocolEntry4.getDefaultValue());
        m_ProtocolEntry4.setValue(m_ProtocolEntry4.getDefaultValue());

        m_ProtocolStatus4 = new Element<>(PROTOCOL_STATUS_4);
        m_ProtocolStatus4.setDefaultValue(true);
        m_ProtocolStatus4.setInitialValue(m_ProtocolStatus4.getDefaultValue());
        m_ProtocolStatus4.setValue(m_ProtocolStatus4.getDefaultValue());

        m_ProtocolEntry5 = new Element<>(PROTOCOL_ENTRY_5);
        m_ProtocolEntry5.setDefaultValue(Bundle.Lare_Acceptance_Entry5());
        m_ProtocolEntry5.setInitialValue(m_ProtocolEntry5.getDefaultValue());
        m_ProtocolEntry5.setValue(m_ProtocolEntry5.getDefaultValue());

        m_ProtocolStatus5 = new Element<>(PROTOCOL_STATUS_5);
        m_ProtocolStatus5.setDefaultValue(true);
        m_ProtocolStatus5.setInitialValue(m_ProtocolStatus5.getDefaultValue());
        m_ProtocolStatus5.setValue(m_ProtocolStatus5.getDefaultValue());

        m_ProtocolEntry6 = new Element<>(PROTOCOL_ENTRY_6);
        m_ProtocolEntry6.setDefaultValue(Bundle.Lare_Acceptance_Entry6());
        m_ProtocolEntry6.setInitialValue(m_ProtocolEntry6.getDefaultValue());
        m_ProtocolEntry6.setValue(m_ProtocolEntry6.getDefaultValue());

        m_ProtocolStatus6 = new Element<>(PROTOCOL_STATUS_6);
        m_ProtocolStatus6.setDefaultValue(true);
        m_ProtocolStatus6.setInitialValue(m_ProtocolStatus6.getDefaultValue());
        m_ProtocolStatus6.setValue(m_ProtocolStatus6.getDefaultValue());

        m_ProtocolEntry7 = new Element<>(PROTOCOL_ENTRY_7);
        m_ProtocolEntry7.setDefaultValue(Bundle.Lare_Acceptance_Entry7());
        m_ProtocolEntry7.setInitialValue(m_ProtocolEntry7.getDefaultValue());
        m_ProtocolEntry7.setValue(m_ProtocolEntry7.getDefaultValue());

        m_ProtocolStatus7 = new Element<>(PROTOCOL_STATUS_7);
        m_ProtocolStatus7.setDefaultValue(true);
        m_ProtocolStatus7.setInitialValue(m_ProtocolStatus7.getDefaultValue());
        m_ProtocolStatus7.setValue(m_ProtocolStatus7.getDefaultValue());

        m_ProtocolEntry8 = new Element<>(PROTOCOL_ENTRY_8);
        m_ProtocolEntry8.setDefaultValue(Bundle.Lare_Acceptance_Entry8());
        m_ProtocolEntry8.setInitialValue(m_ProtocolEntry8.getDefaultValue());
        m_ProtocolEntry8.setValue(m_ProtocolEntry8.getDefaultValue());

        m_ProtocolStatus8 = new Element<>(PROTOCOL_STATUS_8);
        m_ProtocolStatus8.setDefaultValue(true);
        m_ProtocolStatus8.setInitialValue(m_ProtocolStatus8.getDefaultValue());
        m_ProtocolStatus8.setValue(m_ProtocolStatus8.getDefaultValue());

        m_ProtocolEntry9 = new Element<>(PROTOCOL_ENTRY_9);
        m_ProtocolEntry9.setDefaultValue(Bundle.Lare_Acceptance_Entry9());
        m_ProtocolEntry9.setInitialValue(m_ProtocolEntry9.getDefaultValue());
        m_ProtocolEntry9.setValue(m_ProtocolEntry9.getDefaultValue());

        m_ProtocolStatus9 = new Element<>(PROTOCOL_STATUS_9);
        m_ProtocolStatus9.setDefaultValue(true);
        m_ProtocolStatus9.setInitialValue(m_ProtocolStatus9.getDefaultValue());
        m_ProtocolStatus9.setValue(m_ProtocolStatus9.getDefaultValue());

        m_ProtocolEntry10 = new Element<>(PROTOCOL_ENTRY_10);
        m_ProtocolEntry10.setDefaultValue(Bundle.Lare_Acceptance_Entry10());
        m_ProtocolEntry10.setInitialValue(m_ProtocolEntry10.getDefaultValue());
        m_ProtocolEntry10.setValue(m_ProtocolEntry10.getDefaultValue());

        m_ProtocolStatus10 = new Element<>(PROTOCOL_STATUS_10);
        m_ProtocolStatus10.setDefaultValue(true);
        m_ProtocolStatus10.setInitialValue(m_ProtocolStatus10.getDefaultValue());
        m_ProtocolStatus10.setValue(m_ProtocolStatus10.getDefaultValue());

        m_Comments = new Element<>(COMMENTS);
        // An empty string rather than null is the default, so a fresh or missing comment saves as
        // an empty value.
        m_Comments.setDefaultValue("");
        m_Comments.setInitialValue(m_Comments.getDefaultValue());
        m_Comments.setValue(m_Comments.getDefaultValue());

        m_TrafficRatingShow = new Element<>(TRAFFIC_RATING_SHOW);
        m_TrafficRatingShow.setDefaultValue(true);
        m_TrafficRatingShow.setInitialValue(m_TrafficRatingShow.getDefaultValue());
        m_TrafficRatingShow.setValue(m_TrafficRatingShow.getDefaultValue());

        m_TrafficRatingValue = new Element<>(TRAFFIC_RATING_VALUE);
        // Default rating of 5. save stores it as "5", and load uses "5" as the fallback when the
        // key is missing.
        m_TrafficRatingValue.setDefaultValue(5);
        m_TrafficRatingValue.setInitialValue(m_TrafficRatingValue.getDefaultValue());
        m_TrafficRatingValue.setValue(m_TrafficRatingValue.getDefaultValue());
        
        // All 23 elements are handed to the inherited putElementAndAddPCListener. A new element
        // must be added here, and also to load and save by hand, because those two methods list
        // every key explicitly.
        putElementAndAddPCListener(m_ProtocolEntry1);
        putElementAndAddPCListener(m_ProtocolStatus1);
        putElementAndAddPCListener(m_ProtocolEntry2);
        putElementAndAddPCListener(m_ProtocolStatus2);
        putElementAndAddPCListener(m_ProtocolEntry3);
        putElementAndAddPCListener(m_ProtocolStatus3);
        putElementAndAddPCListener(m_ProtocolEntry4);
        putElementAndAddPCListener(m_ProtocolStatus4);
        putElementAndAddPCListener(m_ProtocolEntry5);
        putElementAndAddPCListener(m_ProtocolStatus5);
        putElementAndAddPCListener(m_ProtocolEntry6);
        putElementAndAddPCListener(m_ProtocolStatus6);
        putElementAndAddPCListener(m_ProtocolEntry7);
        putElementAndAddPCListener(m_ProtocolStatus7);
        putElementAndAddPCListener(m_ProtocolEntry8);
        putElementAndAddPCListener(m_ProtocolStatus8);
        putElementAndAddPCListener(m_ProtocolEntry9);
        putElementAndAddPCListener(m_ProtocolStatus9);
        putElementAndAddPCListener(m_ProtocolEntry10);
        putElementAndAddPCListener(m_ProtocolStatus10);
        putElementAndAddPCListener(m_Comments);
        putElementAndAddPCListener(m_TrafficRatingShow);
        putElementAndAddPCListener(m_TrafficRatingValue);

        // Called last, after every element has been built and handed to the base class.
        initWithDefaults();
    }

    public String getDisplayName()
    {
        // The display name comes from the localized Bundle, unlike getName, which returns a fixed
        // identifier.
        return Bundle.Lare_Acceptance_DisplayName();
    }
    
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="IConfigurationItem METHODS">

    public void load(IConfigLoader icl)
    {
        // Text entries are set straight from the loader, with the element default passed as the
        // fallback argument. Status flags are only read as strings here and are converted further
        // down.
        m_ProtocolEntry1.setValue(icl.getValue(PROTOCOL_ENTRY_1, m_ProtocolEntry1.getDefaultValue()));
        // String.valueOf turns the Boolean default into its text, e.g. true becomes "true", so a
        // missing key later parses back to true.
        String protStatus1 = icl.getValue(PROTOCOL_STATUS_1, String.valueOf(m_ProtocolStatus1.getDefaultValue()));
        m_ProtocolEntry2.setValue(icl.getValue(PROTOCOL_ENTRY_2, m_ProtocolEntry2.getDefaultValue()));
        String protStatus2 = icl.getValue(PROTOCOL_STATUS_2, String.valueOf(m_ProtocolStatus2.getDefaultValue()));
        m_ProtocolEntry3.setValue(icl.getValue(PROTOCOL_ENTRY_3, m_ProtocolEntry3.getDefaultValue()));
        String protStatus3 = icl.getValue(PROTOCOL_STATUS_3, String.valueOf(m_ProtocolStatus3.getDefaultValue()));
        m_ProtocolEntry4.setValue(icl.getValue(PROTOCOL_ENTRY_4, m_ProtocolEntry4.getDefaultValue()));
        String protStatus4 = icl.getValue(PROTOCOL_STATUS_4, String.valueOf(m_ProtocolStatus4.getDefaultValue()));
        m_ProtocolEntry5.setValue(icl.getValue(PROTOCOL_ENTRY_5, m_ProtocolEntry5.getDefaultValue()));
        String protStatus5 = icl.getValue(PROTOCOL_STATUS_5, String.valueOf(m_ProtocolStatus5.getDefaultValue()));
        m_ProtocolEntry6.setValue(icl.getValue(PROTOCOL_ENTRY_6, m_ProtocolEntry6.getDefaultValue()));
        String protStatus6 = icl.getValue(PROTOCOL_STATUS_6, String.valueOf(m_ProtocolStatus6.getDefaultValue()));
        m_ProtocolEntry7.setValue(icl.getValue(PROTOCOL_ENTRY_7, m_ProtocolEntry7.getDefaultValue()));
        String protStatus7 = icl.getValue(PROTOCOL_STATUS_7, String.valueOf(m_ProtocolStatus7.getDefaultValue()));
        m_ProtocolEntry8.setValue(icl.getValue(PROTOCOL_ENTRY_8, m_ProtocolEntry8.getDefaultValue()));
        String protStatus8 = icl.getValue(PROTOCOL_STATUS_8, String.valueOf(m_ProtocolStatus8.getDefaultValue()));
        m_ProtocolEntry9.setValue(icl.getValue(PROTOCOL_ENTRY_9, m_ProtocolEntry9.getDefaultValue()));
        String protStatus9 = icl.getValue(PROTOCOL_STATUS_9, String.valueOf(m_ProtocolStatus9.getDefaultValue()));
        m_ProtocolEntry10.setValue(icl.getValue(PROTOCOL_ENTRY_10, m_ProtocolEntry10.getDefaultValue()));
        String protStatus10 = icl.getValue(PROTOCOL_STATUS_10, String.valueOf(m_ProtocolStatus10.getDefaultValue()));
        m_Comments.setValue(icl.getValue(COMMENTS, m_Comments.getDefaultValue()));

        // Both traffic values are read as strings first. The default rating 5 is passed as "5",
        // and the default show flag true is passed as "true".
        String trafficRatingShow = icl.getValue(TRAFFIC_RATING_SHOW, String.valueOf(m_TrafficRatingShow.getDefaultValue()));
        String trafficRatingValue = icl.getValue(TRAFFIC_RATING_VALUE, String.valueOf(m_TrafficRatingValue.getDefaultValue()));

        // Only Integer.parseInt in this block can throw NumberFormatException.
        // Boolean.parseBoolean returns true only for "true" in any letter case, so "TRUE" gives
        // true while "yes" or "1" gives false with no error.
        try
        {
            m_ProtocolStatus1.setValue(Boolean.parseBoolean(protStatus1));
            m_ProtocolStatus2.setValue(Boolean.parseBoolean(protStatus2));
            m_ProtocolStatus3.setValue(Boolean.parseBoolean(protStatus3));
            m_ProtocolStatus4.setValue(Boolean.parseBoolean(protStatus4));
            m_ProtocolStatus5.setValue(Boolean.parseBoolean(protStatus5));
            m_ProtocolStatus6.setValue(Boolean.parseBoolean(protStatus6));
            m_ProtocolStatus7.setValue(Boolean.parseBoolean(protStatus7));
            m_ProtocolStatus8.setValue(Boolean.parseBoolean(protStatus8));
            m_ProtocolStatus9.setValue(Boolean.parseBoolean(protStatus9));
            m_ProtocolStatus10.setValue(Boolean.parseBoolean(protStatus10));

            m_TrafficRatingShow.setValue(Boolean.parseBoolean(trafficRatingShow));
            // The rating is parsed last. For a stored value such as "abc", all ten statuses and
            // the show flag are already updated before the exception, and only the rating keeps
            // its previous value. A stored "7" sets it to 7.
            m_TrafficRatingValue.setValue(Integer.parseInt(trafficRatingValue));
        }
        catch (NumberFormatException nfe)
        {
            // The parse failure is logged at WARNING and load returns normally. Entries and
            // comments set above the try block keep their loaded values.
            Logger.getLogger(AcceptanceConfigurationItemImpl.class.getName()).log(Level.WARNING, "Could not parse values", nfe);
        }
    }

    /**
     * Writes every key that load reads. Text values are written as they are, and Boolean and
     * Integer values go through toString, so true becomes "true" and 5 becomes "5". These are
     * exactly the forms that load parses back.
     */
    public void save(IConfigSaver ics)
    {
        ics.putValue(PROTOCOL_ENTRY_1,   m_ProtocolEntry1.getValue());
        ics.putValue(PROTOCOL_STATUS_1,  m_ProtocolStatus1.getValue().toString());
        ics.putValue(PROTOCOL_ENTRY_2,   m_ProtocolEntry2.getValue());
        ics.putValue(PROTOCOL_STATUS_2,  m_ProtocolStatus2.getValue().toString());
        ics.putValue(PROTOCOL_ENTRY_3,   m_ProtocolEntry3.getValue());
        ics.putValue(PROTOCOL_STATUS_3,  m_ProtocolStatus3.getValue().toString());
        ics.putValue(PROTOCOL_ENTRY_4,   m_ProtocolEntry4.getValue());
        ics.putValue(PROTOCOL_STATUS_4,  m_ProtocolStatus4.getValue().toString());
        ics.putValue(PROTOCOL_ENTRY_5,   m_ProtocolEntry5.getValue());
        ics.putValue(PROTOCOL_STATUS_5,  m_ProtocolStatus5.getValue().toString());
        ics.putValue(PROTOCOL_ENTRY_6,   m_ProtocolEntry6.getValue());
        ics.putValue(PROTOCOL_STATUS_6,  m_ProtocolStatus6.getValue().toString());
        ics.putValue(PROTOCOL_ENTRY_7,   m_ProtocolEntry7.getValue());
        ics.putValue(PROTOCOL_STATUS_7,  m_ProtocolStatus7.getValue().toString());
        ics.putValue(PROTOCOL_ENTRY_8,   m_ProtocolEntry8.getValue());
        ics.putValue(PROTOCOL_STATUS_8,  m_ProtocolStatus8.getValue().toString());
        ics.putValue(PROTOCOL_ENTRY_9,   m_ProtocolEntry9.getValue());
        ics.putValue(PROTOCOL_STATUS_9,  m_ProtocolStatus9.getValue().toString());
        ics.putValue(PROTOCOL_ENTRY_10,  m_ProtocolEntry10.getValue());
        ics.putValue(PROTOCOL_STATUS_10, m_ProtocolStatus10.getValue().toString());
        ics.putValue(COMMENTS,           m_Comments.getValue());

        ics.putValue(TRAFFIC_RATING_SHOW,  m_TrafficRatingShow.getValue().toString());
        ics.putValue(TRAFFIC_RATING_VALUE, m_TrafficRatingValue.getValue().toString());
    }

    /**
     * Fixed identifier for this item, independent of the localized display name.
     */
    public String getName()
    {
        return "lareAcceptanceConfigurationItem";
    }

    /**
     * Always returns true; no element value is checked, so any loaded or edited state counts as
     * valid.
     */
    public boolean validate()
    {
        return true;
    }

    /**
     * Empty override; this item adds nothing to the base class summary.
     */
    protected void buildSummary()
    {
    }

    /**
     * The lookup comes from SharedPluginLookup and is keyed on the runtime class of this object.
     */
    public Lookup getComponentFactoryLookup()
    {
        return SharedPluginLookup.getContext(getClass());
    }

    /**
     * Always returns true, the same as validate, regardless of the element values.
     */
    public boolean isValid()
    {
        return true;
    }

    /**
     * Empty override; no element is ever marked as failed by this item.
     */
    @Override
    public void setElementFailureStatus()
    {

    }
    
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="IAcceptanceConfigurationItem METHODS">

    @Override
    public Element<String> getProtocolEntry1()
    {
        // Each getter returns the field itself, not a copy. A value set on the returned Element is
        // the value save writes, and load's setValue calls show up in it.
        return(m_ProtocolEntry1);
    }

    @Override
    public Element<Boolean> getProtocolStatus1()
    {
        return(m_ProtocolStatus1);
    }

    @Override
    public Element<String> getProtocolEntry2()
    {
        return(m_ProtocolEntry2);
    }

    @Override
    public Element<Boolean> getProtocolStatus2()
    {
        return(m_ProtocolStatus2);
    }

    @Override
    public Element<String> getProtocolEntry3()
    {
        return(m_ProtocolEntry3);
    }

    @Override
    public Element<Boolean> getProtocolStatus3()
    {
        return(m_ProtocolStatus3);
    }

    @Override
    public Element<String> getProtocolEntry4()
    {
        return(m_ProtocolEntry4);
    }

    @Override
    public Element<Boolean> getProtocolStatus4()
    {
        return(m_ProtocolStatus4);
    }

    @Override
    public Element<String> getProtocolEntry5()
    {
        return(m_ProtocolEntry5);
    }

    @Override
    public Element<Boolean> getProtocolStatus5()
    {
        return(m_ProtocolStatus5);
    }

    @Override
    public Element<String> getProtocolEntry6()
    {
        return(m_ProtocolEntry6);
    }

    @Override
    public Element<Boolean> getProtocolStatus6()
    {
        return(m_ProtocolStatus6);
    }

    @Override
    public Element<String> getProtocolEntry7()
    {
        return(m_ProtocolEntry7);
    }

    @Override
    public Element<Boolean> getProtocolStatus7()
    {
        return(m_ProtocolStatus7);
    }

    @Override
    public Element<String> getProtocolEntry8()
    {
        return(m_ProtocolEntry8);
    }

    @Override
    public Element<Boolean> getProtocolStatus8()
    {
        return(m_ProtocolStatus8);
    }

    @Override
    public Element<String> getProtocolEntry9()
    {
        return(m_ProtocolEntry9);
    }

    @Override
    public Element<Boolean> getProtocolStatus9()
    {
        return(m_ProtocolStatus9);
    }

    @Override
    public Element<String> getProtocolEntry10()
    {
        return(m_ProtocolEntry10);
    }

    @Override
    public Element<Boolean> getProtocolStatus10()
    {
        return(m_ProtocolStatus10);
    }

    @Override
    public Element<String> getComments()
    {
        // Returns the comment element, whose value is an empty string unless load or a caller sets
        // another text.
        return m_Comments;
    }

    @Override
    public Element<Boolean> getTrafficRatingShow()
    {
        // Returns the show flag that load fills from the stored "true" or "false" text.
        return m_TrafficRatingShow;
    }

    @Override
    public Element<Integer> getTrafficRatingValue()
    {
        // Returns the rating element, which holds 5 until load parses a stored integer into it.
        return m_TrafficRatingValue;
    }
    
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="PropertyChangeListener METHODS">

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // Only an event whose property name is exactly "Lare.General.ShowPartAcceptance" is
        // handled; any other property change reported to this listener is ignored.
        if(evt.getPropertyName().equals("Lare.General.ShowPartAcceptance")) {
            // Visibility is taken from the general element's current value rather than from the
            // event's new value, so it reflects that element's state at the moment the event is
            // handled.
            setVisible(m_General.getShowPartAcceptance().getValue());
        }
    }
    
    // </editor-fold>

}
