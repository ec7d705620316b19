/*
 * Runs one attacker's side of a fight as a Runnable: each round waits a random 200 to 699 ms, then
 * hits the opponent for a random value from 0 up to below the attacker's force, until stopFight
 * sets the end flag.
 */
package evdaTec;

// Un combat est crée pour un combattant et un adversaire

public class Fighter implements Runnable {
	
	private GameCharacter gameCharacter;
	private GameCharacter opponent;
	private boolean end;
	
	public Fighter(GameCharacter gameCharacter, GameCharacter opponent) {
		this.gameCharacter = gameCharacter;
		this.opponent = opponent;
		this.end = false;
	}

	@SuppressWarnings("static-access")
	@Override
	// Les combattants s'infligent des "coup" a des temps variables
	public void run() {
		try {
			
			// Only an attacker whose class name is Pokemon adds its weapon force and reports a
			// dead Monster opponent to Game.pokemon.endFight.
			if(gameCharacter.getClassName().equals("Pokemon")) {
				while(!end) {
					Thread.currentThread().sleep((long)(Math.random() * 500 + 200));
					
					if(!end) {
						int hitforce = (int)(Math.random() * gameCharacter.getForce());
						
						if(((Pokemon)gameCharacter).getWeapon() != null) 
							hitforce += ((Pokemon)gameCharacter).getWeapon().force;
						
						opponent.hit(hitforce);
	
						if(opponent.isDead())
							Game.pokemon.endFight((Monster)opponent);
					}
				}
			} else {
				while(!end) {
					Thread.currentThread().sleep((long)(Math.random() * 500 + 200));
					
					if(!end) {
						int hitforce = (int)(Math.random() * gameCharacter.getForce());
						opponent.hit(hitforce);
					}
				}
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	public void stopFight() {
		this.end = true;
	}
	
}
