package unnamed;

import com.renlalio.common.model.instruction.AdcInst_CALL;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.monitor.AdcPlcSramData;
import com.renlalio.common.model.plc.hsio.AdcHsChannelSetup;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcTag;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

public final class InstructionHelper {
	
	private InstructionHelper() { }
	
	
	//=================================================================================
	// Program instruction helpers.
	//=================================================================================
	
	
	// Finds the CALLs to a subtask
	
	public static List findCallsToSubtask(String subtaskName) {
		// Matches by exact, case-sensitive subtask name across the current project's CALL
		// instructions.
		List ret = new ArrayList();
		for(Iterator i =
				ProjectState.getProject().getInstructions(AdcInst_CALL.class).iterator();
				i.hasNext();) {
			AdcInst_CALL call = (AdcInst_CALL)i.next();
			if(call.getSubtaskName().equals(subtaskName)) {
				ret.add(call);
			}
		}
		return ret;
	}
	
	
	// Sets the subtask name of the given CALLs
	
	public static void setSubtaskNames(String subtaskName, List calls) {
		// Every element must be an AdcInst_CALL or a ClassCastException is thrown. Collect the
		// calls with findCallsToSubtask before the subtask is renamed.
		for(Iterator i = calls.iterator(); i.hasNext();) {
			((AdcInst_CALL)i.next()).setSubtaskName(subtaskName);
		}
	}
	
	
	// Things with references to strings
	
	public static Set findInstructions(String subject, String methodName, String startProg, String stopProg) {
		Set ret = new HashSet();
		for(Iterator i =
				ProjectState.getProject().getInstructions(methodName, startProg, stopProg).iterator();
				i.hasNext();) {
			AdcInstruction inst = (AdcInstruction)i.next();
			
			try {
				// The getter must be public, take no arguments and return a String. Any failure,
				// including a null return, is logged and that instruction is skipped.
				String s = (String)inst.getClass().getMethod(methodName).invoke(inst);
				if(s.equals(subject)) {
					ret.add(inst);
				}
			} catch(Exception e) {
				AppLogger.logError(e);
			}
		}
		return ret;
	}
	
	public static void setInstructionProperty(String value, String methodName, Set instructions) {
		for(Iterator i = instructions.iterator(); i.hasNext();) {
			Object o = i.next();
			
			try {
				// Objects without a public one-String setter of this name are skipped silently,
				// which lets callers apply several setter names to one mixed set.
				o.getClass().getMethod(methodName, new Class[] {String.class}).invoke(o, new Object[] {value});
			} catch(Exception e) {}
		}
	}
	
	public static Set findByChannel(Object channel) {
		// The channel must be an AdcHsChannelSetup; null gives an empty set.
		return channel != null
				? findInstructions(((AdcHsChannelSetup) channel).getChannelName(),
				"getChannelName", null, null)
						: new HashSet();
	}
	
	public static void renameChannel(Object channel, Set instructions) {
		if(channel != null) {
			// The new name is read from the channel, so find the instructions before renaming the
			// channel and call this afterwards.
			String newName = ((AdcHsChannelSetup) channel).getChannelName();
			setInstructionProperty(newName, "setChannelName", instructions);
		}
	}
	
	public static Set findByLcdName(String name) {
		return findInstructions(name, "getLcdName", null, null);
	}
	
	public static Set findByPortName(String portName) {
		Set ret = new HashSet();
		ret.addAll(findInstructions(portName, "getSerialPortName", null, null));
		ret.addAll(findInstructions(portName, "getPortName", null, "get.*IpAddress"));
		return ret;
	}
	
	public static void renameSerialPorts(String newName, Set instructions) {
		setInstructionProperty(newName, "setSerialPortName", instructions);
		setInstructionProperty(newName, "setPortName", instructions);
	}
	
	public static void renameEthernetPorts(String newName, Set instructions) {
		setInstructionProperty(newName, "setEthernetPortName", instructions);
		setInstructionProperty(newName, "setPortName", instructions);
	}
	
	
	/**
	 * Applies SRAM data values as initial values of the project's tags.
	 * 
	 * @param project indicates the project whose tags are to be initialized.
	 * @param sramData indicates the data to import from an SRAM file.
	 */
	public static void importSramData(AdcProject project, Vector sramData) {
		
		if((project == null) || (sramData == null) || sramData.isEmpty()) return;
		
		Iterator ieData = sramData.iterator();
		
		while(ieData.hasNext()) {
			
			AdcPlcSramData p = (AdcPlcSramData)ieData.next();
			
			long sysId = p.getSystemId();
			
			// The set tag value utility receives text, so the data bytes are
			// turned into a string.
			
			byte[] valBytes = p.getData();
			
			// A helper.  Gets the plc data type of a tag given its address.
			// The set utility needs this.
			
			int dataType = AddressCodec.mapToTypeId(sysId);
			
			// For array types, strip an element subscript in parentheses from the
			// address so that the enclosing tag is found.
			
			String address = AddressCodec.formatAddress(sysId);
			if(TagUtils.isArrayType(dataType)) {
				
				int ndx;
				
				// The index must be above zero, so an address starting with a parenthesis is left
				// whole.
				if((ndx = address.indexOf("(")) > 0) {
					
					address = address.substring(0, ndx);
				}
			}
			
			// SRAM entries without a matching tag are skipped.
			AdcTag tag = project.findTagBySysId(address);
			
			if(tag != null) {
				
				String valText;
				if(TagUtils.isStringType(dataType)) {
					
					int k;
					// Text ends at the first zero byte or the buffer end and is decoded with the
					// platform default charset.
					for(k = 0; (k < valBytes.length) && (valBytes[k] != (byte)0); k ++) {}
					
					valText = new String(valBytes, 0, k);
					
				} else {
					
					int bytes = valBytes.length;
					int val = 0;
					for(int i = bytes - 1; i >= 0; i --) {
						
						// Big-endian without sign extension: bytes 0x01 0x02 give 258, and a
						// single 0xFF gives 255. Only up to four bytes fit the int.
						val |= ((0x0FF & valBytes[bytes - 1 - i]) << (i * 8));
					}
					
					if(TagUtils.isFloat32Type(dataType)) {
						
						// Reinterprets the same 32 bits as an IEEE float rather than converting
						// the number.
						valText = String.valueOf(Float.intBitsToFloat(val));
						
					} else {
						
						valText = String.valueOf(val);
					}
				}
				
				if(TagUtils.is1DType(dataType)) {
					
					int index = 0;
					TagUtils.setInitElement(tag, index, AddressCodec.getLowWord(sysId), valText);
					
				} else if(TagUtils.is2DType(dataType)) {
					
					int row = AddressCodec.getHighWord(sysId);
					int col = AddressCodec.getLowWord(sysId);
					
					TagUtils.setInitElement(tag, row, col, valText);
					
				} else {
					
					TagUtils.setTagInitValue(tag, valText, tag.getDataSize());
				}
			}
		}
		
	} // end importSramData
	
	
}
