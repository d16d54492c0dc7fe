package banner

/** The anomaly of a bound a banner tells of: the bound's anomaly key, under which it is acknowledged. */
data class BannerImpactId(val anomalyKey: String)
