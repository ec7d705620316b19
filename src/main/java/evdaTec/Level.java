/*
 * Keeps the entities of one game level in a shared collection, rebuilds them from a level XML file
 * and a common entity-data XML file, and tells each registered LevelListener about loads,
 * additions, removals, moves, fights and the end of the level. Every access to the entity
 * collection happens inside a block synchronized on it. Monster and MovableWall read squares back
 * through Game.level.getEntities while moveLevel walks the collection. The shared Game.pokemon is
 * placed, snapshotted and has its life adjusted here.
 */
package evdaTec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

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

import org.jdom.DataConversionException;
import org.jdom.Element;

/**
 *Cette classe modélise un niveau du jeu
 *Elle contient la liste des entités composant le niveau
 */

public class Level extends Thread {
	/**
	 * Every entity on the map (walls, items, monsters and the player's Pokemon) lives here. It is
	 * also the monitor that guards it, and each synchronized block ends with notify, so one thread
	 * waiting on it, if any, wakes.
	 */
	private final Collection<Entity> entities;
	/**
	 * Filled by addListener and kept across loadLevel and deleteAll. Each fire method walks it in
	 * insertion order.
	 */
	private final Collection<LevelListener> listeners;
	private int width, height;
	private String fname,title;
	/**
	 * Copy of Game.pokemon taken during loadLevel after it is placed on the start square. It stays
	 * null until the first load, and restart restores the Pokemon from it.
	 */
	private Pokemon pokemonAtBegin = null;
	/**
	 * False from the start of loadLevel until fireLevelDone runs.
	 */
	private boolean isDone = false;
	private XmlFileReader entitiesData;
	private XmlFileReader level;

		/**
		 * Constructeur par défaut d'un niveau
		 */
		public Level(){
			entities = new ArrayList<Entity>();
			listeners = new ArrayList<LevelListener>();
		}
		
