package evdaTec;

public class SerialNumber {
	// Permets de générer automatiquement un numéro ID
	private static int serialNumber = 0;

	// Numéro suivant disponible
	public static int getNext() {
		serialNumber++;
		return serialNumber - 1;
	}

	// Retour au numéro 0
	public static void raz() {
		serialNumber = 0;
	}
}
