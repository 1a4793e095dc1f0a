/*
 * Chassis for part P3-03B. Its constructor fixes its base id and four slots, which init() creates
 * at offsets 0 to 3.
 */
package com.renlalio.common.model.plc;

public class AdcChassis_P3_03B 
  extends AdcBaseChassis {

  public AdcChassis_P3_03B() {
    super( -1476329725, 4);
  }

  @Override
  public final String toString() {
    StringBuffer result = new StringBuffer();
    result.append("\nAdcChassis_P3_03B::");
    result.append(super.toString());
    return result.toString();
  }

}
