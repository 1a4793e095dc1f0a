/*
 * Shows a read-only summary of a custom protocol out instruction as a Swing panel: its serial
 * port, up to sixteen rows of offset, length and data tag, the byte swap and checksum settings,
 * the termination codes, and the busy and complete bits. The constructor builds the fixed labels
 * and nests them with GroupLayout. onStateChanged then copies the instruction's settings into
 * those labels and fills the row columns. refresh afterwards writes live tag values into the value
 * placeholders. The two methods share tagLabels and the hasBusyBit and hasCompleteBit flags, so
 * refresh shows no values until onStateChanged has run for the current instruction.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_CPO;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcDataType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import unnamed.InstructionPanel;
import unnamed.TagUtils;

/**
 * Extends InstructionPanel, from which it takes the instruction and title fields and helpers such
 * as setupLabel, createPlaceholderLabel and replaceLabel; it overrides getLabels, getArrowFlags,
 * onStateChanged and refresh.
 */
public class AdcInst_CPO_Widget extends InstructionPanel {
	/**
	 * Typed view of the inherited instruction. It is recast at the start of both onStateChanged
	 * and refresh, so each method works on whatever instruction is current when it runs.
	 */
	private AdcInst_CPO instruction26 = null;
	/**
	 * Set in onStateChanged when the instruction has a busy or complete bit operand with non-empty
	 * display text. refresh reads them to decide whether to read those tags, so both stay false
	 * until the first state change.
	 */
	private boolean hasBusyBit = false, hasCompleteBit = false;
	/**
	 * Maps each data tag shown in the value column to a list of placeholder labels. It holds a
	 * list because the same tag can appear in more than one row, and each row gets its own label.
	 * Every access synchronizes on the map itself.
	 */
	private HashMap tagLabels = null;
	private javax.swing.JLabel lengthLabel;
	private javax.swing.JLabel byteOrderLabel;
	private javax.swing.JLabel byteSwapValue;
	/**
	 * Groups the checksum detail rows, so they can be hidden together when the checksum option is
	 * off.
	 */
	private javax.swing.JPanel checksumPanel;
	private javax.swing.JLabel cksumOptionValue;
	private javax.swing.JLabel cksumTypeLabel;
	private javax.swing.JLabel checksumPreloadLabel;
	private javax.swing.JLabel checksumRangeLabel;
	private javax.swing.JLabel checksumOffsetLabel;
	private javax.swing.JLabel completeBitValue;
	private javax.swing.JLabel cksumByteOrderValue;
	private javax.swing.JLabel checksumByteNumsValue;
	private javax.swing.JLabel checksumRangeValue;
	private javax.swing.JLabel checksumOffsetValue;
	private javax.swing.JLabel cksumTypeValue;
	private javax.swing.JLabel completeValue;
	private javax.swing.JLabel busyValue;
	private javax.swing.JLabel portValue;
	private javax.swing.JLabel termCode1Value;
	private javax.swing.JLabel termCode2Value;
	/**
	 * dataPanel, offsetPanel, lengthPanel and valuePanel are column containers; onStateChanged
	 * adds one label per kept row to them.
	 */
	private javax.swing.JPanel dataPanel;
	private javax.swing.JLabel dataLabel;
	private javax.swing.JPanel valuePanel;
	private javax.swing.JLabel valueLabel;
	private javax.swing.JLabel serialPortLabel;
	private javax.swing.JLabel busyBitValue;
	private javax.swing.JPanel lengthPanel;
	private javax.swing.JPanel offsetPanel;
	private javax.swing.JLabel offsetLabel;
	private javax.swing.JLabel termCode1Label;
	private javax.swing.JLabel termCode2Label;
	private javax.swing.JLabel completeLabel;
	private javax.swing.JLabel inProgressLabel;

