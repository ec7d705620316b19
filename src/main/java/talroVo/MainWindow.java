/*
 * Builds the game window: a fixed 855x775 non-resizable frame with a File menu whose Quit item
 * ends the JVM. It also attaches a MoveListener for key input.
 */
package talroVo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import brabeTra.MoveListener;

public class MainWindow extends JFrame {
	private static final long serialVersionUID = 1L;

	public MainWindow() {
		build();
	}

	private void build() {
		setTitle("Labyrithme");

		JMenuBar menuBar = new JMenuBar();
		setJMenuBar(menuBar);

		JMenu fileMenu = new JMenu("Fichier");
		menuBar.add(fileMenu);

		JMenuItem exitItem = new JMenuItem("Quitter");
		fileMenu.add(exitItem);

		exitItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ae) {
				System.exit(0);
			}

		});

		this.setSize(855, 775);
		// Passing null centres the frame on screen using its current size, so this call must come
		// after setSize.
		this.setLocationRelativeTo(null);
		this.setResizable(false);
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		this.setVisible(true);

		this.addKeyListener(new MoveListener());
	}
}
