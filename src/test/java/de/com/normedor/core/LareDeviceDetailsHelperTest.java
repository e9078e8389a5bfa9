/*
 * Checks that getFirmwareShort reduces raw firmware strings to a short version, with one case per
 * '|'-separated CSV row.
 */
package de.com.normedor.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class LareDeviceDetailsHelperTest {

    /**
     * JUnit trims the padding of unquoted values. The rows show these rules: a Core prefix is
     * dropped in any case, Boot and Modul versions are joined with '/', text after the version
     * (Build, -dev, +) is cut, and input without a version gives '-'.
     */
    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {
        "Core: 1.2.3 (Boot: 4.5)            | 1.2.3/4.5",
        "core: 2.1.0                        | 2.1.0",
        "CORE 2.1.0                         | 2.1.0",
        "Core: 1.2 (Boot: 3.4) (Modul: 5.6) | 1.2/3.4/5.6",
        "2.1 (Modul: 3.4)                   | 2.1/3.4",
        "5.015 Build 2341                   | 5.015",
        "4.2.1-dev7                         | 4.2.1",
        "1.7+42                             | 1.7",
        "2.04                               | 2.04",
        "Beta                               | -",
        "CORE: x                            | -"})
    void firmwareShortForms(String firmware, String expected) {
        assertEquals(expected, LareDeviceDetailsHelper.getFirmwareShort(firmware));
    }
}
