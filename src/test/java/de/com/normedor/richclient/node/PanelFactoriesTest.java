/*
 * Builds each configuration panel through its component factory around a fresh item, drives the
 * Swing controls it finds by component name, and checks that the item's elements take the edited
 * values. All work runs on the event dispatch thread through onEdt. Controls are found by a
 * depth-first search of the component tree, so the tests depend on the names the panels give their
 * controls and on those names being unique within a panel.
 */
package de.com.normedor.richclient.node;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.com.normedor.core.conf.AcceptanceConfigurationItemImpl;
import de.com.normedor.core.conf.ConnectionConfigurationItemImpl;
import de.com.normedor.core.conf.GeneralConfigurationItemImpl;
import de.com.normedor.core.conf.InformationConfigurationItemImpl;
import de.janitza.pasw.configuration.Element;

import java.awt.Component;
import java.awt.Container;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each panel, built by its factory on the EDT, writes every kind of edit into its item. */
class PanelFactoriesTest {

    /**
     * Like Runnable but allowed to throw checked exceptions, so test bodies can call code that
     * declares them.
     */
    interface EdtBody {
        void run() throws Exception;
    }

    /** Runs body on the EDT and rethrows what it threw, so assertion failures show as such. */
    static void onEdt(EdtBody body) throws Throwable {
        try {
            // invokeAndWait blocks until the body has finished on the EDT, so all assertions
            // complete before the test method returns. Checked exceptions are wrapped in a
            // RuntimeException, while an AssertionError is an Error and passes through the lambda
            // unchanged.
            SwingUtilities.invokeAndWait(() -> {
                try {
                    body.run();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
        } catch (InvocationTargetException e) {
            // invokeAndWait wraps whatever the runnable threw in an InvocationTargetException;
            // rethrowing the cause reports an AssertionError as a test failure rather than as an
            // error.
            throw e.getCause();
        }
    }

    /**
     * Searches depth-first, checking a component before its children, and returns the first match.
     * Both type and name must match; a component with the right name but another type is skipped
     * and its children are still searched. With no match it returns null, so the helpers below
     * throw NullPointerException, which fails the test.
     */
    static <T extends Component> T find(Component root, String name, Class<T> type) {
        if (type.isInstance(root) && name.equals(root.getName())) {
            return type.cast(root);
        }
        if (root instanceof Container) {
            for (Component child : ((Container) root).getComponents()) {
                T found = find(child, name, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void text(Component panel, String name, String text) {
        // setText replaces the document content, so the panel sees the edit through its document
        // listeners just as it would see typing.
        find(panel, name, JTextComponent.class).setText(text);
    }

    static void toggle(Component panel, String name) {
        AbstractButton button = find(panel, name, AbstractButton.class);
        // setSelected fires item and change events but no action event, so an item is only updated
        // here if its panel listens for those events.
        button.setSelected(!button.isSelected());
    }

    static void select(Component panel, String name, int index) {
        // setSelectedIndex fires the combo's item and action events, just as a selection by the
        // user does.
        find(panel, name, JComboBox.class).setSelectedIndex(index);
    }

    @Test
    void informationPanelWritesEveryTextField() throws Throwable {
        onEdt(() -> {
            InformationConfigurationItemImpl item = new InformationConfigurationItemImpl();
            Component panel = new InformationPanelComponentFactory().createNew(item);
            // Each of the 11 fields receives its own name followed by " value", so a field bound
            // to the wrong element is caught by the check that follows.
            Map<String, Element<String>> fields = Map.ofEntries(
                    Map.entry("tfCustomerCompany", item.getCustomerCompany()),
                    Map.entry("tfCustomerStreet", item.getCustomerStreet()),
                    Map.entry("tfCustomerZipCity", item.getCustomerZipCity()),
                    Map.entry("tfCustomerContact", item.getCustomerContact()),
                    Map.entry("tfCustomerEmail", item.getCustomerEmail()),
                    Map.entry("tfCustomerPhone", item.getCustomerPhone()),
                    Map.entry("tfTestLocation", item.getTestLocation()),
                    Map.entry("tfTestName", item.getTestName()),
                    Map.entry("tfTestCompany", item.getTestCompany()),
                    Map.entry("tfTestEmail", item.getTestEmail()),
                    Map.entry("tfTestPhone", item.getTestPhone()));
            fields.keySet().forEach(name -> text(panel, name, name + " value"));
            fields.forEach((name, element) -> assertEquals(name + " value", element.getValue(), name));
            // The panel's component name is expected to be the localized information title.
            assertEquals(Bundle.Lare_Information_Title(), panel.getName());
        });
    }

    @Test
    void connectionPanelWritesCombosAndThresholdsAndEnablesThresholdOnlyForLessComparisons() throws Throwable {
        onEdt(() -> {
            // A new general item leaves both show-part flags at their defaults, which does not
            // affect what this panel writes.
            ConnectionConfigurationItemImpl item = new ConnectionConfigurationItemImpl(new GeneralConfigurationItemImpl());
            Component panel = new ConnectionPanelComponentFactory().createNew(item);

            text(panel, "tfVoltageLL", "400.5");
            assertEquals(400.5, item.getThresholdVoltageLL().getValue());
            text(panel, "tfPower", "12x");  // dropped by the number filter, so the previous text stays
            // 0.0 is the default threshold power, which stays because the rejected text never
            // reached the field.
            assertEquals(0.0, item.getThresholdPower().getValue());
            select(panel, "comboCosPhi", 2);
            // The combo index is stored directly as the comparison value.
            assertEquals(2, item.getComparisonCosPhi().getValue());
            select(panel, "comboRotatingField", 1);
            assertEquals(1, item.getComparisonRotationField().getValue());

            // 0 "--", 1 "<=", 2 "<", 3 "Automatisch"
            String[] rows = {"VoltageLN", "VoltageLL", "Current", "CosPhi", "Power"};
            for (String row : rows) {
                // The order 3, 1, 0, 2 alternates disabled, enabled, disabled, enabled, so every
                // row is checked for both switching on and switching off, whatever state it starts
                // in.
                for (int index : new int[] {3, 1, 0, 2}) {
                    select(panel, "combo" + row, index);
                    assertEquals(index == 1 || index == 2, find(panel, "tf" + row, ExtTextField.class).isEnabled(),
                            row + " at comparison " + index);
                }
            }
        });
    }

    @Test
    void acceptancePanelWritesRowsRatingAndCountsCommentCharacters() throws Throwable {
        onEdt(() -> {
            AcceptanceConfigurationItemImpl item = new AcceptanceConfigurationItemImpl(new GeneralConfigurationItemImpl());
            Component panel = new AcceptancePanelComponentFactory().createNew(item);
            JLabel counter = find(panel, "lbCommentCount", JLabel.class);
            // Before any typing the counter shows 0 of a maximum of 250 characters.
            assertEquals(Bundle.Lare_Acceptance_Comment1(0, 250), counter.getText());

            text(panel, "tfEntry10", "Schaltschrank verschlossen");
            assertEquals("Schaltschrank verschlossen", item.getProtocolEntry10().getValue());
            // Choosing "No" in row 3 must clear only status 3; status 2 still holding its default
            // true shows the rows are independent.
            find(panel, "rbNo3", AbstractButton.class).setSelected(true);
            assertFalse(item.getProtocolStatus3().getValue());
            assertTrue(item.getProtocolStatus2().getValue());
            // The checkbox starts selected, so one toggle clears the flag and the second toggle
            // restores it.
            toggle(panel, "cbShowTrafficRating");
            assertFalse(item.getTrafficRatingShow().getValue());
            toggle(panel, "cbShowTrafficRating");
            find(panel, "spTrafficRating", JSpinner.class).setValue(3);
            assertEquals(3, item.getTrafficRatingValue().getValue());

            text(panel, "taComment", "Alles gut");
            assertEquals("Alles gut", item.getComments().getValue());
            // "Alles gut" has 9 characters, so the counter shows 9 of 250.
            assertEquals(Bundle.Lare_Acceptance_Comment1(9, 250), counter.getText());
            text(panel, "taComment", "x".repeat(300));  // cut to the maximum
            // The 300 characters are cut to 250 in the item, and the counter shows the maximum.
            assertEquals(250, item.getComments().getValue().length());
            assertEquals(Bundle.Lare_Acceptance_Comment1(250, 250), counter.getText());
        });
    }

    @Test
    void generalPanelWritesEditsAndIsInvalidForShownLogoUntilOneIsLoaded(@TempDir Path dir) throws Throwable {
        // The files are written before onEdt so that disk work stays off the EDT; the PNG is a
        // real 4 x 3 image and the text file cannot be decoded as an image.
        File png = dir.resolve("logo.png").toFile();
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", png);
        File notAnImage = Files.writeString(dir.resolve("logo.txt"), "no image").toFile();
        onEdt(() -> {
            GeneralConfigurationItemImpl item = new GeneralConfigurationItemImpl();
            // The cast reaches loadLogo, which the factory's return type does not expose.
            GeneralPanel panel = (GeneralPanel) new GeneralPanelComponentFactory().createNew(item);

            text(panel, "tfHeadline", "Abnahme Halle 3");
            assertEquals("Abnahme Halle 3", item.getHeadline().getValue());
            toggle(panel, "cbConnectionControl");
            assertFalse(item.getShowPartConnection().getValue());
            toggle(panel, "cbDefaultValue");
            assertFalse(item.getCheckDefaultValue().getValue());
            // Unchecking the default-value check disables its text field.
            assertFalse(find(panel, "tfDefaultValue", ExtTextField.class).isEnabled());
            // Re-checked so that the field is enabled again before the value is typed.
            toggle(panel, "cbDefaultValue");
            text(panel, "tfDefaultValue", "7.5");
            assertEquals(7.5, item.getCheckDefaultValue_Value().getValue());
            select(panel, "comboSorting", 4);
            assertEquals(4, item.getSorting().getValue());

            // The item is valid at first because the logo is hidden by default.
            assertTrue(item.isValid());
            toggle(panel, "cbShowLogo");
            assertTrue(item.getShowLogo().getValue());
            assertFalse(item.isValid(), "shown logo without a logo");
            // A file that is not an image makes loadLogo return false and leaves the logo as an
            // empty string, so the item stays invalid.
            assertFalse(panel.loadLogo(notAnImage));
            assertEquals("", item.getLogo().getValue());
            assertFalse(item.isValid());
            assertTrue(panel.loadLogo(png));
            // The logo is stored as the Base64 of the file's raw bytes, and the file name is put
            // both in the item and in its text field.
            assertEquals(Base64.getEncoder().encodeToString(Files.readAllBytes(png.toPath())), item.getLogo().getValue());
            assertEquals("logo.png", item.getLogoInfo().getValue());
            assertEquals("logo.png", find(panel, "tfLogoInfo", JTextComponent.class).getText());
            assertTrue(item.isValid());
        });
    }
}
