// Stand-in for AndroidX's R.styleable arrays: AppCompatSeekBar = thumb, tickMark, tickMarkTint, tickMarkTintMode.
package unnamed;

public final class StyleableIds {
    public static final int[] appCompatSeekBar = {
            android.R.attr.thumb, android.R.attr.tickMark, android.R.attr.tickMarkTint, android.R.attr.tickMarkTintMode};
}
