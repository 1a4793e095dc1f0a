/*
 * Reads the PLC id from an AdcProjectLink or an AdcPlc through a static helper in a
 * non-instantiable holder; any other object, null included, yields null.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcPlc;
import com.renlalio.common.model.project.AdcProjectLink;

public final class PlcIds
{
   private PlcIds()
   {
      super();
   }

   public static String getPlcId2(Object plcobj)
   {
      if(plcobj instanceof AdcProjectLink)
      {
         AdcProjectLink link = (AdcProjectLink)plcobj;
         return link.getPlcId();
      }
      else if(plcobj instanceof AdcPlc)
      {
         AdcPlc plc = (AdcPlc)plcobj;
         return plc.getPlcId();
      }
      else
      {
         return null;
      }
   }
}
