// Stand-in for the Changed mod's TransfurCause, which can't be had here.
package net.ltxprogrammer.changed.entity;

public enum TransfurCause {
	GRAB_REPLICATE
}
