/*
 * Turns arrow-key presses into unit moves for Game.controller, exits on Escape and restarts the
 * game on Enter; key releases and typed characters are ignored.
 */
package brabeTra;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import evdaTec.Game;

public class MoveListener implements KeyListener {
	
	@Override
	public void keyPressed(KeyEvent key) {
		
		// Each step is a (dx, dy) pair in screen terms with y growing downward, so Up sends (0,
		// -1) and Down sends (0, 1).
		if (key.getKeyCode() == KeyEvent.VK_LEFT) 
			Game.controller.keyPressed(-1, 0);
		else if (key.getKeyCode() == KeyEvent.VK_UP) 
			Game.controller.keyPressed(0, -1);
		else if (key.getKeyCode() == KeyEvent.VK_RIGHT) 
			Game.controller.keyPressed(1, 0);
		else if (key.getKeyCode() == KeyEvent.VK_DOWN) 
			Game.controller.keyPressed(0, 1);
		
		// 'ESC' ferme le jeu
		else if(key.getKeyCode() == KeyEvent.VK_ESCAPE)
			System.exit(0);
		
		// 'ENTREE' pour relancer une partie
		else if(key.getKeyCode() == KeyEvent.VK_ENTER)
			Game.restart();	
	}

	@Override
	public void keyReleased(KeyEvent key) {}

	@Override
	public void keyTyped(KeyEvent key) {}

}
