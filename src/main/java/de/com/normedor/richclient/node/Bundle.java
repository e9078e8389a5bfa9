/*
 * Supplies localized user-interface strings for this package by looking up keys in the package's
 * resource bundle through NbBundle. Each accessor looks up one fixed key. The method name is that
 * key with its dots replaced by underscores, so a key and its method must be renamed together. The
 * keys fall into four prefixed groups: Acceptance, Connection, General and Information. Only one
 * accessor takes arguments and formats them into its text; every other accessor returns the stored
 * text unchanged. Lookups use the default locale at the moment of the call, so a locale change
 * affects later calls but not strings already read.
 */
package de.com.normedor.richclient.node;

import org.openide.util.NbBundle;

/**
 * Package-private and static-only, so only classes in this package can read these texts. Every
 * call performs a fresh NbBundle lookup instead of keeping a cached field, and a key missing from
 * the properties file causes a MissingResourceException when that method is called, not at compile
 * time.
 */
class Bundle {

    /**
     * With no arguments, NbBundle returns the stored text as is, so no MessageFormat processing
     * happens and a single quote in the text appears literally.
     */
    static String Lare_Acceptance_Comment() {
        return NbBundle.getMessage(Bundle.class, "Lare.Acceptance.Comment");
    }

    /**
     * This overload goes through MessageFormat, so the two arguments fill placeholders {0} and {1}
     * in the stored pattern. In this pattern a literal apostrophe must be written as two quotes.
     * For a pattern such as "{0} / {1}", passing 12 and 200 gives "12 / 200". Number arguments are
     * formatted by locale, so 1200 prints as "1,200" under an English locale, while a String
     * argument is inserted unchanged.
     */
    static String Lare_Acceptance_Comment1(Object Current_used_character, Object Max_character) {
        return NbBundle.getMessage(Bundle.class, "Lare.Acceptance.Comment1", Current_used_character, Max_character);
    }

    /**
     * The Yes and No texts are separate keys, so each locale can supply its own words instead of
     * reusing one fixed pair.
     */
    static String Lare_Acceptance_No() {
        return NbBundle.getMessage(Bundle.class, "Lare.Acceptance.No");
    }

    static String Lare_Acceptance_Protocol() {
        return NbBundle.getMessage(Bundle.class, "Lare.Acceptance.Protocol");
    }

    static String Lare_Acceptance_ShowTrafficRating() {
        return NbBundle.getMessage(Bundle.class, "Lare.Acceptance.ShowTrafficRating");
    }

    static String Lare_Acceptance_Title() {
        return NbBundle.getMessage(Bundle.class, "Lare.Acceptance.Title");
    }

    static String Lare_Acceptance_TrafficRating() {
        return NbBundle.getMessage(Bundle.class, "Lare.Acceptance.TrafficRating");
    }

    static String Lare_Acceptance_Yes() {
        return NbBundle.getMessage(Bundle.class, "Lare.Acceptance.Yes");
    }

    /**
     * The Connection group keeps each measured quantity's caption and its unit under separate
     * keys, for example VoltageLN and UnitVoltageLN. Translators can therefore change a label
     * without touching the unit text, and the reverse.
     */
    static String Lare_Connection_CosPhi() {
        return NbBundle.getMessage(Bundle.class, "Lare.Connection.CosPhi");
    }

    static String Lare_Connection_Current() {
        return NbBundle.getMessage(Bundle.class, "Lare.Connection.Current");
    }

    static String Lare_Connection_Power() {
        return NbBundle.getMessage(Bundle.class, "Lare.Connection.Power");
    }

    static String Lare_Connection_RotatingField() {
        return NbBundle.getMessage(Bundle.class, "Lare.Connection.RotatingField");
    }

    static String Lare_Connection_Thresholds() {
        return NbBundle.getMessage(Bundle.class, "Lare.Connection.Thresholds");
    }

    static String Lare_Connection_Title() {
        return NbBundle.getMessage(Bundle.class, "Lare.Connection.Title");
    }

    /**
     * The unit texts come from the bundle rather than being hard-coded, so a locale may spell or
     * format a unit differently while the rest of the code stays the same.
     */
    static String Lare_Connection_UnitCurrent() {
        return NbBundle.getMessage(Bundle.class, "Lare.Connection.UnitCurrent");
    }