		/**
		 * Charge un niveau à la place du niveau actuel.
		 * @param name nom du niveau à charger
		 */
		public void loadLevel(String name){
			// The previous level is cleared first. deleteAll also zeroes width and height, which
			// are set again just below.
			isDone = false;
			deleteAll();
			level = new XmlFileReader(name);
			entitiesData = new XmlFileReader("Data/entitiesData.xml");
			// Two is added to each dimension for the border ring built by addStaticWalls, so a
			// level declared 10 by 8 becomes 12 by 10, leaving x 1 to 10 and y 1 to 8 inside the
			// ring.
			width = level.getIntParam("width")+2;
			height = level.getIntParam("height")+2;
			title = level.getParam("Name");
			fname = name;
			
			// The border must be built after width and height are set, since addStaticWalls reads
			// both.
			this.addStaticWalls(entitiesData.getParam("Picture","Walls","StaticWall"));
			
			// The same Pokemon object carries over between levels and is only repositioned here.
			// The snapshot is taken before it joins the entity list.
			Game.pokemon.setPosition( new Point(level.getIntParam("X", "Data", "Pokemon"), level.getIntParam("Y", "Data", "Pokemon")));
			pokemonAtBegin = new Pokemon(Game.pokemon);
			this.addEntity(Game.pokemon);
			
			try {
				// The key and the exit are single elements under Data. A non-integer X or Y is
				// printed, and that entity is skipped while the rest of the level still loads.
				this.addEntity(new Key(new Point(level.racine.getChild("Data").getChild("Key").getAttribute("X").getIntValue(),level.racine.getChild("Data").getChild("Key").getAttribute("Y").getIntValue()),entitiesData.getParam("Picture", "Key")));
			} catch (DataConversionException e) {
				e.printStackTrace();
			}
			
			try {
				this.addEntity(new Exit(new Point(level.racine.getChild("Data").getChild("Exit").getAttribute("X").getIntValue(),level.racine.getChild("Data").getChild("Exit").getAttribute("Y").getIntValue()),entitiesData.getParam("Picture", "Exit")));
			} catch (DataConversionException e) {
				e.printStackTrace();
			}
			
			// Each list below follows one pattern: read X and Y from the element, look up its
			// picture and stats in entitiesData under the element's Name attribute (each wall kind
			// has one shared picture), and add it. A bad coordinate skips only that element.
			String movablewallspic = entitiesData.getParam("Picture", "Walls", "MovableWall");
			List<Element> movablewalls = level.racine.getChild("Data").getChild("Walls").getChildren("MovableWall");
			Iterator<Element> i = movablewalls.iterator();
			while(i.hasNext()){
				Element courant = i.next();
				try {
					this.addEntity(new MovableWall(new Point(courant.getAttribute("X").getIntValue(),courant.getAttribute("Y").getIntValue()),movablewallspic));
				} catch (DataConversionException e) {
					System.out.println("error : "+e);
				}
			}
			String staticwallspic = entitiesData.getParam("Picture", "Walls", "StaticWall");
			List<Element> staticwalls = level.racine.getChild("Data").getChild("Walls").getChildren("StaticWall");
			i = staticwalls.iterator();
			while(i.hasNext()){
				Element courant = i.next();
				try {
					this.addEntity(new StaticWall(new Point(courant.getAttribute("X").getIntValue(),courant.getAttribute("Y").getIntValue()),staticwallspic));
				} catch (DataConversionException e) {
					System.out.println("error : "+e);
				}
			}
			List<Element> jewels = level.racine.getChild("Data").getChild("Jewels").getChildren("Jewel");
			i = jewels.iterator();
			while(i.hasNext()){
				Element courant = i.next();
				try {
					this.addEntity(new Jewel(new Point(courant.getAttribute("X").getIntValue(),courant.getAttribute("Y").getIntValue()),entitiesData.getParam("Picture", "Jewels",courant.getAttributeValue("Name")),entitiesData.getIntParam("ScoreModifier", "Jewels",courant.getAttributeValue("Name")),courant.getAttributeValue("Name")));
				} catch (DataConversionException e) {
					e.printStackTrace();
				}
			}
			List<Element> foods = level.racine.getChild("Data").getChild("Food").getChildren("Food");
			i = foods.iterator();
			while(i.hasNext()){
				Element courant = i.next();
				try {
					this.addEntity(new Food(new Point(courant.getAttribute("X").getIntValue(),courant.getAttribute("Y").getIntValue()),entitiesData.getParam("Picture", "Food",courant.getAttributeValue("Name")),entitiesData.getIntParam("LifeModifier", "Food",courant.getAttributeValue("Name")),courant.getAttributeValue("Name")));
				} catch (DataConversionException e) {
					e.printStackTrace();
				}
			}
			List<Element> monsters = level.racine.getChild("Data").getChild("Monsters").getChildren("Monster");
			i = monsters.iterator();
			while(i.hasNext()){
				Element courant = i.next();
				try {
					// Monsters take five values from entitiesData by Name: picture, Life, Money,
					// Force and Speed, in the order the Monster constructor expects.
					this.addEntity(new Monster(new Point(courant.getAttribute("X").getIntValue(),courant.getAttribute("Y").getIntValue()),entitiesData.getParam("Picture", "Monsters",courant.getAttributeValue("Name")), entitiesData.getIntParam("Life", "Monsters",courant.getAttributeValue("Name")),entitiesData.getIntParam("Money", "Monsters",courant.getAttributeValue("Name")),entitiesData.getIntParam("Force", "Monsters",courant.getAttributeValue("Name")),entitiesData.getIntParam("Speed", "Monsters",courant.getAttributeValue("Name")),courant.getAttributeValue("Name")));
				} catch (DataConversionException e) {
					e.printStackTrace();
				}
			}
			List<Element> weapons = level.racine.getChild("Data").getChild("Weapons").getChildren("Weapon");
			i = weapons.iterator();
			while(i.hasNext()){
				Element courant = i.next();
				try {
					this.addEntity(new Weapon(new Point(courant.getAttribute("X").getIntValue(),courant.getAttribute("Y").getIntValue()),entitiesData.getParam("Picture", "Weapons",courant.getAttributeValue("Name")), entitiesData.getIntParam("Force", "Weapons",courant.getAttributeValue("Name")),courant.getAttributeValue("Name")));
				} catch (DataConversionException e) {
					e.printStackTrace();
				}
			}
			List<Element> shields = level.racine.getChild("Data").getChild("Shields").getChildren("Shield");
			i = shields.iterator();
			while(i.hasNext()){
				Element courant = i.next();
				try {
					this.addEntity(new Shield(new Point(courant.getAttribute("X").getIntValue(),courant.getAttribute("Y").getIntValue()),entitiesData.getParam("Picture", "Shields",courant.getAttributeValue("Name")), entitiesData.getIntParam("Force", "Shields",courant.getAttributeValue("Name")),courant.getAttributeValue("Name")));
				} catch (DataConversionException e) {
					e.printStackTrace();
				}
			}

			// This is fired only after every entity is in place, so listeners receive the complete
			// level.
			this.fireLevelLoaded();
		}

		/**
		 * Relance le niveau courant depuis le début.
		 */
		public void restart(){
			// The Pokemon is brought back to its state at the start of the level and the same file
			// is reloaded. loadLevel then takes a new snapshot from the restored Pokemon.
			if(pokemonAtBegin != null){
				Game.pokemon.copyPokemon(pokemonAtBegin);
			}
			Game.pokemon.setLife(100 - Game.pokemon.getLife());
			loadLevel(fname);
		}
		
