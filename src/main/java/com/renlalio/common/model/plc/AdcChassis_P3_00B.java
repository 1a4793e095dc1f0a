/*
 * Chassis for part P3-00B with base id 0 and one slot. It is the factory's fallback for unknown
 * ids.
 */
package com.renlalio.common.model.plc;

/**
* AdcChassis
*/
public class AdcChassis_P3_00B
  extends AdcBaseChassis {

  public AdcChassis_P3_00B() {
    super( 0, 1);
  }

  @Override
  public final String toString() {
    StringBuffer result = new StringBuffer();
    result.append("\nAdcChassis_P3_00B::");
    result.append(super.toString());
    return result.toString();
  }

}
