/*
 * Adapts an Android Range to a Kotlin ClosedRange, taking start and end from the lower and upper
 * bounds. It uses ClosedRange's default contains and isEmpty, which compare values against those
 * two bounds.
 */
package app.camera;

import android.util.Range;

import kotlin.ranges.ClosedRange;

public final class RangeWrapper implements ClosedRange {
   public final Range range;

   public RangeWrapper(Range range) {
      this.range = range;
   }

   @Override
   public boolean contains(Comparable comparable) {
      return ClosedRange.DefaultImpls.contains(this, comparable);
   }

   @Override
   public Comparable getStart() {
      return (Comparable) this.range.getLower();
   }

   @Override
   public Comparable getEndInclusive() {
      return (Comparable) this.range.getUpper();
   }

   @Override
   public boolean isEmpty() {
      return ClosedRange.DefaultImpls.isEmpty(this);
   }
}
