package providers

import services.AppService

/**
 * The implementation BindingModule.bindAppService binds to [AppService]; it holds no state.
 */
class AppServiceImpl : AppService
