/*
 * Shows one custom-protocol-input instruction as a read-only panel: its serial port, a table of
 * data operands (offset, tag name, length and an optional live value), byte swap, checksum
 * settings, length type with termination codes, timeout intervals and seven status-bit operands.
 * The constructor builds a fixed Swing layout once through initComponents. onStateChanged then
 * reads the instruction held by InstructionPanel, fills the static texts, rebuilds the operand
 * rows and records which status bits are assigned and which labels show each tag. refresh reuses
 * those flags and that tag-to-label map to write current tag values, so it only shows values after
 * onStateChanged has run for the current instruction.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_CPI;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcDataType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import unnamed.InstructionPanel;
import unnamed.TagUtils;

/**
 * Hooks into InstructionPanel by overriding getLabels, getArrowFlags, onStateChanged and refresh.
 * Every other method called here without a receiver, such as setupLabel, replaceLabel or
 * toDisplayText, is inherited, as are the fields title and instruction.
 */
public class AdcInst_CPI_Widget extends InstructionPanel {

	/**
	 * Holds the inherited instruction after the cast to AdcInst_CPI. Both onStateChanged and
	 * refresh assign it again before using it, so it always matches whatever instruction the base
	 * class holds at that moment.
	 */
	private AdcInst_CPI instruction25 = null;

	// Checks for which bits are set in the instruction
	private boolean hasBusyBit			  = false,
			   		hasCompleteBit		  = false,
			   		hasSuccessBit		  = false,
			   		hasErrBit			  = false,
			   		hasFirstCharTimeout	  = false,
			   		hasInterCharTimeout	  = false,
			   		hasOverflowBit		  = false;

	/**
	 * Maps each data-operand tag (AdcAbstractTag key) to a List of the JLabels that display its
	 * current value. onStateChanged fills it, and only in config-detail mode. refresh reads it.
	 * Both methods synchronize on this object. If two operand rows use the same tag, both labels
	 * go into one list, and refresh updates both from a single read of the tag's value.
	 */
	private HashMap tagLabels = null;


	/** Creates new form AdcInst_CPI_Widget */
	public AdcInst_CPI_Widget() {
		// title is an inherited field. It is set before initComponents so that the heading text
		// exists before any component is built.
		title = "CUSTOM PROTOCOL IN";
		// Creates every label and panel field. Those fields must be non-null before onStateChanged
		// or refresh touches them.
		initComponents();
		// Must be non-null before the first onStateChanged or refresh, because both methods lock
		// on this map and iterate it.
		tagLabels = new HashMap();
	}

	@Override
	protected final String[] getLabels() {
		// One caption for the base panel's inputs.
		return new String[] { "Enable" };
	}

	@Override
	protected final boolean[] getArrowFlags() {
		// Two flags, both false, handed to the base class. What they control is decided in
		// InstructionPanel.
		return new boolean[] { false, false };
	}

