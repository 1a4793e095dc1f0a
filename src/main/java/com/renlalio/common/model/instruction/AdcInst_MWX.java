/*
 * Holds the settings of a write function block that can target either an Ethernet or a serial
 * port. portOpt chooses which of the paired port names and slave node numbers the combined
 * getPortName, getSlaveNodeNum and setSlaveNodeNum use. Operand getters pass stored values through
 * validateDataOperand, and the get…Text methods turn option codes into display labels. The tag
 * list is edited as a table through getInputTable and setInputTable. Status operands come either
 * from expanding the start tag, with a per-instance cache, or from up to sixteen tag operands.
 * clone and copy duplicate the fields, then defer to the superclass copy.
 */
package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import unnamed.PlcManager;

public class AdcInst_MWX extends com.renlalio.common.model.instruction.AdcFunctionBlock {
	/**
	 * Parallel with modbusFunctionCodeLabels: index i of one matches index i of the other, and
	 * getModbusFunctionCodeText relies on both having the same length.
	 */
	public static final Integer[] modbusFunctionCodes = { 5, 6, 15, 16 };
	public static final String[] modbusFunctionCodeLabels = {
			"5: Write Coil", "6: Write Single Register",
			"15: Force Multiple Coils", "16: Write Multiple Registers" };
	/**
	 * Static, so one map is shared by every instance; it is keyed by boxed Integer codes.
	 */
	private static final HashMap functionCodeTextCache = new HashMap();

	private boolean enable = false;
	/**
	 * Only setPortName and copy touch this field; getPortName ignores it and returns the serial or
	 * Ethernet name instead.
	 */
	private String portName = "";
	private int sequentialOpt = 1; // 1 = Non-Array; [0 = Array; 1 =
									// NonArray];
	private int portOpt = 0; // 0 = Ethernet Port; 1 = Serial Port
	private String serialPortName = "";
	private String ethernetPortName = "";
	private String slaveIpAddress = "";
	private boolean slaveNodeOption = false;
	private int slaveEthernetNodeNum = 255;
	private int slaveSerialNodeNum = 1;
	/**
	 * 502 is the standard Modbus TCP port.
	 */
	private int modbusTcpPort = 502;
	/**
	 * Default 5 is the first entry of modbusFunctionCodes.
	 */
	private int modbusFunctionCode = 5;
	private AdcDataOperand startTag = null;
	private AdcDataOperand timeoutBit = null;
	private AdcDataOperand busyBit = null;
	private AdcDataOperand completeBit = null;
	private AdcDataOperand successBit = null;
	private AdcDataOperand errorBit = null;
	private AdcDataOperand errorString = null;
	private int modbusAddressing = 1; // 1 = Modbus Decimal Addresses; 2 = Zero
										// Based Modbus Addressing
	private boolean instPermissive = false;
	private int queueFullPercent = 75;
	private AdcDataOperand queueExceededBit = null;
	private boolean wordSwap = true;
	private boolean autoPolling = false;
	private boolean skipExecution = false;
	private boolean map32To16Bit = false;

	private boolean sequentialMapping;
	private int endIndex = 1;
	private int startingIndex = 1;
	private static int initialTagCapacity = 15;
	/**
	 * 15 is only the vector's starting capacity; the vector begins empty, so getInputTable fills
	 * every row with null until tags are set.
	 */
	private Vector modbusTagnames = new Vector(
			initialTagCapacity);
	/**
	 * Sets how many rows getInputTable builds, independent of how many operands modbusTagnames
	 * holds.
	 */
	private int numberOfTags = 15;
	private int modbusAddress;
	private Vector modbusAddresses = new Vector();
	private int pollingOpt = 1;
	private int pollingRate = 100;
	private int pollingOffset = 0;

	/**
	 * arrayStatusCache holds the last non-null result of super.getArrayStatusOperands for
	 * arrayStatusOperand; lookups match by reference identity, and copy does not carry these two
	 * fields.
	 */
	private AdcDataOperand[] arrayStatusCache = null;
	private AdcDataOperand arrayStatusOperand = null;

	public AdcInst_MWX () {
		super();
	}

	public AdcInst_MWX (String instName) {
		super(instName);
	}

