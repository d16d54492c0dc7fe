/*
 * Shows three sync status items in a focusable PopupWindow whose size comes from measuring the
 * inflated layout before the superclass constructor runs. withUiModel subscribes the popup to a
 * LiveData of the sync UI model, and each emitted model sets the states of the three items.
 * Dismissing the popup removes that observer. Calling withUiModel again first detaches the
 * previous source, so at most one LiveData is observed at a time.
 */
package sync2

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidutil.DrawableUtils
import androidutil.font.getColor
import app.lifecycle.livedata.asNonNullLiveData
import app.resource.ColorIds
import app.resources3.ResourceIds
import app.sync.databinding.SyncStatusBinding
import com.ixlelia.lhgroupapp.ui.sync.AppSyncStateUiModel

internal class SyncStatusPopup(
    private val context: Context,
    private val binding: SyncStatusBinding = createBinding(context)
) : PopupWindow(binding.root, binding.root.measuredWidth, binding.root.measuredHeight, true) {

    private var uiModelLiveData: LiveData<AppSyncStateUiModel>? = null
    private val uiModelObserver = ::updateUiModel
    /**
     * Keeping one Observer instance lets removeObserver match exactly the object that was
     * registered.
     */
    private val uiModelLiveDataObserver: Observer<AppSyncStateUiModel> = Observer(uiModelObserver)

    init {
        isOutsideTouchable = true
        elevation = 15f
        setBackgroundDrawable(createBackground())
        setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        setOnDismissListener {
            removeObserver()
        }
    }

    fun withUiModel(uiModel: LiveData<AppSyncStateUiModel>): SyncStatusPopup {
        observeUiModel(uiModel)
        return this
    }

    /**
     * Removes the current observer and observes the given UI model.
     */
    private fun observeUiModel(uiModel: LiveData<AppSyncStateUiModel>) {
        uiModelLiveData?.removeObserver(uiModelLiveDataObserver)
        uiModelLiveData = uiModel.asNonNullLiveData()
        // observeForever is not tied to a lifecycle, so the observer stays registered until
        // dismissal or the next withUiModel call.
        uiModelLiveData?.observeForever(uiModelLiveDataObserver)
    }

    private fun removeObserver() {
        uiModelLiveData?.removeObserver(uiModelLiveDataObserver)
    }

    private fun createBackground(): Drawable {
        return DrawableUtils.fromColor(getColor(contentView.resources, ColorIds.popupBackground, contentView.context.theme))
    }

    private fun updateUiModel(uiModel: AppSyncStateUiModel) {
        with(binding) {
            firstItem.setState(uiModel.firstState)
            secondItem.setState(uiModel.secondState)
            thirdItem.setState(uiModel.thirdState)
        }
    }

    companion object {

        /**
         * Create the view binding and measure it.
         */
        private fun createBinding(context: Context): SyncStatusBinding {
            val binding = inflateBinding(context)
            binding.measureContent()
            return binding
        }

        private fun inflateBinding(context: Context): SyncStatusBinding {
            return SyncStatusBinding.inflate(LayoutInflater.from(context), null, false)
        }

        private fun SyncStatusBinding.measureContent(): Int {
            firstItem.setLabel(ResourceIds.LABEL_ITEM_ONE)
            secondItem.setLabel(ResourceIds.LABEL_ITEM_TWO)
            thirdItem.setLabel(ResourceIds.LABEL_ITEM_THREE)

            // UNSPECIFIED with size 0 lets the root take its full desired size, and the labels are
            // set first so that their text counts toward it.
            val measureSpec = View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            )
            root.measure(measureSpec, measureSpec)
            return measureSpec
        }
    }
}
