/*
 * Writes Excel reports end to end through Host.main from generated device and settings property
 * files, then reads the first sheet back with POI. It checks cell texts, cell styles, the
 * traffic-light picture, chart data and the row layout. writeLaunchReport writes one report with
 * five varied devices, and the tests that only read it share the static sheet; every other test
 * writes its own report into a temporary directory. Helpers find a section by its title in column
 * A and a device row by its name in column 7. They also turn each cell style into 0, 1 or 2, so a
 * whole row's rating fits into one string.
 */
package de.com.normedor.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.janitza.pasw.database.EDatabaseInstance;
import de.janitza.pasw.scripting.gridvis.script.requestor.base.ProjectRequestor;

import host.DevicesFile;
import host.Host;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.imageio.ImageIO;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFPicture;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.netbeans.api.project.Project;

/** Reports written through the host stand-in (Lookup, devices file, settings file, execute), read back with POI. */
class LareReportTest {

    /**
     * Lines put in front of every devices file. Their application, license and database values
     * reappear in column 55, rows 5 to 9, of the header.
     */
    static final String HEAD = """
            application.name=Energy Monitor
            application.version=9.2.1
            license.edition=Expert
            license.id=EM-4711
            license.validUntil=31.12.2026
            database.type=DERBY
            """;
    /** A UMG whose figures pass every rule set used here (VT 400, CT 100, ULN 230); no rotating field. */
    static final String UMG = """
            type=JanitzaUMG604
            displayName=UMG604-PRO
            description=Feld
            connectionType=TCP/IP
            hostName=host-9
            modbusAddress=1
            state=Connected
            serial=700
            mac=00:0E:6B:00:00:09
            firmware=5.015 Build 2341
            clock=0
            ct=L1:100/5,L2:100/5,L3:100/5
            vt=L1:400/400
            U.L1=230
            U.L2=230
            U.L3=230
            ULL.L1L2=400
            ULL.L2L3=400
            ULL.L3L1=400
            I.L1=50
            I.L2=50
            I.L3=50
            PF.L1=0.95
            PF.L2=0.95
            PF.L3=0.95
            P.L1=10000
            P.L2=10000
            P.L3=10000
            """;
    /**
     * Zero-based columns of a device-details row, in this order: id, display name, name,
     * connection type, host, Modbus address, serial, short firmware, MAC, status and description.
     */
    static final int[] DETAILS = {0, 2, 7, 19, 23, 28, 31, 34, 37, 47, 51};
    /**
     * Eight columns four apart, from 19 to 47: CT primary and secondary for L1 to L3, then VT
     * primary and secondary.
     */
    static final int[] TRANSFORMER = IntStream.iterate(19, c -> c + 4).limit(8).toArray();
    /**
     * Sixteen columns three apart, from 19 to 64: ULN, ULL, current, cos phi and power for three
     * phases each, then the rotating field. Column 52 is therefore cos phi on L3.
     */
    static final int[] CONNECTION = IntStream.iterate(19, c -> c + 3).limit(16).toArray();
    /**
     * Section titles exactly as the report writes them in column A; rows() searches for these
     * texts.
     */
    static final String DEV = Bundle.Lare_LareReport_DeviceDetails();
    static final String TRA = Bundle.Lare_LareReport_TransformerSettings();
    static final String CON = Bundle.Lare_LareReport_ConnectionControl();

    /**
     * Set once by writeLaunchReport and only read by the tests that use the launch report.
     */
    static XSSFSheet sheet;
    /**
     * Clock readings taken right before and right after the launch report is written; times()
     * formats both.
     */
    static long before;
    static long after;

    /** Device `id` as UMG with the given "field=value" lines replacing or adding fields. */
    static String dev(int id, String fields) {
        // The LinkedHashMap keeps the template's order. A later line with the same key replaces
        // the value in place, and a new key is appended. For example, fields "name=A" and
        // "ct=L1:100/5" keep ct at its template position with the new value, and the output ends
        // with device.1.name=A.
        Map<String, String> map = new LinkedHashMap<>();
        // UMG ends with a newline, so the extra fields start on their own line. Only the first '='
        // splits a line, so values such as clock=timeset:3600 or an empty hostName= keep their
        // text. A line without '=' makes substring throw.
        for (String line : (UMG + fields).split("\n")) {
            map.put(line.substring(0, line.indexOf('=')), line.substring(line.indexOf('=') + 1));
        }
        // Each entry becomes a line of the form device.<id>.<key>=<value>.
        return map.entrySet().stream().map(e -> "device." + id + "." + e.getKey() + "=" + e.getValue() + "\n").collect(Collectors.joining());
    }

