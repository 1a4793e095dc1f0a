/*
 * Models a two-channel high-speed output module. init creates one module-level option, plus a
 * setup holding the name and an option holding the function tables for each channel. Lookups take
 * a 0-based channel index or a 1-based display number, and a type code that picks the table. Types
 * 0 and 1 read the module option's bit-level input and output entries. Types 2 to 4 read a channel
 * option's bit-level status, word-level status and numerical feedback entries. Missing options or
 * entries give 0 or an empty name, but getTags and the point lists need init to have run first.
 */
package com.renlalio.common.model.plc;

import com.renlalio.common.model.plc.hsio.AdcHsChannelOption;
import com.renlalio.common.model.plc.hsio.AdcHsChannelSetup;
import com.renlalio.common.model.plc.hsio.AdcHsIoItem;
import com.renlalio.common.model.plc.hsio.AdcHsModuleOption;
import com.renlalio.common.model.plc.hsio.AdcHsOutputChannelOption;
import com.renlalio.common.model.plc.hsio.AdcHsOutputChannelSetup;
import com.renlalio.common.model.plc.hsio.AdcHsOutputModuleOption;

import java.util.ArrayList;
import java.util.List;

/**
 * Adc high speed output module P3-HSO.
 */
public class AdcModule_P3_HSO extends AdcHighSpeedIoModule {
	// module level option
	private AdcHsOutputModuleOption modOption = null;

	/**
	 * Channel setups carry the names used by getChannelName and getChannelDisplayNumber; both stay
	 * null until init.
	 */
	private AdcHsOutputChannelSetup ch1Setup = null;
	private AdcHsOutputChannelSetup ch2Setup = null;

	/**
	 * Channel options hold the per-channel tables read for types 2 to 4; both stay null until
	 * init.
	 */
	private AdcHsOutputChannelOption ch1Option = null;
	private AdcHsOutputChannelOption ch2Option = null;

	/**
	 * default constructor
	 */
	public AdcModule_P3_HSO() {
		// Only the inherited identity fields are set here; no option objects are built, so init
		// must be called before tags or point lists are read.
		setModuleId(-1961296096);
		setPartNumber("P3-HSO");
	}

	@Override
	public AdcHsOutputModuleOption getModOption() {
		return modOption;
	}

	@Override
	public AdcHsOutputChannelSetup getCh1Setup() {
		return ch1Setup;
	}

	@Override
	public AdcHsOutputChannelSetup getCh2Setup() {
		return ch2Setup;
	}

	@Override
	public AdcHsOutputChannelOption getCh1Option() {
		return ch1Option;
	}

	@Override
	public AdcHsOutputChannelOption getCh2Option() {
		return ch2Option;
	}

	public void setModOption(AdcHsOutputModuleOption modOption) {
		this.modOption = modOption;
	}

	public void setCh1Setup(AdcHsOutputChannelSetup chSetup) {
		this.ch1Setup = chSetup;
	}

	public void setCh2Setup(AdcHsOutputChannelSetup chSetup) {
		this.ch2Setup = chSetup;
	}

	public void setCh1Option(AdcHsOutputChannelOption chOption) {
		this.ch1Option = chOption;
	}

	public void setCh2Option(AdcHsOutputChannelOption chOption) {
		this.ch2Option = chOption;
	}

	@Override
	public int getNumChannels() {
		return getNumOuputChannels();
	}

	/**
	 * Builds the 1-based channel numbers [1, 2] that display numbers use, one per output channel.
	 */
	public List getChannels() {
		List list = new ArrayList();
		for (int i = 0; i < 2; i++) {
			list.add(Integer.valueOf(i + 1));
		}
		return list;
	}

	/**
	 * @return 2
	 */
	public int getNumOuputChannels() {
		return 2;
	}

	@Override
	public List getDataOperands() {
		// A new empty list on every call, so a caller can add to it without affecting other
		// callers.
		return new ArrayList();
	}

	@Override
	public AdcHsChannelSetup[] getNamedChannels() {
		// Channel 1 is at index 0 and channel 2 at index 1; before init both elements are null.
		AdcHsChannelSetup[] channels = { getCh1Setup(), getCh2Setup() };
		return channels;
	}

