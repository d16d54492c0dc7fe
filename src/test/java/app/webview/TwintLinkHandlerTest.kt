package app.webview

import android.app.Activity
import android.net.Uri
import android.webkit.WebView
import app.di2.CoreFactory
import app.setup.CountryConfig
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import staticpagesconfig.StaticPagesConfigImpl

/** A twint intent link of a web page opens the twint app it resolves to, never a component the link names. */
@RunWith(RobolectricTestRunner::class)
class TwintLinkHandlerTest {

    @Test
    fun twintIntentLinkStartsNoNamedComponent() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val handler = TwintLinkHandler(CoreFactory.provideStaticPagesPresenter(StaticPagesConfigImpl(), CountryConfig()))
        handler.open(WebView(activity), Uri.parse("intent://pay#Intent;scheme=twint;action=ch.twint.action.TWINT_PAYMENT;component=com.example.other/.MainActivity;end"))
        assertNull(shadowOf(activity).nextStartedActivity.component)
    }
}
