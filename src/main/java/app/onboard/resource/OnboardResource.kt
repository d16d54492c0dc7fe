package app.onboard.resource

/**
 * A downloadable onboard resource (menu PDF or teaser image): its address and its text, the key its
 * menu file is found by (OnboardResourceTranslator.getMenuKey), which the server mapping sets to the address.
 */
data class OnboardResource(
    val url: String,
    val text: String,
) {
    /**
     * What the local copy is looked up by (CalteVioFileProvider.getLocalFile): the URL, which the
     * local file converter names the copy after, as it does for the menu key.
     */
    val fileName: String
        get() = url

    /**
     * Only a resource with a URL can be downloaded.
     */
    val isEnabled: Boolean
        get() = url.isNotBlank()
}
