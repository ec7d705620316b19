/*
 * main prepares game data and opens the menu; play shows the level window, loads the chosen level
 * and starts the game.
 */
package evdaTec;

import talroVo.Menu;
import talroVo.ViewManager;

// Point d'entree du jeu

public class Labyrithme {

	public static void main(String[] args)
	{
		Game.init();
		Game.checkMaps();
		new Menu();	
	}
	
	public static void play(int level) {
		ViewManager.createAndShowGUI();
		ViewManager.showLevel();
		try {
			Game.loadLevel(level);
		} catch (Exception e) {
			// A failed load is only printed, and Game.start still runs.
			System.out.println("/!!\\ " + e);
		}
		
		Game.start();
	}
}
