/*
 * Unary function with no instance state that casts its input to Item and returns
 * DiagramMapper.convertItem's result, so INSTANCE can be shared.
 */
package app.bindings;

import items.Item;

class UnitConverter implements functions.UnaryFunction {
   public static final app.bindings.UnitConverter INSTANCE = new app.bindings.UnitConverter();

   public UnitConverter() {
   }

   @Override
   public Object invoke(Object input) {
      return DiagramMapper.convertItem((Item)input);
   }
}