	public AdcInst_CPO_Widget() {
		// title is inherited and is set before any component is built.
		title = "CUSTOM PROTOCOL OUT";
		
		// Every component is created before any is configured, because the layout code further
		// down refers to all of them at once.
		portValue = new javax.swing.JLabel();
        serialPortLabel = new javax.swing.JLabel();
        offsetLabel = new javax.swing.JLabel();
        lengthLabel = new javax.swing.JLabel();
        offsetPanel = new javax.swing.JPanel();
        lengthPanel = new javax.swing.JPanel();
        dataLabel = new javax.swing.JLabel();
        dataPanel = new javax.swing.JPanel();
        byteSwapValue = new javax.swing.JLabel();
        cksumOptionValue = new javax.swing.JLabel();
        checksumPanel = new javax.swing.JPanel();
        byteOrderLabel = new javax.swing.JLabel();
        cksumByteOrderValue = new javax.swing.JLabel();
        checksumRangeLabel = new javax.swing.JLabel();
        checksumRangeValue = new javax.swing.JLabel();
        checksumPreloadLabel = new javax.swing.JLabel();
        cksumTypeLabel = new javax.swing.JLabel();
        cksumTypeValue = new javax.swing.JLabel();
        checksumOffsetLabel = new javax.swing.JLabel();
        checksumOffsetValue = new javax.swing.JLabel();
        checksumByteNumsValue = new javax.swing.JLabel();
        valueLabel = new javax.swing.JLabel();
        valuePanel = new javax.swing.JPanel();
        termCode1Label = new javax.swing.JLabel();
        termCode2Label = new javax.swing.JLabel();
        termCode2Value = new javax.swing.JLabel();
        termCode1Value = new javax.swing.JLabel();
        busyBitValue = new javax.swing.JLabel();
        completeBitValue = new javax.swing.JLabel();
        inProgressLabel = new javax.swing.JLabel();
        completeLabel = new javax.swing.JLabel();
        busyValue = new javax.swing.JLabel();
        completeValue = new javax.swing.JLabel();

        // The panel is transparent and not double-buffered, and each child panel below is set up
        // the same way.
        setDoubleBuffered(false);
        setOpaque(false);

        // A null font and foreground make each label take them from its parent; caption labels are
        // then made blue while value labels keep the inherited colour.
        portValue.setFont(null);
        portValue.setForeground(null);
        // V and T are placeholder texts, shown only until onStateChanged writes the real values.
        portValue.setText("V");

        serialPortLabel.setFont(null);
        serialPortLabel.setForeground(java.awt.Color.blue);
        serialPortLabel.setText("Serial Port");

        offsetLabel.setFont(null);
        offsetLabel.setForeground(java.awt.Color.blue);
        offsetLabel.setText("Offset");

        lengthLabel.setFont(null);
        lengthLabel.setForeground(java.awt.Color.blue);
        lengthLabel.setText("Length");

        offsetPanel.setDoubleBuffered(false);
        offsetPanel.setFont(null);
        offsetPanel.setOpaque(false);

        // Each column panel starts as an empty GroupLayout with a 38 by 9 gap that can stretch up
        // to Short.MAX_VALUE, so an empty column still takes up space before any row label is
        // added.
        GroupLayout offsetPanelLayout = new GroupLayout(offsetPanel);
        offsetPanel.setLayout(offsetPanelLayout);
        offsetPanelLayout.setHorizontalGroup(
            offsetPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 38, Short.MAX_VALUE)
        );
        offsetPanelLayout.setVerticalGroup(
            offsetPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 9, Short.MAX_VALUE)
        );

        lengthPanel.setDoubleBuffered(false);
        lengthPanel.setFont(null);
        lengthPanel.setOpaque(false);

        GroupLayout lengthPanelLayout = new GroupLayout(lengthPanel);
        lengthPanel.setLayout(lengthPanelLayout);
        lengthPanelLayout.setHorizontalGroup(
            lengthPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 38, Short.MAX_VALUE)
        );
        lengthPanelLayout.setVerticalGroup(
            lengthPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 9, Short.MAX_VALUE)
        );

        dataLabel.setFont(null);
        dataLabel.setForeground(java.awt.Color.blue);
        dataLabel.setText("Data");

        dataPanel.setDoubleBuffered(false);
        dataPanel.setFont(null);
        dataPanel.setOpaque(false);

        GroupLayout dataPanelLayout = new GroupLayout(dataPanel);
        dataPanel.setLayout(dataPanelLayout);
        dataPanelLayout.setHorizontalGroup(
            dataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 38, Short.MAX_VALUE)
        );
        dataPanelLayout.setVerticalGroup(
            dataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 9, Short.MAX_VALUE)
        );

        // Text starts as null; onStateChanged fills these two lines from the instruction's option
        // texts.
        byteSwapValue.setFont(null);
        byteSwapValue.setForeground(java.awt.Color.blue);
        byteSwapValue.setText(null);

        cksumOptionValue.setFont(null);
        cksumOptionValue.setForeground(java.awt.Color.blue);
        cksumOptionValue.setText(null);

        checksumPanel.setDoubleBuffered(false);
        checksumPanel.setFont(null);
        checksumPanel.setOpaque(false);

        byteOrderLabel.setFont(null);
        byteOrderLabel.setForeground(java.awt.Color.blue);
        byteOrderLabel.setText("Byte Order");

        cksumByteOrderValue.setFont(null);
        cksumByteOrderValue.setForeground(null);
        cksumByteOrderValue.setText("V");

        checksumRangeLabel.setFont(null);
        checksumRangeLabel.setForeground(java.awt.Color.blue);
        checksumRangeLabel.setText("Checksum Range");

        checksumRangeValue.setFont(null);
        checksumRangeValue.setForeground(null);
        checksumRangeValue.setText("V");

        checksumPreloadLabel.setFont(null);
        checksumPreloadLabel.setForeground(java.awt.Color.blue);
        checksumPreloadLabel.setText("Checksum Preload");

        cksumTypeLabel.setFont(null);
        cksumTypeLabel.setForeground(java.awt.Color.blue);
        cksumTypeLabel.setText("Type");

        cksumTypeValue.setFont(null);
        cksumTypeValue.setForeground(null);
        cksumTypeValue.setText("V");

        checksumOffsetLabel.setFont(null);
        checksumOffsetLabel.setForeground(java.awt.Color.blue);
        checksumOffsetLabel.setText("Checksum Result Offset");

        checksumOffsetValue.setFont(null);
        checksumOffsetValue.setForeground(null);
        checksumOffsetValue.setText("V");

        checksumByteNumsValue.setFont(null);
        checksumByteNumsValue.setForeground(null);
        checksumByteNumsValue.setText("V");

        // Checksum rows stack as type, result offset, byte order, range with its byte count, then
        // preload. Horizontally each caption is followed by its value, and an 80-pixel trailing
        // gap pads the right edge.
        GroupLayout checksumPanelLayout = new GroupLayout(checksumPanel);
        checksumPanel.setLayout(checksumPanelLayout);
        checksumPanelLayout.setHorizontalGroup(
            checksumPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(checksumPanelLayout.createSequentialGroup()
                .addGroup(checksumPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(checksumPanelLayout.createSequentialGroup()
                        .addComponent(byteOrderLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cksumByteOrderValue))
                    .addGroup(checksumPanelLayout.createSequentialGroup()
                        .addComponent(checksumOffsetLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(checksumOffsetValue))
                    .addGroup(checksumPanelLayout.createSequentialGroup()
                        .addComponent(cksumTypeLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cksumTypeValue))
                    .addComponent(checksumPreloadLabel)
                    .addGroup(checksumPanelLayout.createSequentialGroup()
                        .addComponent(checksumRangeLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(checksumRangeValue)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(checksumByteNumsValue)))
                .addGap(80, 80, 80))
        );
        // Rows are separated by 1-pixel gaps, and the range caption, range text and byte count
        // share one baseline.
        checksumPanelLayout.setVerticalGroup(
            checksumPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(checksumPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(checksumPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(cksumTypeLabel)
                    .addComponent(cksumTypeValue))
                .addGap(1, 1, 1)
                .addGroup(checksumPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(checksumOffsetLabel)
                    .addComponent(checksumOffsetValue))
                .addGap(1, 1, 1)
                .addGroup(checksumPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(byteOrderLabel)
                    .addComponent(cksumByteOrderValue))
                .addGap(1, 1, 1)
                .addGroup(checksumPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(checksumRangeLabel)
                    .addComponent(checksumRangeValue)
                    .addComponent(checksumByteNumsValue))
                .addGap(1, 1, 1)
                .addComponent(checksumPreloadLabel))
        );

        valueLabel.setFont(null);
        valueLabel.setForeground(java.awt.Color.blue);
        valueLabel.setText("Value");

        valuePanel.setDoubleBuffered(false);
        valuePanel.setFont(null);
        valuePanel.setOpaque(false);

        // The value column has a 28-pixel minimum width, narrower than the 38 pixels of the other
        // three columns.
        GroupLayout valuePanelLayout = new GroupLayout(valuePanel);
        valuePanel.setLayout(valuePanelLayout);
        valuePanelLayout.setHorizontalGroup(
            valuePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 28, Short.MAX_VALUE)
        );
        valuePanelLayout.setVerticalGroup(
            valuePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 9, Short.MAX_VALUE)
        );

        termCode1Label.setFont(null);
        termCode1Label.setForeground(java.awt.Color.blue);
        termCode1Label.setText("Termination Code 1");

        termCode2Label.setFont(null);
        termCode2Label.setForeground(java.awt.Color.blue);
        termCode2Label.setText("Termination Code 2");

        termCode2Value.setFont(null);
        termCode2Value.setForeground(null);
        termCode2Value.setText("V");

        termCode1Value.setFont(null);
        termCode1Value.setForeground(null);
        termCode1Value.setText("V");

        busyBitValue.setFont(null);
        busyBitValue.setForeground(null);
        busyBitValue.setText("T");

        completeBitValue.setFont(null);
        completeBitValue.setForeground(null);
        completeBitValue.setText("T");

        inProgressLabel.setFont(null);
        inProgressLabel.setForeground(java.awt.Color.blue);
        inProgressLabel.setText("In Progress");

        completeLabel.setFont(null);
        completeLabel.setForeground(java.awt.Color.blue);
        completeLabel.setText("Complete");

        busyValue.setFont(null);
        busyValue.setForeground(null);
        busyValue.setText("V");

        completeValue.setFont(null);
        completeValue.setForeground(null);
        completeValue.setText("V");

        // Horizontally, the serial port line sits above a block that puts the offset, length and
        // data columns side by side, above the byte swap, checksum and termination lines. The
        // checksum panel is indented 11 pixels and held at 174 pixels wide. To the right come the
        // value column and then, after an 18-pixel gap, the in-progress and complete status group.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(serialPortLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(portValue))
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(offsetLabel)
                            .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(offsetPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addGap(10, 10, 10)
                                .addComponent(lengthPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addComponent(lengthLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(dataLabel)
                            .addGroup(layout.createSequentialGroup()
                                .addGap(5, 5, 5)
                                .addComponent(dataPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(0, 0, 0)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(byteSwapValue)
                            .addComponent(cksumOptionValue)
                            .addGroup(layout.createSequentialGroup()
                                .addGap(11, 11, 11)
                                .addComponent(checksumPanel, GroupLayout.PREFERRED_SIZE, 174, GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                                    .addComponent(termCode2Label)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(termCode2Value, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                                    .addComponent(termCode1Label)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(termCode1Value))))))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(valueLabel)
                    .addComponent(valuePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(completeValue))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(completeLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(completeBitValue))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(busyValue))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(inProgressLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(busyBitValue))))
        );
        // Vertically, the left block and the status group start at the same top. The value caption
        // shares a baseline with the length and data captions, and a final stretchable container
        // gap absorbs any extra height.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(serialPortLabel)
                            .addComponent(portValue))
                        .addGap(6, 6, 6)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(offsetLabel)
                                .addGap(0, 0, 0)
                                .addComponent(offsetPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(lengthLabel)
                                    .addComponent(dataLabel)
                                    .addComponent(valueLabel))
                                .addGap(0, 0, 0)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(dataPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(lengthPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                    .addComponent(valuePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(byteSwapValue)
                    .addGap(1, 1, 1)
                    .addComponent(cksumOptionValue)
                    .addGap(1, 1, 1)
                    .addComponent(checksumPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(1, 1, 1)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(termCode1Value)
                        .addComponent(termCode1Label))
                    .addGap(1, 1, 1)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(termCode2Label)
                        .addComponent(termCode2Value, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)))
                .addGroup(layout.createSequentialGroup()
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(inProgressLabel)
                        .addComponent(busyBitValue))
                    .addGap(0, 0, 0)
                    .addComponent(busyValue)
                    .addGap(1, 1, 1)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(completeLabel)
                        .addComponent(completeBitValue))
                    .addGap(0, 0, 0)
                    .addComponent(completeValue)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
	
		// The map is created here, so refresh can lock and iterate it even before the first state
		// change.
		tagLabels = new HashMap();
		}

	@Override
	protected final String [] getLabels () {
		return new String[] {"Enable"};
		}

	@Override
	protected final boolean [] getArrowFlags () {
		return new boolean[] {true};
		}

	@Override
	protected final void onStateChanged (boolean bOut) {
		// Shown in place of a missing port name or offset.
		final String none = "-";
		Vector vecLengths, vecValues;

		instruction26 = (AdcInst_CPO)instruction;
		
		busyBitValue.setText(toDisplayText(instruction26.getBusyBit()));
		completeBitValue.setText(toDisplayText(instruction26.getCompleteBit()));

		// A null port name shows as a dash.
		String s = instruction26.getPortName();
		portValue.setText(s == null ? none : s);
		
		// Called on all four columns before the loop adds row labels, so the value column is
		// prepared too, even when bOut is false and it receives no labels.
		setVerticalLayout(lengthPanel);
		setVerticalLayout(dataPanel);
		setVerticalLayout(offsetPanel);
		setVerticalLayout(valuePanel);
		valueLabel.setVisible (bOut);
		
		// Lengths, data operands and offsets are parallel vectors indexed by row: row i reads
		// element i from each.
		vecLengths = instruction26.getOutputLengthValues();
		vecValues = instruction26.getOutputDataValues();

		// The map is cleared and rebuilt while locked, and refresh takes the same lock, so refresh
		// sees either the old mapping or the complete new one, never a half-filled map.
		synchronized (tagLabels) {
			tagLabels.clear();
			
			// At most 16 rows are shown; if 20 lengths are configured, entries 16 to 19 are
			// ignored.
			for (int i = 0; i < vecLengths.size() && i < 16; i++) {
				Integer iLen = (Integer)vecLengths.elementAt(i);
				AdcDataOperand dataOperand;
				
				// A row is skipped, and adds no label to any column, when validateDataOperand
				// returns null or its length is null or zero. For example, lengths 4, 0, 2 give
				// two rows, from entries 0 and 2. The offset, data and length columns stay aligned
				// because each kept row adds exactly one label to each of them.
				if ((dataOperand = instruction26.validateDataOperand((AdcDataOperand)vecValues.get(i))) == null || iLen == null || iLen == 0) 
					continue;
				// The offset is read only for kept rows, and a null offset shows as a dash.
				Integer iOffset = (Integer)instruction26.getOutputOffsetValues().get(i);
				
				// Offsets and lengths are right-aligned so their digits line up, while tag names
				// keep the default alignment.
				JLabel offsLabel = new JLabel(iOffset != null ? iOffset.toString() : none, JLabel.TRAILING);
				JLabel dataLabel = new JLabel(dataOperand.getTagNameData());
				JLabel lenLabel = new JLabel(iLen.toString(), JLabel.TRAILING);

				setupLabel(offsLabel);
				setupLabel(dataLabel);
				setupLabel(lenLabel);

				offsetPanel.add(offsLabel);
				dataPanel.add(dataLabel);
				lengthPanel.add(lenLabel);

				// Value placeholders are only added when values are shown
				if (bOut) {
					// The placeholder width is taken from the tag's formatted width through
					// TagUtils, and its text is filled later by refresh.
					JLabel valLabel = createPlaceholderLabel (TagUtils.getFormattedWidth(dataOperand.getTag()), true);
					valuePanel.add(valLabel);
					AdcAbstractTag abstractTag = dataOperand.getTag();
					// Labels are grouped per tag: a tag used in two rows gets one map entry
					// holding two labels, and refresh writes the same value to both.
					List labels = (List)tagLabels.get(abstractTag);
					
					if (labels == null) {
						labels = new ArrayList();
						tagLabels.put(abstractTag, labels);
						}
						
					labels.add(valLabel);
					}
				}
			}

		// The byte swap and checksum option lines are updated on every call, whether or not
		// checksums are enabled.
		byteSwapValue.setText (instruction26.getByteSwapOptionText());
		cksumOptionValue.setText (instruction26.getCksumOptionText());
		// When the option is off the panel is hidden, and the fields inside it keep whatever text
		// an earlier call wrote.
		checksumPanel.setVisible (instruction26.getCksumOption());
		
		if (instruction26.getCksumOption()) {
			s = instruction26.getCksumTypeText(instruction26.getCksumType());
			cksumTypeValue.setText (s == null ? none : s);
			
			// The start location is turned into text by string concatenation.
			s = instruction26.getCksumStartLoc() + "";
			checksumOffsetValue.setText (s == null ? none : s);
			cksumByteOrderValue.setText (instruction26.getCksumByteOrderText());
			checksumRangeValue.setText (instruction26.getCksumRangeOptText());
			checksumPreloadLabel.setText (instruction26.getCksumPreloadOptText());
			
			// A range of 0 hides the byte count beside the range text; any other value shows
			// getCksumByteNums next to it.
			if (instruction26.getCksumRange() == 0)
				checksumByteNumsValue.setVisible(false);
			else {
				checksumByteNumsValue.setVisible(true);
				s = instruction26.getCksumByteNums() + "";
				checksumByteNumsValue.setText (s == null ? none : s);
				}
			}

		// Termination code 1 is shown in upper-case hex: 13 becomes 0xD and 255 becomes 0xFF. The
		// text is built even when the value is then hidden below.
		s = instruction26.getTermCode1() + "";
		termCode1Value.setText (s == null ? none : String.format("0x%s", Integer.toHexString(Integer.parseInt(s)).toUpperCase()));
		
		// Type 0 changes the first line into a No Termination caption and hides both values. Type
		// 2 shows both codes, and any other type shows code 1 only.
		if (instruction26.getTermCodeType() == 0) {
			termCode1Label.setText ("No Termination");
			termCode1Value.setVisible(false);
			termCode2Label.setVisible(false);
			termCode2Value.setVisible(false);
			}
		else {
			// The caption is written back here because an earlier call with type 0 may have
			// replaced it.
			termCode1Label.setText ("Termination Code 1");
			termCode1Value.setVisible(true);
			if (instruction26.getTermCodeType() == 2) {
				termCode2Label.setVisible(true);
				// Code 2 uses the same hex format as code 1, so 10 is shown as 0xA.
				s = instruction26.getTermCode2() + "";
				termCode2Value.setText (String.format("0x%s", Integer.toHexString(Integer.parseInt(s)).toUpperCase()));
				termCode2Value.setVisible(true);
				}
			else {
				termCode2Label.setVisible(false);
				termCode2Value.setVisible(false);
				}
			}
		
		// A bit counts as present only when its operand is non-null and its display text is
		// non-empty. The null test comes first, so toDisplayText is not reached in this expression
		// for a null operand.
		hasBusyBit = !(instruction26.getBusyBit() == null || toDisplayText(instruction26.getBusyBit()).isEmpty());
		hasCompleteBit = !(instruction26.getCompleteBit() == null || toDisplayText(instruction26.getCompleteBit()).isEmpty());

		// When values are shown, the busy and complete value labels are replaced by ones sized to
		// their tags. The returned label is stored back into the field, so refresh and the
		// visibility calls below act on the new label.
		if (bOut) {
			if (hasBusyBit) busyValue = replaceLabel(busyValue, TagUtils.getFormattedWidth(instruction26.getBusyBit().getTag()));
			if (hasCompleteBit) completeValue = replaceLabel(completeValue, TagUtils.getFormattedWidth(instruction26.getCompleteBit().getTag()));
			}
		
		// The captions and bit names depend only on whether the bit exists, while each live value
		// label also needs bOut.
		busyValue.setVisible(bOut && hasBusyBit);
		busyBitValue.setVisible(hasBusyBit);
		inProgressLabel.setVisible(hasBusyBit);
		completeValue.setVisible(bOut && hasCompleteBit);
		completeBitValue.setVisible(hasCompleteBit);
		completeLabel.setVisible(hasCompleteBit);
		}

	@Override
	public final void refresh () {
		JLabel label = null;
		AdcAbstractTag abstractTag = null;

		instruction26 = (AdcInst_CPO)instruction;

		if (hasBusyBit) {
			AdcDataType o = instruction26.getBusyBit().getTag().getCurnValue();
			// A null current value shows as four spaces, so the label keeps some width instead of
			// becoming empty.
			busyValue.setText (o == null ? "    " : o.toFormattedString());
			}
			
		if (hasCompleteBit) {
			AdcDataType o = instruction26.getCompleteBit().getTag().getCurnValue();
			completeValue.setText (o == null ? "    " : o.toFormattedString());
			}
			
		// Locks the same map as onStateChanged, so this iteration never overlaps a clear and
		// rebuild.
		synchronized (tagLabels) {
			for (Iterator iter = tagLabels.keySet().iterator(); iter.hasNext();) {
				abstractTag = (AdcAbstractTag)iter.next();
				
				// Each tag's value is read once and written to every label listed for that tag.
				AdcDataType o = abstractTag.getCurnValue();
				for (Iterator iter2 = ((List)tagLabels.get(abstractTag)).iterator(); iter2.hasNext();) {
					label = (JLabel)iter2.next();
					label.setText(o == null ? "    " : o.toFormattedString());
					}
				}
			}
		}
	}