    static XSSFSheet report(Path dir, String devices, String settings) throws Exception {
        // Files.writeString replaces any earlier file, so report can be called repeatedly on one
        // directory, as sortsByEachCriterion does.
        Path d = Files.writeString(dir.resolve("devices.properties"), HEAD + devices);
        Path s = Files.writeString(dir.resolve("settings.properties"), settings);
        Path out = dir.resolve("report.xlsx");
        // Runs the report command in-process. The workbook must exist at out when this returns,
        // because the next lines read it.
        Host.main(new String[]{"report", "--devices", d.toString(), "--settings", s.toString(), "--out", out.toString(), "--action", "Override"});
        try (InputStream in = Files.newInputStream(out)) {
            // POI reads the whole workbook into memory, so the sheet remains usable after the
            // stream is closed; only the first sheet is returned.
            return new XSSFWorkbook(in).getSheetAt(0);
        }
    }

    static String text(XSSFSheet sh, int r, int c) {
        // A missing row or cell reads as an empty string. DataFormatter returns the text as
        // displayed, so numeric cells come back formatted by their style rather than as raw
        // doubles.
        return sh.getRow(r) == null || sh.getRow(r).getCell(c) == null ? "" : new DataFormatter().formatCellValue(sh.getRow(r).getCell(c));
    }

    static List<String> texts(XSSFSheet sh, int r, int... cols) {
        return IntStream.of(cols).mapToObj(c -> text(sh, r, c)).toList();
    }

    static String rgb(XSSFColor color) {
        // Hex of the colour's RGB bytes, or an empty string when no colour or RGB is set.
        return color == null || color.getRGB() == null ? "" : HexFormat.of().formatHex(color.getRGB());
    }

    /** Per cell 2 for the error style, 1 for the warning style, 0 for any other (LareReport.setCell). */
    static String states(XSSFSheet sh, int r, int... cols) {
        StringBuilder sb = new StringBuilder();
        for (int c : cols) {
            // The cell must exist. The fill colour, font colour and bold flag together identify
            // the style.
            XSSFCellStyle st = sh.getRow(r).getCell(c).getCellStyle();
            String style = rgb(st.getFillForegroundColorColor()) + "/" + rgb(st.getFont().getXSSFColor()) + "/" + st.getFont().getBold();
            // Any other combination, including the default style, counts as 0.
            sb.append(style.equals("b40000/ffffff/true") ? 2 : style.equals("e38b8b/000000/true") ? 1 : 0);
        }
        return sb.toString();
    }

    /** The device rows of the section titled `title`, top down. */
    static List<Integer> rows(XSSFSheet sh, String title) {
        // Walks column A to the first row whose text equals the title. If no row matches, r ends
        // past the last row and the loop below finds no digits, so the list stays empty.
        int r = 0;
        while (r <= sh.getLastRowNum() && !text(sh, r, 0).equals(title)) {
            r++;
        }
        List<Integer> rows = new ArrayList<>();
        // Skips the title row and the device-id header row. The device rows are the following rows
        // whose column A is all digits, and the explanation row ends them.
        for (r += 2; text(sh, r, 0).matches("\\d+"); r++) {
            rows.add(r);
        }
        return rows;
    }

    /** The row of the device named `name` in the section titled `title`, or -1. */
    static int row(XSSFSheet sh, String title, String name) {
        // Column 7 holds the device name in every section. The first match wins, and -1 marks a
        // device the section leaves out.
        return rows(sh, title).stream().filter(r -> text(sh, r, 7).equals(name)).findFirst().orElse(-1);
    }

    static String ids(XSSFSheet sh, String title) {
        // Joins column A of the section's rows; "4231" means devices 4, 2, 3, 1 in that order. The
        // ids here are single digits, so the string is unambiguous.
        return rows(sh, title).stream().map(r -> text(sh, r, 0)).collect(Collectors.joining());
    }

    static List<String> acceptance(int rating) {
        // Column A of the acceptance section, 13 rows in all: the title, the rating label, ten
        // empty rows beside the protocol entries, then the explanation for the given rating.
        List<String> rows = new ArrayList<>(List.of(Bundle.Lare_LareReport_AcceptanceProtocol(), Bundle.Lare_LareReport_Rating()));
        rows.addAll(List.of("", "", "", "", "", "", "", "", "", "", Bundle.Lare_LareReport_AcceptanceExplanation(rating)));
        return rows;
    }

    static List<String> section(String title, String end, String... ids) {
        // Column A of a device section: the title, the device-id header, one id per device, then
        // the explanation row.
        List<String> rows = new ArrayList<>(List.of(title, Bundle.Lare_LareReport_DeviceId()));
        rows.addAll(List.of(ids));
        rows.add(end);
        return rows;
    }

