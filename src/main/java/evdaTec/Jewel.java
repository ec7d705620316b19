package evdaTec;

// C'est la gemme que le pokemon veut ramasser

public class Jewel extends GameObject {
	
	public final int scoreModifier;
	public final String jewelType;

	public Jewel(Point position, String pictureFile, int scoreModifier, String jewelType) {
		super(position, pictureFile);
		this.scoreModifier = scoreModifier;
		this.jewelType = jewelType;
	}

}
