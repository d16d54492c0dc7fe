/*
 * Parcelable list row for one flight, created empty for field-by-field filling or copied from a
 * FlightData, and serialised through the parcel methods. writeToParcel and the private Parcel
 * constructor must keep the same field order. equals and hashCode cover the same fifteen fields.
 */
package com.rentedor.models.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.Objects;

public class AirlineFlightData implements ListItem, Parcelable {
    /**
     * Android rebuilds instances and arrays from a Parcel through this field, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<AirlineFlightData> CREATOR = new Parcelable.Creator<AirlineFlightData>() {
        public AirlineFlightData createFromParcel(Parcel source) {
            return new AirlineFlightData(source);
        }

        public AirlineFlightData[] newArray(int size) {
            return new AirlineFlightData[size];
        }
    };
    public String aircraft;
    public String callSign;
    public String flightNumber;
    public String from;
    public String fromCity;
    public LatLng geoPos;
    public Integer logoAirlineId;
    public String logoIcao;
    /**
     * Neither public constructor sets it, so it stays 0.0 until a caller fills it; it is
     * parcelled.
     */
    public double localDistance = 0.0d;
    public String registration;
    public String timestamp;
    public String to;
    public String toCity;
    public String uniqueID;
    /**
     * Because equals and hashCode include this flag, toggling expansion makes the row unequal to
     * its earlier self and changes its hash, which matters in hash-based collections.
     */
    private boolean viewExpanded;

    /**
     * Fixed view type 2 for this kind of row.
     */
    public int getViewType() {
        return 2;
    }

    public boolean isViewExpanded() {
        return this.viewExpanded;
    }

    public void setViewExpanded(boolean expanded) {
        this.viewExpanded = expanded;
    }

    /**
     * 0: no file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AirlineFlightData)) {
            return false;
        }
        AirlineFlightData that = (AirlineFlightData) o;
        // localDistance uses Double.compare, so NaN equals NaN and 0.0 differs from -0.0,
        // consistent with the Double.valueOf hash below.
        if (this.viewExpanded == that.viewExpanded && Double.compare(that.localDistance, this.localDistance) == 0 && Objects.equals(this.geoPos, that.geoPos) && Objects.equals(this.uniqueID, that.uniqueID) && Objects.equals(this.callSign, that.callSign) && Objects.equals(this.flightNumber, that.flightNumber) && Objects.equals(this.aircraft, that.aircraft) && Objects.equals(this.timestamp, that.timestamp) && Objects.equals(this.from, that.from) && Objects.equals(this.to, that.to) && Objects.equals(this.fromCity, that.fromCity) && Objects.equals(this.toCity, that.toCity) && Objects.equals(this.registration, that.registration) && Objects.equals(this.logoAirlineId, that.logoAirlineId) && Objects.equals(this.logoIcao, that.logoIcao)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Objects.hash(new Object[]{Boolean.valueOf(this.viewExpanded), this.geoPos, this.uniqueID, this.callSign, this.flightNumber, this.aircraft, this.timestamp, this.from, this.to, this.fromCity, this.toCity, this.registration, Double.valueOf(this.localDistance), this.logoAirlineId, this.logoIcao});
    }

    public AirlineFlightData() {
    }

    /**
     * Copies the shared fields from a FlightData; fromCity, toCity and localDistance stay unset,
     * timestamp becomes its string form by concatenation (12345 becomes "12345"), and data.logo
     * goes into logoIcao.
     */
    public AirlineFlightData(FlightData data) {
        this.aircraft = data.aircraft;
        this.callSign = data.callSign;
        this.timestamp = data.timestamp + "";
        this.from = data.from;
        this.to = data.to;
        this.flightNumber = data.flightNumber;
        this.registration = data.registration;
        this.geoPos = data.geoPos;
        this.uniqueID = data.uniqueID;
        this.logoAirlineId = data.logoAirlineId;
        this.logoIcao = data.logo;
    }

    /**
     * The read order must match writeToParcel field for field. viewExpanded is not parcelled and
     * comes back false.
     */
    private AirlineFlightData(Parcel in) {
        this.geoPos = (LatLng) in.readParcelable(LatLng.class.getClassLoader());
        this.uniqueID = in.readString();
        this.callSign = in.readString();
        this.flightNumber = in.readString();
        this.aircraft = in.readString();
        this.timestamp = in.readString();
        this.from = in.readString();
        this.to = in.readString();
        this.fromCity = in.readString();
        this.toCity = in.readString();
        this.registration = in.readString();
        this.localDistance = in.readDouble();
        this.logoAirlineId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.logoIcao = in.readString();
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Flags 0 writes the LatLng with no parcelable-write flags; a null geoPos is written as
        // null and read back as null.
        dest.writeParcelable(this.geoPos, 0);
        dest.writeString(this.uniqueID);
        dest.writeString(this.callSign);
        dest.writeString(this.flightNumber);
        dest.writeString(this.aircraft);
        dest.writeString(this.timestamp);
        dest.writeString(this.from);
        dest.writeString(this.to);
        dest.writeString(this.fromCity);
        dest.writeString(this.toCity);
        dest.writeString(this.registration);
        dest.writeDouble(this.localDistance);
        // writeValue rather than writeInt so a null logoAirlineId survives the round trip and
        // comes back as null.
        dest.writeValue(this.logoAirlineId);
        dest.writeString(this.logoIcao);
    }
}
