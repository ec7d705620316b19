/*
 * Event for LevelListener.lessGoodShield carrying the shield that became broken or outdated.
 */
package ralveTro;

import java.util.EventObject;

import evdaTec.Shield;

// Le bouclier est cassée/has been

public class LessGoodShieldEvent extends EventObject {

	private static final long serialVersionUID = 6047551224926140472L;
	public final Shield shield;

	public LessGoodShieldEvent(Object src, Shield shield) {
		super(src);
		this.shield = shield;
	}
}
