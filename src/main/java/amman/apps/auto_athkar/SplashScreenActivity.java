/*
 * Routes each launch. A first run, marked by a missing or false "FirstTimeActivityWasLaunchedDB1"
 * preference, goes to FirstTimeActivity, and later runs go to MainActivity with the launch extras
 * forwarded. Before the extras are forwarded, handleFcmMessage looks for a push payload with a
 * non-empty "type" key and copies its known keys into an FcmMessage. Unless "profile" is 0, that
 * message is inserted into the shared FcmMessages list, and the list is persisted under a
 * preference key. onNewIntent sends later intents through the same parser but does not navigate.
 */
package amman.apps.auto_athkar;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import unnamed.BaseActivity;
import unnamed.ErrorReporter;
import unnamed.FcmMessage;
import unnamed.FcmMessages;
import unnamed.PrefsHelper;

public class SplashScreenActivity extends BaseActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag defaults to false, so a fresh install, or one whose preferences were cleared,
        // opens FirstTimeActivity.
        if(!PrefsHelper.getDefaultPrefs(this).getBoolean("FirstTimeActivityWasLaunchedDB1",false)){
            startActivity(new Intent(SplashScreenActivity.this,FirstTimeActivity.class));
            // finish() takes the splash off the back stack in both branches, so Back from the next
            // screen does not come back here.
            finish();
        }
        else{
            Bundle extras = getIntent().getExtras();
            Intent intent=new Intent(SplashScreenActivity.this,MainActivity.class);
            try {
                // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already in the task: activities
                // above it are closed and it receives onNewIntent instead of a second instance
                // being created.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
            }catch (Exception x){
                // A failure here is reported and the launch goes on without the flags.
                ErrorReporter.report(x,x);
            }
            if(extras != null){
                // Parsed before forwarding, so the message is already stored when MainActivity
                // starts, and MainActivity still receives the same extras.
                handleFcmMessage(extras);
                intent.putExtras(extras);
            }

            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(intent.getExtras()!=null) {
            handleFcmMessage(intent.getExtras());
        }
    }

    /**
     * Example: extras {type="news", message="hi", profile="1"} give an FcmMessage with type and
     * message set, and it is stored; with profile="0" it is parsed but not stored. A non-numeric
     * profile only prints a stack trace and leaves the save flag as it was.
     */
    public final void handleFcmMessage(Bundle extras) {
        // only bundles with a non-empty "type" are treated as FCM messages
        boolean hasPushType=false;
        for (String key : extras.keySet()) {
            if(key.equals("type")){
                Object value = extras.get(key);
                if(!value.toString().isEmpty()){
                    hasPushType=true;
                }
            }
        }
        if(hasPushType) {
            // Prepares FcmMessages before its saveMessage flag and message list are used below.
            FcmMessages.init();
            Log.d("xxd",""+extras);


            FcmMessage fcmMessage = new FcmMessage();
            // Reset on each call so a flag left over from an earlier message cannot cause this one
            // to be saved; only the "type" key sets it back to true.
            FcmMessages.saveMessage = false;
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                // Every parsed message gets viewType 1, whatever key is being read.
                fcmMessage.viewType = 1;
                if (key.equals("google.message_id"))
                    fcmMessage.messageId = value.toString();
                if (key.equals("google.sent_time"))
                    fcmMessage.sentTime = value.toString();
                if (key.equals("category"))
                    fcmMessage.category = value.toString();
                if (key.equals("type")) {
                    fcmMessage.type = value.toString();
                    if (value.toString().isEmpty()) {
                        return;
                    }
                    FcmMessages.saveMessage = true;
                }

                if (key.equals("thumb_url")) {
                    fcmMessage.thumbUrl = value.toString();

                }
                if (key.equals("image_url")) {
                    fcmMessage.imageUrl = value.toString();

                }
                if (key.equals("message")) {
                    fcmMessage.message = value.toString();
                }
                if (key.equals("video_url")) {
                    fcmMessage.videoUrl = value.toString();
                }
                if (key.equals("video_frame_url")) {
                    fcmMessage.videoFrameUrl = value.toString();
                }
                try {
                    // a "profile" value of 0 keeps the message from being stored
                    if (key.equals("profile")) {
                        int isProfile = Integer.parseInt(value.toString());
                        if (isProfile == 0) {
                            FcmMessages.saveMessage = false;
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            if (FcmMessages.saveMessage) {
                // Inserted at index 1, so the entry already at index 0 stays first; then the whole
                // list is written to preferences under FCM_MESSAGES_ACTIVITY_SAVED_LIST_KEY.
                FcmMessages.messages.add(1, fcmMessage);
                App.prefs.putList("FCM_MESSAGES_ACTIVITY_SAVED_LIST_KEY", FcmMessages.messages);
                Log.d("xxd", fcmMessage.describe());
            }

        }
    }
}
