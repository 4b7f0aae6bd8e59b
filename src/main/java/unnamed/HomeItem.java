package unnamed;

/*
 * One cell of the home grid: a header (title only) or a card with its background colour, title
 * background colour, title and icon.
 */
public class HomeItem {
    public String title;
    public int backgroundColor, titleBackgroundColor, iconResId;

    public HomeItem(String title) {
        this.title = title;
    }

    public HomeItem(int backgroundColor, int titleBackgroundColor, String title, int iconResId) {
        this.backgroundColor = backgroundColor;
        this.titleBackgroundColor = titleBackgroundColor;
        this.title = title;
        this.iconResId = iconResId;
    }
}
