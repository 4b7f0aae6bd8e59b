package unnamed;

/* Thrown by JsonParser when a text is not a JSON object of the asked type. */
public class JsonException extends Exception {

    public JsonException(Throwable cause) {
        super(cause);
    }
}
