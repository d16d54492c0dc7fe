/*
 * A ConstraintLayout row that inflates its own layout into itself at construction, so its setters
 * work any time after. setLabel resolves a string resource into the label. setState lets the
 * renderer draw the sync state on the row's sync view and writes the detail text.
 */
package com.ixlelia.lhgroupapp.synchronization.synchronizer.syncstate.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.DataSyncDetailItemBinding
import datasync.DataSyncDetailUiModel
import sync2.DefaultDataSyncViewRenderer

class DataSyncDetailItem(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {
    /**
     * Passing this as the parent adds the inflated views to this row.
     */
    private val binding: DataSyncDetailItemBinding =
        DataSyncDetailItemBinding.inflate(LayoutInflater.from(context), this)

    private val binder = DefaultDataSyncViewRenderer()

    fun setLabel(
        resId: Int,
    ) {
        binding.label.text = resources.getString(resId)
    }

    fun setState(uiModel: DataSyncDetailUiModel) {
        val view = binding.dataSyncDetailsRowDataSyncView
        binder.render(view, uiModel.syncState)
        binding.value.text = uiModel.detailText
    }
}
