package profile.logout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.tracking2.TrackingEvents
import app.tracking5.ScreenRoute
import app.tracking5.TrackingManager
import javax.inject.Inject
import profile.logout.databinding.DialogAlertBinding
import resources.R

/**
 * Base of the profile's alert dialogs (stands where Hilt's generated base would): a title, a message, a positive and a
 * negative action that the subclass sets in [onDialogCreated], and a loading overlay. It is shown under [screenName],
 * tracked as [trackingScreen] each time it starts, and closes on back or outside taps only when [dismissible]. Its
 * view models come from the app's factory; its @Inject fields are filled by the app's wiring when it attaches.
 */
abstract class BaseAlertDialogFragment : DialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var trackingManager: TrackingManager

    abstract val dismissible: Boolean

    /** The tag the dialog is shown under. */
    abstract val screenName: String

    /** The screen the dialog is tracked as; null: not tracked. */
    abstract val trackingScreen: ScreenRoute?

    private var _binding: DialogAlertBinding? = null

    /** The dialog's views; valid between onCreateView and onDestroyView. */
    protected val binding: DialogAlertBinding
        get() = _binding ?: throw IllegalStateException("The dialog's view is not created")

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory

    fun getTrackingManager(): TrackingEvents = TrackingEvents(trackingManager)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.account_dialog_alert, container, false)
        _binding = DialogAlertBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = dismissible
        onDialogCreated(savedInstanceState)
    }

    /** Sets the texts and actions; runs once the view exists. */
    protected open fun onDialogCreated(savedInstanceState: Bundle?) = Unit

    override fun onStart() {
        super.onStart()
        trackingScreen?.let(trackingManager::trackScreen)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    protected fun setDialogTitle(@StringRes text: Int) {
        binding.dialogTitle.setText(text)
    }

    protected fun setDialogMessage(@StringRes text: Int) {
        binding.dialogMessage.setText(text)
    }

    protected fun setPositiveAction(@StringRes text: Int, action: () -> Unit) {
        binding.positiveButton.setText(text)
        binding.positiveButton.setOnClickListener { action() }
        binding.positiveButton.visibility = View.VISIBLE
    }

    protected fun setNegativeAction(@StringRes text: Int, action: () -> Unit) {
        binding.negativeButton.setText(text)
        binding.negativeButton.setOnClickListener { action() }
        binding.negativeButton.visibility = View.VISIBLE
    }
}
