/*
 * Checks the four configuration items through their string-map persistence: each item's save
 * output is captured into a sorted map, altered by a fixed rule, loaded into a new item and saved
 * again, so each round trip is compared map against map. Another test loads malformed numbers to
 * see which values a load still applies and which keep their previous value. The last test checks
 * that the acceptance and connection items' visibility follows the show-part flags of the general
 * item passed to their constructors, both when the flags are set directly and when they are
 * loaded.
 */
package de.com.normedor.core.conf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.janitza.pasw.configuration.spi.IConfigurationItem;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

class ConfigurationItemsTest {

    /**
     * Collects every key and value the item writes through the put callback. The TreeMap keeps
     * keys sorted, so assertion failures list them in a stable order; a key written twice keeps
     * its last value.
     */
    static Map<String, String> save(IConfigurationItem item) {
        Map<String, String> settings = new TreeMap<>();
        item.save(settings::put);
        return settings;
    }

    static void load(IConfigurationItem item, Map<String, String> settings) {
        // The item reads each key through getOrDefault, so a key absent from settings yields
        // whatever default the item passes as the second argument.
        item.load(settings::getOrDefault);
    }

    /** Every saved value changed to another one of its kind; texts become their own key. */
    static Map<String, String> changed(Map<String, String> settings) {
        Map<String, String> result = new TreeMap<>();
        // Worked examples: "true" becomes "false"; an integer becomes (n+1)%3, so "0" gives "1"
        // and "2" gives "0", which keeps integers within 0..2; "380.0" becomes "381.5"; any other
        // text, including negative or exponent numbers, becomes its own key. An integer beyond int
        // range makes parseInt throw.
        settings.forEach((key, value) -> result.put(key,
                value.equals("true") ? "false"
                : value.equals("false") ? "true"
                : value.matches("\\d+") ? String.valueOf((Integer.parseInt(value) + 1) % 3)
                : value.matches("\\d+\\.\\d+") ? String.valueOf(Double.parseDouble(value) + 1.5)
                : key));
        return result;
    }

    @Test
    void settingsSavedByEachItemLoadBackIntoAFreshItem() {
        // The same general item is handed to every acceptance and connection item created below.
        GeneralConfigurationItemImpl general = new GeneralConfigurationItemImpl();
        // Map.of gives no fixed iteration order, so each entry must be checked independently of
        // the others. The acceptance prefix differs in case from the rest, and the startsWith
        // check below is case-sensitive.
        Map<String, Supplier<IConfigurationItem>> items = Map.of(
                "Lare.General.", GeneralConfigurationItemImpl::new,
                "Lare.Information.", InformationConfigurationItemImpl::new,
                "LaRe.Acceptance.", () -> new AcceptanceConfigurationItemImpl(general),
                "Lare.Connection.", () -> new ConnectionConfigurationItemImpl(general));
        // The number of keys each item writes by default; adding or removing a setting in an item
        // changes its count here.
        Map<String, Integer> keyCounts = Map.of("Lare.General.", 14, "Lare.Information.", 11,
                "LaRe.Acceptance.", 23, "Lare.Connection.", 11);
        items.forEach((prefix, create) -> {
            // A newly created item's first save yields its defaults.
            Map<String, String> defaults = save(create.get());
            assertEquals(keyCounts.get(prefix), defaults.size(), prefix);
            assertTrue(defaults.keySet().stream().allMatch(key -> key.startsWith(prefix)), prefix);

            IConfigurationItem edited = create.get();
            load(edited, changed(defaults));
            Map<String, String> saved = save(edited);
            // The edited item must save exactly what it was given, so a key that load skips or
            // save omits shows up as a difference.
            assertEquals(changed(defaults), saved, prefix);

            IConfigurationItem fresh = create.get();
            // Loading the saved map into another new item must reproduce it, proving the saved
            // values load back without loss.
            load(fresh, saved);
            assertEquals(saved, save(fresh), prefix);
            // Every value must differ from its default, which catches a case where changed()
            // leaves a value as it was, such as a text default equal to its own key.
            saved.forEach((key, value) -> assertNotEquals(defaults.get(key), value, key));
        });
    }

