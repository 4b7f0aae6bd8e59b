/*
 * Stand-in for a sticky-header RecyclerView decoration library (here
 * unnamed.StickyHeaderDecoration): built with the id of the header view inside each row. The lists here show each
 * row's own header, so the decoration pins nothing.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    public final int headerId;
    public final boolean headerClickable;
    public final boolean enabled;

    StickyHeaderDecoration(Builder builder) {
        headerId = builder.headerId;
        headerClickable = builder.headerClickable;
        enabled = builder.enabled;
    }

    public static class Builder {
        final int headerId;
        final int orientation;
        public boolean headerClickable = true;
        public boolean enabled = true;
        boolean drawShadow = true;

        public Builder(int headerId, int orientation) {
            this.headerId = headerId;
            this.orientation = orientation;
        }

        public Builder setDrawShadow(boolean drawShadow) {
            this.drawShadow = drawShadow;
            return this;
        }

        public StickyHeaderDecoration build() {
            return new StickyHeaderDecoration(this);
        }
    }
}