	public static AdcInst_MWX DefaultInstance () {
		return new AdcInst_MWX("Modbus Write");
	}

	public boolean getEnable () {
		return this.enable;
	}

	public int getPortOpt () {
		return this.portOpt;
	}

	public String getPortOptText () {
		String optionText = "Ethernet Port";
		int option = this.getPortOpt();
		switch (option) {
		case 1:
			optionText = "Serial Port";
			break;
		case 0:
		default:
			optionText = "Ethernet Port";
		}
		return optionText;
	}

	public int getSequentialOpt () {
		return this.sequentialOpt;
	}

	public String getSequentialOptText () {
		String sequentialOptText = "Non-Array";
		int sequentialOpt = this.getSequentialOpt();
		switch (sequentialOpt) {
		case 0:
			sequentialOptText = "Array";
			break;
		case 1:
		default:
			sequentialOptText = "Non-Array";
		}
		return sequentialOptText;
	}

	/**
	 * Example: portOpt 1 returns serialPortName; portOpt 0 or 2 returns ethernetPortName.
	 */
	public String getPortName () {
		String retval = null;
		if (getPortOpt() == 1) {
			retval = this.serialPortName;
		} else {
			retval = this.ethernetPortName;
		}
		return retval;
	}

	public int getNumberOfTags () {
		return this.numberOfTags;
	}

	public String getSerialPortName () {
		return this.serialPortName;
	}

	public String getEthernetPortName () {
		return this.ethernetPortName;
	}

	public String getSlaveIpAddress () {
		return this.slaveIpAddress;
	}

	public boolean getSlaveNodeOption () {
		return this.slaveNodeOption;
	}

	public int getSlaveEthernetNodeNum () {
		return this.slaveEthernetNodeNum;
	}

	public int getSlaveSerialNodeNum () {
		return this.slaveSerialNodeNum;
	}

	public int getSlaveNodeNum () {
		if (getPortOpt() == 0) {
			return getSlaveEthernetNodeNum();
		} else {
			return getSlaveSerialNodeNum();
		}
	}

	public int getModbusTcpPort () {
		return this.modbusTcpPort;
	}

	public int getModbusFunctionCode () {
		return this.modbusFunctionCode;
	}

	/**
	 * Refills the shared map with the same four pairs on every call, then looks up the current
	 * code. Code 15 yields "15: Force Multiple Coils"; a code not in the list, such as 3, yields
	 * null.
	 */
	public String getModbusFunctionCodeText () {
		for (int i = 0; i < modbusFunctionCodes.length; i++) {
			functionCodeTextCache.put(modbusFunctionCodes[i],
					modbusFunctionCodeLabels[i]);
		}
		return (String)functionCodeTextCache.get(this.getModbusFunctionCode());
	}

	/**
	 * This and every operand getter below return what validateDataOperand gives for the stored
	 * field, not the raw field.
	 */
	public AdcDataOperand getStartTag () {
		return validateDataOperand(this.startTag);
	}

	public AdcDataOperand getTimeoutBit () {
		return validateDataOperand(this.timeoutBit);
	}

	public AdcDataOperand getBusyBit () {
		return validateDataOperand(this.busyBit);
	}

	public AdcDataOperand getCompleteBit () {
		return validateDataOperand(this.completeBit);
	}

	public AdcDataOperand getSuccessBit () {
		return validateDataOperand(this.successBit);
	}

	public AdcDataOperand getErrorBit () {
		return validateDataOperand(this.errorBit);
	}

	public AdcDataOperand getErrorString () {
		return validateDataOperand(this.errorString);
	}

	public boolean getInstPermissive () {
		return this.instPermissive;
	}

	public int getQueueFullPercent () {
		return this.queueFullPercent;
	}

	public AdcDataOperand getQueueExceededBit () {
		return validateDataOperand(this.queueExceededBit);
	}

	public boolean getAutoPolling () {
		return this.autoPolling;
	}

	public String getAutoPollingText () {
		String autoPollingText = "No Automatic Polling";
		if (getAutoPolling()) {
			autoPollingText = "Automatic Polling";
		}
		return autoPollingText;
	}