    static String Lare_Connection_UnitPower() {
        return NbBundle.getMessage(Bundle.class, "Lare.Connection.UnitPower");
    }

    static String Lare_Connection_UnitVoltageLL() {
        return NbBundle.getMessage(Bundle.class, "Lare.Connection.UnitVoltageLL");
    }

    static String Lare_Connection_UnitVoltageLN() {
        return NbBundle.getMessage(Bundle.class, "Lare.Connection.UnitVoltageLN");
    }

    static String Lare_Connection_VoltageLL() {
        return NbBundle.getMessage(Bundle.class, "Lare.Connection.VoltageLL");
    }

    static String Lare_Connection_VoltageLN() {
        return NbBundle.getMessage(Bundle.class, "Lare.Connection.VoltageLN");
    }

    /**
     * The General group is the largest. It holds checkbox captions, their matching label texts,
     * panel titles and logo-related texts, each read on demand through the same plain lookup.
     */
    static String Lare_General_ButtonSelectLogo() {
        return NbBundle.getMessage(Bundle.class, "Lare.General.ButtonSelectLogo");
    }

    static String Lare_General_CheckboxAcceptanceProtocol() {
        return NbBundle.getMessage(Bundle.class, "Lare.General.CheckboxAcceptanceProtocol");
    }

    static String Lare_General_CheckboxConnectionControl() {
        return NbBundle.getMessage(Bundle.class, "Lare.General.CheckboxConnectionControl");
    }

    static String Lare_General_CheckboxDeviceDetails() {
        return NbBundle.getMessage(Bundle.class, "Lare.General.CheckboxDeviceDetails");
    }

    static String Lare_General_CheckboxDeviceTimeCheck() {
        return NbBundle.getMessage(Bundle.class, "Lare.General.CheckboxDeviceTimeCheck");
    }

    static String Lare_General_CheckboxExplanation() {
        return NbBundle.getMessage(Bundle.class, "Lare.General.CheckboxExplanation");
    }

    static String Lare_General_CheckboxShowLogo() {
        return NbBundle.getMessage(Bundle.class, "Lare.General.CheckboxShowLogo");
    }

    static String Lare_General_CheckboxSignatures() {
        return NbBundle.getMessage(Bundle.class, "Lare.General.CheckboxSignatures");
    }

    /**
     * The two DefaultValue keys are separate entries, so their texts can be translated
     * independently.
     */
    static String Lare_General_DefaultValueCheck() {
        return NbBundle.getMessage(Bundle.class, "Lare.General.DefaultValueCheck");
    }

    static String Lare_General_DefaultValueUnit() {
        return NbBundle.getMessage(Bundle.class, "Lare.General.DefaultValueUnit");
    }

    /**
     * The FileChooser texts are kept apart from the LogoDialog texts below, so the chooser title
     * and button caption can differ from the dialog's wording.
     */
    static String Lare_General_FileChooser_ButtonText() {
        return NbBundle.getMessage(Bundle.class, "Lare.General.FileChooser.ButtonText");
    }

    static String Lare_General_FileChooser_Title() {
        return NbBundle.getMessage(Bundle.class, "Lare.General.FileChooser.Title");
    }

    static String Lare_General_Headline() {
        return NbBundle.getMessage(Bundle.class, "Lare.General.Headline");
    }

    static String Lare_General_LabelAcceptanceProtocol() {
        return NbBundle.getMessage(Bundle.class, "Lare.General.LabelAcceptanceProtocol");
    }

    static String Lare_General_LabelConnectionControl() {
        return NbBundle.getMessage(Bundle.class, "Lare.General.LabelConnectionControl");
    }

    static String Lare_General_LabelDeviceDetails() {
        return NbBundle.getMessage(Bundle.class, "Lare.General.LabelDeviceDetails");
    }

    static String Lare_General_LabelDeviceTimeCheck() {
        return NbBundle.getMessage(Bundle.class, "Lare.General.LabelDeviceTimeCheck");
    }

