package unnamed;

public final class ResultStateException extends IllegalStateException {
    public ResultStateException(StatusResult result) {
    }
}
