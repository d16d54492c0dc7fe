package countrychooser

import android.widget.ArrayAdapter
import android.widget.ListView
import app.navigation7.AppNavigator

/** Lists the countries on the attached screen; a tap stores the country and goes back. */
class CountryChooserUiComponent(private val navigator: AppNavigator) {

    private var view: CountryChooserView? = null

    fun attachView(view: CountryChooserView) {
        this.view = view
        val viewModel = view.provideViewModel()
        val list = view.provideBinding().countryList
        list.choiceMode = ListView.CHOICE_MODE_SINGLE
        list.adapter = ArrayAdapter(list.context, android.R.layout.simple_list_item_single_choice, viewModel.countries.map { it.name })
        list.setOnItemClickListener { _, _, position, _ ->
            viewModel.select(viewModel.countries[position])
            navigator.navigateBack()
        }
    }

    fun detachView() {
        view?.provideBinding()?.countryList?.onItemClickListener = null
        view = null
    }

    /** Marks the country in use, over any choice the list restored. */
    fun restoreState() {
        val view = view ?: return
        val viewModel = view.provideViewModel()
        val index = viewModel.countries.indexOfFirst { it.code == viewModel.selectedCode }
        if (index >= 0) view.provideBinding().countryList.setItemChecked(index, true)
    }
}
