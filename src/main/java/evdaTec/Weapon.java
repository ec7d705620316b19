/*
 * Weapon item with a fixed force and type name; Pokemon keeps the stronger of two weapons, and the
 * copy constructor gives a copied Pokemon a separate Weapon.
 */
package evdaTec;

public class Weapon extends StaticEntity {

	public final int force;
	public final String weaponType;

	//Constructeurs Weapon
	public Weapon(Point position, String pictureFile, int force,
			String weaponType) {
		super(position, pictureFile);
		this.force = force;
		this.weaponType = weaponType;
	}

	public Weapon(Weapon weapon){
		super(new Point(weapon.position), weapon.pictureFile);
		this.force= weapon.force;
		this.weaponType=weapon.weaponType;
	}
	
	@Override
	public String toString() {
		return weaponType + " (force:" + force + ")";
	}
}
