/*
 * Holds three strings for a segment: the S-curve effect, the end-of-segment pulse rate and the
 * end-of-segment position. They are stored exactly as the setters pass them in. clone and copy
 * give the copy its own String objects, and toString lists the three values on one line.
 */
package com.renlalio.common.model.instruction;

import unnamed.Copyable;

public class AdcHsSegmentData implements Copyable
{

  private String scurveEffect;
  private String endOfSegPulseRate;
  private String endOfSegPosition;

  /**
   * Starting with empty strings means the getters never return null until a setter is given null.
   */
  public AdcHsSegmentData()
  {
    scurveEffect = "";
    endOfSegPulseRate = "";
    endOfSegPosition = "";
  }

  public String getScurveEffect()
  {
    return scurveEffect;
  }

  public String getEndOfSegPulseRate()
  {
    return endOfSegPulseRate;
  }

  public String getEndOfSegPosition()
  {
    return endOfSegPosition;
  }

  public void setScurveEffect(String scurve)
  {
    scurveEffect = scurve;
  }

  public void setEndOfSegPulseRate(String endOfSegPulse)
  {
    endOfSegPulseRate = endOfSegPulse;
  }

  public void setEndOfSegPosition(String endOfSegPo)
  {
    endOfSegPosition = endOfSegPo;
  }

  @Override
  public Object clone()
  {
    AdcHsSegmentData clone = new AdcHsSegmentData();

    return copy(clone);
  }

  public Object copy(final Object toCopy)
  {
    if (toCopy instanceof AdcHsSegmentData)
    {
      final AdcHsSegmentData hsSegData = (AdcHsSegmentData)toCopy;

      // new String gives the target its own String object, while a null stays null; a target of
      // another type is returned unchanged.
      hsSegData.scurveEffect =
              (scurveEffect != null) ? new String(scurveEffect) : null;

      hsSegData.endOfSegPulseRate =
              (endOfSegPulseRate != null) ? new String(endOfSegPulseRate) : null;

      hsSegData.endOfSegPosition =
              (endOfSegPosition != null) ? new String(endOfSegPosition) : null;
    }

    return toCopy;
  }

  @Override
  public final String toString()
  {
    StringBuffer sb = new StringBuffer();

    sb.append("scurveEffect=");
    sb.append(scurveEffect);
    sb.append(", endOfSegPulseRate=");
    sb.append(endOfSegPulseRate);
    sb.append(", endOfSegPosition=");
    sb.append(endOfSegPosition);

    return sb.toString();
  }

}
