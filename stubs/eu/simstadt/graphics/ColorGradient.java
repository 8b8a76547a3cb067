// Stand-in for the host's colour gradients.
package eu.simstadt.graphics;

public enum ColorGradient {
    ENERGIEAUSWEIS
}
