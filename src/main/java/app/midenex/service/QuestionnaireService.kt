package app.midenex.service

import com.ixlelia.lhgroupapp.draneFen.data.api.model.two.FormSubmitBodySduiResponse2
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Sends a filled-in server-driven form (a questionnaire) to the address the form names.
 */
interface QuestionnaireService {
    @POST
    suspend fun submitQuestionnaire(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: FormSubmitBodySduiResponse2,
    )
}
