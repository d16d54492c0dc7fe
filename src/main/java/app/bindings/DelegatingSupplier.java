/*
 * Wraps a DiagramMapper as a no-argument function, so each invoke returns
 * DiagramMapper.supplyValue for the stored target.
 */
package app.bindings;

class DelegatingSupplier implements functions.NullaryFunction {
   public DelegatingSupplier(DiagramMapper target) {
      this.target = target;
   }

   @Override
   public Object invoke() {
      return DiagramMapper.supplyValue(this.target);
   }

   private final DiagramMapper target;
}
