/*
 * Event for LevelListener.fightBegin carrying only the monster about to be fought.
 */
package ralveTro;

import java.util.EventObject;

import evdaTec.Monster;

// Le combat peut commencer

public class FightBeginEvent extends EventObject {

	private static final long serialVersionUID = -8206672836071884104L;
	public final Monster opponent;

	public FightBeginEvent(Object src, Monster opponent) {
		super(src);
		this.opponent = opponent;
	}
}
