/*
 * Builds the Swing windows against the shared Game: clicking the menu's first button opens level 1
 * in a MainWindow with its info bar, and LevelView paints into an offscreen image that is checked
 * pixel by pixel.
 */
package talroVo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Frame;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

import evdaTec.Game;

// Les fenetres, sous Xvfb

public class WindowTest {

	@Test
	public void menuOpensTheChosenLevel() throws Exception {
		Game.init();
		Menu menu = new Menu();
		assertEquals(2, menu.getContentPane().getComponentCount());
		JButton level1 = (JButton) menu.getContentPane().getComponent(0);
		assertEquals("Niveau 1", level1.getText());
		// invokeAndWait lets the click's handling finish on the event thread before the menu is
		// checked.
		SwingUtilities.invokeAndWait(() -> level1.doClick());
		assertFalse(menu.isDisplayable());

		MainWindow window = null;
		// The window is found among all open frames; if there are several, the last MainWindow
		// wins.
		for (Frame frame : Frame.getFrames())
			if (frame instanceof MainWindow)
				window = (MainWindow) frame;
		assertEquals("Labyrithme - La Forêt", window.getTitle());
		InfoBar bar = (InfoBar) window.getContentPane().getComponent(1);
		assertEquals("INFO > Vous commencez le niveau 'La Forêt'", ((JLabel) bar.getComponent(0)).getText());
		Game.stop();
	}

	@Test
	public void levelViewPaintsThePokemonOnItsSquare() throws Exception {
		Game.init();
		Game.loadLevel(1);
		LevelView view = new LevelView();
		// 150 / 15 and 130 / 13 both give 10, so pixel (15, 15) is the centre of square (1, 1) and
		// (5, 5) that of (0, 0).
		view.setSize(150, 130);
		BufferedImage image = new BufferedImage(150, 130, BufferedImage.TYPE_INT_RGB);
		view.paint(image.getGraphics());
		// Cases de 10 pixels : le Pokemon en (1, 1), un mur en (0, 0)
		assertEquals(0xFFD700, image.getRGB(15, 15) & 0xFFFFFF);
		assertEquals(0x404040, image.getRGB(5, 5) & 0xFFFFFF);
	}
}