    /** Column A from row 12 on holds exactly these sections, then the signature rows and nothing else. */
    @SafeVarargs
    static void assertLayout(XSSFSheet sh, List<String>... sections) {
        List<String> expected = new ArrayList<>();
        List.of(sections).forEach(expected::addAll);
        // The signature lies two rows below the last section row, counting from row 11. In the
        // launch report the sections take 13 + 8 + 6 + 6 = 33 rows (11 to 43), so the signature is
        // in row 46.
        int signature = 11 + expected.size() + 2;
        // Every row after the sections, up to the last row, must be blank in column A, the
        // signature row included.
        IntStream.rangeClosed(signature - 2, sh.getLastRowNum()).forEach(r -> expected.add(""));
        // Exact list equality, so a missing, extra or reordered row in column A fails.
        assertEquals(expected, IntStream.rangeClosed(11, sh.getLastRowNum()).mapToObj(r -> text(sh, r, 0)).toList());
        // The two signature labels stand in columns 4 and 44 of that row.
        assertEquals(List.of(Bundle.Lare_LareReport_SignatureInspector(), Bundle.Lare_LareReport_SignatureCustomer()), texts(sh, signature, 4, 44));
    }

    static String dec(String number) {
        // The report writes decimals with the default locale, so 230.4 V is expected as 230,4 V
        // where the separator is a comma.
        return number.replace('.', DecimalFormatSymbols.getInstance().getDecimalSeparator());
    }

    /** The time (pattern) at the report's start or end, shifted by offset seconds. */
    static List<String> times(String pattern, int offset) {
        // Checking both ends of the run accepts a report time that falls on either side of a
        // minute boundary crossed while the report was written.
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        return List.of(f.format(new Date(before + offset * 1000L)), f.format(new Date(after + offset * 1000L)));
    }

    @BeforeAll
    static void writeLaunchReport(@TempDir Path dir) throws Exception {
        // Device 1 is the template with 230.4 V on L1, cos phi -0.96 on L2, 33420 W on L1 and
        // rotating field 1. Devices 2 and 3 are written without the template, so they have no
        // transformer or measured values. Device 4 is unreachable. Device 5 has an empty host and
        // MAC, a time-set clock of 3600, CT 5/5 on the Main input and cos phi 0.3 on L3.
        String devices = dev(1, "name=Einspeisung\nU.L1=230.4\nPF.L2=-0.96\nP.L1=33420\nDF=1") + """
                device.2.name=Etage 3
                device.2.type=JanitzaUMG20CM
                device.2.displayName=UMG20CM
                device.2.description=Etagenverteiler
                device.2.connectionType=Modbus RTU
                device.2.hostName=gw-3
                device.2.modbusAddress=12
                device.2.state=Connected
                device.2.serial=710
                device.2.firmware=2.04
                device.2.clock=0
                device.2.I.Input1=12.4
                device.3.name=Impulse
                device.3.type=JanitzaPRODATA
                device.3.displayName=ProData
                device.3.connectionType=TCP/IP
                device.3.hostName=host-4
                device.3.modbusAddress=1
                device.3.state=Disconnected
                device.3.serial=720
                device.3.mac=00:0E:6B:07:00:17
                device.3.firmware=1.29 Build 77
                device.3.clock=0
                """ + dev(4, "name=Kaelte\nstate=Unreachable\nunreachable=true")
                + dev(5, "name=Kompressor\ntype=JanitzaUMG96RM\ndisplayName=UMG96RM-E\nhostName=\nmac=\nfirmware=1.12\nclock=timeset:3600"
                        + "\nct=Main:5/5\nPF.L3=0.3");
        // The header fields fill the report head. Protocol entries 3 and 4 get status false, and
        // the rating value is 1.
        StringBuilder settings = new StringBuilder("""
                Lare.General.Headline=Abnahme Werk Nord
                Lare.Information.CustomerCompany=Musterwerk GmbH
                Lare.Information.CustomerZipCity=12345 Musterstadt
                Lare.Information.CustomerStreet=Hauptweg 7
                Lare.Information.CustomerContact=Erika Beispiel
                Lare.Information.CustomerEmail=erika@example.org
                Lare.Information.CustomerPhone=0123 456
                Lare.Information.TestLocation=Werk Nord
                Lare.Information.TestName=Max Pruefer
                Lare.Information.TestCompany=Pruefdienst KG
                Lare.Information.TestEmail=max@example.org
                Lare.Information.TestPhone=0987 654
                LaRe.Acceptance.ProtocolStatus3=false
                LaRe.Acceptance.ProtocolStatus4=false
                LaRe.Acceptance.Comments=Wandler pruefen
                LaRe.Acceptance.TrafficRatingValue=1
                """);
        // Entry 3 is written with an empty value; the others read Punkt 1 to Punkt 10.
        for (int i = 1; i <= 10; i++) {
            settings.append("LaRe.Acceptance.ProtocolEntry").append(i).append(i == 3 ? "=\n" : "=Punkt " + i + "\n");
        }
        // The two clock readings bracket every time the report stamps.
        before = System.currentTimeMillis();
        sheet = report(dir, devices, settings.toString());
        after = System.currentTimeMillis();
    }

