/*
 * Unparcels through WeatherBean's Parcel constructor, so its field order must match writeToParcel;
 * newArray only allocates an array of nulls.
 */
package com.lanvalio.alwp.weather.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * WeatherBean.CREATOR: rebuilds a bean from a Parcel written by WeatherBean.writeToParcel.
 */
class WeatherBeanCreator implements Parcelable.Creator<WeatherBean> {

    @Override
    public WeatherBean createFromParcel (Parcel in) {
        return new WeatherBean(in);
    }

    @Override
    public WeatherBean[] newArray (int size) {
        return new WeatherBean[size];
    }
}
