/*
 * A wall piece that drifts from the square where it was created and back. A quarter of autoMove
 * calls act: from the start it steps to a random free neighbour, and elsewhere it tries the full
 * offset home. Squares are checked through Game.level.
 */
package evdaTec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class MovableWall extends MovableEntity{
	private final Point beginPos;
	
	public MovableWall(Point position, String pictureFile) {
		super(position,pictureFile);
		beginPos = new Point(position);
	}
	
	public void move(int dx, int dy) {
		position.move(dx, dy);
	}
	
	/**
	 * Away from the start, the whole offset is tried in one move: start (2,2) at (2,3) gives
	 * (0,-1) and checks (2,2). If that square is blocked, it waits for a later call.
	 */
	public void autoMove(){
		if(Math.random() < 0.25){
			if(!position.equals(beginPos)){
				int dx = beginPos.x - position.x;
				int dy = beginPos.y - position.y;
				if(isFree(new Point(position.x + dx,position.y + dy))){
					this.move(dx, dy);
				}
			}else{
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
		}
	}

	/**
	 * contains("Wall") blocks both wall kinds. The Pokemon, the key and the exit also block, so
	 * monsters and other items do not.
	 */
	private static boolean isFree(Point square){
		Collection<Entity> content = Game.level.getEntities(square);
		Iterator<Entity> i = content.iterator();
		Entity e;
		
		while(i.hasNext()){
			e = i.next();
			if(e.getClassName().contains("Wall") || e.getClassName().equals("Pokemon") || e.getClassName().equals("Key")  || e.getClassName().equals("Exit") ){
				return false;
			}
		}
		return true;
	}
}
