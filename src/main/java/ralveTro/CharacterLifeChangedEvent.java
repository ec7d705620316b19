/*
 * Event for LevelListener.characterLifeChanged carrying the character whose life changed and the
 * signed change, both fixed at construction.
 */
package ralveTro;

import java.util.EventObject;

import evdaTec.GameCharacter;

// Indique les pvs d'un personnage ont changes

public class CharacterLifeChangedEvent extends EventObject {

	private static final long serialVersionUID = -3760692715809481482L;
	public final GameCharacter gameCharacter;
	public final int delta;

	public CharacterLifeChangedEvent(Object src, GameCharacter gameCharacter, int delta) {
		super(src);
		this.gameCharacter = gameCharacter;
		this.delta = delta;
	}
}
