// Stand-in for the host's load profile.
package de.hft.stuttgart.simstadt2.datastructure.energy;

import java.util.List;

public class LoadProfile {
    public static final String LOAD_PROFILE = "LoadProfile";
    private final List<EnergyItem> data;

    public LoadProfile(List<EnergyItem> data) {
        this.data = data;
    }

    public List<EnergyItem> getData() {
        return data;
    }
}
