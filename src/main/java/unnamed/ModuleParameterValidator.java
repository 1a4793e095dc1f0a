package unnamed;

import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.tag.AdcAbstractTag;

import java.awt.Window;

/**
 * Validates module parameters.
 * 
 */
public abstract class ModuleParameterValidator extends InstructionDialog {
	// Ethernet minimum and maximum values
	private static final int tcpMinPort		= UiText.getInt("core/conf/AdcPlcComm", "TCP_MIN_PORT_NUM", 1);
	/**
	 * All limits are read once when the class loads, so configuration changes take effect only
	 * after a restart.
	 */
	private static final int tcpMaxPort		= UiText.getInt("core/conf/AdcPlcComm", "TCP_MAX_PORT_NUM",	65535);
	private static final int ethernetMbusMinSlaveId	= UiText.getInt("core/conf/AdcPlcComm", "ETHERNET_MBUS_MIN_SLAVE_ID", 0);
	private static final int ethernetMbusMaxSlaveId	= UiText.getInt("core/conf/AdcPlcComm", "ETHERNET_MBUS_MAX_SLAVE_ID", 255);

	// Serial communication minimum and maximum values
	private static final int serialWriteMbusMinSlaveId	= UiText.getInt("core/conf/AdcPlcComm", "SERIAL_WRITE_MBUS_MIN_SLAVE_ID", 0);
	/**
	 * Serial reads and writes have separate minimum slave IDs but share one maximum.
	 */
	private static final int serialReadMbusMinSlaveId	= UiText.getInt("core/conf/AdcPlcComm", "SERIAL_READ_MBUS_MIN_SLAVE_ID", 1);
	private static final int serialMbusMaxSlaveId		= UiText.getInt("core/conf/AdcPlcComm", "SERIAL_MBUS_MAX_SLAVE_ID", 247);

	// Common auto poll rate minimum and maximum values
	private static final int autoPollMinRate	= UiText.getInt("core/conf/AdcPlcComm", "AUTOPOLL_MIN_POLL_RATE",	1);
	private static final int autoPollMaxRate	= UiText.getInt("core/conf/AdcPlcComm", "AUTOPOLL_MAX_POLL_RATE", 65535);
	/**
	 * GS and DWX rates have their own ranges, checked only by validateGsPollRate and
	 * validateDwxPollRate.
	 */
	private static final int autoPollGsMinRate  = UiText.getInt("core/conf/AdcPlcComm", "AUTOPOLL_GS_MIN_POLL_RATE",	 30);
	private static final int autoPollGsMaxRate  = UiText.getInt("core/conf/AdcPlcComm", "AUTOPOLL_GS_MAX_POLL_RATE", 65535);
	private static final int autoPollDwxMinRate = UiText.getInt("core/conf/AdcPlcComm", "AUTOPOLL_DWX_MIN_POLL_RATE",	500);
	private static final int autoPollDwxMaxRate = UiText.getInt("core/conf/AdcPlcComm", "AUTOPOLL_DWX_MAX_POLL_RATE", 65535);

	// Auto poll offset minimum and maximum values
	private static final int autoPollMinOffset = UiText.getInt("core/conf/AdcPlcComm", "AUTOPOLL_MIN_POLL_OFFSET", 0);
	private static final int autoPollMaxOffset = UiText.getInt("core/conf/AdcPlcComm", "AUTOPOLL_MAX_POLL_OFFSET", 65535);

	// Skip request minimum and maximum values
	private static final int skipRequestMinPercent = UiText.getInt("core/conf/AdcPlcComm", "SKIP_REQUEST_MIN_PERCENT", 1);
	private static final int skipRequestMaxPercent = UiText.getInt("core/conf/AdcPlcComm", "SKIP_REQUEST_MAX_PERCENT", 100);

	/**
	 * Creates a dialog owned by the specified frame for the instruction to
	 * modify.
	 */
	public ModuleParameterValidator(Window window, AdcInstruction instruction) {
		super(window, instruction);
	}

	/**
	 * Returns the minimum slave number.
	 */
	public static int getEthernetMbusMinSlaveId() {
		return ethernetMbusMinSlaveId;
	}

	/**
	 * Returns the maximum slave number.
	 */
	public static int getEthernetMbusMaxSlaveId() {
		return ethernetMbusMaxSlaveId;
	}

	/**
	 * Returns the minimum slave number.
	 */
	public static int getSerialReadMbusMinSlaveId() {
		return serialReadMbusMinSlaveId;
	}

	/**
	 * Returns the minimum slave number.
	 */
	public static int getSerialWriteMbusMinSlaveId() {
		return serialWriteMbusMinSlaveId;
	}

