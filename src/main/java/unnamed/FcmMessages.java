package unnamed;

import amman.apps.auto_athkar.App;

import java.util.ArrayList;

/*
 * The stored messages list, newest first after the header entry at index 0 (new messages are
 * inserted at index 1). saveMessage tells the splash screen whether the bundle it read is stored.
 */
public class FcmMessages {
    public static final String KEY = "FCM_MESSAGES_ACTIVITY_SAVED_LIST_KEY";

    public static ArrayList<FcmMessage> messages = new ArrayList<>();
    public static boolean saveMessage;

    /** Loads the saved list; an empty one gets its header entry. */
    public static void init() {
        messages = App.prefs.getList(KEY, FcmMessage.class);
        if (messages.isEmpty()) {
            FcmMessage header = new FcmMessage();
            header.viewType = 0;
            messages.add(header);
        }
    }
}
