/*
 * Renders a top-aligned column of rating questions, each with a label looked up as a string
 * resource by its key and a star rating bound to its chosen value, and reports changes through a
 * curried callback keyed by that same strings key.
 */
package app.feedback.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import android.content.res.Resources
import androidx.compose.ui.platform.LocalContext
import flight.routing.state.CopyText
import flight.routing.state.Error
import feedback3.QuestionRating
import rating2.StarRating

@Composable public fun Questions(questions: List<QuestionRating>, onSelectRatingChanged: (questionKey: String) -> (selectedRating: Int) -> Unit) =
  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
    modifier = Modifier
  ) {
    questions.forEach { question: QuestionRating ->
      CopyText(
        text = provideStringByName(question.stringsKey),
        type = Error
      )
      // onSelectRatingChanged is called during composition to build each question's handler, which
      // later receives the new rating.
      StarRating(
        rating = question.choosedValue,
        onValueChange = onSelectRatingChanged(question.stringsKey)
      )
    }
  }

@Composable private fun provideStringByName(name: String): String {
  val context = LocalContext.current
  return try {
    val packageName = context.packageName
    // getIdentifier returns 0 for an unknown name, and getString(0) throws NotFoundException, so
    // the raw key is shown as the label instead.
    val resourceId = context.resources.getIdentifier(name, "string", packageName)
    context.resources.getString(resourceId)
  } catch (e: Resources.NotFoundException) {
    name
  }
}
