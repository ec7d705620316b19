/*
 * Turns level events into French status messages in its own InfoBar. fightBegin stores the
 * opponent's type and fightEnd clears the fight flag, so life-change messages during a fight carry
 * a "[Pokemon VS type]" prefix. Pickup messages read the current item from Game.pokemon, because
 * Pokemon fires the event after storing the item. Events with empty handlers leave the bar
 * unchanged.
 */
package talroVo;

import ralveTro.CharacterDeadEvent;
import ralveTro.CharacterLifeChangedEvent;
import ralveTro.EntityChangedEvent;
import ralveTro.EntityEvent;
import ralveTro.FightBeginEvent;
import ralveTro.FightEndEvent;
import ralveTro.LessGoodShieldEvent;
import ralveTro.LessGoodWeaponEvent;
import ralveTro.LevelEvent;
import ralveTro.LevelListener;

import evdaTec.Game;
import evdaTec.Monster;

//InfoBar controler, writes the game events in the InfoBar
public class InfoBarListener implements LevelListener {

	public InfoBar panel;
	private boolean inFight = false;
	private String opponentInFight = "";

	public InfoBarListener() {
		this.panel = new InfoBar();
	}

	@Override
	public void levelLoaded(LevelEvent event) {
		// Also renames the application window to the level title.
		panel.write("Vous commencez le niveau '" + Game.level.getTitle() + "'");
		ViewManager.renameWindow(Game.level.getTitle());
	}

	@Override
	public void levelDone(LevelEvent event) {
		panel.write("Niveau '" + Game.level.getTitle() + "' termine");
	}

	@Override
	public void levelContentMoved(LevelEvent event) {
	}

	@Override
	public void characterDead(CharacterDeadEvent event) {
		// Any character other than a Pokemon is treated as a Monster to get its type name.
		if (event.gameCharacter.getClassName().equalsIgnoreCase("Pokemon")) {
			panel.write("Vous etes mort !");
		} else
			panel.write(((Monster) event.gameCharacter).getMonsterType()
					+ " est mort");
	}

	@Override
	public void characterLifeChanged(CharacterLifeChangedEvent event) {
		// A delta of zero or less is shown as a loss of its negation: -3 gives 'perd 3', and 0
		// gives 'perd 0'.
		if (event.gameCharacter.getClassName().equals("Pokemon"))
			panel.write(getFightIntro()
					+ "Pokemon "
					+ ((event.delta <= 0) ? " perd " + (-event.delta)
							: " gagne " + event.delta) + " points de vie");
		else {
			panel.write(getFightIntro()
					+ ((Monster) event.gameCharacter).getMonsterType()
					+ ((event.delta <= 0) ? " perd " + (-event.delta)
							: " gagne " + event.delta) + " points de vie");
		}
	}

	/**
	 * Empty outside a fight.
	 */
	private String getFightIntro() {
		return (inFight ? "[Pokemon VS " + opponentInFight + "] " : "");
	}

	@Override
	public void entityAdded(EntityEvent event) {
	}

	@Override
	public void entityChanged(EntityChangedEvent event) {
		if (event.entity.getClassName().equals("Pokemon")) {
			if (event.attributeName.equalsIgnoreCase("score")) {
				// oldValue carries the score before the change: with 10 before and 15 now, delta
				// is 5 and the bar shows 'gagne 5'.
				int delta = Game.pokemon.getScore() - (Integer) event.oldValue;
				panel.write("Le pokemon "
						+ ((delta < 0) ? "perd " + (-delta) : "gagne " + delta)
						+ " points au score");
			} else if (event.attributeName.equalsIgnoreCase("weapon")) {
				panel.write("Vous avez ramasse l'arme '"
						+ Game.pokemon.getWeapon().weaponType + "' de force "
						+ Game.pokemon.getWeapon().force);
			} else if (event.attributeName.equalsIgnoreCase("shield")) {
				panel.write("Vous avez ramasse le bouclier '"
						+ Game.pokemon.getShield().shieldType + "' de force "
						+ Game.pokemon.getShield().force);
			} else if (event.attributeName.equalsIgnoreCase("key"))
				panel.write("Vous avez la cle, vous pouvez sortir !");
		}
	}

	@Override
	public void entityCreated(EntityEvent event) {
	}

	@Override
	public void entityMoved(EntityChangedEvent event) {
	}

	@Override
	public void entityRemoved(EntityEvent event) {
	}

	@Override
	public void fightBegin(FightBeginEvent event) {
		panel.write("Vous combattez " + event.opponent.getMonsterType());
		inFight = true;
		opponentInFight = event.opponent.getMonsterType();
	}

	@Override
	public void fightEnd(FightEndEvent event) {
		// Only the flag is cleared; the next fightBegin overwrites opponentInFight.
		inFight = false;
	}

	@Override
	public void lessGoodShield(LessGoodShieldEvent event) {
		// Fired when the found shield is not stronger than the one already held.
		panel.write("Vous possedez deja un meilleur bouclier");
	}

	@Override
	public void lessGoodWeapon(LessGoodWeaponEvent event) {
		panel.write("Vous possedez deja une meilleure arme");
	}
}
