/*
 * Builds a city model from command-line arguments, runs the load profile step on it over a date
 * range and prints the text of the step's graphics view. The arguments are the city name, the
 * start date, the end date, the output folder, and then one "id=area,area" entry per building.
 */
package de.brideza.simstadtworkflowsteps.energy;

import de.hft.stuttgart.simstadt2.datastructure.SimStadtBuilding;
import de.hft.stuttgart.simstadt2.datastructure.SimStadtBuildingPart;
import de.hft.stuttgart.simstadt2.datastructure.SimStadtModel;
import de.hft.stuttgart.simstadt2.datastructure.Zone;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.stream.Stream;

public class LoadProfileGeneratorExample {
    public static void main(String[] args) throws Exception {
        System.out.print(run(args).getGraphics());
    }

    /**
     * At least four arguments are needed, and the dates must be ISO yyyy-MM-dd. Each later entry
     * needs an '=' and numeric areas, or the split indexing or parseDouble throws.
     */
    static LoadProfileGeneratorStep run(String... args) throws Exception {
        SimStadtModel model = new SimStadtModel(args[0]);
        // For example, "B1=120,80" gives building B1 one part with zones of area 120 and 80. A
        // repeated id makes a second, separate building.
        for (int i = 4; i < args.length; i++) {
            String[] idAndAreas = args[i].split("=");
            SimStadtBuilding building = new SimStadtBuilding(idAndAreas[0]);
            SimStadtBuildingPart part = new SimStadtBuildingPart();
            for (String area : idAndAreas[1].split(",")) {
                part.getZones().add(new Zone(Double.parseDouble(area)));
            }
            building.getSimStadtBuildingParts().add(part);
            model.getSimStadtBuildings().add(building);
        }
        LoadProfileGeneratorStep step = new LoadProfileGeneratorStep();
        step.setFrom(LocalDate.parse(args[1]));
        step.setTo(LocalDate.parse(args[2]));
        step.setLocation(Files.createDirectories(Path.of(args[3])));
        step.initGraphicsUI();
        step.stream(Stream.of(model)).forEach(step::display);
        return step;
    }
}
