package brabeTra;

import java.util.Collection;

import evdaTec.Entity;
import evdaTec.Game;
import evdaTec.Point;

// Gere les deplacement de Pokemon (clavier)

public class PokemonController {
	
	// Tester 	: sur le pas indique par dx et dy
	// Retour 	: false si un "mur" s'y trouve, true si rien ne bloque
	private static boolean isFree(int dx, int dy) {
		boolean free = true;
		
		Point p = new Point(Game.pokemon.getPosition().x + dx, (Game.pokemon.getPosition().y + dy));
		Collection<Entity> entities = Game.level.getEntities(p);
		
		for(Entity entity : entities) 
			if(entity.getClassName().contains("Wall")) 
				free = false;
		
		return free;
	}
	
	// Appuie de touches
	public void keyPressed(int dx, int dy) {
		if (!Game.pause && isFree(dx, dy))
			Game.pokemon.move(dx, dy);
	}
	
}
