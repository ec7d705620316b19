package evdaTec;

// C'est la clef pour "sortir"

public class Key extends GameObject {
	public Key(Point position, String pictureFile) {
		super(position, pictureFile);
	}
}