	public boolean getSkipExecution () {
		return this.skipExecution;
	}

	/**
	 * Ethernet (portOpt other than 1) counts as queuable; for serial the answer comes from
	 * PlcManager's check of the serial port name.
	 */
	public boolean isComPortQueuable () {
		if (getPortOpt() == 1) {
			return PlcManager.isPlcSerialPort(this.getSerialPortName());
		}
		return true;
	}

	/**
	 * The skip flag counts only when the port is also queuable, so getSkipExecutionText shows the
	 * skip label only if both hold.
	 */
	public boolean isSkipExecutionUseValid () {
		if (getSkipExecution() && this.isComPortQueuable()) {
			return true;
		}
		return false;
	}

	public String getSkipExecutionText () {
		String skipExecutionText = "Don't Skip Execution";
		if (this.isSkipExecutionUseValid()) {
			skipExecutionText = "Skip Execution if buffer is greater than";
		}
		return skipExecutionText;
	}

	public boolean getMap32To16Bit () {
		return this.map32To16Bit;
	}

	public String getMap32To16BitText () {
		String map32To16BitText = "No Mapping";
		if (getMap32To16Bit()) {
			map32To16BitText = "Map 32 bit data to 16 bit";
		}
		return map32To16BitText;
	}

	public boolean getMapSint16 () {
		return false;
	}

	public boolean getMapAis16 () {
		return false;
	}

	public boolean getMapAos16 () {
		return false;
	}

	public boolean getWordSwap () {
		return this.wordSwap;
	}

	public String getWordSwapText () {
		String wordSwapText = "No Word Swap";
		if (getWordSwap()) {
			wordSwapText = "Word Swap";
		}
		return wordSwapText;
	}

	public int getModbusAddressing () {
		return this.modbusAddressing;
	}

	/**
	 * Only 2 selects zero-based text; 1 and any other value give the decimal label.
	 */
	public String getModbusAddressingText () {
		String modbusAddressingText = "Modbus Decimal Addressing";
		int option = this.getModbusAddressing();
		switch (option) {
		case 2:
			modbusAddressingText = "Zero Based Modbus Addressing";
			break;
		case 1:
			modbusAddressingText = "Modbus Decimal Addressing";
			break;
		default:
			modbusAddressingText = "Modbus Decimal Addressing";
		}
		return modbusAddressingText;
	}

	public boolean getSequentialMapping () {
		return this.sequentialMapping;
	}

	public int getEndIndex () {
		return this.endIndex;
	}

	public int getStartingIndex () {
		return this.startingIndex;
	}

	public Vector getModbusTagnames () {
		return this.modbusTagnames;
	}

	public int getModbusAddress () {
		return this.modbusAddress;
	}

	public Vector getModbusAddresses () {
		return this.modbusAddresses;
	}

	public int getPollingOpt () {
		return this.pollingOpt;
	}

	public int getPollingRate () {
		return this.pollingRate;
	}

	public int getPollingOffset () {
		return this.pollingOffset;
	}

	/**
	 * Builds numberOfTags rows of [1-based row number, operand or null]. Example: numberOfTags 15
	 * and three stored tags give rows 1 to 3 with validated operands and rows 4 to 15 with null.
	 * Tags beyond numberOfTags are left out.
	 */
	public Vector getInputTable () {
		Vector retVector = new Vector();
		Vector oneRecord;
		int numTags = getNumberOfTags();
		for (int i = 0; i < numTags; i++) {
			oneRecord = new Vector();
			oneRecord.add((Integer.valueOf(i + 1)));
			if (modbusTagnames.size() > i) {
				oneRecord
					.add(validateDataOperand((AdcDataOperand)getModbusTagnames()
						.get(i)));
			} else {
				oneRecord.add(null);
			}
			retVector.add(oneRecord);
		}
		return retVector;

	}

