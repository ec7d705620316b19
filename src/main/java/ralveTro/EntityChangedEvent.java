/*
 * Event for LevelListener.entityMoved and entityChanged naming the entity, the changed attribute
 * and its previous value.
 */
package ralveTro;

import java.util.EventObject;

import evdaTec.Entity;

// Evenement d'indiquant le changement d'une entite

public class EntityChangedEvent extends EventObject {

	private static final long serialVersionUID = -670129791810897993L;
	public final Entity entity;
	public final String attributeName;
	/**
	 * Typed as Object so any attribute fits; setMoney passes an int, which is boxed.
	 */
	public final Object oldValue;

	public EntityChangedEvent(Object src, Entity entity, String attributeName, Object oldValue) {
		super(src);
		this.entity = entity;
		this.attributeName = attributeName;
		this.oldValue = oldValue;
	}
}
