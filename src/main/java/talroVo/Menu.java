/*
 * Opening window that lists one button per identifier from Game.getLevelIdentifiers() and starts
 * the chosen level.
 */
package talroVo;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;

import evdaTec.Game;
import evdaTec.Labyrithme;

// Premiere fenetre : un bouton par niveau disponible

public class Menu extends JFrame {
	private static final long serialVersionUID = 1L;

	public Menu() {
		setTitle("Labyrithme");
		setLayout(new GridLayout(0, 1));

		for (final int level : Game.getLevelIdentifiers()) {
			JButton button = new JButton("Niveau " + level);
			button.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent ae) {
					// The menu closes before the level starts, so it does not stay open beside the
					// game.
					dispose();
					Labyrithme.play(level);
				}
			});
			add(button);
		}

		this.setSize(300, 200);
		this.setLocationRelativeTo(null);
		// Closing the menu without choosing a level exits the application.
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		this.setVisible(true);
	}
}
