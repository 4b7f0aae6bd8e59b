package unnamed;

import java.util.Comparator;

public final class PriorityComparator
implements Comparator {
    public static final PriorityComparator INSTANCE = new PriorityComparator();

    // Orders items by descending priority.
    @Override
    public final int compare(Object first, Object second) {
        return ((PriorityItem)second).priority - ((PriorityItem)first).priority;
    }
}
