/*
 * Mirrors the JSON of a settings response so Gson can fill it by field name. Each nested static
 * class stands for a nested JSON object, and @SerializedName maps keys that are not legal Java
 * identifiers or that take another name. There is no logic: keys missing from the JSON leave
 * strings and objects null and ints 0, so callers must check before use.
 */
package com.rentedor.models.entity;

import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;

public class MobileSettingsData {
    /**
     * Timestamps for each cached data set, read as plain ints; a missing key reads as 0.
     */
    public static class Cache {
        public int airportCacheTimestamp;
        public int airlineCacheTimestamp;
        public int airlineLogosCacheTimestamp;
        public int subscriptionCacheTimestamp;
        public int aircraftFamilyCacheTimestamp;
    }

    public static class URLs {
        public static class AndroidURLs {
            public String alerts;
            public String support;
            public String googleSubscriptionDetails;
            /**
             * The JSON key contains a hyphen, which a Java field name cannot.
             */
            @SerializedName("webview-3d")
            public String webview3d;
        }
        public AndroidURLs android;

        public static class Account {
            public String passwordForgot;
            public String passwordChange;
            public String register;
            public String delete;
            public String userSession;
            public String logout;
            public String subscription;
            public String login;
            public String apple;
            public String dataSharing;
            public String customFleets;
            public String facebook;
            public String googleplus;
            public String feedStats;
            public String billingDetails;
        }
        public Account account;

        public static class Feed {
            public String history;
            public String playback;
            public String planeDetail;
            public String planeList;
            public String airlineList;
            public String aircraftList;
            public String airportList;
            public String airportDisruptions;
            public String oceanicTracks;
            public String flightValidatePlayback;
            /**
             * Dotted keys such as download.kml are matched as single literal JSON keys, not as a
             * nested path.
             */
            @SerializedName("download.kml")
            public String kml;
            @SerializedName("download.csv")
            public String csv;
            /**
             * Maps the getMostTrackedFlights key to a shorter field name.
             */
            @SerializedName("getMostTrackedFlights")
            public String mostTrackedFlights;
        }
        public Feed feed;

        public static class Search {
            public String airport;
            public String freemium;
        }
        public Search search;

        public static class MyFr24URLs {
            public String onboard;
            public String fliers;
            public String topTravelers;
        }
        public MyFr24URLs myfr24;

        /**
         * The nesting follows the JSON, so this URL is reached as
         * urls.flights.flightNumbers.byFlightId.
         */
        public static class Flights {
            public static class FlightNumbers {
                public String byFlightId;
            }
            public FlightNumbers flightNumbers;
        }
        public Flights flights;

        public static class Newsletter {
            public String subscribe;
            public String unsubscribe;
        }
        public Newsletter newsletter;

        public static class LayerWeather {
            public String volcanic;
        }

        /**
         * Reached as urls.layer.weather.volcanic; this weather is an object, distinct from the
         * string field urls.weather.
         */
        public static class LayerURLs {
            public LayerWeather weather;
        }
        public LayerURLs layer;

        public String terms;
        public String policy;
        public String faq;
        public String time;
        public String weather;
        public String weatherStations;
        public String geoip;
        public String filters;
        public String webapi;
        public String quotaCheck;
        public String applyForReceiver;
        public String waitingRoom;
        public String commercialServices;
    }
    public URLs urls;

    public static class MapSettings {
        /**
         * Kept as a raw JsonArray, so interpreting its entries is left to callers.
         */
        public JsonArray trailColourByMeters;
        public int refreshRateSeconds; //how often to update the map
        public int freeUserRefreshRateSeconds;
        public int freeUserDebounce;
        public int lapsedCoverageSeconds;
    }
    public MapSettings map;

    public GrpcSettings grpc;

    public Cache cache;
    /**
     * These top-level fields sit beside the nested objects at the JSON root.
     */
    public String result;
    public int timestamp;
}
