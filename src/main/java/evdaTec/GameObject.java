package evdaTec;

// Voire la classe Food, Jewel, Key

public abstract class GameObject extends StaticEntity {
	
	protected GameObject(Point position, String pictureFile) {
		super(position, pictureFile);
	}
	
}
