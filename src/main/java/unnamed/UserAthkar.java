package unnamed;

/* One thikr of a user-made athkar group: its text, how often to say it and its benefit. Saved as JSON by App.prefs. */
public class UserAthkar {
    public String text, faeda;
    public int count;

    public UserAthkar() {
    }

    public UserAthkar(String text, int count, String faeda) {
        this.text = text;
        this.count = count;
        this.faeda = faeda;
    }
}
