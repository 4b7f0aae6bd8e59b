package unnamed;

/* The verse a mushaf page starts at. */
public class Page {
    public int page;
    public int sora;
    public int aya;

    public Page(int page, int sora, int aya) {
        this.page = page;
        this.sora = sora;
        this.aya = aya;
    }
}
