/*
 * Builds a fixed-size side panel that shows the pokemon's stats, weapon and shield in three
 * stacked sections. The stat labels read the static Game.pokemon while their fields are
 * initialised, so Game.pokemon must already exist when the panel is constructed. After
 * construction the three setters only rewrite label texts. They never add or remove components.
 */
package talroVo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.HeadlessException;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import evdaTec.Game;
import evdaTec.Shield;
import evdaTec.Weapon;

// PANEL STAT INFO
public class InfoPokemon extends JPanel {
	private static final long serialVersionUID = 1L;

	private JPanel pok = new JPanel();
	private JLabel pokeTitle = new JLabel(" - Pokemon", JLabel.CENTER);
	/**
	 * These initialisers run before the constructor body and call Game.pokemon directly, so a null
	 * pokemon fails construction here.
	 */
	private JLabel pokScore = new JLabel(" - Score : " + Game.pokemon.getScore());
	private JLabel pokLife = new JLabel(" - Vie : " + Game.pokemon.getLife());
	private JLabel pokMoney = new JLabel(" - Argent : " + Game.pokemon.getMoney());
	private JLabel pokForce = new JLabel(" - Force : " + Game.pokemon.getForce());
	private JLabel pokKey = new JLabel(" - Clé : Non");

	private JPanel weap = new JPanel();
	private JLabel weapTitle = new JLabel("Arme", JLabel.CENTER);
	private JLabel weapName = new JLabel("Aucune", JLabel.CENTER);
	private JLabel weapForce = new JLabel(" - Force : XXX");

	private JPanel shield = new JPanel();
	private JLabel shieldTitle = new JLabel("Bouclier", JLabel.CENTER);
	private JLabel shieldName = new JLabel("Aucun", JLabel.CENTER);
	private JLabel shieldForce = new JLabel(" - Force : XXX");

	public static final int width = 100;
	public static final int height = 750;

	public InfoPokemon() throws HeadlessException {

		// Three equal rows split the 750-pixel preferred height into about 250 pixels per section
		// when the parent honours preferred sizes.
		this.setLayout(new GridLayout(3, 1));
		this.setPreferredSize(new Dimension(width, height));

		// Panel Pokemon Stat
		pok.setLayout(new GridLayout(10, 1));
		pok.setBackground(Color.decode("#C5D9F1"));
		pokeTitle.setOpaque(true);
		pokeTitle.setBackground(Color.decode("#8FB5DA"));
		pokeTitle.setPreferredSize(new Dimension(width, 15));
		pokeTitle.setBorder(BorderFactory.createLineBorder(Color.black));

		// pok uses a 10-row grid, so these six labels fill the first six slots and the remaining
		// four stay empty. Each label therefore gets one tenth of the section height. The weapon
		// and shield sections do the same with three labels.
		pok.add(pokeTitle);
		pok.add(pokLife);
		pok.add(pokScore);
		pok.add(pokMoney);
		pok.add(pokForce);
		pok.add(pokKey);
		this.add(pok);

		// Panel Arme
		weap.setLayout(new GridLayout(10, 1));
		weap.setBackground(Color.decode("#C5D9F1"));
		weapTitle.setBackground(Color.decode("#8FB5DA"));
		weapTitle.setOpaque(true);
		weapTitle.setBorder(BorderFactory.createLineBorder(Color.black));
		weapName.setFont(new Font(null, Font.ITALIC, 12));

		weap.add(weapTitle);
		weap.add(weapName);
		weap.add(weapForce);
		add(weap);

		// Panel Bouclier
		shield.setLayout(new GridLayout(10, 1));
		shield.setBackground(Color.decode("#C5D9F1"));
		shieldTitle.setBorder(BorderFactory.createLineBorder(Color.black));
		shieldTitle.setBackground(Color.decode("#8FB5DA"));
		shieldTitle.setOpaque(true);
		shieldName.setFont(new Font(null, Font.ITALIC, 12));

		shield.add(shieldTitle);
		shield.add(shieldName);
		shield.add(shieldForce);
		add(shield);
	}

	public void setPokInfo() {
		// A life of exactly 0 is shown as "###" instead of the number. Every other value,
		// including negatives, is printed as is.
		pokLife.setText(" - Vie : " + (Game.pokemon.getLife()!=0?Game.pokemon.getLife():"###"));
		pokScore.setText(" - Score : " + Game.pokemon.getScore());
		pokMoney.setText(" - Argent : " + Game.pokemon.getMoney());
		pokForce.setText(" - Force : " + Game.pokemon.getForce());
		pokKey.setText(" - Cle : " + (Game.pokemon.getKey() ? "Oui" : "Non"));
	}

	/**
	 * A null weapon puts back the same placeholder texts the labels start with, so unequipping
	 * looks like the initial state.
	 */
	public void setPokWeapon(Weapon weapon) {
		if (weapon != null) {
			weapName.setText(weapon.weaponType);
			weapForce.setText(" - Force : " + weapon.force);
		} else {
			weapName.setText("Aucune");
			weapForce.setText(" - Force : XXX");
		}
	}

	/**
	 * The parameter shadows the shield panel field, so inside this method shield means the Shield
	 * argument and the panel is left untouched.
	 */
	public void setPokShield(Shield shield) {
		if (shield != null) {
			shieldName.setText(shield.shieldType);
			shieldForce.setText(" - Force : " + shield.force);
		} else {
			shieldName.setText("Aucun");
			shieldForce.setText(" - Force : XXX");
		}
	}
}
