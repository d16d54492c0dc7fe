/*
 * Holds one aircraft's position and flight details. An instance is filled from a positional JSON
 * array by parseData, from another instance by copy, or from an Android Parcel. parseData reads
 * fixed array indices, then derives geoPos, aircraftGroup, dataSource and the squawk flags from
 * those raw values. Coordinates are stored twice, in latitude/longitude and in geoPos, and
 * parseData, copy, the coordinate constructor and the parcel constructor each set both. The parcel
 * constructor and writeToParcel are a pair: they must handle the same fields in the same order and
 * types, so a new field goes into both at the same position.
 */
package com.rentedor.models.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;

public class FlightData implements Parcelable {

    /**
     * Radar source codes. No member of this class compares against them; parseData passes the raw
     * radar string to DataSources.mapFcgiDataSource instead.
     */
    public static final String RADAR_FLARM = "T-FLRM";
    public static final String RADAR_MLAT = "T-MLAT";
    public static final String RADAR_T_SAT = "T-SAT";
    public static final String RADAR_F_SAT = "F-SAT";
    public static final String RADAR_ESTIMATED = "F-EST";
    public static final String RADAR_SPIDERTRACKS = "SPIDERTRACKS";
    public static final String RADAR_FAA = "T-F5M";
    public static final String RADAR_AUSTRALIA = "AUSTRALIA";
    public static final String RADAR_UAT = "UAT";
    public static final String RADAR_OTHER = "OTHER";
    /**
     * Shared sentinel: isValidSquawk tests squawk against it, and isValidTransponder tests
     * aircraft against it.
     */
    public static final String INVALID_CODE = "0000";
    public static final String AIRCRAFT_GROUND_VEHICLE = "GRND";

    /**
     * isGlider matches aircraft against this code exactly; isGroundVehicle checks aircraftGroup
     * rather than AIRCRAFT_GROUND_VEHICLE.
     */
    public static final String AIRCRAFT_GLIDER = "GLID";
    public static final String BLOCKED = "Blocked";

    /**
     * parseData sets isEmergency when squawk equals either of these.
     */
    public static final String SQUAWK_7700 = "7700";
    public static final String SQUAWK_7600 = "7600";

    public static final Parcelable.Creator<FlightData> CREATOR = new Parcelable.Creator<FlightData>() {
        public FlightData createFromParcel(Parcel parcel) {
            return new FlightData(parcel);
        }

        public FlightData[] newArray(int size) {
            return new FlightData[size];
        }
    };
    public String uniqueID;
    public String callSign;
    public LatLng geoPos; //wrapper object of lat and long
    public String aircraft;
    public String registration;
    public String from;
    public String to;
    public String flightNumber;
    public int timestamp;
    /**
     * Set by parseData only when the array has exactly 20 elements; otherwise it stays null.
     */
    @Deprecated
    public String logo;
    /**
     * Carried over by copy, but neither parsed nor parceled, so it is null after parseData or
     * after a parcel round trip.
     */
    public Integer logoAirlineId;
    public int altitude;
    public String radar;
    public short speed;
    public String squawk;
    public short heading;
    public int eta;
    public int timezoneOffsetTo;
    /**
     * Flags default to false, except isMatchingFilters, which starts true. Only parseData and copy
     * set hasSquawk and hasVSpeed.
     */
    public boolean groundTraffic = false;
    public boolean hasSquawk = false;
    public boolean hasVSpeed = false;
    public boolean isEmergency = false;
    public boolean isMatchingFilters = true;
    public DataSources dataSource;
    public AircraftGroup aircraftGroup;
    /**
     * Package-private raw coordinates returned by getLatitude and getLongitude, kept alongside
     * geoPos, which parseData builds from them.
     */
    double latitude;
    double longitude;
    public short verticalSpeed;

    /**
     * Leaves geoPos, aircraftGroup and dataSource null. Until they are set, as parseData does,
     * writeToParcel and a copy from this instance throw NullPointerException.
     */
    public FlightData() {

    }

