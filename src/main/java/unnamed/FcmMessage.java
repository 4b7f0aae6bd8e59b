package unnamed;

/*
 * One entry of the stored messages list: a received cloud message (viewType 1) or the list's
 * header entry (viewType 0) that always sits at index 0. Saved as JSON by App.prefs.
 */
public class FcmMessage {
    public int viewType = 1;
    public String messageId, sentTime, createdAt, category, type, thumbUrl, imageUrl, message, videoUrl, videoFrameUrl;

    public String describe() {
        return TextBuilder.concat("FcmMessage{id=", messageId, ", type=", type, ", category=", category, ", message=", message,
                ", image=", imageUrl, ", video=", videoUrl, "}");
    }
}
