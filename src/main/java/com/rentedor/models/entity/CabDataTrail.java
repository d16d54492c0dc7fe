package com.rentedor.models.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

/**
 * One point of a flight trail: latitude, longitude, altitude, speed, heading and timestamp,
 * exposed through the FlightTrailData getters and parcelled in a fixed field order. The LatLng
 * form of the position is built lazily from lat and lng and is never parcelled.
 */
public class CabDataTrail implements Parcelable, FlightTrailData {
    public static final Parcelable.Creator<CabDataTrail> CREATOR = new Parcelable.Creator<CabDataTrail>() {
        public CabDataTrail createFromParcel(Parcel source) {
            return new CabDataTrail(source);
        }

        public CabDataTrail[] newArray(int size) {
            return new CabDataTrail[size];
        }
    };
    public int alt;
    public double lat;
    public double lng;
    /**
     * Cache for getPos; it is not refreshed if lat or lng change after the first getPos call.
     */
    private LatLng pos;
    public short spd;
    public short hd;
    public long ts;

    public int describeContents() {
        return 0;
    }

    public int getAltitude() {
        return this.alt;
    }

    public long getTs() {
        return this.ts;
    }

    public short getHeading() {
        return this.hd;
    }

    public LatLng getPos() {
        // Built on first call and reused afterwards; after unparcelling it starts null and is
        // rebuilt from the restored lat and lng.
        if (this.pos == null) {
            this.pos = new LatLng(this.lat, this.lng);
        }
        return this.pos;
    }

    public CabDataTrail() {
    }

    /**
     * Copies latitude, longitude, altitude, speed, timestamp and heading from the FlightData's
     * current values.
     */
    public CabDataTrail(FlightData flightData, int position) {
        this.lat = flightData.getLatitude();
        this.lng = flightData.getLongitude();
        this.alt = flightData.altitude;
        this.spd = flightData.speed;
        this.ts = flightData.timestamp;
        this.hd = flightData.heading;
    }

    private CabDataTrail(Parcel in) {
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        this.alt = in.readInt();
        // spd and hd are shorts written as ints, so they are narrowed back with a cast; any value
        // written from a short fits.
        this.spd = (short) in.readInt();
        this.ts = in.readLong();
        this.hd = (short) in.readInt();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        dest.writeInt(this.alt);
        dest.writeInt(this.spd);
        dest.writeLong(this.ts);
        dest.writeInt(this.hd);
    }
}