	/**
	 * Identity cache. A first call with operand A asks the superclass and caches a non-null
	 * result; a repeat call with A returns the cached array without asking again. A call with B
	 * drops the cache and asks again. If no array results, the fallback is a one-element array of
	 * statusOperand, and the cache key is cleared so the next call asks again. A null argument
	 * with no cached key also lands in the fallback, giving {null}.
	 */
	public AdcDataOperand[] getArrayStatusOperands (AdcDataOperand statusOperand) {
		AdcDataOperand[] retval = null;
		if (this.arrayStatusOperand != statusOperand) {
			if (this.arrayStatusOperand != null) {
				this.arrayStatusOperand = null;
				this.arrayStatusCache = null;
			}
			AdcDataOperand[] tmp = super
				.getArrayStatusOperands(statusOperand);
			if (tmp != null) {
				this.arrayStatusOperand = statusOperand;
				this.arrayStatusCache = tmp;
				retval = tmp;
			}
		} else {
			retval = this.arrayStatusCache;
		}
		if (retval == null) {
			this.arrayStatusOperand = null;
			retval = new AdcDataOperand[] { statusOperand };
		}
		return retval;
	}

	/**
	 * Each row must be a Vector holding the operand, or null, at index 1, as getInputTable builds
	 * them; index 0 is ignored and the old vector is replaced, not edited.
	 */
	public void setInputTable (Vector inputTable) {
		modbusTagnames = new Vector();
		Vector v;
		// the table's own row count: the edit may set the number of tags after the table
		int numPlacements = inputTable.size();
		AdcDataOperand o;
		for (int i = 0; i < numPlacements; i++) {
			v = (Vector)inputTable.get(i);
			o = (AdcDataOperand)v.get(1);
			modbusTagnames.add(i, o);
		}
	}

	public void setEnable (boolean enable) {
		this.enable = enable;
	}

	public void setNumberOfTags (int numberOfTags) {
		this.numberOfTags = numberOfTags;
	}

	public void setPortName (String portName) {
		this.portName = portName;
	}

	public void setPortOpt (int portOpt) {
		this.portOpt = portOpt;
	}

	public void setSequentialOpt (int sequentialOpt) {
		this.sequentialOpt = sequentialOpt;
	}

	public void setSerialPortName (String serialPortName) {
		this.serialPortName = serialPortName;
	}

	public void setEthernetPortName (String ethernetPortName) {
		this.ethernetPortName = ethernetPortName;
	}

	public void setSlaveIpAddress (String slaveIpAddress) {
		this.slaveIpAddress = slaveIpAddress;
	}

	public void setSlaveNodeOption (boolean slaveNodeOption) {
		this.slaveNodeOption = slaveNodeOption;
	}

	public void setSlaveEthernetNodeNum (int slaveEthernetNodeNum) {
		this.slaveEthernetNodeNum = slaveEthernetNodeNum;
	}

	public void setSlaveSerialNodeNum (int slaveSerialNodeNum) {
		this.slaveSerialNodeNum = slaveSerialNodeNum;
	}

	/**
	 * Writes to the side chosen by the current portOpt, so portOpt must be set first for the
	 * number to land on the intended port.
	 */
	public void setSlaveNodeNum (int slaveNodeNum) {
		if (getPortOpt() == 0) {
			setSlaveEthernetNodeNum(slaveNodeNum);
		} else {
			setSlaveSerialNodeNum(slaveNodeNum);
		}
	}

	public void setModbusTcpPort (int modbusTcpPort) {
		this.modbusTcpPort = modbusTcpPort;
	}

	public void setModbusFunctionCode (int modbusFunctionCode) {
		this.modbusFunctionCode = modbusFunctionCode;
	}

	public void setStartTag (AdcDataOperand startTag) {
		this.startTag = startTag;
	}

	public void setTimeoutBit (AdcDataOperand timeoutBit) {
		this.timeoutBit = timeoutBit;
	}

	public void setBusyBit (AdcDataOperand busyBit) {
		this.busyBit = busyBit;
	}

	public void setCompleteBit (AdcDataOperand completeBit) {
		this.completeBit = completeBit;
	}

	public void setSuccessBit (AdcDataOperand successBit) {
		this.successBit = successBit;
	}

	public void setErrorBit (AdcDataOperand errorBit) {
		this.errorBit = errorBit;
	}

	public void setErrorString (AdcDataOperand errorString) {
		this.errorString = errorString;
	}

