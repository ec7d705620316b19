package evdaTec;

// Nourriture qui modifie la vie du personnage

public class Food extends GameObject {
	public final int lifeModifier;
	public final String foodType;

	public Food(Point position, String pictureFile, int lifeModifier, String foodType) {
		super(position, pictureFile);
		this.lifeModifier = lifeModifier;
		this.foodType = foodType;
	}

}
