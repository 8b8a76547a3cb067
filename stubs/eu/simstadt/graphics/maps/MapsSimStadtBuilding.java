// Stand-in for the host's building map: keeps its name and value function, draws nothing.
package eu.simstadt.graphics.maps;

import de.hft.stuttgart.simstadt2.datastructure.Zone;
import eu.simstadt.graphics.ColorGradient;

import java.util.function.ToDoubleFunction;

public class MapsSimStadtBuilding implements Maps {
    public static class Layer {
        public void disable() {
        }

        public void setGradient(ColorGradient gradient) {
        }
    }

    private final String name;
    private final Layer layer = new Layer();
    private ToDoubleFunction<Zone> valueFunction;

    public MapsSimStadtBuilding(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
    }

    public Layer getRaster() {
        return layer;
    }

    public Layer getDensity() {
        return layer;
    }

    public Layer getBuildingView() {
        return layer;
    }

    public void initValues(Layer layer, double min, double max, String title, String unit) {
    }

    public void setValueFunction(ToDoubleFunction<Zone> valueFunction) {
        this.valueFunction = valueFunction;
    }

    @Override
    public double valueOf(Zone zone) {
        return valueFunction.applyAsDouble(zone);
    }

    @Override
    public String toString() {
        return name;
    }
}
