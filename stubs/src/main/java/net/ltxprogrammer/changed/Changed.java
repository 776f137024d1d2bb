// Stand-in for the Changed mod's main class, which can't be had here: only the members this mod calls.
package net.ltxprogrammer.changed;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;

public class Changed {
	public static boolean postModEvent(Event event) {
		return MinecraftForge.EVENT_BUS.post(event);
	}
}
