/*
 * Supplies localized display texts for the conf package. Every static method fetches one message
 * through NbBundle.getMessage with Bundle.class, so the key is resolved in the Bundle properties
 * resource of this package for the current locale. Method names are the keys with dots turned into
 * underscores. The class is package-private and cannot be instantiated, so only classes in this
 * package, such as CategoryType, call it. Nothing is cached here; each call performs a fresh
 * lookup.
 */
package de.com.normedor.core.conf;

import org.openide.util.NbBundle;

class Bundle
{
    /**
     * Labels for the CategoryType constants, which hold these methods as references and call them
     * from toString.
     */
    static String CategoryType_ActivePower()
    {
        return NbBundle.getMessage( Bundle.class, "CategoryType.ActivePower" );
    }

    static String CategoryType_All()
    {
        return NbBundle.getMessage( Bundle.class, "CategoryType.All" );
    }

    static String CategoryType_CosPhi()
    {
        return NbBundle.getMessage( Bundle.class, "CategoryType.CosPhi" );
    }

    static String CategoryType_CosPhiIndCap()
    {
        return NbBundle.getMessage( Bundle.class, "CategoryType.CosPhiIndCap" );
    }

    static String CategoryType_Current()
    {
        return NbBundle.getMessage( Bundle.class, "CategoryType.Current" );
    }

    static String CategoryType_RotatingField() {
        return NbBundle.getMessage( Bundle.class, "CategoryType.RotatingField" );
    }
    
    static String CategoryType_Voltage()
    {
        return NbBundle.getMessage( Bundle.class, "CategoryType.Voltage" );
    }

    /**
     * Texts for the acceptance section: its display name and the ten protocol entry captions,
     * ordered by key text so Entry10 comes right after Entry1.
     */
    static String Lare_Acceptance_DisplayName()
    {
        return NbBundle.getMessage( Bundle.class, "Lare.Acceptance.DisplayName" );
    }

    static String Lare_Acceptance_Entry1()
    {
        return NbBundle.getMessage( Bundle.class, "Lare.Acceptance.Entry1" );
    }

    static String Lare_Acceptance_Entry10()
    {
        return NbBundle.getMessage( Bundle.class, "Lare.Acceptance.Entry10" );
    }

    static String Lare_Acceptance_Entry2()
    {
        return NbBundle.getMessage( Bundle.class, "Lare.Acceptance.Entry2" );
    }

    static String Lare_Acceptance_Entry3()
    {
        return NbBundle.getMessage( Bundle.class, "Lare.Acceptance.Entry3" );
    }

    static String Lare_Acceptance_Entry4()
    {
        return NbBundle.getMessage( Bundle.class, "Lare.Acceptance.Entry4" );
    }

    static String Lare_Acceptance_Entry5()
    {
        return NbBundle.getMessage( Bundle.class, "Lare.Acceptance.Entry5" );
    }

    static String Lare_Acceptance_Entry6()
    {
        return NbBundle.getMessage( Bundle.class, "Lare.Acceptance.Entry6" );
    }

    static String Lare_Acceptance_Entry7()
    {
        return NbBundle.getMessage( Bundle.class, "Lare.Acceptance.Entry7" );
    }

    static String Lare_Acceptance_Entry8()
    {
        return NbBundle.getMessage( Bundle.class, "Lare.Acceptance.Entry8" );
    }

    static String Lare_Acceptance_Entry9()
    {
        return NbBundle.getMessage( Bundle.class, "Lare.Acceptance.Entry9" );
    }
    
    /**
     * Texts for the connection section; the names match the comparison and rotation choices
     * declared in IConnectionConfigurationItem.
     */
    static String Lare_Connection_Automatic()
    {
        return NbBundle.getMessage( Bundle.class, "Lare.Connection.Automatic" );
    }

    static String Lare_Connection_DisplayName()
    {
        return NbBundle.getMessage( Bundle.class, "Lare.Connection.DisplayName" );
    }

    static String Lare_Connection_Left()
    {
        return NbBundle.getMessage( Bundle.class, "Lare.Connection.Left" );
    }

    static String Lare_Connection_LessEqual()
    {
        return NbBundle.getMessage( Bundle.class, "Lare.Connection.LessEqual" );
    }

    static String Lare_Connection_NoRotatingField()
    {
        return NbBundle.getMessage( Bundle.class, "Lare.Connection.NoRotatingField" );
    }

    static String Lare_Connection_Off()
    {
        return NbBundle.getMessage( Bundle.class, "Lare.Connection.Off" );
    }

    static String Lare_Connection_Right()
    {
        return NbBundle.getMessage( Bundle.class, "Lare.Connection.Right" );
    }
        
    /**
     * Both the method and its key spell Connenction; the key must stay exactly as in the
     * properties resource, or NbBundle fails the lookup with a MissingResourceException.
     */
    static String Lare_Connenction_LessThan()
    {
        return NbBundle.getMessage(Bundle.class, "Lare.Connenction.LessThan");
    }
        
    static String Lare_General_DisplayName()
    {
        return NbBundle.getMessage( Bundle.class, "Lare.General.DisplayName" );
    }  
        
    /**
     * Texts for the sorting choices of the general section, one per sort mode named in each
     * method.
     */
    static String Lare_General_Sorting_AfterErrors()
    {
        return NbBundle.getMessage( Bundle.class, "Lare.General.Sorting.AfterErrors" );
    }
    
    static String Lare_General_Sorting_Alphabetically()
    {
        return NbBundle.getMessage( Bundle.class, "Lare.General.Sorting.Alphabetically" );
    }
    
    static String Lare_General_Sorting_ByDeviceType()
    {
        return NbBundle.getMessage( Bundle.class, "Lare.General.Sorting.ByDeviceType" );
    }
    
    static String Lare_General_Sorting_ByIPAddress()
    {
        return NbBundle.getMessage( Bundle.class, "Lare.General.Sorting.ByIPAddress" );
    }
    
    static String Lare_General_Sorting_ByMACAdress()
    {
        return NbBundle.getMessage( Bundle.class, "Lare.General.Sorting.ByMACAdress" );
    }
    
    static String Lare_General_Sorting_BySerialNumber()
    {
        return NbBundle.getMessage( Bundle.class, "Lare.General.Sorting.BySerialNumber" );
    }
    
    /**
     * Caption text for the report title field of the general section.
     */
    static String Lare_General_TextfieldReportTitle()
    {
        return NbBundle.getMessage( Bundle.class, "Lare.General.TextfieldReportTitle" );
    }
       
    /**
     * Display name of the information section; any new method here needs a matching key in the
     * properties resource.
     */
    static String Lare_Information_DisplayName()
    {
        return NbBundle.getMessage( Bundle.class, "Lare.Information.DisplayName" );
    }
  
    /**
     * Private and empty so the class serves only as a holder of static lookups.
     */
    private Bundle()
    {
    }
}
