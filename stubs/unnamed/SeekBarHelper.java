// Stand-in for AndroidX AppCompatProgressBarHelper: the framework seek bar already applies its progress attributes.
package unnamed;

import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SeekBarHelper {
    public final ProgressBar progressBar;

    public SeekBarHelper(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
    }
}
