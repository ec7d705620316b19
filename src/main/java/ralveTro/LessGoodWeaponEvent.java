/*
 * Event for LevelListener.lessGoodWeapon carrying the weapon that became broken or outdated.
 */
package ralveTro;

import java.util.EventObject;

import evdaTec.Weapon;

// L'arme est cassée/has been

public class LessGoodWeaponEvent extends EventObject {

	private static final long serialVersionUID = 7295720553987127555L;
	public final Weapon weapon;

	public LessGoodWeaponEvent(Object src, Weapon weapon) {
		super(src);
		this.weapon = weapon;
	}
}
