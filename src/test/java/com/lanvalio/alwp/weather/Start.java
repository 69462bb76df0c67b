/*
 * Runs as a JUnit test but acts as a scripted demo: it builds MainActivity from the package's
 * launch intent, applies each step of the steps system property in order, and after every step
 * prints the preference rows with their switch states and the posted notification. All steps share
 * one activity and the static WeatherNotifier, so a reading handed in while the switch is off can
 * appear after a later tap. Finally it builds PreviewActivity from an activity a tap started, or a
 * direct intent, and lists the wheel's icons.
 */
package com.lanvalio.alwp.weather;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.Preference;
import android.preference.TwoStatePreference;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.btows.alwp.weather.R;
import com.lanvalio.alwp.weather.bean.WeatherBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start, Robolectric being the Android host: launches the app, runs the -Dsteps
 * ("tap ROW" on the main screen, or "reading sceneType,temp,city,desc" handed in as the wallpaper
 * does, separated by ';'), then opens the preview, printing each screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void start() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // The leading " ;" adds an empty first step, so the starting screen is printed before any
        // step; with the property unset only that step runs.
        for (String step : (" ;" + System.getProperty("steps", "")).split(";")) {
            // Splits on each single space or comma, so "reading 2,25℃,X,Y" gives reading, 2, 25℃,
            // X, Y; a city or desc holding a space or comma would shift the fields.
            String[] words = step.trim().split("[ ,]");
            if (words[0].equals("tap")) {
                // Row 0 toggles the notification switch and row 1 starts the preview.
                main.getListView().performItemClick(null, Integer.parseInt(words[1]), 0);
            } else if (words[0].equals("reading")) {
                WeatherBean bean = new WeatherBean();
                bean.sceneType = Integer.parseInt(words[1]);
                bean.updateIcon();
                bean.temp = words[2];
                bean.city = words[3];
                bean.desc = words[4];
                // Stamped with the current time, so the printed ts text differs between runs.
                bean.updateTs = System.currentTimeMillis();
                WeatherNotifier.showNotification(app, bean);
            }
            System.out.println("> " + step.trim() + "\nMainActivity " + main.getTitle());
            for (int row = 0; row < main.getPreferenceScreen().getPreferenceCount(); row++) {
                Preference preference = main.getPreferenceScreen().getPreference(row);
                String state = !(preference instanceof TwoStatePreference) ? ""
                        : ((TwoStatePreference) preference).isChecked() ? " [on]" : " [off]";
                System.out.println("  row " + row + ": " + preference.getTitle() + state);
            }
            Notification notification = shadowOf(manager).getNotification("Weather", 0);
            // Same tag and id that MainActivityTest reads; a null view prints "none".
            View view = notification == null ? null : notification.contentView.apply(app, new FrameLayout(app));
            System.out.println("  notification: " + (view == null ? "none" : icon(view.findViewById(R.id.icon))
                    + text(view, R.id.temp) + text(view, R.id.city) + text(view, R.id.desc) + text(view, R.id.ts)));
        }
        Intent next = shadowOf(main).getNextStartedActivity();
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class,
                next != null ? next : new Intent(app, PreviewActivity.class)).setup().get();
        ViewGroup wheel = (ViewGroup) ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println("PreviewActivity " + preview.getTitle() + ", " + wheel.getChildCount() + " wheel items:");
        for (int i = 0; i < wheel.getChildCount(); i++) System.out.println("  " + i + ": " + icon(wheel.getChildAt(i)));
    }

    private String icon(View image) {
        // Turns the recorded resource id into its entry name, for example org3_ww30 for sceneType
        // 2.
        return app.getResources().getResourceEntryName(shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId());
    }

    private static String text(View view, int id) {
        return " | " + ((TextView) view.findViewById(id)).getText();
    }
}
