/*
 * Shield item with a fixed force and type name; Pokemon keeps the stronger of two shields and
 * subtracts its force from each blow it receives.
 */
package evdaTec;

public class Shield extends GameObject {

	public final int force;
	public final String shieldType;

	// Constructeurs Shield
	public Shield(Point position, String pictureFile, int force,
			String shieldType) {
		super(position, pictureFile);
		this.force = force;
		this.shieldType = shieldType;
	}

	
	public Shield(Shield shield) {
		super(new Point(shield.position), shield.pictureFile);
		this.force = shield.force;
		this.shieldType = shield.shieldType;
	}

	@Override
	public String toString() {
		return shieldType + " force(" + force + ")";
	}
}
