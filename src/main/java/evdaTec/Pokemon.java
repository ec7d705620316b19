/*
 * Player character that reacts to whatever occupies the square it steps onto. move looks up the
 * target square in Game.level, picks up keys, jewels, food, weapons and shields, leaves through
 * the exit when holding the key, or starts a fight with a monster, then checks the four
 * neighbouring squares for a monster to fight. A fight runs as two Fighter tasks submitted to
 * Game.pool while the game is paused. The isFighting flag and the two fighter fields are shared
 * with both endFight methods, which stop those tasks.
 */
package evdaTec;

import java.util.Collection;

public class Pokemon extends GameCharacter {

	private int score = 0;
	private Weapon weapon = null;
	private Shield shield = null;

	private boolean key = false;

	/**
	 * Set by doMove so that several entities on one square give at most one step per move call;
	 * move clears it at the end.
	 */
	private boolean moveDone = false;

	/**
	 * Blocks a second fight from starting; p_fighter and m_fighter keep the two running tasks so
	 * either endFight can stop them.
	 */
	private boolean isFighting = false;
	private Fighter p_fighter;
	private Fighter m_fighter;

	// Constructeurs
	public Pokemon(String pictureFile, int life, int force) {
		super(new Point(0, 0), pictureFile, life, 0, force, 1);
	}
	
	/**
	 * Copies position, picture, life, money, force, speed and score, with its own Weapon and
	 * Shield copies; the key flag keeps its default false, unlike in copyPokemon.
	 */
	public Pokemon(Pokemon pokemon){
		super(new Point(pokemon.position), pokemon.pictureFile, pokemon.life, pokemon.money, pokemon.force, pokemon.speed);
		score= pokemon.score;
		if(pokemon.weapon!=null){
			weapon= new Weapon(pokemon.weapon);
		}
		
		if(pokemon.shield!=null){
			shield= new Shield(pokemon.shield);
		}
	}
	
	/**
	 * Overwrites this Pokemon in place from another one, including the key flag, and gives it
	 * fresh Weapon and Shield copies.
	 */
	public void copyPokemon(Pokemon pokemon){
		this.copyCharacter(pokemon);
		score=pokemon.score;
		weapon=pokemon.weapon==null?null:new Weapon(pokemon.weapon);
		shield=pokemon.shield==null?null:new Shield(pokemon.shield);
		key=pokemon.key;
	}

	// Deplacement du Pokemon
	@Override
	public void move(int dx, int dy) {
		Point pos = new Point(position.x + dx, position.y + dy);
		Collection<Entity> entities = Game.level.getEntities(pos);
		// On an empty square the Pokemon just steps. On an occupied one it steps only inside a
		// branch below, so an exit without the key, or only unhandled entity types, leaves it
		// where it is.
		if (entities.size() > 0) {
			for (Entity entity : entities) {
				String className = entity.getClassName();
				if (className.equals("Exit")) {
					// Si le Point d'arrivée étudié est celui de la Porte de
					// sortie...
					if (key) {
						key = false;
						doMove(dx, dy);
						Game.level.levelDone();
					}
				} else if (className.equals("Key")) {
					// Si le Point d'arrivée étudié est celui d'une Clé...
					doMove(dx, dy);
					key = true;
					// The old value false goes with the event, because the key was not held
					// before.
					Game.level.fireEntityChangedEvent(this, "key", false);
					Game.level.removeEntity(entity);
				} else if (className.equals("Jewel")) {
					// Si le Point d'arrivée étudié est celui d'un Diamant...
					doMove(dx, dy);
					int oldScore = score;
					score += ((Jewel) entity).scoreModifier;
					// Listeners receive the previous score: with 10 before and a jewel worth 5,
					// InfoBarListener computes 15 - 10 and shows 'gagne 5'.
					Game.level.fireEntityChangedEvent(this, "score", oldScore);
					Game.level.removeEntity(entity);
				} else if (className.equals("Food")) {
					// Si le Point d'arrivée étudié est celui d'un Aliment...
					doMove(dx, dy);
					this.setLife(((Food) entity).lifeModifier);
					Game.level.removeEntity(entity);
				} else if (className.equals("Weapon")) {
					// Si le Point d'arrivée étudié est celui d'une Arme...
					doMove(dx, dy);
					// Ties keep the current weapon: holding force 4, a found weapon of force 4
					// only triggers fireLessGoodWeapon and stays on the ground.
					if (weapon != null
							&& weapon.force >= ((Weapon) entity).force)
						Game.level.fireLessGoodWeapon((Weapon) entity);
					else {
						Weapon oldWeapon = weapon;
						// The found weapon leaves the level before it is held, and the old one, if
						// any, is dropped on the square where the new one lay.
						Game.level.removeEntity(entity);
						weapon = (Weapon) entity;
						Game.level.fireEntityChangedEvent(this, "weapon",
								oldWeapon);
						if (oldWeapon != null) {
							oldWeapon.setPosition(entity.getPosition());
							Game.level.addEntity(oldWeapon);
						}
					}
				} else if (className.equals("Shield")) {
					// Si le Point d'arrivée étudié est celui d'un Bouclier...
					doMove(dx, dy);
					if (shield != null
							&& shield.force >= ((Shield) entity).force)
						Game.level.fireLessGoodShield((Shield) entity);
					else {
						Shield oldShield = shield;
						Game.level.removeEntity(entity);
						shield = (Shield) entity;
						Game.level.fireEntityChangedEvent(this, "shield",
								oldShield);
						if (oldShield != null) {
							oldShield.setPosition(entity.getPosition());
							Game.level.addEntity(oldShield);
						}
					}
				} else if (className.equals("Monster")) {
					// Si le Point d'arrivée étudié est celui d'un Monstre...
					fightMonster((Monster) entity);
					// The fight starts before the step, so the Pokemon ends up on the monster's
					// square.
					doMove(dx, dy);
				}
			}
		} else
			doMove(dx, dy);
		// Reset here so the next call can step again; checkMonsters then looks for a neighbour to
		// fight from the new position.
		moveDone = false;
		checkMonsters();
	}

