/*
 * Unary function that casts its input to Sample and hands it to Resolver.resolve with the Item
 * fixed at construction.
 */
package app.bindings;

import items.Item;

import samples.Sample;

class ParamMapper implements functions.UnaryFunction {
   public ParamMapper(Item config) {
      this.config = config;
   }

   @Override
   public Object invoke(Object input) {
      return Resolver.resolve(this.config, (Sample)input);
   }

   private final Item config;
}
