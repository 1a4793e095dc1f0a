/*
 * Models an analog module whose constructor passes 8 and 4 to its superclass and whose settings
 * live in four per-channel byte arrays: eight channel, eight input-power, four output-power and
 * eight resolution entries. The arrays stay null until initOptions allocates them with defaults,
 * so the indexed getters and setters and enableChannelOption must run after it. initOptions also
 * builds the status items that the numStatus counts describe.
 */
package com.renlalio.common.model.plc;

import java.util.Vector;

public class AdcModule_P3_8AD4DA_2 extends AdcAnalogIoModule {

	private byte channelOption[] = null;
	private byte inPowerOption[] = null;
	private byte outPowerOption[] = null;
	private byte resolutionOption[] = null;
    private int outputRange = 1;

	public AdcModule_P3_8AD4DA_2()
	{
		super(8, 4);
		setModuleId(1420013314);
		setPartNumber("P3-8AD4DA-2");
	}

	/**
	 * Gives the first numAvailableChannels channels option 0 and the rest, up to 8, option 1. For
	 * 5, channels 0 to 4 get 0 and channels 5 to 7 get 1. A count larger than the array length
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public void enableChannelOption(int numAvailableChannels){

		int count;
		for(count=0;count<numAvailableChannels;count++){
		  setChannelOption(count, 0);
		}

		for(;count<8;count++){
		  setChannelOption(count, 1);
		}

	}

  public byte[] getChannelOption(){return channelOption;}
  public byte[] getInPowerOption(){return inPowerOption;}
  public byte[] getOutPowerOption(){return outPowerOption;}
  public byte[] getResolutionOption(){return resolutionOption;}

  public void setChannelOption(byte[] option){channelOption=option;}
  public void setInPowerOption(byte[] option){inPowerOption=option;}
  public void setOutPowerOption(byte[] option){outPowerOption=option;}
  public void setResolutionOption(byte[] option){resolutionOption=option;}

  /**
   * The indexed accessors read and write the arrays directly and narrow ints to byte, with no
   * bounds or null checks.
   */
  public int getChannelOption(int chan){return channelOption[chan];}
  public void setChannelOption(int chan,int option){channelOption[chan]=(byte)option;}

  public int getInPowerOption(int chan){return inPowerOption[chan];}
  public void setInPowerOption(int chan,int option){inPowerOption[chan]=(byte)option;}

  public int getOutPowerOption(int chan){return outPowerOption[chan];}
  public void setOutPowerOption(int chan,int option){outPowerOption[chan]=(byte)option;}

  public int getResolutionOption(int chan) {
    return resolutionOption[chan];
  }

  public void setResolutionOption(int chan, int res) {
    resolutionOption[chan] = (byte) res;
  }

    public int getOutputRange() {
        return this.outputRange;
    }

    public void setOutputRange(int outputRange) {
        this.outputRange=outputRange;
    }

	/**
	 * 18 bits in all: 8 current-loop-low, 8 current-loop-high, one diagnostic-failed and one
	 * missing-24V, matching the counts below and the items initOptions creates.
	 */
	public int numStatusBits() {return 16+1+1;}
	public int numChannelCurrentLoopLowStatusBits() {return 8;}
	public int numChannelCurrentLoopHighStatusBits() {return 8;}
	public int numModuleDiagFailedStatusBits() {return 1;}
	public int numModuleMissing24vStatusBits() {return 1;}

	/**
	 * Replaces any existing arrays with new ones, so earlier per-channel settings are lost. The
	 * defaults are channel option 0, both power options 1 and resolution 2.
	 */
	public void initOptions() {
		int i;
		Vector list;

		setChannelOption(new byte[8]);
		for(i=0;i<8;i++)
			setChannelOption(i,0);

		setInPowerOption(new byte[8]);
		for(i=0;i<8;i++)
			setInPowerOption(i,1);

		setOutPowerOption(new byte[4]);
		for(i=0;i<4;i++)
			setOutPowerOption(i,1);

    setResolutionOption(new byte[8]);
    for (i = 0; i < 8; i++)
      setResolutionOption(i, 2);

		list = new Vector();
		// Because i stays below 8, i/8 is always 0 and the subtraction drops out, giving item
		// numbers 57 through 64.
		for(i=0;i<8;i++)
			list.add(new AdcIoStatusItem((i+57) - (i/8)*16));
		setChannelCurrentLoopLowStatus(list);

		list = new Vector();
		// Same formula with an offset of 89, giving item numbers 89 through 96.
		for(i=0;i<8;i++)
			list.add(new AdcIoStatusItem((i+89) - (i/8)*16));
		setChannelCurrentLoopHighStatus(list);

	  setModuleDiagFailedStatus(new AdcIoStatusItem(25));
	  setModuleMissing24vStatus(new AdcIoStatusItem(26));
	}

	public final String toString() {
	  StringBuffer sb = new StringBuffer();
	  sb.append("AdcModule_P3_8AD4DA_2::");
		sb.append(super.toString());
		return sb.toString();
	}
}
