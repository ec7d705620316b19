/*
 * Draws the level grid on a Swing panel and repaints it whenever it hears that the level was
 * loaded, its content moved, or an entity moved, was added, removed or changed. Each cell's size
 * is the panel size divided by the level's width and height. Other level events leave the view
 * untouched.
 */
package talroVo;

import java.awt.Graphics;

import javax.swing.JPanel;

import ralveTro.CharacterDeadEvent;
import ralveTro.CharacterLifeChangedEvent;
import ralveTro.EntityChangedEvent;
import ralveTro.EntityEvent;
import ralveTro.FightBeginEvent;
import ralveTro.FightEndEvent;
import ralveTro.LessGoodShieldEvent;
import ralveTro.LessGoodWeaponEvent;
import ralveTro.LevelEvent;
import ralveTro.LevelListener;

import evdaTec.Entity;
import evdaTec.Game;
import evdaTec.Point;

// Vue du niveau : chaque entite dessinee sur sa case
public class LevelView extends JPanel implements LevelListener {

	private static final long serialVersionUID = 1L;

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		int width = Game.level.getWidth();
		int height = Game.level.getHeight();
		// An empty level draws nothing, which also keeps the cell-size division below from
		// dividing by zero.
		if (width == 0 || height == 0)
			return;
		// Integer division: a 400 px panel over 7 columns gives 57 px cells, leaving 1 px unused
		// at the right edge.
		int w = getWidth() / width;
		int h = getHeight() / height;

		// Game.pokemon is skipped here so that it is drawn only once, after every other entity.
		for (int x = 0; x < width; x++)
			for (int y = 0; y < height; y++)
				for (Entity entity : Game.level.getEntities(new Point(x, y)))
					if (entity != Game.pokemon)
						g.drawImage(Game.pictures.getPicture(entity.pictureFile), x * w, y * h, w, h, null);

		// Le Pokemon en dernier, pour qu'il reste visible
		Point p = Game.pokemon.getPosition();
		// Uses the same cell size as the grid, so the Pokemon lands exactly on its cell.
		g.drawImage(Game.pictures.getPicture(Game.pokemon.pictureFile), p.x * w, p.y * h, w, h, null);
	}

	@Override
	public void levelLoaded(LevelEvent event) {
		repaint();
	}

	@Override
	public void levelContentMoved(LevelEvent event) {
		repaint();
	}

	@Override
	public void entityMoved(EntityChangedEvent event) {
		repaint();
	}

	@Override
	public void entityAdded(EntityEvent event) {
		repaint();
	}

	@Override
	public void entityRemoved(EntityEvent event) {
		repaint();
	}

	@Override
	public void entityChanged(EntityChangedEvent event) {
		repaint();
	}

	@Override
	public void levelDone(LevelEvent event) {}

	@Override
	public void characterDead(CharacterDeadEvent event) {}

	@Override
	public void characterLifeChanged(CharacterLifeChangedEvent event) {}

	@Override
	public void entityCreated(EntityEvent event) {}

	@Override
	public void fightBegin(FightBeginEvent event) {}

	@Override
	public void fightEnd(FightEndEvent event) {}

	@Override
	public void lessGoodShield(LessGoodShieldEvent event) {}

	@Override
	public void lessGoodWeapon(LessGoodWeaponEvent event) {}
}
