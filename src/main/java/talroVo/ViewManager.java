/*
 * Builds the game window and registers its info panels and level view as listeners on Game.level.
 */
package talroVo;

import java.awt.BorderLayout;

import evdaTec.Game;

// Assemble la fenetre du jeu et l'abonne aux evenements du niveau

public class ViewManager {

	private static MainWindow window;

	/**
	 * Must run before showLevel and renameWindow, which both use window.
	 */
	public static void createAndShowGUI() {
		window = new MainWindow();

		InfoPokemonListener infoPokemon = new InfoPokemonListener();
		Game.level.addListener(infoPokemon);
		window.add(infoPokemon.panel, BorderLayout.EAST);

		InfoBarListener infoBar = new InfoBarListener();
		Game.level.addListener(infoBar);
		window.add(infoBar.panel, BorderLayout.SOUTH);
	}

	public static void showLevel() {
		LevelView view = new LevelView();
		Game.level.addListener(view);
		window.add(view, BorderLayout.CENTER);
		// Lays out the view after it is added to the window.
		window.validate();
	}

	public static void renameWindow(String title) {
		window.setTitle("Labyrithme - " + title);
	}
}
