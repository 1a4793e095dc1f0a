/*
 * Orders ModuleView rows by the tag name of the AdcDataOperand each one holds, ignoring case. Rows
 * with no operand or no tag name sort first. The host argument is accepted but not kept.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;

import java.util.Comparator;

final class OperandTagNameComparator implements Comparator {

   OperandTagNameComparator(OperandTagValidator host) {
   }

   @Override
   public final int compare(Object o1, Object o2) {
      ModuleView v1 = (ModuleView) o1;
      ModuleView v2 = (ModuleView) o2;
      AdcDataOperand op1 = (AdcDataOperand) v1.getValue();
      AdcDataOperand op2 = (AdcDataOperand) v2.getValue();
      String tag1 = op1 != null ? op1.getTagNameData() : null;
      String tag2 = op2 != null ? op2.getTagNameData() : null;
      // Two missing names compare equal. For example, a null name against "X1" gives -1, so the
      // row without a name comes first.
      if (tag1 == null && tag2 == null) {
         return 0;
      }
      if (tag1 == null) {
         return -1;
      }
      if (tag2 == null) {
         return 1;
      }
      return tag1.compareToIgnoreCase(tag2);
   }
}
