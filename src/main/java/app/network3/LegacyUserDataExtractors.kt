package app.network3

import app.legacy2.MigrationDataSource
import app.legacy2.NoOpMigrationDataSource

abstract class LegacyUserDataExtractors {
    companion object {
        // Exposes the no-op extractor as the general data source.
        @JvmStatic
        fun createNoOpExtractor(
            noOpLegacyUserDataExtractor: NoOpMigrationDataSource
        ): MigrationDataSource {
            return noOpLegacyUserDataExtractor
        }
    }
}