	@Override
	protected final void onStateChanged(boolean configDetail) {
		// A cast is used here, so the inherited instruction must be an AdcInst_CPI. Any other type
		// throws ClassCastException before a label changes.
		instruction25 = (AdcInst_CPI)instruction;

		// Each status-bit row shows toDisplayText of its operand. The same text is checked again
		// further down to decide whether the row is visible at all.
		busyBitValue.setText(toDisplayText(instruction25.getBusyBit()));
		completeBitValue.setText(toDisplayText(instruction25.getCompleteBit()));
		successBitValue.setText(toDisplayText(instruction25.getSuccessBit()));
		errBitValue.setText(toDisplayText(instruction25.getErrBitTag()));
		firstCharTimeoutBitValue.setText(toDisplayText(instruction25.getFirstCharTimeoutTag()));
		interCharTimeoutBitValue.setText(toDisplayText(instruction25.getInterCharTimeoutTag()));
		overflowBitValue.setText(toDisplayText(instruction25.getOverflowBit()));

		// Port Name
		String portNumber = instruction25.getPortName();
		// A null port name shows a dash.
		portNameValue.setText((portNumber == null) ? "-" : portNumber);

		// First Character Timeout
		String firstCharTimeout = instruction25.getFirstCharTimeoutValue() + "";
		firstCharTimeoutValue.setText((firstCharTimeout == null) ? "-" : firstCharTimeout);

		// Inter Character Timeout
		String interCharTimeout = instruction25.getInterCharTimeoutValue() + "";
		interCharTimeoutValue.setText((interCharTimeout == null) ? "-" : interCharTimeout);

		AdcDataOperand inputValue;
		// These locals share their names with fields declared at the bottom of the class and hide
		// them inside this method. That is why the Value column header is reached through
		// this.valueLabel below.
		JLabel offsetLabel, tagNameLabel, lengthLabel, valueLabel;

		instruction25.getInputValues();
		// All four column panels get the base class's vertical layout before rows are added. Each
		// accepted operand then adds one label per column, so row i lines up across the offset,
		// length, tag-name and value columns.
		setVerticalLayout(lengthPanel);
		setVerticalLayout(tagNamePanel);
		setVerticalLayout(offsetPanel);
		setVerticalLayout(inputValuePanel);
		// The Value column header appears only in config-detail mode, matching the value labels,
		// which are also created only in that mode.
		this.valueLabel.setVisible(configDetail);
		// The length, input and offset lists are parallel and indexed by operand slot. Index i in
		// one belongs with index i in the others.
		Vector lengthValues = instruction25.getLengthValues();
		Vector inputValues = instruction25.getInputValues();
		// Locks the map while it is rebuilt, so refresh, which takes the same lock, never walks a
		// half-filled map.
		synchronized (tagLabels) {
			// Drops the label lists from the previous call. Only rows created in this pass are
			// kept.
			tagLabels.clear();
			// Shows at most 16 operand slots. For example, with 20 lengths, only indices 0 to 15
			// are looked at, and with 3 lengths the loop stops after index 2.
			for (int i = 0; i < lengthValues.size() && i < 16; i++) {
				Integer length = (Integer)lengthValues.elementAt(i);
				// Skips a slot when validateDataOperand returns null, its length is null or its
				// length is 0. For example, lengths [4, 0, 2] give rows for slots 0 and 2 only,
				// and the offset and value columns skip slot 1 in the same way.
				if ((inputValue = instruction25.validateDataOperand((AdcDataOperand)inputValues.get(i))) == null || length == null || length.intValue() == 0)
					continue;
				// A null offset shows as a dash in its column.
				Integer offset = (Integer)instruction25.getOffsetValues().get(i);
				// Numeric columns use TRAILING alignment so their digits line up on the right
				// edge.
				offsetLabel = new JLabel(offset != null ? offset.toString() : "-", SwingConstants.TRAILING);
				tagNameLabel = new JLabel(inputValue.getTagNameData());
				lengthLabel = new JLabel(length.toString(), SwingConstants.TRAILING);
				// Each new row label gets the base class's common label setup before it is added.
				setupLabel(offsetLabel);
				setupLabel(tagNameLabel);
				setupLabel(lengthLabel);
				// One label goes into each column panel per accepted slot. The columns stay in
				// step only as long as every one of them gets a label here.
				offsetPanel.add(offsetLabel);
				tagNamePanel.add(tagNameLabel);
				lengthPanel.add(lengthLabel);
				if (configDetail) {
					// The value label starts as a placeholder sized from the tag's formatted
					// width. refresh writes its text later.
					valueLabel = createPlaceholderLabel(TagUtils.getFormattedWidth(inputValue.getTag()), true);
					inputValuePanel.add(valueLabel);
					// Groups the label under its tag, creating the list the first time the tag is
					// seen. A tag used in several rows collects several labels.
					AdcAbstractTag rval = inputValue.getTag();
					List values;
					if ((values = (List)tagLabels.get(rval)) == null) {
						values = new ArrayList();
						tagLabels.put(rval, values);
					}
					values.add(valueLabel);
				}
			}
		}

		// Byte Swap
		byteSwapValue.setText(instruction25.getByteSwapOptionText());

		// Checksum Option
		checksumOptionValue.setText(instruction25.getCksumOptionText());
		// The checksum sub-panel is hidden when the option is off. Its fields are then not
		// rewritten, so they keep older text while hidden.
		checksumPanel.setVisible(instruction25.getCksumOption());
		if (instruction25.getCksumOption()) {
			// Checksum Type
			String checksumType = instruction25.getCksumTypeText(instruction25.getCksumType());
			cksumTypeValue.setText((checksumType == null) ? "-" : checksumType);

			// Checksum Start Location
			String checksumStartLoc = instruction25.getCksumStartLoc() + "";
			cksumStartLocValue.setText((checksumStartLoc == null) ? "-" : checksumStartLoc);

			// Checksum Byte Order
			byteOrderValue.setText(instruction25.getCksumByteOrderText());

			// Checksum Range
			cksumRangeValue.setText(instruction25.getCksumRangeOptText());
			// checksumPreloadLabel is given the preload option text, so it ends up showing a value
			// rather than its design-time caption.
			checksumPreloadLabel.setText(instruction25.getCksumPreloadOptText());
			if (instruction25.getCksumRange() == 0)
				// Range 0 has no byte count
				cksumByteNumsValue.setVisible(false);
			else {
				// This label can be hidden on an earlier call, so it is made visible again
				// whenever the range is not 0.
				cksumByteNumsValue.setVisible(true);
				String checksumByteNums = instruction25.getCksumByteNums() + "";
				cksumByteNumsValue.setText((checksumByteNums == null) ? "-" : checksumByteNums);
			}
		}

		// Length Type
		lengthTypeValue.setText(instruction25.getLengthTypeText());
		// Length type 0 means a fixed character count, with both termination-code rows hidden. Any
		// other type shows a maximum count and at least the first termination code.
		if (instruction25.getLengthType() == 0) {
			lengthTypeLabel.setText("Number of Characters");
			String numChars = instruction25.getNumChars() + "";
			lengthValue.setText((numChars == null) ? "-" : numChars);
			termCode1Label.setVisible(false);
			termCode1Value.setVisible(false);
			termCode2Label.setVisible(false);
			termCode2Value.setVisible(false);
		} else {
			// The same value label is reused. Only its caption changes between the fixed and
			// maximum cases.
			lengthTypeLabel.setText("Max Number of Characters");
			String maxChars = instruction25.getMaxChars() + "";
			lengthValue.setText((maxChars == null) ? "-" : maxChars);
			termCode1Label.setVisible(true);
			termCode1Value.setVisible(true);

			// Display the termination codes in hex format
			String termCode1 = instruction25.getTermCode1() + "";
			// The code is printed in upper-case hex with a 0x prefix. For example, 13 gives "d"
			// from Integer.toHexString, then "D", then "0xD", and 255 gives "0xFF".
			termCode1Value.setText((termCode1 == null) ? "-" : String.format("0x%s", Integer.toHexString(Integer.parseInt(termCode1)).toUpperCase()));

			// The second termination code is only shown for termination code type 2
			if (instruction25.getTermCodeType() == 2) {
				// Label and value are both shown again here, because an earlier call may have
				// hidden them.
				termCode2Label.setVisible(true);
				String termCode2 = instruction25.getTermCode2() + "";
				// Uses the same hex formatting as the first code. For example, 10 gives "0xA".
				termCode2Value.setText(String.format("0x%s", Integer.toHexString(Integer.parseInt(termCode2)).toUpperCase()));
				termCode2Value.setVisible(true);
			} else {
				termCode2Label.setVisible(false);
				termCode2Value.setVisible(false);
			}
		}

		// A status bit counts as assigned only when its operand exists and its display text is not
		// empty. The seven flags stay in fields because refresh reads them to decide which bits to
		// update.
		hasBusyBit = instruction25.getBusyBit() != null && !toDisplayText(instruction25.getBusyBit()).isEmpty();
		hasCompleteBit = instruction25.getCompleteBit() != null && !toDisplayText(instruction25.getCompleteBit()).isEmpty();
		hasSuccessBit = instruction25.getSuccessBit() != null && !toDisplayText(instruction25.getSuccessBit()).isEmpty();
		hasErrBit = instruction25.getErrBitTag() != null && !toDisplayText(instruction25.getErrBitTag()).isEmpty();
		hasFirstCharTimeout = instruction25.getFirstCharTimeoutTag() != null && !toDisplayText(instruction25.getFirstCharTimeoutTag()).isEmpty();
		hasInterCharTimeout = instruction25.getInterCharTimeoutTag() != null && !toDisplayText(instruction25.getInterCharTimeoutTag()).isEmpty();
		hasOverflowBit = instruction25.getOverflowBit() != null && !toDisplayText(instruction25.getOverflowBit()).isEmpty();

		// In config-detail mode, each assigned bit's tag-value label is swapped through
		// replaceLabel, sized from the tag's formatted width. The field takes the returned label,
		// so the later setVisible calls and refresh act on the label that replaceLabel returned.
		if (configDetail) {
			if (hasBusyBit)
				busyBitTagValue = replaceLabel(busyBitTagValue, TagUtils.getFormattedWidth(instruction25.getBusyBit().getTag()));
			if (hasCompleteBit)
				completeBitTagValue = replaceLabel(completeBitTagValue, TagUtils.getFormattedWidth(instruction25.getCompleteBit().getTag()));
			if (hasSuccessBit)
				successBitTagValue = replaceLabel(successBitTagValue, TagUtils.getFormattedWidth(instruction25.getSuccessBit().getTag()));
			if (hasErrBit)
				errBitTagValue = replaceLabel(errBitTagValue, TagUtils.getFormattedWidth(instruction25.getErrBitTag().getTag()));
			if (hasFirstCharTimeout)
				firstCharTimeoutTagValue = replaceLabel(firstCharTimeoutTagValue, TagUtils.getFormattedWidth(instruction25.getFirstCharTimeoutTag().getTag()));
			if (hasInterCharTimeout)
				interCharTimeoutTagValue = replaceLabel(interCharTimeoutTagValue, TagUtils.getFormattedWidth(instruction25.getInterCharTimeoutTag().getTag()));
			if (hasOverflowBit)
				overflowBitTagValue = replaceLabel(overflowBitTagValue, TagUtils.getFormattedWidth(instruction25.getOverflowBit().getTag()));
		}
		// For each bit, the caption and display text appear only when the bit is assigned. Its
		// live tag value also needs config-detail mode, so with configDetail false the tag-value
		// labels are always hidden.
		busyBitTagValue.setVisible(configDetail && hasBusyBit);
		busyBitValue.setVisible(hasBusyBit);
		busyBitLabel.setVisible(hasBusyBit);
		completeBitTagValue.setVisible(configDetail && hasCompleteBit);
		completeBitValue.setVisible(hasCompleteBit);
		completeBitLabel.setVisible(hasCompleteBit);
		successBitTagValue.setVisible(configDetail && hasSuccessBit);
		successBitValue.setVisible(hasSuccessBit);
		successBitLabel.setVisible(hasSuccessBit);
		errBitTagValue.setVisible(configDetail && hasErrBit);
		errBitValue.setVisible(hasErrBit);
		errBitLabel.setVisible(hasErrBit);
		firstCharTimeoutTagValue.setVisible(configDetail && hasFirstCharTimeout);
		firstCharTimeoutBitValue.setVisible(hasFirstCharTimeout);
		firstCharTimeoutBitLabel.setVisible(hasFirstCharTimeout);
		interCharTimeoutTagValue.setVisible(configDetail && hasInterCharTimeout);
		interCharTimeoutBitValue.setVisible(hasInterCharTimeout);
		interCharTimeoutBitLabel.setVisible(hasInterCharTimeout);
		overflowBitTagValue.setVisible(configDetail && hasOverflowBit);
		overflowBitValue.setVisible(hasOverflowBit);
		overflowBitLabel.setVisible(hasOverflowBit);
	}

