/*
 * Holds the settings of a block instruction that pairs local tag operands with remote ones over a
 * serial or Ethernet port. The settings cover slave addressing, status and error operands, polling
 * and queue options, and a fixed 15-row input table. Getters turn the integer options into display
 * text and pick the serial or Ethernet form of a setting by portOpt. The input table is passed in
 * and out as a Vector of two-element row Vectors. Status reporting relies on
 * getArrayStatusOperands, which caches each start tag's array expansion by object identity until a
 * different start tag arrives. clone() makes an empty instance, copy() fills its fields, and then
 * the base class copies its own state.
 */
package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import unnamed.PlcManager;
import unnamed.TagNameDictionary;

public class AdcInst_WX extends AdcFunctionBlock{

	/**
	 * Number of rows in the input table. getInputTable always returns this many rows and
	 * setInputTable reads exactly this many from its argument; it is also the initial capacity of
	 * both tag vectors.
	 */
	private static int inputTableRows = 15;
	
	private boolean enable = false;
	private String portName = "";
	private String slaveIpAddress = "";
	private boolean slaveNodeOption = false;
	/**
	 * Node number used when portOpt is 0; getSlaveNodeNum uses the serial node number below for
	 * every other portOpt value. Defaults are 255 and 1.
	 */
	private int slaveEthernetNodeNum = 255;
	private int slaveSerialNodeNum = 1;
	private String serialPortName = "";
	private String ethernetPortName = "";
	/**
	 * Port selector. getPortOptText, getPortName and isComPortQueuable test it for 1 (serial),
	 * while getSlaveNodeNum and setSlaveNodeNum test it for 0 (Ethernet).
	 */
	private int portOpt = 0;
	/**
	 * 0 means array mode, where getStatusOperands expands the local start tag. Any other value,
	 * including the default 1, lists the individual local table operands instead.
	 */
	private int sequentialOpt = 1;
	/**
	 * Defaults to 502, the standard Modbus TCP port.
	 */
	private int modbusTcpPort = 502;
	private AdcDataOperand timeoutBit = null;
	private AdcDataOperand busyBit = null;
	private AdcDataOperand completeBit = null;
	private AdcDataOperand errorBit = null;
	private AdcDataOperand successBit = null;
	private AdcDataOperand errorString = null;
	private AdcDataOperand exceptionString = null;
	private AdcDataOperand startTagThisProject = null;
	private AdcDataOperand startTagRemoteProject = null;
	private boolean instPermissive = false;
	private int queueFullPercent = 75;
	private String remoteProjectName = null;
	/**
	 * Has no initializer, so it starts false like any unset boolean field.
	 */
	private boolean sequentialMapping;
	private boolean autoPolling = false;
	private boolean skipExecution = false;
	private int thisStartingIndex = 1;
	private int thisEndingIndex = 1;
	private int remoteStartingIndex = 1;
	/**
	 * Local column of the input table, holding one AdcDataOperand or null per row. It starts
	 * empty, so getInputTable pads the missing rows with null.
	 */
	private Vector localTagnames = new Vector(inputTableRows);
	/**
	 * Remote column of the input table, kept index-aligned with localTagnames by setInputTable.
	 */
	private Vector remoteTagnames = new Vector(inputTableRows);
	/**
	 * copy() passes this on by reference, so a clone shares the same dictionary object.
	 */
	private TagNameDictionary remoteDictionary = null;
	private int pollingOpt = 1;
	private int pollingRate = 100;
	private int pollingOffset = 0;
	
	// Used to associate source startTagThisProject operand with 
	// associated array status operands.
	private AdcDataOperand   []thisProjectStatusOperands = null;
	/**
	 * Key of the local cache: the start tag whose expansion sits in thisProjectStatusOperands. It
	 * is compared by identity and cleared whenever the expansion is null, so a null key always
	 * goes with a null array.
	 */
	private AdcDataOperand   thisProjectStatusOperand = null;
	private AdcDataOperand   []remoteProjectStatusOperands = null;
	/**
	 * Key of the remote cache, kept by the same rules as thisProjectStatusOperand.
	 */
	private AdcDataOperand   remoteProjectStatusOperand = null;
	
