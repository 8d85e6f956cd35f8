/*
 * Holds one event as the app uses it and lets it pass between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, and
 * equality rests on the id alone.
 */
package com.data.model.tickets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class Event implements Parcelable {
  /**
   * Android uses this creator to rebuild events, and arrays of them, from a Parcel through the
   * protected constructor.
   */
  public static final Parcelable.Creator<Event> CREATOR = new Parcelable.Creator<Event>() {
    @Override
    public Event createFromParcel(Parcel source) {
      return new Event(source);
    }

    @Override
    public Event[] newArray(int size) {
      return new Event[size];
    }
  };
  private final int id;
  private String name;
  private Date eventDate, endDate;
  private String formattedDate;
  private String imageUrl, thumbnailUrl, address, banner, place, category;
  private boolean closedSales, is_group;

  public Event(int id, String name, Date eventDate, Date endDate, String formattedDate, String imageUrl, String thumbnailUrl, String address, String banner, String place, String category, boolean closedSales, boolean is_group) {

    this.id = id;
    this.name = name;
    this.eventDate = eventDate;
    this.endDate = endDate;
    this.formattedDate = formattedDate;
    this.imageUrl = imageUrl;
    this.thumbnailUrl = thumbnailUrl;
    this.address = address;
    this.banner = banner;
    this.place = place;
    this.category = category;
    this.closedSales = closedSales;
    this.is_group = is_group;
  }

  /**
   * Builds an event with only its id; every other field stays null or false, which is still enough
   * for equals, since it compares ids only.
   */
  public Event(int id) {
    this.id = id;
  }

  public int getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public Date getEventDate() {
    return eventDate;
  }

  public Date getEndDate() {
    return endDate;
  }

  public String getFormattedDate() {
    return formattedDate;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public String getThumbnailUrl() {
    return thumbnailUrl;
  }

  public String getAddress() {
    return address;
  }

  public String getBanner() {
    return banner;
  }

  public String getPlace() {
    return place;
  }

  public String getCategory() {
    return category;
  }

  public boolean isClosedSales() {
    return closedSales;
  }

  public boolean isGroup() {
    return is_group;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Fields go out in declaration order; any field added here must be read at the same position in
   * the Parcel constructor, or every later value shifts.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.id);
    dest.writeString(this.name);
    // Dates are sent as epoch milliseconds, with -1 standing for a missing date, since a Parcel
    // long cannot carry null.
    dest.writeLong(this.eventDate != null ? this.eventDate.getTime() : -1);
    dest.writeLong(this.endDate != null ? this.endDate.getTime() : -1);
    dest.writeString(this.formattedDate);
    dest.writeString(this.imageUrl);
    dest.writeString(this.thumbnailUrl);
    dest.writeString(this.address);
    dest.writeString(this.banner);
    dest.writeString(this.place);
    dest.writeString(this.category);
    // Booleans travel as one byte each: 1 for true, 0 for false.
    dest.writeByte(this.closedSales ? (byte) 1 : (byte) 0);
    dest.writeByte(this.is_group ? (byte) 1 : (byte) 0);
  }

  /**
   * Reads in exactly the order writeToParcel wrote; a -1 timestamp becomes a null date and any
   * non-zero byte becomes true.
   */
  protected Event(Parcel in) {
    this.id = in.readInt();
    this.name = in.readString();
    long tmpEventDate = in.readLong();
    this.eventDate = tmpEventDate == -1 ? null : new Date(tmpEventDate);
    long tmpEndDate = in.readLong();
    this.endDate = tmpEndDate == -1 ? null : new Date(tmpEndDate);
    this.formattedDate = in.readString();
    this.imageUrl = in.readString();
    this.thumbnailUrl = in.readString();
    this.address = in.readString();
    this.banner = in.readString();
    this.place = in.readString();
    this.category = in.readString();
    this.closedSales = in.readByte() != 0;
    this.is_group = in.readByte() != 0;
  }

  /**
   * Two events are equal when their ids match, whatever their other fields hold.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    Event event = (Event) o;

    return id == event.id;

  }

}
