/* Line weight of a clock ring or hand; StrokeWidths turns it into pixels. */
package unnamed;

public enum StrokeStyle {
    THIN
}