	/**
	 * Returns the maximum slave number.
	 */
	public static int getSerialMbusMaxSlaveId() {
		return serialMbusMaxSlaveId;
	}

	/**
	 * Bounds come from the overridable getMinSlaveNumber and getMaxSlaveNumber, which default to
	 * the Ethernet Modbus range.
	 */
	private boolean validateSlaveNumber(Integer number) {
		boolean valid = false;
		if (number != null) {
			valid = ((this.getMinSlaveNumber().intValue() <= number.intValue())
					&& (number.intValue() <= this.getMaxSlaveNumber().intValue()));
			if (!valid) {			
				// At most one dialog per call: range errors here, null input in the else branch.
				showOutOfRange("Slave Node Number", getMinSlaveNumber(), getMaxSlaveNumber());
			}
		} else {
			showInvalidEntry("Slave Node Number");
		}
		return valid;
	}

	/**
	 * Validates the GS poll rate.
	 */
	public final boolean validateGsPollRate(Integer gsPollRate) {
		boolean valid = false;
		if (gsPollRate != null) {
			// Inclusive bounds: with limits 30 and 65535, 30 passes and 29 fails.
			valid = ((autoPollGsMinRate <= gsPollRate.intValue()) && (gsPollRate.intValue() <= autoPollGsMaxRate));
			if (!valid) {
				showOutOfRange("Automatic Poll Rate", autoPollGsMinRate, autoPollGsMaxRate);
			}
		} else {
			showInvalidEntry("Automatic Poll Rate");
		}
		return valid;
	}

	/**
	 * Validates the DWX poll rate.
	 */
	public final boolean validateDwxPollRate(Integer dwxPollRate) {
		boolean valid = false;
		if (dwxPollRate != null) {
			// Inclusive bounds: with limits 500 and 65535, 499 fails.
			valid = ((autoPollDwxMinRate <= dwxPollRate.intValue()) && (dwxPollRate.intValue() <= autoPollDwxMaxRate));
			if (!valid) {
				showOutOfRange("Automatic Poll Rate", autoPollDwxMinRate, autoPollDwxMaxRate);
			}
		} else {
			showInvalidEntry("Automatic Poll Rate");
		}
		return valid;
	}

	/**
	 * Validates the poll offset position.
	 */
	public final boolean validatePollOffset(Integer pollOffset) {
		boolean valid = false;
		if (pollOffset != null) {
			valid = ((autoPollMinOffset <= pollOffset.intValue()) && (pollOffset.intValue() <= autoPollMaxOffset));
			if (!valid) {
				showOutOfRange("Automatic Poll Offset", autoPollMinOffset, autoPollMaxOffset);
			}
		} else {
			showInvalidEntry("Automatic Poll Offset");
		}
		return valid;
	}

	/**
	 * Shows error message dialog for invalid numeric entry to field provided.
	 */
	private void showInvalidEntry(String fieldName) {
        // Built as HTML so the br tags render as line breaks in the dialog.
        String message = "<html>";
        message += fieldName;
        message += "<br><br>Invalid Entry.  Enter a valid number</html>";

		MessageDialog.showMessage(this, message, "Invalid Value");
	}

	/**
	 * Shows error message dialog for numeric entry out of range for field
	 * provided.
	 */
	protected final void showOutOfRange(String fieldName, Integer minimum, Integer maximum) {
		String message = "<html>";
        message += fieldName;
		message += "<br><br>Enter a number between ";
		message += minimum;
		message += " and ";
		message += maximum;
		message += " </html>";

		MessageDialog.showMessage(this, message, "Value Out Of Range");
	}

	/**
	 * Validates the auto poll rate and offset.
	 */
	protected boolean validateAutoPollRate() {
		boolean valid;
		Integer poll = getAutoPollRate();
		if (poll != null) {
			// Inclusive range check; a null rate shows the invalid-entry dialog and fails.
			valid = (autoPollMinRate <= poll.intValue()) && (poll.intValue() <= autoPollMaxRate);
			if (!valid) {
				showOutOfRange("Automatic Poll Rate", autoPollMinRate, autoPollMaxRate);
			}
		} else {
			showInvalidEntry("Automatic Poll Rate");
			valid = false;
		}
		// Short-circuit: the offset is checked only when the rate passed, so at most one dialog
		// appears.
		return (valid && validatePollOffset(this.getAutoPollOffset()));
	}

	/**
	 * Validates the auto poll rate and offset.
	 */
	protected final boolean validate(Boolean autoPollRate) {
		// Only the auto poll check runs; null flags skip the TCP and skip-percent checks.
		return (validateAll(null, autoPollRate, null));
	}

