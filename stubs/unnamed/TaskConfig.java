/* Stand-in for the Play services ads signal-task config; only the type is needed. */
package unnamed;

public class TaskConfig {
}
