package evdaTec;

public class StaticEntity extends Entity {
	
	public StaticEntity(Point position, String pictureFile) {
		//Une Entité Statique est définie par (Point, Fichier Image), par définition d'une Entité
		super(position, pictureFile);
	}
}
