package evdaTec;

// Exception qui indique qu'une entite souhaitee n'existe pas (serial number trop grand par exemple)

public class InexistentEntitySerialNumberException extends Exception {

	private static final long serialVersionUID = -6509148141584421805L;
	public final String message;

    public InexistentEntitySerialNumberException(String message)
    {
        super(message);
        this.message = "InexistentEntitySerialNumberException : " + message;
    }
}
