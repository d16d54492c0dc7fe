package com.ixlelia.lhgroupapp.core.log

import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.testing.addBooking
import com.ixlelia.lhgroupapp.testing.waitFor
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/**
 * From the start: booking MBP404 is added and its boarding pass synced; the replacement server has no page for the pass
 * (404), so the failed html download is reported as a client error.
 */
@RunWith(RobolectricTestRunner::class)
class BoardingPassHtmlDownloadFailureTest {

    @Test
    fun missingPassPageIsReportedAsClientError() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.addBooking("MBP404", "Ida", "Kraus")

        assertNotNull(waitFor { ShadowLog.getLogsForTag("ErrorLog").firstOrNull { it.msg == "BoardingPassHtmlDownloadError.client" } })
    }
}