	@Override
	public String getDefaultModuleName() {
		return "P3-HSO";
	}

	@Override
	public int getNumberInputPoints() {
		return 6;
	}

	@Override
	public int getNumberOutputPoints() {
		return 4;
	}

	@Override
	public int getOutputOffset() {
		return 2;
	}

	@Override
	public ArrayList getInputPointList() {
		// Dereferences the module option directly, so calling this before init throws
		// NullPointerException; the inherited getFunctions turns the bit-level input table into
		// the point list.
		return getFunctions(getModOption().getBitLevelInputOptions());
	}

	@Override
	public ArrayList getOutputPointList() {
		// Same precondition as the input list, built from the bit-level output table instead.
		return getFunctions(getModOption().getBitLevelOutputOptions());
	}

	@Override
	public String getChannelName(int channel) {
		// The index is 0-based: 0 reads channel 1's setup and 1 reads channel 2's; any other
		// index, or a setup that is still null, gives "".
		switch (channel) {
		case 0:
			if (getCh1Setup() != null) {
				return getCh1Setup().getChannelName();
			}
			break;
		case 1:
			if (getCh2Setup() != null) {
				return getCh2Setup().getChannelName();
			}
			break;
		}
		return "";
	}

	@Override
	public String getChannelNameFromDisplayNumber(int displayNumber) {
		// Converts a 1-based display number to an index: display 2 becomes getChannelName(1),
		// which is channel 2's name; display 0 or 3 gives "".
		return getChannelName(displayNumber - 1);
	}

	@Override
	public int getChannelDisplayNumber(String channelName) {
		// Returns 1 for channel 1's name and 2 for channel 2's name, checking channel 1 first, so
		// a name shared by both gives 1; any other name gives 0. channelName and both setups must
		// be non-null.
		AdcHsChannelSetup[] channels = getNamedChannels();
		for (int i = 0; i < channels.length; i++) {
			if (channelName.equals(getCh1Setup().getChannelName())) {
				return 1;
			} else if (channelName.equals(getCh2Setup().getChannelName())) {
				return 2;
			}
		}
		return 0;
	}

	@Override
	public int getModuleFunction(int type, int bitNumber) {
		// Before init there is no module option, and 0 is returned without delegating.
		AdcHsOutputModuleOption option = getModOption();
		if (option != null) {
			return getFunction(option, type, bitNumber);
		}
		return 0;
	}

	@Override
	public int getFunction(AdcHsModuleOption option, int type, int bitNumber) {
		// Type 0 reads the bit-level input table and type 1 the bit-level output table, with
		// bitNumber as the entry index. For example, type 1 with bitNumber 3 returns the function
		// of output entry 3 if it exists. Channel types 2 to 4, unknown types and missing entries
		// all give 0.
		switch (type) {
		case 0:
			if (option != null) {
				AdcHsIoItem item = option.getBitLevelInputOption(bitNumber);
				if (item != null) {
					return item.getFunction();
				}
			}
			break;
		case 1:
			if (option != null) {
				AdcHsIoItem item = option.getBitLevelOutputOption(bitNumber);
				if (item != null) {
					return item.getFunction();
				}
			}
			break;
		default:
			// do nothing
		}
		return 0;
	}

	@Override
	public String getModuleFunctionName(int type, int bitNumber) {
		// Same null guard as getModuleFunction, falling back to "".
		AdcHsOutputModuleOption option = getModOption();
		if (option != null) {
			return getFunctionName(option, type, bitNumber);
		}
		return "";
	}

	@Override
	public String getFunctionName(AdcHsModuleOption option, int type,
			int bitNumber) {
		// Uses the same type mapping as the module-level getFunction, but returns the entry's
		// reference name and falls back to "".
		switch (type) {
		case 0:
			if (option != null) {
				AdcHsIoItem item = option.getBitLevelInputOption(bitNumber);
				if (item != null) {
					return item.getRefName();
				}
			}
			break;
		case 1:
			if (option != null) {
				AdcHsIoItem item = option.getBitLevelOutputOption(bitNumber);
				if (item != null) {
					return item.getRefName();
				}
			}
			break;
		}
		return "";
	}

