// Stand-in for the host's building part.
package de.hft.stuttgart.simstadt2.datastructure;

import java.util.ArrayList;
import java.util.List;

public class SimStadtBuildingPart {
    private final List<Zone> zones = new ArrayList<>();

    public List<Zone> getZones() {
        return zones;
    }
}
