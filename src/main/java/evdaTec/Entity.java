package evdaTec;

// Classe mere de toutes les entites manipulees

public abstract class Entity {
	public String pictureFile;
	protected Point position;
	public final int serialNumber;

	// L'entite et son serial_number sont crées
	public Entity(Point position, String pictureFile) {
		this.position = position;
		this.pictureFile = pictureFile;
		this.serialNumber = SerialNumber.getNext();
		Game.level.fireEntityCreatedEvent(this);
	}

	// Copie une entité à partir d'une autre
	public void copy(Entity entity) {
		this.position = new Point(entity.position);
		this.pictureFile = entity.pictureFile;
	}

	public Point getPosition() {
		return this.position;
	}

	public void setPosition(Point position) {
		Point oldPos = this.position;
		this.position = position;
		Game.level.fireEntityChangedEvent(this, "position", oldPos);
	}

	// Retourne le nom de la classe (type d'entité)
	public String getClassName() {
		String className = getClass().toString();
		return className.substring(className.lastIndexOf('.') + 1);
	}
}
