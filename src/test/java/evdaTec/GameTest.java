/*
 * Drives the shared static Game on level 1 through its controller and clock, checking walls,
 * pickups, exits, fights and refused lookups. A dynamic proxy counts each LevelListener callback
 * by method name in a map shared across tests. Tests that depend on the clock thread poll those
 * counts instead of sleeping for a fixed time. Each test starts from a fresh init with level 1
 * loaded and resumed, and stops the game afterwards.
 */
package evdaTec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.management.InvalidAttributeValueException;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import ralveTro.LevelListener;

// Le jeu tel que le clavier et l'horloge le font tourner, sur les niveaux de Data/

public class GameTest {

	// Nombre d'evenements recus du niveau, par nom
	private static final Map<String, Integer> events = new ConcurrentHashMap<String, Integer>();

	@BeforeClass
	public static void listenAndRunOneClock() {
		// The proxy handles any LevelListener method, whatever its name, by adding one to the
		// count under that name, and forwards nothing else.
		Game.level.addListener((LevelListener) Proxy.newProxyInstance(LevelListener.class.getClassLoader(),
				new Class<?>[] { LevelListener.class }, (proxy, method, args) -> events.merge(method.getName(), 1, Integer::sum)));
		// Game.restart attend la fin d'une horloge deja lancee
		Game.init();
		Game.start();
		Game.stop();
	}

	@Before
	public void loadLevel1() throws Exception {
		// Calling init before loadLevel puts every test back on level 1, even after a test has
		// reached level 2 or restarted.
		Game.init();
		Game.loadLevel(1);
		Game.resume();
	}

	@After
	public void stopGame() {
		Game.stop();
	}

	// Pose le Pokemon en (x, y) puis le deplace comme une fleche du clavier
	private static void step(int x, int y, int dx, int dy) {
		Game.pokemon.setPosition(new Point(x, y));
		Game.controller.keyPressed(dx, dy);
	}

	private static boolean holds(int x, int y, Entity entity) {
		return Game.level.getEntities(new Point(x, y)).contains(entity);
	}

	private static int count(String event) {
		return events.getOrDefault(event, 0);
	}

	/**
	 * Callers must read the count before triggering the action; read afterwards, an event already
	 * fired would be missed and the loop would wait for the next one. The tests' timeouts bound
	 * this wait.
	 */
	private static void await(String event, int before) throws InterruptedException {
		while (count(event) == before)
			Thread.sleep(20);
	}

	@Test
	public void loadsLevelInsideBorderWalls() {
		assertEquals("La Forêt", Game.level.getTitle());
		assertEquals(15, Game.level.getWidth());
		assertEquals(13, Game.level.getHeight());
		// (14, 12) is (width - 1, height - 1), a border corner; the 52 border walls are 15 * 2 +
		// 11 * 2, and 52 + 20 + 1 + 1 + 1 + 9 gives the 84 below.
		assertEquals("StaticWall", Game.level.getEntities(new Point(14, 12)).iterator().next().getClassName());
		assertTrue(holds(1, 1, Game.pokemon));
		// 52 murs du bord, 20 murs, Pokemon, cle, sortie, 9 objets et monstres
		assertEquals(84, Game.level.nb_entities());
	}

	@Test
	public void wallsBlockTheArrows() {
		// Each move toward a wall must leave the position unchanged: left from (1, 1), right from
		// (4, 1), down from (8, 2); the last move, up from (8, 2), proves that a free square is
		// entered.
		Game.controller.keyPressed(-1, 0);
		assertEquals(new Point(1, 1), Game.pokemon.getPosition());
		step(4, 1, 1, 0);
		assertEquals(new Point(4, 1), Game.pokemon.getPosition());
		step(8, 2, 0, 1);
		assertEquals(new Point(8, 2), Game.pokemon.getPosition());
		Game.controller.keyPressed(0, -1);
		assertEquals(new Point(8, 1), Game.pokemon.getPosition());
	}

