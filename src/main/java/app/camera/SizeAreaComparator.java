/*
 * Orders Size objects by pixel area, smallest first in an ascending sort: for example, 640x480
 * (307200) sorts before 1280x720 (921600).
 */
package app.camera;

import android.util.Size;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SizeAreaComparator implements Comparator {
   @Override
   public int compare(Object first, Object second) {
      Size size = (Size)first;
      int firstArea = size.getWidth() * size.getHeight();
      Size secondSize = (Size)second;
      int secondArea = secondSize.getWidth() * secondSize.getHeight();
      return ComparisonsKt.compareValues(firstArea, secondArea);
   }
}
