/*
 * Decides whether a URL points at the offers page or at a destination page. It picks a path
 * pattern from the flavor config's description, and for destinations also from its name.
 */
package deeplink

import app.config2.ConfigSnapshot

class FlavorUrlMatcher(private val flavorConfig: ConfigSnapshot) {

  fun matchesOfferPath(url: String): Boolean {
    val actionPath: String? = when (flavorConfig.description) {
      "lh" -> "/book-and-manage/offers-and-destination"
      "lx" -> "/offers"
      "os" -> "/book/offers-and-destinations"
      "sn" -> "/book-a-flight/our-destinations"
      "az" -> TODO()
      else -> null
    }
    if (actionPath != null) {
      // matches requires the entire url to fit the pattern, unlike the substring search in
      // matchesDestinationPath.
      return url.matches(actionPath.toRegex())
    }
    return false
  }

  fun matchesDestinationPath(url: String): Boolean {
    val actionPath: String? = when {
      // The stage name is checked first, so it wins over any description.
      flavorConfig.name == "stage" -> "singleofferdisplay"
      flavorConfig.description == "lh" -> "/book-and-manage/destination"
      flavorConfig.description == "lx" -> "book-and-manage/destination"
      flavorConfig.description == "os" -> "book/destination"
      flavorConfig.description == "sn" -> "book-a-flight/destination"
      flavorConfig.description == "az" -> TODO()
      else -> null
    }
    if (actionPath != null) {
      return url.contains(actionPath.toRegex())
    }
    return false
  }

}
