/*
 * Drives the settings screen through Robolectric and checks the notification WeatherNotifier
 * posts, by inflating its RemoteViews and reading the icon resource and texts back. Each test gets
 * a fresh MainActivity from the field initializers, while the @Before step clears
 * WeatherNotifier's static cached reading by reflection so one test's reading cannot leak into the
 * next. Row 0 of the preference list is the notification switch and row 1 the preview entry.
 */
package com.lanvalio.alwp.weather;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.btows.alwp.weather.R;
import com.lanvalio.alwp.weather.bean.WeatherBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    /**
     * setup() runs create, start and resume, so onCreate has registered the preference listener
     * before any tap.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Before
    public void forgetTheCachedReading() throws Exception {
        // WeatherNotifier's cache is static and outlives each test in Robolectric's sandbox.
        Field cached = WeatherNotifier.class.getDeclaredField("cachedBean");
        cached.setAccessible(true);
        // The field is static, so the target object is null; clearing it means a later
        // showNotification with null has nothing to repost.
        cached.set(null, null);
    }

    private static WeatherBean reading(String city) {
        WeatherBean bean = new WeatherBean();
        // sceneType 2 gives org3_ww30 through updateIcon, which the first test asserts.
        bean.sceneType = 2;
        bean.updateIcon();
        bean.temp = "25℃";
        bean.city = city;
        bean.desc = "晴";
        Calendar time = Calendar.getInstance();
        // Fixed at 14:05 so the timestamp text is predictable; only the time appears in the
        // checked text.
        time.set(2026, Calendar.DECEMBER, 16, 14, 5);
        bean.updateTs = time.getTimeInMillis();
        return bean;
    }

    private View posted() {
        // WeatherNotifier posts under tag "Weather" and id 0; null means nothing is posted there
        // now.
        Notification notification = shadowOf(manager).getNotification("Weather", 0);
        // Inflating into a throwaway parent gives real views to query by id.
        return notification == null ? null : notification.contentView.apply(app, new FrameLayout(app));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private void tap(int row) {
        main.getListView().performItemClick(null, row, row);
    }

    private static int iconOf(View view) {
        // Robolectric records the resource id each drawable was loaded from, so icons are compared
        // by id.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void readingWhileOnPostsOneOngoingNotificationThatOpensMain() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("key_show_notification", true).commit();
        WeatherNotifier.showNotification(app, reading("北京"));
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getNotification("Weather", 0);
        // The ongoing flag keeps the notification from being swiped away.
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        View view = posted();
        assertEquals(R.drawable.org3_ww30, iconOf(view.findViewById(R.id.icon)));
        assertEquals("25℃ 北京 晴 14:05更新", text(view, R.id.temp) + " " + text(view, R.id.city) + " "
                + text(view, R.id.desc) + " " + text(view, R.id.ts));
        Intent tapped = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tapped.getComponent().getClassName());
    }

    @Test
    public void readingWhileOffIsPostedOnceTheSettingIsTurnedOn() {
        // Three taps: on with no reading posts nothing, a reading arriving while off stays hidden,
        // and turning on again posts that cached reading.
        tap(0);
        assertNull("no reading was ever handed in", posted());
        tap(0);
        WeatherNotifier.showNotification(app, reading("上海"));
        assertNull(posted());
        tap(0);
        assertEquals("上海", text(posted(), R.id.city));
    }

    @Test
    public void turningTheSettingOffRemovesTheNotification() {
        tap(0);
        WeatherNotifier.showNotification(app, reading("北京"));
        assertNotNull(posted());
        tap(0);
        assertNull(posted());
    }

    @Test
    public void previewEntryOpensTwentyWheelItemsMatchingUpdateIcon() {
        tap(1);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), opened.getComponent().getClassName());
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, opened).setup().get();
        ViewGroup wheel = (ViewGroup) ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(20, wheel.getChildCount());
        WeatherBean bean = new WeatherBean();
        // Item i must carry the icon updateIcon gives sceneType i + 1, so the wheel covers scene
        // types 1 to 20.
        for (int i = 0; i < 20; i++) {
            bean.sceneType = i + 1;
            bean.updateIcon();
            assertEquals("item " + i, bean.icon, iconOf(wheel.getChildAt(i)));
        }
    }
}
