/*
 * Finds the Lare script among all IGridVisScript services in the default Lookup. It checks that
 * its display name and description equal the package Bundle texts and that its unique name is
 * fixed.
 */
package de.com.normedor.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.janitza.pasw.scripting.gridvis.script.api.IGridVisScript;

import java.util.ResourceBundle;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

class LareLookupTest {

    @Test
    void lookupYieldsLareWithItsBundleTexts() {
        // orElseThrow fails the test with NoSuchElementException when no registered script is a
        // Lare.
        IGridVisScript script = Lookup.getDefault().lookupAll(IGridVisScript.class).stream()
                .filter(Lare.class::isInstance).findFirst().orElseThrow();
        ResourceBundle bundle = ResourceBundle.getBundle("de.com.normedor.core.Bundle");

        assertEquals(bundle.getString("Lare.Title"), script.getDisplayName());
        assertEquals(bundle.getString("Lare.Desc"), script.getDescription());
        assertEquals("lare-Lare", script.getUniqueName());
    }
}
