// Stand-in for the Changed mod's IAbstractChangedEntity, which can't be had here: what a transfur makes.
package net.ltxprogrammer.changed.ability;

public interface IAbstractChangedEntity {
}
