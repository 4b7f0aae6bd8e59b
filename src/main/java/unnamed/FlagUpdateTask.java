/*
 * Sets a value on a message under construction from the Boolean returned by a reflectively
 * resolved static method: 2 when the method returns true, 1 otherwise.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class FlagUpdateTask extends ReflectiveTask {

    public FlagUpdateTask(TaskHost taskHost, TaskConfig taskConfig, int flags) {
        super(taskHost, "CaNDUMCWCaGbEGmM1Yj39BxpZ8FPbNtvFQfeZOrEB+NgN6NGnTaiZA/U29rLN/tj", "INyd2w/uRsAGkjbqPl7ialNH5emmi1OBLIEI6gUyIzM=", taskConfig, flags, 76);
    }

    @Override
    public final void applyFlag() throws IllegalAccessException, InvocationTargetException {
        Method method = this.method;
        int value = 1;
        // Invoked with a null receiver, so the target must be static; a null result would throw
        // when unboxed.
        boolean enabled = (Boolean) method.invoke(null, host.argument);
        MessageBuilder builder = this.builder;
        if (enabled) {
            value = 2;
        }
        // copyOnWrite runs before any write made while the builder is marked built.
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        FlagMessage.setFlagValue((FlagMessage) builder.instance, value);
    }
}
