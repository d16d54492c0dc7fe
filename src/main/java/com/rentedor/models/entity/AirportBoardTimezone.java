package com.rentedor.models.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for an airport board's time zone: name, abbreviation, a numeric offset and a
 * textual offset. The no-argument constructor leaves fields for direct assignment, and the parcel
 * constructor and writeToParcel share one field order.
 */
public class AirportBoardTimezone implements Parcelable {
    public static final Parcelable.Creator<AirportBoardTimezone> CREATOR = new Parcelable.Creator<AirportBoardTimezone>() {
        public AirportBoardTimezone createFromParcel(Parcel source) {
            return new AirportBoardTimezone(source);
        }

        public AirportBoardTimezone[] newArray(int size) {
            return new AirportBoardTimezone[size];
        }
    };
    public String abbr;
    public String name;
    public int offset;
    public String offsetHours;

    public int describeContents() {
        return 0;
    }

    public AirportBoardTimezone() {
    }

    /**
     * Reads name, offset, abbr and offsetHours in exactly the order writeToParcel writes them;
     * reordering either side shifts every later field.
     */
    private AirportBoardTimezone(Parcel in) {
        this.name = in.readString();
        this.offset = in.readInt();
        this.abbr = in.readString();
        this.offsetHours = in.readString();
    }

    /**
     * offset is written with writeInt, so it must be read with readInt at the same position; null
     * strings come back as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.offset);
        dest.writeString(this.abbr);
        dest.writeString(this.offsetHours);
    }
}
