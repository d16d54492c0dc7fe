/*
 * Adds a .solo_continue suffix to the part of a URL before its query and fragment, then puts both
 * back after it. splitUrl cuts the URL into those three pieces and withSoloContinue joins them
 * again.
 */
package urls

/**
 * Example: "a/b?x=1#top" becomes "a/b.solo_continue?x=1#top". Empty parts are dropped, so "a?#f"
 * gives "a.solo_continue#f".
 */
fun withSoloContinue(url: String): String {
  val (urlWithoutSearchAndFragment, search, fragment) = splitUrl(url)

  var urlWithSoloContinue = "$urlWithoutSearchAndFragment.solo_continue"

  when (search.isNotEmpty()) {
    true -> urlWithSoloContinue += "?$search"
    false -> Unit
  }

  when (fragment.isNotEmpty()) {
    true -> urlWithSoloContinue += "#$fragment"
    false -> Unit
  }

  return urlWithSoloContinue
}

/**
 * True when the delimiter occurs in the string, because split then yields more than one piece.
 */
fun String.containsDelimiter(delimiter: String): Boolean {
  return this.split(delimiter).size > 1
}

private fun splitUrl(url: String): Triple<String, String, String> {
  // A "?" starts a query only before the first "#", so "a#b?c" has no query and keeps "b?c" as its
  // fragment.
  val hasSearch = url.substringBefore("#").contains("?")
  val hasFragment = url.contains("#")

  val urlWithoutSearchAndFragment: String = when {
    hasSearch -> url.substringBefore("?")
    hasFragment -> url.substringBefore("#")
    else -> url
  }

  val search: String = when {
    hasSearch -> url.substringAfter("?").substringBefore("#")
    else -> ""
  }

  val fragment: String = when {
    hasFragment -> url.substringAfter("#")
    else -> ""
  }

  return Triple(urlWithoutSearchAndFragment, search, fragment)
}
