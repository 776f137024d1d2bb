/*
 * Reads the config, registers the mod's attributes on the mod bus and this object on the Forge
 * bus, and runs delayed server work. queueServerWork stores each action with a tick count. At the
 * end of every server tick, tick lowers each count by one, runs every entry at zero or below, then
 * drops those entries from the queue.
 */
package net.mcreator.changeddoomsday;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.mcreator.changeddoomsday.init.ChangedDoomsdayModAttributes;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("changed_doomsday")
public class ChangedDoomsdayMod {
	public static final Logger LOGGER = LogManager.getLogger(ChangedDoomsdayMod.class);
	/**
	 * Assigned in the constructor, so it is null until the mod object has been built.
	 */
	public static ChangedDoomsdayConfig config;

	public ChangedDoomsdayMod() {
		config = new ChangedDoomsdayConfig(ModLoadingContext.get());
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		ChangedDoomsdayModAttributes.REGISTRY.register(bus);
		// This registration is what delivers server tick events to tick; without it, queued work
		// never runs.
		MinecraftForge.EVENT_BUS.register(this);
	}

	/**
	 * A concurrent queue lets work be added while tick iterates over it. Its weakly consistent
	 * iterator may or may not reach an entry added during the pass.
	 */
	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	/**
	 * The delay is counted in ticks. With 3, the count falls to 2, 1 and then 0, so the action
	 * runs at the end of the third server tick. A value of 0 or below runs at the first one.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(TickEvent.ServerTickEvent event) {
		// Only the END phase is handled, so each server tick lowers a count once rather than
		// twice.
		if (event.phase == TickEvent.Phase.END) {
			List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
			workQueue.forEach(work -> {
				work.setValue(work.getValue() - 1);
				if (work.getValue() <= 0)
					actions.add(work);
			});
			// All due actions run before any are removed. If one throws, the later ones are
			// skipped this tick and every due entry stays in the queue.
			actions.forEach(e -> e.getKey().run());
			workQueue.removeAll(actions);
		}
	}
}