    @Test
    void malformedNumberKeepsThatAndLaterValuesButAppliesEarlierOnes() {
        GeneralConfigurationItemImpl general = new GeneralConfigurationItemImpl();
        ConnectionConfigurationItemImpl connection = new ConnectionConfigurationItemImpl(general);
        // The connection item first holds the changed defaults, so "kept" values below are
        // distinguishable from both the defaults and the bad map.
        Map<String, String> before = changed(save(connection));
        load(connection, before);
        // Applying changed() again moves every value once more, for example comparison "1" to "2"
        // and threshold "381.5" to "383.0".
        Map<String, String> bad = changed(before);
        // "380,0" uses a comma and is not a valid decimal. The test expects the keys asserted
        // next, which precede it, to be applied, and the keys in the loop below to keep their
        // earlier values, so load is expected to stop at the first value it cannot read.
        bad.put(ConnectionConfigurationItemImpl.THRESHOLD_VOLTAGE_LL, "380,0");
        load(connection, bad);
        assertEquals(Integer.valueOf(bad.get(ConnectionConfigurationItemImpl.COMPARISON_VOLTAGE_LN)),
                connection.getComparisonVoltageLN().getValue());
        assertEquals(Double.valueOf(bad.get(ConnectionConfigurationItemImpl.THRESHOLD_VOLTAGE_LN)),
                connection.getThresholdVoltageLN().getValue());
        assertEquals(Integer.valueOf(bad.get(ConnectionConfigurationItemImpl.COMPARISON_VOLTAGE_LL)),
                connection.getComparisonVoltageLL().getValue());
        Map<String, String> after = save(connection);
        for (String key : new String[] {ConnectionConfigurationItemImpl.THRESHOLD_VOLTAGE_LL,
                ConnectionConfigurationItemImpl.COMPARISON_CURRENT, ConnectionConfigurationItemImpl.THRESHOLD_POWER,
                ConnectionConfigurationItemImpl.COMPARISON_ROTATION_FIELD}) {
            assertEquals(before.get(key), after.get(key), key);
        }

        // General: texts and flags are applied, the bad value and the sorting keep theirs.
        Map<String, String> generalBad = changed(save(general));
        // "sechs" is not a number, so the value of the default-value check cannot be parsed.
        generalBad.put(GeneralConfigurationItemImpl.CHECK_DEFAULT_VALUE_VALUE, "sechs");
        load(general, generalBad);
        assertEquals(generalBad.get(GeneralConfigurationItemImpl.HEADLINE), general.getHeadline().getValue());
        // The flag was saved as "true" by default and flipped by changed(), so false shows it was
        // applied before the bad value.
        assertFalse(general.getCheckDefaultValue().getValue());
        assertEquals(6.0, general.getCheckDefaultValue_Value().getValue());
        // changed() turned the default sorting "0" into "1", yet 0 is expected, because the test
        // expects sorting to be read after the bad value.
        assertEquals(0, general.getSorting().getValue());

        // Acceptance: the statuses are applied, the rating keeps its value.
        AcceptanceConfigurationItemImpl acceptance = new AcceptanceConfigurationItemImpl(general);
        Map<String, String> acceptanceBad = changed(save(acceptance));
        // "5.0" is not an integer text, so the rating cannot be read as one.
        acceptanceBad.put(AcceptanceConfigurationItemImpl.TRAFFIC_RATING_VALUE, "5.0");
        load(acceptance, acceptanceBad);
        // Status 10 was saved as "true" and flipped, so false shows it was applied.
        assertFalse(acceptance.getProtocolStatus10().getValue());
        assertEquals(5, acceptance.getTrafficRatingValue().getValue());
    }

    @Test
    void acceptanceAndConnectionFollowTheGeneralShowPartFlags() {
        GeneralConfigurationItemImpl general = new GeneralConfigurationItemImpl();
        AcceptanceConfigurationItemImpl acceptance = new AcceptanceConfigurationItemImpl(general);
        ConnectionConfigurationItemImpl connection = new ConnectionConfigurationItemImpl(general);
        // Both items start visible, since the general item's show-part flags start true.
        assertTrue(acceptance.isVisible() && connection.isVisible());

        // Each item follows only its own flag and reads it at the time of the call, so no item has
        // to be rebuilt after a flag changes.
        general.getShowPartAcceptance().setValue(false);
        assertFalse(acceptance.isVisible());
        assertTrue(connection.isVisible());
        general.getShowPartConnection().setValue(false);
        assertFalse(connection.isVisible());
        general.getShowPartAcceptance().setValue(true);
        assertTrue(acceptance.isVisible());

        // Loaded settings hide them as well, as the host loads them before showing the dialog.
        Map<String, String> settings = new HashMap<>(save(general));
        settings.put(GeneralConfigurationItemImpl.SHOW_PART_ACCEPTANCE, "false");
        settings.put(GeneralConfigurationItemImpl.SHOW_PART_CONNECTION, "true");
        load(general, settings);
        assertFalse(acceptance.isVisible());
        assertTrue(connection.isVisible());
    }
}
