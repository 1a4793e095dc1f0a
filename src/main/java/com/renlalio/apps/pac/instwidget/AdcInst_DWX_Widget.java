/*
 * Displays a read-only summary panel for a DataWorX request instruction and keeps its live values
 * current. onStateChanged copies the instruction's settings (server, Ethernet port, IP address,
 * Modbus TCP port, procedure, polling, export file path) into labels. It also decides which
 * status-bit rows are shown and rebuilds the map and where tables, registering each row's value
 * label in hmTagLabels under that row's tag. refresh then reads each tag's current value and
 * writes it into the status-bit value labels and every registered table label. onStateChanged must
 * run before refresh, because refresh relies on the has* flags and the label map it fills; both
 * hold the lock on hmTagLabels while using the map.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_DWX;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.AdcDataType;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import unnamed.TagUtils;
import unnamed.InstructionPanel;

/**
 * This widget represents an AdcInst_DWX instruction, activating a request in a
 * DataWorX server.
 */
public class AdcInst_DWX_Widget extends unnamed.InstructionPanel
{

	/**
	 * Builds the child labels and the layout once; what they display is filled in later by
	 * onStateChanged.
	 */
	public AdcInst_DWX_Widget()
	{
		super();

		this.title = "DATAWORX REQUEST";
		initComponents();
		// The tag-to-labels map is created here and is never replaced. onStateChanged and refresh
		// both synchronize on this object, so it must exist before either of them is called.
		hmTagLabels = new HashMap();
	}

	@Override
	protected final String[] getLabels() {
		String sEnable = "Enable";
		return new String[] { sEnable };
	}
	
	@Override
	protected final boolean[] getArrowFlags() {
		return new boolean[] { false, false };
	}

