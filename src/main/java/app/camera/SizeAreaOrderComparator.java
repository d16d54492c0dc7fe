/*
 * Orders Size objects by width times height, the same order as SizeAreaComparator: for example,
 * 1920x1080 (2073600) compares greater than 1280x720 (921600), and equal areas return 0.
 */
package app.camera;

import android.util.Size;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SizeAreaOrderComparator implements Comparator {
   @Override
   public int compare(Object first, Object second) {
      Size size = (Size)first;
      int width = size.getWidth();
      int height = size.getHeight();
      int area = width * height;
      Size secondSize = (Size)second;
      int secondWidth = secondSize.getWidth();
      int secondHeight = secondSize.getHeight();
      return ComparisonsKt.compareValues(area, secondWidth * secondHeight);
   }
}
