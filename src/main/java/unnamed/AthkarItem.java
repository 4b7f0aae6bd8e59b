package unnamed;

/*
 * One entry of an athkar list: a thikr to read or a tasbeeh (text, count, type, faeda), or a card of
 * the athkar home grid (colours, icon, title, content "readOnly" for built-in groups, key of a user
 * group's athkar list). Saved as JSON by App.prefs.
 */
public class AthkarItem {
    public String title, content, key, text, faeda;
    public int backgroundColor, lineColor, iconRes, viewType, position, count, type;

    public AthkarItem() {
    }

    public AthkarItem(String title) {
        this.title = title;
    }

    public AthkarItem(String text, int count, String faeda) {
        this.text = text;
        this.count = count;
        this.faeda = faeda;
    }

    public AthkarItem(int backgroundColor, int lineColor, int iconRes, int viewType, int position, String title, String content) {
        this.backgroundColor = backgroundColor;
        this.lineColor = lineColor;
        this.iconRes = iconRes;
        this.viewType = viewType;
        this.position = position;
        this.title = title;
        this.content = content;
    }
}
