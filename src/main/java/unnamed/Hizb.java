package unnamed;

/* The verse a hizb quarter starts at; name is the hizb number or "1/4", "1/2", "3/4", and
 * isHizb is 1 on a whole hizb. */
public class Hizb {
    public String name;
    public int isHizb;
    public int sora;
    public int aya;

    public Hizb(String name, int isHizb, int sora, int aya) {
        this.name = name;
        this.isHizb = isHizb;
        this.sora = sora;
        this.aya = aya;
    }
}
