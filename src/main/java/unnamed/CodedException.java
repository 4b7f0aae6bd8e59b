package unnamed;

public class CodedException
extends Exception {
    public final int errorCode;

    public CodedException(int code) {
        this.errorCode = code;
    }

    public CodedException(int code, String message) {
        super(message);
        this.errorCode = code;
    }

    public CodedException(String message, Throwable cause) {
        super(message, cause);
        this.errorCode = 1;
    }
}