	@Test
	public void picksUpKeyJewelAndFood() {
		// Stepping onto (13, 1) gives the key, onto (2, 2) a score of 10, and onto (13, 2) life
		// 110, leaving a single entity on that square.
		step(12, 1, 1, 0);
		assertTrue(Game.pokemon.getKey());
		step(1, 2, 1, 0);
		assertEquals(10, Game.pokemon.getScore());
		step(12, 2, 1, 0);
		assertEquals(110, Game.pokemon.getLife());
		assertEquals(1, Game.level.getEntities(new Point(13, 2)).size());
	}

	@Test
	public void takesOnlyStrongerWeaponsAndShields() {
		step(9, 1, 1, 0);
		Weapon epee = Game.pokemon.getWeapon();
		// The force-10 weapon replaces the first one, which is dropped on (2, 8); walking back
		// onto it keeps force 10, so the weaker weapon is not taken again.
		step(1, 8, 1, 0);
		assertEquals(10, Game.pokemon.getWeapon().force);
		assertTrue(holds(2, 8, epee));
		step(3, 8, -1, 0);
		assertEquals(10, Game.pokemon.getWeapon().force);
		assertTrue(holds(2, 8, epee));

		step(3, 8, 1, 0);
		step(1, 4, 1, 0);
		assertEquals("Pavois", Game.pokemon.getShield().shieldType);
	}

	@Test(timeout = 10000)
	public void exitNeedsTheKeyLeadsToLevel2ThenStopsAndEnterRestarts() {
		// Without the key, the step onto (13, 11) is refused; after fetching the key at (13, 1),
		// the same step loads level 2.
		step(12, 11, 1, 0);
		assertEquals(new Point(12, 11), Game.pokemon.getPosition());
		step(12, 1, 1, 0);
		step(12, 11, 1, 0);
		assertEquals("La Grotte", Game.level.getTitle());
		assertFalse(Game.pause);

		// The pause that ends level 2 must be cleared by restart, which keeps level 2 and puts the
		// Pokemon back on (1, 1).
		step(2, 11, -1, 0);
		step(12, 1, 1, 0);
		assertTrue(Game.pause);
		Game.restart();
		assertFalse(Game.pause);
		assertEquals("La Grotte", Game.level.getTitle());
		assertEquals(new Point(1, 1), Game.pokemon.getPosition());
	}

	@Test(timeout = 10000)
	public void wonFightRemovesMonsterPaysAndClockGoesOn() throws Exception {
		Game.restart();
		// The monster sits next to the start square (1, 1); the expected money of 7 matches the 7
		// passed to its constructor.
		Monster monster = new Monster(new Point(2, 1), "rattata.png", 1, 7, 0, 1, "Rattata");
		Game.level.addEntity(monster);
		int fights = count("fightEnd");
		Game.pokemon.checkMonsters();
		await("fightEnd", fights);
		assertFalse(holds(monster.getPosition().x, monster.getPosition().y, monster));
		assertEquals(7, Game.pokemon.getMoney());
		// After the fight, a further levelContentMoved proves that the clock still runs.
		await("levelContentMoved", count("levelContentMoved"));
	}

	@Test(timeout = 10000)
	public void deadPokemonStartsTheLevelAgain() throws Exception {
		step(1, 2, 1, 0);
		// Death must reset position, life, score and the entity count to those of a fresh load, so
		// the added monster is gone.
		Game.level.addEntity(new Monster(new Point(3, 2), "onix.png", 1000000, 0, 1000, 1, "Onix"));
		int loads = count("levelLoaded");
		Game.pokemon.checkMonsters();
		await("levelLoaded", loads);
		assertEquals(new Point(1, 1), Game.pokemon.getPosition());
		assertEquals(100, Game.pokemon.getLife());
		assertEquals(0, Game.pokemon.getScore());
		assertEquals(84, Game.level.nb_entities());
		assertFalse(Game.pause);
	}

	@Test(expected = InvalidAttributeValueException.class)
	public void levelMissingFromMapsIsRefused() throws Exception {
		Game.loadLevel(3);
	}

	@Test(expected = InexistentEntitySerialNumberException.class)
	public void unknownSerialNumberIsRefused() throws Exception {
		Game.level.getEntity(-1);
	}
}