	//-----------------------------------------------------------------------------------
	public AdcInst_WX()
	{
		super();
	}
	//-----------------------------------------------------------------------------------
	public AdcInst_WX(String nickname)
	{
		super(nickname);
	}
	//-----------------------------------------------------------------------------------
	// Instruction creators
	
	//-----------------------------------------------------------------------------------
	public static AdcInst_WX DefaultInstance()
	{
		AdcInst_WX instance = null;
		String defaultNickname = "Network Write";
		// Only the nickname is set here; every other setting keeps its field default.
		instance = new AdcInst_WX(defaultNickname);
		return instance;
	}

	//-----------------------------------------------------------------------------------
	// Data access methods
	
	//-----------------------------------------------------------------------------------
	public boolean getEnable()
	{
	 return enable;
	}
	//-----------------------------------------------------------------------------------
	public int getPortOpt()
	{
	 return portOpt;
	}
	//-----------------------------------------------------------------------------------
	public String getPortOptText()
	{
		// Only portOpt 1 gives the serial text; 0 and any other value read as Ethernet.
		String portOptText = "Ethernet Port";
		int portOpt = getPortOpt();
		if (portOpt == 1)
		{
			portOptText = "Serial Port";
		}
		return portOptText;
	}
	//-----------------------------------------------------------------------------------
	public int getSequentialOpt()
	{
	 return sequentialOpt;
	}
	//-----------------------------------------------------------------------------------
	public int getDataType()
	{
		// Fixed at 0 for this instruction; no field backs it.
		return 0;
	}
	//-----------------------------------------------------------------------------------
	public String getSequentialOptText()
	{
		// 0 maps to "Array", and every other value, including the default 1, maps to "Non-Array".
		String sequentialOptText = "Non-Array";
		int sequentialOpt = getSequentialOpt();
		if (sequentialOpt == 0)
		{
			sequentialOptText = "Array";
		}
		return sequentialOptText;
	}
	//-----------------------------------------------------------------------------------
	public String getPortName()
	{
		String portName = null;
		String serialPortName = null;
		// Picks by portOpt: 1 returns serialPortName and anything else returns ethernetPortName.
		int portOpt = getPortOpt();
		if (portOpt == 1)
		{
			portName = this.serialPortName;
		} else {
			portName = this.ethernetPortName;
		}
		return portName;
	}
	//-----------------------------------------------------------------------------------
	public String getSerialPortName()
	{
	 return serialPortName;
	}
	//-----------------------------------------------------------------------------------
	public String getEthernetPortName()
	{
		return ethernetPortName;
	}
	//-----------------------------------------------------------------------------------
	public String getSlaveIpAddress()
	{
	 return slaveIpAddress;
	}
	//-----------------------------------------------------------------------------------
	public boolean getSlaveNodeOption()
	{
		return slaveNodeOption;
	}
	//-----------------------------------------------------------------------------------
	public int getSlaveEthernetNodeNum()
	{
	 return slaveEthernetNodeNum;
	}
	//-----------------------------------------------------------------------------------
	public int getSlaveSerialNodeNum()
	{
	 return slaveSerialNodeNum;
	}
	//-----------------------------------------------------------------------------------
	public int getSlaveNodeNum()
	{
		// Example: with the field defaults, portOpt 0 returns 255 and portOpt 1 returns 1.
		int slaveNode = 0, portOpt = getPortOpt();
		if (portOpt == 0)
		{
			slaveNode = getSlaveEthernetNodeNum();
		} else {
			slaveNode = getSlaveSerialNodeNum();
		}
		return slaveNode;
	}
	//-----------------------------------------------------------------------------------
	public int getModbusTcpPort()
	{
	 return modbusTcpPort;
	}
	//-----------------------------------------------------------------------------------
	public AdcDataOperand getTimeoutBit()
	{
		return validateDataOperand(timeoutBit);
	}
	//-----------------------------------------------------------------------------------
	public AdcDataOperand getBusyBit()
	{
		return validateDataOperand(busyBit);
	}
	//-----------------------------------------------------------------------------------
	public AdcDataOperand getCompleteBit()
	{
		return validateDataOperand(completeBit);
	}
	//-----------------------------------------------------------------------------------
	public AdcDataOperand getSuccessBit()
	{
		return validateDataOperand(successBit);
	}
	//-----------------------------------------------------------------------------------
	public AdcDataOperand getErrorBit()
	{
		return validateDataOperand(errorBit);
	}
	//-----------------------------------------------------------------------------------
	public AdcDataOperand getErrorString()
	{
		return validateDataOperand(errorString);
	}
	//-----------------------------------------------------------------------------------
	public AdcDataOperand getExceptionString()
	{
		return validateDataOperand(exceptionString);
	}
	//-----------------------------------------------------------------------------------
	public AdcDataOperand getStartTagThisProject()
	{
		return validateDataOperand(startTagThisProject);
	}
	//-----------------------------------------------------------------------------------
	public AdcDataOperand getStartTagRemoteProject()
	{
	 return startTagRemoteProject;
	}
	//-----------------------------------------------------------------------------------
	public boolean getInstPermissive()
	{
	 return instPermissive;
	}
	//-----------------------------------------------------------------------------------
	public int getQueueFullPercent()
	{
	 return queueFullPercent;
	}
	//-----------------------------------------------------------------------------------
	public String getRemoteProjectName()
	{
	 return remoteProjectName;
	}
	//-----------------------------------------------------------------------------------
	public boolean getSequentialMapping()
	{
	 return sequentialMapping;
	}
	//-----------------------------------------------------------------------------------
	public int getThisStartingIndex()
	{
	 return thisStartingIndex;
	}
	//-----------------------------------------------------------------------------------
	public int getThisEndingIndex()
	{
		return thisEndingIndex;
	}
	//-----------------------------------------------------------------------------------
	public int getRemoteStartingIndex()
	{
		return remoteStartingIndex;
	}
	//-----------------------------------------------------------------------------------
	public Vector getLocalTagnames()
	{
	 return localTagnames;
	}
	//-----------------------------------------------------------------------------------
	public Vector getRemoteTagnames()
	{
		return remoteTagnames;
	}
	//-----------------------------------------------------------------------------------
	public TagNameDictionary getRemoteDictionary()
	{
	 return remoteDictionary;
	}
	//-----------------------------------------------------------------------------------
	public String getAutoPollingText()
	{
		String autoPollingText = "No Automatic Polling";
		boolean autoPolling = getAutoPolling();
		if (autoPolling == true)
		{
			autoPollingText = "Automatic Polling";
		}
		return autoPollingText;
	}
	//-----------------------------------------------------------------------------------
	public boolean getSkipExecution()
	{
	 return skipExecution;
	}
	//-----------------------------------------------------------------------------------
	// Indicate whether the associated serial or ethernet port can be queued
	public boolean isComPortQueuable()
	{
		// Ethernet (portOpt not 1) always counts as queuable. For serial,
		// PlcManager.isPlcSerialPort gives the answer for the configured serial port name.
		boolean portQueuable = true;
		if (getPortOpt() == 1)
		{
			String portName = getSerialPortName();
			portQueuable = PlcManager.isPlcSerialPort(portName);
		}
		return portQueuable;
	}
	//-----------------------------------------------------------------------------------
	public boolean isSkipExecutionUseValid()
	{
		// True only when skipExecution is set and the port is queuable. For example, skipExecution
		// set on a serial port that isPlcSerialPort rejects yields false.
		boolean skipExecValid = false;
		boolean skipExecution = getSkipExecution();
		if (skipExecution == true)
		{
			boolean isPortQueuable = isComPortQueuable();
			if (isPortQueuable == true)
			{
				skipExecValid = true;
			}
		}
		return skipExecValid;
	}
	//-----------------------------------------------------------------------------------
	public String getSkipExecutionText()
	{
		String skipExecutionText = "Don't Skip Execution";
		// The text follows the validated setting, not the raw flag. A set skipExecution on a
		// non-queuable port still reads "Don't Skip Execution".
		boolean skipExecutionValid = isSkipExecutionUseValid();
		if (skipExecutionValid)
		{
			skipExecutionText = "Skip Execution if buffer is greater than";
		}
		return skipExecutionText;
	}
	//-----------------------------------------------------------------------------------
	public boolean getAutoPolling()
	{
	 return autoPolling;
	}
	//-----------------------------------------------------------------------------------
	public int getPollingOpt()
	{
	 return pollingOpt;
	}
	//-----------------------------------------------------------------------------------
	public int getPollingRate()
	{
	 return pollingRate;
	}
	//-----------------------------------------------------------------------------------
	public int getPollingOffset()
	{
	 return pollingOffset;
	}
	//-----------------------------------------------------------------------------------
	// Input table accessors
	