	public void setInstPermissive (boolean instPermissive) {
		this.instPermissive = instPermissive;
	}

	public void setQueueFullPercent (int queueFullPercent) {
		this.queueFullPercent = queueFullPercent;
	}

	public void setQueueExceededBit (AdcDataOperand queueExceededBit) {
		this.queueExceededBit = queueExceededBit;
	}

	public void setAutoPolling (boolean autoPolling) {
		this.autoPolling = autoPolling;
	}

	public void setSkipExecution (boolean skipExecution) {
		this.skipExecution = skipExecution;
	}

	public void setMap32To16Bit (boolean map32To16Bit) {
		this.map32To16Bit = map32To16Bit;
	}

	public void setMapSint16 (boolean mapSint16) {
	}

	public void setMapAis16 (boolean mapAis16) {
	}

	public void setMapAos16 (boolean mapAos16) {
	}

	public void setWordSwap (boolean wordSwap) {
		this.wordSwap = wordSwap;
	}

	public void setModbusAddress (int modbusAddress) {
		this.modbusAddress = modbusAddress;
	}

	public void setModbusAddressing (int modbusAddressing) {
		this.modbusAddressing = modbusAddressing;
	}

	public void setSequentialMapping (boolean sequentialMapping) {
		this.sequentialMapping = sequentialMapping;
	}

	public void setEndIndex (int endIndex) {
		this.endIndex = endIndex;
	}

	public void setStartingIndex (int startingIndex) {
		this.startingIndex = startingIndex;
	}

	public void setModbusTagnames (Vector modbusTagnames) {
		this.modbusTagnames = modbusTagnames;
	}

	public void setModbusAddresses (Vector modbusAddresses) {
		this.modbusAddresses = modbusAddresses;
	}

	public void setPollingOpt (int pollingOpt) {
		this.pollingOpt = pollingOpt;
	}

	public void setPollingRate (int pollingRate) {
		this.pollingRate = pollingRate;
	}

	public void setPollingOffset (int pollingOffset) {
		this.pollingOffset = pollingOffset;
	}

	/**
	 * Starts with eight validated operands, which may be null, then adds only non-null tag
	 * operands; unlike getInputTable, tag operands here are added raw, without
	 * validateDataOperand.
	 */
	public java.util.List getDataOperands () {
		ArrayList dataOperands = new ArrayList();
		dataOperands.add(this.getBusyBit());
		dataOperands.add(this.getCompleteBit());
		dataOperands.add(this.getSuccessBit());
		dataOperands.add(this.getErrorBit());
		dataOperands.add(this.getTimeoutBit());
		dataOperands.add(this.getErrorString());
		dataOperands.add(this.getStartTag());
		dataOperands.add(this.getQueueExceededBit());

		Iterator it = this.modbusTagnames != null ? this.modbusTagnames
			.iterator() : null;
		while (it != null && it.hasNext()) {
			AdcDataOperand op = (AdcDataOperand)it.next();
			if (op != null) {
				dataOperands.add(op);
			}
		}

		return dataOperands;
	}

	public Object clone () {
		return copy(new AdcInst_MWX());
	}

