/*
 * Event for LevelListener.fightEnd with the monster fought and the winner; the winner is any
 * GameCharacter, so it may be that monster itself.
 */
package ralveTro;

import java.util.EventObject;

import evdaTec.GameCharacter;
import evdaTec.Monster;

// Le combat resulte donne un gagnant

public class FightEndEvent extends EventObject {

	private static final long serialVersionUID = -9189091145265257520L;
	public final Monster opponent;
	public final GameCharacter winner;

	public FightEndEvent(Object src, Monster opponent, GameCharacter winner) {
		super(src);
		this.opponent = opponent;
		this.winner = winner;
	}
}
