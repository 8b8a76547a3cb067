// Stand-in for the host's workflow step with graphics.
package eu.simstadt.graphics;

import eu.simstadt.graphics.charts.GraphicLineChart;

import java.nio.file.Path;
import java.util.stream.Stream;

public abstract class WorkflowStepWithSimStadtGraphics<I, O, V> {
    protected GraphicsView graphics;
    private Path location;

    protected abstract Stream<O> stream(Stream<I> inputs) throws Exception;

    protected abstract void display(O output);

    public Path getLocation() {
        return location;
    }

    public void setLocation(Path location) {
        this.location = location;
    }

    public void setProgress(float progress) {
    }

    protected void initGraphicsUI() {
        graphics = new GraphicsView();
    }

    public GraphicsView getGraphics() {
        return graphics;
    }

    protected void add(GraphicLineChart chart, int x, double y) {
        chart.add(x, y);
    }
}
