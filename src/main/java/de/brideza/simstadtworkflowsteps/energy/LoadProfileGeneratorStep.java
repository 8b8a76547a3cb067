/*
 * Runs load profile generation on each input model over a configurable inclusive date range, then
 * writes a per-city log of buildings excluded from processing and, when the range spans a full
 * year, a load duration curve CSV. stream() does this work per model, and display() later reads
 * the same model to draw every zone on the map and sample the curve into the chart built in
 * initGraphicsUI(). The from, to and csvResolution fields are shared settings changed through the
 * accessors and read for each model.
 */
package de.brideza.simstadtworkflowsteps.energy;

import de.hft.stuttgart.simstadt2.datastructure.SimStadtBuilding;
import de.hft.stuttgart.simstadt2.datastructure.SimStadtBuildingPart;
import de.hft.stuttgart.simstadt2.datastructure.SimStadtModel;
import de.hft.stuttgart.simstadt2.datastructure.Zone;
import de.hft.stuttgart.simstadt2.datastructure.energy.EnergyItem;
import de.hft.stuttgart.simstadt2.datastructure.energy.LoadDurationCurve;
import de.hft.stuttgart.simstadt2.datastructure.energy.LoadProfile;
import de.hft.stuttgart.simstadt2.energy.loadprofile.LoadProfileGenerator;