    @Test
    void headerAcceptanceLayoutAndChart() throws Exception {
        // The headline goes to row 0, column 18.
        assertEquals("Abnahme Werk Nord", text(sheet, 0, 18));
        assertEquals(List.of("Musterwerk GmbH", "12345 Musterstadt", "Hauptweg 7", "Erika Beispiel", "erika@example.org", "0123 456"),
                IntStream.range(4, 10).mapToObj(r -> text(sheet, r, 7)).toList());
        // The time in row 4, column 25 carries an " Uhr" suffix, which is removed before matching.
        // The failure message shows the raw cell.
        assertTrue(times("dd.MM.yyyy HH:mm", 0).contains(text(sheet, 4, 25).replace(" Uhr", "")), text(sheet, 4, 25));
        assertEquals(List.of("Werk Nord", "Max Pruefer", "Pruefdienst KG", "max@example.org", "0987 654"),
                IntStream.range(5, 10).mapToObj(r -> text(sheet, r, 25)).toList());
        // Column 55 shows the device count (5), the application name with its version, then the
        // edition, license id, validUntil value and the database display name from HEAD.
        assertEquals(List.of("5", "Energy Monitor 9.2.1", "Expert", "EM-4711", "31.12.2026", EDatabaseInstance.DERBY.getDisplayName()),
                IntStream.range(4, 10).mapToObj(r -> text(sheet, r, 55)).toList());

        // The protocol header stands in the entries' column (I); the empty entry 3 gets no X.
        assertEquals(List.of("", Bundle.Lare_LareReport_Protocol()), texts(sheet, 12, 7, 8));
        for (int i = 1; i <= 10; i++) {
            String mark = i == 3 ? "" : "X";
            // Text goes in column 8, a pass mark in column 30 and a fail mark in column 33. Entry
            // 4 has status false, so its X moves to column 33. Entry 3 gets neither text nor mark.
            assertEquals(List.of(i == 3 ? "" : "Punkt " + i, i == 4 ? "" : mark, i == 4 ? mark : ""), texts(sheet, 12 + i, 8, 30, 33), "entry " + i);
        }
        assertEquals("Wandler pruefen", text(sheet, 13, 36));
        // One failed entry with text against a rating value of 1: yellow (the empty failed entry 3 does not count).
        XSSFPicture light = sheet.getDrawingPatriarch().getShapes().stream().filter(XSSFPicture.class::isInstance)
                .map(XSSFPicture.class::cast).filter(p -> p.getClientAnchor().getRow1() == 15 && p.getClientAnchor().getCol1() == 2)
                .findFirst().orElseThrow();
        // The traffic light is the picture anchored at row 15, column 2. Only its top-left pixel
        // is compared with that of the bundled yellow image.
        try (InputStream yellow = getClass().getResourceAsStream("/de/com/normedor/traffic_yellow.png")) {
            assertEquals(ImageIO.read(yellow).getRGB(0, 0), ImageIO.read(new ByteArrayInputStream(light.getPictureData().getData())).getRGB(0, 0));
        }

        // All five devices appear in the details section, but devices 2 and 3 are missing from the
        // transformer and connection sections.
        assertLayout(sheet, acceptance(1), section(DEV, Bundle.Lare_LareReport_DetailsExplanation(), "1", "2", "3", "4", "5"),
                section(TRA, Bundle.Lare_LareReport_TransformerSettingsExplanation(), "1", "4", "5"),
                section(CON, Bundle.Lare_LareReport_ConnectionControlExplanation(), "1", "4", "5"));
        // The device-type chart and its hidden data rows (type, count).
        assertEquals(1, sheet.getDrawingPatriarch().getCharts().size());
        // The chart's data sit in zero-height rows, with the type in column 36 and the count in
        // column 37. The TreeMap only orders them for a readable failure message.
        Map<String, String> types = new TreeMap<>();
        IntStream.rangeClosed(0, sheet.getLastRowNum()).filter(r -> sheet.getRow(r) != null && sheet.getRow(r).getZeroHeight())
                .forEach(r -> types.put(text(sheet, r, 36), text(sheet, r, 37)));
        // Devices 1 and 4 count as UMG604 although their display name is UMG604-PRO. Device 5
        // counts as UMG96RM although it shows UMG96RM-E.
        assertEquals(Map.of("ProData", "1", "UMG20CM", "1", "UMG604", "2", "UMG96RM", "1"), types);
    }

