package unnamed;

import com.renlalio.common.model.plc.AdcHsChannelKey;
import com.renlalio.common.model.plc.hsio.AdcHsChannelSetup;
import com.renlalio.common.model.plc.hsio.AdcHsInputChannelSetup;
import com.renlalio.common.model.plc.hsio.AdcHsOutputChannelSetup;

/** Returns a string that describes the display name of the hs channel 
  * object of AdcHsChannelKey objects if it matches a required category.
  */
public final class HsChannelFilter extends TagNameFormatter {
    
    /** Channel category to match: 1 for output, 2 for input channels. */
    private int mode = 0; 

    /** Last channel setup seen. */
    private AdcHsChannelSetup channel = null;
    
    /** Constructor: sets the channel category that this filter
      * matches (1 = output channels, 2 = input channels). 
      */
    public HsChannelFilter(int mode) {
        // Any mode other than 1 or 2 makes matches always return false.
        this.mode = mode;
    }
    
    /** Returns true if the given channel key matches the category
      * limit set for this filter...
      *
      * @param channelKey - hsio channel object key to filter.
      */
    @Override
    public final boolean matches(Object channelKey) {
        if ((channelKey != null) && (channelKey instanceof AdcHsChannelKey)) {
            AdcHsChannelKey key = (AdcHsChannelKey) channelKey;
            AdcHsChannelSetup object = key.getChannel();
            if ((object != null) && (object instanceof AdcHsChannelSetup)) {
                // The channel is stored before the category is checked, so a non-matching key
                // still replaces it.
                channel = object;
                switch (mode) {
                    
                    case 1 :
                        return (object instanceof AdcHsOutputChannelSetup);
                        
                    case 2 :
                        return (object instanceof AdcHsInputChannelSetup);
                }
            }
        }
        return false;
    }
    
    /** Returns the name of the specified channel. */
    @Override
    public final String getDisplayName(Object channelKey) {
        // The name comes from the channel of channelKey. Without one, the key's own text is used.
        AdcHsChannelSetup setup = (channelKey instanceof AdcHsChannelKey) ? ((AdcHsChannelKey) channelKey).getChannel() : null;
        if (setup != null) {
            return setup.getChannelName();
        }
        return channelKey.toString();
    }
}