	//-----------------------------------------------------------------------------------
	public Vector getInputTable()
	{
		// Builds inputTableRows rows, each a Vector [local, remote], and pads with null wherever a
		// column is shorter. Example: three local and one remote operand give row 0 = [L0, R0],
		// rows 1-2 = [Li, null] and rows 3-14 = [null, null]. Local entries pass through
		// validateDataOperand; remote entries are returned as stored.
		Vector inputTable = new Vector();
		for (int i=0; i < inputTableRows; i++)
		{
			Vector	tableRow = new Vector();
			if (this.localTagnames.size() > i)
			{
				tableRow.add(validateDataOperand((AdcDataOperand) this.getLocalTagnames().get(i)));
			}
			else
			{
				tableRow.add(null);
			}
			if (this.remoteTagnames.size() > i)
			{
				tableRow.add(this.getRemoteTagnames().get(i));
			}
			else
			{
				tableRow.add(null);
			}
			inputTable.add(tableRow);
		}
		return inputTable;
	}
	
	//-----------------------------------------------------------------------------------
	// Used to return the list of tags that represent an array for the 
	// startTagThisProject and startTagRemoteProject operands.
	// Returns the passed operand alone if an array isn't associated with it
	@Override
	public AdcDataOperand []getArrayStatusOperands(AdcDataOperand startTag)
	{
		AdcDataOperand[] statusOperandArray = null;
		// The cached branches are chosen by identity with the fields, so the argument must be the
		// very object stored in startTagThisProject or startTagRemoteProject. If both fields hold
		// the same object, the local branch wins. Any other operand goes straight to the
		// single-element fallback without calling the superclass.
		if (startTag == this.startTagThisProject)
		{
			// A start tag other than the cached one (for example after setStartTagThisProject)
			// drops the old entry and recomputes through the superclass. Only a non-null result is
			// stored.
			if (this.thisProjectStatusOperand != startTag)
			{
				if (this.thisProjectStatusOperand != null)
				{
					this.thisProjectStatusOperand = null;
					this.thisProjectStatusOperands = null;
				}
				statusOperandArray = super.getArrayStatusOperands(startTag);
				if (statusOperandArray != null)
				{
					this.thisProjectStatusOperand = startTag;
					this.thisProjectStatusOperands = statusOperandArray;
				}
			}
			else
			{
				// Cache hit: the earlier array is returned without asking the superclass again.
				statusOperandArray = this.thisProjectStatusOperands;
			}
			// A null expansion leaves no key, so the next call with this start tag asks the
			// superclass again.
			if (statusOperandArray == null)
			{
				this.thisProjectStatusOperand = null;
			}
		}
		else if (startTag == this.startTagRemoteProject)
		{
			// Same caching as the local branch, using the remote pair of fields.
			if (this.remoteProjectStatusOperand != startTag)
			{
				if (this.remoteProjectStatusOperand != null)
				{
					this.remoteProjectStatusOperand = null;
					this.remoteProjectStatusOperands = null;
				}
				statusOperandArray = super.getArrayStatusOperands(startTag);
				if (statusOperandArray != null)
				{
					this.remoteProjectStatusOperand = startTag;
					this.remoteProjectStatusOperands = statusOperandArray;
				}
			}
			else
			{
				statusOperandArray = this.remoteProjectStatusOperands;
			}	
			if (statusOperandArray == null)
			{
				this.remoteProjectStatusOperand = null;
			}
		}
		
		// Always return at least one operand
		if (statusOperandArray == null)
		{
			// Example: a start tag S with no array association yields {S}, and a null start tag
			// yields {null}.
			statusOperandArray = new AdcDataOperand[] {startTag};
		}
		
		return statusOperandArray;
	}
	
