/*
 * Holds one weather reading and carries it between Android components as a Parcelable.
 * writeToParcel and readFromParcel move the fields in one fixed order, which the parceling
 * constructor relies on. updateIcon derives the icon resource id from sceneType. Callers set the
 * public fields directly, and icon is 0 on a new instance until updateIcon or a caller sets it.
 */
package com.lanvalio.alwp.weather.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.btows.alwp.weather.R;

public class WeatherBean implements Parcelable {
    public boolean night;
    public String temp;
    public int tempCode;
    public int sceneType;
    /**
     * Milliseconds since the epoch, as the notification formats it through java.util.Date.
     */
    public long updateTs;
    /**
     * A drawable resource id, which the notification uses for its image and its small icon.
     */
    public int icon;
    public String city;
    public String desc;

    public WeatherBean () {
    }

    /**
     * Package-private, so only code in this package can rebuild an instance this way.
     */
    WeatherBean (Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents () {
        return 0;
    }

    @Override
    public void writeToParcel (Parcel dest, int flags) {
        // The field order here must match readFromParcel exactly. A boolean travels as one byte, 1
        // for true and 0 for false.
        dest.writeByte((byte) (night ? 1 : 0));
        dest.writeString(temp);
        dest.writeInt(tempCode);
        dest.writeInt(sceneType);
        dest.writeLong(updateTs);
        dest.writeInt(icon);
        dest.writeString(city);
        dest.writeString(desc);
    }

    public void readFromParcel (Parcel in) {
        // Any nonzero byte reads back as true.
        night = in.readByte() != 0;
        temp = in.readString();
        tempCode = in.readInt();
        sceneType = in.readInt();
        updateTs = in.readLong();
        icon = in.readInt();
        city = in.readString();
        desc = in.readString();
    }

    public static final Creator CREATOR = new WeatherBeanCreator();

    @Override
    public String toString () {
        return "WeatherBean{" +
                "night=" + night +
                ", temp=" + temp +
                ", sceneType=" + sceneType +
                ", updateTs=" + updateTs +
                ", icon=" + icon +
                ", city='" + city + '\'' +
                ", desc='" + desc + '\'' +
                '}';
    }

    //根据类型设置icon
    public void updateIcon () {
        // Scene types 1 to 21 each set a resource id, with pairs such as 9 and 10 or 19 and 20
        // sharing one. Any other value, including 0, leaves icon unchanged, so a bean with icon 0
        // and sceneType 22 keeps 0.
        switch (sceneType) {
            case 1: {
                icon = R.drawable.org3_ww0;
                break;
            }
            case 2: {
                icon = R.drawable.org3_ww30;
                break;
            }
            case 3: {
                icon = R.drawable.org3_ww1;
                break;
            }
            case 4: {
                icon = R.drawable.org3_ww31;
                break;
            }
            case 5: {
                icon = R.drawable.org3_ww2;
                break;
            }
            case 6: {
                icon = R.drawable.org3_ww3;
                break;
            }
            case 7: {
                icon = R.drawable.org3_ww33;
                break;
            }
            case 8: {
                icon = R.drawable.org3_ww4;
                break;
            }
            case 9: {
                icon = R.drawable.org3_ww7;
                break;
            }
            case 10: {
                icon = R.drawable.org3_ww7;
                break;
            }
            case 11: {
                icon = R.drawable.org3_ww8;
                break;
            }
            case 12: {
                icon = R.drawable.org3_ww8;
                break;
            }
            case 13: {
                icon = R.drawable.org3_ww9;
                break;
            }
            case 14: {
                icon = R.drawable.org3_ww9;
                break;
            }
            case 15: {
                icon = R.drawable.org3_ww15;
                break;
            }
            case 16: {
                icon = R.drawable.org3_ww34;
                break;
            }
            case 17: {
                icon = R.drawable.org3_ww18;
                break;
            }
            case 18: {
                icon = R.drawable.org3_ww32;
                break;
            }
            case 19: {
                icon = R.drawable.org3_ww45;
                break;
            }
            case 20: {
                icon = R.drawable.org3_ww45;
                break;
            }
            // Type 21 gets its own icon, which no wheel position shows.
            case 21: {
                icon = R.drawable.org3_wna;
                break;
            }
        }
    }

}
