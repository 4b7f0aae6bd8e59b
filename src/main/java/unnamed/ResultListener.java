package unnamed;

/* Told when the (absent) ads service has finished starting; the screens that register it need nothing more. */
public class ResultListener {
    public ResultListener(Object owner) {
    }

    public void onInitialized() {
    }
}