	//-----------------------------------------------------------------------------------
	// Data modification methods
	
	//-----------------------------------------------------------------------------------
	public void setInputTable(Vector inputTable)
	{
		// Replaces both vectors with new ones, so Vectors returned earlier by getLocalTagnames or
		// getRemoteTagnames are no longer live. The argument needs at least inputTableRows rows,
		// each with at least two AdcDataOperand-or-null elements. Otherwise Vector.get or the cast
		// throws after the fields have already been replaced.
		this.localTagnames = new Vector();
		this.remoteTagnames = new Vector();
		for (int i=0; i < inputTableRows; i++)
		{
			Vector tableRow = (Vector) inputTable.get(i);
			// i always equals the current size here, so add(i, ...) appends.
			this.localTagnames.add(i, (AdcDataOperand) tableRow.get(0));
			this.remoteTagnames.add(i, (AdcDataOperand) tableRow.get(1));
		}
	}
		
	//-----------------------------------------------------------------------------------
	public void setEnable(boolean enable)
	{
	 this.enable = enable;
	}
	//-----------------------------------------------------------------------------------
	public void setPortName(String portName)
	{
	 this.portName = portName;
	}
	//-----------------------------------------------------------------------------------
	public void setPortOpt(int portOpt)
	{
	 this.portOpt = portOpt;
	}
	//-----------------------------------------------------------------------------------
	public void setSequentialOpt(int sequentialOpt)
	{
	 this.sequentialOpt = sequentialOpt;
	}
	//-----------------------------------------------------------------------------------
	public void setSerialPortName(String serialPortName)
	{
	 this.serialPortName = serialPortName;
	}
	//-----------------------------------------------------------------------------------
	public void setEthernetPortName(String ethernetPortName)
	{
		this.ethernetPortName = ethernetPortName;
	}
	//-----------------------------------------------------------------------------------
	public void setSlaveIpAddress(String slaveIpAddress)
	{
	 this.slaveIpAddress = slaveIpAddress;
	}
	//-----------------------------------------------------------------------------------
	public void setSlaveNodeOption(boolean slaveNodeOption)
	{
		this.slaveNodeOption = slaveNodeOption;
	}
	//-----------------------------------------------------------------------------------
	public void setSlaveEthernetNodeNum(int slaveEthernetNodeNum)
	{
	 this.slaveEthernetNodeNum = slaveEthernetNodeNum;
	}
	//-----------------------------------------------------------------------------------
	public void setSlaveSerialNodeNum(int slaveSerialNodeNum)
	{
	 this.slaveSerialNodeNum = slaveSerialNodeNum;
	}
	//-----------------------------------------------------------------------------------
	public void setSlaveNodeNum(int nodeNum)
	{
		// Routed by portOpt, as in getSlaveNodeNum: 0 writes the Ethernet node number and every
		// other value writes the serial one.
		if (getPortOpt() == 0)
		{
			setSlaveEthernetNodeNum(nodeNum);
		} else {
			setSlaveSerialNodeNum(nodeNum);
		}
	}
	//-----------------------------------------------------------------------------------
	public void setModbusTcpPort(int modbusTcpPort)
	{
	 this.modbusTcpPort = modbusTcpPort;
	}
	//-----------------------------------------------------------------------------------
	public void setTimeoutBit(AdcDataOperand timeoutBit)
	{
	 this.timeoutBit = timeoutBit;
	}
	//-----------------------------------------------------------------------------------
	public void setBusyBit(AdcDataOperand busyBit)
	{
	 this.busyBit = busyBit;
	}
	//-----------------------------------------------------------------------------------
	public void setCompleteBit(AdcDataOperand completeBit)
	{
	 this.completeBit = completeBit;
	}
	//-----------------------------------------------------------------------------------
	public void setSuccessBit(AdcDataOperand successBit)
	{
	 this.successBit = successBit;
	}
	//-----------------------------------------------------------------------------------
	public void setErrorBit(AdcDataOperand errorBit)
	{
	 this.errorBit = errorBit;
	}
	//-----------------------------------------------------------------------------------
	public void setErrorString(AdcDataOperand errorString)
	{
	 this.errorString = errorString;
	}
	//-----------------------------------------------------------------------------------
	public void setExceptionString(AdcDataOperand exceptionString)
	{
	 this.exceptionString = exceptionString;
	}
	//-----------------------------------------------------------------------------------
	public void setStartTagThisProject(AdcDataOperand startTagThisProject)
	{
	 this.startTagThisProject = startTagThisProject;
	}
	//-----------------------------------------------------------------------------------
	public void setStartTagRemoteProject(AdcDataOperand startTagRemoteProject)
	{
	 this.startTagRemoteProject = startTagRemoteProject;
	}
	//-----------------------------------------------------------------------------------
	public void setInstPermissive(boolean instPermissive)
	{
	 this.instPermissive = instPermissive;
	}
	//-----------------------------------------------------------------------------------
	public void setQueueFullPercent(int queueFullPercent)
	{
	 this.queueFullPercent = queueFullPercent;
	}
	//-----------------------------------------------------------------------------------
	public void setRemoteProjectName(String remoteProjectName)
	{
	 this.remoteProjectName = remoteProjectName;
	}
	//-----------------------------------------------------------------------------------
	public void setSequentialMapping(boolean sequentialMapping)
	{
	 this.sequentialMapping = sequentialMapping;
	}
	//-----------------------------------------------------------------------------------
	public void setThisStartingIndex(int startingIndex)
	{
		this.thisStartingIndex = startingIndex;
	}
	//-----------------------------------------------------------------------------------
	public void setThisEndingIndex(int endingIndex)
	{
		this.thisEndingIndex = endingIndex;
	}
	//-----------------------------------------------------------------------------------
	public void setRemoteStartingIndex(int startingIndex)
	{
	 this.remoteStartingIndex = startingIndex;
	}
	//-----------------------------------------------------------------------------------
	public void setLocalTagnames(Vector localTagnames)
	{
	 // Stores the caller's Vector itself, so later changes to it show in getInputTable,
	 // getDataOperands and getStatusOperands.
	 this.localTagnames = localTagnames;
	}
	//-----------------------------------------------------------------------------------
	public void setRemoteTagnames(Vector remoteTagnames)
	{
		this.remoteTagnames = remoteTagnames;
	}
	//-----------------------------------------------------------------------------------
	public void setRemoteDictionary(TagNameDictionary remoteDictionary)
	{
		this.remoteDictionary = remoteDictionary;
	}
	//-----------------------------------------------------------------------------------
	public void setSkipExecution(boolean skipExecution)
	{
	 this.skipExecution = skipExecution;
	}
	//-----------------------------------------------------------------------------------
	public void setAutoPolling(boolean autoPolling)
	{
	 this.autoPolling = autoPolling;
	}
	//-----------------------------------------------------------------------------------
	public void setPollingOpt(int pollingOpt)
	{
	 this.pollingOpt = pollingOpt;
	}
	//-----------------------------------------------------------------------------------
	public void setPollingRate(int pollingRate)
	{
	 this.pollingRate = pollingRate;
	}
	//-----------------------------------------------------------------------------------
	public void setPollingOffset(int pollingOffset)
	{
	 this.pollingOffset = pollingOffset;
	}	
	//-----------------------------------------------------------------------------------
	@Override
	public List getDataOperands()
	{
		// Fixed order first: busy, complete, success, error, timeout, error string, exception
		// string, then the local start tag. After those come the non-null local table operands.
		// Remote operands and the remote start tag are not collected here.
		ArrayList list = new ArrayList();
		list.add(getBusyBit());
		list.add(getCompleteBit());
		list.add(getSuccessBit());
		list.add(getErrorBit());
		list.add(getTimeoutBit());
		list.add(getErrorString());
		list.add(getExceptionString());
		list.add(getStartTagThisProject());
		
		Iterator iter = null;
		// The guard matters because setLocalTagnames and copy() can leave the vector null.
		if (this.localTagnames != null)
		{
			iter = this.localTagnames.iterator();
		}
		AdcDataOperand operand = null;
		while (iter != null && iter.hasNext())
		{
			operand = (AdcDataOperand) iter.next();
			if (operand != null)
			{
				list.add(operand);
			}
		}
		return list;
	}
	//-----------------------------------------------------------------------------------
	// Clone support methods
	
