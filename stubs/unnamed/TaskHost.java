/* Stand-in for the Play services ads signal-task host: the argument handed to each task's method. */
package unnamed;

public class TaskHost {
    public Object argument;
}
