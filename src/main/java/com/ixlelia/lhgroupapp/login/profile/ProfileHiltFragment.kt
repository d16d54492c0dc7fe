package com.ixlelia.lhgroupapp.login.profile

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.auth4.OneIdLoginErrorDialog
import app.auth4.OneIdLoginInjector
import app.hilt.screen.ErrorDialogParams
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the OneID login error dialog: an alert built from the subclass's [errorDialogParams], with
 * the buttons it adds in [buildErrorDialog], shown under [dialogTag]. Like Hilt's generated bases it
 * wraps its context with the component and injects the dialog once, on the first attach, through
 * [OneIdLoginInjector].
 */
abstract class ProfileHiltFragment : DialogFragment(), GeneratedComponentManager<Any> {

    abstract val dialogTag: String

    abstract val errorDialogParams: ErrorDialogParams

    private var componentContext: ContextWrapper? = null

    private var disableGetContextFix = false

    private var injected = false

    private val componentManager by lazy { FragmentComponentManager(this) }

    /**
     * Adds the buttons and their actions; title and message are already set.
     */
    protected open fun buildErrorDialog(builder: AlertDialog.Builder) = Unit

    fun showDialog(fragmentManager: FragmentManager) {
        show(fragmentManager, dialogTag)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val params = errorDialogParams
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(params.titleTextKey)
            .setMessage(params.messageTextKey)
        buildErrorDialog(builder)
        return builder.create()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            (generatedComponent() as OneIdLoginInjector).injectFragment(this as OneIdLoginErrorDialog)
        }
    }

    private fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }
}