	//-----------------------------------------------------------------------------------
	@Override
	public Object clone()
	{
		// Built with the no-argument constructor, so whatever the base class holds reaches the
		// clone only through super.copy inside copy().
		AdcInst_WX clone = new AdcInst_WX();
		return copy(clone);
	}
	
	//-----------------------------------------------------------------------------------
	@Override
	public Object copy(Object target)
	{
		// A target of another type gets only the base-class copy. Single operands are cloned, each
		// tag vector is rebuilt as a new Vector from cloneTags, and strings and primitives are
		// copied over. The cached array-status fields are not carried over, so the copy recomputes
		// them on first use.
		if (target instanceof AdcInst_WX)
		{
			AdcInst_WX copy = (AdcInst_WX) target;
			copy.busyBit = (AdcDataOperand) ((this.busyBit != null) ? this.busyBit.clone() : null);
			copy.completeBit = (AdcDataOperand) ((this.completeBit != null) ? this.completeBit.clone() : null);
			copy.successBit = (AdcDataOperand) ((this.successBit != null) ? this.successBit.clone() : null);
			copy.startTagThisProject = (AdcDataOperand) ((this.startTagThisProject != null) ? this.startTagThisProject.clone() : null);
			copy.startTagRemoteProject = (AdcDataOperand) ((this.startTagRemoteProject != null) ? this.startTagRemoteProject.clone() : null);
			copy.enable = this.enable;
			copy.errorBit = (AdcDataOperand) ((this.errorBit != null) ? this.errorBit.clone() : null);
			copy.errorString = (AdcDataOperand) ((this.errorString != null) ? this.errorString.clone() : null);
			copy.exceptionString = (AdcDataOperand) ((this.exceptionString != null) ? this.exceptionString.clone() : null);
			copy.instPermissive = this.instPermissive;
			copy.localTagnames = (this.localTagnames != null) ? new Vector(cloneTags(this.localTagnames)) : null;
			copy.modbusTcpPort = this.modbusTcpPort;
			copy.portName = (this.portName!= null) ? new String(this.portName) : null;
			copy.serialPortName = this.serialPortName;
			copy.ethernetPortName = this.ethernetPortName;
			copy.portOpt = this.portOpt;
			copy.sequentialOpt = this.sequentialOpt;
			copy.queueFullPercent = this.queueFullPercent;
			copy.remoteProjectName = (this.remoteProjectName != null) ? new String(this.remoteProjectName) : null;
			copy.remoteTagnames = (this.remoteTagnames != null) ? new Vector(cloneTags(this.remoteTagnames)) : null;
			copy.sequentialMapping = this.sequentialMapping;
			copy.remoteDictionary = this.remoteDictionary;
			copy.thisStartingIndex = this.thisStartingIndex;
			copy.thisEndingIndex = this.thisEndingIndex;
			copy.remoteStartingIndex = this.remoteStartingIndex;
			copy.slaveIpAddress = (this.slaveIpAddress != null) ? new String(this.slaveIpAddress) : null;
			copy.slaveEthernetNodeNum = this.slaveEthernetNodeNum;
			copy.slaveSerialNodeNum = this.slaveSerialNodeNum;
			copy.slaveNodeOption = this.slaveNodeOption;
			copy.timeoutBit = (AdcDataOperand) ((this.timeoutBit != null) ? this.timeoutBit.clone() : null);
			copy.pollingOpt = this.pollingOpt;
			copy.pollingRate = this.pollingRate;
			copy.pollingOffset = this.pollingOffset;
			copy.autoPolling = this.autoPolling;
			copy.skipExecution = this.skipExecution;
		}
		// Runs after the subclass fields are set; its return value is what clone() hands back.
		return super.copy(target);
	}
	