	/**
	 * Rebuilds the whole display from the current instruction. bIdxEnable decides whether
	 * live-value labels exist; when it is false only names and captions are shown and nothing is
	 * registered for refresh. The steps run in a fixed order: fixed texts, visibility reset,
	 * settings, has* flags, bit value labels, visibility, then the two tables.
	 */
	@Override
	protected final void onStateChanged(boolean bIdxEnable) {
		// The inherited instruction is cast on every call, so an instruction of another type
		// throws ClassCastException here before any label is changed.
		instDWX = (AdcInst_DWX) instruction;

		// 1- Set the values of controls that have fixed text and are not
		// dependent on anything else.
		busyBitName.setText(toDisplayText(instDWX.getBusyBit()));
		completeBitName.setText(toDisplayText(instDWX.getCompleteBit()));
		successBitName.setText(toDisplayText(instDWX.getSuccessBit()));
		errorBitName.setText(toDisplayText(instDWX.getErrorBit()));
		timeoutBitName.setText(toDisplayText(instDWX.getTimeoutBit()));
		errorStringName.setText(toDisplayText(instDWX.getErrorString()));
		confirmationName.setText(toDisplayText(instDWX.getConfirmation()));

		// 2- Set the values of the controls that are dependent on other fields
		// Set the visibility of some controls

		mapFieldPanel.setVisible(true);
		// Every table header and panel is made visible first because the empty-table branch
		// further down hides them. Without this reset, a table hidden on one call would stay
		// hidden on a later call after rows were added to it.
		mapTagPanel.setVisible(true);
		whereFieldPanel.setVisible(true);
		whereTagPanel.setVisible(true);
		dbMapFieldLabel.setVisible(true);
		mapTagLabel.setVisible(true);
		dbWhereFieldLabel.setVisible(true);
		whereTagLabel.setVisible(true);
		
		this.setVerticalLayout(mapFieldPanel);
		this.setVerticalLayout(mapTagPanel);
		this.setVerticalLayout(whereFieldPanel);
		this.setVerticalLayout(whereTagPanel);
		
		// Row labels from the previous call are removed so that repeated calls do not stack old
		// rows under new ones; the panels are refilled in step 5.
		this.mapFieldPanel.removeAll();
		this.mapTagPanel.removeAll();
		this.whereFieldPanel.removeAll();
		this.whereTagPanel.removeAll();
		
		// The Value column of both tables exists only in enabled mode, so its headers and panels
		// follow bIdxEnable.
		mapValueLabel.setVisible(bIdxEnable);
		whereValueLabel.setVisible(bIdxEnable);
		whereValuePanel.setVisible(bIdxEnable);
		mapValuePanel.setVisible(bIdxEnable);
		// In enabled mode the value panels get the same vertical layout as the field and tag
		// panels, so the three columns of each table stack their rows alike.
		if (bIdxEnable) {
			this.setVerticalLayout(mapValuePanel);
			this.setVerticalLayout(whereValuePanel);
		} else {
			// When disabled, the value panels are emptied instead of laid out, so no value labels
			// from an earlier enabled call remain in them.
			this.mapValuePanel.removeAll();
			this.whereValuePanel.removeAll();
		}
		
		// processing isVisible for different tables
		
		//pollingGroup

		String sPollingRate = instDWX.getPollingRate() + "";
		if (sPollingRate == null)
			sPollingRate = "-";
		pollingRateValue.setText(sPollingRate);

		String sPollingOffset = instDWX.getPollingOffset() + "";
		if (sPollingOffset == null)
			sPollingOffset = "-";
		pollingOffsetValue.setText(sPollingOffset);		
		
		//ServerGroup

		String sServerName = instDWX.getServerName();
		if (sServerName == null)
			sServerName = "-";
		serverNameValue.setText(sServerName);

		String sEthernetPort = instDWX.getEthernetPortName() + "";
		// The null test is made on the getter and not on the built string, because concatenating
		// null with "" yields the text "null" rather than null.
		if (instDWX.getEthernetPortName() == null)
			sEthernetPort = "-";
		ethernetPortValue.setText(sEthernetPort);

		// The slave IP address and the procedure fields below follow the same pattern: a missing
		// value from the instruction is shown as "-".
		String sSlaveIP = instDWX.getSlaveIpAddress() + "";
		if (instDWX.getSlaveIpAddress() == null)
			sSlaveIP = "-";
		slaveIpAddressValue.setText(sSlaveIP);

		String sModbusPort = instDWX.getModbusTcpPort() + "";
		if (sModbusPort == null)
			sModbusPort = "-";
		modbusTcpPortValue.setText(sModbusPort);
		
		
		//ProcedureGroup
		String sProcedureID = instDWX.getProcedureIDLabel() + "";
		if (instDWX.getProcedureIDLabel() == null)
			sProcedureID = "-";
		procedureIdValue.setText(sProcedureID);

		String sProcedureName = instDWX.getProcedureName() + "";
		if (instDWX.getProcedureName() == null)
			sProcedureName = "-";
		procedureNameValue.setText(sProcedureName);

		// The procedure type name is looked up through the instruction from the numeric procedure
		// ID.
		int proccedIDInt = instDWX.getProcedureID();
		String sProccedureType = instDWX.getProcedureTypeName(proccedIDInt) + "";
		if (sProccedureType == null)
			sProccedureType = "-";
		procedureTypeValue.setText(sProccedureType);

		String sDWXExportFile = instDWX.getServerConfigPath() + "";
		if (instDWX.getServerConfigPath() == null)
			sDWXExportFile = "-";
		serverConfigPathValue.setText(sDWXExportFile);		
		
		
		
		
		// The auto-polling caption text comes from the instruction. The rate and offset values are
		// shown only while auto polling is on, while the caption stays visible either way.
		autoPollingLabel.setText(instDWX.getAutoPollingText());
		pollingRateValue.setVisible(instDWX.getAutoPolling());
		pollingOffsetValue.setVisible(instDWX.getAutoPolling());

		// A bit counts as present only when its operand exists and its display text is non-empty.
		// These flags drive the visibility in step 4 and tell refresh which tags to read; refresh
		// calls getTag() on every operand whose flag is true.
		hasBusyBit = (instDWX.getBusyBit() != null)
				&& !toDisplayText(instDWX.getBusyBit()).isEmpty();
		hasCompleteBit = (instDWX.getCompleteBit() != null)
				&& !toDisplayText(instDWX.getCompleteBit()).isEmpty();
		hasSuccessBit = (instDWX.getSuccessBit() != null)
				&& !toDisplayText(instDWX.getSuccessBit()).isEmpty();
		hasErrorBit = (instDWX.getErrorBit() != null)
				&& !toDisplayText(instDWX.getErrorBit()).isEmpty();
		hasTimeoutBit = (instDWX.getTimeoutBit() != null)
				&& !toDisplayText(instDWX.getTimeoutBit()).isEmpty();
		hasErrorString = (instDWX.getErrorString() != null)
				&& !toDisplayText(instDWX.getErrorString()).isEmpty();
		hasConfirmation = (instDWX.getConfirmation() != null)
				&& !toDisplayText(instDWX.getConfirmation()).isEmpty();

		// 3- Replace the value labels of the bits that have tags

		if (bIdxEnable) {

			// Each present bit's value label is swapped for one sized to its tag's formatted
			// width. The returned label is stored back into the field, so the visibility calls
			// below and later refresh calls act on the label that is now in the panel.
			if (hasBusyBit)
				this.busyBitValue = replaceLabel(this.busyBitValue,
						TagUtils.getFormattedWidth(instDWX
								.getBusyBit().getTag()));
			if (hasCompleteBit)
				this.completeBitValue = replaceLabel(this.completeBitValue,
						TagUtils.getFormattedWidth(instDWX
								.getCompleteBit().getTag()));
			if (hasSuccessBit)
				this.successBitValue = replaceLabel(this.successBitValue,
						TagUtils.getFormattedWidth(instDWX
								.getSuccessBit().getTag()));
			if (hasErrorBit)
				this.errorBitValue = replaceLabel(this.errorBitValue,
						TagUtils.getFormattedWidth(instDWX
								.getErrorBit().getTag()));
			if (hasTimeoutBit)
				this.timeoutBitValue = replaceLabel(this.timeoutBitValue,
						TagUtils.getFormattedWidth(instDWX
								.getTimeoutBit().getTag()));
			if (hasErrorString)
				this.errorStringValue = replaceLabel(this.errorStringValue,
						TagUtils.getFormattedWidth(instDWX
								.getErrorString().getTag()));
			if (hasConfirmation)
				this.confirmationValue = replaceLabel(this.confirmationValue,
						TagUtils.getFormattedWidth(instDWX.getConfirmation().getTag()));
		}

		// 4- Set the visibility of the display records.

		this.busyBitValue.setVisible(bIdxEnable && hasBusyBit);
		// The name and caption are shown whenever the bit is configured, and the value label
		// additionally needs enabled mode. For example, a busy bit that is set while bIdxEnable is
		// false shows "In Progress" and its tag name but no value.
		this.busyBitName.setVisible(hasBusyBit);
		this.inProgressLabel.setVisible(hasBusyBit);
		this.completeBitValue.setVisible(bIdxEnable && hasCompleteBit);
		this.completeBitName.setVisible(hasCompleteBit);
		this.completeLabel.setVisible(hasCompleteBit);
		this.successBitValue.setVisible(bIdxEnable && hasSuccessBit);
		this.successBitName.setVisible(hasSuccessBit);
		this.successLabel.setVisible(hasSuccessBit);
		this.errorBitValue.setVisible(bIdxEnable && hasErrorBit);
		this.errorBitName.setVisible(hasErrorBit);
		this.errorLabel.setVisible(hasErrorBit);
		this.timeoutBitValue.setVisible(bIdxEnable && hasTimeoutBit);
		this.timeoutBitName.setVisible(hasTimeoutBit);
		this.timeoutLabel.setVisible(hasTimeoutBit);
		this.errorStringValue.setVisible(bIdxEnable && hasErrorString);
		this.errorStringName.setVisible(hasErrorString);
		this.exceptionLabel.setVisible(hasErrorString);
		// The error-string operand controls two captions at once, exceptionLabel and
		// responseStringLabel.
		this.responseStringLabel.setVisible(hasErrorString);
		this.confirmationValue.setVisible(bIdxEnable && hasConfirmation);
		this.confirmationName.setVisible(hasConfirmation);
		this.confirmationLabel.setVisible(hasConfirmation);

		// 5- Update the respective tables.
		// Update the mapTabel
		Vector vTabTagArg = null;
		// These locals are reused across every row of both tables.
		JLabel jlTagName = null;
		JLabel jlArg = null;
		AdcDataOperand tagArg = null;

		// The tables are kept in fields. Each is a Vector of rows, and each row is read below as a
		// Vector holding the field name at index 0 and the data operand at index 1.
		this.mappingTable = instDWX.getMappingTable();
		this.whereTable = instDWX.getWhereTable();

		// The map is cleared and refilled under its lock, so a refresh running at the same time
		// never walks a half-built map.
		synchronized (hmTagLabels) {
			hmTagLabels.clear();
			// Pass 0 fills the map table and pass 1 the where table. The two passes share all the
			// row code and differ only in which panels receive the labels.
			for (int n = 0; n < 2; n++) {
				Vector vTable;
				switch (n) {
				case 0:
					vTable = mappingTable;
					break;
				case 1:
					vTable = whereTable;
					break;
				// The default branch gives vTable a definite assignment for the compiler; n only
				// takes the values 0 and 1.
				default:
					vTable = new Vector();
				}

				int cRows = vTable.size();
				// An empty table hides its three panels and three headers. The reset near the top
				// of this method shows them again on a later call once the table has rows.
				if (cRows == 0) {
					if (n == 0) {
						mapFieldPanel.setVisible(false);
						mapTagPanel.setVisible(false);
						mapValuePanel.setVisible(false);
						dbMapFieldLabel.setVisible(false);
						mapTagLabel.setVisible(false);
						mapValueLabel.setVisible(false);
					} else if (n == 1) {
						whereFieldPanel.setVisible(false);
						whereTagPanel.setVisible(false);
						whereValuePanel.setVisible(false);
						dbWhereFieldLabel.setVisible(false);
						whereTagLabel.setVisible(false);
						whereValueLabel.setVisible(false);
					}
				} else {
					for (int i = 0; i < cRows; i++) {
						vTabTagArg = (Vector) vTable.get(i);

						// The operand at index 1 drives the whole row; the cast throws
						// ClassCastException if a row stores something else there.
						tagArg = (AdcDataOperand) vTabTagArg.get(1);
						// A row with no operand or an empty tag name adds no label to any column,
						// which keeps the field, tag and value columns aligned row for row.
						if ((tagArg == null) || "".equals(tagArg.getTagNameData()))
							continue;
						Object tagData = tagArg.getData();
						// A constant operand is shown by its literal text, and any other operand
						// by its tag name.
						if (tagData instanceof AdcConstTag) { // const text
							jlTagName = new JLabel(((AdcConstTag)tagData).getConstText());
						} else {
							jlTagName = new JLabel(tagArg.getTagName());
						}
						setupLabel(jlTagName);
						if (n == 0) {
							mapTagPanel.add(jlTagName);
						} else if (n == 1) {
							whereTagPanel.add(jlTagName);
						}

						// The field-name label for the same row goes into the field column, at the
						// same position as the tag label just added.
						jlTagName = new JLabel((String) vTabTagArg.get(0));
						setupLabel(jlTagName);
						if (n == 0) {
							mapFieldPanel.add(jlTagName);
						} else if (n == 1) {
							whereFieldPanel.add(jlTagName);
						}

						// Reset on each row; it stays null in disabled mode, where no value label
						// is created.
						jlArg = null;

						// In enabled mode, a placeholder value label sized to the tag's formatted
						// width is added to the value column and registered under its tag for
						// refresh.
						if (bIdxEnable) {
							jlArg = createPlaceholderLabel(
									TagUtils.getFormattedWidth(tagArg.getTag()),
									true);
							if (n == 0) {
								mapValuePanel.add(jlArg);
							} else if (n == 1) {
								whereValuePanel.add(jlArg);
							}

							AdcAbstractTag tagTemp = null;
							tagTemp = tagArg.getTag();
							// Labels are grouped by tag, so a tag used in several rows gets a
							// single list. For example, if map row "A" and where row "B" both use
							// tag T, the map holds T → [labelA, labelB], and one reading of T in
							// refresh updates both labels.
							List listArgs = (List) hmTagLabels.get(tagTemp);
							if (listArgs == null) {
								listArgs = new ArrayList();
								hmTagLabels.put(tagTemp, listArgs);
							}
							listArgs.add(jlArg);
						}
					} // end of for (int i = 0; i < cRows; i++)
				} // end of else of if (cRows == 0)
			} // end of for (int n = 0; n < 2; n++)
		} // end of synchronized
	}

