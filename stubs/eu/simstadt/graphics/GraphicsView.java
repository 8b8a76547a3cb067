// Stand-in for the host's view, a renderer: keeps what a step adds and shows it as text.
package eu.simstadt.graphics;

import de.hft.stuttgart.simstadt2.datastructure.Zone;
import eu.simstadt.graphics.charts.Graphic;
import eu.simstadt.graphics.maps.Maps;

import java.util.ArrayList;
import java.util.List;

public class GraphicsView {
    private final List<Graphic> graphics = new ArrayList<>();
    private final List<Maps> maps = new ArrayList<>();
    private final List<Zone> zones = new ArrayList<>();

    public GraphicsView getGraphicController() {
        return this;
    }

    public GraphicsView getMapController() {
        return this;
    }

    public void addGraphic(Graphic graphic) {
        graphics.add(graphic);
    }

    public void addGraphic(Maps map) {
        maps.add(map);
    }

    public void addBuilding(Zone zone) {
        zones.add(zone);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        graphics.forEach(text::append);
        for (Maps map : maps) {
            text.append(map).append('\n');
            zones.forEach(zone -> text.append(map.valueOf(zone)).append('\n'));
        }
        return text.toString();
    }
}
