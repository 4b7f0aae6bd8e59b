package unnamed;

import javax.annotation.CheckForNull;

public final class NullSafeEquals extends ObjectsBase {

    public static boolean equalsNullable(@CheckForNull Object a, @CheckForNull Object b) {
        if (a != b) {
            if (a != null) {
                return a.equals(b);
            }
            return false;
        }
        return true;
    }
}
