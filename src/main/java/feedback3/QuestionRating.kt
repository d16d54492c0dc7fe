/*
 * One question's rating keyed by stringsKey; choosedValue is changed in place.
 */
package feedback3

class QuestionRating(
    val stringsKey: String,
    var choosedValue: Int?
)
