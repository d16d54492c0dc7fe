package app.designsystem.text

/** The body text of the type scale. */
object BodyTextType : TextType()
