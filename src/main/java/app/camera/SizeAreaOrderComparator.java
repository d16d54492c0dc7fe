package app.camera;

import android.util.Size;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Ascending by width*height, like SizeAreaComparator: 800x600 (480000) sorts before 1024x768
 * (786432).
 */
public final class SizeAreaOrderComparator implements Comparator {
   @Override
   public int compare(Object first, Object second) {
      Size size = (Size)first;
      int width = size.getWidth();
      int height = size.getHeight();
      int area = width * height;
      Size size2 = (Size)second;
      int width2 = size2.getWidth();
      int height2 = size2.getHeight();
      return ComparisonsKt.compareValues(area, width2 * height2);
   }
}
