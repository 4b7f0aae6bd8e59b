// Stand-in for a media library's condition variable: close() shuts the gate, open() opens it, block() waits for it.
package unnamed;

public final class ConditionGate {
    public final TimeSource clock;
    private boolean isOpen;

    public ConditionGate(TimeSource clock) {
        this.clock = clock;
    }

    public synchronized boolean open() {
        if (isOpen) {
            return false;
        }
        isOpen = true;
        notifyAll();
        return true;
    }

    public synchronized boolean close() {
        boolean was = isOpen;
        isOpen = false;
        return was;
    }

    public synchronized void block() throws InterruptedException {
        while (!isOpen) {
            wait();
        }
    }
}
