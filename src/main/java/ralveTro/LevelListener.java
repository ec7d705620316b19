/*
 * Callbacks for everything the level announces: entity lifecycle and changes, level progress,
 * character life and death, worn equipment, and fight start and end. Implementers must define all
 * fourteen methods, even the ones they ignore.
 */
package ralveTro;

import java.util.EventListener;

// Interface pour les evenements lancés par le niveau

public interface LevelListener extends EventListener {

	void entityCreated(EntityEvent e);

	void entityAdded(EntityEvent e);

	void entityRemoved(EntityEvent e);

	void entityMoved(EntityChangedEvent e);

	void entityChanged(EntityChangedEvent e);

	void levelLoaded(LevelEvent e);

	void levelDone(LevelEvent e);

	void levelContentMoved(LevelEvent e);

	void characterLifeChanged(CharacterLifeChangedEvent e);

	void characterDead(CharacterDeadEvent e);
	
	void lessGoodWeapon(LessGoodWeaponEvent e);
	
	void lessGoodShield(LessGoodShieldEvent e);
	
	void fightBegin(FightBeginEvent e);
	
	void fightEnd(FightEndEvent e);

}
