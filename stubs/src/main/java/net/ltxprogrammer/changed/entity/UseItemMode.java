// Stand-in for the Changed mod's UseItemMode, which can't be had here.
package net.ltxprogrammer.changed.entity;

public enum UseItemMode {
	NORMAL, MOUTH
}