	@Override
	public int getChannelFunction(int channel, int type, int bitNumber) {
		// Index 0 uses channel 1's option and index 1 uses channel 2's; other indexes, or an
		// option that is still null, give 0.
		switch (channel) {
		case 0:
			if (getCh1Option() != null) {
				return getFunction(getCh1Option(), type, bitNumber);
			}
			break;
		case 1:
			if (getCh2Option() != null) {
				return getFunction(getCh2Option(), type, bitNumber);
			}
			break;
		}
		return 0;
	}

	@Override
	public int getFunction(AdcHsChannelOption option, final int type,
			int bitNumber) {
		// Type 2 reads bit-level status, 3 word-level status and 4 numerical feedback, each
		// indexed by bitNumber. For example, type 3 with bitNumber 0 returns the function of
		// word-level status entry 0. Module types 0 and 1 give 0 here.
		switch (type) {
		case 2:
			if (option != null) {
				AdcHsIoItem item = option.getBitLevelStatusOption(bitNumber);
				if (item != null) {
					return item.getFunction();
				}
			}
			break;
		case 3:
			if (option != null) {
				AdcHsIoItem item = option.getWordLevelStatusOption(bitNumber);
				if (item != null) {
					return item.getFunction();
				}
			}
			break;
		case 4:
			if (option != null) {
				AdcHsIoItem item = option.getNumericalFeedbackOption(bitNumber);
				if (item != null) {
					return item.getFunction();
				}
			}
			break;
		}
		return 0;
	}

	@Override
	public String getChannelFunctionName(int channel, int type, int bitNumber) {
		// Same channel selection as getChannelFunction, returning "" when nothing is found.
		switch (channel) {
		case 0:
			if (getCh1Option() != null) {
				return getFunctionName(getCh1Option(), type, bitNumber);
			}
			break;
		case 1:
			if (getCh2Option() != null) {
				return getFunctionName(getCh2Option(), type, bitNumber);
			}
			break;
		}
		return "";
	}

	@Override
	public String getFunctionName(AdcHsChannelOption option, final int type,
			int bitNumber) {
		// Same type mapping as the int-returning channel lookup, but returns the entry's reference
		// name.
		switch (type) {
		case 2:
			if (option != null) {
				AdcHsIoItem item = option.getBitLevelStatusOption(bitNumber);
				if (item != null) {
					return item.getRefName();
				}
			}
			break;
		case 3:
			if (option != null) {
				AdcHsIoItem item = option.getWordLevelStatusOption(bitNumber);
				if (item != null) {
					return item.getRefName();
				}
			}
			break;
		case 4:
			if (option != null) {
				AdcHsIoItem item = option.getNumericalFeedbackOption(bitNumber);
				if (item != null) {
					return item.getRefName();
				}
			}
			break;
		}
		return "";
	}

	@Override
	public ArrayList getTags() {
		// Appends, after the parent's tags, the module option's tags, then both setups', then both
		// options'. All five must be non-null, so calling this before init throws
		// NullPointerException.
		ArrayList list = super.getTags();
		list.addAll(modOption.getTags());
		list.addAll(ch1Setup.getTags());
		list.addAll(ch2Setup.getTags());
		list.addAll(ch1Option.getTags());
		list.addAll(ch2Option.getTags());
		return list;
	}

	@Override
	public void init() {
		// initialize option objects
		setModOption(new AdcHsOutputModuleOption());
		// Default channel names; lookups by name or display number compare against these until
		// they are changed.
		setCh1Setup(new AdcHsOutputChannelSetup("CHAN-1"));
		setCh2Setup(new AdcHsOutputChannelSetup("CHAN-2"));
		setCh1Option(new AdcHsOutputChannelOption());
		setCh2Option(new AdcHsOutputChannelOption());

		// initialize option tables
		getModOption().init();
		// Each option object is created before its tables are initialised; the channel setups have
		// no init step here.
		getCh1Option().init();
		getCh2Option().init();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public final String toString() {
		// Unlike getTags, this works before init, because StringBuffer.append(Object) writes
		// "null" for missing objects.
		StringBuffer sb = new StringBuffer();
		sb.append("AdcModule_P3_HSO::");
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
