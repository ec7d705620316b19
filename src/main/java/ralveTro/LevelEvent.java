/*
 * Event carrying only its source, for level loaded, done and content-moved notifications.
 */
package ralveTro;

import java.util.EventObject;

// Evenements pour le niveau

public class LevelEvent extends EventObject {

	private static final long serialVersionUID = 2184323423356315953L;

	public LevelEvent(Object src) {
		super(src);
	}
}
