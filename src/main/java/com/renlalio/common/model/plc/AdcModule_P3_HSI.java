/*
 * Models a high-speed input module with one module-level option set and two channels. Each channel
 * has a setup object carrying its name and an option object holding status and feedback items. All
 * five objects stay null until init creates and initializes them. The lookup methods tolerate that
 * and fall back to 0 or an empty string, but getTags, getInputPointList, getOutputPointList and
 * getChannelDisplayNumber dereference them directly and need init first. Channel arguments are
 * 0-based, while display numbers are 1-based.
 */
package com.renlalio.common.model.plc;

import com.renlalio.common.model.plc.hsio.AdcHsChannelOption;
import com.renlalio.common.model.plc.hsio.AdcHsChannelSetup;
import com.renlalio.common.model.plc.hsio.AdcHsInputChannelOption;
import com.renlalio.common.model.plc.hsio.AdcHsInputChannelSetup;
import com.renlalio.common.model.plc.hsio.AdcHsInputModuleOption;
import com.renlalio.common.model.plc.hsio.AdcHsIoItem;
import com.renlalio.common.model.plc.hsio.AdcHsModuleOption;

import java.util.ArrayList;

public class AdcModule_P3_HSI extends AdcHighSpeedIoModule {

	private AdcHsInputModuleOption modOption=null;
	private AdcHsInputChannelSetup ch1Setup=null;
	private AdcHsInputChannelSetup ch2Setup=null;
	private AdcHsInputChannelOption ch1Option=null;
	private AdcHsInputChannelOption ch2Option=null;

	public AdcModule_P3_HSI()
	{
		setModuleId(-1961296095);
		setPartNumber("P3-HSI");
	}

  public AdcHsInputModuleOption getModOption(){return modOption;}
  public AdcHsInputChannelSetup getCh1Setup(){return ch1Setup;}
  public AdcHsInputChannelSetup getCh2Setup(){return ch2Setup;}
  public AdcHsInputChannelOption getCh1Option(){return ch1Option;}
  public AdcHsInputChannelOption getCh2Option(){return ch2Option;}
  public void setModOption(AdcHsInputModuleOption modOption){this.modOption=modOption;}
  public void setCh1Setup(AdcHsInputChannelSetup ch1Setup){this.ch1Setup=ch1Setup;}
  public void setCh2Setup(AdcHsInputChannelSetup ch2Setup){this.ch2Setup=ch2Setup;}
  public void setCh1Option(AdcHsInputChannelOption ch1Option){this.ch1Option=ch1Option;}
  public void setCh2Option(AdcHsInputChannelOption ch2Option){this.ch2Option=ch2Option;}
  /**
   * The channel count is fixed at two, matching the ch1 and ch2 fields.
   */
  public int getNumChannels(){return getNumInputChannels();}
  public int getNumInputChannels(){return 2;}
  public String getDefaultModuleName(){return "P3-HSI";};

	/**
	 * Fixed point counts that do not depend on the option lists.
	 */
	public int getNumberInputPoints(){return 8;}
  public int getNumberOutputPoints(){return 4;}

  /**
   * Returns the setup's name for channel 0 or 1, and an empty string for any other number or a
   * missing setup.
   */
  public String getChannelName(int channelNumber) {
    switch(channelNumber) {
      case 0:
        if(getCh1Setup()!=null)
          return getCh1Setup().getChannelName();
        break;
      case 1:
        if(getCh2Setup()!=null)
          return getCh2Setup().getChannelName();
        break;
      default:
        break;
    }
    return "";
  }
  /**
   * Display number 1 maps to channel 0 and 2 maps to channel 1; anything else yields an empty
   * string.
   */
  public String getChannelNameFromDisplayNumber(int displayNumber){return getChannelName(displayNumber-1);}

	/**
	 * Passes the module option's bit-level lists to the inherited getFunctions; a null module
	 * option throws NullPointerException.
	 */
	public ArrayList getInputPointList(){return getFunctions(getModOption().getBitLevelInputOptions());}
  public ArrayList getOutputPointList(){return getFunctions(getModOption().getBitLevelOutputOptions());}

  /**
   * Returns 0 when init has not run, instead of failing.
   */
  public int getModuleFunction(int type, int pntID) {
    AdcHsInputModuleOption modo=getModOption();
    if(modo==null)return 0;
    return getFunction(modo, type, pntID);
  }
  /**
   * Type 0 reads the module option's bit-level input item for pntID and type 1 reads its output
   * item, returning that item's function. Any other type, a null option or no item for pntID gives
   * 0.
   */
  public int getFunction(AdcHsModuleOption modOption, int type, int pntID) {

    AdcHsIoItem item;
    switch (type) {
      case 0: // input point
        if(modOption==null)break;
        item=modOption.getBitLevelInputOption(pntID);
        if(item!=null)
          return item.getFunction();
        break;
      case 1: // output point
        if(modOption==null)break;
        item=modOption.getBitLevelOutputOption(pntID);
        if(item!=null)
          return item.getFunction();
        break;
      default:
	      break;
	    }
    return 0;
  }

  /**
   * Builds a new two-element array on each call; before init both entries are null.
   */
  public AdcHsChannelSetup[] getNamedChannels(){return new AdcHsChannelSetup[]{getCh1Setup(),getCh2Setup()};}
  /**
   * Returns an empty string when init has not run.
   */
  public String getModuleFunctionName(int type, int pntID) {
    AdcHsInputModuleOption modo=getModOption();
    if(modo==null)return "";
    return getFunctionName(modo, type, pntID);
  }
  /**
   * Same dispatch as the module getFunction, but returns the item's reference name, with an empty
   * string as the fallback.
   */
  public String getFunctionName(AdcHsModuleOption modOption, int type, int pntID) {

    AdcHsIoItem item;
    switch (type) {
      case 0: // input point
        if(modOption==null)break;
        item=modOption.getBitLevelInputOption(pntID);
        if(item!=null)
          return item.getRefName();
        break;
      case 1: // output point
        if(modOption==null)break;
        item=modOption.getBitLevelOutputOption(pntID);
        if(item!=null)
          return item.getRefName();
        break;
      default:
	      break;
	    }
    return "";
  }

