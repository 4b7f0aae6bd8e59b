package unnamed;

import amman.apps.auto_athkar.App;
import amman.apps.auto_athkar.MainActivity;

import ammanify.apps.auto_athkar.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/*
 * The messages list's adapter over FcmMessages.messages: the header entry (index 0) is a row that
 * opens the Telegram channel, every other entry a row with the message's text. Tapping a message
 * with an image opens it in the photo viewer, one with a video frame in the video screen; the
 * viewers read the address and text from preferences.
 */
public class FcmMessageAdapter extends RecyclerView.Adapter<FcmMessageAdapter.Holder> {
    public final Context context;
    public Callback callback;

    public FcmMessageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return FcmMessages.messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        return FcmMessages.messages.get(position).viewType;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 0 ? R.layout.item_fcm_header : R.layout.item_fcm_message;
        return new Holder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final FcmMessage message = FcmMessages.messages.get(position);
        if (message.viewType == 0) {
            holder.itemView.setOnClickListener(new TelegramClickListener(this));
            return;
        }
        ((TextView) holder.itemView).setText(message.message);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(message);
            }
        });
    }

    public void open(FcmMessage message) {
        if (message.imageUrl != null && !message.imageUrl.isEmpty()) {
            App.prefs.putString("FCM_PHOTO_VIEW_URL_PATH", message.imageUrl);
            App.prefs.putString("YOUTUBE_FRAME_STRING", message.message == null ? "" : message.message);
            MainActivity.navController.navigate(R.id.nav_fcm_photo_viewer, null, null);
        } else if (message.videoFrameUrl != null && !message.videoFrameUrl.isEmpty()) {
            App.prefs.putString("YOUTUBE_FRAME_STRING", "<iframe width=\"560\" height=\"315\" src=\"" + message.videoFrameUrl
                    + "\" frameborder=\"0\" allowfullscreen></iframe>");
            MainActivity.navController.navigate(R.id.nav_fcm_youtube, null, null);
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }

    /** The list's owner screen. */
    public interface Callback {
    }
}
