package com.renlalio.common.model.plc;

import com.renlalio.common.model.plc.hsio.AdcHsChannelSetup;

import unnamed.Copyable;

/**
 *  Key value for a high speed channel: its module and channel display number.
 */
public
class AdcHsChannelKey implements Copyable, Comparable {

  // This is the location of the channel:  The channel number and module.

  /** Channel number within module   */
  private int                 channelDisplayNumber = 0;
  /** Channel itself */
  private AdcHsChannelSetup   channel              = null;
  /** The counter (or other hs module) containing this channel ref */
  private AdcModule           module               = null;

  // constructors
  public AdcHsChannelKey ()
  {
  }

  /**
   * No argument is checked, and a null module makes this key equal to no other key.
   */
  public AdcHsChannelKey(AdcModule mod, AdcHsChannelSetup ch,int num)
  {
    channelDisplayNumber = num ;
    channel              = ch  ;
    module               = mod ;
  }

  // accessor functions
  public AdcHsChannelSetup getChannel() {return channel;}
  public AdcModule getModule() {return module;}
  public int getChannelDisplayNumber() {return channelDisplayNumber;}

  // mutators

  public void setChannelDisplayNumber(int num) {channelDisplayNumber =num;}
  public void setModule(AdcModule mod) {module=mod;}
  public void setChannel(AdcHsChannelSetup ch) {channel=ch;}

  /**
  * Create a string representation of this object.
  */
  @Override
  public final
  String toString ()
  {
    StringBuffer buf = new StringBuffer ();
    buf.append ("module=") ; buf.append (module);
    buf.append ("channel_number=") ; buf.append (channelDisplayNumber);
    buf.append (", channel=") ; buf.append (channel);
    return buf.toString ();
  }

  @Override
  public final boolean equals(Object o)
  {
    // Equality uses only the module and display number; the channel object is ignored. Two keys
    // with different channel setups but the same module and number are equal.
    if (o instanceof AdcHsChannelKey) {
      try {
        AdcHsChannelKey other = (AdcHsChannelKey)o;
        if(module.equals(other.getModule()) && channelDisplayNumber == other.getChannelDisplayNumber())
          return true;
      }
      catch(Exception e) { /* a key without a module equals nothing */ }
    }
    return false;
  }

  @Override
  public final int hashCode()
  {
    return 31 * (module == null ? 0 : module.hashCode()) + channelDisplayNumber;
  }

  @Override
  public final int compareTo(Object o) {return 0;}

}