	/**
	 * Writes the current tag values into the value labels, using only what onStateChanged set up:
	 * the has* flags and hmTagLabels. A missing current value is shown as four spaces. The flags
	 * do not depend on bIdxEnable, so bit value labels hidden in disabled mode are still written.
	 */
	@Override
	public final void refresh() {
		AdcDataType valTmp = null;

		instDWX = (AdcInst_DWX) instruction;

		// Each block reads the tag directly from the operand; a true has* flag already guarantees
		// that the operand is non-null.
		if (hasBusyBit) {
			valTmp = instDWX.getBusyBit().getTag().getCurnValue();
			busyBitValue
					.setText(valTmp == null ? "    " : valTmp
							.toFormattedString());
		}

		if (hasCompleteBit) {
			valTmp = instDWX.getCompleteBit().getTag().getCurnValue();
			completeBitValue.setText(valTmp == null ? "    "
					: valTmp.toFormattedString());
		}

		if (hasSuccessBit) {
			valTmp = instDWX.getSuccessBit().getTag().getCurnValue();
			successBitValue.setText(valTmp == null ? "    "
					: valTmp.toFormattedString());
		}

		if (hasErrorBit) {
			valTmp = instDWX.getErrorBit().getTag().getCurnValue();
			errorBitValue.setText(valTmp == null ? "    "
					: valTmp.toFormattedString());
		}

		if (hasTimeoutBit) {
			valTmp = instDWX.getTimeoutBit().getTag().getCurnValue();
			timeoutBitValue.setText(valTmp == null ? "    "
					: valTmp.toFormattedString());
		}

		if (hasErrorString) {
			valTmp = instDWX.getErrorString().getTag().getCurnValue();
			errorStringValue.setText(valTmp == null ? "    "
					: valTmp.toFormattedString());
		}

		// Unlike the other bits, confirmation also guards against a null operand or a null tag,
		// and shows four spaces in either case.
		if (hasConfirmation) {
			valTmp = null;
			AdcDataOperand tmpOp = null;
			if ((tmpOp = instDWX.getConfirmation()) != null) {

				AdcAbstractTag tmpTag = null;
				if ((tmpTag = tmpOp.getTag()) != null) {

					valTmp = tmpTag.getCurnValue();
				}
			}
			confirmationValue
					.setText(valTmp == null ? "    "
							: valTmp.toFormattedString());
		}

		// The tag's current value is read once per distinct tag, and the same text then goes into
		// every label in that tag's list.
		synchronized (hmTagLabels) {
			for (Iterator itrTag = hmTagLabels.keySet().iterator(); itrTag
					.hasNext();) {
				AdcAbstractTag tag = (AdcAbstractTag) itrTag.next();
				valTmp = tag.getCurnValue();
				String sVal = (valTmp == null) ? "    "
						: valTmp.toFormattedString();
				// A list in the map is never empty, because a list is only put into the map
				// together with its first label.
				for (Iterator itrArgs = ((List) hmTagLabels.get(tag))
						.iterator(); itrArgs.hasNext();) {
					JLabel jlArg = (JLabel) itrArgs.next();

					jlArg.setText(sVal);
				}
			}
		}
	}

