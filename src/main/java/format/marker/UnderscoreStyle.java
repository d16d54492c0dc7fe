/*
 * Emphasis delimiter processor bound to '_'; AbstractCharStyle supplies all of its logic.
 */
package format.marker;

public class UnderscoreStyle extends AbstractCharStyle {

    public UnderscoreStyle() {
        super('_');
    }



}
