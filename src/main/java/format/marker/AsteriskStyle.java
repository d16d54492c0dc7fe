/*
 * Emphasis delimiter processor bound to '*'; all of its behaviour comes from AbstractCharStyle.
 */
package format.marker;

public class AsteriskStyle extends AbstractCharStyle {

    public AsteriskStyle() {
        super('*');
    }



}
