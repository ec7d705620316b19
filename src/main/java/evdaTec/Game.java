/*
 * Holds the game state shared through static fields (the level, the pokemon, the controller, a
 * four-thread pool that runs the level clock, and the pause flag) and drives its life cycle. init
 * creates the pokemon, start submits the clock to the pool, and pause, resume and stop switch both
 * the clock and the pause flag that PokemonController checks before each move. Levels are found
 * through Data/maps.xml, whose Map elements pair a Level number with an XmlFile name under Data/.
 */
package evdaTec;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.management.InvalidAttributeValueException;

import brabeTra.PokemonController;

import talroVo.PictureDatabase;

import org.jdom.DataConversionException;
import org.jdom.Element;

// La classe sans quelle rien ne tourne

public class Game {

	private static int currentLevel;	
	private static LevelClock level_clock = new LevelClock();
	public static PokemonController controller = new PokemonController();
	public static final Level level = new Level();
	public static Pokemon pokemon;
	public static final ExecutorService pool = Executors.newFixedThreadPool(4);
	public static PictureDatabase pictures = new PictureDatabase("./Pics/");
	public static boolean pause = false;

	public static void init() {
		String pokemonPic = "pokemon.png";
		int life = 100;
		int force = 10;
		
		pokemon = new Pokemon(pokemonPic, life, force);
	}
	
	public static void start() {
		pool.submit(level_clock);	
	}
	
	public static void pause() {
		level_clock.pauseClock();
		pause = true;
	}
	
	public static void resume() {
		level_clock.resumeClock();
		pause = false;
	}
	
	public static void stop() {
		level_clock.stopClock();
		
		pause = true;
	}

	public static void loadLevel(int nlevel) throws InvalidAttributeValueException, FileNotFoundException {
		currentLevel = nlevel;
		level.loadLevel(findXmlFileForLevel(nlevel));
	}

	/**
	 * Spins until the old clock reports finished before a new one is submitted, so the two clocks
	 * don't run at once; resume then clears the pause flag.
	 */
	public static void restart() {
		level.restart();
		level_clock.stopClock();
		
		while(!level_clock.isFinished()){}
		
		level_clock = new LevelClock();
		pool.submit(level_clock);		
		controller = new PokemonController();
		
		resume();
	}

	/**
	 * currentLevel is raised before loading, so after a failed load it keeps the missing number;
	 * an unknown level stops the game, while a missing file only prints a message.
	 */
	public static void nextLevel() {
		currentLevel++;
		try {
			loadLevel(currentLevel);
		} catch (InvalidAttributeValueException e) {
			stop();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			System.out.println("Fichier Niveau suivant non trouvé.");
		}
	}

	/**
	 * Scans every Map element and keeps the XmlFile of the last one whose Level matches, so level
	 * 2 with XmlFile "b.xml" gives "Data/b.xml"; a Level that isn't an integer is printed and
	 * skipped. Throws InvalidAttributeValueException when no entry matches and
	 * FileNotFoundException when the file is absent.
	 */
	private static String findXmlFileForLevel(int nlevel) throws InvalidAttributeValueException, FileNotFoundException {
		XmlFileReader maps = new XmlFileReader("Data/maps.xml");
		String xmlFile = null;
		@SuppressWarnings("unchecked")
		List<Element> levels = maps.racine.getChildren("Map");
		
		for (Element courant : levels) {
			try {
				if (courant.getAttribute("Level")
						.getIntValue() == nlevel) {
					xmlFile = courant.getAttribute("XmlFile").getValue();
				}
			} catch (DataConversionException e) {
				e.printStackTrace();
			}
		}
		if (xmlFile == null)
			throw new InvalidAttributeValueException("numero de level non trouvé (" + nlevel + ")");
		xmlFile = "Data/" + xmlFile;
			
		if (new File(xmlFile).exists() == false)
			throw new FileNotFoundException("le fichier designé par le numero "+ nlevel + " est inexistent");
			
		return xmlFile;
	}

	/**
	 * Keeps only the level numbers whose file exists under Data/, so the result can be shorter
	 * than the list of Map entries.
	 */
	public static Collection<Integer> getLevelIdentifiers() {
		Collection<Integer> ids = new ArrayList<Integer>();
		XmlFileReader maps = new XmlFileReader("Data/maps.xml");
		@SuppressWarnings("unchecked")
		List<Element> levels = maps.racine.getChildren("Map");
		for (Element courant : levels) {
			try {
				int lev = courant.getAttribute("Level").getIntValue();
				String xml = "Data/" + courant.getAttributeValue("XmlFile");
				if (new File(xml).exists() == true)
					ids.add(lev);
			}catch (DataConversionException e) {
				e.printStackTrace();
			}
		} 
		
		return ids;
	}
	
	@SuppressWarnings("unchecked")
	public static Collection<String> getLevelFilesNames() {
		Collection<String> fnames = new ArrayList<String>();
		XmlFileReader maps = new XmlFileReader("Data/maps.xml");
		List<Element> levels = maps.racine.getChildren("Map");
		for (Element courant : levels) {
			String xml = "Data/" + courant.getAttributeValue("XmlFile");
			if (new File(xml).exists() == true)
				fnames.add(xml);
		}
		return fnames;
	}

	/**
	 * Only reports: prints one line per Map entry whose file is missing and changes no state.
	 */
	@SuppressWarnings("unchecked")
	public static void checkMaps(){
		XmlFileReader maps = new XmlFileReader("Data/maps.xml");
		List<Element> levels = maps.racine.getChildren("Map");
		Collection<String> err = new ArrayList<String>();
		for (Element courant : levels) {
			String xml = "Data/" + courant.getAttributeValue("XmlFile");
			if (new File(xml).exists() == false)
				err.add("Le fichier '" + xml + "' n'existe pas...");
		}
		if (err.size() > 0) {
			System.out.println("/!\\ Il y a des erreurs dans le fichier 'Data/maps.xml'");
			for (String mess : err)
				System.out.println("    *   " + mess);
			System.out.println("");
		}
	}

}
