/*
 * Orders AdcGsDriveModule objects by ascending node number, using the difference of the two
 * numbers; the constructor argument is not stored.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcGsDriveModule;

import java.util.Comparator;

final class NodeNumberComparator implements Comparator
{
   NodeNumberComparator(ModuleConfigWriter x) {
   }

   public final int compare(Object first, Object second) {
      AdcGsDriveModule drive1 = (AdcGsDriveModule)first;
      AdcGsDriveModule drive2 = (AdcGsDriveModule)second;
      return drive1.getNodeNumber() - drive2.getNodeNumber();
   }
}
