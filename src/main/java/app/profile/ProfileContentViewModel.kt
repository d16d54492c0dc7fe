package app.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import banner.BannerUiModel
import brinenor.BrineNorBannerFactory
import sessionstate.SessionState
import sessionstate.SessionStateSource
import viewmodel.BaseViewModel

/**
 * Shared by the screens of one activity: holds the banner shown at their top while the profile
 * session is soft-logged-out (ProfileBrineNor); any other session change hides it.
 */
class ProfileContentViewModel(
    sessionStateSource: SessionStateSource,
    private val brineNorBannerFactory: BrineNorBannerFactory,
) : BaseViewModel() {

    private val bannerLiveData = MutableLiveData(BannerUiModel.default)
    val bannerUiModel: LiveData<BannerUiModel> = bannerLiveData

    init {
        addDisposable(sessionStateSource.sessionStateFlow.subscribe { event ->
            val bannerUiModel = when (event.peekContent()) {
                SessionState.ProfileBrineNor -> brineNorBannerFactory.createBannerModel()
                else -> BannerUiModel.default
            }
            bannerLiveData.postValue(bannerUiModel)
        })
    }
}
