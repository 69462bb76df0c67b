/*
 * Checks two WeatherBean behaviours: a parcel round trip through the typed-array path that uses
 * CREATOR, and updateIcon's table from scene type to drawable.
 */
package com.lanvalio.alwp.weather.bean;

import android.os.Parcel;

import com.btows.alwp.weather.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WeatherBeanTest {

    @Test
    public void parcelGivesBackEveryField() {
        WeatherBean bean = new WeatherBean();
        bean.night = true;
        bean.temp = "25℃";
        bean.tempCode = 7;
        bean.sceneType = 3;
        bean.updateTs = 1234567890123L;
        bean.icon = R.drawable.org3_ww1;
        bean.city = "北京";
        bean.desc = "多云";
        Parcel parcel = Parcel.obtain();
        // The typed-array calls exercise writeToParcel and WeatherBeanCreator together, as a real
        // parcel of beans would.
        parcel.writeTypedArray(new WeatherBean[]{bean}, 0);
        // Rewinds the parcel, otherwise reading would start after everything just written.
        parcel.setDataPosition(0);
        WeatherBean[] read = (WeatherBean[]) parcel.createTypedArray(WeatherBean.CREATOR);
        assertEquals(bean.toString(), read[0].toString());
        // tempCode is also checked directly, beside the string comparison.
        assertEquals(7, read[0].tempCode);
    }

    @Test
    public void updateIconMapsSceneTypesOneToTwentyOneAndKeepsTheIconOtherwise() {
        // Indexed by sceneType - 1; some scene types share a drawable, for example 9 and 10 both
        // give org3_ww7, and 21 gives org3_wna.
        int[] icons = {R.drawable.org3_ww0, R.drawable.org3_ww30, R.drawable.org3_ww1, R.drawable.org3_ww31,
                R.drawable.org3_ww2, R.drawable.org3_ww3, R.drawable.org3_ww33, R.drawable.org3_ww4,
                R.drawable.org3_ww7, R.drawable.org3_ww7, R.drawable.org3_ww8, R.drawable.org3_ww8,
                R.drawable.org3_ww9, R.drawable.org3_ww9, R.drawable.org3_ww15, R.drawable.org3_ww34,
                R.drawable.org3_ww18, R.drawable.org3_ww32, R.drawable.org3_ww45, R.drawable.org3_ww45,
                R.drawable.org3_wna};
        WeatherBean bean = new WeatherBean();
        for (int sceneType = 1; sceneType <= 21; sceneType++) {
            bean.sceneType = sceneType;
            bean.updateIcon();
            assertEquals("sceneType " + sceneType, icons[sceneType - 1], bean.icon);
        }
        // Values outside 1 to 21, each checked for org3_wna, the icon sceneType 21 has just set.
        for (int other : new int[]{0, 22, -1}) {
            bean.sceneType = other;
            bean.updateIcon();
            assertEquals(R.drawable.org3_wna, bean.icon);
        }
    }
}
