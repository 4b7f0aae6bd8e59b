// Stand-in for a shrunk constants class whose initialisation ConstantsHolder forces.
package unnamed;

public final class LinkedConstants {
    public static int marker = 1;
}
