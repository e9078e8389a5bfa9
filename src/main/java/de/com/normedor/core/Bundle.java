/*
 * Looks up localized report texts by key for classes in this package. Each static method passes
 * one fixed key to NbBundle.getMessage, with this class as the anchor, so the text comes from the
 * Bundle properties resource of this same package for the current locale. The key is the method
 * name with underscores turned into dots. Three methods also take one argument, which NbBundle
 * substitutes into the pattern it finds. The class keeps no state of its own, so its methods need
 * no call order.
 */
package de.com.normedor.core;

class Bundle {

    /**
     * Resolves the Lare.Desc key, whose text Lare.getDescription returns. If the key is absent
     * from the properties resource for every locale in the fallback chain, NbBundle.getMessage
     * throws MissingResourceException rather than returning null. A renamed or deleted key
     * therefore fails at the first call instead of producing an empty label.
     */
    static String Lare_Desc() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.Desc");
    }
    /**
     * The argument fills placeholder {0} of the looked-up pattern through MessageFormat, so the
     * properties entry must contain {0} for the value to appear. A null argument is rendered as
     * the text null.
     */
    static String Lare_LareReport_AcceptanceExplanation(Object Acceptance_Answer_No) {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.AcceptanceExplanation", Acceptance_Answer_No);
    }
    /**
     * Argument-free lookups like this one return the stored string unchanged, so braces in such an
     * entry are not treated as placeholders.
     */
    static String Lare_LareReport_AcceptanceProtocol() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.AcceptanceProtocol");
    }
    /**
     * Because this pattern is formatted with MessageFormat, a literal apostrophe in its properties
     * entry must be written as two apostrophes. Entries read by the argument-free methods are
     * returned unformatted and keep single apostrophes as written.
     */
    static String Lare_LareReport_ApplicationLicense(Object Application_Title_e_g_GridVis_or_ecoExplorer_) {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.ApplicationLicense", Application_Title_e_g_GridVis_or_ecoExplorer_);
    }
    /**
     * Has the same parameter shape as the license method but reads a separate key, so the two
     * entries can place the inserted value differently.
     */
    static String Lare_LareReport_ApplicationVersion(Object Application_Title_e_g_GridVis_or_ecoExplorer_) {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.ApplicationVersion", Application_Title_e_g_GridVis_or_ecoExplorer_);
    }
    static String Lare_LareReport_Comments() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.Comments");
    }
    static String Lare_LareReport_Connection() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.Connection");
    }
    static String Lare_LareReport_ConnectionControl() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.ConnectionControl");
    }
    static String Lare_LareReport_ConnectionControlExplanation() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.ConnectionControlExplanation");
    }
    /**
     * CtPrimL1 to CtPrimL3 and the matching CtSec methods read six distinct keys. Each entry must
     * exist on its own, since a lookup never falls back to a sibling key.
     */
    static String Lare_LareReport_CtPrimL1() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.CtPrimL1");
    }
    static String Lare_LareReport_CtPrimL2() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.CtPrimL2");
    }
    static String Lare_LareReport_CtPrimL3() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.CtPrimL3");
    }
    static String Lare_LareReport_CtSecL1() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.CtSecL1");
    }
    static String Lare_LareReport_CtSecL2() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.CtSecL2");
    }
    static String Lare_LareReport_CtSecL3() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.CtSecL3");
    }
    static String Lare_LareReport_CustomerCompany() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.CustomerCompany");
    }
    static String Lare_LareReport_CustomerContact() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.CustomerContact");
    }
    static String Lare_LareReport_CustomerData() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.CustomerData");
    }
    static String Lare_LareReport_CustomerEmail() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.CustomerEmail");
    }
    static String Lare_LareReport_CustomerPhone() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.CustomerPhone");
    }
    static String Lare_LareReport_CustomerStreet() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.CustomerStreet");
    }
    static String Lare_LareReport_CustomerZipCity() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.CustomerZipCity");
    }
    /**
     * Short key names such as DF, FW, SN and MAC are used verbatim. The properties entry, not this
     * method, decides the wording that appears.
     */
    static String Lare_LareReport_DF() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.DF");
    }
    static String Lare_LareReport_Database() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.Database");
    }
    static String Lare_LareReport_DetailsExplanation() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.DetailsExplanation");
    }
    static String Lare_LareReport_DeviceDescription() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.DeviceDescription");
    }
    static String Lare_LareReport_DeviceDetails() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.DeviceDetails");
    }
    static String Lare_LareReport_DeviceDiff() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.DeviceDiff");
    }
    static String Lare_LareReport_DeviceId() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.DeviceId");
    }
    static String Lare_LareReport_DeviceName() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.DeviceName");
    }
    static String Lare_LareReport_DeviceTime() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.DeviceTime");
    }
    static String Lare_LareReport_DeviceType() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.DeviceType");
    }
    static String Lare_LareReport_FW() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.FW");
    }
    static String Lare_LareReport_FreeUpdatesUntil() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.FreeUpdatesUntil");
    }
    /**
     * ILN1 to ILN3, ULN1 to ULN3 and ULL12, ULL23 and ULL31 follow the same one-key-per-method
     * pattern. Adding another such text means adding both a method here and an entry with the
     * dotted key in the properties resource; the method alone fails with MissingResourceException.
     */
    static String Lare_LareReport_ILN1() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.ILN1");
    }
    static String Lare_LareReport_ILN2() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.ILN2");
    }
    static String Lare_LareReport_ILN3() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.ILN3");
    }
    static String Lare_LareReport_IpAddresse() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.IpAddresse");
    }
    static String Lare_LareReport_LicenseNumber() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.LicenseNumber");
    }
    static String Lare_LareReport_MAC() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.MAC");
    }
    static String Lare_LareReport_MbId() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.MbId");
    }
    /**
     * Yes, No and None are lookups too, so their wording follows the active locale rather than
     * being fixed strings in code.
     */
    static String Lare_LareReport_No() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.No");
    }
    static String Lare_LareReport_None() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.None");
    }
    /**
     * The Note methods return whole explanatory texts from the resource. Their wording can be
     * edited in the properties file without touching this class, as long as the keys stay the
     * same.
     */
    static String Lare_LareReport_NoteCtPrimEqualCtSec() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.NoteCtPrimEqualCtSec");
    }
    static String Lare_LareReport_NoteNoEntryInField() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.NoteNoEntryInField");
    }
    static String Lare_LareReport_NoteNotSupported() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.NoteNotSupported");
    }
    static String Lare_LareReport_NoteVtPrimNotEqualVtSec() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.NoteVtPrimNotEqualVtSec");
    }
    static String Lare_LareReport_P1() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.P1");
    }
    static String Lare_LareReport_P2() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.P2");
    }
    static String Lare_LareReport_P3() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.P3");
    }
    static String Lare_LareReport_PF1() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.PF1");
    }
    static String Lare_LareReport_PF2() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.PF2");
    }
    static String Lare_LareReport_PF3() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.PF3");
    }
    static String Lare_LareReport_Protocol() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.Protocol");
    }
    static String Lare_LareReport_Rating() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.Rating");
    }
    static String Lare_LareReport_Remarks() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.Remarks");
    }
    static String Lare_LareReport_SN() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.SN");
    }
    static String Lare_LareReport_SignatureCustomer() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.SignatureCustomer");
    }
    static String Lare_LareReport_SignatureInspector() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.SignatureInspector");
    }
    static String Lare_LareReport_SoftwareDetails() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.SoftwareDetails");
    }
    /**
     * Connection status uses four separate keys: the heading plus the Ok, NotOk and InWork
     * variants. Each is looked up independently.
     */
    static String Lare_LareReport_StatusConnection() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.StatusConnection");
    }
    static String Lare_LareReport_StatusConnectionInWork() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.StatusConnectionInWork");
    }
    static String Lare_LareReport_StatusConnectionNotOk() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.StatusConnectionNotOk");
    }
    static String Lare_LareReport_StatusConnectionOk() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.StatusConnectionOk");
    }
    static String Lare_LareReport_Test() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.Test");
    }
    /**
     * The Test entries have their own keys alongside the Customer ones, so the two blocks of
     * labels are translated separately even where they read alike.
     */
    static String Lare_LareReport_TestCompany() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.TestCompany");
    }
    static String Lare_LareReport_TestCreationDate() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.TestCreationDate");
    }
    static String Lare_LareReport_TestEmail() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.TestEmail");
    }
    static String Lare_LareReport_TestInspector() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.TestInspector");
    }
    static String Lare_LareReport_TestLocation() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.TestLocation");
    }
    static String Lare_LareReport_TestPhone() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.TestPhone");
    }
    static String Lare_LareReport_TotalDeviceCount() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.TotalDeviceCount");
    }
    static String Lare_LareReport_TransformerSettings() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.TransformerSettings");
    }
    static String Lare_LareReport_TransformerSettingsExplanation() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.TransformerSettingsExplanation");
    }
    static String Lare_LareReport_ULL12() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.ULL12");
    }
    static String Lare_LareReport_ULL23() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.ULL23");
    }
    static String Lare_LareReport_ULL31() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.ULL31");
    }
    static String Lare_LareReport_ULN1() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.ULN1");
    }
    static String Lare_LareReport_ULN2() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.ULN2");
    }
    static String Lare_LareReport_ULN3() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.ULN3");
    }
    static String Lare_LareReport_VtPrim() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.VtPrim");
    }
    static String Lare_LareReport_VtSec() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.VtSec");
    }
    static String Lare_LareReport_Yes() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.LareReport.Yes");
    }
    /**
     * Resolves Lare.Title, whose text Lare.getDisplayName returns. Since both the title and the
     * description are read through this class, a missing entry makes those getters throw rather
     * than return a default.
     */
    static String Lare_Title() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Lare.Title");
    }
    /**
     * The private constructor keeps the class from being instantiated. Because the class is also
     * package-private, only code in de.com.normedor.core can call these lookups.
     */
    private Bundle() {
    }
}