import eu.simstadt.graphics.ColorGradient;
import eu.simstadt.graphics.WorkflowStepWithSimStadtGraphics;
import eu.simstadt.graphics.charts.GraphicLineChart;
import eu.simstadt.graphics.maps.MapsSimStadtBuilding;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Locale;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoadProfileGeneratorStep extends WorkflowStepWithSimStadtGraphics<SimStadtModel, SimStadtModel, Void> {
    private static final String ELECTRICAL_CONSUMPTION = "Electrical consumption";
    /**
     * The default locale sets the decimal mark, so under a German locale 1.5 is written as "1,50";
     * the semicolon separator keeps such values in one field.
     */
    private static final Locale CSV_LOCALE = Locale.getDefault();
    private static final String CSV_SEPARATOR = ";";
    private static final String WRITE_ERROR_MSG = "Could not write CSV output file.";

    private static final Logger logger = LoggerFactory.getLogger(LoadProfileGeneratorStep.class);

    /**
     * With the default end date, the range is one full 365-day year, so the load duration curve
     * export takes place.
     */
    private LocalDate from = LocalDate.of(2023, 1, 1);

    private LocalDate to = LocalDate.of(2023, 12, 31);

    private LoadProfileGenerator.LoadProfileCsvResolution csvResolution = LoadProfileGenerator.LoadProfileCsvResolution.HOURLY;

    private GraphicLineChart loadDurationCurve;

    protected Stream<SimStadtModel> stream(Stream<SimStadtModel> inputs) throws Exception {
        return inputs.map(model -> {
            setProgress(-1f);
            // The expected length comes from the year of the start date: 2023 gives 365 * 24 =
            // 8760 hours, and a leap year gives 8784.
            int hoursPerYear = from.lengthOfYear() * 24;
            LoadProfileGenerator generator = new LoadProfileGenerator(from, to, csvResolution, getLocation());
            // The export and the log below come after this call because both read the processed
            // model.
            generator.executeFor(model);

            exportLoadDurationCurveIfFullYear(model, getLocation(), hoursPerYear);

            // write log
            Path logFile = getLocation().resolve(model.getCityName() + ".log");
            // The log is named after the city and replaced on each run; a write failure is only
            // logged, and the model is still passed on.
            try (PrintWriter logWriter = new PrintWriter(Files.newBufferedWriter(logFile))) {
                model.printBuildingsExcludedFromProcessing(logWriter);
            } catch (IOException ex) {
                logger.error("Writing log failed!", ex);
            }
            setProgress(1f);
            return model;
        });
    }

    // the load duration curve is only exported when the period covers exactly one full year
    private void exportLoadDurationCurveIfFullYear(SimStadtModel model, Path outputPath, int hoursPerYear) {
        // Adding one day makes the end date inclusive: 2023-01-01 to 2023-12-31 gives 365 days *
        // 24 = 8760, which matches hoursPerYear. Only the length is compared, and an end date
        // before the start date never matches.
        long hours = ChronoUnit.DAYS.between(from, to.plusDays(1)) * 24;
        if (hours == hoursPerYear) {
            exportLoadDurationCurve(model, outputPath);
        }
    }

    private void exportLoadDurationCurve(SimStadtModel model, Path outputFolder) {
        Path csvPath = outputFolder.resolve(model.getCityName() + "_load_duration_curve.csv");
        LoadDurationCurve loadDurationCurveValues = (LoadDurationCurve) model.getAttribute(LoadDurationCurve.LOAD_DURATION_CURVE);

        try (BufferedWriter bw = Files.newBufferedWriter(csvPath)) {
            bw.write("Index");
            bw.write(CSV_SEPARATOR);
            bw.write("Consumption [kWh/h]");
            bw.write('\n');

            // Rows are numbered from 1, so after sorting, row n holds the n-th value of the curve.
            for (int i = 0; i < loadDurationCurveValues.size(); i++) {
                bw.write(String.valueOf(i + 1));
                bw.write(CSV_SEPARATOR);
                bw.write(String.format(CSV_LOCALE, "%.2f", loadDurationCurveValues.get(i)));
                bw.write('\n');
            }
            bw.flush();
        } catch (IOException e) {
            logger.error(WRITE_ERROR_MSG, e);
        }
        logger.info("{} has been written.", csvPath);
    }

    @Override
    protected void display(SimStadtModel model) {
        // Every zone of every building part is added, so the map shows zones individually.
        for (SimStadtBuilding building : model.getSimStadtBuildings()) {
            for (SimStadtBuildingPart part : building.getSimStadtBuildingParts()) {
                for (Zone zone : part.getZones()) {
                    graphics.getMapController().addBuilding(zone);
                }
            }
        }
        LoadDurationCurve loadDurationCurveValues = (LoadDurationCurve) model.getAttribute(LoadDurationCurve.LOAD_DURATION_CURVE);
        // add a value at every 24 steps (one day has 24 hours)
        if (loadDurationCurveValues != null) {
            // Takes the first hour of each day: day 0 plots x = 1 from index 0, and day 1 plots x
            // = 25 from index 24.
            for (int day = 0; day < loadDurationCurveValues.getDaysPerYear(); day++) {
                int hourOfTheYear = day * 24;
                add(loadDurationCurve, hourOfTheYear + 1, loadDurationCurveValues.get(hourOfTheYear));
            }
            // add the value of the last hour
            add(loadDurationCurve, loadDurationCurveValues.getHoursPerYear(), loadDurationCurveValues.get(loadDurationCurveValues.getHoursPerYear() - 1));
        }
    }

    @Override
    protected void initGraphicsUI() {
        super.initGraphicsUI();
        // Graphics
        loadDurationCurve = new GraphicLineChart(1, this::getLocation, "Load duration curve", "Hours", ELECTRICAL_CONSUMPTION, "kW");
        // map electrical consumption
        MapsSimStadtBuilding loadProfileMap = new MapsSimStadtBuilding(ELECTRICAL_CONSUMPTION);
        loadProfileMap.setDescription("Electrical consumption in kWh/(m²·a)");
        loadProfileMap.getRaster().disable();
        loadProfileMap.getDensity().disable();
        // The colour scale runs from 0 to 200 kWh/(m²·a).
        loadProfileMap.initValues(loadProfileMap.getBuildingView(), 0, 200, ELECTRICAL_CONSUMPTION, "kWh/(m²·a)");
        loadProfileMap.setValueFunction(zone -> {
            LoadProfile loadProfile = (LoadProfile) zone.getAttribute(LoadProfile.LOAD_PROFILE);
            // Zones without a load profile return NaN instead of a value.
            if (loadProfile == null) {
                return Double.NaN;
            }
            // Adds up the kWh of every entry in the profile and divides by the heated area, so a
            // zone with zero heated area yields Infinity or NaN.
            double yearlyElectricConsumption = loadProfile.getData().stream().mapToDouble(EnergyItem::getkWh).sum();
            return yearlyElectricConsumption / zone.getHeatedArea();
        });
        loadProfileMap.getBuildingView().setGradient(ColorGradient.ENERGIEAUSWEIS);
        graphics.getGraphicController().addGraphic(loadDurationCurve);

        graphics.getMapController().addGraphic(loadProfileMap);
    }

    public LocalDate getFrom() {
        return from;
    }

    /**
     * The setters do no checks; a range that is not one year long only skips the curve export.
     */
    public void setFrom(LocalDate from) {
        this.from = from;
    }

    public LocalDate getTo() {
        return to;
    }

    public void setTo(LocalDate to) {
        this.to = to;
    }

    public LoadProfileGenerator.LoadProfileCsvResolution getCsvResolution() {
        return csvResolution;
    }

    public void setCsvResolution(LoadProfileGenerator.LoadProfileCsvResolution csvResolution) {
        this.csvResolution = csvResolution;
    }
}
