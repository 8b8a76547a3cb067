// Stand-in for the host's load profile generator: simple hourly profiles from heated areas; writes no CSV files.
package de.hft.stuttgart.simstadt2.energy.loadprofile;

import de.hft.stuttgart.simstadt2.datastructure.SimStadtBuilding;
import de.hft.stuttgart.simstadt2.datastructure.SimStadtModel;
import de.hft.stuttgart.simstadt2.datastructure.Zone;
import de.hft.stuttgart.simstadt2.datastructure.energy.EnergyItem;
import de.hft.stuttgart.simstadt2.datastructure.energy.LoadDurationCurve;
import de.hft.stuttgart.simstadt2.datastructure.energy.LoadProfile;

import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LoadProfileGenerator {
    public enum LoadProfileCsvResolution { HOURLY }

    private static final double KWH_PER_M2_AND_YEAR = 30;

    private final LocalDate from;
    private final LocalDate to;

    public LoadProfileGenerator(LocalDate from, LocalDate to, LoadProfileCsvResolution csvResolution, Path outputFolder) {
        this.from = from;
        this.to = to;
    }

    public void executeFor(SimStadtModel model) {
        List<Double> kWhPerM2 = new ArrayList<>();
        for (LocalDateTime hour = from.atStartOfDay(); hour.isBefore(to.plusDays(1).atStartOfDay()); hour = hour.plusHours(1)) {
            int daysPerYear = hour.toLocalDate().lengthOfYear();
            // daily and seasonal factors both average 1: lower at night, higher in winter
            double daily = 1 - 0.5 * Math.cos(2 * Math.PI * hour.getHour() / 24);
            double seasonal = 1 + 0.3 * Math.cos(2 * Math.PI * (hour.getDayOfYear() - 1) / daysPerYear);
            kWhPerM2.add(KWH_PER_M2_AND_YEAR / (daysPerYear * 24) * daily * seasonal);
        }
        List<Double> hourlySums = new ArrayList<>(Collections.nCopies(kWhPerM2.size(), 0.0));
        for (SimStadtBuilding building : model.getSimStadtBuildings()) {
            List<Zone> zones = building.getSimStadtBuildingParts().stream().flatMap(part -> part.getZones().stream()).toList();
            if (zones.stream().mapToDouble(Zone::getHeatedArea).sum() <= 0) {
                model.excludeFromProcessing(building, "no heated area");
                continue;
            }
            for (Zone zone : zones) {
                List<EnergyItem> items = new ArrayList<>();
                for (int i = 0; i < kWhPerM2.size(); i++) {
                    double kWh = zone.getHeatedArea() * kWhPerM2.get(i);
                    items.add(new EnergyItem(kWh));
                    hourlySums.set(i, hourlySums.get(i) + kWh);
                }
                zone.setAttribute(LoadProfile.LOAD_PROFILE, new LoadProfile(items));
            }
        }
        model.setAttribute(LoadDurationCurve.LOAD_DURATION_CURVE, new LoadDurationCurve(hourlySums));
    }
}
