package app.config.data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The single stored row of the app version configuration. Versions are kept as "major.minor.patch"
 * strings; excludedVersions joins them with commas.
 */
@Entity(tableName = "Config")
public record ConfigEntity(
    @PrimaryKey long id,
    String newestVersion,
    String minSupportedVersion,
    String minNonDeprecatedVersion,
    String excludedVersions,
    int minNonDeprecatedSystemVersion
) {
}