		private void addStaticWalls(String staticWallPicture){
			// Top and bottom rows take every x. The side columns then run only from 1 to height-2,
			// so corners are not added twice: width 5 and height 4 give 10 + 4 = 14 walls.
			for(int i = 0; i < width; i++){
				this.addEntity(new StaticWall(new Point(i,0),staticWallPicture));
				this.addEntity(new StaticWall(new Point(i,height-1),staticWallPicture));
			}
			for(int i = 1; i < height-1; i++){
				this.addEntity(new StaticWall(new Point(0,i),staticWallPicture));
				this.addEntity(new StaticWall(new Point(width-1,i),staticWallPicture));
			}
		}		
		
		/**
		 * Ajoute une entité dans le niveau courant, ne fait rien si l'entité passée en paramètre est un pointeur null 
		 * @param entity entité à ajouter
		 */
		public void addEntity(Entity entity){
			// A null entity is ignored and produces no event. Listeners run after the lock is
			// released.
			if(entity != null){
				synchronized(entities){
					entities.add(entity);
					entities.notify();
				}
				this.fireEntityAddedEvent(entity);
			}
		}

		/**
		 * Supprime une entité dans le niveau courant, ne fait rien si l'entité passé en paramètre est un pointeur null 
		 * @param entity entité à supprimer	 
		 */
		public void removeEntity(Entity entity){
			// remove drops the first element equal to the argument. Listeners get entityRemoved
			// even if the entity was not in the level.
			if(entity != null){
				synchronized(entities){
					entities.remove(entity);
					entities.notify();
				}
				this.fireEntityRemovedEvent(entity);
			}
		}

		public void addListener(LevelListener listener){
			listeners.add(listener);
		}
		
		/**
		 * Each fire method has the same shape: one new event per listener, delivered on the
		 * calling thread in registration order.
		 */
		public void fireEntityCreatedEvent(Entity entity){
			Iterator<LevelListener> i = listeners.iterator();
			
			while(i.hasNext()){
				i.next().entityCreated(new EntityEvent(this, entity));
			}
		}
		
		private void fireEntityAddedEvent(Entity entity){
			Iterator<LevelListener> i = listeners.iterator();
			
			while(i.hasNext()){
				i.next().entityAdded(new EntityEvent(this, entity));
			}
		}
		
		public void fireEntityRemovedEvent(Entity entity){
			Iterator<LevelListener> i = listeners.iterator();
			
			while(i.hasNext()){
				i.next().entityRemoved(new EntityEvent(this, entity));
			}
		}
		
		public void fireEntityChangedEvent(Entity entity, String attributeName, Object oldValue){
			Iterator<LevelListener> i = listeners.iterator();
			
			while(i.hasNext()){
				i.next().entityChanged(new EntityChangedEvent(this, entity, attributeName, oldValue));
			}
		}
		
		public void fireEntityMovedEvent(Entity entity, Point oldValue){
			Iterator<LevelListener> i = listeners.iterator();
			
			while(i.hasNext()){
				i.next().entityMoved(new EntityChangedEvent(this, entity, "life",oldValue));
			}
		}
		
		public void fireLevelLoaded(){
			Iterator<LevelListener> i = listeners.iterator();
			
			while(i.hasNext()){
				i.next().levelLoaded(new LevelEvent(this));
			}
		}
		
		public void fireLevelDone(){
			// The flag is set before any listener runs, so a listener calling isDone already sees
			// true.
			isDone = true;
			Iterator<LevelListener> i = listeners.iterator();
			
			while(i.hasNext()){
				i.next().levelDone(new LevelEvent(this));
			}
		}
		
		public void fireCharacterLifeChangedEvent(GameCharacter gameCharacter, int delta){
			Iterator<LevelListener> i = listeners.iterator();
			
			while(i.hasNext()){
				i.next().characterLifeChanged(new CharacterLifeChangedEvent(this, gameCharacter, delta));
			}
		}
		
		public void fireCharacterDeadEvent(GameCharacter gameCharacter){
			Iterator<LevelListener> i = listeners.iterator();
			
			while(i.hasNext()){
				i.next().characterDead(new CharacterDeadEvent(this, gameCharacter));
			}
		}
		
		public void fireLessGoodWeapon(Weapon weapon){
			Iterator<LevelListener> i = listeners.iterator();
			
			while(i.hasNext()){
				i.next().lessGoodWeapon(new LessGoodWeaponEvent(this, weapon));
			}
		}
		
		public void fireLessGoodShield(Shield shield){
			Iterator<LevelListener> i = listeners.iterator();
			
			while(i.hasNext()){
				i.next().lessGoodShield(new LessGoodShieldEvent(this, shield));
			}
		}
		
