/*
 * Orders Size objects by how far their width-to-height ratio lies from a target ratio, so an
 * ascending sort puts the closest aspect ratio first.
 */
package app.camera;

import android.util.Rational;
import android.util.Size;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class AspectRatioComparator implements Comparator {
   public final float aspectRatio;

   public AspectRatioComparator(float aspectRatio) {
      this.aspectRatio = aspectRatio;
   }

   @Override
   public int compare(Object first, Object second) {
      Size size = (Size)first;
      // For 1920x1080 this gives about 1.778, which against a target of 1.333 is a difference of
      // about 0.444.
      float ratio = (new Rational(size.getWidth(), size.getHeight())).floatValue();
      Float difference = Float.valueOf(Math.abs(aspectRatio - ratio));
      Size secondSize = (Size)second;
      // Equal differences return 0.
      return ComparisonsKt.compareValues(difference, Float.valueOf(Math.abs(aspectRatio - (new Rational(secondSize.getWidth(), secondSize.getHeight())).floatValue())));
   }
}
