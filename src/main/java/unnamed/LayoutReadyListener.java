/* The names grid's first-layout listener: the same one-shot listener as the other lists use. */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public class LayoutReadyListener extends RecyclerLayoutListener {

    public LayoutReadyListener(BaseFragment fragment, RecyclerView recyclerView) {
        super(fragment, recyclerView);
    }
}