    @Test
    void deviceDetails() {
        // Einspeisung shows the short firmware 5.015 and status OK. Its clock offset of 0 gives
        // the current minute, and its id, time and status cells carry no warning or error.
        int r = row(sheet, DEV, "Einspeisung");
        assertEquals(List.of("1", "UMG604-PRO", "Einspeisung", "TCP/IP", "host-9", "1", "700", "5.015", "00:0E:6B:00:00:09", "OK", "Feld"), texts(sheet, r, DETAILS));
        assertTrue(times("HH:mm", 0).contains(text(sheet, r, 43)));
        assertEquals("000", states(sheet, r, 0, 43, 47));
        // Show-only types: no MAC read gives "-", their time is "-" though they have a clock, Disconnected counts as OK.
        r = row(sheet, DEV, "Etage 3");
        assertEquals(List.of("2", "UMG20CM", "Etage 3", "Modbus RTU", "gw-3", "12", "710", "2.04", "-", "OK", "Etagenverteiler"), texts(sheet, r, DETAILS));
        assertEquals("-", text(sheet, r, 43));
        assertEquals("000", states(sheet, r, 0, 43, 47));
        r = row(sheet, DEV, "Impulse");
        assertEquals(List.of("3", "ProData", "Impulse", "TCP/IP", "host-4", "1", "720", "1.29", "00:0E:6B:07:00:17", "OK", ""), texts(sheet, r, DETAILS));
        assertEquals(List.of("-", "000"), List.of(text(sheet, r, 43), states(sheet, r, 0, 43, 47)));
        // The unreachable device shows '-' for serial, firmware, MAC and time and a not-OK status.
        // Its id and status cells are errors (202); the time cell is not.
        r = row(sheet, DEV, "Kaelte");
        assertEquals(List.of("4", "UMG604-PRO", "Kaelte", "TCP/IP", "host-9", "1", "-", "-", "-", Bundle.Lare_LareReport_StatusConnectionNotOk(), "Feld"),
                texts(sheet, r, DETAILS));
        assertEquals(List.of("-", "202"), List.of(text(sheet, r, 43), states(sheet, r, 0, 43, 47)));
        // Empty host name and MAC give the None text; the time-set configuration's hour ahead is an error.
        r = row(sheet, DEV, "Kompressor");
        String none = Bundle.Lare_LareReport_None();
        assertEquals(List.of("5", "UMG96RM-E", "Kompressor", "TCP/IP", none, "1", "700", "1.12", none, "OK", "Feld"), texts(sheet, r, DETAILS));
        // The expected minute is one hour after the bracketed run time.
        assertTrue(times("HH:mm", 3600).contains(text(sheet, r, 43)));
        // The id and time cells are errors; the status stays plain.
        assertEquals("220", states(sheet, r, 0, 43, 47));
    }

    @Test
    void transformerSettingsAndNotes() {
        // Devices 2 and 3 get no transformer rows.
        assertEquals(List.of(-1, -1), List.of(row(sheet, TRA, "Etage 3"), row(sheet, TRA, "Impulse")));
        int r = row(sheet, TRA, "Einspeisung");
        // Ratios are shown with units: CT 100/5 gives 100 A and 5 A per phase, and VT 400/400
        // gives 400 V twice.
        assertEquals(List.of("100 A", "5 A", "100 A", "5 A", "100 A", "5 A", "400 V", "400 V"), texts(sheet, r, TRANSFORMER));
        // 100/5 on all phases is no CtPrim=CtSec case.
        assertEquals(List.of("", "0", "00000000"), List.of(text(sheet, r, 51), states(sheet, r, 0), states(sheet, r, TRANSFORMER)));
        r = row(sheet, TRA, "Kaelte");
        // The unreachable device shows only dashes and, like a device without faults, no note and
        // no errors.
        assertEquals(List.of("-", "-", "-", "-", "-", "-", "-", "-"), texts(sheet, r, TRANSFORMER));
        assertEquals(List.of("", "0", "00000000"), List.of(text(sheet, r, 51), states(sheet, r, 0), states(sheet, r, TRANSFORMER)));
        // 5/5 from the Main input on every phase: primaries under the default value 6 are errors, and the note says CtPrim=CtSec.
        r = row(sheet, TRA, "Kompressor");
        assertEquals(List.of("5 A", "5 A", "5 A", "5 A", "5 A", "5 A", "400 V", "400 V"), texts(sheet, r, TRANSFORMER));
        // The pattern 20202000 flags only the CT primaries in columns 19, 27 and 35. The VT
        // columns stay plain, and the id cell is an error.
        assertEquals(List.of(Bundle.Lare_LareReport_NoteCtPrimEqualCtSec(), "2", "20202000"),
                List.of(text(sheet, r, 51), states(sheet, r, 0), states(sheet, r, TRANSFORMER)));
    }

