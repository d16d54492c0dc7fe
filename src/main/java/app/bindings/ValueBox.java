/*
 * Abstract ValueBase subtype whose protected constructor passes the value straight to ValueBase.
 */
package app.bindings;

public abstract class ValueBox<T> extends ValueBase<T> {
   protected ValueBox(T value) {
      super(value);
   }
}