	/**
	 * Tag operands are copied with Vector.clone, so the copy shares the same operand objects; this
	 * differs from the start, status and queue operands, which are cloned one by one.
	 */
	public Object copy (Object dest) {
		if (dest instanceof AdcInst_MWX) {
			AdcInst_MWX mwx = (AdcInst_MWX)dest;
			mwx.startTag = (AdcDataOperand)(this.startTag != null ? this.startTag
				.clone() : null);
			mwx.busyBit = (AdcDataOperand)(this.busyBit != null ? this.busyBit
				.clone() : null);
			mwx.completeBit = (AdcDataOperand)(this.completeBit != null ? this.completeBit
				.clone() : null);
			mwx.successBit = (AdcDataOperand)(this.successBit != null ? this.successBit
				.clone() : null);
			mwx.enable = this.enable;
			mwx.errorBit = (AdcDataOperand)(this.errorBit != null ? this.errorBit
				.clone() : null);
			mwx.errorString = (AdcDataOperand)(this.errorString != null ? this.errorString
				.clone() : null);
			mwx.instPermissive = this.instPermissive;
			mwx.modbusAddresses = (Vector)(this.modbusAddresses != null ? this.modbusAddresses
				.clone() : null);
			mwx.modbusAddressing = this.modbusAddressing;
			mwx.modbusFunctionCode = this.modbusFunctionCode;
			mwx.modbusTagnames = (Vector)(this.modbusTagnames != null ? this.modbusTagnames
				.clone() : null);
			mwx.modbusTcpPort = this.modbusTcpPort;
			mwx.portName = this.portName != null ? new String(this.portName)
					: null;
			mwx.serialPortName = this.serialPortName != null ? new String(
				this.serialPortName) : null;
			mwx.ethernetPortName = this.ethernetPortName != null ? new String(
				this.ethernetPortName) : null;
			mwx.queueExceededBit = (AdcDataOperand)(this.queueExceededBit != null ? this.queueExceededBit
				.clone() : null);
			mwx.queueFullPercent = this.queueFullPercent;
			mwx.portOpt = this.portOpt;
			mwx.numberOfTags = this.numberOfTags;
			mwx.sequentialOpt = this.sequentialOpt;
			mwx.sequentialMapping = this.sequentialMapping;
			mwx.endIndex = this.endIndex;
			mwx.startingIndex = this.startingIndex;
			mwx.slaveIpAddress = this.slaveIpAddress != null ? new String(
				this.slaveIpAddress) : null;
			mwx.slaveEthernetNodeNum = this.slaveEthernetNodeNum;
			mwx.slaveSerialNodeNum = this.slaveSerialNodeNum;
			mwx.slaveNodeOption = this.slaveNodeOption;
			mwx.timeoutBit = (AdcDataOperand)(this.timeoutBit != null ? this.timeoutBit
				.clone() : null);
			mwx.wordSwap = this.wordSwap;
			mwx.modbusAddress = this.modbusAddress;
			mwx.autoPolling = this.autoPolling;
			mwx.skipExecution = this.skipExecution;
			mwx.map32To16Bit = this.map32To16Bit;
			mwx.pollingOpt = this.pollingOpt;
			mwx.pollingRate = this.pollingRate;
			mwx.pollingOffset = this.pollingOffset;
		}
		return super.copy(dest);
	}

	public String getInstructionName () {
		return "MWX";
	}

	public String generateCode () {
		return "MWX";
	}

	public final String toString () {
		StringBuffer buf = new StringBuffer();
		buf.append("\nAdcInst_MWX::");
		buf.append(super.toString());
		return buf.toString();
	}

	/**
	 * Starts with six status operands. With sequentialOpt 0 it adds the array expansion of the
	 * start tag. Otherwise it scans at most the first 16 tag operands and keeps those whose tag
	 * exists and is not deleted. Example: 20 tags with one deleted among the first 16 gives 6 + 15
	 * = 21 entries.
	 */
	public AdcDataOperand[] getStatusOperands () {
		LinkedList retList = new LinkedList();
		retList.add(this.getBusyBit());
		retList.add(this.getCompleteBit());
		retList.add(this.getSuccessBit());
		retList.add(this.getErrorBit());
		retList.add(this.getTimeoutBit());
		retList.add(this.getErrorString());

		if (this.getSequentialOpt() == 0) {
			retList.addAll(Arrays.asList(this
				.getArrayStatusOperands(this.getStartTag())));
		} else {
			for (int i = 0; i < this.getModbusTagnames().size() && i < 16; i++) {
				AdcDataOperand tag = (AdcDataOperand)this.getModbusTagnames()
					.elementAt(i);
				if (tag != null && tag.getTag() != null
						&& !tag.getTag().isDeleted()) {
					retList.add(tag);
				}
			}
		}
		AdcDataOperand[] retArray = new AdcDataOperand[retList.size()];
		Iterator it = retList.iterator();
		int i = 0;
		// itr only counts the loop; elements are taken from it, a second iterator over the same
		// list, so both advance in step and every entry is copied in order.
		for (Iterator itr = retList.iterator(); itr.hasNext();) {
			retArray[i++] = (AdcDataOperand)it.next();
		}
		return retArray;
	}
}
