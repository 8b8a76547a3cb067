// Stand-in for the host's building.
package de.hft.stuttgart.simstadt2.datastructure;

import java.util.ArrayList;
import java.util.List;

public class SimStadtBuilding {
    private final String id;
    private final List<SimStadtBuildingPart> parts = new ArrayList<>();

    public SimStadtBuilding(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public List<SimStadtBuildingPart> getSimStadtBuildingParts() {
        return parts;
    }
}
