/*
 * Event holding only the entity, used by LevelListener for entity creation, addition and removal.
 */
package ralveTro;

import java.util.EventObject;

import evdaTec.Entity;

// Evenement pour l'apparition/suppression d'une entite

public class EntityEvent extends EventObject {

	private static final long serialVersionUID = -2314676963496819613L;
	public final Entity entity;

	public EntityEvent(Object src, Entity entity) {
		super(src);
		this.entity = entity;
	}
}
