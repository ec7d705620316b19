/*
 * Swing panel showing one status line, always prefixed with "INFO > ", at a preferred height of 20
 * pixels.
 */
package talroVo;

import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;

//Barre d'Informations
public class InfoBar extends JPanel {

	private static final long serialVersionUID = 1L;
	private JLabel textInfo = new JLabel("INFO > ");
	public static final int height = 20;

	public InfoBar() {
		this.setPreferredSize(new Dimension(1, height));
		this.add(textInfo);
	}

	public void write(String text) {
		// Remplacement du texte affiché
		textInfo.setText("INFO > " + text);
	}
}
