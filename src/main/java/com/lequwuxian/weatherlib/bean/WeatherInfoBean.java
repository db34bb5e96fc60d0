package com.lequwuxian.weatherlib.bean;

/**
 * The weather shown on the home page, kept in memory by AppPrefs.
 */
public class WeatherInfoBean {
}
