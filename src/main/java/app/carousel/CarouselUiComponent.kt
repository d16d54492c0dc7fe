/*
 * Wires the carousel screen to its host. attach stores the host, installs the pager adapter, links
 * the tabs to the pages and sets the first title. Each later page change goes through showPage,
 * which rebuilds the toolbar with that page's title and a back button routed to the presenter. The
 * compose area shows Next/Skip buttons by default, or Start/Skip for the last page. In both cases
 * the primary button goes to onNextClicked and the secondary one to onDoneClicked.
 */
package app.carousel

import app.resources3.ResourceIds
import toolbar.ToolbarBinder
import toolbar.ToolbarConfig
import app.ui.component.PluginHost
import app.ui.entry.OnboardingNavigationComposable
import designsystem.GroupAppTheme
import com.google.android.material.tabs.TabLayoutMediator

class CarouselUiComponent(
    protected val uiController: CarouselPresenter,
    private val toolbarConfigurator: ToolbarBinder,
    private val toolbarStringProvider: ToolbarStringProvider
) : PluginHost<CarouselHost>() {

    override fun onInitialized() {
        // Hands this component to the presenter once the plugin host is initialized.
        uiController.bindView(this)
    }

    fun showPage(currentPage: Int) {
        // The title lookup uses the same page list as the adapter, so currentPage must be a valid
        // pager position.
        setToolbarTitle(toolbarStringProvider.getPageTitle(currentPage))
    }

    fun primaryAction() {
        uiController.onClose()
    }

    fun setToolbarTitle(title: String) {
        val toolbar = host.toolbarBinding.componentCollapsingToolbar
        toolbarConfigurator.bind(
            toolbar,
            ToolbarConfig(
                true,
                title = title,
                showBackButton = true,
                onBackClick = { uiController.onBack() }
            )
        )
    }

    private fun setupTabs() {
        val binding = host.toolbarBinding
        val tabLayout = binding.tabLayout
        val viewPager = host.viewPager

        // Default buttons are installed before the adapter, so the first page opens with
        // Next/Skip.
        setupDefaultContent()
        // The adapter must be set before the mediator attaches, because TabLayoutMediator.attach
        // requires the pager to already have an adapter.
        viewPager.adapter = host.pagerAdapter

        // Tabs need no per-position configuration.
        TabLayoutMediator(tabLayout, viewPager) { _, _ ->
        }.attach()
    }

    /**
     * Keeps the default callbacks, changes only the primary label to Start, and passes an extra
     * positional false to the composable.
     */
    fun setupLastItemContent() {
        host.toolbarBinding.composeView.setContent {
            GroupAppTheme {
                OnboardingNavigationComposable(
                    primaryButtonText = ResourceIds.btn_start,
                    secondaryButtonText = ResourceIds.btn_skip,
                    onPrimaryButtonClick = { uiController.onNextClicked() },
                    onSecondaryButtonClick = { uiController.onDoneClicked() },
                    false
                )
            }
        }
    }

    fun setupDefaultContent() {
        host.toolbarBinding.composeView.setContent {
            GroupAppTheme {
                OnboardingNavigationComposable(
                    primaryButtonText = ResourceIds.btn_next,
                    secondaryButtonText = ResourceIds.btn_skip,
                    onPrimaryButtonClick = { uiController.onNextClicked() },
                    onSecondaryButtonClick = { uiController.onDoneClicked() }
                )
            }
        }
    }

    /**
     * bind must come first, because setupTabs and showPage both call host. showPage(0) sets
     * the first page's title.
     */
    fun attach(host: CarouselHost) {
        setHost(host)
        setupTabs()
        showPage(0)
    }
}
