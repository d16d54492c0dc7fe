/*
 * Implements string lookup on Android resources. getStringByName reads from a context fixed to the
 * US locale. The formatted, plural and id-based methods use the application context and its
 * current configuration. Lookups that are not found fall back to the requested name or to
 * value.toString().
 */
package app.locale2

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import app.locale4.AppContextHolder
import java.util.Locale

class AndroidStringResources(private val applicationContextProvider: AppContextHolder) : StringResources {

    /**
     * Read through the holder on every access.
     */
    val applicationContext: Context
        get() = applicationContextProvider.context

    /*
     * Context configured with the US locale, used to look up strings by name.
     */
    private val localizedContext: Context = createUsContext()

    /**
     * Runs during construction, so the holder must already hold a context. Copying the
     * configuration leaves the application's own configuration unchanged.
     */
    private fun createUsContext(): Context {
        val configuration = applicationContext.resources.configuration
        val localizedConfiguration = Configuration(configuration)
        localizedConfiguration.setLocale(Locale.US)
        return applicationContext.createConfigurationContext(localizedConfiguration)
    }

    /**
     * An unknown name makes getIdentifier return 0, and getString(0) then throws
     * NotFoundException, so the name itself is returned. The text always comes from US-locale
     * resources.
     */
    override fun getStringByName(resourceName: String, vararg params: Any): String {
        return try {
            val packageName = localizedContext.packageName
            val id = localizedContext.resources.getIdentifier(resourceName, "string", packageName)
            localizedContext.resources.getString(id, *params)
        } catch (e: Resources.NotFoundException) {
            resourceName
        }
    }

    /**
     * value selects the plural form but is not inserted into the text.
     */
    override fun getPlural(resId: Int, value: Int): String {
        return applicationContext.resources.getQuantityString(resId, value)
    }

    override fun getPluralFormatted(resId: Int, quantity: Int, vararg params: Any): String {
        return applicationContext.resources.getQuantityString(resId, quantity, *params)
    }

    /**
     * Same fallback as getStringByName, but the lookup follows the device's current locale.
     */
    override fun getStringByNameFormatted(resourceName: String, vararg params: Any): String {
        return try {
            val packageName = applicationContext.packageName
            val id = applicationContext.resources.getIdentifier(resourceName, "string", packageName)
            applicationContext.resources.getString(id, *params)
        } catch (e: Resources.NotFoundException) {
            resourceName
        }
    }

    override fun getFormatted(resId: Int, vararg params: Any): String {
        return applicationContext.getString(resId, *params)
    }

    /**
     * An Int is treated as a resource id only if getResourceName finds it. An unknown id throws
     * and falls back, so 42 becomes "42". Any other type uses toString().
     */
    override fun resolve(value: Any): String {
        return try {
            if (value is Int && applicationContext.resources.getResourceName(value) != null) {
                applicationContext.getString(value)
            } else {
                value.toString()
            }
        } catch (ex: Resources.NotFoundException) {
            value.toString()
        }
    }
}
