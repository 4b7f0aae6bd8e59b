package unnamed;

/* What a progress view writes in its centre: its current value. */
public enum TextMode {
    VALUE
}
