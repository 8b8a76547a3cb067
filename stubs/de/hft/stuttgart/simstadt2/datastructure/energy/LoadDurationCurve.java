// Stand-in for the host's load duration curve.
package de.hft.stuttgart.simstadt2.datastructure.energy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LoadDurationCurve extends ArrayList<Double> {
    public static final String LOAD_DURATION_CURVE = "LoadDurationCurve";

    public LoadDurationCurve(List<Double> hourlyLoads) {
        super(hourlyLoads);
        sort(Collections.reverseOrder());
    }

    public int getHoursPerYear() {
        return size();
    }

    public int getDaysPerYear() {
        return size() / 24;
    }
}
