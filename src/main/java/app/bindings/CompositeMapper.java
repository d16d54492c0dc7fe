/*
 * Adapts EnvironmentMapper.mapSample to the unary function interface by casting each input to
 * Sample and passing the environment fixed at construction.
 */
package app.bindings;

import environment.Environment2;
import samples.Sample;

class CompositeMapper implements functions.UnaryFunction {
   public CompositeMapper(Environment2 environment) {
      this.environment = environment;
   }

   @Override
   public Object invoke(Object input) {
      // An input that is not a Sample fails this cast with ClassCastException.
      return EnvironmentMapper.mapSample(this.environment, (Sample)input);
   }

   private final Environment2 environment;
}
