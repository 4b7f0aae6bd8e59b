package unnamed;

import amman.apps.auto_athkar.ui.quran.QuranReaderFragment;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

/* Once the reader's ruler is laid out, gives its size to the scrollbar's touch handling. */
public class RulerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final QuranReaderFragment fragment;
    final RelativeLayout ruler;

    public RulerLayoutListener(QuranReaderFragment fragment, RelativeLayout ruler) {
        this.fragment = fragment;
        this.ruler = ruler;
    }

    @Override
    public void onGlobalLayout() {
        ruler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        fragment.viewHeight = ruler.getHeight();
        fragment.viewWidth = ruler.getWidth();
    }
}
