// Stand-in for the host's city model.
package de.hft.stuttgart.simstadt2.datastructure;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SimStadtModel {
    private final String cityName;
    private final List<SimStadtBuilding> buildings = new ArrayList<>();
    private final Map<String, Object> attributes = new HashMap<>();
    private final Map<SimStadtBuilding, String> buildingsExcludedFromProcessing = new LinkedHashMap<>();

    public SimStadtModel(String cityName) {
        this.cityName = cityName;
    }

    public String getCityName() {
        return cityName;
    }

    public List<SimStadtBuilding> getSimStadtBuildings() {
        return buildings;
    }

    public Object getAttribute(String name) {
        return attributes.get(name);
    }

    public void setAttribute(String name, Object value) {
        attributes.put(name, value);
    }

    public void excludeFromProcessing(SimStadtBuilding building, String reason) {
        buildingsExcludedFromProcessing.put(building, reason);
    }

    public void printBuildingsExcludedFromProcessing(PrintWriter writer) {
        buildingsExcludedFromProcessing.forEach((building, reason) -> writer.println(building.getId() + ": " + reason));
    }
}
