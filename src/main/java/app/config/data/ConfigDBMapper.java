/*
 * Turns a VersionConfig into its stored row and back. map writes each version in its string form,
 * joins the excluded versions with commas and always uses the same id. toVersionConfig splits that
 * list again and parses every version string with the version parser, using a dot as the part
 * delimiter.
 */
package app.config.data;

import app.booking3.Version;
import app.booking3.VersionConfig;
import codec.VersionParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts between the domain VersionConfig and its stored row. Every configuration is written
 * under the same id, so storing one replaces the previous one.
 */
public final class ConfigDBMapper {
  private static final long CONFIG_ID = 1L;
  private static final String VERSION_DELIMITER = ".";
  private static final String LIST_DELIMITER = ",";

  private final VersionParser versionParser;

  public ConfigDBMapper(VersionParser versionParser) {
    this.versionParser = versionParser;
  }

  public ConfigEntity map(VersionConfig config) {
    // An empty excluded list joins to an empty string, which toVersionConfig reads back as an
    // empty list.
    List<String> excluded = new ArrayList<>();
    for (Version version : config.getExcludedVersions()) {
      excluded.add(version.toString());
    }
    return new ConfigEntity(
        CONFIG_ID,
        config.getNewestVersion().toString(),
        config.getMinSupportedVersion().toString(),
        config.getMinNonDeprecatedVersion().toString(),
        String.join(LIST_DELIMITER, excluded),
        config.getMinNonDeprecatedSystemVersion());
  }

  public VersionConfig toVersionConfig(ConfigEntity entity) {
    List<Version> excluded = new ArrayList<>();
    // Without this check, splitting an empty string would yield one empty element for the parser
    // to read. For example, "" gives no versions, while "5.1.0,5.2.3" gives two.
    if (!entity.excludedVersions().isEmpty()) {
      for (String version : entity.excludedVersions().split(LIST_DELIMITER)) {
        excluded.add(versionParser.parse(version, VERSION_DELIMITER));
      }
    }
    return new VersionConfig(
        versionParser.parse(entity.newestVersion(), VERSION_DELIMITER),
        versionParser.parse(entity.minSupportedVersion(), VERSION_DELIMITER),
        versionParser.parse(entity.minNonDeprecatedVersion(), VERSION_DELIMITER),
        excluded,
        entity.minNonDeprecatedSystemVersion());
  }
}
