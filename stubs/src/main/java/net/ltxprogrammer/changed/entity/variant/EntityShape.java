// Stand-in for the Changed mod's EntityShape, which can't be had here.
package net.ltxprogrammer.changed.entity.variant;

public enum EntityShape {
	ANTHRO, NAGA, MER, TAUR
}
