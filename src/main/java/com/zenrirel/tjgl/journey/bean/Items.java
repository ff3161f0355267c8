/*
 * One row of the journey list. getItemType returns the type given to the constructor or to
 * setType, and JourneyAdapter uses it to choose both the row's layout and the class that
 * journeyBean is cast to. The date, city, weather, temperature and weekday strings are read only
 * when this object is itself the journeyBean of a type 0 row.
 */
package com.zenrirel.tjgl.journey.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class Items extends JourneyBean implements MultiItemEntity {

  /**
   * Date
   */
  private String Date;
  /**
   * CityName
   */
  private String CityName;
  /**
   * Weather
   */
  private String Weather;
  /**
   * NightTemperature
   */
  private String NightTemperature;
  /**
   * DayTemperature
   */
  private String DayTemperature;
  /**
   * Weekday
   */
  private String Weekday;
  /**
   * TripEntity
   */
  private List<TripEntity> tripEntity;
  /**
   * Payload shown by the row: an Items for type 0 and a TripEntity for types 1 to 3; it must be
   * set before the row is bound.
   */
  private JourneyBean journeyBean;

  public JourneyBean getJourneyBean() {
    return journeyBean;
  }

  public void setJourneyBean(JourneyBean journeyBean) {
    this.journeyBean = journeyBean;
  }

  private int type;

  public Items(int type) {
    this.type = type;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public void setDate(String Date) {
    this.Date = Date;
  }

  public String getDate() {
    return Date;
  }

  public void setCityName(String CityName) {
    this.CityName = CityName;
  }

  public String getCityName() {
    return CityName;
  }

  public void setWeather(String Weather) {
    this.Weather = Weather;
  }

  public String getWeather() {
    return Weather;
  }

  public void setNightTemperature(String NightTemperature) {
    this.NightTemperature = NightTemperature;
  }

  public String getNightTemperature() {
    return NightTemperature;
  }

  public void setDayTemperature(String DayTemperature) {
    this.DayTemperature = DayTemperature;
  }

  public String getDayTemperature() {
    return DayTemperature;
  }

  public void setWeekday(String Weekday) {
    this.Weekday = Weekday;
  }

  public String getWeekday() {
    return Weekday;
  }

  public void setTripEntity(List<TripEntity> tripEntity) {
    this.tripEntity = tripEntity;
  }

  public List<TripEntity> getTripEntity() {
    return tripEntity;
  }

  /**
   * Returns the same value as getType.
   */
  @Override
  public int getItemType() {
    return type;
  }
}
