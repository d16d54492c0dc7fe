package repository

import app.ivr.SmartIvrRequestModel

/**
 * Hands the customer's context to customer care before a call (smart IVR).
 */
interface RemoteDataSource {

    suspend fun postCustomerCareContext(data: SmartIvrRequestModel)
}