  /**
   * Picks the option for channel 0 or 1 and runs the lookup on it. Any other channel, or a missing
   * option, returns 0.
   */
  public int getChannelFunction(int channel, int type, int pntID) {
    switch (channel) {
      case 0:
          if (getCh1Option()!=null)
            return getFunction(getCh1Option(), type, pntID);
        break;
      case 1:
          if (getCh2Option()!=null)
            return getFunction(getCh2Option(), type, pntID);
        break;
      default:
        return 0;
    }
    return 0;
  }
  /**
   * Channel-level counterpart of the module lookup: type 2 reads a bit-level status item, 3 a
   * word-level status item and 4 a numerical-feedback item, each by pntID. Types 0 and 1 are not
   * handled here and, like a null option or a missing item, give 0.
   */
  public int getFunction(AdcHsChannelOption chanOption, int type, int pntID) {

    AdcHsIoItem item;
    switch (type) {
      case 2: // bit level status
        if(chanOption==null)break;
        item = chanOption.getBitLevelStatusOption(pntID);
        if(item!=null)
          return item.getFunction();
        break;
      case 3: // word level status
        if(chanOption==null)break;
        item = chanOption.getWordLevelStatusOption(pntID);
        if(item!=null)
          return item.getFunction();
        break;
      case 4: // numerical feedback
        if(chanOption==null)break;
        item = chanOption.getNumericalFeedbackOption(pntID);
        if(item!=null)
          return item.getFunction();
        break;
      default:
        break;
    }
    return 0;
  }

  /**
   * Mirrors getChannelFunction but returns reference names, with an empty string for other
   * channels or missing options.
   */
  public String getChannelFunctionName(int channel, int type, int pntID) {
    switch (channel) {
      case 0:
          if (getCh1Option()!=null)
            return getFunctionName(getCh1Option(), type, pntID);
        break;
      case 1:
          if (getCh2Option()!=null)
            return getFunctionName(getCh2Option(), type, pntID);
        break;
      default:
        return "";
    }
    return "";
  }
  /**
   * Name counterpart of the channel getFunction, using the same type codes 2 to 4 and an
   * empty-string fallback.
   */
  public String getFunctionName(AdcHsChannelOption chanOption, int type, int pntID) {

    AdcHsIoItem item;
    switch (type) {
      case 2: // bit level status
        if(chanOption==null)break;
        item = chanOption.getBitLevelStatusOption(pntID);
        if(item!=null)
          return item.getRefName();
        break;
      case 3: // word level status
        if(chanOption==null)break;
        item = chanOption.getWordLevelStatusOption(pntID);
        if(item!=null)
          return item.getRefName();
        break;
      case 4: // numerical feedback
        if(chanOption==null)break;
        item = chanOption.getNumericalFeedbackOption(pntID);
        if(item!=null)
          return item.getRefName();
        break;
      default:
        break;
    }
    return "";
  }

  /**
   * Returns 1 when channelName equals channel 1's name, otherwise 2 when it equals channel 2's,
   * otherwise 0. If both channels share the name, 1 wins. Both setups and channelName must be
   * non-null.
   */
  public int getChannelDisplayNumber(String channelName) {
    int displayNumber=0;
    AdcHsChannelSetup[] channels=getNamedChannels();
    for (int i=0; i<channels.length;i++){
      if(channelName.equals(getCh1Setup().getChannelName())){
        displayNumber=1;
        break;
      }
      else if(channelName.equals(getCh2Setup().getChannelName())){
        displayNumber=2;
        break;
      }
    }
    return displayNumber;
  }

  /**
   * Assigns fresh objects, so calling it again discards earlier settings. The default channel
   * names are CHAN-1 and CHAN-2, and the three option objects are initialized only after all five
   * are set.
   */
  public void init() {
    setModOption(new AdcHsInputModuleOption());
    setCh1Setup(new AdcHsInputChannelSetup("CHAN-1"));
    setCh2Setup(new AdcHsInputChannelSetup("CHAN-2"));
    setCh1Option(new AdcHsInputChannelOption());
    setCh2Option(new AdcHsInputChannelOption());
    getModOption().init();
    getCh1Option().init();
    getCh2Option().init();
  }
  /**
   * Appends to the list the superclass returns, in this order: module option, channel 1 and 2
   * setups, then channel 1 and 2 options. Any field that is still null throws
   * NullPointerException.
   */
  public ArrayList getTags(){
    ArrayList tags=super.getTags();
    tags.addAll(modOption.getTags());
    tags.addAll(ch1Setup.getTags());
    tags.addAll(ch2Setup.getTags());
    tags.addAll(ch1Option.getTags());
    tags.addAll(ch2Option.getTags());
    return tags;
  }

	/**
	 * Null fields print as "null", so this works before init.
	 */
	public final String toString() {
	  StringBuffer sb = new StringBuffer();
	  sb.append("AdcModule_P3_HSI::");
		sb.append(super.toString());
		sb.append(", modOption=");
		sb.append(getModOption());
		sb.append(", ch1Setup=");
		sb.append(getCh1Setup());
		sb.append(", ch2Setup=");
		sb.append(getCh2Setup());
		sb.append(", ch1Option=");
		sb.append(getCh1Option());
		sb.append(", ch2Option=");
		sb.append(getCh2Option());
		return sb.toString();
	}
}
