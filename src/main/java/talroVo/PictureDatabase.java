/*
 * Loads entity images from a folder on first request and keeps them in a map for later calls.
 */
package talroVo;

import java.awt.Image;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

// Les images des entites, lues une seule fois dans le dossier

public class PictureDatabase {

	private final String folder;
	private final Map<String, Image> pictures = new HashMap<String, Image>();

	public PictureDatabase(String folder) {
		this.folder = folder;
	}

	public Image getPicture(String file) {
		if (!pictures.containsKey(file)) {
			try {
				// The path is plain concatenation, so the folder must end with a separator.
				pictures.put(file, ImageIO.read(new File(folder + file)));
			} catch (IOException e) {
				System.out.println("Image introuvable : " + folder + file);
				// A failed read stores null, so a missing file is tried and reported only once.
				pictures.put(file, null);
			}
		}
		return pictures.get(file);
	}
}
