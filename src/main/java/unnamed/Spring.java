package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

/*
 * A damped spring (tension 40, friction 7) moving its value towards endValue; its SpringSystem
 * steps it once per display frame and it tells its listeners after each step until it rests.
 */
public class Spring {

    public interface Listener {
        void onSpringUpdate(Spring spring);
    }

    static int count;

    public final String mId = "spring:" + count++;
    public final CopyOnWriteArraySet<Listener> mListeners = new CopyOnWriteArraySet<>();
    final SpringSystem system;
    double tension = 40, friction = 7, value, velocity, endValue;

    public Spring(SpringSystem system) {
        this.system = system;
    }

    public double getCurrentValue() {
        return value;
    }

    public void setEndValue(double end) {
        endValue = end;
        system.activate(this);
    }

    // Advances by seconds in 1 ms steps; true once at rest, where the value snaps to the end.
    boolean advance(double seconds) {
        for (double t = 0; t < seconds; t += 0.001) {
            velocity += (tension * (endValue - value) - friction * velocity) * 0.001;
            value += velocity * 0.001;
        }
        boolean rest = Math.abs(velocity) < 0.005 && Math.abs(endValue - value) < 0.005;
        if (rest) {
            value = endValue;
            velocity = 0;
        }
        for (Listener listener : mListeners) listener.onSpringUpdate(this);
        return rest;
    }
}
