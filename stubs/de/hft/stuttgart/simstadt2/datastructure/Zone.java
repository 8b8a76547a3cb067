// Stand-in for the host's thermal zone.
package de.hft.stuttgart.simstadt2.datastructure;

import java.util.HashMap;
import java.util.Map;

public class Zone {
    private final double heatedArea;
    private final Map<String, Object> attributes = new HashMap<>();

    public Zone(double heatedArea) {
        this.heatedArea = heatedArea;
    }

    public double getHeatedArea() {
        return heatedArea;
    }

    public Object getAttribute(String name) {
        return attributes.get(name);
    }

    public void setAttribute(String name, Object value) {
        attributes.put(name, value);
    }
}
