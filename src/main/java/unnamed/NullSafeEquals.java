package unnamed;

import javax.annotation.CheckForNull;

public final class NullSafeEquals extends ObjectsBase {

    public static boolean equalsNullable(@CheckForNull Object obj, @CheckForNull Object obj2) {
        if (obj != obj2) {
            if (obj != null) {
                return obj.equals(obj2);
            }
            return false;
        }
        return true;
    }
}