    /** A ratio missing on any phase (here only L1 has a CT) gives the no-entry note. */
    @Test
    void missingTransformerRatioGivesNoEntryNote(@TempDir Path dir) throws Exception {
        // An empty settings file leaves every setting at its default.
        XSSFSheet sh = report(dir, dev(1, "name=A\nct=L1:100/5"), "");
        assertEquals(Bundle.Lare_LareReport_NoteNoEntryInField(), text(sh, row(sh, TRA, "A"), 51));
    }

    /** A time-set lookup that finds no configuration marks only that device unavailable. */
    @Test
    void missingTimeSetConfigurationMarksDeviceUnavailable(@TempDir Path dir) throws Exception {
        // Device A's lookup fails, yet the report is still written.
        XSSFSheet sh = report(dir, dev(1, "name=A\nclock=timeset:missing") + dev(2, "name=B"), "");
        // Columns 31, 34, 37 and 43 hold serial, firmware, MAC and time. Device B, built from the
        // same template, keeps its serial and firmware.
        assertEquals(List.of("-", "-", "-", "-"), texts(sh, row(sh, DEV, "A"), 31, 34, 37, 43));
        assertEquals(List.of("700", "5.015"), texts(sh, row(sh, DEV, "B"), 31, 34));
    }

    @Test
    void connectionControl() {
        assertEquals(List.of(-1, -1), List.of(row(sheet, CON, "Etage 3"), row(sheet, CON, "Impulse")));
        int r = row(sheet, CON, "Einspeisung");
        // Values carry units: voltage uses the locale separator; cos phi reads ind for positive
        // and cap for negative values, shown by amount; power is in kW (33420 W gives 33.42 kW);
        // rotating field 1 reads R.
        assertEquals(List.of(dec("230.4 V"), "230 V", "230 V", "400 V", "400 V", "400 V", "50 A", "50 A", "50 A",
                String.format("ind %.2f", 0.95), String.format("cap %.2f", 0.96), String.format("ind %.2f", 0.95),
                dec("33.42 kW"), "10 kW", "10 kW", "R"), texts(sheet, r, CONNECTION));
        // The id digit plus sixteen zeros: no cell of device 1 is flagged.
        assertEquals("0" + "0".repeat(16), states(sheet, r, 0) + states(sheet, r, CONNECTION));
        r = row(sheet, CON, "Kaelte");
        // The unreachable device shows only dashes, and none of its cells is rated.
        assertEquals(List.of("-"), texts(sheet, r, CONNECTION).stream().distinct().toList());
        assertEquals("0" + "0".repeat(16), states(sheet, r, 0) + states(sheet, r, CONNECTION));
        r = row(sheet, CON, "Kompressor");
        // Column 52 is cos phi on L3. Column 64 is the rotating field, which the template leaves
        // unset, so it shows '-'.
        assertEquals(List.of(String.format("ind %.2f", 0.3), "-"), texts(sheet, r, 52, 64));
        // Cos phi 0.3 is under the automatic 0.5, so the twelfth connection column and the id cell
        // are errors. The unset rotating field is not flagged.
        assertEquals("2" + "0".repeat(11) + "2" + "0000", states(sheet, r, 0) + states(sheet, r, CONNECTION));
    }

