/*
 * Writes the given ScreenContent straight into a BaseScreenFragment's content field.
 */
package app.hilt.screen;

public final class ContentSetter {
    public static void setContent(BaseScreenFragment target, ScreenContent value) {
        target.content = value;
    }
}
