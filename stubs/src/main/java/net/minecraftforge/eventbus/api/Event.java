// Stand-in for Forge's event base class, which can't be had here: only the members this mod calls.
package net.minecraftforge.eventbus.api;

public class Event {
}