		public void fireLevelContentMoved(){
			Iterator<LevelListener> i = listeners.iterator();
			
			while(i.hasNext()){
				i.next().levelContentMoved(new LevelEvent(this));
			}
		}
		
		public void fireFightBegin(Monster opponent){
			Iterator<LevelListener> i = listeners.iterator();
			
			while(i.hasNext()){
				i.next().fightBegin(new FightBeginEvent(this, opponent));
			}
		}
		
		public void fireFightEnd(Monster opponent, GameCharacter winner){
			Iterator<LevelListener> i = listeners.iterator();
			
			while(i.hasNext()){
				i.next().fightEnd(new FightEndEvent(this, opponent, winner));
			}
		}
		
		/**
		 * Recherche dans l'ensemble des entités du niveau une entité correspondant au n° de série passé en paramètre
		 * @param entitySerialNumber n° de série de l'entité recherchée
		 * @return Entité possédant le n° de série passé en paramètre
		 * @throws InexistentEntitySerialNumberException Levée si le n° de série passé en paramètre ne correspond à aucune entité
		 */
		public Entity getEntity(int entitySerialNumber) throws InexistentEntitySerialNumberException{
			// A linear scan returns the first entity whose serialNumber matches. Returning from
			// inside the synchronized block releases the lock.
			synchronized(entities){
				Iterator<Entity> i = entities.iterator();
			
				while(i.hasNext()){
					Entity e = i.next();
					if(e.serialNumber == entitySerialNumber){
						return e;
					}
				}
				entities.notify();
			}
	
			throw new InexistentEntitySerialNumberException("Le numero de serie d'entité passé en parametre est inexistent");
		}

		/**
		 * Renvoie la liste des entités présentes sur une case
		 * @param position case dont on veut avoir le contenu
		 * @return Liste des entités contenues dans la case "position"
		 */
		public Collection<Entity> getEntities(Point position){
			// Builds a new list of the entities whose position equals the given point, so callers
			// can iterate it without holding the lock. An empty square gives an empty list, not
			// null.
			Collection<Entity> array = new ArrayList<Entity>();

			synchronized(entities){
				Iterator<Entity> i = entities.iterator();
			
				while(i.hasNext()){
					Entity e = i.next();
					if(e.getPosition().equals(position)){
						array.add(e);
					}
				}
				entities.notify();
			}
			return array;
		}

		/**
		 * Resets size, file name and title and empties the collection without firing entityRemoved
		 * for each entity. Listeners stay registered.
		 */
		public void deleteAll(){
			width = 0;
			height = 0;
			fname = "";
			title = "";
			synchronized(entities){
				entities.removeAll(entities);
				entities.notify();
			}
		}
		
		public int getWidth(){
			return width;
		}

		public int getHeight(){
			return height;
		}
		
		public int nb_entities(){
			int size;
			synchronized(entities){
				size = entities.size();
				entities.notify();
			}
			return size;
		}
		
		public String getTitle(){
			return title;
		}
		
		public String getFileName(){
			return fname;
		}

		/**
		 * Adjusts the Pokemon's life by bands of its current value. At 100 or above it is
		 * untouched. From 75 to 99, 100 minus life is passed (life 80 gives 20). From 66 to 74, 25
		 * is passed, and below 66, 15 is passed.
		 */
		public void levelDone() {
			int pokemonLife = Game.pokemon.getLife();
			if(pokemonLife < 100){
				if(pokemonLife >= 75){
					Game.pokemon.setLife(100 - pokemonLife);
				}else if(pokemonLife >= 66){
					Game.pokemon.setLife(25);
				}else{
					Game.pokemon.setLife(15);
				}
			}
			
			// Listeners are told before Game.nextLevel is called.
			fireLevelDone();
			Game.nextLevel();
		}

		public void moveLevel(){
			// The lock is held for the whole sweep. Each autoMove calls Game.level.getEntities,
			// which, when Game.level is this level, re-enters the same monitor from this thread,
			// as Java permits. Moves change positions only, not the collection, so the iterator
			// stays valid.
			synchronized(entities){
				Iterator<Entity> i = entities.iterator();
				while(i.hasNext()){
					Entity e = i.next();
					// Only Monster and MovableWall entities move, chosen by their class name
					// string.
					if(e.getClassName().equals("Monster")){
						((Monster)e).autoMove();
					}else if(e.getClassName().equals("MovableWall")){
						((MovableWall)e).autoMove();
					}
					entities.notify();
				}
			}
			// Listeners are told once after all moves, then checkMonsters runs against the new
			// positions.
			fireLevelContentMoved();
			Game.pokemon.checkMonsters();
		}

		public boolean isDone() {
			return isDone;
		}
}
