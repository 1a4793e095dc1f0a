/*
 * Holds five public int settings and six public AdcAbstractTag fields, and formats the int values
 * as one comma-separated string.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcAbstractTag;

public final class AutoTuneParameters {
  public int autoTuneCntrlValue, autoTuneTypeValue, loopTypeValue,
  pvDeadBandValue, pvInitBumpValue;
  
  /**
   * toString reads none of these tag fields.
   */
  public AdcAbstractTag autoTuneCntrlTag, autoTuneTypeTag, loopTypeTag,
  pvDeadBandTag, pvInitBumpTag, maxStepSizeTag;

  /**
   * Returns a string representation of the parameter values.
   */
  public final String toString() {
    StringBuffer buffer = new StringBuffer();
    
    buffer.append("autoTuneCntrlValue=");
    buffer.append(autoTuneCntrlValue);

    buffer.append(", autoTuneTypeValue=0x");
    // The type is printed as unpadded lowercase hex after the 0x prefix; for example 26 prints as
    // 0x1a.
    buffer.append(Integer.toHexString(autoTuneTypeValue));

    buffer.append(", loopTypeValue=");
    buffer.append(loopTypeValue);

    buffer.append(", pvDeadBandValue=");
    buffer.append(pvDeadBandValue);

    buffer.append(", pvInitBumpValue=");
    buffer.append(pvInitBumpValue);

    buffer.append(", maxStepSizeValue=");
    buffer.append(0);

    return buffer.toString();
  }
}
