package boardingpass

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner

/**
 * The activity that hosts the boarding-pass screens: it gives [BoardingPassesPrepareUiComponent]
 * its lifecycle, the bundle it saves its state into, and the shared [HostViewModel].
 */
interface ActivityHost {

    val lifecycleOwner: LifecycleOwner

    val boardingPassesViewModel: HostViewModel

    /**
     * The bundle the host puts into its saved instance state; what is written here before the
     * host saves is kept across recreation.
     */
    fun getSavedInstanceBundle(): Bundle
}
