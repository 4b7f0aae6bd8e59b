/* Colour resources shared by the home cells; entry 0 is the cell title's text colour. */
package unnamed;

import ammanify.apps.auto_athkar.R;

public final class Palette {

    public static final int[] colors = new int[]{R.color.white};
}