    /**
     * One run per comparison mode (3 automatic, 1 <=, 2 <, 0 off): device Qq has quantity q (ULN, ULL, ILN, cos phi, P)
     * below, at and above its limit on phases 1..3; devices F0..F2 have the rotating field 1, 0, -1 under rotating-field
     * mode `field` (0 off, 1 left, 2 right). Automatic limits come from VT 400, CT 100 and the phase's ULN, the others from
     * the thresholds; cos phi and power are compared by amount.
     */
    @ParameterizedTest
    @CsvSource({"3, 2, 200, 022", "1, 1, 220, 220", "2, 0, 200, 000", "0, 2, 000, 022"})
    void ratingRulesPerComparisonMode(int mode, int field, String phases, String fields, @TempDir Path dir) throws Exception {
        // Device Qq changes only quantity q; all its other values keep the template, which passes
        // every rule.
        String[] keys = {"U", "ULL", "I", "PF", "P"};
        String[][] inputs = {{"L1", "L2", "L3"}, {"L1L2", "L2L3", "L3L1"}};
        double[] uln = {240, 230, 220};
        // Automatic limits are ULN 400/√3 × 0.9 ≈ 207.8 V, ULL 360 V, current 1 % of CT 100 = 1 A,
        // cos phi 0.5, and a power base of 1 that is multiplied by each phase's ULN. The other
        // modes use the thresholds written to the settings below.
        double[] limits = mode == 3 ? new double[]{400 / Math.sqrt(3.) * 0.9, 400 * 0.9, 100 * 0.01, 0.5, 100 * 0.01}
                : new double[]{200, 380, 10, 0.8, 1000};
        StringBuilder devices = new StringBuilder();
        for (int q = 0; q < 5; q++) {
            // For Q4 the phases have different ULN values (240, 230 and 220), so each phase gets
            // its own automatic power limit.
            StringBuilder values = new StringBuilder("name=Q" + q + (q == 4 ? "\nU.L1=240\nU.L3=220" : ""));
            for (int p = 0; p < 3; p++) {
                // The automatic power limit is CT primary x 1 % x the phase's own ULN.
                double l = limits[q] * (mode == 3 && q == 4 ? uln[p] : 1);
                // Phase 1 lies 1 % below the limit, phase 2 on it and phase 3 1 % above. Cos phi
                // and power are negated on phases 2 and 3 to show that their amount is compared.
                // For example, in mode 3 the L1 power limit is 1 × 240 = 240 and its value is
                // 237.6.
                double v = p == 0 ? l - l / 100 : p == 1 ? (q == 3 ? -l : l) : q >= 3 ? -(l + l / 100) : l + l / 100;
                // ULL uses the pair inputs L1L2, L2L3 and L3L1; the other quantities use L1 to L3.
                values.append('\n').append(keys[q]).append('.').append(inputs[q == 1 ? 1 : 0][p]).append('=').append(v);
            }
            devices.append(dev(q + 1, values.toString()));
        }
        // F0, F1 and F2 carry rotating field 1, 0 and -1.
        for (int i = 0; i < 3; i++) {
            devices.append(dev(6 + i, "name=F" + i + "\nDF=" + (1 - i)));
        }
        // %1$d sets one comparison mode for all five quantities; %2$d sets the rotating-field
        // mode.
        XSSFSheet sh = report(dir, devices.toString(), String.format("""
                Lare.Connection.ComparisonVoltageLN=%1$d
                Lare.Connection.ComparisonVoltageLL=%1$d
                Lare.Connection.ComparisonCurrent=%1$d
                Lare.Connection.ComparisonCosPhi=%1$d
                Lare.Connection.ComparisonPower=%1$d
                Lare.Connection.ComparisonRotationField=%2$d
                Lare.Connection.ThresholdVoltageLN=200
                Lare.Connection.ThresholdVoltageLL=380
                Lare.Connection.ThresholdCurrent=10
                Lare.Connection.ThresholdCosPhi=0.8
                Lare.Connection.ThresholdPower=1000
                """, mode, field));
        for (int q = 0; q < 5; q++) {
            // Qq's row has 3q plain columns, then the three phase results, then plain columns up
            // to 16. Mode 1 (<=) expects 220: below and at the limit are errors. Automatic and <
            // expect 200, flagging only values below. Off expects 000.
            assertEquals("0".repeat(3 * q) + phases + "0".repeat(13 - 3 * q), states(sh, row(sh, CON, "Q" + q), CONNECTION), keys[q]);
        }
        for (int i = 0; i < 3; i++) {
            // Right mode (2) flags fields 0 and -1 (022), left mode (1) flags 1 and 0 (220), and
            // off flags none.
            assertEquals("0".repeat(15) + fields.charAt(i), states(sh, row(sh, CON, "F" + i), CONNECTION), "rotating field " + (1 - i));
        }
    }

    /**
     * Defaults (ULN <= 200, ULL <= 380, the rest automatic, right rotating field): the ULN fault on L1 turns the L1L2
     * and L3L1 errors and the later L1 faults into warnings; the ILN fault on L2 does so for PF L2; L3 faults and the
     * L2L3 error stay errors; the rotating field is downgraded since phases have faults.
     */
    @Test
    void dependentErrorsBecomeWarnings(@TempDir Path dir) throws Exception {
        // With defaults, U.L1 150 ≤ 200 and every ULL 300 ≤ 380 are faults. Currents of 0.5 A are
        // under the automatic 1 A. Cos phi 0.3 is under 0.5. P.L1 50 is under 100 × 1 % × 150 =
        // 150. Rotating field -1 fails the right field.
        XSSFSheet sh = report(dir, dev(1, "name=Fault\nU.L1=150\nULL.L1L2=300\nULL.L2L3=300\nULL.L3L1=300\nI.L1=0.5\nI.L2=0.5"
                + "\nPF.L1=0.3\nPF.L2=0.3\nPF.L3=0.3\nP.L1=50\nDF=-1"), "");
        int r = row(sh, CON, "Fault");
        // After the id digit come groups of three per quantity (ULN, ULL, current, cos phi,
        // power), and the last digit is the rotating field.
        assertEquals("2" + "200" + "121" + "120" + "112" + "100" + "1", states(sh, r, 0) + states(sh, r, CONNECTION));
    }

