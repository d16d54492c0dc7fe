/*
 * Abstract ValueBase subtype whose protected constructor passes the value unchanged to ValueBase.
 */
package app.bindings;

public abstract class ValueHolder<T> extends ValueBase<T> {
   protected ValueHolder(T value) {
      super(value);
   }
}
