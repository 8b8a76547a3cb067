// Stand-in for the host's graphic type.
package eu.simstadt.graphics.charts;

public interface Graphic {
}
