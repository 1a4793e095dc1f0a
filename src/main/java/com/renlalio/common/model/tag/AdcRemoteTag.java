/*
 * Marks a remote tag, and its copying constructor fills it from another tag.
 */
package com.renlalio.common.model.tag;

public class AdcRemoteTag extends AdcTag
{
  public AdcRemoteTag()
  {
  }

  public AdcRemoteTag(AdcTag that)
  {
    that.copy(this);
  }
}
