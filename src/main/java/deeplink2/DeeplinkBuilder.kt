package deeplink2

import android.net.Uri
import app.locale2.StringResources
import androidx.navigation.NavDeepLinkRequest
import deeplink.DeeplinkRequest.RouteTarget

/**
 * Constructs a [NavDeepLinkRequest] using a deep link URL template resolved from string resources.
 */
class DeeplinkBuilder(private val stringProvider: StringResources) {

  /**
   * Replaces placeholders in the deep link template with corresponding values.
   *
   * @param template The deep link string containing placeholders in the format `{placeholder}`.
   * @param params A map where keys correspond to placeholder names and values are the substitution values.
   * @return The deep link string with all placeholders replaced.
   */
  private fun replacePlaceholders(template: String, params: Map<String, Any?>): String {
    var result = template
    // Keys are applied one at a time to the partly replaced string, so a value containing
    // "{otherKey}" may be replaced again by a later entry. Null values are written as "null", and
    // placeholders with no matching key stay in the URL.
    params.forEach { (key, value) ->
      result = result.replace("{$key}", value.toString())
    }
    return result
  }

  /**
   * Builds a [NavDeepLinkRequest] based on the deep link request parameters.
   *
   * @param deeplinkRequestParams The parameters for the deep link, including a deep link type and placeholder values.
   * @return A [NavDeepLinkRequest].
   */
  fun buildDeeplink(deeplinkRequestParams: RouteTarget): NavDeepLinkRequest {
    val template = deeplinkRequestParams.deeplinkType

    val basePath: String = stringProvider.getFormatted(template)

    val populatedPath = replacePlaceholders(basePath, deeplinkRequestParams.replacements)
    val uri: Uri = Uri.parse(populatedPath)

    return NavDeepLinkRequest.Builder.fromUri(uri).build()
  }
}