    @Test
    void sortsByEachCriterion(@TempDir Path dir) throws Exception {
        // Device 2 has one faulty section (clock), device 3 two (clock, CT secondary 0).
        String devices = dev(1, "name=D\ndisplayName=UMG604\nhostName=host-3\nmac=00:00:00:00:00:02\nserial=100")
                + dev(2, "name=B\ndisplayName=UMG96\nhostName=host-1\nmac=00:00:00:00:00:04\nserial=400\nclock=-90")
                + dev(3, "name=C\ndisplayName=UMG509\nhostName=host-4\nmac=00:00:00:00:00:01\nserial=300\nclock=-90\nct=L1:100/5,L2:100/5,L3:100/0")
                + dev(4, "name=A\ndisplayName=UMG604\nhostName=host-2\nmac=00:00:00:00:00:03\nserial=200");
        // name, type (then name), errors (most first, then name), IP, MAC, serial
        String[] orders = {"4231", "3412", "3241", "2413", "3142", "1432"};
        // Sorting codes 0 to 5 select name, type, errors, IP, MAC and serial. Type compares
        // display names as text, so UMG96 follows UMG604, and equal types fall back to the name (A
        // before D).
        for (int sorting = 0; sorting < 6; sorting++) {
            // Each run overwrites the files in dir; only the id order of the details section is
            // compared.
            assertEquals(orders[sorting], ids(report(dir, devices, "Lare.General.Sorting=" + sorting), DEV), "sorting " + sorting);
        }
    }

    @ParameterizedTest
    @CsvSource({"false, true, false, true", "true, false, true, false"})
    void hiddenSectionsAreLeftOut(boolean acceptance, boolean device, boolean transformer, boolean connection, @TempDir Path dir) throws Exception {
        // The two runs switch each section on or off in turn.
        XSSFSheet sh = report(dir, dev(1, "name=A"), String.format("""
                Lare.General.ShowPartAcceptance=%s
                Lare.General.ShowPartDevice=%s
                Lare.General.ShowPartTransformation=%s
                Lare.General.ShowPartConnection=%s
                """, acceptance, device, transformer, connection));
        List<List<String>> sections = new ArrayList<>();
        if (acceptance) {
            // With no acceptance settings, the expected explanation is the one for rating 5.
            sections.add(acceptance(5));
        }
        if (device) {
            sections.add(section(DEV, Bundle.Lare_LareReport_DetailsExplanation(), "1"));
        }
        if (transformer) {
            sections.add(section(TRA, Bundle.Lare_LareReport_TransformerSettingsExplanation(), "1"));
        }
        if (connection) {
            sections.add(section(CON, Bundle.Lare_LareReport_ConnectionControlExplanation(), "1"));
        }
        // Hidden sections take no rows, so the visible ones follow each other directly from row
        // 11.
        assertLayout(sh, sections.toArray(List[]::new));
    }

    /** No setting gives the 75 s default; the setting is clamped to 5..600 s. */
    @ParameterizedTest
    @CsvSource({", 75000", "900, 600000", "2, 5000", "30, 30000"})
    void liveValueTimeout(String seconds, int ms, @TempDir Path dir) throws Exception {
        // JUnit turns the empty CSV field into null, which writes an empty file so the default
        // applies. A value of 900 is clamped to 600 and 2 to 5.
        Path file = Files.writeString(dir.resolve("p.properties"), seconds == null ? "" : "LaReLiveValuesTimeoutSeconds=" + seconds);
        ProjectRequestor requestor = new ProjectRequestor();
        // Reading the file hands a project to the requestor, which getProject returns below.
        DevicesFile.read(file.toFile()).provide(requestor);
        // The method is not public: setAccessible opens it, and invoke with a null target works
        // only because it is static. Its boxed result is compared with the boxed ms.
        Method timeout = LareReport.class.getDeclaredMethod("getTimeOutMilliSeconds", Project.class);
        timeout.setAccessible(true);
        assertEquals(ms, timeout.invoke(null, requestor.getProject()));
    }
}