	private void doMove(int dx, int dy) {
		// A zero offset never moves the Pokemon or fires an event.
		if (!moveDone && (dx != 0 || dy != 0)) {
			moveDone = true;
			Point oldPosition = new Point(position);
			position.move(dx, dy);
			Game.level.fireEntityMovedEvent(this, oldPosition);
		}
	}

	/**
	 * Looks above, below, left, then right; the first of these squares holding a Monster is
	 * chosen, and only the first Monster on it is fought. With monsters both below and to the
	 * right, the one below is fought.
	 */
	public void checkMonsters() {
		boolean monsterFound = false;
		Point monsterPosition = new Point(0, 0);

		Point square = new Point(position.x, position.y - 1);
		Collection<Entity> entities = Game.level.getEntities(square);
		for (Entity entity : entities) {
			if (entity.getClassName().equals("Monster")) {
				monsterFound = true;
				monsterPosition = new Point(square);
			}
		}
		if (!monsterFound) {
			square = new Point(position.x, position.y + 1);
			entities = Game.level.getEntities(square);
			for (Entity entity : entities) {
				if (entity.getClassName().equals("Monster")) {
					monsterFound = true;
					monsterPosition = new Point(square);
				}
			}
		}
		if (!monsterFound) {
			square = new Point(position.x - 1, position.y);
			entities = Game.level.getEntities(square);
			for (Entity entity : entities) {
				if (entity.getClassName().equals("Monster")) {
					monsterFound = true;
					monsterPosition = new Point(square);
				}
			}
		}
		if (!monsterFound) {
			square = new Point(position.x + 1, position.y);
			entities = Game.level.getEntities(square);
			for (Entity entity : entities) {
				if (entity.getClassName().equals("Monster")) {
					monsterFound = true;
					monsterPosition = new Point(square);
				}
			}
		}
		if (monsterFound) {
			entities = Game.level.getEntities(monsterPosition);
			boolean found = false;
			for (Entity entity : entities) {
				if (!found && entity.getClassName().equals("Monster")) {
					found = true;
					fightMonster((Monster) entity);
				}
			}
		}
	}

	@Override
	public void setLife(int delta) {
		super.setLife(delta);
		if (isDead()) {
			if (this.isFighting)
				endFight();
			Game.level.restart();
		}
	}

	// Retour du score du Pokemon
	public int getScore() {
		return score;
	}

	// Changement de la Vitesse de déplacement du Pokemon
	public void setSpeed(int speed) {
		this.speed = speed;
	}

	// Retour de la possession ou non de la clé "true" et non "false"
	public boolean getKey() {
		return key;
	}

	// Démarrage du combat
	private void fightMonster(Monster monster) {
		if (!isFighting) {
			isFighting = true;
			Game.level.fireFightBegin(monster);
			Game.pause();

			p_fighter = new Fighter(this, monster);
			m_fighter = new Fighter(monster, this);

			Game.pool.submit(p_fighter);
			Game.pool.submit(m_fighter);
		}
	}

	/**
	 * Stops both tasks and clears the fight state. A dead monster is removed, its money goes to
	 * setMoney, the Pokemon is the second argument of fireFightEnd and the game resumes; otherwise
	 * the monster is that argument and the game is not resumed here.
	 */
	public void endFight(Monster monster) {
		if (p_fighter != null) {
			p_fighter.stopFight();
			p_fighter = null;
		}
		if (m_fighter != null) {
			m_fighter.stopFight();
			m_fighter = null;
		}
		isFighting = false;
		if (monster.isDead()) {
			Game.level.removeEntity(monster);
			setMoney(monster.money);
			Game.level.fireFightEnd(monster, this);
			Game.resume();
		} else
			Game.level.fireFightEnd(monster, monster);
	}

	/**
	 * Stops the fighters and resumes the game without removing anything or firing a fight end;
	 * setLife calls it when the Pokemon dies.
	 */
	public void endFight() {
		if (p_fighter != null) {
			p_fighter.stopFight();
			p_fighter = null;
		}
		if (m_fighter != null) {
			m_fighter.stopFight();
			m_fighter = null;
		}
		isFighting = false;
		Game.resume();
	}

	// Retour de l'Arme en possession du Pokemon
	public Weapon getWeapon() {
		return weapon;
	}

	// Retour du Bouclier en possession du Pokemon
	public Shield getShield() {
		return shield;
	}

	// Adaptation de l'effet d'un coup recu en fonction du bouclier
	@Override
	public void hit(int force) {
		// Blows of zero or less are ignored, and a shield absorbs up to its force: shield 3
		// against force 5 costs 2 life, shield 5 against force 3 costs nothing.
		if (force > 0)
			if (shield == null)
				setLife(-force);
			else if (shield.force < force)
				setLife(shield.force - force);
	}
}
