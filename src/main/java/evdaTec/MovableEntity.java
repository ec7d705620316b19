/*
 * Abstract base for entities that subclasses move by a dx, dy offset.
 */
package evdaTec;

public abstract class MovableEntity extends Entity{
	
	protected MovableEntity(Point position, String pictureFile) {
		super(position,pictureFile);
	}
	
	public abstract void move(int dx, int dy);
}
