/*
 * Orders strings by the double each one parses to, so "9" sorts before "10". Text that is not a
 * number throws NumberFormatException, and NaN compares equal to everything.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_AR2D_Editor;

import java.util.Comparator;

public final class NumericStringComparator implements Comparator {

   public NumericStringComparator(AdcInst_AR2D_Editor editor) {
   }

   @Override
   public final int compare(Object first, Object second) {
      String firstText = (String)first;
      String secondText = (String)second;
      double firstValue = Double.parseDouble(firstText);
      double secondValue = Double.parseDouble(secondText);
      if (firstValue < secondValue) {
         return -1;
      } else {
         return firstValue > secondValue ? 1 : 0;
      }
   }
}
