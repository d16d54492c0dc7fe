package com.ixlelia.lhgroupapp.webview.link.deeplink

import android.net.Uri

/**
 * Reported when a trusted page leads the web view to a page that is not trusted.
 */
class NotTrustedUrlException(sourceUri: Uri?, targetUri: Uri) :
    Exception("Not trusted url $targetUri opened from $sourceUri")
