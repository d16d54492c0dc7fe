package app.config3

import app.booking3.VersionConfig
import app.config.data.ConfigDBMapper
import app.config.data.ConfigDao
import app.config.data.DbConfig
import app.dispatch.DispatcherProvider
import Oz.b_2
import Oz.s_2
import Sz.h_2

class ConfigDbWriter internal constructor(
    private val coreSchedulers: DispatcherProvider,
    private val configDao: ConfigDao,
    private val configDBMapper: ConfigDBMapper
) {

    fun saveConfig(config: VersionConfig): b_2 {
        // Mapping is wrapped in a lambda rather than run directly when saveConfig is called.
        return s_2.q {
            mapToDbConfig(config)
        }.B(coreSchedulers.getDbIO())
            .n(DbWriteFunction(configDao))
    }

    private fun mapToDbConfig(config: VersionConfig) = configDBMapper.map(config)

    private class DbWriteFunction constructor(private val configDao: ConfigDao) :
        h_2<DbConfig, b_2> {
        override fun apply(dbConfig: DbConfig): b_2 {
            // The DAO insert result is returned as is, so the caller sees exactly what the insert
            // produces.
            return configDao.insert(dbConfig)
        }

    }
}
