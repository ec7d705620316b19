/*
 * Loads a level XML file with JDOM and reads attributes of elements reached by a path of child
 * names from the root. On a parse or I/O error the constructor prints the exception and leaves
 * document and racine null.
 */
package evdaTec;

import java.io.File;

import org.jdom.DataConversionException;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

//Lecture des Valeurs des Fichiers XML **Niveaux***
public class XmlFileReader {

	public Document document;
	public Element racine;

	public XmlFileReader(String fname) {
		SAXBuilder builder = new SAXBuilder();
		// Pas de chargement d'entités externes
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		try {
			document = builder.build(new File(fname));
			racine = document.getRootElement();

		} catch (Exception e) {
			System.out.println(e);
		}
	}

	/**
	 * Each name selects the first child of that name under the previous element; getParam("title",
	 * "level") reads the title attribute of the root's level child.
	 */
	public String getParam(String attribute, String... args) {
		Element element = racine;
		for (String childName : args) {
			element = element.getChild(childName);
		}
		return element.getAttributeValue(attribute);
	}

	/**
	 * Walks the same path, but a non-integer value prints the stack trace and returns 0.
	 */
	public int getIntParam(String attribute, String... args) {
		Element element = racine;
		for (String childName : args) {
			element = element.getChild(childName);
		}
		try {
			return element.getAttribute(attribute).getIntValue();
		} catch (DataConversionException e) {
			e.printStackTrace();
		}
		return 0;

	}
}
