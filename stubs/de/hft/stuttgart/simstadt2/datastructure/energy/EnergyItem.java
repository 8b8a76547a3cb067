// Stand-in for the host's energy item.
package de.hft.stuttgart.simstadt2.datastructure.energy;

public class EnergyItem {
    private final double kWh;

    public EnergyItem(double kWh) {
        this.kWh = kWh;
    }

    public double getkWh() {
        return kWh;
    }
}
