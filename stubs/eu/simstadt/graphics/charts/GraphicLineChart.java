// Stand-in for the host's line chart: keeps its title and points, draws nothing.
package eu.simstadt.graphics.charts;

import java.nio.file.Path;
import java.util.function.Supplier;

public class GraphicLineChart implements Graphic {
    private final String title;
    private final StringBuilder points = new StringBuilder();

    public GraphicLineChart(int id, Supplier<Path> location, String title, String xAxisLabel, String yAxisLabel, String unit) {
        this.title = title;
    }

    public void add(int x, double y) {
        points.append(x).append(';').append(y).append('\n');
    }

    @Override
    public String toString() {
        return title + '\n' + points;
    }
}