	/**
	 * Instruction cast by the most recent onStateChanged or refresh call.
	 */
	private AdcInst_DWX instDWX = null;
	/**
	 * The has* flags are set by onStateChanged and read by refresh. Each is true when that bit's
	 * operand exists and has non-empty display text.
	 */
	private boolean hasBusyBit = false;
	private boolean hasCompleteBit = false;
	private boolean hasSuccessBit = false;
	private boolean hasErrorBit = false;
	private boolean hasTimeoutBit = false;
	private boolean hasErrorString = false;
	private boolean hasConfirmation = false;
	/**
	 * Row tables taken from the instruction in onStateChanged; their rows are Vectors of field
	 * name and operand.
	 */
	private Vector mappingTable = null;
	private Vector whereTable = null;
	/**
	 * Maps each tag to the List of value JLabels showing it in the map and where tables. It is
	 * created in the constructor and is also the lock for every read and write of the map.
	 */
	private HashMap hmTagLabels = null;

	/**
	 * Fields ending in Label are blue captions, Name fields show operand display text, and Value
	 * fields show settings or live tag values.
	 */
	private JLabel exportFileLabel;
	private JLabel autoPollingLabel;
	private JLabel busyBitName;
	private JLabel completeBitName;
	private JLabel confirmationName;
	private JLabel busyBitValue;
	private JLabel completeBitValue;
	private JLabel confirmationValue;
	private JLabel errorBitValue;
	private JLabel errorStringValue;
	private JLabel pollingOffsetValue;
	private JLabel pollingRateValue;
	private JLabel ethernetPortValue;
	private JLabel procedureIdValue;
	private JLabel procedureNameValue;
	private JLabel procedureTypeValue;
	private JLabel slaveIpAddressValue;
	private JLabel serverNameValue;
	private JLabel serverConfigPathValue;
	private JLabel modbusTcpPortValue;
	private JLabel successBitValue;
	private JLabel timeoutBitValue;
	private JLabel errorBitName;
	private JLabel errorStringName;
	private JLabel ipAddressLabel;
	private JLabel serverNameLabel;
	private JLabel portLabel;
	private JLabel dbMapFieldLabel;
	private JLabel mapTagLabel;
	private JLabel mapValueLabel;
	private JLabel procedureIdLabel;
	private JLabel procedureNameLabel;
	private JLabel procedureTypeLabel;
	private JLabel dbWhereFieldLabel;
	private JLabel whereTagLabel;
	private JLabel whereValueLabel;
	/**
	 * Container panels for the table columns; their contents are removed and rebuilt on each
	 * onStateChanged call.
	 */
	private JPanel mapFieldPanel;
	private JPanel mapTagPanel;
	private JPanel mapValuePanel;
	private JPanel whereFieldPanel;
	private JPanel whereTagPanel;
	private JPanel whereValuePanel;
	private JLabel ethernetPortLabel;
	private JLabel successBitName;
	private JLabel timeoutBitName;
	private JLabel inProgressLabel;
	private JLabel completeLabel;
	private JLabel confirmationLabel;
	private JLabel errorLabel;
	private JLabel exceptionLabel;
	private JLabel responseStringLabel;
	private JLabel successLabel;
	private JLabel timeoutLabel;
	
