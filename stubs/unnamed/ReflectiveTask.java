/*
 * Stand-in for a Play services ads signal task that calls a hidden method by reflection. The
 * class and method names it is given are encoded; nothing decodes them here, so method stays
 * null and the task is never run.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ReflectiveTask {
    public final TaskHost host;
    public final String className;
    public final String methodName;
    public final TaskConfig config;
    public final int flags;
    public final int signalId;
    public Method method;
    public MessageBuilder builder;

    public ReflectiveTask(TaskHost host, String className, String methodName, TaskConfig config, int flags, int signalId) {
        this.host = host;
        this.className = className;
        this.methodName = methodName;
        this.config = config;
        this.flags = flags;
        this.signalId = signalId;
    }

    public abstract void applyFlag() throws IllegalAccessException, InvocationTargetException;
}
