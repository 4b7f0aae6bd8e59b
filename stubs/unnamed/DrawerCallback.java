/*
 * Stand-in for the AndroidX Openable interface (shrunk here to unnamed.DrawerCallback): a container
 * such as a drawer that can be opened and closed.
 */
package unnamed;

public interface DrawerCallback {

    boolean isOpen();

    void open();

    void close();
}
