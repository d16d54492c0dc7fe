/*
 * Concrete Labels that keeps every empty-string default of the base class.
 */
package labels

public class DefaultLabels : Labels() {}