    /**
     * Both LogoDialog accessors take no arguments. If the stored text contains placeholder braces,
     * they are shown as written rather than being filled in.
     */
    static String Lare_General_LogoDialog_Text() {
        return NbBundle.getMessage(Bundle.class, "Lare.General.LogoDialog.Text");
    }

    static String Lare_General_LogoDialog_Title() {
        return NbBundle.getMessage(Bundle.class, "Lare.General.LogoDialog.Title");
    }

    static String Lare_General_LogoInfo() {
        return NbBundle.getMessage(Bundle.class, "Lare.General.LogoInfo");
    }

    static String Lare_General_Others() {
        return NbBundle.getMessage(Bundle.class, "Lare.General.Others");
    }

    static String Lare_General_PanelLayoutSettings() {
        return NbBundle.getMessage(Bundle.class, "Lare.General.PanelLayoutSettings");
    }

    static String Lare_General_PanelReportFunctions() {
        return NbBundle.getMessage(Bundle.class, "Lare.General.PanelReportFunctions");
    }

    static String Lare_General_PanelReportTitle() {
        return NbBundle.getMessage(Bundle.class, "Lare.General.PanelReportTitle");
    }

    static String Lare_General_Sorting() {
        return NbBundle.getMessage(Bundle.class, "Lare.General.Sorting");
    }

    static String Lare_General_Title() {
        return NbBundle.getMessage(Bundle.class, "Lare.General.Title");
    }

    static String Lare_General_Transformer() {
        return NbBundle.getMessage(Bundle.class, "Lare.General.Transformer");
    }

    /**
     * The Information group pairs a customer set of keys with a test set of keys. Similar-looking
     * fields such as CustomerEmail and TestEmail are still distinct keys and must each exist in
     * every locale file.
     */
    static String Lare_Information_CustomerCompany() {
        return NbBundle.getMessage(Bundle.class, "Lare.Information.CustomerCompany");
    }

    static String Lare_Information_CustomerContact() {
        return NbBundle.getMessage(Bundle.class, "Lare.Information.CustomerContact");
    }

    static String Lare_Information_CustomerEmail() {
        return NbBundle.getMessage(Bundle.class, "Lare.Information.CustomerEmail");
    }

    static String Lare_Information_CustomerPhone() {
        return NbBundle.getMessage(Bundle.class, "Lare.Information.CustomerPhone");
    }

    static String Lare_Information_CustomerStreet() {
        return NbBundle.getMessage(Bundle.class, "Lare.Information.CustomerStreet");
    }

    static String Lare_Information_CustomerZipCity() {
        return NbBundle.getMessage(Bundle.class, "Lare.Information.CustomerZipCity");
    }

    /**
     * The two panel captions in this group come after the field texts in the list, which is
     * ordered by key name rather than by where the texts appear on screen.
     */
    static String Lare_Information_PanelCustomer() {
        return NbBundle.getMessage(Bundle.class, "Lare.Information.PanelCustomer");
    }

    static String Lare_Information_PanelTest() {
        return NbBundle.getMessage(Bundle.class, "Lare.Information.PanelTest");
    }

    static String Lare_Information_TestCompany() {
        return NbBundle.getMessage(Bundle.class, "Lare.Information.TestCompany");
    }

    static String Lare_Information_TestEmail() {
        return NbBundle.getMessage(Bundle.class, "Lare.Information.TestEmail");
    }

    static String Lare_Information_TestLocation() {
        return NbBundle.getMessage(Bundle.class, "Lare.Information.TestLocation");
    }

    static String Lare_Information_TestName() {
        return NbBundle.getMessage(Bundle.class, "Lare.Information.TestName");
    }

    static String Lare_Information_TestPhone() {
        return NbBundle.getMessage(Bundle.class, "Lare.Information.TestPhone");
    }

    /**
     * Like every accessor here, this one returns whatever the bundle holds, and returns it without
     * trimming or a fallback, so an empty entry yields an empty caption.
     */
    static String Lare_Information_Title() {
        return NbBundle.getMessage(Bundle.class, "Lare.Information.Title");
    }

    /**
     * The private constructor stops instantiation, because the class only groups static lookups
     * and has no state.
     */
    private Bundle() {
    }
}
