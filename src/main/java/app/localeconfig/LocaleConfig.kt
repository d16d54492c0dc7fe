package app.localeconfig

import app.config2.GeneralConfig
import app.di2.CoreFactory

/**
 * The languages the app supports, read from the brand's general configuration; each instance
 * reads a fresh one.
 */
class LocaleConfig : GeneralConfig by CoreFactory.provideGeneralConfig()
