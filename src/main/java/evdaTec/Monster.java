/*
 * A monster that wanders near the square where it was created. On each autoMove it either waits or
 * takes one step: back toward its start when more than one square away, otherwise at random. Free
 * squares are decided from Game.level contents.
 */
package evdaTec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class Monster extends GameCharacter{
	private String monsterType;
	private final Point beginPos;
	
	public Monster(Point position, String pictureFile, int life, int money, int force, int speed, String monsterType){
		super(position,pictureFile,life, money, force, speed);
		this.monsterType = monsterType;
		beginPos = new Point(position);
	}
	
	public void move(int dx, int dy) {
		position.move(dx, dy);
	}
	
	/**
	 * Half the calls do nothing. The x distance is handled before y, and dx/Math.abs(dx) gives a
	 * unit step: start (5,5) and position (8,5) give dx = -3 and a step to (7,5). If that square
	 * is blocked, the monster waits this turn.
	 */
	public void autoMove(){
		if(Math.random() < 0.5){
			int dx = beginPos.x - position.x;
			int dy = beginPos.y - position.y;
			if(Math.abs(dx) > 1){
				if(isFree(new Point(position.x + dx/Math.abs(dx),position.y))){
					this.move(dx/Math.abs(dx), 0);
				}
			}else if(Math.abs(dy) > 1){
				if(isFree(new Point(position.x,position.y + dy/Math.abs(dy)))){
					this.move(0,dy/Math.abs(dy));
				}
			}else{
				moveRandom();
			}
		}
	}
	
	/**
	 * Picks uniformly among free neighbouring squares, and makes no move when none is free.
	 */
	private void moveRandom(){
		Collection<Point> enableMoves = new ArrayList<Point>();
		if(isFree(new Point(position.x-1, position.y))){
			enableMoves.add(new Point(-1,0));
		}
		if(isFree(new Point(position.x+1, position.y))){
			enableMoves.add(new Point(1,0));
		}
		if(isFree(new Point(position.x, position.y-1))){
			enableMoves.add(new Point(0,-1));
		}
		if(isFree(new Point(position.x, position.y+1))){
			enableMoves.add(new Point(0,1));
		}
		if(!enableMoves.isEmpty()){
			int dir = (int)(Math.random()*enableMoves.size());
			Point d = new Point((Point)enableMoves.toArray()[dir]);
			this.move(d.x,d.y);
		}
	}

	/**
	 * Only a StaticWall, a Monster or an Exit blocks the square.
	 */
	private static boolean isFree(Point square){
		Collection<Entity> content = Game.level.getEntities(square);
		Iterator<Entity> i = content.iterator();
		Entity e;
	
		while(i.hasNext()){
			e = i.next();
			if(e.getClassName().equals("StaticWall") || e.getClassName().equals("Monster") || e.getClassName().equals("Exit") ){
				return false;
			}
		}
		return true;
	}

	public String getMonsterType(){
		return monsterType;
	}

	/**
	 * A force of 1 or less has no effect. Larger values go to setLife negated.
	 */
	public void hit(int force) {
		if(force > 1){
			setLife(-force);
		}
	}
}