    /**
     * Sets both coordinate forms so the getters and geoPos agree; all other fields keep their
     * defaults.
     */
    public FlightData(double lat, double lon) {
        this.latitude = lat;
        this.longitude = lon;
        this.geoPos = new LatLng(lat, lon);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. hasSquawk, hasVSpeed and
     * logoAirlineId are not in the parcel and keep their defaults. DataSources.valueOf throws
     * IllegalArgumentException if the stored name matches no constant.
     */
    public FlightData(Parcel parcel) {
        this.uniqueID = parcel.readString();
        this.latitude = parcel.readDouble();
        this.longitude = parcel.readDouble();
        // heading, speed and verticalSpeed travel as ints and are narrowed back to short here.
        this.heading = (short) parcel.readInt();
        this.altitude = parcel.readInt();
        this.speed = (short) parcel.readInt();
        this.squawk = parcel.readString();
        this.radar = parcel.readString();
        this.aircraft = parcel.readString();
        this.registration = parcel.readString();
        this.timestamp = parcel.readInt();
        this.from = parcel.readString();
        this.to = parcel.readString();
        this.flightNumber = parcel.readString();
        this.groundTraffic = parcel.readByte() != 0;
        this.verticalSpeed = (short) parcel.readInt();
        this.callSign = parcel.readString();
        this.logo = parcel.readString();
        this.geoPos = parcel.readParcelable(LatLng.class.getClassLoader());
        this.aircraftGroup = AircraftGroupFactory.createFromOrdinal(parcel.readInt());
        this.isMatchingFilters = parcel.readByte() != 0;
        this.dataSource = DataSources.valueOf(parcel.readString());
        this.eta = parcel.readInt();
        this.timezoneOffsetTo = parcel.readInt();
        this.isEmergency = parcel.readByte() != 0;
    }

    /**
     * Maps a positional array: 0 id, 2 and 3 latitude and longitude, 4 heading, 5 altitude, 6
     * speed, 7 squawk, 8 radar, 9 aircraft type, 10 registration, 11 timestamp, 12 and 13 origin
     * and destination, 14 flight number, 15 ground flag, 16 vertical speed, 17 call sign, and
     * optionally 19 logo. Indices 1 and 18 are not read. Arrays shorter than 18 elements fail with
     * an IndexOutOfBoundsException from JsonArray.get.
     */
    public static FlightData parseData(JsonArray array, FCGIAircraftFamilyProvider fcgiAircraftFamilyProvider) {
        FlightData data = new FlightData();
        data.uniqueID = array.get(0).getAsString();
        data.latitude = array.get(2).getAsDouble();
        data.longitude = array.get(3).getAsDouble();
        data.heading = array.get(4).getAsShort();
        data.altitude = array.get(5).getAsInt();
        data.speed = array.get(6).getAsShort();
        data.squawk = array.get(7).getAsString();
        data.radar = array.get(8).getAsString();
        data.aircraft = array.get(9).getAsString();
        data.registration = array.get(10).getAsString();
        data.timestamp = array.get(11).getAsInt();
        data.from = array.get(12).getAsString();
        data.to = array.get(13).getAsString();
        data.flightNumber = array.get(14).getAsString();
        // Only the value 1 marks ground traffic; 0 or any other number leaves the default false.
        if (array.get(15).getAsInt() == 1) {
            data.groundTraffic = true;
        }
        data.verticalSpeed = array.get(16).getAsShort();
        data.callSign = array.get(17).getAsString();
        data.geoPos = new LatLng(data.latitude, data.longitude);
        // The group is resolved from the aircraft type code through the provider; isGroundVehicle
        // later relies on this value.
        data.aircraftGroup = fcgiAircraftFamilyProvider.getAircraftFamilyForType(data.aircraft);

        // The size must be exactly 20, so a 21-element array also leaves logo null.
        if (array.size() == 20) data.logo = array.get(19).getAsString(); //in case we have a logo

        data.dataSource = DataSources.mapFcgiDataSource(data.radar);
        // Every parsed record is marked as having vertical speed; a parceled one keeps false.
        data.hasVSpeed = true;
        data.hasSquawk = data.isValidSquawk();
        // For example, squawk "7700" or "7600" gives true, while "1200" or null gives false.
        data.isEmergency = (data.squawk != null && (data.squawk.equals(SQUAWK_7600) || data.squawk.equals(SQUAWK_7700)));
        return data;
    }

    /**
     * Overwrites every field of this instance from the argument and returns this for chaining.
     * geoPos is a fresh LatLng built from the source's geoPos, so that geoPos must be non-null.
     * latitude and longitude come from the source's own fields, not from its geoPos.
     */
    public FlightData copy(FlightData flightData) {
        this.uniqueID = flightData.uniqueID;
        this.latitude = flightData.latitude;
        this.longitude = flightData.longitude;
        this.heading = flightData.heading;
        this.altitude = flightData.altitude;
        this.speed = flightData.speed;
        this.squawk = flightData.squawk;
        this.radar = flightData.radar;
        this.aircraft = flightData.aircraft;
        this.registration = flightData.registration;
        this.timestamp = flightData.timestamp;
        this.from = flightData.from;
        this.to = flightData.to;
        this.flightNumber = flightData.flightNumber;
        this.groundTraffic = flightData.groundTraffic;
        this.verticalSpeed = flightData.verticalSpeed;
        this.callSign = flightData.callSign;
        this.logo = flightData.logo;
        this.logoAirlineId = flightData.logoAirlineId;
        this.eta = flightData.eta;
        this.timezoneOffsetTo = flightData.timezoneOffsetTo;
        this.geoPos = new LatLng(flightData.geoPos.latitude, flightData.geoPos.longitude);
        this.aircraftGroup = flightData.aircraftGroup;
        this.isMatchingFilters = flightData.isMatchingFilters;
        this.dataSource = flightData.dataSource;
        this.hasSquawk = flightData.hasSquawk;
        this.hasVSpeed = flightData.hasVSpeed;
        this.isEmergency = flightData.isEmergency;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean isEmergency() {
        return isEmergency;
    }

    /**
     * Exact match against "GLID"; aircraft must be non-null or this throws NullPointerException.
     */
    public boolean isGlider() {
        return aircraft.contentEquals(AIRCRAFT_GLIDER);
    }

    public boolean isGroundVehicle() {
        return aircraftGroup == AircraftGroup.GRND;
    }

    /**
     * True when flagged as ground traffic or when altitude is exactly 0, so an unflagged record at
     * altitude 0 still counts as on ground.
     */
    public boolean isOnGround() {
        return groundTraffic || altitude == 0;
    }

    /**
     * Null or "0000" is invalid; for example, "1200" passes.
     */
    public boolean isValidSquawk() {
        return squawk != null && (!squawk.equals(INVALID_CODE));
    }

    /**
     * Same sentinel test as isValidSquawk, applied to the aircraft field.
     */
    public boolean isValidTransponder() {
        return aircraft != null && (!aircraft.equals(INVALID_CODE));
    }

    @Override
    public String toString() {
        // Includes only a subset of fields, with the raw latitude and longitude rather than
        // geoPos.
        return "FlightData{" +
                "callSign='" + callSign + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", verticalSpeed=" + verticalSpeed +
                ", altitude=" + altitude +
                ", speed=" + speed +
                ", from=" + from +
                ", to=" + to +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * The write order must mirror the parcel constructor. aircraftGroup and dataSource are
     * dereferenced, so both must be non-null. The group is written with getIntValue and read back
     * with AircraftGroupFactory.createFromOrdinal, so those two encodings must match.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.uniqueID);
        parcel.writeDouble(this.latitude);
        parcel.writeDouble(this.longitude);
        parcel.writeInt(this.heading);
        parcel.writeInt(this.altitude);
        parcel.writeInt(this.speed);
        parcel.writeString(this.squawk);
        parcel.writeString(this.radar);
        parcel.writeString(this.aircraft);
        parcel.writeString(this.registration);
        parcel.writeInt(this.timestamp);
        parcel.writeString(this.from);
        parcel.writeString(this.to);
        parcel.writeString(this.flightNumber);
        parcel.writeByte((byte) (this.groundTraffic ? 1 : 0));
        parcel.writeInt(this.verticalSpeed);
        parcel.writeString(this.callSign);
        parcel.writeString(this.logo);
        parcel.writeParcelable(this.geoPos, i);
        parcel.writeInt(this.aircraftGroup.getIntValue());
        parcel.writeByte((byte) (this.isMatchingFilters ? 1 : 0));
        parcel.writeString(this.dataSource.name());
        parcel.writeInt(this.eta);
        parcel.writeInt(this.timezoneOffsetTo);
        parcel.writeByte((byte) (this.isEmergency ? 1 : 0));
    }
}