	/**
	 * Creates every child component, styles it and builds the panel's GroupLayout. Value labels
	 * start with the text "V" and name labels with "T"; onStateChanged overwrites both.
	 */
	private void initComponents() {
		serverNameValue = new JLabel();
		serverNameLabel = new JLabel();
		procedureNameLabel = new JLabel();
		slaveIpAddressValue = new JLabel();
		autoPollingLabel = new JLabel();
		pollingRateValue = new JLabel();
		pollingOffsetValue = new JLabel();
		serverConfigPathValue = new JLabel();
		exportFileLabel = new JLabel();
		ipAddressLabel = new JLabel();
		procedureNameValue = new JLabel();
		procedureIdLabel = new JLabel();
		procedureIdValue = new JLabel();
		errorStringValue = new JLabel();
		timeoutBitValue = new JLabel();
		errorBitValue = new JLabel();
		successBitValue = new JLabel();
		completeBitValue = new JLabel();
		busyBitValue = new JLabel();
		busyBitName = new JLabel();
		completeBitName = new JLabel();
		successBitName = new JLabel();
		errorBitName = new JLabel();
		timeoutBitName = new JLabel();
		errorStringName = new JLabel();
		responseStringLabel = new JLabel();
		exceptionLabel = new JLabel();
		timeoutLabel = new JLabel();
		errorLabel = new JLabel();
		successLabel = new JLabel();
		completeLabel = new JLabel();
		inProgressLabel = new JLabel();
		ethernetPortLabel = new JLabel();
		ethernetPortValue = new JLabel();
		dbMapFieldLabel = new JLabel();
		mapFieldPanel = new JPanel();
		mapValueLabel = new JLabel();
		mapTagLabel = new JLabel();
		mapTagPanel = new JPanel();
		mapValuePanel = new JPanel();
		dbWhereFieldLabel = new JLabel();
		whereFieldPanel = new JPanel();
		whereTagPanel = new JPanel();
		whereTagLabel = new JLabel();
		whereValueLabel = new JLabel();
		whereValuePanel = new JPanel();
		procedureTypeLabel = new JLabel();
		procedureTypeValue = new JLabel();
		portLabel = new JLabel();
		modbusTcpPortValue = new JLabel();
		confirmationLabel = new JLabel();
		confirmationName = new JLabel();
		confirmationValue = new JLabel();

		//======== this ========
		setDoubleBuffered(false);
		// The panel is not opaque, so the container's background shows through it.
		setOpaque(false);

		//---- serverNameValue ----
		serverNameValue.setFont(null);
		// A null font or foreground makes the label use its parent's setting, whereas captions are
		// fixed to blue.
		serverNameValue.setForeground(null);
		serverNameValue.setText("V");

		//---- serverNameLabel ----
		serverNameLabel.setFont(null);
		serverNameLabel.setForeground(Color.blue);
		serverNameLabel.setText("DataWorx Server");

		//---- procedureNameLabel ----
		procedureNameLabel.setFont(null);
		procedureNameLabel.setForeground(Color.blue);
		procedureNameLabel.setText("Procedure Name");

		//---- slaveIpAddressValue ----
		slaveIpAddressValue.setFont(null);
		slaveIpAddressValue.setForeground(null);
		slaveIpAddressValue.setText("V");
		slaveIpAddressValue.setHorizontalTextPosition(SwingConstants.LEADING);

		//---- autoPollingLabel ----
		autoPollingLabel.setFont(null);
		autoPollingLabel.setForeground(Color.blue);
		autoPollingLabel.setText("Automatic Polling");

		//---- pollingRateValue ----
		pollingRateValue.setFont(null);
		pollingRateValue.setForeground(null);
		pollingRateValue.setText("V");

		//---- pollingOffsetValue ----
		pollingOffsetValue.setFont(null);
		pollingOffsetValue.setForeground(null);
		pollingOffsetValue.setText("V");

		//---- serverConfigPathValue ----
		serverConfigPathValue.setFont(null);
		serverConfigPathValue.setForeground(null);
		serverConfigPathValue.setText("V");

		//---- exportFileLabel ----
		exportFileLabel.setFont(null);
		exportFileLabel.setForeground(Color.blue);
		exportFileLabel.setText("DataWorx Export File");

		//---- ipAddressLabel ----
		ipAddressLabel.setFont(null);
		ipAddressLabel.setForeground(Color.blue);
		ipAddressLabel.setText("IP Address");

		//---- procedureNameValue ----
		procedureNameValue.setFont(null);
		procedureNameValue.setForeground(null);
		procedureNameValue.setText("V");

		//---- procedureIdLabel ----
		procedureIdLabel.setFont(null);
		procedureIdLabel.setForeground(Color.blue);
		procedureIdLabel.setText("Procedure ID");

		//---- procedureIdValue ----
		procedureIdValue.setFont(null);
		procedureIdValue.setForeground(null);
		procedureIdValue.setText("V");

		//---- errorStringValue ----
		errorStringValue.setFont(null);
		errorStringValue.setForeground(null);
		errorStringValue.setText("V");

		//---- timeoutBitValue ----
		timeoutBitValue.setFont(null);
		timeoutBitValue.setForeground(null);
		timeoutBitValue.setText("V");

		//---- errorBitValue ----
		errorBitValue.setFont(null);
		errorBitValue.setForeground(null);
		errorBitValue.setText("V");

		//---- successBitValue ----
		successBitValue.setFont(null);
		successBitValue.setForeground(null);
		successBitValue.setText("V");

		//---- completeBitValue ----
		completeBitValue.setFont(null);
		completeBitValue.setForeground(null);
		completeBitValue.setText("V");

		//---- busyBitValue ----
		busyBitValue.setFont(null);
		busyBitValue.setForeground(null);
		busyBitValue.setText("V");

		//---- busyBitName ----
		busyBitName.setFont(null);
		busyBitName.setForeground(null);
		busyBitName.setText("T");

		//---- completeBitName ----
		completeBitName.setFont(null);
		completeBitName.setForeground(null);
		completeBitName.setText("T");

		//---- successBitName ----
		successBitName.setFont(null);
		successBitName.setForeground(null);
		successBitName.setText("T");

		//---- errorBitName ----
		errorBitName.setFont(null);
		errorBitName.setForeground(null);
		errorBitName.setText("T");

		//---- timeoutBitName ----
		timeoutBitName.setFont(null);
		timeoutBitName.setForeground(null);
		timeoutBitName.setText("T");

		//---- errorStringName ----
		errorStringName.setFont(null);
		errorStringName.setForeground(null);
		errorStringName.setText("T");

		//---- responseStringLabel ----
		responseStringLabel.setFont(null);
		responseStringLabel.setForeground(Color.blue);
		responseStringLabel.setText("Response String");

		//---- exceptionLabel ----
		exceptionLabel.setFont(null);
		exceptionLabel.setForeground(Color.blue);
		exceptionLabel.setText("Exception");

		//---- timeoutLabel ----
		timeoutLabel.setFont(null);
		timeoutLabel.setForeground(Color.blue);
		timeoutLabel.setText("Timeout");

		//---- errorLabel ----
		errorLabel.setFont(null);
		errorLabel.setForeground(Color.blue);
		errorLabel.setText("Error");

		//---- successLabel ----
		successLabel.setFont(null);
		successLabel.setForeground(Color.blue);
		successLabel.setText("Success");

		//---- completeLabel ----
		completeLabel.setFont(null);
		completeLabel.setForeground(Color.blue);
		completeLabel.setText("Complete");

		//---- inProgressLabel ----
		inProgressLabel.setFont(null);
		inProgressLabel.setForeground(Color.blue);
		inProgressLabel.setText("In Progress");

		//---- ethernetPortLabel ----
		ethernetPortLabel.setFont(null);
		ethernetPortLabel.setForeground(Color.blue);
		ethernetPortLabel.setText("Ethernet Port");

		//---- ethernetPortValue ----
		ethernetPortValue.setFont(null);
		ethernetPortValue.setForeground(null);
		ethernetPortValue.setText("V");

		//---- dbMapFieldLabel ----
		dbMapFieldLabel.setFont(null);
		dbMapFieldLabel.setForeground(Color.blue);
		dbMapFieldLabel.setText("DB Map Field");

		//======== mapFieldPanel ========
		{
			mapFieldPanel.setDoubleBuffered(false);
			mapFieldPanel.setFont(null);
			mapFieldPanel.setOpaque(false);

			// Each table panel starts with a GroupLayout that holds no components, only a small
			// preferred size; onStateChanged later calls setVerticalLayout on it and adds the row
			// labels.
			GroupLayout mapFieldPanelLayout = new GroupLayout(mapFieldPanel);
			mapFieldPanel.setLayout(mapFieldPanelLayout);
			// A gap of minimum 0, preferred 13 and maximum Short.MAX_VALUE lets the empty panel
			// shrink to nothing or stretch. The other table panels use the same pattern with
			// slightly different preferred sizes.
			mapFieldPanelLayout.setHorizontalGroup(
				mapFieldPanelLayout.createParallelGroup()
					.addGap(0, 13, Short.MAX_VALUE)
			);
			mapFieldPanelLayout.setVerticalGroup(
				mapFieldPanelLayout.createParallelGroup()
					.addGap(0, 8, Short.MAX_VALUE)
			);
		}

		//---- mapValueLabel ----
		mapValueLabel.setFont(null);
		mapValueLabel.setForeground(Color.blue);
		mapValueLabel.setText("Value");

		//---- mapTagLabel ----
		mapTagLabel.setFont(null);
		mapTagLabel.setForeground(Color.blue);
		mapTagLabel.setText("Map Tag");

		//======== mapTagPanel ========
		{
			mapTagPanel.setDoubleBuffered(false);
			mapTagPanel.setFont(null);
			mapTagPanel.setOpaque(false);

			GroupLayout mapTagPanelLayout = new GroupLayout(mapTagPanel);
			mapTagPanel.setLayout(mapTagPanelLayout);
			mapTagPanelLayout.setHorizontalGroup(
				mapTagPanelLayout.createParallelGroup()
					.addGap(0, 17, Short.MAX_VALUE)
			);
			mapTagPanelLayout.setVerticalGroup(
				mapTagPanelLayout.createParallelGroup()
					.addGap(0, 9, Short.MAX_VALUE)
			);
		}

		//======== mapValuePanel ========
		{
			mapValuePanel.setDoubleBuffered(false);
			mapValuePanel.setFont(null);
			mapValuePanel.setOpaque(false);

			GroupLayout mapValuePanelLayout = new GroupLayout(mapValuePanel);
			mapValuePanel.setLayout(mapValuePanelLayout);
			mapValuePanelLayout.setHorizontalGroup(
				mapValuePanelLayout.createParallelGroup()
					.addGap(0, 18, Short.MAX_VALUE)
			);
			mapValuePanelLayout.setVerticalGroup(
				mapValuePanelLayout.createParallelGroup()
					.addGap(0, 9, Short.MAX_VALUE)
			);
		}

		//---- dbWhereFieldLabel ----
		dbWhereFieldLabel.setFont(null);
		dbWhereFieldLabel.setForeground(Color.blue);
		dbWhereFieldLabel.setText("DB Where Field");

		//======== whereFieldPanel ========
		{
			whereFieldPanel.setDoubleBuffered(false);
			whereFieldPanel.setFont(null);
			whereFieldPanel.setOpaque(false);

			GroupLayout whereFieldPanelLayout = new GroupLayout(whereFieldPanel);
			whereFieldPanel.setLayout(whereFieldPanelLayout);
			whereFieldPanelLayout.setHorizontalGroup(
				whereFieldPanelLayout.createParallelGroup()
					.addGap(0, 18, Short.MAX_VALUE)
			);
			whereFieldPanelLayout.setVerticalGroup(
				whereFieldPanelLayout.createParallelGroup()
					.addGap(0, 8, Short.MAX_VALUE)
			);
		}

		//======== whereTagPanel ========
		{
			whereTagPanel.setDoubleBuffered(false);
			whereTagPanel.setFont(null);
			whereTagPanel.setOpaque(false);

			GroupLayout whereTagPanelLayout = new GroupLayout(whereTagPanel);
			whereTagPanel.setLayout(whereTagPanelLayout);
			whereTagPanelLayout.setHorizontalGroup(
				whereTagPanelLayout.createParallelGroup()
					.addGap(0, 17, Short.MAX_VALUE)
			);
			whereTagPanelLayout.setVerticalGroup(
				whereTagPanelLayout.createParallelGroup()
					.addGap(0, 9, Short.MAX_VALUE)
			);
		}

		//---- whereTagLabel ----
		whereTagLabel.setFont(null);
		whereTagLabel.setForeground(Color.blue);
		whereTagLabel.setText("Where Tag");

		//---- whereValueLabel ----
		whereValueLabel.setFont(null);
		whereValueLabel.setForeground(Color.blue);
		whereValueLabel.setText("Value");

		//======== whereValuePanel ========
		{
			whereValuePanel.setDoubleBuffered(false);
			whereValuePanel.setFont(null);
			whereValuePanel.setOpaque(false);

			GroupLayout whereValuePanelLayout = new GroupLayout(whereValuePanel);
			whereValuePanel.setLayout(whereValuePanelLayout);
			whereValuePanelLayout.setHorizontalGroup(
				whereValuePanelLayout.createParallelGroup()
					.addGap(0, 19, Short.MAX_VALUE)
			);
			whereValuePanelLayout.setVerticalGroup(
				whereValuePanelLayout.createParallelGroup()
					.addGap(0, 9, Short.MAX_VALUE)
			);
		}

		//---- procedureTypeLabel ----
		procedureTypeLabel.setFont(null);
		procedureTypeLabel.setForeground(Color.blue);
		procedureTypeLabel.setText("Procedure Type");

		//---- procedureTypeValue ----
		procedureTypeValue.setFont(null);
		procedureTypeValue.setForeground(null);
		procedureTypeValue.setText("V");

		//---- portLabel ----
		portLabel.setFont(null);
		portLabel.setForeground(Color.blue);
		portLabel.setText("Port");

		//---- modbusTcpPortValue ----
		modbusTcpPortValue.setFont(null);
		modbusTcpPortValue.setForeground(null);
		modbusTcpPortValue.setText("V");
		modbusTcpPortValue.setHorizontalTextPosition(SwingConstants.LEADING);

		//---- confirmationLabel ----
		confirmationLabel.setFont(null);
		confirmationLabel.setForeground(Color.blue);
		confirmationLabel.setText("Confirmation");

		//---- confirmationName ----
		confirmationName.setFont(null);
		confirmationName.setForeground(null);
		confirmationName.setText("T");

		//---- confirmationValue ----
		confirmationValue.setFont(null);
		confirmationValue.setForeground(null);
		confirmationValue.setText("V");

		// In the main layout the left column of settings and tables sits beside a right column of
		// status rows, and the export file row spans beneath both.
		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		// Status value labels are indented 10 pixels under their caption rows, and table panels 5
		// pixels under their headers. The IP address and port rows begin with a container gap,
		// while the other settings rows do not.
		layout.setHorizontalGroup(
			layout.createParallelGroup()
				.addGroup(layout.createSequentialGroup()
					.addGroup(layout.createParallelGroup()
						.addGroup(layout.createSequentialGroup()
							.addGroup(layout.createParallelGroup()
								.addGroup(layout.createSequentialGroup()
									.addContainerGap()
									.addComponent(ipAddressLabel)
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addComponent(slaveIpAddressValue))
								.addGroup(layout.createSequentialGroup()
									.addComponent(ethernetPortLabel)
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addComponent(ethernetPortValue))
								.addGroup(layout.createSequentialGroup()
									.addComponent(serverNameLabel)
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addComponent(serverNameValue))
								.addGroup(layout.createSequentialGroup()
									.addComponent(procedureNameLabel)
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addComponent(procedureNameValue))
								.addGroup(layout.createSequentialGroup()
									.addComponent(procedureIdLabel)
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addComponent(procedureIdValue))
								.addGroup(layout.createSequentialGroup()
									.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
										.addComponent(dbMapFieldLabel)
										.addGroup(layout.createSequentialGroup()
											.addGap(5, 5, 5)
											.addComponent(mapFieldPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
										.addComponent(mapTagLabel)
										.addGroup(layout.createSequentialGroup()
											.addGap(5, 5, 5)
											.addComponent(mapTagPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
										.addComponent(mapValueLabel)
										.addComponent(mapValuePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
								.addGroup(layout.createSequentialGroup()
									.addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
										.addGroup(layout.createSequentialGroup()
											.addComponent(procedureTypeLabel)
											.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
											.addComponent(procedureTypeValue, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
										.addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
											.addComponent(autoPollingLabel)
											.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
											.addComponent(pollingRateValue)))
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addComponent(pollingOffsetValue))
								.addGroup(layout.createSequentialGroup()
									.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
										.addComponent(dbWhereFieldLabel)
										.addGroup(layout.createSequentialGroup()
											.addGap(5, 5, 5)
											.addComponent(whereFieldPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
										.addComponent(whereTagLabel)
										.addGroup(layout.createSequentialGroup()
											.addGap(5, 5, 5)
											.addComponent(whereTagPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
										.addComponent(whereValueLabel)
										.addComponent(whereValuePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
								.addGroup(layout.createSequentialGroup()
									.addContainerGap()
									.addComponent(portLabel)
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addComponent(modbusTcpPortValue)))
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(layout.createSequentialGroup()
									.addComponent(confirmationLabel)
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addComponent(confirmationName))
								.addGroup(layout.createSequentialGroup()
									.addGap(10, 10, 10)
									.addComponent(confirmationValue))
								.addGroup(layout.createSequentialGroup()
									.addComponent(successLabel)
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addComponent(successBitName))
								.addGroup(layout.createSequentialGroup()
									.addGap(10, 10, 10)
									.addComponent(successBitValue))
								.addGroup(layout.createSequentialGroup()
									.addComponent(timeoutLabel)
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addComponent(timeoutBitName))
								.addGroup(layout.createSequentialGroup()
									.addComponent(errorLabel)
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addComponent(errorBitName))
								.addGroup(layout.createSequentialGroup()
									.addComponent(completeLabel)
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addComponent(completeBitName))
								.addGroup(layout.createSequentialGroup()
									.addComponent(inProgressLabel)
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addComponent(busyBitName))
								.addComponent(exceptionLabel)
								.addGroup(layout.createSequentialGroup()
									.addGap(10, 10, 10)
									.addComponent(completeBitValue))
								.addGroup(layout.createSequentialGroup()
									.addGap(10, 10, 10)
									.addComponent(busyBitValue))
								.addGroup(layout.createSequentialGroup()
									.addGap(10, 10, 10)
									.addComponent(errorBitValue))
								.addGroup(layout.createSequentialGroup()
									.addGap(10, 10, 10)
									.addComponent(timeoutBitValue))
								.addGroup(layout.createSequentialGroup()
									.addGap(10, 10, 10)
									.addComponent(errorStringValue))
								.addGroup(layout.createSequentialGroup()
									.addComponent(responseStringLabel)
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addComponent(errorStringName))))
						.addGroup(layout.createSequentialGroup()
							.addGap(1, 1, 1)
							.addComponent(exportFileLabel)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(serverConfigPathValue)))
					.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		// The left column runs from Ethernet port through server, IP address, port, procedure
		// name, ID, type and polling to each table's header row, which is followed with no gap by
		// that table's panels. The right column stacks each caption-and-name row directly above
		// its value label, with 1-pixel gaps between records.
		layout.setVerticalGroup(
			layout.createParallelGroup()
				.addGroup(layout.createSequentialGroup()
					.addGroup(layout.createParallelGroup()
						.addGroup(layout.createSequentialGroup()
							.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(ethernetPortLabel)
								.addComponent(ethernetPortValue))
							.addGap(1, 1, 1)
							.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(serverNameValue)
								.addComponent(serverNameLabel))
							.addGap(1, 1, 1)
							.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(slaveIpAddressValue)
								.addComponent(ipAddressLabel))
							.addGap(1, 1, 1)
							.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(modbusTcpPortValue)
								.addComponent(portLabel))
							.addGap(0, 0, 0)
							.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(procedureNameLabel)
								.addComponent(procedureNameValue))
							.addGap(1, 1, 1)
							.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(procedureIdLabel)
								.addComponent(procedureIdValue))
							.addGap(1, 1, 1)
							.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(procedureTypeLabel)
								.addComponent(procedureTypeValue))
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(autoPollingLabel)
								.addComponent(pollingRateValue)
								.addComponent(pollingOffsetValue))
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(dbMapFieldLabel)
								.addComponent(mapTagLabel)
								.addComponent(mapValueLabel))
							.addGap(0)
							.addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
								.addComponent(mapFieldPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(mapTagPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(mapValuePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(dbWhereFieldLabel)
								.addComponent(whereTagLabel)
								.addComponent(whereValueLabel))
							.addGap(0)
							.addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
								.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
									.addComponent(whereFieldPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
									.addComponent(whereTagPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
								.addComponent(whereValuePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
						.addGroup(layout.createSequentialGroup()
							.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(inProgressLabel)
								.addComponent(busyBitName))
							.addGap(0, 0, 0)
							.addComponent(busyBitValue)
							.addGap(1, 1, 1)
							.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(completeLabel)
								.addComponent(completeBitName))
							.addGap(0, 0, 0)
							.addComponent(completeBitValue)
							.addGap(1, 1, 1)
							.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(successLabel)
								.addComponent(successBitName))
							.addGap(0, 0, 0)
							.addComponent(successBitValue)
							.addGap(1, 1, 1)
							.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(errorLabel)
								.addComponent(errorBitName))
							.addGap(0, 0, 0)
							.addComponent(errorBitValue)
							.addGap(1, 1, 1)
							.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(timeoutLabel)
								.addComponent(timeoutBitName))
							.addGap(0, 0, 0)
							.addComponent(timeoutBitValue)
							.addGap(1, 1, 1)
							.addComponent(exceptionLabel)
							.addGap(0, 0, 0)
							.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE, false)
								.addComponent(responseStringLabel)
								.addComponent(errorStringName))
							.addGap(0, 0, 0)
							.addComponent(errorStringValue)
							.addGap(1, 1, 1)
							.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(confirmationLabel)
								.addComponent(confirmationName))
							.addGap(0, 0, 0)
							.addComponent(confirmationValue)))
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(exportFileLabel)
						.addComponent(serverConfigPathValue)))
		);
	}
	
	
}
