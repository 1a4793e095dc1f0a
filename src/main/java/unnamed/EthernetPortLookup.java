/*
 * Gives each project one cached lookup and tells the inherited ModuleTagRegistry which getter
 * names return Ethernet port tags for each module class. getInstance creates a lookup on the first
 * request for a project and returns the cached one after that. release drops the entry, so the
 * next getInstance call builds a fresh lookup. getSelectableNames takes allValues from the base
 * class, removes the first name equal to CPU-ETH-Int (ignoring case), and sorts the rest with
 * entryComparator.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcModule_P3_530;
import com.renlalio.common.model.plc.AdcModule_P3_550;
import com.renlalio.common.model.plc.AdcModule_P3_ESCM;
import com.renlalio.common.model.plc.AdcModule_P3_RS;
import com.renlalio.common.model.project.AdcProject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Lookup for Ethernet ports. This class collects all eligible 'Ethernet' tags being
 * used in the current project, based on the module type.
 */
public final class EthernetPortLookup
   extends ModuleTagRegistry {
   /**
    * Keyed by the project object itself; an entry stays until release is called for that project.
    */
   private static HashMap projectRegistry = new HashMap();

   /**
    * Module classes mapped to the names of their Ethernet port getters
    */
   private static HashMap portMap = new HashMap();

   static {
      // P3_530 and P3_RS share this one-getter array, P3_550 gets two getters, and P3_ESCM uses
      // getPort3.
      String[] entries = new String[] { "getEnetPort" };
      portMap.put(com.renlalio.common.model.plc.AdcModule_P3_530.class, entries);
      portMap.put(com.renlalio.common.model.plc.AdcModule_P3_RS.class, entries);
      entries = new String[] { "getEnetPort", "getLocalEnetPort" };
      portMap.put(com.renlalio.common.model.plc.AdcModule_P3_550.class, entries);
      entries = new String[] { "getPort3" };
      portMap.put(com.renlalio.common.model.plc.AdcModule_P3_ESCM.class, entries);
   }

   public static EthernetPortLookup getInstance(AdcProject proj) {
      EthernetPortLookup instance = (EthernetPortLookup) EthernetPortLookup.projectRegistry.get(proj);
      if (instance == null) {
         instance = new EthernetPortLookup(proj);
         EthernetPortLookup.projectRegistry.put(proj, instance);
      }
      return instance;
   }

   public static void release(AdcProject value) {
      EthernetPortLookup.projectRegistry.remove(value);
   }

   private EthernetPortLookup(AdcProject proj) {
      super(proj);
   }

   public final List getSelectableNames() {
      List result = this.allValues();
      String cpuTag;
      for (Iterator it = result.iterator(); it.hasNext(); ) {
         cpuTag = (String) it.next();
         // Breaking right after the removal keeps the iterator from advancing past a structural
         // change, so only the first match is dropped.
         if ("CPU-ETH-Int".equalsIgnoreCase(cpuTag)) {
            result.remove(cpuTag);
            break;
         }
      }
      Collections.sort(result, entryComparator);
      return result;
   }

   @Override
   protected final String[] getTagNames(Class key) {
      String[] r = (String[]) EthernetPortLookup.portMap.get(key);
      // A module class that is not in portMap yields an empty array, so it contributes no tags
      // instead of a null.
      if (r == null) {
         r = new String[0];
      }
      return r;
   }
}
