/*
 * Holds no fields, and its toString returns only the fixed label.
 */
package com.renlalio.common.model.plc;

import unnamed.Copyable;

/**
* AdcCpuMemoryMap
*/
public class AdcCpuMemoryMap 
    implements Copyable {

   @Override
   public final String toString() {
    StringBuffer result = new StringBuffer();
    result.append("AdcCpuMemoryMap::");
    return result.toString();
   }
}
