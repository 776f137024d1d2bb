// Stand-in for the Changed mod's TransfurContext, which can't be had here: only the members this mod calls.
package net.ltxprogrammer.changed.entity;

import javax.annotation.Nullable;

import net.ltxprogrammer.changed.ability.IAbstractChangedEntity;

public class TransfurContext {
	public final TransfurCause cause;
	@Nullable
	public final IAbstractChangedEntity source;

	private TransfurContext(TransfurCause cause, @Nullable IAbstractChangedEntity source) {
		this.cause = cause;
		this.source = source;
	}

	/** A transfur with no entity behind it. */
	public static TransfurContext hazard(TransfurCause cause) {
		return new TransfurContext(cause, null);
	}
}
