package evdaTec;

// L'objectif a accomplir dans le niveau... fuir !!

public class Exit extends StaticEntity {
	public Exit(Point position, String pictureFile) {
		super(position, pictureFile);
	}
}
