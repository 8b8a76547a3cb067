/*
 * Runs the example for 2023 with building B1 (zones 120 and 80) and building B2 (one zone of area
 * 0), then checks the files in the output folder and the view's text. The shared run helper stores
 * the output folder and the view's lines in fields that each test reads.
 */
package de.brideza.simstadtworkflowsteps.energy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LoadProfileGeneratorStepTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Path out;
    private String[] lines;

    /**
     * The output folder is named after the end date, so a second run in the same test writes to a
     * fresh folder and sees no file from the first run.
     */
    private void run(String to) throws Exception {
        out = folder.getRoot().toPath().resolve(to);
        lines = LoadProfileGeneratorExample.run("Town", "2023-01-01", to, out.toString(), "B1=120,80", "B2=0").getGraphics().toString().split("\n");
    }

    @Test
    public void writesCurveOnlyForFullYearAndLogAlways() throws Exception {
        run("2023-12-31");
        List<String> csv = Files.readAllLines(out.resolve("Town_load_duration_curve.csv"));
        // The file has one line before the 8760 hourly rows (365 × 24 for 2023), and the loads
        // fall from the first row to the last.
        assertEquals(8761, csv.size());
        assertTrue(load(csv.get(1)) > load(csv.get(8760)));
        assertEquals(List.of("B2: no heated area"), Files.readAllLines(out.resolve("Town.log")));

        run("2023-01-31");
        assertFalse(Files.exists(out.resolve("Town_load_duration_curve.csv")));
        assertEquals(List.of("B2: no heated area"), Files.readAllLines(out.resolve("Town.log")));
    }

    @Test
    public void displaysCurveAndConsumptionPerArea() throws Exception {
        run("2023-12-31");
        assertEquals("Load duration curve", lines[0]);
        // The chart's points fill lines[1] to lines[366], and the last point has x 8760. After it
        // come the map title and one value per zone, with NaN expected for B2's zone of area 0.
        assertEquals("8760", lines[366].split(";")[0]);
        assertEquals("Electrical consumption", lines[367]);
        assertEquals(30, Double.parseDouble(lines[368]), 1e-6);
        assertEquals("NaN", lines[370]);
    }

    private static double load(String row) {
        // Columns are split by ';' and decimals use a comma, hence the replace before parsing.
        return Double.parseDouble(row.split(";")[1].replace(',', '.'));
    }
}
