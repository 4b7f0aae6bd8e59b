/* Stand-in for a library item ordered by priority (PriorityComparator puts the highest first). */
package unnamed;

public class PriorityItem {
    public int priority;
}
