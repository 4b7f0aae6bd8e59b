package unnamed;

/* One row of the reader: a verse from the ayah table, or (type 0) the sura header row. */
public class QuranItem {
    public int ayahNumber;
    public int quranAyaId;
    public String text;
    public int type;
    public int bookmarkFlag;
    public int pageStart;
    public int pageNumber;
    public int joza;
    public int hizbNumber;
    public int hizbType;
    public int hizbFlag;
    public int sajdaFlag;
    /** 0 for the selected verse, 1 for the others. */
    public int state = 1;

    public QuranItem() {
    }

    public QuranItem(int ayahNumber, int quranAyaId, String text, int type, int bookmarkFlag, int pageStart, int pageNumber) {
        this.ayahNumber = ayahNumber;
        this.quranAyaId = quranAyaId;
        this.text = text;
        this.type = type;
        this.bookmarkFlag = bookmarkFlag;
        this.pageStart = pageStart;
        this.pageNumber = pageNumber;
    }
}
