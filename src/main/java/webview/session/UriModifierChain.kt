package webview.session

import android.net.Uri

class UriModifierChain(private val uriModifiers: Set<UriModifier>) {
    /**
     * Modify a URI using each UriModifier in the chain
     */
    fun rewriteUri(uri: Uri): String {
        var finalUri = uri

        // Modifiers run in the set's iteration order, each receiving the previous result.
        for (uriModifier in uriModifiers) {
            val currentUri = applyModifier(finalUri, uriModifier)
            // decorate runs even when canDecorate rejected the URI.
            finalUri = uriModifier.decorate(currentUri)
        }

        return finalUri.toString()
    }

    /**
     * Apply the appendSessionId method of the UriModifier if it accepts the URI.
     */
    private fun applyModifier(currentUri: Uri, uriModifier: UriModifier): Uri {
        if (uriModifier.canDecorate(currentUri)) {
            return uriModifier.appendSessionId(currentUri)
        }
        return currentUri
    }
}