	//-----------------------------------------------------------------------------------
	@Override
	public String getInstructionName()
	{
		return "WX";
	}
	
	//-----------------------------------------------------------------------------------
	public String generateCode()
	{
		return "WX";
	}
	//-----------------------------------------------------------------------------------
	// Utility methods
	
	//-----------------------------------------------------------------------------------
	@Override
	public final String toString()
	{
		// The output starts with a newline and the class tag, followed by the base-class text.
		StringBuffer buf = new StringBuffer();
		buf.append("\nAdcInst_WX::");
		buf.append(super.toString());
		return buf.toString();
	}
		
	//-----------------------------------------------------------------------------------
	@Override
	public AdcDataOperand []getStatusOperands()
	{
		// The fixed status operands come first (busy, complete, success, error, timeout, error
		// string). Then comes either the start tag's array expansion (sequentialOpt 0) or the live
		// local table operands. Example: sequentialOpt 1 with a local table [A, null, B], where
		// B's tag is deleted, gives seven entries: the six fixed ones plus A.
		AdcDataOperand []statusOperandArray = null;
		LinkedList elementList = new LinkedList();
		Object listObj = null;
		elementList.add(getBusyBit());
		elementList.add(getCompleteBit());
		elementList.add(getSuccessBit());
		elementList.add(getErrorBit());
		elementList.add(getTimeoutBit());
		elementList.add(getErrorString());
	
		if (getSequentialOpt() == 0)
		{
			// Always adds at least one element, since getArrayStatusOperands falls back to the
			// start tag itself.
			elementList.addAll(Arrays.asList(getArrayStatusOperands(getStartTagThisProject())));
		}
		else
		{
			for (int i = 0; i < this.getLocalTagnames().size(); i++)
			{
				AdcDataOperand operand = (AdcDataOperand) this.getLocalTagnames().elementAt(i);
				if (operand != null)
				{
					// Skips entries with no tag or whose tag is marked deleted, so removed tags
					// drop out of the status list.
					if (operand.getTag() != null && !operand.getTag().isDeleted())
					{
						elementList.add(operand);
					}
				}
			}
		}
		// The array is sized to the list, and the fixed entries are copied exactly as their
		// getters returned them, even if null.
		statusOperandArray = new AdcDataOperand[elementList.size()];
		int i = 0, listSize = statusOperandArray.length;
		for (Iterator iter = elementList.iterator(); iter.hasNext();)
		{
			listObj = iter.next();
			statusOperandArray[i++] = (AdcDataOperand) listObj;
		}
		return statusOperandArray; 
	}
}
