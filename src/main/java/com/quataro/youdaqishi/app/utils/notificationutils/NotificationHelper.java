/*
 * Checks whether the app may draw overlays and post notifications, and posts an alert that opens
 * MainActivity. The permission checks pick a path by SDK level and use reflection where the
 * AppOpsManager members they need are not public. Failures in that reflection yield false. Both
 * posting methods share one lazily cached NotificationManager and the same notification id 1, so
 * each post replaces the previous one. The channel variant requires API 26 and registers its
 * channel before it posts.
 */
package com.quataro.youdaqishi.app.utils.notificationutils;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;

import com.quataro.youdaqishi.R;
import com.quataro.youdaqishi.app.base.YoudaApplication;
import com.quataro.youdaqishi.mvp.ui.activity.MainActivity;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Description: 通知工具类
 */
public class NotificationHelper {
    private static NotificationManager notificationManager;
    /**
     * Built during class initialisation from the application context, so that context must already
     * be available when this class is first touched; both posting methods use it as the alert
     * sound.
     */
    public static final Uri soundUri = Uri.parse("android.resource://" + YoudaApplication.getAppContext().getPackageName() + "/" + R.raw.welcomemusic);


    /**
     * 检测是否有悬浮窗权限
     *
     * @param context
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean hasOverlayPermission(Context context) {


        // Branches are tested in order: below KitKat overlays are assumed allowed, and KitKat to
        // Lollipop use reflection. Oreo and later query AppOpsManager directly, and Marshmallow
        // and Nougat fall through to Settings.canDrawOverlays.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) { // 方式一：
            try {

                // Reads the static APP_OPS_SERVICE name reflectively, so the object passed to get
                // is ignored; any exception in this block, such as a missing field or method,
                // becomes false.
                Class clazz = Class.forName("android.content.Context");
                Field field = clazz.getDeclaredField("APP_OPS_SERVICE");
                field.setAccessible(true);
                Object obj = field.get(clazz);
                if (!(obj instanceof String)) {
                    return false;
                }

                String str = (String) obj;

                Method method = clazz.getMethod("getSystemService", String.class);
                Object appOps = method.invoke(context, str);
                Class appOpsClass = Class.forName("android.app.AppOpsManager");

                Field modeAllowedField = appOpsClass.getDeclaredField("MODE_ALLOWED");
                modeAllowedField.setAccessible(true);

                Method checkOpMethod = appOpsClass.getMethod("checkOp", int.class, int.class, String.class);
                // Queries the op for the calling uid and this package, and counts only an exact
                // MODE_ALLOWED match as granted.
                int result = (Integer) checkOpMethod.invoke(appOps, 24, Binder.getCallingUid(), context.getPackageName());
                return result == modeAllowedField.getInt(appOpsClass);
            } catch (Exception e) {
                return false;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppOpsManager appOpsMgr = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            if (appOpsMgr == null)
                return false;
            int mode = appOpsMgr.checkOpNoThrow("android:system_alert_window", android.os.Process.myUid(), context.getPackageName());
            // Both MODE_ALLOWED and MODE_IGNORED are reported as granted; every other mode gives
            // false.
            return mode == AppOpsManager.MODE_ALLOWED || mode == AppOpsManager.MODE_IGNORED;
        } else {
            return Settings.canDrawOverlays(context);
        }
    }

    /**
     * 判断是否开启通知
     *
     * @param context
     * @return
     */
    public static boolean areNotificationsEnabled(Context context) {
        // Looks up the OP_POST_NOTIFICATION op code and checkOpNoThrow by reflection, then asks
        // about this app's uid and package; only MODE_ALLOWED counts as enabled.
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

            int value = (int) opPostNotificationValue.get(Integer.class);
            return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 显示普通notification
     *
     * @param context
     * @param title
     */
    public static void showNotification(Context context, String title) {
        // Id 1 is also the PendingIntent request code; FLAG_CANCEL_CURRENT cancels any earlier
        // intent with that code, and notify with the same id replaces the earlier notification.
        int notifyId = 1;
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notifyId, new Intent(context, MainActivity.class), PendingIntent.FLAG_CANCEL_CURRENT);
        // Ongoing stops the notification from being swiped away, while auto-cancel still removes
        // it when tapped; the vibration array alternates wait and vibrate durations in
        // milliseconds, starting with a 100 ms wait.
        Notification notification = new NotificationCompat.Builder(context)
                .setContentTitle(title)
                .setSmallIcon(R.mipmap.icon_app_logo)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis())
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_app_logo))
                .setContentIntent(pendingIntent)
                .setSound(soundUri)
                .setAutoCancel(true)
                .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400})
                .setNumber(1)
                .setOngoing(true)
                .build();
        getNotificationManager().notify(notifyId, notification);
    }

    public static NotificationManager getNotificationManager() {
        // Fetched once from the application context rather than a caller's context, then cached in
        // the static field for every later call.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) YoudaApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    /**
     * 显示带通道channel的通知notification
     *
     * @param context
     * @param title
     */
    @TargetApi(Build.VERSION_CODES.O)
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void showChannelNotification(Context context, String title) {

        //取消所有通知
        getNotificationManager().cancelAll();
        // The id must match the one given to Notification.Builder below; once a channel with this
        // id exists, recreating it on later calls does not change its importance, sound or
        // vibration.
        NotificationChannel notificationChannel = new NotificationChannel("channel_1", "新订单通知", NotificationManager.IMPORTANCE_HIGH);
        notificationChannel.canBypassDnd();
        notificationChannel.enableLights(true);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
        notificationChannel.setLightColor(Color.RED);
        notificationChannel.canShowBadge();
        notificationChannel.enableVibration(true);
        notificationChannel.setSound(soundUri, null);
        notificationChannel.getGroup();
        notificationChannel.setBypassDnd(true);
        notificationChannel.setVibrationPattern(new long[]{100, 100, 200});
        notificationChannel.shouldShowLights();
        getNotificationManager().createNotificationChannel(notificationChannel);


        // Reuses id 1 and the request code of showNotification, so this alert replaces that one as
        // well; cancelAll has already cleared every notification this app posted.
        int notifyId = 1;
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notifyId, new Intent(context, MainActivity.class), PendingIntent.FLAG_CANCEL_CURRENT);
        Notification notification = new Notification.Builder(context, "channel_1")
                .setSmallIcon(R.mipmap.icon_app_logo)
                .setContentTitle(title)
                .setTicker("api26之后的Ticker")
                .setNumber(1)
                .setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build();
        getNotificationManager().notify(notifyId, notification);

    }
}