	@Override
	public final void refresh() {
		AdcDataType curnValue;

		// Casts again in case the base class now holds a different instruction object since the
		// last onStateChanged.
		instruction25 = (AdcInst_CPI)instruction;
		// Uses the flags from the last onStateChanged. Before any onStateChanged call they are all
		// false and the map is empty, so refresh changes nothing.
		if (hasBusyBit) {
			curnValue = instruction25.getBusyBit().getTag().getCurnValue();
			// A missing current value shows four spaces instead of leaving the previous value on
			// screen.
			busyBitTagValue.setText(curnValue == null ? "    " : curnValue.toFormattedString());
		}
		if (hasCompleteBit) {
			curnValue = instruction25.getCompleteBit().getTag().getCurnValue();
			completeBitTagValue.setText(curnValue == null ? "    " : curnValue.toFormattedString());
		}
		if (hasSuccessBit) {
			curnValue = instruction25.getSuccessBit().getTag().getCurnValue();
			successBitTagValue.setText(curnValue == null ? "    " : curnValue.toFormattedString());
		}
		if (hasErrBit) {
			curnValue = instruction25.getErrBitTag().getTag().getCurnValue();
			errBitTagValue.setText(curnValue == null ? "    " : curnValue.toFormattedString());
		}
		if (hasFirstCharTimeout) {
			curnValue = instruction25.getFirstCharTimeoutTag().getTag().getCurnValue();
			firstCharTimeoutTagValue.setText(curnValue == null ? "    " : curnValue.toFormattedString());
		}
		if (hasInterCharTimeout) {
			curnValue = instruction25.getInterCharTimeoutTag().getTag().getCurnValue();
			interCharTimeoutTagValue.setText(curnValue == null ? "    " : curnValue.toFormattedString());
		}
		if (hasOverflowBit) {
			curnValue = instruction25.getOverflowBit().getTag().getCurnValue();
			overflowBitTagValue.setText(curnValue == null ? "    " : curnValue.toFormattedString());
		}
		// Same lock as the rebuild in onStateChanged, so this loop sees either the old set of
		// labels or the new one, never a mix.
		synchronized (tagLabels) {
			for (Iterator i = tagLabels.keySet().iterator(); i.hasNext(); ) {
				AdcAbstractTag rval = (AdcAbstractTag)i.next();
				// The tag's current value is read once and written into every label grouped under
				// that tag.
				curnValue = rval.getCurnValue();
				for (Iterator j = ((List)tagLabels.get(rval)).iterator(); j.hasNext(); ) {
					JLabel label = (JLabel)j.next();
					label.setText(curnValue == null ? "    " : curnValue.toFormattedString());
				}
			}
		}
	}

