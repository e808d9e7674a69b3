/*
 * Keeps the receiver running as a foreground service with an ongoing notification. onCreate
 * creates a low-importance channel on API 26 and up and builds a notification whose tap opens
 * MainActivity and whose Stop action sends this service a "stop" intent. It then calls
 * startForeground and launches a SyncCoroutine in mode 2 on the scope of the ProjectorReceiver
 * held lazily by ProjectorApplication. onDestroy launches mode 3 on that same scope.
 * onStartCommand stops the service when it sees the "stop" action.
 */
package com.briroria.pixel.projector.receiver;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.briroria.pixel.projector.MainActivity;
import com.briroria.pixel.projector.ProjectorApplication;
import com.briroria.pixel.projector.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import unnamed.ProjectorReceiver;
import unnamed.SyncCoroutine;

public final class ProjectorReceiverService extends Service {

    /**
     * Starts the receiver service in the foreground; the app's own start (MainActivity) calls
     * this.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ProjectorReceiverService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and up a service started this way must call startForeground soon after it
            // starts, which onCreate does.
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    public final IBinder onBind(Intent intent)
    {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }
    @Override
    public final void onCreate()
    {
        super.onCreate();
        int sdkInt =Build.VERSION.SDK_INT;
        if (sdkInt>=Build.VERSION_CODES.O)
        {
            NotificationManager manager=getSystemService(NotificationManager.class);

            String title=getString(R.string.receiver_service_title);
            NotificationChannel channel=new NotificationChannel(
                    "pixelprojector_receiver", title, NotificationManager.IMPORTANCE_LOW
            );
            // The channel id must match the one passed to the Notification.Builder below, or the
            // notification has no channel on API 26 and up.
            manager.createNotificationChannel(channel);
        }

        PendingIntent pendingIntent=PendingIntent.getActivity(
                this,0,new Intent(this,MainActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE
        );

        // Tapping Stop delivers this intent to onStartCommand, which compares its action with
        // "stop" and calls stopSelf.
        PendingIntent pendingService=PendingIntent.getService(
                this,1,
                new Intent(this,ProjectorReceiverService.class).
                        setAction("stop"),
                PendingIntent.FLAG_IMMUTABLE
        );

        // Before API 26 channels do not exist, so the builder is made without a channel id.
        Notification.Builder builder=sdkInt>=Build.VERSION_CODES.O?new Notification.Builder(
                this,"pixelprojector_receiver"):new Notification.Builder(
                        this);
        String title=this.getString(R.string.receiver_service_title);
        builder.setSmallIcon(R.drawable.ic_projector_notification).
                setContentTitle(title).
                setContentText(this.getString(R.string.receiver_service_description)).
                setContentIntent(pendingIntent).
                setOngoing(true).addAction(
                        new Notification.Action.Builder(null
                                ,this.getString(R.string.receiver_stop),pendingService).build()
        );

        int NOTIFICATION_ID = 19453;
        // startForeground requires a nonzero id; the same notification stays while the service
        // runs because it is ongoing.
        this.startForeground(NOTIFICATION_ID,builder.build());
        Application application=this.getApplication();
        application.getClass();

        // Assumes the application object is a ProjectorApplication; the cast throws otherwise. The
        // lazy builds the receiver on first access.
        ProjectorReceiver projectorReceiver=(ProjectorReceiver)((ProjectorApplication)application).
                receiverLazy.getValue();
        BuildersKt.launch(projectorReceiver.scope,EmptyCoroutineContext.INSTANCE,CoroutineStart.DEFAULT,
                new SyncCoroutine(projectorReceiver,null,(byte)2));
    }
    @Override
    public final void onDestroy()
    {
        Application application=this.getApplication();
        application.getClass();

        ProjectorReceiver projectorReceiver=(ProjectorReceiver)((ProjectorApplication)application).
                receiverLazy.getValue();
        // Launched before super.onDestroy, in the receiver's own scope rather than one tied to
        // this service.
        BuildersKt.launch(projectorReceiver.scope,EmptyCoroutineContext.INSTANCE,CoroutineStart.DEFAULT,
                new SyncCoroutine(projectorReceiver,null,(byte)3));
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId)
    {
        // intent can be null, and then action is null and the service keeps running.
        String action=intent!=null? intent.getAction():null;
        //Stop the service if the "Stop" notification action is clicked
        if (Intrinsics.areEqual(action, "stop"))
            this.stopSelf();
        // START_NOT_STICKY: if the system kills the service, it is not recreated until something
        // starts it again.
        return Service.START_NOT_STICKY;
    }

}
