/*
 * Models a network read instruction. Its settings pick an Ethernet or serial port, a remote node,
 * polling and queueing options, and either a table of up to 15 local/remote tag pairs or a pair of
 * start tags for array transfers. Most members are plain accessors; the derived ones key off
 * portOpt and sequentialOpt, so those two fields decide which port name, node number and status
 * operands are reported. getStatusOperands and getDataOperands gather operands for monitoring, and
 * getArrayStatusOperands keeps a per-start-tag cache of the superclass result. clone hands a blank
 * instance to copy, which clones the operands before calling the superclass copy.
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

public class AdcInst_RX extends AdcFunctionBlock {

	private boolean enable = false;
	/**
	 * Written by setPortName and carried over by copy; getPortName derives its result from portOpt
	 * and the two named port fields instead of this one.
	 */
	private String portName = "";
	private String slaveIpAddress = "";
	private boolean slaveNodeOption = false;
	/**
	 * Ethernet-side node number, returned by getSlaveNodeNum when portOpt is 0.
	 */
	private int slaveEthernetNodeNum = 255;
	/**
	 * Serial-side node number, returned by getSlaveNodeNum for any portOpt other than 0.
	 */
	private int slaveSerialNodeNum = 1;
	/**
	 * 502 is the registered Modbus TCP port, kept until setModbusTcpPort changes it.
	 */
	private int modbusTcpPort = 502;
	private AdcDataOperand timeoutBit = null;
	private AdcDataOperand busyBit = null;
	private AdcDataOperand completeBit = null;
	private AdcDataOperand successBit = null;
	private AdcDataOperand errorBit = null;
	private AdcDataOperand errorString = null;
	private AdcDataOperand exceptionString = null;
	private AdcDataOperand startTagThisProject = null;
	private AdcDataOperand startTagRemoteProject = null;
	private boolean instPermissive = false;
	private int queueFullPercent = 75;
	private String remoteProjectName = null;
	/**
	 * tableRows is static, so it already holds 15 when these initializers run for each new
	 * instance; 15 is only the starting capacity, and the vectors start empty.
	 */
	private Vector localTagnames = new Vector(tableRows);
	private Vector remoteTagnames = new Vector(tableRows);
	private boolean sequentialMapping;
	/**
	 * Shared by reference between an instance and its copies, since copy does not clone it; null
	 * means no dictionary is set.
	 */
	private TagNameDictionary remoteDictionary = null;
	/**
	 * Stored and copied as given; the setters accept any int.
	 */
	private int thisStartingIndex = 1;
	private int thisEndingIndex = 1;
	private int remoteStartingIndex = 1;
	private boolean autoPolling = false;
	private int pollingOpt = 1;
	private int pollingRate = 100;
	private int pollingOffset = 0;
	private String serialPortName = "";
	private String ethernetPortName = "";
	/**
	 * The derived getters split on this value in two ways: getPortOptText, getPortName and
	 * isComPortQueuable treat only 1 as serial, while getSlaveNodeNum and setSlaveNodeNum treat
	 * only 0 as Ethernet.
	 */
	private int portOpt = 0;
	/**
	 * 0 means array mode, where getStatusOperands uses the local start tag; any other value,
	 * including the default 1, means the tag table is used.
	 */
	private int sequentialOpt = 1;
	private boolean skipExecution = false;
    /**
     * Cache for getArrayStatusOperands: the array last computed for the local start tag, and the
     * operand it was computed for, compared by reference.
     */
    private AdcDataOperand[] startTagThisStatusOperands = null;
    private AdcDataOperand startTagThisCachedOperand = null;
    /**
     * Same cache for the remote start tag, kept apart so the two start tags do not evict each
     * other.
     */
    private AdcDataOperand[] startTagRemoteStatusOperands = null;
    private AdcDataOperand startTagRemoteCachedOperand = null;
	
	/**
	 * Fixed row count of the input table; getInputTable always returns this many rows and
	 * setInputTable reads exactly this many.
	 */
	private static int tableRows = 15;
	
	//---------------------------------------------------------------------------------------
	/**
	 * Default constructor							 
	 */
	public AdcInst_RX (){
	}
	//---------------------------------------------------------------------------------------
	/**
	 * Constructor taking the instruction name		 
	 */
	public AdcInst_RX (String name){
		super(name);
	}

	//---------------------------------------------------------------------------------------
	/**
	 * Returns a default instance of this instruction.
	 */
	public static AdcInst_RX DefaultInstance(){
		return new AdcInst_RX("Network Read");
	}

	//---------------------------------------------------------------------------------------
	/**
	 * getEnable returns the enable variable.
	 * 
	 * @return boolean
	 * 
	 */
	public boolean getEnable() {
		return enable;
	}

	//---------------------------------------------------------------------------------------
	/**
	 * getPortOpt returns the port option.
	 * 
	 * @return int
	 * 
	 */
	public int getPortOpt(){
		return portOpt;
	}
	
	/**
	 * Only 1 yields the serial label; 0 and every other value give the Ethernet label.
	 */
	public String getPortOptText() 
	{
		String retval = "Ethernet Port";
		int option = getPortOpt();
		if(option == 1)
			retval = "Serial Port"; 
		return retval;
	}
	
	//---------------------------------------------------------------------------------------
	/**
	 * getSequentialOpt returns the sequential option.
	 * 
	 * @return int
	 * 
	 */
	public int getSequentialOpt(){
		return sequentialOpt;
	}
	
	//---------------------------------------------------------------------------------------
	/**
	 * getDataType 
	 * 
	 * @return int
	 * 
	 */
	public int getDataType(){
		// Returns 0 whatever the settings are.
		return 0;
	}
	
	/**
	 * Only 0 gives "Array"; the default 1 and every other value give "Non-Array".
	 */
	public String getSequentialOptText() 
	{
		String retval = "Non-Array";
		int option = getSequentialOpt();
		if(option == 0)
			retval = "Array";
		return retval;
	}

	//---------------------------------------------------------------------------------------
	/**
	 * getPortName returns the port name.
	 * 
	 * @return String
	 * 
	 */
	public String getPortName() {
		// Chooses by port option: 1 returns serialPortName, anything else returns
		// ethernetPortName.
		return (getPortOpt() == 1 ? serialPortName : ethernetPortName);
	}

	public String getSerialPortName(){
		return serialPortName;
	}
	public String getEthernetPortName(){
		return ethernetPortName;
	}
	//---------------------------------------------------------------------------------------
	/**
	 * getSlaveIpAddress returns the slave IP address.
	 * 
	 * @return String
	 * 
	 */
	public String getSlaveIpAddress() {
		return slaveIpAddress;
	}

	//---------------------------------------------------------------------------------------
	/**
	 * getSlaveNodeOption returns which node number to use.
	 */
	public boolean getSlaveNodeOption(){
		return slaveNodeOption;
	}
	
	public int getSlaveEthernetNodeNum(){
		return slaveEthernetNodeNum;	
	}
	public int getSlaveSerialNodeNum(){
		return slaveSerialNodeNum;
	}
	
	/**
	 * For example, portOpt 0 returns slaveEthernetNodeNum (255 by default), and portOpt 1 returns
	 * slaveSerialNodeNum (1 by default).
	 */
	public int getSlaveNodeNum(){
		int value = 0;
		if(getPortOpt() == 0)
			value = getSlaveEthernetNodeNum();
		else
			value = getSlaveSerialNodeNum();
		return value;
	}

	//---------------------------------------------------------------------------------------
	/**
	 * getModbusTcpPort returns the Modbus TCP port.
	 * 
	 * @return int
	 * 
	 */
	public int getModbusTcpPort() {
		return modbusTcpPort;
	}

	//---------------------------------------------------------------------------------------
	/**
	 * getTimeoutBit returns the timeout bit.
	 * 
	 * @return AdcDataOperand
	 * 
	 */
	public AdcDataOperand getTimeoutBit(){
		// Each read goes through validateDataOperand, and the getter returns that result rather
		// than the raw field.
		return validateDataOperand(timeoutBit);
	}
	
	//---------------------------------------------------------------------------------------
	/**
	 * getBusyBit returns the Busy bit.
	 * 
	 * @return AdcDataOperand
	 * 
	 */
	public AdcDataOperand getBusyBit() {
		return validateDataOperand(busyBit);
	}

	//---------------------------------------------------------------------------------------
	/**
	 * getCompleteBit returns the Complete bit.
	 * 
	 * @return AdcDataOperand
	 * 
	 */
	public AdcDataOperand getCompleteBit() {
		return validateDataOperand(completeBit);
	}
	
	//---------------------------------------------------------------------------------------
	/**
	 * getSuccessBit returns the success bit.
	 * 
	 * @return AdcDataOperand
	 * 
	 */
	public AdcDataOperand getSuccessBit() {
		return validateDataOperand(successBit);
	}
	
	//---------------------------------------------------------------------------------------
	/**
	 * getErrorBit returns the error bit.
	 * 
	 * @return AdcDataOperand
	 * 
	 */
	public AdcDataOperand getErrorBit() {
		return validateDataOperand(errorBit);
	}

	//---------------------------------------------------------------------------------------
	/**
	 * getErrorString returns the error string.
	 * 
	 * @return AdcDataOperand
	 * 
	 */
	public AdcDataOperand getErrorString() {
		return validateDataOperand(errorString);
	}

	//---------------------------------------------------------------------------------------
	/**
	 * getExceptionString returns the exception string.
	 * 
	 * @return AdcDataOperand
	 * 
	 */
	public AdcDataOperand getExceptionString(){
		return validateDataOperand(exceptionString);
	}
	
	//---------------------------------------------------------------------------------------
	/**
	 * getStartTagThisProject returns the start tag.
	 * 
	 * @return AdcDataOperand
	 * 
	 */
	public AdcDataOperand getStartTagThisProject(){
		return validateDataOperand(startTagThisProject);
	}
	
	//---------------------------------------------------------------------------------------
	/**
	 * getStartTagRemoteProject returns the start tag.
	 * 
	 * @return AdcDataOperand
	 * 
	 */
	public AdcDataOperand getStartTagRemoteProject(){
		return startTagRemoteProject;
	}
	
	//---------------------------------------------------------------------------------------
	/**
	 * getInstPermissive returns the instruction permissive.
	 * 
	 * @return boolean
	 * 
	 */
	public boolean getInstPermissive(){
		return instPermissive;
	}

	//---------------------------------------------------------------------------------------
	/**
	 * getQueueFullPercent returns the queue full percentage.
	 * 
	 * @return int
	 * 
	 */
	public int getQueueFullPercent(){
		return queueFullPercent;
	}

	//---------------------------------------------------------------------------------------
	/**
	 * getRemoteProjectName returns the name of the remote project.
	 * 
	 * @return String
	 * 
	 */
	public String getRemoteProjectName(){
		return remoteProjectName;
	}
	
	//---------------------------------------------------------------------------------------	
	/**
	 * Get the flag for Sequential tag mapping.
	 * 
	 * @return boolean
	 */
	public boolean getSequentialMapping() {
		return sequentialMapping;
	}

	public int getThisStartingIndex(){
		return thisStartingIndex;	
	}
	public int getThisEndingIndex(){
		return thisEndingIndex;	
	}
	public int getRemoteStartingIndex(){
		return remoteStartingIndex;	
	}
	
	/**
	 * Returns the live vector, so changes a caller makes to it alter this instruction's table.
	 */
	public Vector getLocalTagnames() {
		return localTagnames;
	}

	//---------------------------------------------------------------------------------------	
	/**
	 * Get the list of remote tags for the input table.
	 * 
	 * @return Vector
	 */
	public Vector getRemoteTagnames() {
		return remoteTagnames;
	}

	//---------------------------------------------------------------------------------------	
	/**
	 * Get the remote dictionary if available.
	 * If not available, then null is returned.
	 * 
	 * @return TagNameDictionary
	 */
	public TagNameDictionary getRemoteDictionary() {
		return remoteDictionary;
	}
	
	//---------------------------------------------------------------------------------------
	/**
	 * getAutoPollingText returns the text describing the polling type.
	 * 
	 * @return String
	 * 
	 */
	public String getAutoPollingText() 
	{
		String retval = "No Automatic Polling";
		if(getAutoPolling())
			retval = "Automatic Polling";
		return retval;
	}
	
	public boolean getSkipExecution(){
		return skipExecution;
	}
	
    /**
     * Option 1 is queuable only if PlcManager reports the named serial port as a PLC serial port;
     * any other option counts as queuable.
     */
    public boolean isComPortQueuable() {
        if (getPortOpt() == 1) {
            return PlcManager.isPlcSerialPort(getSerialPortName());
        } else {
            return true;
        }
    }
    
    /**
     * Skipping counts only when the flag is set and the port is queuable; a set flag on a
     * non-queuable serial port reads as off here.
     */
    public boolean isSkipExecutionUseValid() {
        if (getSkipExecution() && isComPortQueuable()) {
            return true;
        } else {
            return false;
        }
    }

	/**
	 * Uses the checked condition rather than the raw flag, so the text can read "Don't Skip
	 * Execution" while skipExecution is true.
	 */
	public String getSkipExecutionText() 
	{
		String retval = "Don't Skip Execution";
		if(isSkipExecutionUseValid())
			retval = "Skip Execution if buffer is greater than";
		return retval;
	}
	
	public boolean getAutoPolling(){
		return autoPolling;
	}
	
	public int getPollingOpt(){
		return pollingOpt;
	}
	
	public int getPollingRate(){
		return pollingRate;
	}
	
	public int getPollingOffset(){
		return pollingOffset;
	}
	
	/**
	 * Builds exactly tableRows two-element rows: the local operand passed through
	 * validateDataOperand, then the remote entry, with null wherever either vector is shorter. For
	 * example, with 3 local and 1 remote tags, rows 0-2 hold local operands, only row 0 holds a
	 * remote one, and rows 3-14 hold nulls; entries past row 14 are left out.
	 */
	public Vector getInputTable()
	{
		Vector	result = new Vector();
		Vector	row = null;
		AdcDataOperand  operand = null;
		int		i = 0;

		while( i < tableRows ) {
			row = new Vector();
			if( localTagnames.size() > i ) {
				operand = (AdcDataOperand)getLocalTagnames().get( i );
				operand = validateDataOperand(operand);
				row.add( operand );
			} else {
                row.add( null );
            }
			if( remoteTagnames.size() > i ) {
                // Remote entries go in as stored, without validation.
                row.add( getRemoteTagnames().get( i ) );
			} else {
                row.add( null );
            }
			result.add( row );
			i++;
		}

		return result;
	}

    @Override
    public AdcDataOperand[] getArrayStatusOperands(AdcDataOperand this_data_op) {
        AdcDataOperand[] result = null;

        // Only the two start tags are cached, matched by reference; any other operand skips the
        // superclass call and falls to the single-element fallback below.
        if (this_data_op == startTagThisProject) {
            // A different operand than last time, for example after setStartTagThisProject
            // replaced it, drops the old cache before recomputing.
            if (startTagThisCachedOperand != this_data_op) {
                if (startTagThisCachedOperand != null) {
                    startTagThisCachedOperand = null;
                    startTagThisStatusOperands = null;
                }
                result = super.getArrayStatusOperands(this_data_op);
                // A null result is not cached, so the next call asks the superclass again.
                if (result != null) {
                    startTagThisCachedOperand = this_data_op;
                    startTagThisStatusOperands = result;
                }
            } else {
                // Same operand as last time, so the cached array is returned without calling the
                // superclass.
                result = startTagThisStatusOperands;
            }
            if (result == null) {
                startTagThisCachedOperand = null;
            }
        } else if (this_data_op == startTagRemoteProject) {
            if (startTagRemoteCachedOperand != this_data_op) {
                if (startTagRemoteCachedOperand != null) {
                    startTagRemoteCachedOperand = null;
                    startTagRemoteStatusOperands = null;
                }
                result = super.getArrayStatusOperands(this_data_op);
                if (result != null) {
                    startTagRemoteCachedOperand = this_data_op;
                    startTagRemoteStatusOperands = result;
                }
            } else {
                result = startTagRemoteStatusOperands;
            }
            if (result == null) {
                startTagRemoteCachedOperand = null;
            }
        }

        // When nothing was found, the operand itself becomes the only entry, so callers always get
        // a non-null array.
        if (result == null) {
            result = new AdcDataOperand[] { this_data_op };
        }
        return result;
    }

	/**
	 * Replaces both vectors with new ones built from the first tableRows rows of input; column 0
	 * feeds the local list and column 1 the remote list. input needs at least 15 rows of at least
	 * two entries each, or Vector.get throws; extra rows are ignored. The operands themselves are
	 * stored, not copied.
	 */
	public void setInputTable( Vector input )
	{
        this.localTagnames = new Vector();
        this.remoteTagnames = new Vector();
		Vector	row = null;
		int		i = 0;

		while( i < tableRows ) {
			row = (Vector)input.get( i );
            this.localTagnames.add( i, (AdcDataOperand)row.get(0) );
            // The remote column is cast to AdcDataOperand as well, so it must hold operands or
            // null.
            this.remoteTagnames.add( i, (AdcDataOperand)row.get(1) );
			i++;
		}
	}

	//---------------------------------------------------------------------------------------
	/**
	 * setEnable sets the enable variable.
	 * 
	 * @param boolean
	 * 
	 */
	public void setEnable(boolean on_off) {
		this.enable = on_off;
	}

	//---------------------------------------------------------------------------------------
	/**
	 * setPortName sets the port name.
	 * 
	 * @param String
	 * 
	 */
	public void setPortName(String port) {
		this.portName = port;
	}

	//---------------------------------------------------------------------------------------
	/**
	 * setPortOpt sets the port option.
	 * 
	 * @param int
	 * 
	 */
	public void setPortOpt(int port_opt){
		this.portOpt = port_opt;
	}
	
	//---------------------------------------------------------------------------------------
	/**
	 * setSequentialOpt sets the sequential option.
	 * 
	 * @param int
	 * 
	 */
	public void setSequentialOpt(int seq_opt){
		this.sequentialOpt = seq_opt;
	}
	public void setSerialPortName(String port){
		this.serialPortName = port;
	}
	public void setEthernetPortName(String port){
		this.ethernetPortName = port;
	}
	//---------------------------------------------------------------------------------------
	/**
	 * setSlaveIpAddress sets the slave IP address.
	 * 
	 * @param String
	 * 
	 */
	public void setSlaveIpAddress(String address) {
		this.slaveIpAddress = address;
	}

	//---------------------------------------------------------------------------------------
	/**
	 * setSlaveEthernetNodeNum sets the slave Ethernet node number.
	 * 
	 * @param int
	 * 
	 */
	public void setSlaveEthernetNodeNum(int num){
		this.slaveEthernetNodeNum = num;
	}
	public void setSlaveSerialNodeNum(int num){
		this.slaveSerialNodeNum = num;
	}
	public void setSlaveNodeOption(boolean option){
		this.slaveNodeOption = option;
	}
	/**
	 * Port option 0 writes the Ethernet node number; any other value writes the serial one.
	 */
	public void setSlaveNodeNum(int value){
		if(getPortOpt() == 0)
			setSlaveEthernetNodeNum(value);
		else
			setSlaveSerialNodeNum(value);
	}
	
	//---------------------------------------------------------------------------------------
	/**
	 * setModbusTcpPort sets the Modbus TCP port.
	 * 
	 * @param int
	 * 
	 */
	public void setModbusTcpPort(int port){
		this.modbusTcpPort = port;
	}
	
	//---------------------------------------------------------------------------------------
	/**
	 * setTimeoutBit sets the Timeout bit.
	 * 
	 * @param AdcDataOperand
	 * 
	 */
	public void setTimeoutBit(AdcDataOperand bit){
		this.timeoutBit = bit;
	}
	
	//---------------------------------------------------------------------------------------
	/**
	 * setBusyBit sets the Busy bit.
	 * 
	 * @param AdcDataOperand
	 * 
	 */
	public void setBusyBit(AdcDataOperand bit){
		this.busyBit = bit;
	}
	
	//---------------------------------------------------------------------------------------
	/**
	 * setCompleteBit sets the Complete bit.
	 * 
	 * @param AdcDataOperand
	 * 
	 */
	public void setCompleteBit(AdcDataOperand bit){
		this.completeBit = bit;
	}
	
	//---------------------------------------------------------------------------------------
	/**
	 * setSuccessBit sets the success bit.
	 * 
	 * @param AdcDataOperand
	 * 
	 */
	public void setSuccessBit(AdcDataOperand bit){
		this.successBit = bit;
	}
	
	//---------------------------------------------------------------------------------------
	/**
	 * setErrorBit sets the error bit.
	 * 
	 * @param AdcDataOperand
	 * 
	 */
	public void setErrorBit(AdcDataOperand bit){
		this.errorBit = bit;
	}

	//---------------------------------------------------------------------------------------
	/**
	 * setErrorString sets the error string.
	 * 
	 * @param AdcDataOperand
	 * 
	 */
	public void setErrorString(AdcDataOperand string){
		this.errorString = string;
	}

	//---------------------------------------------------------------------------------------
	/**
	 * setExceptionString sets the exception string.
	 * 
	 * @param AdcDataOperand
	 * 
	 */	
	public void setExceptionString(AdcDataOperand string){
		this.exceptionString = string;
	}
	
	//---------------------------------------------------------------------------------------
	/**
	 * setStartTagThisProject sets the start tag.
	 * 
	 * @param AdcDataOperand
	 * 
	 */
	public void setStartTagThisProject(AdcDataOperand bit){
		this.startTagThisProject = bit;
	}
	
	//---------------------------------------------------------------------------------------
	/**
	 * setStartTagRemoteProject sets the start tag.
	 * 
	 * @param AdcDataOperand
	 * 
	 */
	public void setStartTagRemoteProject(AdcDataOperand bit){
		this.startTagRemoteProject = bit;
	}
	
	//---------------------------------------------------------------------------------------
	/**
	 * setInstPermissive sets the instruction permissive.
	 * 
	 * @param boolean
	 * 
	 */
	public void setInstPermissive(boolean value){
		this.instPermissive = value;
	}

	//---------------------------------------------------------------------------------------
	/**
	 * setQueueFullPercent sets the queue full percentage.
	 * 
	 * @param int
	 * 
	 */
	public void setQueueFullPercent(int value){
		this.queueFullPercent = value;
	}
	
	public void setRemoteProjectName(String project_name){
		remoteProjectName = project_name;
	}
	
	//---------------------------------------------------------------------------------------	
	/**
	 * Set the flag for Sequential tag mapping.
	 * 
	 * @param boolean
	 */
	public void setSequentialMapping(boolean use_seq_mapping) {
		sequentialMapping = use_seq_mapping;
	}

	public void setThisStartingIndex(int index){
		thisStartingIndex = index;	
	}
	public void setThisEndingIndex(int index){
		thisEndingIndex = index;	
	}
	public void setRemoteStartingIndex(int index){
		remoteStartingIndex = index;	
	}
	
	//---------------------------------------------------------------------------------------	
	/**
	 * Set the list of local tags for the input table.
	 * 
	 * @param Vector
	 */
	public void setLocalTagnames( Vector name_list ) {
		// The caller's vector is kept as is, not copied, so later edits by the caller show up
		// here.
		localTagnames = name_list;
	}

	//---------------------------------------------------------------------------------------	
	/**
	 * Set the list of Remote tags for the input table.
	 * 
	 * @param Vector
	 */
	public void setRemoteTagnames( Vector name_list ) {
		remoteTagnames = name_list;
	}
	
	//---------------------------------------------------------------------------------------	
	/**
	 * Set the remote dictionary.
	 * 
	 * @param TagNameDictionary
	 */
	public void setRemoteDictionary(TagNameDictionary remote_dictionary) {
		remoteDictionary = remote_dictionary;
	}
	
	public void setSkipExecution(boolean option){
		skipExecution = option;
	}
	//---------------------------------------------------------------------------------------
	/**
	 * setAutoPolling sets polling type.
	 * 
	 * @param boolean
	 * 
	 */
	public void setAutoPolling(boolean useAutoPolling){
		this.autoPolling = useAutoPolling;
	}
	
	public void setPollingOpt(int polling_opt){
		this.pollingOpt = polling_opt;
	}
	
	//---------------------------------------------------------------------------------------
	/**
	 * setPollingRate sets polling rate.
	 * 
	 * @param int
	 * 
	 */
	public void setPollingRate(int rate){
		this.pollingRate = rate;
	}
	
	//---------------------------------------------------------------------------------------
	/**
	 * setPollingOffset sets polling offset.
	 * 
	 * @param int
	 * 
	 */
	public void setPollingOffset(int offset){
		this.pollingOffset = offset;
	}

	//---------------------------------------------------------------------------------------
    /*
     * See class comment for this method in superclass.
     */
    @Override
    public List getDataOperands() {
		// Lists the seven status operands and the local start tag, then every non-null local tag;
		// the remote start tag and remote tags are not included.
		ArrayList result = new ArrayList();
		Iterator  i = null;

		result.add( getBusyBit() );
		result.add( getCompleteBit() );
		result.add( getSuccessBit() );
		result.add( getErrorBit() );
		result.add( getTimeoutBit() );
		result.add( getErrorString() );
		result.add( getExceptionString() );
		result.add( getStartTagThisProject() );

		// A null localTagnames is treated as an empty table.
		i = (localTagnames != null ? localTagnames.iterator():null);
		while( i != null && i.hasNext() ) {
			AdcDataOperand d = (AdcDataOperand)i.next();
			if( d != null ) {
				result.add( d );
			}
		}

		return result;
	}
	
	//---------------------------------------------------------------------------------------
	/**
	 * @see AdcFunctionBlock#clone
	 */
	@Override
	public Object clone(){
		// Field values reach the blank instance through copy; its status caches stay null until
		// first used.
		return copy(new AdcInst_RX());
	}

	//---------------------------------------------------------------------------------------
	/**
	 * @see AdcFunctionBlock#copy
	 */
	@Override
	public Object copy(Object to_inst){
		// Status and start-tag operands are cloned one by one, so the copy can be edited without
		// touching this instance; null stays null. The tag vectors get their own lists and operand
		// clones. remoteDictionary is shared by reference. The status-operand caches are not copied,
		// so the new instance builds its own.
		if(to_inst instanceof AdcInst_RX){
			AdcInst_RX toRX = (AdcInst_RX)to_inst;
			toRX.busyBit = (AdcDataOperand)(busyBit != null ? busyBit.clone() : null);
			toRX.completeBit = (AdcDataOperand)(completeBit != null ? completeBit.clone() : null);
			toRX.successBit = (AdcDataOperand)(successBit != null ? successBit.clone() : null);
			toRX.enable = enable;
			toRX.errorBit = (AdcDataOperand)(errorBit != null ? errorBit.clone() : null);
			toRX.errorString = (AdcDataOperand)(errorString != null ? errorString.clone() : null);
			toRX.exceptionString = (AdcDataOperand)(exceptionString != null ? exceptionString.clone() : null);
			toRX.startTagThisProject = (AdcDataOperand)(startTagThisProject != null ? startTagThisProject.clone() : null);
			toRX.startTagRemoteProject = (AdcDataOperand)(startTagRemoteProject != null ? startTagRemoteProject.clone() : null);
			toRX.instPermissive = instPermissive;
			toRX.localTagnames = (localTagnames != null ? new Vector(cloneTags(localTagnames)) : null);
			toRX.modbusTcpPort = modbusTcpPort;
			toRX.portName = (portName != null ? new String(portName) : null);
			toRX.queueFullPercent = queueFullPercent;
			toRX.remoteProjectName = (remoteProjectName != null ? new String(remoteProjectName) : null);
			toRX.remoteTagnames = (remoteTagnames != null ? new Vector(cloneTags(remoteTagnames)) : null);
			toRX.sequentialMapping = sequentialMapping;
			toRX.remoteDictionary = remoteDictionary;
			toRX.thisStartingIndex = thisStartingIndex;
			toRX.thisEndingIndex = thisEndingIndex;
			toRX.remoteStartingIndex = remoteStartingIndex;
			toRX.slaveIpAddress = (slaveIpAddress != null ? new String(slaveIpAddress) : null);
			toRX.slaveEthernetNodeNum = slaveEthernetNodeNum;
			toRX.slaveSerialNodeNum = slaveSerialNodeNum;
			toRX.slaveNodeOption = slaveNodeOption;
			toRX.timeoutBit = (AdcDataOperand)(timeoutBit != null ? timeoutBit.clone() : null);
			// Port names are assigned directly, while the strings above get new String copies;
			// either way the copy holds the same text.
			toRX.serialPortName = serialPortName;
			toRX.ethernetPortName = ethernetPortName;
			toRX.portOpt = portOpt;
			toRX.sequentialOpt = sequentialOpt;
			toRX.autoPolling = autoPolling;
			toRX.skipExecution = skipExecution;
			toRX.pollingOpt = pollingOpt;
			toRX.pollingRate = pollingRate;
			toRX.pollingOffset = pollingOffset;
		}
		
		// Runs after the subclass fields are set, and its return value is what clone hands back.
		return super.copy(to_inst);
	}

	//---------------------------------------------------------------------------------------
	/**
	 * @see AdcFunctionBlock#getInstructionName
	 */
	@Override
	public String getInstructionName(){
      return "RX";
	}
	
	/**
	 * Same fixed text as getInstructionName; none of the settings enter it.
	 */
	public String generateCode(){
		return "RX";
	}

	//---------------------------------------------------------------------------------------
	/**
	 * @return String
	 */
	@Override
	public final String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append("\nAdcInst_RX::");
		sb.append(super.toString());
		// Only the class tag and the superclass output appear; none of the read settings are
		// printed.
		return sb.toString();
	}

	@Override
	public AdcDataOperand[] getStatusOperands(){
		AdcDataOperand[] toRet = null;
		AdcDataOperand tag_op = null;
		LinkedList<AdcDataOperand> tagList = new LinkedList<AdcDataOperand>();
		
		// Starts with six status operands: busy, complete, success, error, timeout and error
		// string; the exception string is not among them.
		tagList.add(getBusyBit());
		tagList.add(getCompleteBit());
		tagList.add(getSuccessBit());
		tagList.add(getErrorBit());
		tagList.add(getTimeoutBit());
		tagList.add(getErrorString());

		// Array mode (0) appends what getArrayStatusOperands returns for the local start tag,
		// which holds at least that tag. Other modes append each local tag whose operand and tag
		// are both non-null. For example, a table holding 2 such tags gives an array of 8.
		if(getSequentialOpt() == 0){
			toRet = getArrayStatusOperands(getStartTagThisProject());
			tagList.addAll(Arrays.asList(toRet));
		}else{
			for(int inx=0; inx < getLocalTagnames().size(); inx++){
				tag_op = (AdcDataOperand)getLocalTagnames().elementAt(inx);
				if(tag_op != null && tag_op.getTag() != null)
					tagList.add(tag_op);
			}
		}
		
		// Copies the list into an array in insertion order; mi advances once per loop pass, so
		// each slot gets the element at the same position.
		toRet = new AdcDataOperand[tagList.size()];
		Iterator<AdcDataOperand> mi = tagList.iterator();
		int index = 0;
		for(AdcDataOperand element : tagList){
			toRet[index++] = mi.next();
		}
		
		return toRet; 
	}

};//end class AdcInst_RX
