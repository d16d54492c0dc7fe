/*
 * Declares an empty generic class with one type parameter and no members.
 */
package app.codec;

public class Box<T> {

}
