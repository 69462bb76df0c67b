/*
 * Shows weather data as an ongoing status-bar notification built from a custom layout, and removes
 * it. showNotification checks a preference and falls back to the last bean it received. It then
 * fills the layout and passes the result to postNotification, and cancelNotification must use the
 * same tag and id as postNotification.
 */
package com.lanvalio.alwp.weather;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.btows.alwp.weather.R;
import com.lanvalio.alwp.weather.bean.WeatherBean;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class WeatherNotifier {

    private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm更新");

    /**
     * Holds the last non-null bean passed to showNotification, and is reused when a later call
     * passes null.
     */
    private static WeatherBean cachedBean = null;

    public static void showNotification(Context context, WeatherBean bean) {
        // The bean is cached before the preference check, so a bean sent while the notification is
        // off is still shown by a later null call.
        if (bean != null) cachedBean = bean;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to false, so nothing is shown until this preference is stored as true.
        boolean show = prefs.getBoolean("key_show_notification", false);
        if (!show) return;
        if (bean == null) {
            if (cachedBean == null) return;
            else bean = cachedBean;
        }
        Resources res = context.getResources();
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.status_bar_weather);
        Bitmap icon = BitmapFactory.decodeResource(res, bean.icon, null);
        remoteViews.setImageViewResource(R.id.icon, bean.icon);
        remoteViews.setTextViewText(R.id.temp, "" + bean.temp);
        remoteViews.setTextViewText(R.id.city, bean.city);
        remoteViews.setTextViewText(R.id.desc, bean.desc);
        remoteViews.setTextViewText(R.id.ts, timeFormat.format(new Date(bean.updateTs)));

        Intent notificationIntent = new Intent(context, MainActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent, and
        // the activity flags bring an open MainActivity forward instead of stacking another.
        PendingIntent intent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Ongoing stops the user swiping the notification away, so cancelNotification is needed to
        // remove it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(bean.icon).setLargeIcon(icon).setPriority(Notification.PRIORITY_DEFAULT)
                .setContentIntent(intent).setOngoing(true).setContent(remoteViews);
        postNotification(context, builder.build());
    }

    @TargetApi(Build.VERSION_CODES.ECLAIR)
    private static void postNotification(Context context, Notification notification) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Tagged notify needs API 5, so older releases use the tag's hashCode as the id. Posting
        // again under the same key replaces the entry already shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
            notificationManager.notify("Weather", 0, notification);
        } else {
            notificationManager.notify("Weather".hashCode(), notification);
        }
    }

    @TargetApi(Build.VERSION_CODES.ECLAIR)
    public static void cancelNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
            notificationManager.cancel("Weather", 0);
        } else {
            notificationManager.cancel("Weather".hashCode());
        }
    }

}
