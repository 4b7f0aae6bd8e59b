package unnamed;

/* The verse a juz starts at. */
public class Juz {
    public int sora;
    public int aya;
    public int juz;

    public Juz(int sora, int aya, int juz) {
        this.sora = sora;
        this.aya = aya;
        this.juz = juz;
    }
}
