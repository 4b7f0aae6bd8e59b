/*
 * Handles incoming cloud messages. When the data map has entries, the payload is turned into a
 * MessageItem and inserted near the top of the persisted message list, and the unread counter and
 * a new-item flag are raised in preferences. If the payload also has title and message keys, a
 * sound notification is posted that opens the splash screen. After that, for every message, the
 * notification field is filled from the raw bundle when it is still null and the bundle marks a
 * notification.
 */
package amman.apps.auto_athkar.fcm.services;

import amman.apps.auto_athkar.App;
import amman.apps.auto_athkar.SplashScreenActivity;

import ammanify.apps.auto_athkar.R;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.Map;

import unnamed.CloudMessage;
import unnamed.ErrorReporter;
import unnamed.FcmMessage;
import unnamed.FcmMessages;
import unnamed.NotificationBuilder;
import unnamed.NotificationParams;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

	@Override
	public void onMessageReceived(CloudMessage remoteMessage) {
		// Messages with an empty data map skip storing, counting and notifying, and go straight to
		// the notification-field step at the end.
		if (remoteMessage.getData().size() > 0) {
			Map<String, String> data = remoteMessage.getData();


			final String type = data.get("type");

			FcmMessage item = new FcmMessage();
			item.category = data.get("category");
			// Stamps the arrival time as a decimal millisecond string, not the time the message
			// was sent.
			item.createdAt = "" + System.currentTimeMillis();
			item.type = data.get("type");

			item.thumbUrl = data.get("thumb_url");
			item.message = data.get("message");
			item.imageUrl = data.get("image_url");
			item.videoUrl = data.get("video_url");
			item.videoFrameUrl = data.get("video_frame_url");

			FcmMessages.init();
			// Inserting at index 1 keeps whatever sits at index 0 in front. This needs the loaded
			// list to hold at least one entry, because ArrayList-style insertion at index 1 of an
			// empty list throws IndexOutOfBoundsException.
			FcmMessages.messages.add(1, item);
			App.prefs.putList("FCM_MESSAGES_ACTIVITY_SAVED_LIST_KEY", FcmMessages.messages);
			// Read, increment, write: a counter of 3 becomes 4. Nothing else here resets it.
			int newMessageCount = App.prefs.preferences.getInt("FCM_NEW_MESSAGES_COUNT", 0);
			App.prefs.putBoolean("newItemPos_4", true);
			App.prefs.putInt("FCM_NEW_MESSAGES_COUNT", ++newMessageCount);

			if (data.containsKey("title") && data.containsKey("message")) {
				String title = data.get("title");
				// The body key when the payload has one, else the message the condition above checked.
				String body = data.containsKey("body") ? data.get("body") : data.get("message");

				Intent intent = new Intent(MyFirebaseMessagingService.this, SplashScreenActivity.class);
				try {
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				} catch (Exception e) {
					ErrorReporter.report(e);
				}
				PendingIntent pendingIntent = null;
				// From API 31 a PendingIntent must declare its mutability, so FLAG_MUTABLE is
				// added there. FLAG_ONE_SHOT lets it fire only once.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
					pendingIntent = PendingIntent.getActivity(this, 0, intent,
							PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_ONE_SHOT);
				} else {
					pendingIntent = PendingIntent.getActivity(this, 0, intent,
							PendingIntent.FLAG_ONE_SHOT);
				}

				String channelId = getString(R.string.default_notification_channel_id);
				Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
				NotificationBuilder notificationBuilder = new NotificationBuilder(this, channelId);
				notificationBuilder.notification.icon = R.drawable.small_notification_icon;

				notificationBuilder.setContentTitle(title);
				notificationBuilder.setContentText(body);
				notificationBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, true);

				notificationBuilder.setSound(defaultSoundUri);
				notificationBuilder.contentIntent = pendingIntent;

				NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

				// Channels exist only from Android O. Creating one with an id that already exists
				// is harmless, so it is done on every message.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					NotificationChannel channel = new NotificationChannel(channelId, "Cloud Messaging Service",
							NotificationManager.IMPORTANCE_DEFAULT);
					notificationManager.createNotificationChannel(channel);
				}
				// A fixed id of 0 means each new notification replaces the one still showing
				// instead of stacking.
				notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
			}
		}


		// Check if message contains a notification payload.
		if (remoteMessage.notification == null && NotificationParams.isNotification(remoteMessage.bundle)) {
			remoteMessage.notification = new CloudMessage.Notification(new NotificationParams(remoteMessage.bundle), null);
		}
	}
}
