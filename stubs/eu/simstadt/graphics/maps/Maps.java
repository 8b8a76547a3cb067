// Stand-in for the host's map type.
package eu.simstadt.graphics.maps;

import de.hft.stuttgart.simstadt2.datastructure.Zone;

public interface Maps {
    double valueOf(Zone zone);
}
