package unnamed;

/* One verse in the search and favourite lists; showHeader is 1 on the first verse of each sura. */
public class VerseItem {
    public int sora;
    public int aya;
    public String text;
    public int showHeader;

    public VerseItem(int sora, int aya, String text, int showHeader) {
        this.sora = sora;
        this.aya = aya;
        this.text = text;
        this.showHeader = showHeader;
    }
}
