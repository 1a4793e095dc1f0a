package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.plc.AdcPortKey;
import com.renlalio.common.model.tag.AdcTag;
import com.renlalio.core.compile.AdcCompiler;

import java.net.InetAddress;

/**
 * Base class for Modbus instructions; fills in the port, slave and
 * status operand inputs of the instruction.
 */
public abstract class AbstractModbusInstruction extends NumberedInstruction {

	private String portName;
	protected boolean notSequential;
	/** False: the instruction is not the Modbus master. */
	protected boolean masterMode;
    
    /**
     * Create an Modbus instruction adapter.
     */
    public AbstractModbusInstruction(AdcCompiler com, String callName, 
        AdcInstruction instruction)
    {
        super(com, callName, instruction);        
        masterMode = false;
        
        // Input 2 carries instanceIndex; the other inputs set below use fixed indices 9 to 17.
        writeValue(2, instanceIndex);        
        
        portName = (String) getArgument(
            "getPortName", "");
        
        // The slave node number falls back to 1 when the option is absent.
        writeValue( 9, ((Integer) getArgument(
            "getSlaveNodeNum", new Integer(1))).intValue());
                
        Boolean q = (Boolean) getArgument(
            "getSkipExecution", new Boolean(false));
        
        // The queue-full percentage is read only when execution skipping is on; otherwise input 10
        // is fixed at 100.
        int xia = (q.booleanValue()) ?
            ((Integer) getArgument("getQueueFullPercent", new Integer(100))).intValue() : 100; 
        
        writeValue( 10, xia);
        writeValue(
            11, 
            (AdcDataOperand) getArgument("getCompleteBit", null),
            DataTypeSet.inputBitTypesExtended);
                
        writeValue(
            12, 
            (AdcDataOperand) getArgument("getSuccessBit", null),
            DataTypeSet.inputBitTypesExtended);
                
        writeValue(
            13, 
            (AdcDataOperand) getArgument("getBusyBit", null),
            DataTypeSet.inputBitTypesExtended);
    
        writeValue(
            14, 
            (AdcDataOperand) getArgument("getErrorBit", null),
            DataTypeSet.inputBitTypesExtended);
                
        writeValue(
            15, 
            (AdcDataOperand) getArgument("getTimeoutBit", null),
            DataTypeSet.inputBitTypesExtended);
                
        AdcDataOperand errStrOptr =
            (AdcDataOperand) getArgument("getErrorString", null);
            
        // Input 16 gets the error string operand shifted by one; with no error string option it is
        // null and input 17 stays 0.
        writeValue(
            16, (errStrOptr == null) ? null :
            offsetOperand(errStrOptr, 1), DataTypeSet.wordInputTypes);

        Object errStrObj = 
            (errStrOptr == null) ? null : errStrOptr.getData();
        
        // The size stays 0 unless the error string operand's data is an AdcTag.
        int errStrSize = 0;
        if ((errStrObj != null) && (errStrObj instanceof AdcTag))
            errStrSize = ((AdcTag) errStrObj).getElementSize();
            
        writeValue(17, errStrSize);
    }

    /**
     * Sets input 4 to 0, fills inputs 5 and 6 from the port name, and zeroes the slave address
     * inputs 7 and 8.
     */
    public final void sendRequest()
    {
        writeValue(
            4, 0);
        
        setPorts(
        	5, 
        	6, 
            portName);
        
        writeValue(
            7, 0);
        
        writeValue(
            8, 0);
    }
    
    /**
     * Sets input 4 to 1 and resolves the named Ethernet port in the hardware configuration. Throws
     * PORT_NOT_FOUND if the port is not there, and NULL_STR if no slave IP address is set or it
     * cannot be resolved.
     */
    public final void resolveTarget()
    {
        writeValue(
            4, 1);
        
        NameValuePair entry =
            EthernetPortLookup.getInstance(compiler.project).find(portName);
        if (entry == null)
            throw new CompilerException("PORT_NOT_FOUND", portName);
        
        AdcPortKey key = (AdcPortKey) entry.value;
        writeValue(5, key.getFwPortLocation());
        writeValue(6, key.getPort());
        
        AdcInstruction smf = instruction;
        
        String storedVal = (String) 
            getInstructionOption("getSlaveIpAddress", smf, null);
        
        if ((storedVal != null) && (storedVal.length() != 0))
        {
            try
            {
                byte[] address = InetAddress.getByName(storedVal).getAddress();
                // pack the first four address bytes into one int, high byte first
                writeValue(
                    7, 
                    (address[0] & 0xff) << 24 | (address[1] & 0xff) << 16
                        | (address[2] & 0xff) << 8 | address[3] & 0xff);
            }
            catch (Exception e)
            {
                // An address that cannot be resolved is reported as a compile error.
                throw new CompilerException("NULL_STR");
            }
            
            writeValue( 8,
                ((Integer) getInstructionOption(
                    "getModbusTcpPort", smf, null)).intValue());
            
        } else throw new CompilerException("NULL_STR");
    }

    /**
     * Set sequential flag
     * 
     * @param sequentialFlagIdx index of input
     */
    protected final void applySequentialFlag(int sequentialFlagIdx)
    {        
		new Boolean(false);
        
        // The instructions' option is 0 for Array and 1 for Non-Array; an absent option counts as
        // not sequential and writes 1 to the flag input.
        notSequential =
            ((Integer) getArgument(
                "getSequentialOpt", Integer.valueOf(1))).intValue() != 0;
                
        writeValue(
            sequentialFlagIdx, notSequential ? 1 : 0);
    }    
}
