package unnamed;

/* A user-added home card as MainActivity recolours it: gradient start and end colours and image. */
public class ItemModel {
    public int colorStart, colorEnd, image;
}
