package unnamed;

/* A row of the titles table: sura number, verse count, juz, page, type (Meccan/Medinan), title. */
public class Sura {
    public int sora;
    public int aya;
    public int juz;
    public String page;
    public String type;
    public String title;

    public Sura(int sora, int aya, int juz, String page, String type, String title) {
        this.sora = sora;
        this.aya = aya;
        this.juz = juz;
        this.page = page;
        this.type = type;
        this.title = title;
    }
}
