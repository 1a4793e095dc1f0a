/*
 * Orders any two objects by the natural String order of their toString text, optionally
 * lowercasing both texts first so that letter case does not affect the result.
 */
package unnamed;

import java.util.Comparator;

public final class CaseAwareComparator implements Comparator {
   private boolean caseInsensitive;

   public CaseAwareComparator() {
   }

   public CaseAwareComparator(boolean caseInsensitive) {
      this.caseInsensitive = caseInsensitive;
   }

   /**
    * Any instance counts as equal to any other, whatever its case setting.
    */
   @Override
   public final boolean equals(Object other) {
      return other instanceof CaseAwareComparator;
   }

   @Override
   public final int compare(Object first, Object second) {
      String firstText = first.toString();
      String secondText = second.toString();
      // With case-insensitivity on, "Beta" and "alpha" become "beta" and "alpha", so "alpha" sorts
      // first; with it off, "B" sorts before "a".
      if (this.caseInsensitive) {
         firstText = firstText.toLowerCase();
         secondText = secondText.toLowerCase();
      }

      return firstText.compareTo(secondText);
   }
}
