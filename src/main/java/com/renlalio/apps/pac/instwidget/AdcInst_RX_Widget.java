/*
 * Shows a network read instruction as a Swing panel. The constructor builds every caption, name
 * and value label and places them with GroupLayout. onStateChanged then copies the instruction's
 * settings into those labels, picks the sequential or mapping layout, fills the tag mapping
 * columns and sets the has* flags and tagLabelMap. refresh reads only those flags and that map to
 * write current tag values. So onStateChanged must run before refresh shows anything; until then
 * the flags are false and the map is empty, and refresh changes nothing. Both methods lock
 * tagLabelMap while they touch it.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_RX;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcDataType;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle.ComponentPlacement;

import unnamed.InstructionPanel;
import unnamed.TagUtils;

public class AdcInst_RX_Widget extends InstructionPanel {
	/**
	 * Maps each local tag shown in the mapping table to the list of value labels that display it.
	 * A tag mapped on several rows gets several labels, and refresh updates all of them from one
	 * read. onStateChanged rebuilds it and refresh reads it, both while holding its lock, so it
	 * must be non-null before either runs; the constructor assigns it as its last step.
	 */
	private HashMap tagLabelMap = null;
	/**
	 * The inherited instruction cast to the network read type. onStateChanged and refresh both
	 * reassign it before use, so it is null only before the first of those calls.
	 */
	private AdcInst_RX instruction49 = null;
	/**
	 * Set by onStateChanged: true when the busy bit operand is non-null and its display text is
	 * non-empty. The complete, success, error, timeout and error string flags below follow the
	 * same rule. refresh reads a tag value only when its flag is true, and onStateChanged hides
	 * the whole row when it is false.
	 */
	private boolean hasBusyBit = false;
	private boolean hasCompleteBit = false;
	private boolean hasSuccessBit = false;
	private boolean hasErrorBit = false;
	private boolean hasTimeoutBit = false;
	private boolean hasErrorString = false;
	/**
	 * True only when both start tags are present and the instruction is in sequential mode, so the
	 * local start tag's current value is never shown or read in mapping mode.
	 */
	private boolean hasStartTagPair = false;
	/**
	 * Copied in onStateChanged from getSequentialOpt() == 0. It selects the array-tag rows (true)
	 * or the three-column tag mapping table (false).
	 */
	private boolean sequentialMode = false;

    /**
     * Creates every component with placeholder text: "T" for operand names and "V" for values,
     * which onStateChanged overwrites. Fixed captions are blue. Passing a null font or colour
     * makes Swing inherit it from the parent container. Every component must exist before the
     * GroupLayout calls below, because each layout group refers to the fields directly.
     */
    public AdcInst_RX_Widget() {
        this.title = "NETWORK READ";
		this.remoteProjectLabel = new JLabel();
		this.tagNameMappingLabel = new JLabel();
		this.autoPollingLabel = new JLabel();
		this.busyBitName = new JLabel();
		this.completeBitName = new JLabel();
		this.busyBitValue = new JLabel();
		this.completeBitValue = new JLabel();
		this.errorBitValue = new JLabel();
		this.errorStringValue = new JLabel();
		this.slaveIpValue = new JLabel();
		this.pollingOffsetValue = new JLabel();
		this.pollingRateValue = new JLabel();
		this.portNameValue = new JLabel();
		this.remoteProjectValue = new JLabel();
		this.remoteStartingIndexValue = new JLabel();
		this.queueFullValue = new JLabel();
		this.slaveNodeNumberValue = new JLabel();
		this.localStartTagCurrentValue = new JLabel();
		this.successBitValue = new JLabel();
		this.tcpPortValue = new JLabel();
		this.localEndingIndexValue = new JLabel();
		this.localStartingIndexValue = new JLabel();
		this.timeoutBitValue = new JLabel();
		this.errorBitName = new JLabel();
		this.errorStringName = new JLabel();
		this.ipAddressLabel = new JLabel();
		this.spacerPanel = new JPanel();
		this.slaveNodeNumberLabel = new JLabel();
		this.tagsPanel = new JPanel();
		this.portOptValue = new JLabel();
		this.remoteStartingIndexLabel = new JLabel();
		this.sequentialOptValue = new JLabel();
		this.skipExecutionLabel = new JLabel();
		this.remoteStartTagName = new JLabel();
		this.remoteArrayTagLabel = new JLabel();
		this.localStartTagName = new JLabel();
		this.localArrayTagLabel = new JLabel();
		this.successBitName = new JLabel();
		this.remoteTagsPanel = new JPanel();
		this.remoteTagsHeader = new JLabel();
		this.localTagsPanel = new JPanel();
		this.localTagsHeader = new JLabel();
		this.tagValuesPanel = new JPanel();
		this.tagValueHeader = new JLabel();
		this.tcpPortLabel = new JLabel();
		this.localEndingIndexLabel = new JLabel();
		this.localStartingIndexLabel = new JLabel();
		this.timeoutBitName = new JLabel();
		this.busyBitLabel = new JLabel();
		this.completeBitLabel = new JLabel();
		this.errorBitLabel = new JLabel();
		this.exceptionLabel = new JLabel();
		this.responseStringLabel = new JLabel();
		this.successBitLabel = new JLabel();
		this.timeoutBitLabel = new JLabel();
		// Non-opaque, so Swing paints the parent's background behind this panel.
		this.setDoubleBuffered(false);
		this.setOpaque(false);
		this.portNameValue.setFont((Font)null);
		this.portNameValue.setForeground((Color)null);
		this.portNameValue.setText("V");
		this.portOptValue.setFont((Font)null);
		this.portOptValue.setForeground(Color.blue);
		// Left empty here; onStateChanged sets it from getPortOptText().
		this.portOptValue.setText((String)null);
		this.ipAddressLabel.setFont((Font)null);
		this.ipAddressLabel.setForeground(Color.blue);
		this.ipAddressLabel.setText("IP Address");
		this.slaveNodeNumberLabel.setFont((Font)null);
		this.slaveNodeNumberLabel.setForeground(Color.blue);
		this.slaveNodeNumberLabel.setText("Slave Node Number");
		this.slaveNodeNumberValue.setFont((Font)null);
		this.slaveNodeNumberValue.setForeground((Color)null);
		this.slaveNodeNumberValue.setText("V");
		this.tcpPortLabel.setFont((Font)null);
		this.tcpPortLabel.setForeground(Color.blue);
		this.tcpPortLabel.setText("TCP Port Number");
		this.slaveIpValue.setFont((Font)null);
		this.slaveIpValue.setForeground((Color)null);
		this.slaveIpValue.setText("V");
		this.tcpPortValue.setFont((Font)null);
		this.tcpPortValue.setForeground((Color)null);
		this.tcpPortValue.setText("V");
		this.autoPollingLabel.setFont((Font)null);
		this.autoPollingLabel.setForeground(Color.blue);
		this.autoPollingLabel.setText("Automatic Polling");
		this.skipExecutionLabel.setFont((Font)null);
		this.skipExecutionLabel.setForeground(Color.blue);
		this.skipExecutionLabel.setText("Skip Execution if buffer is greater than");
		this.queueFullValue.setFont((Font)null);
		this.queueFullValue.setForeground((Color)null);
		this.queueFullValue.setText("V");
		this.pollingOffsetValue.setFont((Font)null);
		this.pollingOffsetValue.setForeground((Color)null);
		this.pollingOffsetValue.setText("V");
		this.tagNameMappingLabel.setFont((Font)null);
		this.tagNameMappingLabel.setForeground(Color.blue);
		this.tagNameMappingLabel.setText("Tag Name Mapping");
		this.sequentialOptValue.setFont((Font)null);
		this.sequentialOptValue.setForeground(Color.blue);
		this.sequentialOptValue.setText((String)null);
		this.pollingRateValue.setFont((Font)null);
		this.pollingRateValue.setForeground((Color)null);
		this.pollingRateValue.setText("V");
		// The tag panels are also non-opaque, so the widget's background shows through the mapping
		// table.
		this.tagsPanel.setDoubleBuffered(false);
		this.tagsPanel.setFont((Font)null);
		this.tagsPanel.setOpaque(false);
		this.remoteTagsPanel.setDoubleBuffered(false);
		this.remoteTagsPanel.setFont((Font)null);
		this.remoteTagsPanel.setOpaque(false);
		// An empty layout with a single gap of minimum 0, preferred 38 and unbounded maximum. The
		// panel therefore reports a preferred size of 38 by 9 pixels until onStateChanged lays out
		// its tag labels. The local and value columns below use the same sizing.
		GroupLayout remoteTagsPanelLayout = new GroupLayout(this.remoteTagsPanel);
		this.remoteTagsPanel.setLayout(remoteTagsPanelLayout);
		remoteTagsPanelLayout.setHorizontalGroup(
				remoteTagsPanelLayout.createParallelGroup(Alignment.LEADING).addGap(0, 38, Short.MAX_VALUE));
		remoteTagsPanelLayout.setVerticalGroup(
				remoteTagsPanelLayout.createParallelGroup(Alignment.LEADING).addGap(0, 9, Short.MAX_VALUE));
		this.localTagsHeader.setFont((Font)null);
		this.localTagsHeader.setForeground(Color.blue);
		this.localTagsHeader.setText("Tags of This Project");
		this.localTagsPanel.setDoubleBuffered(false);
		this.localTagsPanel.setFont((Font)null);
		this.localTagsPanel.setOpaque(false);
		GroupLayout localTagsPanelLayout = new GroupLayout(this.localTagsPanel);
		this.localTagsPanel.setLayout(localTagsPanelLayout);
		localTagsPanelLayout.setHorizontalGroup(
				localTagsPanelLayout.createParallelGroup(Alignment.LEADING).addGap(0, 38, Short.MAX_VALUE));
		localTagsPanelLayout.setVerticalGroup(
				localTagsPanelLayout.createParallelGroup(Alignment.LEADING).addGap(0, 9, Short.MAX_VALUE));
		this.tagValueHeader.setFont((Font)null);
		this.tagValueHeader.setForeground(Color.blue);
		this.tagValueHeader.setText("Tag Value");
		this.tagValuesPanel.setDoubleBuffered(false);
		this.tagValuesPanel.setFont((Font)null);
		this.tagValuesPanel.setOpaque(false);
		GroupLayout tagValuesPanelLayout = new GroupLayout(this.tagValuesPanel);
		this.tagValuesPanel.setLayout(tagValuesPanelLayout);
		tagValuesPanelLayout
				.setHorizontalGroup(tagValuesPanelLayout.createParallelGroup(Alignment.LEADING).addGap(0, 38, Short.MAX_VALUE));
		tagValuesPanelLayout
				.setVerticalGroup(tagValuesPanelLayout.createParallelGroup(Alignment.LEADING).addGap(0, 9, Short.MAX_VALUE));
		this.remoteTagsHeader.setFont((Font)null);
		this.remoteTagsHeader.setForeground(Color.blue);
		this.remoteTagsHeader.setText("Tags of Remote Project");
		// Horizontally, the tagsPanel holds three columns: local names, then an 18 pixel gap, then
		// the trailing-aligned value column, then a related gap and the remote names. Each name
		// panel is indented 10 pixels under its header. Vertically, the three headers share a
		// baseline row, the three panels sit directly under them with no gap, and 11 pixels follow
		// at the bottom.
		GroupLayout tagsPanelLayout = new GroupLayout(this.tagsPanel);
		this.tagsPanel.setLayout(tagsPanelLayout);
		tagsPanelLayout.setHorizontalGroup(
				tagsPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(tagsPanelLayout.createSequentialGroup()
						.addGroup(tagsPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.localTagsHeader)
								.addGroup(tagsPanelLayout.createSequentialGroup().addGap(10, 10, 10)
										.addComponent(this.localTagsPanel,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE)))
						.addGap(18, 18, 18)
						.addGroup(
								tagsPanelLayout.createParallelGroup(Alignment.TRAILING)
										.addComponent(this.tagValueHeader)
										.addComponent(this.tagValuesPanel,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												ComponentPlacement.RELATED)
												.addGroup(tagsPanelLayout
														.createParallelGroup(Alignment.LEADING)
														.addGroup(
																tagsPanelLayout.createSequentialGroup()
																		.addGap(10, 10, 10).addComponent(
																				this.remoteTagsPanel,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE))
																				.addComponent(this.remoteTagsHeader))
																				.addContainerGap(GroupLayout.DEFAULT_SIZE,Short.MAX_VALUE)));
		// Panels in the second row are trailing-aligned, so columns of different heights line up
		// at their bottom edges.
		tagsPanelLayout.setVerticalGroup(
				tagsPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(tagsPanelLayout.createSequentialGroup()
						.addGroup(tagsPanelLayout.createParallelGroup(Alignment.BASELINE)
								.addComponent(this.localTagsHeader).addComponent(this.tagValueHeader)
								.addComponent(this.remoteTagsHeader))
						.addGap(0, 0, 0)
						.addGroup(tagsPanelLayout.createParallelGroup(Alignment.TRAILING)
								.addComponent(this.localTagsPanel,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE)
								.addComponent(this.remoteTagsPanel,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE)
								.addComponent(this.tagValuesPanel,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE))
								.addGap(11, 11, 11)));
		this.remoteProjectLabel.setFont((Font)null);
		this.remoteProjectLabel.setForeground(Color.blue);
		this.remoteProjectLabel.setText("Remote Project");
		this.remoteProjectValue.setFont((Font)null);
		this.remoteProjectValue.setForeground((Color)null);
		this.remoteProjectValue.setText("V");
		this.localArrayTagLabel.setFont((Font)null);
		this.localArrayTagLabel.setForeground(Color.blue);
		this.localArrayTagLabel.setText("Array Tag of This Project");
		this.localStartTagName.setFont((Font)null);
		this.localStartTagName.setForeground((Color)null);
		this.localStartTagName.setText("T");
		this.localStartTagCurrentValue.setFont((Font)null);
		this.localStartTagCurrentValue.setForeground((Color)null);
		this.localStartTagCurrentValue.setText("V");
		this.localStartingIndexLabel.setFont((Font)null);
		this.localStartingIndexLabel.setForeground(Color.blue);
		this.localStartingIndexLabel.setText("Starting Index");
		this.localStartingIndexValue.setFont((Font)null);
		this.localStartingIndexValue.setForeground((Color)null);
		this.localStartingIndexValue.setText("V");
		this.localEndingIndexLabel.setFont((Font)null);
		this.localEndingIndexLabel.setForeground(Color.blue);
		this.localEndingIndexLabel.setText("End Index");
		this.localEndingIndexValue.setFont((Font)null);
		this.localEndingIndexValue.setForeground((Color)null);
		this.localEndingIndexValue.setText("V");
		this.remoteStartTagName.setFont((Font)null);
		this.remoteStartTagName.setForeground((Color)null);
		this.remoteStartTagName.setText("T");
		this.remoteStartingIndexValue.setFont((Font)null);
		this.remoteStartingIndexValue.setForeground((Color)null);
		this.remoteStartingIndexValue.setText("V");
		this.remoteStartingIndexLabel.setFont((Font)null);
		this.remoteStartingIndexLabel.setForeground(Color.blue);
		this.remoteStartingIndexLabel.setText("Starting Index");
		this.remoteArrayTagLabel.setFont((Font)null);
		this.remoteArrayTagLabel.setForeground(Color.blue);
		this.remoteArrayTagLabel.setText("Array Tag of Remote Project");
		this.spacerPanel.setDoubleBuffered(false);
		this.spacerPanel.setOpaque(false);
		// Preferred size 180 by 9 and stretchable. It gives the left configuration column a
		// preferred width of at least 180 pixels even when its visible rows are narrow.
		GroupLayout spacerPanelLayout = new GroupLayout(this.spacerPanel);
		this.spacerPanel.setLayout(spacerPanelLayout);
		spacerPanelLayout.setHorizontalGroup(
				spacerPanelLayout.createParallelGroup(Alignment.LEADING).addGap(0, 180, Short.MAX_VALUE));
		spacerPanelLayout.setVerticalGroup(spacerPanelLayout.createParallelGroup(Alignment.LEADING).addGap(0, 9, Short.MAX_VALUE));
		this.busyBitLabel.setFont((Font)null);
		this.busyBitLabel.setForeground(Color.blue);
		this.busyBitLabel.setText("In Progress");
		this.busyBitName.setFont((Font)null);
		this.busyBitName.setForeground((Color)null);
		this.busyBitName.setText("T");
		this.busyBitValue.setFont((Font)null);
		this.busyBitValue.setForeground((Color)null);
		this.busyBitValue.setText("V");
		this.completeBitName.setFont((Font)null);
		this.completeBitName.setForeground((Color)null);
		this.completeBitName.setText("T");
		this.completeBitValue.setFont((Font)null);
		this.completeBitValue.setForeground((Color)null);
		this.completeBitValue.setText("V");
		this.completeBitLabel.setFont((Font)null);
		this.completeBitLabel.setForeground(Color.blue);
		this.completeBitLabel.setText("Complete");
		this.successBitLabel.setFont((Font)null);
		this.successBitLabel.setForeground(Color.blue);
		this.successBitLabel.setText("Success");
		this.successBitName.setFont((Font)null);
		this.successBitName.setForeground((Color)null);
		this.successBitName.setText("T");
		this.successBitValue.setFont((Font)null);
		this.successBitValue.setForeground((Color)null);
		this.successBitValue.setText("V");
		this.errorBitLabel.setFont((Font)null);
		this.errorBitLabel.setForeground(Color.blue);
		this.errorBitLabel.setText("Error");
		this.errorBitName.setFont((Font)null);
		this.errorBitName.setForeground((Color)null);
		this.errorBitName.setText("T");
		this.errorBitValue.setFont((Font)null);
		this.errorBitValue.setForeground((Color)null);
		this.errorBitValue.setText("V");
		this.timeoutBitLabel.setFont((Font)null);
		this.timeoutBitLabel.setForeground(Color.blue);
		this.timeoutBitLabel.setText("Timeout");
		this.timeoutBitName.setFont((Font)null);
		this.timeoutBitName.setForeground((Color)null);
		this.timeoutBitName.setText("T");
		this.timeoutBitValue.setFont((Font)null);
		this.timeoutBitValue.setForeground((Color)null);
		this.timeoutBitValue.setText("V");
		this.exceptionLabel.setFont((Font)null);
		this.exceptionLabel.setForeground(Color.blue);
		this.exceptionLabel.setText("Exception");
		this.responseStringLabel.setFont((Font)null);
		this.responseStringLabel.setForeground(Color.blue);
		this.responseStringLabel.setText("Response String");
		this.errorStringName.setFont((Font)null);
		this.errorStringName.setForeground((Color)null);
		this.errorStringName.setText("T");
		this.errorStringValue.setFont((Font)null);
		this.errorStringValue.setForeground((Color)null);
		this.errorStringValue.setText("V");
		// Horizontally, the top parallel group holds four things. First, the remote project row.
		// Second, a two-column block: the configuration column on the left, then an unrelated gap,
		// then the status bit column. Third, the tagsPanel. Fourth, the remote starting index row.
		// In the status column each bit gets a caption and operand name row, with its value
		// indented 10 pixels on the next row.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(
						layout.createParallelGroup(Alignment.LEADING)
								.addGroup(layout.createSequentialGroup().addGap(0, 0, 0).addComponent(this.remoteProjectLabel)
										.addPreferredGap(ComponentPlacement.RELATED)
										.addComponent(this.remoteProjectValue))
								.addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(Alignment.LEADING)
										.addGroup(layout.createSequentialGroup().addGap(10, 10, 10).addGroup(
												layout.createParallelGroup(Alignment.LEADING, false)
														.addGroup(layout.createSequentialGroup().addComponent(this.ipAddressLabel)
																.addPreferredGap(
																		ComponentPlacement.RELATED)
																.addComponent(this.slaveIpValue))
														.addGroup(layout.createSequentialGroup().addComponent(this.tcpPortLabel)
																.addPreferredGap(
																		ComponentPlacement.RELATED)
																.addComponent(this.tcpPortValue))))
										.addGroup(layout.createSequentialGroup().addComponent(this.autoPollingLabel).addPreferredGap(
												ComponentPlacement.RELATED)
												.addComponent(this.pollingRateValue).addPreferredGap(ComponentPlacement.RELATED)
												.addComponent(this.pollingOffsetValue))
										.addComponent(this.tagNameMappingLabel)
										.addGroup(layout.createSequentialGroup().addComponent(this.skipExecutionLabel)
												.addPreferredGap(ComponentPlacement.RELATED)
												.addComponent(this.queueFullValue))
										.addGroup(layout.createSequentialGroup().addComponent(this.slaveNodeNumberLabel)
												.addPreferredGap(ComponentPlacement.RELATED)
												.addComponent(this.slaveNodeNumberValue))
										.addGroup(layout.createSequentialGroup().addComponent(this.portOptValue)
												.addPreferredGap(ComponentPlacement.RELATED).addComponent(this.portNameValue))
										.addGroup(layout.createSequentialGroup().addGap(10, 10, 10)
												.addComponent(this.sequentialOptValue))
										.addComponent(this.spacerPanel,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE)
										.addGroup(layout.createSequentialGroup().addComponent(this.remoteArrayTagLabel)
												.addPreferredGap(ComponentPlacement.RELATED).addComponent(this.remoteStartTagName))
										.addGroup(layout.createSequentialGroup().addComponent(this.localStartingIndexLabel)
												.addPreferredGap(ComponentPlacement.RELATED).addComponent(this.localStartingIndexValue)
												.addPreferredGap(ComponentPlacement.RELATED).addComponent(this.localEndingIndexLabel)
												.addPreferredGap(ComponentPlacement.RELATED).addComponent(this.localEndingIndexValue))
										.addGroup(layout.createSequentialGroup().addComponent(this.localArrayTagLabel).addPreferredGap(
												ComponentPlacement.RELATED).addComponent(this.localStartTagName))
										.addGroup(layout.createSequentialGroup().addGap(10, 10, 10)
												.addComponent(this.localStartTagCurrentValue)))
										.addPreferredGap(ComponentPlacement.UNRELATED).addGroup(layout.createParallelGroup(Alignment.LEADING)
												.addGroup(layout.createSequentialGroup().addGap(10, 10, 10).addComponent(this.timeoutBitValue))
												.addGroup(layout.createSequentialGroup().addGap(10, 10, 10).addComponent(this.errorBitValue))
												.addGroup(layout.createSequentialGroup().addGap(10, 10, 10)
														.addComponent(this.errorStringValue))
												.addComponent(this.exceptionLabel)
												.addGroup(layout.createSequentialGroup().addGap(10, 10, 10).addComponent(this.successBitValue))
												.addGroup(layout.createSequentialGroup().addGap(10, 10, 10)
														.addComponent(this.completeBitValue))
												.addGroup(layout.createSequentialGroup().addGap(10, 10, 10).addComponent(this.busyBitValue))
												.addGroup(layout.createSequentialGroup().addComponent(this.responseStringLabel)
														.addPreferredGap(ComponentPlacement.RELATED)
														.addComponent(this.errorStringName))
												.addGroup(layout.createSequentialGroup().addComponent(this.timeoutBitLabel)
														.addPreferredGap(ComponentPlacement.RELATED).addComponent(this.timeoutBitName))
												.addGroup(layout.createSequentialGroup().addComponent(this.errorBitLabel)
														.addPreferredGap(ComponentPlacement.RELATED).addComponent(this.errorBitName))
												.addGroup(layout.createSequentialGroup().addComponent(this.successBitLabel)
														.addPreferredGap(ComponentPlacement.RELATED).addComponent(this.successBitName))
												.addGroup(layout.createSequentialGroup().addComponent(this.completeBitLabel)
														.addPreferredGap(ComponentPlacement.RELATED).addComponent(this.completeBitName))
												.addGroup(layout.createSequentialGroup().addComponent(this.busyBitLabel)
														.addPreferredGap(ComponentPlacement.RELATED).addComponent(this.busyBitName))))
								.addComponent(this.tagsPanel,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE)
								.addGroup(layout.createSequentialGroup().addComponent(this.remoteStartingIndexLabel)
										.addPreferredGap(ComponentPlacement.RELATED).addComponent(this.remoteStartingIndexValue)))
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		// Vertically, the configuration column and the status column run side by side. The
		// configuration column goes: port, IP, TCP port, slave node, polling, skip execution,
		// mapping caption, sequential option, spacer, local array tag, its current value, local
		// indexes, remote array tag, remote index. The status column goes: busy, complete,
		// success, error, timeout, exception, response string. Below both come a 1 pixel gap, the
		// tagsPanel and finally the remote project row. Hidden rows collapse because GroupLayout
		// skips invisible components by default.
		layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createSequentialGroup()
				.addGroup(layout.createParallelGroup(Alignment.LEADING)
						.addGroup(layout.createSequentialGroup()
								.addGroup(layout.createParallelGroup(Alignment.LEADING).addComponent(this.portOptValue)
										.addComponent(this.portNameValue))
								.addGap(1, 1, 1)
								.addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(this.ipAddressLabel)
										.addComponent(this.slaveIpValue))
								.addGap(0, 0, 0)
								.addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(this.tcpPortLabel)
										.addComponent(this.tcpPortValue))
								.addGap(1, 1, 1)
								.addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(this.slaveNodeNumberLabel)
										.addComponent(this.slaveNodeNumberValue))
								.addGap(1, 1, 1)
								.addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(this.autoPollingLabel)
										.addComponent(this.pollingRateValue).addComponent(this.pollingOffsetValue))
								.addGap(1, 1, 1)
								.addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(this.skipExecutionLabel)
										.addComponent(this.queueFullValue))
								.addGap(1, 1, 1).addComponent(this.tagNameMappingLabel).addGap(1, 1, 1)
								.addComponent(this.sequentialOptValue).addGap(0, 0, 0)
								.addComponent(this.spacerPanel,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE)
								.addGap(0, 0, 0)
								.addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(this.localArrayTagLabel)
										.addComponent(this.localStartTagName))
								.addGap(0, 0, 0).addComponent(this.localStartTagCurrentValue).addGap(1, 1, 1)
								.addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(this.localStartingIndexValue)
										.addComponent(this.localStartingIndexLabel).addComponent(this.localEndingIndexLabel)
										.addComponent(this.localEndingIndexValue))
								.addGap(1, 1, 1)
								.addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(this.remoteStartTagName)
										.addComponent(this.remoteArrayTagLabel))
								.addGap(1, 1, 1)
								.addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(this.remoteStartingIndexLabel)
										.addComponent(this.remoteStartingIndexValue)))
						.addGroup(layout.createSequentialGroup()
								.addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(this.busyBitLabel)
										.addComponent(this.busyBitName))
								.addGap(0, 0, 0).addComponent(this.busyBitValue).addGap(1, 1, 1)
								.addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(this.completeBitLabel)
										.addComponent(this.completeBitName))
								.addGap(0, 0, 0).addComponent(this.completeBitValue).addGap(1, 1, 1)
								.addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(this.successBitLabel)
										.addComponent(this.successBitName))
								.addGap(0, 0, 0).addComponent(this.successBitValue).addGap(1, 1, 1)
								.addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(this.errorBitLabel)
										.addComponent(this.errorBitName))
								.addGap(0, 0, 0).addComponent(this.errorBitValue).addGap(1, 1, 1)
								.addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(this.timeoutBitLabel)
										.addComponent(this.timeoutBitName))
								.addGap(0, 0, 0).addComponent(this.timeoutBitValue).addGap(1, 1, 1).addComponent(this.exceptionLabel)
								.addGap(0, 0, 0)
								.addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(this.responseStringLabel)
										.addComponent(this.errorStringName))
								.addGap(0, 0, 0).addComponent(this.errorStringValue)))
						.addGap(1, 1, 1)
						.addComponent(this.tagsPanel,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(ComponentPlacement.RELATED)
						.addGroup(layout
								.createParallelGroup(Alignment.BASELINE)
								.addComponent(this.remoteProjectLabel)
								.addComponent( this.remoteProjectValue))));
		// Created last; onStateChanged and refresh both synchronize on this object.
		this.tagLabelMap = new HashMap();
	}

	/**
	 * Supplies the base panel with its caption list, here the single entry "Enable".
	 */
	@Override
	protected final String[] getLabels() {
		return new String[] {"Enable"};
	}

	/**
	 * The first flag is true only when automatic polling is off; the second is always false. For
	 * example, with auto polling on the result is {false, false}. This casts the inherited
	 * instruction on every call, so that instruction must be an AdcInst_RX.
	 */
	@Override
	protected final boolean[] getArrowFlags() {
		return new boolean[] {!((AdcInst_RX)this.instruction).getAutoPolling(), false};
	}

	/**
	 * Rebuilds the whole display from the instruction's current settings. hovered decides whether
	 * live value labels are created and shown. The method writes operand names and configuration
	 * numbers, sets row visibility from the port, polling, queue and sequential options, and
	 * rebuilds the mapping columns and tagLabelMap. Last, it recomputes the has* flags that
	 * refresh depends on.
	 */
	@Override
	protected final void onStateChanged(final boolean hovered) {
		this.instruction49 = (AdcInst_RX)this.instruction;
		// toDisplayText turns each operand into the text shown beside its caption. The same call
		// decides presence further down, where empty text counts as absent.
		this.busyBitName.setText(toDisplayText(this.instruction49.getBusyBit()));
		this.completeBitName.setText(toDisplayText(this.instruction49.getCompleteBit()));
		this.successBitName.setText(toDisplayText(this.instruction49.getSuccessBit()));
		this.errorBitName.setText(toDisplayText(this.instruction49.getErrorBit()));
		this.timeoutBitName.setText(toDisplayText(this.instruction49.getTimeoutBit()));
		this.errorStringName.setText(toDisplayText(this.instruction49.getErrorString()));
		this.localStartTagName.setText(toDisplayText(this.instruction49.getStartTagThisProject()));
		this.remoteStartTagName.setText(toDisplayText(this.instruction49.getStartTagRemoteProject()));
		// Numbers are turned into text by concatenating with "", so a polling rate of 500 shows as
		// "500". The same pattern is used for the offset, queue percentage and indexes below.
		String label = "" + this.instruction49.getPollingRate();
		this.pollingRateValue.setText(label == null ? "-" : label);
		label = "" + this.instruction49.getPollingOffset();

		this.pollingOffsetValue.setText(label == null ? "-" : label);
		label = "" + this.instruction49.getQueueFullPercent();

		this.queueFullValue.setText(label == null ? "-" : label);
		label = "" + this.instruction49.getThisStartingIndex();

		this.localStartingIndexValue.setText(label == null ? "-" : label);
		label = "" + this.instruction49.getThisEndingIndex();

		this.localEndingIndexValue.setText(label == null ? "-" : label);
		label = "" + this.instruction49.getRemoteStartingIndex();

		this.remoteStartingIndexValue.setText(label == null ? "-" : label);
		// The port name and slave IP are strings that may be null; a null shows as "-".
		label = this.instruction49.getPortName();

		this.portNameValue.setText(label == null ? "-" : label);
		label = this.instruction49.getSlaveIpAddress();

		this.slaveIpValue.setText(label == null ? "-" : label);
		label = "" + this.instruction49.getModbusTcpPort();

		this.tcpPortValue.setText(label == null ? "-" : label);

		// The slave node number row is hidden for every instruction in this widget.
		this.slaveNodeNumberLabel.setVisible(false);
		this.slaveNodeNumberValue.setVisible(false);



		// The auto polling caption comes from the instruction. The rate and offset values show
		// only when auto polling is on.
		this.autoPollingLabel.setText(this.instruction49.getAutoPollingText());
		this.pollingRateValue.setVisible(this.instruction49.getAutoPolling());
		this.pollingOffsetValue.setVisible(this.instruction49.getAutoPolling());
		// The skip-execution caption text is replaced only when the port is queuable; otherwise
		// the row is hidden and keeps its older text. The queue percentage value follows
		// isSkipExecutionUseValid() on its own.
		final boolean queuable = this.instruction49.isComPortQueuable();

		if(queuable) {
			this.skipExecutionLabel.setText(this.instruction49.getSkipExecutionText());
		}

		this.queueFullValue.setVisible(this.instruction49.isSkipExecutionUseValid());
		this.skipExecutionLabel.setVisible(queuable);
		this.remoteProjectValue.setText(this.instruction49.getRemoteProjectName());
		this.portOptValue.setText(this.instruction49.getPortOptText());
		this.portNameValue.setText(this.instruction49.getPortName() == null ? "-" : this.instruction49.getPortName());

		// Port option 0 shows the IP address and TCP port rows; any other option hides both.
		final boolean opt0 = this.instruction49.getPortOpt() == 0;
		this.ipAddressLabel.setVisible(opt0);
		this.tcpPortLabel.setVisible(opt0);
		this.slaveIpValue.setVisible(opt0);
		this.tcpPortValue.setVisible(opt0);
		this.sequentialMode = this.instruction49.getSequentialOpt() == 0;
		this.sequentialOptValue.setText(this.instruction49.getSequentialOptText());

		// Sequential mode shows the array-tag start names and indexes and hides the whole mapping
		// table. Mapping mode does the opposite. The local start tag's current value is handled
		// separately after the has* flags are known.
		if(this.sequentialMode) {
			this.localArrayTagLabel.setVisible(true);
			this.remoteArrayTagLabel.setVisible(true);
			this.localStartTagName.setVisible(true);
			this.remoteStartTagName.setVisible(true);
			this.localStartingIndexLabel.setVisible(true);
			this.remoteStartingIndexLabel.setVisible(true);
			this.localEndingIndexLabel.setVisible(true);
			this.remoteStartingIndexValue.setVisible(true);
			this.localStartingIndexValue.setVisible(true);
			this.localEndingIndexValue.setVisible(true);
			this.localTagsHeader.setVisible(false);
			this.remoteTagsHeader.setVisible(false);
			this.localTagsPanel.setVisible(false);
			this.remoteTagsPanel.setVisible(false);
			this.tagsPanel.setVisible(false);
		}
		else {
			this.localArrayTagLabel.setVisible(false);
			this.remoteArrayTagLabel.setVisible(false);
			this.localStartTagName.setVisible(false);
			this.remoteStartTagName.setVisible(false);
			this.localStartingIndexLabel.setVisible(false);
			this.remoteStartingIndexLabel.setVisible(false);
			this.localEndingIndexLabel.setVisible(false);
			this.remoteStartingIndexValue.setVisible(false);
			this.localStartingIndexValue.setVisible(false);
			this.localEndingIndexValue.setVisible(false);
			this.localTagsHeader.setVisible(true);
			this.remoteTagsHeader.setVisible(true);
			this.localTagsPanel.setVisible(true);
			this.remoteTagsPanel.setVisible(true);
			this.tagsPanel.setVisible(true);
		}

		// Lays out both name columns before adding labels to them. The value column is laid out
		// only when hovered in mapping mode; otherwise it is emptied, so no value labels from an
		// earlier hovered state remain.
		final Vector localTags = this.instruction49.getLocalTagnames();
		setVerticalLayout(this.localTagsPanel);
		setVerticalLayout(this.remoteTagsPanel);
		// The "Tag Value" header appears under the same condition as the value labels themselves.
		this.tagValueHeader.setVisible(hovered && !this.sequentialMode);

		if(hovered && !this.sequentialMode) {
			setVerticalLayout(this.tagValuesPanel);
		}
		else {
			this.tagValuesPanel.removeAll();
		}

		// The map is cleared and refilled while holding its lock, so a refresh holding the same
		// lock never iterates a half-built map.
		synchronized(this.tagLabelMap) {
			this.tagLabelMap.clear();
			// Row i pairs local operand i with remote operand i from the instruction's two lists.
			// The local operand passes through validateDataOperand first. A row is skipped when
			// either operand is null or the local tag name is empty. Because the local name,
			// remote name and value label are all added inside the same branch, the three columns
			// stay aligned row for row.
			for(int i = 0; i < localTags.size(); i++) {
				AdcDataOperand localTag = (AdcDataOperand)localTags.elementAt(i);
				localTag = this.instruction49.validateDataOperand(localTag);
				final AdcDataOperand remoteTag = (AdcDataOperand)this.instruction49.getRemoteTagnames().get(i);


				if(localTag != null && remoteTag != null && !"".equals(localTag.getTagName())) {
					JLabel tagNameL = new JLabel(localTag.getTagName());
					JLabel remoteTagNameL = new JLabel(remoteTag.getTagName());
					// setupLabel prepares both name labels the same way before they are added to
					// their columns.
					setupLabel(tagNameL);
					setupLabel(remoteTagNameL);
					this.localTagsPanel.add(tagNameL);
					this.remoteTagsPanel.add(remoteTagNameL);

					if(hovered && !this.sequentialMode) {
						// Value labels exist only while hovered in mapping mode. Each placeholder
						// is sized from TagUtils.getFormattedWidth of the tag, so the column width
						// does not jump when refresh writes the value.
						JLabel tagValueL = createPlaceholderLabel(TagUtils.getFormattedWidth(localTag.getTag()),true);
						this.tagValuesPanel.add(tagValueL);
						final AdcAbstractTag tag = localTag.getTag();
						// Groups labels by tag. For example, if one local tag is mapped on rows 0
						// and 3, its list holds two labels, and refresh reads the tag once and
						// writes both.
						List l = (List)this.tagLabelMap.get(tag);

						if(l == null) {
							l = new ArrayList();
							this.tagLabelMap.put(tag, l);
						}

						l.add(tagValueL);
					}
				}
			}
		}

		// An operand counts as present only when it is non-null and its display text is non-empty.
		// For example, a busy bit operand whose display text is "" gives false, which hides its
		// caption, name and value, and refresh skips it.
		this.hasBusyBit = this.instruction49.getBusyBit() != null && !toDisplayText(this.instruction49.getBusyBit()).isEmpty();
		this.hasCompleteBit = this.instruction49.getCompleteBit() != null
				&& !toDisplayText(this.instruction49.getCompleteBit()).isEmpty();
		this.hasSuccessBit = this.instruction49.getSuccessBit() != null
				&& !toDisplayText(this.instruction49.getSuccessBit()).isEmpty();
		this.hasErrorBit = this.instruction49.getErrorBit() != null
				&& !toDisplayText(this.instruction49.getErrorBit()).isEmpty();
		this.hasTimeoutBit = this.instruction49.getTimeoutBit() != null
				&& !toDisplayText(this.instruction49.getTimeoutBit()).isEmpty();
		this.hasErrorString = this.instruction49.getErrorString() != null
				&& !toDisplayText(this.instruction49.getErrorString()).isEmpty();
		// Requires both the local and remote start tags and sequential mode. The local start tag's
		// value row is therefore never shown in mapping mode, even when both tags are set.
		this.hasStartTagPair = this.instruction49.getStartTagThisProject() != null
				&& !toDisplayText(this.instruction49.getStartTagThisProject()).isEmpty()
				&& this.instruction49.getStartTagRemoteProject() != null
				&& !toDisplayText(this.instruction49.getStartTagRemoteProject()).isEmpty() && this.sequentialMode;

		// When hovered, replaceLabel supplies a value label sized from the tag's formatted width
		// for each present operand. Each field takes the returned label, so the visibility calls
		// below and later refresh calls act on that label. When not hovered, the existing labels
		// are kept but hidden.
		if(hovered) {
			if (this.hasBusyBit) {this.busyBitValue = replaceLabel(this.busyBitValue, TagUtils.getFormattedWidth(this.instruction49.getBusyBit().getTag()));}
			if (this.hasCompleteBit) {this.completeBitValue = replaceLabel(this.completeBitValue, TagUtils.getFormattedWidth(this.instruction49.getCompleteBit().getTag()));}
			if (this.hasSuccessBit) {this.successBitValue = replaceLabel(this.successBitValue, TagUtils.getFormattedWidth(this.instruction49.getSuccessBit().getTag()));}
			if (this.hasErrorBit) {this.errorBitValue = replaceLabel(this.errorBitValue, TagUtils.getFormattedWidth(this.instruction49.getErrorBit().getTag()));}
			if (this.hasTimeoutBit) {this.timeoutBitValue = replaceLabel(this.timeoutBitValue, TagUtils.getFormattedWidth(this.instruction49.getTimeoutBit().getTag()));}
			if (this.hasErrorString) {this.errorStringValue = replaceLabel(this.errorStringValue, TagUtils.getFormattedWidth(this.instruction49.getErrorString().getTag()));}
			if (this.hasStartTagPair) {this.localStartTagCurrentValue = replaceLabel(this.localStartTagCurrentValue, TagUtils.getFormattedWidth(this.instruction49.getStartTagThisProject().getTag()));}
		}

		// Captions and names follow only whether the operand is present; values also need hovered.
		// The error string operand also controls the "Exception" caption.
		this.localStartTagCurrentValue.setVisible(hovered && this.hasStartTagPair);
		this.busyBitValue.setVisible(hovered && this.hasBusyBit);
		this.busyBitName.setVisible(this.hasBusyBit);
		this.busyBitLabel.setVisible(this.hasBusyBit);
		this.completeBitValue.setVisible(hovered && this.hasCompleteBit);
		this.completeBitName.setVisible(this.hasCompleteBit);
		this.completeBitLabel.setVisible(this.hasCompleteBit);
		this.successBitValue.setVisible(hovered && this.hasSuccessBit);
		this.successBitName.setVisible(this.hasSuccessBit);
		this.successBitLabel.setVisible(this.hasSuccessBit);
		this.errorBitValue.setVisible(hovered && this.hasErrorBit);
		this.errorBitName.setVisible(this.hasErrorBit);
		this.errorBitLabel.setVisible(this.hasErrorBit);
		this.timeoutBitValue.setVisible(hovered && this.hasTimeoutBit);
		this.timeoutBitName.setVisible(this.hasTimeoutBit);
		this.timeoutBitLabel.setVisible(this.hasTimeoutBit);
		this.errorStringValue.setVisible(hovered && this.hasErrorString);
		this.errorStringName.setVisible(this.hasErrorString);
		this.exceptionLabel.setVisible(this.hasErrorString);
		this.responseStringLabel.setVisible(this.hasErrorString);
	}

	/**
	 * Writes current tag values into the value labels chosen by the last onStateChanged. Each
	 * present operand's tag is read with getCurnValue(); a null value shows as four spaces, so the
	 * label keeps roughly its width. Operands whose flag is false are never touched, so a missing
	 * operand cannot be dereferenced here.
	 */
	@Override
	public final void refresh() {
		this.instruction49 = (AdcInst_RX)this.instruction;
		AdcDataType value;
		if(this.hasBusyBit) {
			value = this.instruction49.getBusyBit().getTag().getCurnValue();
			this.busyBitValue.setText(value == null ? "    " : value.toFormattedString());
		}
		if(this.hasCompleteBit) {
			value = this.instruction49.getCompleteBit().getTag().getCurnValue();
			this.completeBitValue.setText(value == null ? "    " : value.toFormattedString());
		}
		if(this.hasSuccessBit) {
			value = this.instruction49.getSuccessBit().getTag().getCurnValue();
			this.successBitValue.setText(value == null ? "    " : value.toFormattedString());
		}
		if(this.hasErrorBit) {
			value = this.instruction49.getErrorBit().getTag().getCurnValue();
			this.errorBitValue.setText(value == null ? "    " : value.toFormattedString());
		}
		if(this.hasTimeoutBit) {
			value = this.instruction49.getTimeoutBit().getTag().getCurnValue();
			this.timeoutBitValue.setText(value == null ? "    " : value.toFormattedString());
		}
		if(this.hasErrorString) {
			value = this.instruction49.getErrorString().getTag().getCurnValue();
			this.errorStringValue.setText(value == null ? "    " : value.toFormattedString());
		}

		// This read happens only in sequential mode with both start tags set, which
		// hasStartTagPair already encodes.
		if(this.hasStartTagPair) {
			value = this.instruction49.getStartTagThisProject().getTag().getCurnValue();
			this.localStartTagCurrentValue.setText(value == null ? "    " : value.toFormattedString());
		}

		// Holds the same lock as onStateChanged while walking the map. For each tag, the value is
		// read once into value0 and then written to every label in its list.
		synchronized(this.tagLabelMap) {
			for(final Iterator it = this.tagLabelMap.keySet().iterator(); it.hasNext();) {
				final AdcAbstractTag tag = (AdcAbstractTag)it.next();
				final AdcDataType value0 = tag.getCurnValue();

				JLabel label;
				// The setText call is in the loop's update clause, which runs after the body has
				// fetched the next label. So every label in the list, including the last, receives
				// value0.
				for(final Iterator iterator = ((List)this.tagLabelMap.get(tag)).iterator(); iterator.hasNext();
						label.setText(value0 == null ? "    " : value0.toFormattedString())) {
					label = (JLabel)iterator.next();
				}
			}
		}
	}

	/**
	 * Created in the constructor and placed by its GroupLayout. Fields ending in Label or Header
	 * are fixed captions, Name fields show operand text, and Value fields show either configured
	 * numbers or live tag values.
	 */
	private JLabel autoPollingLabel;
	private JLabel busyBitLabel;
	private JLabel busyBitName;
	/**
	 * Replaced by onStateChanged when hovered and the busy bit is present, and filled by refresh.
	 * The other bit value labels and errorStringValue work the same way.
	 */
	private JLabel busyBitValue;
	private JLabel completeBitLabel;
	private JLabel completeBitName;
	private JLabel completeBitValue;
	private JLabel errorBitLabel;
	private JLabel errorBitName;
	private JLabel errorBitValue;
	private JLabel errorStringName;
	private JLabel errorStringValue;
	private JLabel exceptionLabel;
	private JLabel ipAddressLabel;
	private JLabel localArrayTagLabel;
	private JLabel localEndingIndexLabel;
	private JLabel localEndingIndexValue;
	/**
	 * Shows the live value of the local start tag, only when hovered with hasStartTagPair true;
	 * refresh fills it.
	 */
	private JLabel localStartTagCurrentValue;
	private JLabel localStartTagName;
	private JLabel localStartingIndexLabel;
	private JLabel localStartingIndexValue;
	/**
	 * Column of local tag names in the mapping table, filled one label per kept row by
	 * onStateChanged.
	 */
	private JPanel localTagsPanel;
	private JLabel localTagsHeader;
	private JLabel pollingOffsetValue;
	private JLabel pollingRateValue;
	private JLabel portNameValue;
	private JLabel portOptValue;
	private JLabel queueFullValue;
	private JLabel remoteArrayTagLabel;
	private JLabel remoteProjectLabel;
	private JLabel remoteProjectValue;
	/**
	 * Column of remote tag names; it gets a label in the same branch as the local column, so row i
	 * on both sides belongs to the same mapping.
	 */
	private JPanel remoteTagsPanel;
	private JLabel remoteTagsHeader;
	private JLabel remoteStartTagName;
	private JLabel remoteStartingIndexLabel;
	private JLabel remoteStartingIndexValue;
	private JLabel responseStringLabel;
	private JLabel sequentialOptValue;
	private JLabel skipExecutionLabel;
	private JLabel slaveIpValue;
	private JLabel slaveNodeNumberLabel;
	private JLabel slaveNodeNumberValue;
	/**
	 * Empty panel whose preferred width of 180 pixels sets a width for the configuration column.
	 */
	private JPanel spacerPanel;
	private JLabel successBitLabel;
	private JLabel successBitName;
	private JLabel successBitValue;
	private JLabel tagNameMappingLabel;
	private JLabel tagValueHeader;
	/**
	 * Column of live value labels. It holds labels only while hovered in mapping mode and is
	 * emptied otherwise; every label in it is also listed in tagLabelMap.
	 */
	private JPanel tagValuesPanel;
	/**
	 * Container for the three mapping columns, visible only when sequential mode is off.
	 */
	private JPanel tagsPanel;
	private JLabel tcpPortLabel;
	private JLabel tcpPortValue;
	private JLabel timeoutBitLabel;
	private JLabel timeoutBitName;
	private JLabel timeoutBitValue;
}
