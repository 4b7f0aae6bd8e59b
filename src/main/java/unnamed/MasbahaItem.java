package unnamed;

/* One masbaha entry: the tasbeeh text, its count, image and benefit. */
public class MasbahaItem {
    public String name, description;
    public int count, image;
}