	/** Creates the components and lays them out.
	 */
	@SuppressWarnings("unchecked")
	// <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
	private void initComponents() {

		// Creates every component before any property or layout is set. The layout code below
		// refers to all of them.
		portNameValue = new javax.swing.JLabel();
		serialPortLabel = new javax.swing.JLabel();
		lengthLabel = new javax.swing.JLabel();
		dataLabel = new javax.swing.JLabel();
		lengthPanel = new javax.swing.JPanel();
		tagNamePanel = new javax.swing.JPanel();
		valueLabel = new javax.swing.JLabel();
		inputValuePanel = new javax.swing.JPanel();
		byteSwapValue = new javax.swing.JLabel();
		checksumOptionValue = new javax.swing.JLabel();
		lengthTypeValue = new javax.swing.JLabel();
		lengthTypeLabel = new javax.swing.JLabel();
		termCode1Label = new javax.swing.JLabel();
		termCode1Value = new javax.swing.JLabel();
		lengthValue = new javax.swing.JLabel();
		firstCharTimeoutLabel = new javax.swing.JLabel();
		interCharTimeoutLabel = new javax.swing.JLabel();
		firstCharTimeoutValue = new javax.swing.JLabel();
		interCharTimeoutValue = new javax.swing.JLabel();
		checksumPanel = new javax.swing.JPanel();
		byteOrderLabel = new javax.swing.JLabel();
		byteOrderValue = new javax.swing.JLabel();
		checksumRangeLabel = new javax.swing.JLabel();
		cksumRangeValue = new javax.swing.JLabel();
		checksumPreloadLabel = new javax.swing.JLabel();
		cksumTypeLabel = new javax.swing.JLabel();
		cksumTypeValue = new javax.swing.JLabel();
		checksumResultOffsetLabel = new javax.swing.JLabel();
		cksumStartLocValue = new javax.swing.JLabel();
		cksumByteNumsValue = new javax.swing.JLabel();
		offsetLabel = new javax.swing.JLabel();
		offsetPanel = new javax.swing.JPanel();
		termCode2Label = new javax.swing.JLabel();
		termCode2Value = new javax.swing.JLabel();
		interCharTimeoutTagValue = new javax.swing.JLabel();
		firstCharTimeoutTagValue = new javax.swing.JLabel();
		errBitTagValue = new javax.swing.JLabel();
		successBitTagValue = new javax.swing.JLabel();
		completeBitTagValue = new javax.swing.JLabel();
		interCharTimeoutBitLabel = new javax.swing.JLabel();
		interCharTimeoutBitValue = new javax.swing.JLabel();
		firstCharTimeoutBitLabel = new javax.swing.JLabel();
		firstCharTimeoutBitValue = new javax.swing.JLabel();
		errBitLabel = new javax.swing.JLabel();
		errBitValue = new javax.swing.JLabel();
		successBitLabel = new javax.swing.JLabel();
		successBitValue = new javax.swing.JLabel();
		completeBitLabel = new javax.swing.JLabel();
		completeBitValue = new javax.swing.JLabel();
		busyBitLabel = new javax.swing.JLabel();
		busyBitValue = new javax.swing.JLabel();
		busyBitTagValue = new javax.swing.JLabel();
		overflowBitTagValue = new javax.swing.JLabel();
		overflowBitLabel = new javax.swing.JLabel();
		overflowBitValue = new javax.swing.JLabel();

		// The panel is transparent and not double-buffered. The column and checksum sub-panels
		// below are set up the same way.
		setDoubleBuffered(false);
		setOpaque(false);

		portNameValue.setFont(null);
		portNameValue.setForeground(null);
		// "V" and "T" are design-time placeholder texts. onStateChanged overwrites each one shown
		// while the instruction is displayed.
		portNameValue.setText("V"); // NOI18N

		serialPortLabel.setFont(null);
		// Captions are blue. Value labels have their foreground set to null, which leaves their
		// colour to the parent.
		serialPortLabel.setForeground(java.awt.Color.blue);
		serialPortLabel.setText("Serial Port"); // NOI18N

		lengthLabel.setFont(null);
		lengthLabel.setForeground(java.awt.Color.blue);
		lengthLabel.setText("Length"); // NOI18N

		dataLabel.setFont(null);
		dataLabel.setForeground(java.awt.Color.blue);
		dataLabel.setText("Data"); // NOI18N

		lengthPanel.setDoubleBuffered(false);
		lengthPanel.setFont(null);
		lengthPanel.setOpaque(false);

		// Until onStateChanged puts rows in, the empty column panel is sized by a gap of 38 by 9,
		// and that call also gives the panel its vertical layout.
		javax.swing.GroupLayout lengthPanelLayout = new javax.swing.GroupLayout(lengthPanel);
		lengthPanel.setLayout(lengthPanelLayout);
		lengthPanelLayout.setHorizontalGroup(
			lengthPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGap(0, 38, Short.MAX_VALUE)
		);
		lengthPanelLayout.setVerticalGroup(
			lengthPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGap(0, 9, Short.MAX_VALUE)
		);

		tagNamePanel.setDoubleBuffered(false);
		tagNamePanel.setFont(null);
		tagNamePanel.setOpaque(false);

		javax.swing.GroupLayout tagNamePanelLayout = new javax.swing.GroupLayout(tagNamePanel);
		tagNamePanel.setLayout(tagNamePanelLayout);
		tagNamePanelLayout.setHorizontalGroup(
			tagNamePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGap(0, 38, Short.MAX_VALUE)
		);
		tagNamePanelLayout.setVerticalGroup(
			tagNamePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGap(0, 9, Short.MAX_VALUE)
		);

		valueLabel.setFont(null);
		valueLabel.setForeground(java.awt.Color.blue);
		valueLabel.setText("Value"); // NOI18N

		inputValuePanel.setDoubleBuffered(false);
		inputValuePanel.setFont(null);
		inputValuePanel.setOpaque(false);

		javax.swing.GroupLayout inputValuePanelLayout = new javax.swing.GroupLayout(inputValuePanel);
		inputValuePanel.setLayout(inputValuePanelLayout);
		inputValuePanelLayout.setHorizontalGroup(
			inputValuePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGap(0, 38, Short.MAX_VALUE)
		);
		inputValuePanelLayout.setVerticalGroup(
			inputValuePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGap(0, 9, Short.MAX_VALUE)
		);

		byteSwapValue.setFont(null);
		byteSwapValue.setForeground(java.awt.Color.blue);
		// These texts start empty and are filled from the instruction in onStateChanged.
		byteSwapValue.setText(null); // NOI18N

		checksumOptionValue.setFont(null);
		checksumOptionValue.setForeground(java.awt.Color.blue);
		checksumOptionValue.setText(null); // NOI18N

		lengthTypeValue.setFont(null);
		lengthTypeValue.setForeground(java.awt.Color.blue);
		lengthTypeValue.setText(null); // NOI18N

		lengthTypeLabel.setFont(null);
		lengthTypeLabel.setForeground(java.awt.Color.blue);
		// The caption is chosen in onStateChanged, either "Number of Characters" or "Max Number of
		// Characters", depending on the length type.
		lengthTypeLabel.setText(null); // NOI18N

		termCode1Label.setFont(null);
		termCode1Label.setForeground(java.awt.Color.blue);
		termCode1Label.setText("Termination Code 1"); // NOI18N

		termCode1Value.setFont(null);
		termCode1Value.setForeground(null);
		termCode1Value.setText("V"); // NOI18N

		lengthValue.setFont(null);
		lengthValue.setForeground(null);
		lengthValue.setText("V"); // NOI18N

		firstCharTimeoutLabel.setFont(null);
		firstCharTimeoutLabel.setForeground(java.awt.Color.blue);
		firstCharTimeoutLabel.setText("First Character Timeout Interval"); // NOI18N

		interCharTimeoutLabel.setFont(null);
		interCharTimeoutLabel.setForeground(java.awt.Color.blue);
		interCharTimeoutLabel.setText("Inter Character Timeout Interval"); // NOI18N

		firstCharTimeoutValue.setFont(null);
		firstCharTimeoutValue.setForeground(null);
		firstCharTimeoutValue.setText("V"); // NOI18N

		interCharTimeoutValue.setFont(null);
		interCharTimeoutValue.setForeground(null);
		interCharTimeoutValue.setText("V"); // NOI18N

		checksumPanel.setDoubleBuffered(false);
		checksumPanel.setFont(null);
		checksumPanel.setOpaque(false);

		byteOrderLabel.setFont(null);
		byteOrderLabel.setForeground(java.awt.Color.blue);
		byteOrderLabel.setText("Byte Order"); // NOI18N

		byteOrderValue.setFont(null);
		byteOrderValue.setForeground(null);
		byteOrderValue.setText("V"); // NOI18N

		checksumRangeLabel.setFont(null);
		checksumRangeLabel.setForeground(java.awt.Color.blue);
		checksumRangeLabel.setText("Checksum Range"); // NOI18N

		cksumRangeValue.setFont(null);
		cksumRangeValue.setForeground(null);
		cksumRangeValue.setText("V"); // NOI18N

		checksumPreloadLabel.setFont(null);
		checksumPreloadLabel.setForeground(java.awt.Color.blue);
		checksumPreloadLabel.setText("Checksum Preload"); // NOI18N

		cksumTypeLabel.setFont(null);
		cksumTypeLabel.setForeground(java.awt.Color.blue);
		cksumTypeLabel.setText("Type"); // NOI18N

		cksumTypeValue.setFont(null);
		cksumTypeValue.setForeground(null);
		cksumTypeValue.setText("V"); // NOI18N

		checksumResultOffsetLabel.setFont(null);
		checksumResultOffsetLabel.setForeground(java.awt.Color.blue);
		checksumResultOffsetLabel.setText("Checksum Result Offset"); // NOI18N

		cksumStartLocValue.setFont(null);
		cksumStartLocValue.setForeground(null);
		cksumStartLocValue.setText("V"); // NOI18N

		cksumByteNumsValue.setFont(null);
		cksumByteNumsValue.setForeground(null);
		cksumByteNumsValue.setText("V"); // NOI18N

		// In the checksum sub-panel, each label sits before its value. The range row also carries
		// the byte count after an 18-pixel gap, so hiding the byte count for range 0 only empties
		// the end of that row.
		javax.swing.GroupLayout checksumPanelLayout = new javax.swing.GroupLayout(checksumPanel);
		checksumPanel.setLayout(checksumPanelLayout);
		checksumPanelLayout.setHorizontalGroup(
			checksumPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(checksumPanelLayout.createSequentialGroup()
				.addGroup(checksumPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(checksumPanelLayout.createSequentialGroup()
						.addComponent(byteOrderLabel)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(byteOrderValue))
					.addGroup(checksumPanelLayout.createSequentialGroup()
						.addComponent(checksumResultOffsetLabel)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(cksumStartLocValue))
					.addGroup(checksumPanelLayout.createSequentialGroup()
						.addComponent(cksumTypeLabel)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(cksumTypeValue))
					.addComponent(checksumPreloadLabel)
					.addGroup(checksumPanelLayout.createSequentialGroup()
						.addComponent(checksumRangeLabel)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(cksumRangeValue)
						.addGap(18, 18, 18)
						.addComponent(cksumByteNumsValue)))
				.addContainerGap())
		);
		// Rows stack top to bottom as type, result offset, byte order, range and preload, with
		// 1-pixel gaps between them.
		checksumPanelLayout.setVerticalGroup(
			checksumPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(checksumPanelLayout.createSequentialGroup()
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addGroup(checksumPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(cksumTypeLabel)
					.addComponent(cksumTypeValue))
				.addGap(1, 1, 1)
				.addGroup(checksumPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(checksumResultOffsetLabel)
					.addComponent(cksumStartLocValue))
				.addGap(1, 1, 1)
				.addGroup(checksumPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(byteOrderLabel)
					.addComponent(byteOrderValue))
				.addGap(1, 1, 1)
				.addGroup(checksumPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(checksumRangeLabel)
					.addComponent(cksumByteNumsValue)
					.addComponent(cksumRangeValue))
				.addGap(1, 1, 1)
				.addComponent(checksumPreloadLabel))
		);

		offsetLabel.setFont(null);
		offsetLabel.setForeground(java.awt.Color.blue);
		// Header of the offset column. The column panel sits below it with no gap.
		offsetLabel.setText("Offset"); // NOI18N

		offsetPanel.setDoubleBuffered(false);
		offsetPanel.setFont(null);
		offsetPanel.setOpaque(false);

		javax.swing.GroupLayout offsetPanelLayout = new javax.swing.GroupLayout(offsetPanel);
		offsetPanel.setLayout(offsetPanelLayout);
		offsetPanelLayout.setHorizontalGroup(
			offsetPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGap(0, 38, Short.MAX_VALUE)
		);
		offsetPanelLayout.setVerticalGroup(
			offsetPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGap(0, 9, Short.MAX_VALUE)
		);

		termCode2Label.setFont(null);
		termCode2Label.setForeground(java.awt.Color.blue);
		termCode2Label.setText("Termination Code 2"); // NOI18N

		termCode2Value.setFont(null);
		termCode2Value.setForeground(null);
		termCode2Value.setText("V"); // NOI18N

		interCharTimeoutTagValue.setFont(null);
		interCharTimeoutTagValue.setForeground(null);
		interCharTimeoutTagValue.setText("V"); // NOI18N

		firstCharTimeoutTagValue.setFont(null);
		firstCharTimeoutTagValue.setForeground(null);
		firstCharTimeoutTagValue.setText("V"); // NOI18N

		errBitTagValue.setFont(null);
		errBitTagValue.setForeground(null);
		errBitTagValue.setText("V"); // NOI18N

		successBitTagValue.setFont(null);
		successBitTagValue.setForeground(null);
		successBitTagValue.setText("V"); // NOI18N

		completeBitTagValue.setFont(null);
		completeBitTagValue.setForeground(null);
		completeBitTagValue.setText("V"); // NOI18N

		interCharTimeoutBitLabel.setFont(null);
		interCharTimeoutBitLabel.setForeground(java.awt.Color.blue);
		interCharTimeoutBitLabel.setText("Inter Character Timeout"); // NOI18N

		interCharTimeoutBitValue.setFont(null);
		interCharTimeoutBitValue.setForeground(null);
		interCharTimeoutBitValue.setText("T"); // NOI18N

		firstCharTimeoutBitLabel.setFont(null);
		firstCharTimeoutBitLabel.setForeground(java.awt.Color.blue);
		firstCharTimeoutBitLabel.setText("First Character Timeout"); // NOI18N

		firstCharTimeoutBitValue.setFont(null);
		firstCharTimeoutBitValue.setForeground(null);
		firstCharTimeoutBitValue.setText("T"); // NOI18N

		errBitLabel.setFont(null);
		errBitLabel.setForeground(java.awt.Color.blue);
		errBitLabel.setText("Checksum Error"); // NOI18N

		errBitValue.setFont(null);
		errBitValue.setForeground(null);
		errBitValue.setText("T"); // NOI18N

		successBitLabel.setFont(null);
		successBitLabel.setForeground(java.awt.Color.blue);
		successBitLabel.setText("Success"); // NOI18N

		successBitValue.setFont(null);
		successBitValue.setForeground(null);
		successBitValue.setText("T"); // NOI18N

		completeBitLabel.setFont(null);
		completeBitLabel.setForeground(java.awt.Color.blue);
		completeBitLabel.setText("Complete"); // NOI18N

		completeBitValue.setFont(null);
		completeBitValue.setForeground(null);
		completeBitValue.setText("T"); // NOI18N

		busyBitLabel.setFont(null);
		busyBitLabel.setForeground(java.awt.Color.blue);
		busyBitLabel.setText("In Progress"); // NOI18N

		busyBitValue.setFont(null);
		busyBitValue.setForeground(null);
		busyBitValue.setText("T"); // NOI18N

		busyBitTagValue.setFont(null);
		busyBitTagValue.setForeground(null);
		busyBitTagValue.setText("V"); // NOI18N

		overflowBitTagValue.setFont(null);
		overflowBitTagValue.setForeground(null);
		overflowBitTagValue.setText("V"); // NOI18N

		overflowBitLabel.setFont(null);
		overflowBitLabel.setForeground(java.awt.Color.blue);
		overflowBitLabel.setText("Overflow"); // NOI18N

		overflowBitValue.setFont(null);
		overflowBitValue.setForeground(null);
		overflowBitValue.setText("T"); // NOI18N

		// Horizontally the panel has two sides. The left side holds the operand table headers and
		// column panels, byte swap, checksum option, the length-type rows, the serial port and the
		// checksum panel indented by 11 pixels. The right side holds the status-bit rows, each
		// tag-value label indented 10 pixels. The two timeout-interval rows are not part of either
		// side: each is its own row that starts at the panel's left edge.
		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(layout.createSequentialGroup()
						.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
							.addGroup(layout.createSequentialGroup()
								.addGap(5, 5, 5)
								.addComponent(offsetPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
							.addComponent(offsetLabel))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
							.addComponent(lengthLabel)
							.addGroup(layout.createSequentialGroup()
								.addGap(5, 5, 5)
								.addComponent(lengthPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
							.addGroup(layout.createSequentialGroup()
								.addGap(5, 5, 5)
								.addComponent(tagNamePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
							.addComponent(dataLabel))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
							.addComponent(valueLabel)
							.addComponent(inputValuePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
					.addComponent(byteSwapValue)
					.addComponent(checksumOptionValue)
					.addGroup(layout.createSequentialGroup()
						.addComponent(lengthTypeValue)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
							.addGroup(layout.createSequentialGroup()
								.addComponent(lengthTypeLabel)
								.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(lengthValue))
							.addGroup(layout.createSequentialGroup()
								.addComponent(termCode1Label)
								.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(termCode1Value))
							.addGroup(layout.createSequentialGroup()
								.addGap(1, 1, 1)
								.addComponent(termCode2Label)
								.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(termCode2Value))))
					.addGroup(layout.createSequentialGroup()
						.addComponent(serialPortLabel)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(portNameValue))
					.addGroup(layout.createSequentialGroup()
						.addGap(11, 11, 11)
						.addComponent(checksumPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(layout.createSequentialGroup()
						.addGap(10, 10, 10)
						.addComponent(interCharTimeoutTagValue))
					.addGroup(layout.createSequentialGroup()
						.addGap(10, 10, 10)
						.addComponent(firstCharTimeoutTagValue))
					.addGroup(layout.createSequentialGroup()
						.addGap(10, 10, 10)
						.addComponent(errBitTagValue))
					.addGroup(layout.createSequentialGroup()
						.addGap(10, 10, 10)
						.addComponent(successBitTagValue))
					.addGroup(layout.createSequentialGroup()
						.addGap(10, 10, 10)
						.addComponent(completeBitTagValue))
					.addGroup(layout.createSequentialGroup()
						.addComponent(interCharTimeoutBitLabel)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(interCharTimeoutBitValue))
					.addGroup(layout.createSequentialGroup()
						.addComponent(firstCharTimeoutBitLabel)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(firstCharTimeoutBitValue))
					.addGroup(layout.createSequentialGroup()
						.addComponent(errBitLabel)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(errBitValue))
					.addGroup(layout.createSequentialGroup()
						.addComponent(successBitLabel)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(successBitValue))
					.addGroup(layout.createSequentialGroup()
						.addComponent(completeBitLabel)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(completeBitValue))
					.addGroup(layout.createSequentialGroup()
						.addComponent(busyBitLabel)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(busyBitValue))
					.addGroup(layout.createSequentialGroup()
						.addGap(10, 10, 10)
						.addComponent(busyBitTagValue))
					.addGroup(layout.createSequentialGroup()
						.addGap(10, 10, 10)
						.addComponent(overflowBitTagValue))
					.addGroup(layout.createSequentialGroup()
						.addComponent(overflowBitLabel)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(overflowBitValue))))
			.addGroup(layout.createSequentialGroup()
				.addComponent(firstCharTimeoutLabel)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(firstCharTimeoutValue))
			.addGroup(layout.createSequentialGroup()
				.addComponent(interCharTimeoutLabel)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(interCharTimeoutValue))
		);
		// Vertically the left side runs from the serial port through the operand table, options,
		// length rows and timeouts. The right side stacks each status-bit row with its tag-value
		// label directly beneath, with zero gap, and 1 pixel before the next bit.
		layout.setVerticalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(serialPortLabel)
					.addComponent(portNameValue))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
					.addGroup(layout.createSequentialGroup()
						.addComponent(lengthLabel)
						.addGap(0, 0, 0)
						.addComponent(lengthPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
					.addGroup(layout.createSequentialGroup()
						.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(dataLabel)
							.addComponent(valueLabel))
						.addGap(0, 0, 0)
						.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
							.addComponent(tagNamePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
							.addComponent(inputValuePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
					.addGroup(layout.createSequentialGroup()
						.addComponent(offsetLabel)
						.addGap(0, 0, 0)
						.addComponent(offsetPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(byteSwapValue)
				.addGap(1, 1, 1)
				.addComponent(checksumOptionValue)
				.addGap(1, 1, 1)
				.addComponent(checksumPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(1, 1, 1)
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(lengthTypeValue)
					.addComponent(lengthTypeLabel)
					.addComponent(lengthValue))
				.addGap(1, 1, 1)
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(termCode1Label)
					.addComponent(termCode1Value))
				.addGap(1, 1, 1)
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(termCode2Label)
					.addComponent(termCode2Value))
				.addGap(1, 1, 1)
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(firstCharTimeoutLabel)
					.addComponent(firstCharTimeoutValue))
				.addGap(1, 1, 1)
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(interCharTimeoutLabel)
					.addComponent(interCharTimeoutValue)))
			.addGroup(layout.createSequentialGroup()
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(busyBitLabel)
					.addComponent(busyBitValue))
				.addGap(0, 0, 0)
				.addComponent(busyBitTagValue)
				.addGap(1, 1, 1)
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(completeBitLabel)
					.addComponent(completeBitValue))
				.addGap(0, 0, 0)
				.addComponent(completeBitTagValue)
				.addGap(1, 1, 1)
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(successBitLabel)
					.addComponent(successBitValue))
				.addGap(0, 0, 0)
				.addComponent(successBitTagValue)
				.addGap(1, 1, 1)
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(errBitLabel)
					.addComponent(errBitValue))
				.addGap(0, 0, 0)
				.addComponent(errBitTagValue)
				.addGap(1, 1, 1)
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(firstCharTimeoutBitLabel)
					.addComponent(firstCharTimeoutBitValue))
				.addGap(0, 0, 0)
				.addComponent(firstCharTimeoutTagValue)
				.addGap(1, 1, 1)
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(interCharTimeoutBitLabel)
					.addComponent(interCharTimeoutBitValue))
				.addGap(0, 0, 0)
				.addComponent(interCharTimeoutTagValue)
				.addGap(1, 1, 1)
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(overflowBitLabel)
					.addComponent(overflowBitValue))
				.addGap(0, 0, 0)
				.addComponent(overflowBitTagValue))
		);
	}// </editor-fold>//GEN-END:initComponents


	// Variables declaration//GEN-BEGIN:variables
	private javax.swing.JLabel byteOrderLabel;
	private javax.swing.JLabel byteOrderValue;
	private javax.swing.JLabel byteSwapValue;
	private javax.swing.JLabel busyBitLabel;
	/**
	 * Like every *BitTagValue field here, it is given replaceLabel's return value in config-detail
	 * mode, so it may not be the label created in initComponents.
	 */
	private javax.swing.JLabel busyBitTagValue;
	private javax.swing.JLabel busyBitValue;
	private javax.swing.JLabel checksumOptionValue;
	private javax.swing.JPanel checksumPanel;
	/**
	 * Despite its name, this holds the preload option text that onStateChanged writes into it.
	 */
	private javax.swing.JLabel checksumPreloadLabel;
	private javax.swing.JLabel checksumRangeLabel;
	private javax.swing.JLabel checksumResultOffsetLabel;
	/**
	 * Hidden whenever the checksum range is 0 and shown with the byte count otherwise.
	 */
	private javax.swing.JLabel cksumByteNumsValue;
	private javax.swing.JLabel cksumRangeValue;
	private javax.swing.JLabel cksumStartLocValue;
	private javax.swing.JLabel cksumTypeLabel;
	private javax.swing.JLabel cksumTypeValue;
	private javax.swing.JLabel completeBitLabel;
	private javax.swing.JLabel completeBitTagValue;
	private javax.swing.JLabel completeBitValue;
	private javax.swing.JLabel dataLabel;
	private javax.swing.JLabel errBitLabel;
	private javax.swing.JLabel errBitTagValue;
	private javax.swing.JLabel errBitValue;
	private javax.swing.JLabel firstCharTimeoutBitLabel;
	private javax.swing.JLabel firstCharTimeoutBitValue;
	private javax.swing.JLabel firstCharTimeoutLabel;
	private javax.swing.JLabel firstCharTimeoutTagValue;
	private javax.swing.JLabel firstCharTimeoutValue;
	private javax.swing.JLabel interCharTimeoutBitLabel;
	private javax.swing.JLabel interCharTimeoutBitValue;
	private javax.swing.JLabel interCharTimeoutLabel;
	private javax.swing.JLabel interCharTimeoutTagValue;
	private javax.swing.JLabel interCharTimeoutValue;
	/**
	 * Gets one value label per accepted operand row, and only in config-detail mode.
	 */
	private javax.swing.JPanel inputValuePanel;
	private javax.swing.JLabel lengthLabel;
	private javax.swing.JPanel lengthPanel;
	private javax.swing.JLabel lengthTypeLabel;
	private javax.swing.JLabel lengthTypeValue;
	private javax.swing.JLabel lengthValue;
	private javax.swing.JLabel offsetLabel;
	private javax.swing.JPanel offsetPanel;
	private javax.swing.JLabel overflowBitLabel;
	private javax.swing.JLabel overflowBitTagValue;
	private javax.swing.JLabel overflowBitValue;
	private javax.swing.JLabel portNameValue;
	private javax.swing.JLabel serialPortLabel;
	private javax.swing.JLabel successBitLabel;
	private javax.swing.JLabel successBitTagValue;
	private javax.swing.JLabel successBitValue;
	private javax.swing.JPanel tagNamePanel;
	private javax.swing.JLabel termCode1Label;
	private javax.swing.JLabel termCode1Value;
	private javax.swing.JLabel termCode2Label;
	private javax.swing.JLabel termCode2Value;
	/**
	 * The Value column header. Inside onStateChanged a local variable with the same name hides
	 * this field.
	 */
	private javax.swing.JLabel valueLabel;
	// End of variables declaration//GEN-END:variables
}
