package evdaTec;

public class StaticWall extends StaticEntity {
	
	public StaticWall(Point position, String pictureFile) {
		//Permet des les Murs d'être (Point, Fichier Image), par définition d'une Entité Statique
		super(position, pictureFile);
	}
}
