/*
 * Handles Firebase Cloud Messaging for the app: it shows each incoming message as a system
 * notification, tells in-app listeners through a local broadcast, and registers the device's FCM
 * token with the backend. connectToFirebase and onNewToken both store the token in shared
 * preferences and fill a UserRequest with the funeral home id or the dealer id, chosen by the
 * stored user type. Both then pass the request to sendFcmTokenToServer, which sends it through an
 * APIInterface on an RxJava IO thread. Both showNotification methods use the LocalBroadcastManager
 * set in onCreate, so onCreate must have run first.
 */
package com.cyratec.infinitytouch.firebase;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.activity.Dashboard;
import com.cyratec.infinitytouch.api.APIInterface;
import com.cyratec.infinitytouch.applicaton.CyraTec;
import com.cyratec.infinitytouch.rest.APIClient;
import com.cyratec.infinitytouch.rest.request.UserRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.Random;

public class InfinityFirebaseMessagingService extends FirebaseMessagingService {

    private static InfinityFirebaseMessagingService mInstance;
    private LocalBroadcastManager broadcaster;
    private Activity activity;
    private static APIInterface apiInterfaceAndroid;

    public InfinityFirebaseMessagingService() {
    }

    /**
     * Creates the shared instance with the plain constructor on the first call and returns that
     * same object afterwards.
     */
    public static InfinityFirebaseMessagingService getInstance() {
        if (mInstance == null) {
            mInstance = new InfinityFirebaseMessagingService();

        }
        return mInstance;
    }

    @Override
    public void onCreate() {
        broadcaster = LocalBroadcastManager.getInstance(this);
    }

    /**
     * Connect firebase to cloud and set token
     */
    public void connectToFirebase() {
        // Auto-init lets Firebase generate and refresh the token on its own. getToken then
        // completes asynchronously, and a failed task is dropped with no retry or log.
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        if (!task.isSuccessful()) {
                            return;
                        }

                        // Get new FCM registration token
                        String token = task.getResult();
                        CyraTec.getAppSharedPreference().setFirebaseFcmToken(token);
                        UserRequest userRequest = new UserRequest();
                        // Which id is sent depends only on the stored user type; any value other
                        // than "userType_funeralHome" falls through to the dealer id.
                        if(CyraTec.getDatamanger().getUserType().equals("userType_funeralHome")){
                            userRequest.setFuneralHomeId(CyraTec.getDatamanger().getFuneralHomeId());
                        }else{
                            userRequest.setDealerId(CyraTec.getDatamanger().getDealerId());
                        }

                        userRequest.setFcmToken(token);
                        sendFcmTokenToServer(userRequest);
                    }
                });
    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        try {
            // A message with no data payload is shown from its notification title and body, and
            // because the data map is empty the from value passed along is null. Any exception,
            // such as a message with no notification block either, is only printed.
            if (remoteMessage.getData().isEmpty()) {
                showNotification(remoteMessage.getNotification().getTitle(),
                        remoteMessage.getNotification().getBody(),
                        remoteMessage.getData().get("fromID"));
            } else {

                showNotification(remoteMessage.getData());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void showNotification(Map<String, String> data) {
        // A data message must carry "title" and "body" keys. A missing key makes this throw, which
        // onMessageReceived catches, so no notification is shown.
        String title = data.get("title").toString();
        String message = data.get("body").toString();

        NotificationManager mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from Android 8.0 (API 26). The channel is created on
        // every message, and creating an id that already exists does not make a second channel.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("InfinityNotificationChannelId",
                    "Notification",
                    NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("InfinityChannel");
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.setImportance(NotificationManager.IMPORTANCE_HIGH);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        Intent intent = new Intent(this, Dashboard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Tapping the notification opens Dashboard in a fresh task and clears any activities
        // already in it.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);


        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "InfinityNotificationChannelId")
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.ic_signup_logo_menu)
                .setContentTitle(title)
                .setContentText(message)
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent);
        // A random id per notification keeps later messages from replacing earlier ones, unless
        // two random ids happen to match.
        mNotificationManager.notify(new Random().nextInt(), notificationBuilder.build());


        // Send broadcast when new message
        // is received by app
        // to update required fragment
        Intent intent2 = new Intent("FirebaseMessageBroadcast");

        // Receivers registered in this process for the "FirebaseMessageBroadcast" action use this
        // to refresh their data. The extra carries only a fixed marker, not the message content.
        intent2.putExtra("value_change", "changed");
        broadcaster.sendBroadcast(intent2);

    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);

        // Because && binds tighter than ||, the token is handled when either the funeral home id
        // or the dealer id is non-null, non-empty and not "0"; otherwise it is neither stored nor
        // sent.
        if (CyraTec.getAppUser().getFuneralHomeId() != null && !"".equals(CyraTec.getAppUser().getFuneralHomeId()) && !"0".equals(CyraTec.getAppUser().getFuneralHomeId()) ||
                CyraTec.getAppUser().getDealerId() != null && !"".equals(CyraTec.getAppUser().getDealerId()) && !"0".equals(CyraTec.getAppUser().getDealerId())) {

            Log.d("NEW_TOKEN", s);
            CyraTec.getAppSharedPreference().setFirebaseFcmToken(s);
            UserRequest userRequest = new UserRequest();

            // The id placed in the request follows the stored user type, not which of the two ids
            // passed the check above.
            if (CyraTec.getDatamanger().getUserType().equals("userType_funeralHome")) {
                userRequest.setFuneralHomeId(CyraTec.getDatamanger().getFuneralHomeId());
            } else {
                userRequest.setDealerId(CyraTec.getDatamanger().getDealerId());
            }

            userRequest.setFcmToken(s);

            sendFcmTokenToServer(userRequest);

        }

    }



    /**
     * This shows the same notification and broadcast as the data-message variant, but with the
     * title and body given directly; the from argument is not used.
     */
    public void showNotification(String title, String message, String from) {

        NotificationManager mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            NotificationChannel notificationChannel = new
                    NotificationChannel("InfinityNotificationChannelId",
                    "Notification",
                    NotificationManager.IMPORTANCE_HIGH);

            notificationChannel.setDescription("InfinityChannel");
            notificationChannel.enableVibration(true);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.setImportance(NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        Intent intent = new Intent(this, Dashboard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "InfinityNotificationChannelId")
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.ic_signup_logo_menu)
                .setContentTitle(title)
                .setContentText(message)
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent);


        mNotificationManager.notify(new Random().nextInt(), notificationBuilder.build());


        // Broadcast Receiver
        Intent intent2 = new Intent("FirebaseMessageBroadcast");

        intent2.putExtra("value_change", "changed");
        broadcaster.sendBroadcast(intent2);


    }

    private void sendFcmTokenToServer(UserRequest userRequest) {

        // The request runs on an IO thread and its result is delivered on the main thread. Success
        // and failure are only logged, and a failed send is not retried.
        getAPIInterfaceAndroid().saveFcmToken(userRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userResponse -> {

                    Log.d("FCM Token:", "FCM Token Updated");


                }, error -> {


                    Log.d("FCM Token:", "Network Error");
                });
    }


    public APIInterface getAPIInterfaceAndroid() {
        // Builds a fresh APIInterface on each call and overwrites the static field with it.
        apiInterfaceAndroid = APIClient.getClient().create(APIInterface.class);
        return apiInterfaceAndroid;
    }
}