	/**
	 * Validates the current settings.
	 */
	protected final boolean validateAll(Boolean tcpStyle, Boolean autoPollRate, Boolean useSkipRequest) {
		// Each null or false flag skips its check; with every check skipped the result is true.
		boolean valid = true;
		if (tcpStyle != null) {
			if (tcpStyle.booleanValue()) {
				Integer port = getTcpPortNumber();
				if (port != null) {
					// Inclusive TCP port range: with limits 1 and 65535, 0 fails.
					valid = ((tcpMinPort <= port.intValue()) && (port.intValue() <= tcpMaxPort));
					if (!valid) {
						showOutOfRange("TCP Port Number", tcpMinPort, tcpMaxPort);
					}
				} else {
					showInvalidEntry("TCP Port Number");
					valid = false;
				}

				if (hasTcpPort()) {
					// Short-circuit: the slave number is checked only when the port passed, which
					// also avoids a second dialog.
					valid = valid && validateSlaveNumber(this.getSlaveNumber());
				}
			} else if (!tcpStyle.booleanValue()) {
				// The non-TCP style checks only the slave number.
				valid = validateSlaveNumber(this.getSlaveNumber());
			}
		}

		// Later checks run only while everything so far is valid, so the user sees one error at a
		// time.
		if (valid && (autoPollRate != null) && autoPollRate.booleanValue()) {
			valid = validateAutoPollRate();
		}

		if (valid && (useSkipRequest != null) && useSkipRequest.booleanValue()) {
			Integer percent = getSkipExecutionPercent();
			if (percent != null) {
				valid = (skipRequestMinPercent <= percent.intValue())
						&& (percent.intValue() <= skipRequestMaxPercent);
				if (!valid) {
					showOutOfRange("Skip Execution Buffer Percentage", skipRequestMinPercent, skipRequestMaxPercent);
				}
			} else {
				showInvalidEntry("Skip Execution Buffer Percentage");
				valid = false;
			}
		}
		return valid;
	}

	/**
	 * If the flag is set, checks the given text, using a blank for null;
	 * otherwise returns true.
	 */
	public static boolean validateNotBlank(boolean fromMenu, String text) {
        if (fromMenu) {
            if (text == null) {
                // Null is checked as a single space instead of being passed on.
                text = " ";
            }
            return PlcManager.isPlcSerialPort(text);
        } else {
            // When the flag is not set, any text, including null, is accepted.
            return true;
        }
	}

	/**
	 * Returns the poll period for the specified tag.
	 */
	protected static int getTagPollPeriod(AdcAbstractTag tag) {
		int pollPeriod = 0;
		if (tag != null) {
			// The first matching type wins; 1920 = 8 × 240 = 16 × 120 = 32 × 60.
			if (TagUtils.isBitTag(tag)) {
				pollPeriod = 1920;
			} else if (TagUtils.isUint8Tag(tag)) {
				pollPeriod = 240;
			} else if (TagUtils.isSmallIntTag(tag)) {
				pollPeriod = 120;
			} else {
				pollPeriod = 60;
			}
		} else {
			// A null tag gets the same period as untyped tags.
			pollPeriod = 60;
		}

		return pollPeriod;
	}

	/**
	 * Indicates that the module has a TCP port number field.
	 */
	protected boolean hasTcpPort() {
		// Default false: in TCP style only the port is checked, not the slave number.
		return false;
	}

	/**
	 * Returns the TCP port number.
	 */
	protected abstract Integer getTcpPortNumber();

	/**
	 * Returns the module slave number.
	 */
	protected abstract Integer getSlaveNumber();

	/**
	 * Returns the minimum slave number.
	 */
	protected Integer getMinSlaveNumber() {
		// Defaults to the Ethernet Modbus range; subclasses override to change the bounds used by
		// validateSlaveNumber.
		return ethernetMbusMinSlaveId;
	}

	/**
	 * Returns the maximum slave number.
	 */
	protected Integer getMaxSlaveNumber() {
		return ethernetMbusMaxSlaveId;
	}

	/**
	 * Returns the auto poll rate.
	 */
	protected abstract Integer getAutoPollRate();

	/**
	 * Returns the auto poll offset.
	 */
	protected abstract Integer getAutoPollOffset();

	/**
	 * Returns the skip percent.
	 */
	protected abstract Integer getSkipExecutionPercent();
	
	/** 
	    * The object representation as a String
		*/
	@Override
	public final String toString() {
		StringBuffer sb = new StringBuffer();                                                    
		sb.append(super.toString());
		return sb.toString();
	}	
}
