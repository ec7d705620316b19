/*
 * Event naming a character that has died, delivered through LevelListener.characterDead; the
 * character is fixed once built.
 */
package ralveTro;

import java.util.EventObject;

import evdaTec.GameCharacter;

// Indique un perso est mort

public class CharacterDeadEvent extends EventObject {

	private static final long serialVersionUID = -5620666368066568990L;
	public final GameCharacter gameCharacter;

	public CharacterDeadEvent(Object src, GameCharacter gameCharacter) {
		super(src);
		this.gameCharacter = gameCharacter;
	}

}
