/*
 * Shows the settings and live status of a Modbus read instruction as a panel of Swing labels. The
 * constructor builds every label and a two-column GroupLayout once. onStateChanged copies the
 * instruction's settings into those labels, hides rows that don't apply and rebuilds the tag-name
 * list; when its flag is true it also creates value labels and records which tags they show.
 * refresh only reads current tag values into the labels that onStateChanged prepared, so it
 * depends on onStateChanged having run first: until then every status flag is false and the tag
 * map is empty, so refresh changes nothing. The status flags and the tag-to-label map are the
 * state the two methods share.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_MRX;
import com.renlalio.common.model.tag.AdcAbstractTag;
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

import unnamed.TagUtils;
import unnamed.InstructionPanel;

/**
 * Read-only view of one instruction. The instruction itself is held by the superclass in its
 * instruction field and is cast to AdcInst_MRX wherever it is used.
 */
public class AdcInst_MRX_Widget extends InstructionPanel {
	
	  /**
	   * Typed copy of the superclass instruction. It is re-cast at the start of both
	   * onStateChanged and refresh, so it follows whichever instruction is current.
	   */
	  private AdcInst_MRX instruction43 = null;
	  /**
	   * Status flags set by onStateChanged and read by refresh. Each is true only when the
	   * matching operand is non-null and has non-empty display text. It decides both whether that
	   * row is visible and whether refresh reads its tag.
	   */
	  private boolean isBusyBit = false;
	  private boolean isCompleteBit = false;
	  private boolean isSuccessBit = false;
	  private boolean isErrorBit = false;
	  private boolean isTimeoutBit = false;
	  private boolean isErrorString = false;
	  /**
	   * Unlike the other flags, this one also requires sequential mode, because the start tag
	   * belongs to the array-range rows.
	   */
	  private boolean isStartTag = false;
	  /**
	   * True when the instruction's sequential option is 0. It chooses between showing the
	   * array-range rows and showing the per-tag name list.
	   */
	  private boolean isSequential = false;
	  /**
	   * Maps each AdcAbstractTag to the list of value labels showing it. A list is used because
	   * several operands can name the same tag. The map is rebuilt under its own lock in
	   * onStateChanged and walked under the same lock in refresh.
	   */
	  private HashMap tagLabels = null;
	  
	/**
	 * Builds all components with placeholder text and lays them out once. Nothing here reads the
	 * instruction, so the labels show placeholders until onStateChanged runs.
	 */
	public AdcInst_MRX_Widget() {

		  this.title="MODBUS READ";

		    // Every label and panel must exist before the layout code below, which adds each of
		    // them to a group.
		    wordSwapLabel = new JLabel();
		    ipAddressLabel = new JLabel();
		    busyLabel = new JLabel();
		    funcodelabel = new JLabel();
		    pollingRateValue = new JLabel();
		    errorName = new JLabel();
		    nodeLabel = new JLabel();
		    map32Label = new JLabel();
		    beginAddrLabel = new JLabel();
		    portNameValue = new JLabel();
		    successName = new JLabel();
		    portOptLabel = new JLabel();
		    queueFullValue = new JLabel();
		    skipExecutionLabel = new JLabel();
		    successTagValue = new JLabel();
		    nodeValue = new JLabel();
		    pollingOffsetValue = new JLabel();
		    tcpPortLabel = new JLabel();
		    modbusAddressingLabel = new JLabel();
		    errorTagValue = new JLabel();
		    errorLabel = new JLabel();
		    autoPollingLabel = new JLabel();
		    timeoutLabel = new JLabel();
		    tcpPortValue = new JLabel();
		    busyTagValue = new JLabel();
		    completeLabel = new JLabel();
		    timeoutName = new JLabel();
		    ipAddressValue = new JLabel();
		    beginAddressValue = new JLabel();
		    completeTagValue = new JLabel();
		    errorStringValue = new JLabel();
		    successLabel = new JLabel();
		    timeoutTagValue = new JLabel();
		    completeName = new JLabel();
		    responseStringLabel = new JLabel();
		    exceptionLabel = new JLabel();
		    busyName = new JLabel();
		    errorStringName = new JLabel();
		    functionNameValue = new JLabel();

		    // Components for the tag-name mapping area. Depending on the sequential option, this
		    // area shows either the array range or the per-tag list.
		    startTagValue = new JLabel();
		    arrayNameLabel = new JLabel();
		    startArrayName = new JLabel();
		    startingIndexLabel = new JLabel();
		    startingIndexValue = new JLabel();
		    endIndex2Label = new JLabel();
		    endIndex2Value = new JLabel();
		    tagNameMappingLabel = new JLabel();
		    sequentialOptLabel = new JLabel();
		    tagNamesLabel = new JLabel();
		    tagNamesPanel = new JPanel();
		    tagValueLabel = new JLabel();
		    tagValuesPanel = new JPanel();
		    
		    // Not opaque, so the parent's background shows behind the labels.
		    this.setDoubleBuffered(false);
		    this.setOpaque(false);

		    // A null font and foreground make a label inherit them from its parent. Captions are
		    // then recoloured blue, while value labels keep the inherited colour.
		    modbusAddressingLabel.setFont(null);
		    modbusAddressingLabel.setForeground(Color.blue);
		    // Left empty here; onStateChanged fills it with the instruction's addressing text.
		    modbusAddressingLabel.setText(null);

		    skipExecutionLabel.setFont(null);
		    skipExecutionLabel.setForeground(Color.blue);
		    skipExecutionLabel.setText("Skip Execution if buffer is greater than");
		    
		    // The "V" and "T" texts are placeholders. onStateChanged or refresh overwrite them for
		    // the rows they show.
		    queueFullValue.setFont(null);
		    queueFullValue.setForeground(null);
		    queueFullValue.setText("V");

		    wordSwapLabel.setFont(null);
		    wordSwapLabel.setForeground(Color.blue);
		    wordSwapLabel.setText("Word Swap");

		    map32Label.setFont(null);
		    map32Label.setForeground(Color.blue);
		    map32Label.setText("Map 32 bit data to 16 bit");

		    beginAddrLabel.setFont(null);
		    beginAddrLabel.setForeground(Color.blue);
		    beginAddrLabel.setText("Slave Modbus Starting Address");

		    beginAddressValue.setFont(null);
		    beginAddressValue.setForeground(null);
		    beginAddressValue.setText("V");

		    funcodelabel.setFont(null);
		    funcodelabel.setForeground(Color.blue);
		    funcodelabel.setText("Modbus Function Code");

		    functionNameValue.setFont(null);
		    functionNameValue.setForeground(null);
		    functionNameValue.setText("V");

		    autoPollingLabel.setFont(null);
		    autoPollingLabel.setForeground(Color.blue);
		    autoPollingLabel.setText("Automatic Polling");

		    pollingRateValue.setFont(null);
		    pollingRateValue.setForeground(null);
		    pollingRateValue.setText("V");

		    pollingOffsetValue.setFont(null);
		    pollingOffsetValue.setForeground(null);
		    pollingOffsetValue.setText("V");

		    nodeLabel.setFont(null);
		    nodeLabel.setForeground(Color.blue);
		    nodeLabel.setText("Slave Node Number");

		    nodeValue.setFont(null);
		    nodeValue.setForeground(null);
		    nodeValue.setText("V");

		    ipAddressLabel.setFont(null);
		    ipAddressLabel.setForeground(Color.blue);
		    ipAddressLabel.setText("IP Address");

		    ipAddressValue.setFont(null);
		    ipAddressValue.setForeground(null);
		    ipAddressValue.setText("V");

		    tcpPortLabel.setFont(null);
		    tcpPortLabel.setForeground(Color.blue);
		    tcpPortLabel.setText("TCP Port Number");

		    tcpPortValue.setFont(null);
		    tcpPortValue.setForeground(null);
		    tcpPortValue.setText("V");

		    // Left empty here; onStateChanged fills it from getPortOptText.
		    portOptLabel.setFont(null);
		    portOptLabel.setForeground(Color.blue);
		    portOptLabel.setText(null);

		    portNameValue.setFont(null);
		    portNameValue.setForeground(null);
		    portNameValue.setText("V");

		    successLabel.setFont(null);
		    successLabel.setForeground(Color.blue);
		    successLabel.setText("Success");

		    successName.setFont(null);
		    successName.setForeground(null);
		    successName.setText("T");

		    successTagValue.setFont(null);
		    successTagValue.setForeground(null);
		    successTagValue.setText("V");

		    timeoutLabel.setFont(null);
		    timeoutLabel.setForeground(Color.blue);
		    timeoutLabel.setText("Timeout");

		    timeoutName.setFont(null);
		    timeoutName.setForeground(null);
		    timeoutName.setText("T");

		    errorLabel.setFont(null);
		    errorLabel.setForeground(Color.blue);
		    errorLabel.setText("Error");

		    errorName.setFont(null);
		    errorName.setForeground(null);
		    errorName.setText("T");

		    completeLabel.setFont(null);
		    completeLabel.setForeground(Color.blue);
		    completeLabel.setText("Complete");

		    completeName.setFont(null);
		    completeName.setForeground(null);
		    completeName.setText("T");

		    busyLabel.setFont(null);
		    busyLabel.setForeground(Color.blue);
		    busyLabel.setText("In Progress");

		    busyName.setFont(null);
		    busyName.setForeground(null);
		    busyName.setText("T");

		    errorStringValue.setFont(null);
		    errorStringValue.setForeground(null);
		    errorStringValue.setText("V");

		    responseStringLabel.setFont(null);
		    responseStringLabel.setForeground(Color.blue);
		    responseStringLabel.setText("Response String");

		    errorStringName.setFont(null);
		    errorStringName.setForeground(null);
		    errorStringName.setText("T");

		    exceptionLabel.setFont(null);
		    exceptionLabel.setForeground(Color.blue);
		    exceptionLabel.setText("Exception");

		    completeTagValue.setFont(null);
		    completeTagValue.setForeground(null);
		    completeTagValue.setText("V");

		    busyTagValue.setFont(null);
		    busyTagValue.setForeground(null);
		    busyTagValue.setText("V");

		    errorTagValue.setFont(null);
		    errorTagValue.setForeground(null);
		    errorTagValue.setText("V");

		    timeoutTagValue.setFont(null);
		    timeoutTagValue.setForeground(null);
		    timeoutTagValue.setText("V");
		    
		    // Left empty here; onStateChanged fills it from getSequentialOptText.
		    sequentialOptLabel.setFont(null);
		    sequentialOptLabel.setForeground(Color.blue);
		    sequentialOptLabel.setText(null);

		    startTagValue.setFont(null);
		    startTagValue.setForeground(null);
		    startTagValue.setText("V");

		    arrayNameLabel.setFont(null);
		    arrayNameLabel.setForeground(Color.blue);
		    arrayNameLabel.setText("Array Name");

		    startArrayName.setFont(null);
		    startArrayName.setForeground(null);
		    startArrayName.setText("T");

		    startingIndexLabel.setFont(null);
		    startingIndexLabel.setForeground(Color.blue);
		    startingIndexLabel.setText("Starting Index");

		    startingIndexValue.setFont(null);
		    startingIndexValue.setForeground(null);
		    startingIndexValue.setText("V");

		    endIndex2Label.setFont(null);
		    endIndex2Label.setForeground(Color.blue);
		    endIndex2Label.setText("End Index");

		    endIndex2Value.setFont(null);
		    endIndex2Value.setForeground(null);
		    endIndex2Value.setText("V");

		    tagNameMappingLabel.setFont(null);
		    tagNameMappingLabel.setForeground(Color.blue);
		    tagNameMappingLabel.setText("Tag Name Mapping");

		    tagNamesLabel.setFont(null);
		    tagNamesLabel.setForeground(Color.blue);
		    tagNamesLabel.setText("Tag");

		    // The tag name panel starts empty, with a 38 by 11 gap as its minimum size that can
		    // stretch up to Short.MAX_VALUE. Name labels are added to it later by onStateChanged.
		    tagNamesPanel.setDoubleBuffered(false);
		    tagNamesPanel.setFont(null);
		    tagNamesPanel.setOpaque(false);
		    GroupLayout tagNamesPanelLayout = new GroupLayout(tagNamesPanel);
		    tagNamesPanel.setLayout(tagNamesPanelLayout);
		    tagNamesPanelLayout.setHorizontalGroup(
		      tagNamesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
		        .addGap(0, 38, Short.MAX_VALUE)
		    );
		    tagNamesPanelLayout.setVerticalGroup(
		      tagNamesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
		        .addGap(0, 11, Short.MAX_VALUE)
		    );

		    tagValueLabel.setFont(null);
		    tagValueLabel.setForeground(Color.blue);
		    tagValueLabel.setText("Tag Value");

		    // Same empty setup for the value panel, at 48 by 11. It is filled only while live
		    // values are shown.
		    tagValuesPanel.setDoubleBuffered(false);
		    tagValuesPanel.setFont(null);
		    tagValuesPanel.setOpaque(false);
		    GroupLayout tagValuesPanelLayout = new GroupLayout(tagValuesPanel);
		    tagValuesPanel.setLayout(tagValuesPanelLayout);
		    tagValuesPanelLayout.setHorizontalGroup(
		      tagValuesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
		        .addGap(0, 48, Short.MAX_VALUE)
		    );
		    tagValuesPanelLayout.setVerticalGroup(
		      tagValuesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
		        .addGap(0, 11, Short.MAX_VALUE)
		    );

		    // In the main layout, the horizontal group places the settings column and the status
		    // column side by side, separated by an UNRELATED gap. The tag mapping rows sit below
		    // both columns, aligned to the left edge.
		    GroupLayout layout = new GroupLayout(this);
		    this.setLayout(layout);
		    // In the status column, each tag value label sits on its own line with a fixed 10
		    // pixel indent under its caption and tag name. The IP and TCP captions share one
		    // column so their values line up, and those two values may stretch to Short.MAX_VALUE.
		    layout.setHorizontalGroup(
		      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		        .addGroup(layout.createSequentialGroup()
		          .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		            .addGroup(layout.createSequentialGroup()
		              .addContainerGap()
		              .addComponent(modbusAddressingLabel))
		            .addGroup(layout.createSequentialGroup()
		              .addComponent(skipExecutionLabel)
		              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		              .addComponent(queueFullValue))
		            .addComponent(wordSwapLabel)
		            .addComponent(map32Label)
		            .addGroup(layout.createSequentialGroup()
		              .addComponent(beginAddrLabel)
		              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		              .addComponent(beginAddressValue))
		            .addGroup(layout.createSequentialGroup()
		              .addComponent(funcodelabel)
		              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		              .addComponent(functionNameValue))
		            .addGroup(layout.createSequentialGroup()
		              .addComponent(portOptLabel)
		              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		              .addComponent(portNameValue))
		            .addGroup(layout.createSequentialGroup()
		              .addComponent(autoPollingLabel)
		              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		              .addComponent(pollingRateValue)
		              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		              .addComponent(pollingOffsetValue))
		            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
		              .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
		                .addComponent(nodeLabel)
		                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		                .addComponent(nodeValue))
		              .addGroup(layout.createSequentialGroup()
		                .addContainerGap()
		                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
		                  .addComponent(ipAddressLabel, GroupLayout.Alignment.LEADING)
		                  .addComponent(tcpPortLabel, GroupLayout.Alignment.LEADING))
		                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		                  .addComponent(ipAddressValue, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		                  .addComponent(tcpPortValue, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))))
		          .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
		          .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		            .addGroup(layout.createSequentialGroup()
		              .addComponent(successLabel)
		              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		              .addComponent(successName))
		            .addGroup(layout.createSequentialGroup()
		              .addGap(10, 10, 10)
		              .addComponent(successTagValue))
		            .addGroup(layout.createSequentialGroup()
		              .addComponent(timeoutLabel)
		              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		              .addComponent(timeoutName))
		            .addGroup(layout.createSequentialGroup()
		              .addComponent(errorLabel)
		              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		              .addComponent(errorName))
		            .addGroup(layout.createSequentialGroup()
		              .addComponent(completeLabel)
		              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		              .addComponent(completeName))
		            .addGroup(layout.createSequentialGroup()
		              .addComponent(busyLabel)
		              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		              .addComponent(busyName))
		            .addGroup(layout.createSequentialGroup()
		              .addGap(10, 10, 10)
		              .addComponent(errorStringValue))
		            .addGroup(layout.createSequentialGroup()
		              .addComponent(responseStringLabel)
		              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		              .addComponent(errorStringName))
		            .addComponent(exceptionLabel)
		            .addGroup(layout.createSequentialGroup()
		              .addGap(10, 10, 10)
		              .addComponent(completeTagValue))
		            .addGroup(layout.createSequentialGroup()
		              .addGap(10, 10, 10)
		              .addComponent(busyTagValue))
		            .addGroup(layout.createSequentialGroup()
		              .addGap(10, 10, 10)
		              .addComponent(errorTagValue))
		            .addGroup(layout.createSequentialGroup()
		              .addGap(10, 10, 10)
		              .addComponent(timeoutTagValue)))
		            )
		            .addComponent(tagNameMappingLabel)
		            .addGroup(layout.createSequentialGroup()
		            	.addComponent(sequentialOptLabel)
		    		            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		    		            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		    		              .addGroup(layout.createSequentialGroup()
		    		                .addGap(10, 10, 10)
		    		                .addComponent(startTagValue))
		    		              .addGroup(layout.createSequentialGroup()
		    		                .addComponent(arrayNameLabel)
		    		                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		    		                .addComponent(startArrayName))
		    		              .addGroup(layout.createSequentialGroup()
		    		                .addComponent(startingIndexLabel)
		    		                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		    		                .addComponent(startingIndexValue)
		    		                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		    		                .addComponent(endIndex2Label)
		    		                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		    		                .addComponent(endIndex2Value)))
		            )
		            .addGroup(layout.createSequentialGroup()
		              .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		                .addComponent(tagNamesLabel)
		                .addGroup(layout.createSequentialGroup()
		                  .addGap(5, 5, 5)
		                  .addComponent(tagNamesPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
		              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		              .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
		                .addComponent(tagValuesPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
		                .addComponent(tagValueLabel)))
		    );
		    // Vertically the two columns run in parallel. Settings run top to bottom as port, IP
		    // and TCP port, node, polling, skip execution, word swap, 32-to-16 mapping, start
		    // address, addressing and function code. Status runs as in progress, complete,
		    // success, error, timeout, exception and response string. Rows are 1 pixel apart, with
		    // 0 pixels between a name and its value, and the tag mapping rows follow below.
		    layout.setVerticalGroup(
		      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		        .addGroup(layout.createSequentialGroup()
		          .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		            .addGroup(layout.createSequentialGroup()
		              .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
		                .addComponent(portOptLabel)
		                .addComponent(portNameValue))
		              .addGap(1, 1, 1)
		              .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		                .addGroup(layout.createSequentialGroup()
		                  .addComponent(ipAddressValue)
		                  .addGap(0, 0, 0)
		                  .addComponent(tcpPortValue))
		                .addGroup(layout.createSequentialGroup()
		                  .addComponent(ipAddressLabel)
		                  .addGap(0, 0, 0)
		                  .addComponent(tcpPortLabel)))
		              .addGap(1, 1, 1)
		              .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
		                .addComponent(nodeLabel)
		                .addComponent(nodeValue))
		              .addGap(1, 1, 1)
		              .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
		                .addComponent(autoPollingLabel)
		                .addComponent(pollingRateValue)
		                .addComponent(pollingOffsetValue))
		              .addGap(1, 1, 1)
		              .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
		                .addComponent(skipExecutionLabel)
		                .addComponent(queueFullValue))
		              .addGap(1, 1, 1)
		              .addComponent(wordSwapLabel)
		              .addGap(1, 1, 1)
		              .addComponent(map32Label)
		              .addGap(1, 1, 1)
		              .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
		                .addComponent(beginAddrLabel)
		                .addComponent(beginAddressValue))
		              .addGap(0, 0, 0)
		              .addComponent(modbusAddressingLabel)
		              .addGap(1, 1, 1)
		              .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
		                .addComponent(funcodelabel)
		                .addComponent(functionNameValue)))
		            .addGroup(layout.createSequentialGroup()
		              .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
		                .addComponent(busyLabel)
		                .addComponent(busyName))
		              .addGap(0, 0, 0)
		              .addComponent(busyTagValue)
		              .addGap(1, 1, 1)
		              .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
		                .addComponent(completeLabel)
		                .addComponent(completeName))
		              .addGap(0, 0, 0)
		              .addComponent(completeTagValue)
		              .addGap(1, 1, 1)
		              .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
		                .addComponent(successLabel)
		                .addComponent(successName))
		              .addGap(0, 0, 0)
		              .addComponent(successTagValue)
		              .addGap(1, 1, 1)
		              .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
		                .addComponent(errorLabel)
		                .addComponent(errorName))
		              .addGap(0, 0, 0)
		              .addComponent(errorTagValue)
		              .addGap(1, 1, 1)
		              .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
		                .addComponent(timeoutLabel)
		                .addComponent(timeoutName))
		              .addGap(0, 0, 0)
		              .addComponent(timeoutTagValue)
		              .addGap(1, 1, 1)
		              .addComponent(exceptionLabel)
		              .addGap(0, 0, 0)
		              .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
		                .addComponent(responseStringLabel)
		                .addComponent(errorStringName))
		              .addGap(0, 0, 0)
		              .addComponent(errorStringValue)))
		          .addGap(1, 1, 1)
		          .addComponent(tagNameMappingLabel)
		          .addGap(1, 1, 1)
		          .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
		            .addComponent(arrayNameLabel)
		            .addComponent(startArrayName)
		            .addComponent(sequentialOptLabel))
		          .addGap(0, 0, 0)
		          .addComponent(startTagValue)
		          .addGap(1, 1, 1)
		          .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
		            .addComponent(startingIndexLabel)
		            .addComponent(startingIndexValue)
		            .addComponent(endIndex2Label)
		            .addComponent(endIndex2Value))
		          .addGap(1, 1, 1)
		          .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		            .addGroup(layout.createSequentialGroup()
		              .addComponent(tagNamesLabel)
		              .addGap(0, 0, 0)
		              .addComponent(tagNamesPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
		            .addGroup(layout.createSequentialGroup()
		              .addComponent(tagValueLabel)
		              .addGap(0, 0, 0)
		              .addComponent(tagValuesPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
		    );
		    
		    // Created last, but it must exist before any call to onStateChanged or refresh, since
		    // both synchronize on this map and locking on a null reference would throw.
		    this.tagLabels = new HashMap();
	}
	
	  /**
	   * Only one label, Enable, is supplied to the superclass.
	   */
	  @Override
	  protected final String[] getLabels() {
		    return new String[] {"Enable"};
	  }
	  
	  /**
	   * The first flag is the inverse of automatic polling, so with polling on both flags are
	   * false; the second flag is always false.
	   */
	  @Override
	  protected final boolean[] getArrowFlags() {
		    return new boolean[] { !((AdcInst_MRX) this.instruction).getAutoPolling(), false };
		  }

		  /**
		   * Pushes the instruction's current settings into the panel and rebuilds the tag list and
		   * status flags from scratch on each call. When direction is true, value labels are
		   * created for each shown tag and registered for refresh. When it is false, names and
		   * captions can still show, but value labels stay hidden and the value panel is emptied.
		   */
		  @Override
		  protected final void onStateChanged(boolean direction) {
			    this.instruction43 = (AdcInst_MRX) this.instruction;
			    
			    // The tag-name labels of the status rows take each operand's display text. Whether
			    // those rows show is decided further down by the flags.
			    this.busyName.setText(toDisplayText(this.instruction43.getBusyBit()));
			    this.completeName.setText(toDisplayText(this.instruction43.getCompleteBit()));
			    this.successName.setText(toDisplayText(this.instruction43.getSuccessBit()));
			    this.errorName.setText(toDisplayText(this.instruction43.getErrorBit()));
			    this.timeoutName.setText(toDisplayText(this.instruction43.getTimeoutBit()));
			    this.errorStringName.setText(toDisplayText(this.instruction43.getErrorString()));
			    // Shows the start tag's display text; it is visible only in sequential mode.
			    this.startArrayName.setText(toDisplayText(this.instruction43.getStartTag()));

			    // Numeric settings become text by concatenation with an empty string. Polling rate
			    // and offset are shown only while automatic polling is on, as set below.
			    String pollingRate = this.instruction43.getPollingRate() + "";
			    this.pollingRateValue.setText((pollingRate==null) ? "-" : pollingRate);
			    
			    String pollingOffset = this.instruction43.getPollingOffset() + "";
			    this.pollingOffsetValue.setText((pollingOffset==null) ? "-" : pollingOffset);
			    
			    String queueFullPercent = this.instruction43.getQueueFullPercent() + "";
			    this.queueFullValue.setText((queueFullPercent==null) ? "-" : queueFullPercent);
			    
			    String modbusAddress = this.instruction43.getModbusAddress() + "";
			    this.beginAddressValue.setText((modbusAddress==null) ? "-" : modbusAddress);
			    
			    String endIndex = this.instruction43.getEndIndex() + "";
			    this.endIndex2Value.setText((endIndex==null) ? "-" : endIndex);
			    
			    String startingIndex = this.instruction43.getStartingIndex() + "";
			    this.startingIndexValue.setText((startingIndex==null) ? "-" : startingIndex);
			    
			    // Port name and slave IP address are strings and show "-" when the instruction
			    // returns null.
			    String portName = this.instruction43.getPortName();
			    this.portNameValue.setText((portName==null) ? "-" : portName);
			    
			    String slaveIpAddress = this.instruction43.getSlaveIpAddress();
			    this.ipAddressValue.setText((slaveIpAddress==null) ? "-" : slaveIpAddress);
			    
			    String tcpPort = this.instruction43.getModbusTcpPort() + "";
			    this.tcpPortValue.setText((tcpPort==null) ? "-" : tcpPort);
			    
			    String slaveNodeNum = this.instruction43.getSlaveNodeNum() + "";
			    this.nodeValue.setText((slaveNodeNum==null) ? "-" : slaveNodeNum);
			    
			    // The remaining settings are shown as text prepared by the instruction itself, so
			    // their wording comes from the instruction and not from this panel.
			    this.autoPollingLabel.setText(this.instruction43.getAutoPollingText());
			    this.pollingRateValue.setVisible(this.instruction43.getAutoPolling());
			    this.pollingOffsetValue.setVisible(this.instruction43.getAutoPolling());
			    this.wordSwapLabel.setText(this.instruction43.getWordSwapText());
			    this.skipExecutionLabel.setText(this.instruction43.getSkipExecutionText());
			    // This visibility is set again below from isSkipExecutionUseValid, and that later
			    // call is the one that stays.
			    this.queueFullValue.setVisible(this.instruction43.getSkipExecution());
			    this.map32Label.setText(this.instruction43.getMap32To16BitText());
			    this.functionNameValue.setText(this.instruction43.getModbusFunctionCodeText());
			    this.modbusAddressingLabel.setText(this.instruction43.getModbusAddressingText());
			    this.portOptLabel.setText(this.instruction43.getPortOptText());
			    
			    // The skip execution label is only shown for queueable COM ports
			    boolean comPortQueuable = this.instruction43.isComPortQueuable();
			    if(comPortQueuable){
			    	this.skipExecutionLabel.setText(this.instruction43.getSkipExecutionText());
			    }
			    
			    // Decides the queue value's final visibility, replacing the one made from
			    // getSkipExecution above. The whole skip execution line is then hidden unless the
			    // COM port is queueable.
			    this.queueFullValue.setVisible(this.instruction43.isSkipExecutionUseValid());
			    this.skipExecutionLabel.setVisible(comPortQueuable);

			    // IP address and TCP port only apply to port option 0
			    boolean isEthernet = this.instruction43.getPortOpt() == 0;
			    this.ipAddressLabel.setVisible(isEthernet);
			    this.tcpPortLabel.setVisible(isEthernet);
			    this.ipAddressValue.setVisible(isEthernet);
			    this.tcpPortValue.setVisible(isEthernet);
			    
			    // Option 0 shows the array name with its start and end index and hides the
			    // tag-name list; any other value does the reverse. For example, option 1 hides the
			    // array rows and shows tagNamesLabel and tagNamesPanel.
			    this.isSequential = (this.instruction43.getSequentialOpt() == 0);
			    this.sequentialOptLabel.setText(this.instruction43.getSequentialOptText());
			    
			    if (isSequential) {
			    	  this.arrayNameLabel.setVisible( true);
					    this.startArrayName.setVisible( true );
					    this.startingIndexLabel.setVisible(true);
					    this.endIndex2Value.setVisible(true);
					    this.endIndex2Label.setVisible(true);
					    this.startingIndexValue.setVisible(true);
			            this.tagNamesLabel.setVisible( false );
			            this.tagNamesPanel.setVisible( false );
			    } else {
			    	  	this.arrayNameLabel.setVisible( false );
			    	  	this.startArrayName.setVisible( false );
					    this.startingIndexLabel.setVisible(false);
					    this.endIndex2Value.setVisible(false);
					    this.endIndex2Label.setVisible(false);
					    this.startingIndexValue.setVisible(false);
			            this.tagNamesLabel.setVisible( true );
			            this.tagNamesPanel.setVisible( true );
			    }
			    
			    // Operands are read as a raw Vector, and each element is cast to AdcDataOperand in
			    // the loop below.
			    Vector modbusTagnames = this.instruction43.getModbusTagnames();
			    // The names panel gets its vertical layout on every call, before any labels are
			    // added to it.
			    setVerticalLayout(this.tagNamesPanel);
			    // The value caption and value labels appear only when direction is true and the
			    // option is not sequential. In every other case the value panel is emptied with
			    // removeAll, so labels from an earlier call do not stay behind.
			    this.tagValueLabel.setVisible(direction && !isSequential);
			    
			    if ((direction == true) && !isSequential) {
			      setVerticalLayout(this.tagValuesPanel);
			    }
			    else {
			      this.tagValuesPanel.removeAll();
			    }

			    // At most 16 operand slots are examined. The counter runs over raw elements, so
			    // skipped operands still use up slots. With 20 operands, indexes 0 to 15 are
			    // examined and the ellipsis below is added; with exactly 16, no ellipsis is added.
			    int maxTags = 16;
			    JLabel newLabel = null;
			    int len = modbusTagnames.size();
			    AdcDataOperand tag = null;

			    // The lock is held for the whole rebuild, so refresh never walks the map while it
			    // is being cleared and refilled.
			    synchronized (this.tagLabels)
			    {
			      // Clearing drops every earlier registration. A later call with direction false
			      // therefore leaves refresh with no list labels to update.
			      this.tagLabels.clear();
			      for (int i = 0; (i < len) && (i < maxTags); i += 1) {
			        // An operand is listed only if validateDataOperand returns non-null and the
			        // tag name is not empty. Otherwise it adds neither a name nor a value label.
			        if (((tag = this.instruction43.validateDataOperand((AdcDataOperand)modbusTagnames.elementAt(i))) != null) && 
			          (!"".equals(tag.getTagName()))) {
			          newLabel = new JLabel(tag.getTagName());
			          setupLabel(newLabel);
			          this.tagNamesPanel.add(newLabel);
			          if ((direction == true) && !isSequential) {
			            // The value label is sized from TagUtils.getFormattedWidth of the
			            // operand's tag, and refresh sets its text later.
			            newLabel = createPlaceholderLabel(TagUtils.getFormattedWidth(tag.getTag()), true);
			            this.tagValuesPanel.add(newLabel);

			            AdcAbstractTag targetTag = tag.getTag();
			            List tmp = (List)this.tagLabels.get(targetTag);
			            // The first label for a tag creates its list, and a second operand naming
			            // the same tag appends to that list. refresh then updates both labels from
			            // one read of the tag.
			            if (tmp == null) {
			              tmp = new ArrayList();
			              this.tagLabels.put(targetTag, tmp);
			            }

			            // Only value labels are registered; name labels are never stored in the
			            // map, so refresh leaves them alone.
			            tmp.add(newLabel);
			          }
			        }
			      }
			    }
			    
			    // When there are more operands than the 16 slots, an ellipsis is always added to
			    // the names panel, but to the value panel only while values are shown.
			    if (len > maxTags)
			    {
			      newLabel = new JLabel("...");
			      setupLabel(newLabel);
			      this.tagNamesPanel.add(newLabel);
			      // A component can only have one parent, so the values panel gets its own label
			      JLabel moreValuesLabel = new JLabel("...");
			      setupLabel(moreValuesLabel);
			      if ((direction == true) && !isSequential)
			        this.tagValuesPanel.add(moreValuesLabel);
			    }
				// Flags are recomputed from the operands on every call. A flag is true only when
				// its operand exists and its display text is non-empty.
				this.isBusyBit = ((this.instruction43.getBusyBit() != null) && (!toDisplayText(this.instruction43.getBusyBit()).isEmpty()));
				this.isCompleteBit = ((this.instruction43.getCompleteBit() != null) && (!toDisplayText(this.instruction43.getCompleteBit()).isEmpty()));
				this.isSuccessBit = ((this.instruction43.getSuccessBit() != null) && (!toDisplayText(this.instruction43.getSuccessBit()).isEmpty()));
				this.isErrorBit = ((this.instruction43.getErrorBit() != null) && (!toDisplayText(this.instruction43.getErrorBit()).isEmpty()));
				this.isTimeoutBit = ((this.instruction43.getTimeoutBit() != null) && (!toDisplayText(this.instruction43.getTimeoutBit()).isEmpty()));
				
				this.isErrorString = ((this.instruction43.getErrorString() != null) && (!toDisplayText(this.instruction43.getErrorString()).isEmpty()));
				// The start tag also needs sequential mode, so refresh never reads it in the
				// per-tag layout.
				this.isStartTag = ((this.instruction43.getStartTag() != null) && (!toDisplayText(this.instruction43.getStartTag()).isEmpty()) && isSequential);

				// Status value labels are replaced only when direction is true, each sized from
				// its tag's formatted width. The returned label is stored back in its field
				// because the visibility calls below and refresh both use the field.
				if (direction) {
					if (this.isBusyBit)
			          this.busyTagValue = replaceLabel(this.busyTagValue, TagUtils.getFormattedWidth(this.instruction43.getBusyBit().getTag()));
			        if (this.isCompleteBit)
			          this.completeTagValue = replaceLabel(this.completeTagValue, TagUtils.getFormattedWidth(this.instruction43.getCompleteBit().getTag()));
			        if (this.isSuccessBit)
			          this.successTagValue = replaceLabel(this.successTagValue, TagUtils.getFormattedWidth(this.instruction43.getSuccessBit().getTag()));
			        if (this.isErrorBit)
			          this.errorTagValue = replaceLabel(this.errorTagValue, TagUtils.getFormattedWidth(this.instruction43.getErrorBit().getTag()));
			        if (this.isTimeoutBit)
			          this.timeoutTagValue = replaceLabel(this.timeoutTagValue, TagUtils.getFormattedWidth(this.instruction43.getTimeoutBit().getTag()));
			        if (this.isErrorString) {
			          this.errorStringValue = replaceLabel(this.errorStringValue, TagUtils.getFormattedWidth(this.instruction43.getErrorString().getTag()));
			        }
			        if (this.isStartTag) {
			          this.startTagValue = replaceLabel(this.startTagValue, TagUtils.getFormattedWidth(this.instruction43.getStartTag().getTag()));
			        }
			      }
			      // A tag name and its caption show whenever the operand is set, but the value
			      // label also needs direction true. For example, a set busy bit with direction
			      // false shows "In Progress" and its name, with no value.
			      this.startTagValue.setVisible((direction) && (this.isStartTag));
			      
			      this.busyTagValue.setVisible((direction) && (this.isBusyBit));
			      this.busyName.setVisible(this.isBusyBit);
			      this.busyLabel.setVisible(this.isBusyBit);
			      
			      this.completeTagValue.setVisible((direction) && (this.isCompleteBit));
			      this.completeName.setVisible(this.isCompleteBit);
			      this.completeLabel.setVisible(this.isCompleteBit);
			      
			      this.successTagValue.setVisible((direction) && (this.isSuccessBit));
			      this.successName.setVisible(this.isSuccessBit);
			      this.successLabel.setVisible(this.isSuccessBit);
			      
			      this.errorTagValue.setVisible((direction) && (this.isErrorBit));
			      this.errorName.setVisible(this.isErrorBit);
			      this.errorLabel.setVisible(this.isErrorBit);
			      
			      this.timeoutTagValue.setVisible((direction) && (this.isTimeoutBit));
			      this.timeoutName.setVisible(this.isTimeoutBit);
			      this.timeoutLabel.setVisible(this.isTimeoutBit);
			      
			      this.errorStringValue.setVisible((direction) && (this.isErrorString));
			      this.errorStringName.setVisible(this.isErrorString);
			      // The exception and response string captions both follow the error string
			      // operand.
			      this.exceptionLabel.setVisible(this.isErrorString);
			      this.responseStringLabel.setVisible(this.isErrorString);
			    }
			    
			    /**
			     * Updates only the value labels prepared by the last onStateChanged: each flagged
			     * status tag and every tag in tagLabels gets its current value as formatted text.
			     * A null current value shows four spaces rather than empty text.
			     */
			    @Override
			    public final void refresh()
			    {
			    	AdcDataType tmp = null;
					// Re-cast here too, so the getters below use the superclass's current
					// instruction.
					this.instruction43 = (AdcInst_MRX) this.instruction;
					// Each flag guards its getter: it guarantees the operand was non-null when
					// onStateChanged computed the flags.
					if (this.isBusyBit) {
						tmp = this.instruction43.getBusyBit().getTag().getCurnValue();
						this.busyTagValue.setText((tmp == null) ? "    " : tmp.toFormattedString());
					}
					if (this.isCompleteBit) {
						tmp = this.instruction43.getCompleteBit().getTag().getCurnValue();
						this.completeTagValue.setText((tmp == null) ? "    " : tmp.toFormattedString());
					}
					if (this.isSuccessBit) {
						tmp = this.instruction43.getSuccessBit().getTag().getCurnValue();
						this.successTagValue.setText((tmp == null) ? "    " : tmp.toFormattedString());
					}
					if (this.isErrorBit) {
						tmp = this.instruction43.getErrorBit().getTag().getCurnValue();
						this.errorTagValue.setText((tmp == null) ? "    " : tmp.toFormattedString());
					}
					if (this.isTimeoutBit) {
						tmp = this.instruction43.getTimeoutBit().getTag().getCurnValue();
						this.timeoutTagValue.setText((tmp == null) ? "    " : tmp.toFormattedString());
					}
					if (this.isErrorString) {
						tmp = this.instruction43.getErrorString().getTag().getCurnValue();
						this.errorStringValue.setText((tmp == null) ? "    " : tmp.toFormattedString());
					}
					if (this.isStartTag) {
						tmp = this.instruction43.getStartTag().getTag().getCurnValue();
						this.startTagValue.setText((tmp == null) ? "    " : tmp.toFormattedString());
					}
					AdcAbstractTag tag = null;
					// Uses the same lock as the rebuild in onStateChanged, so the map cannot
					// change while it is iterated.
					synchronized (this.tagLabels) {
						Iterator i = this.tagLabels.keySet().iterator();
						while (i.hasNext()) {
							// Each tag's current value is read once and written to every label in
							// its list.
							tmp = (tag = (AdcAbstractTag) i.next()).getCurnValue();

							JLabel lbl = null;
							// Lists are created only by onStateChanged, and each one holds at
							// least one label, because a label is added right after the list is
							// made.
							Iterator j = ((List) this.tagLabels.get(tag)).iterator();
							while (j.hasNext())
							{
								(lbl = (JLabel) j.next()).setText((tmp == null) ? "    "
										: tmp.toFormattedString());
							}
						}
					}
				}
		
	  /**
	   * Components created in the constructor. The status value label fields can be swapped for
	   * new labels by onStateChanged, so other code must read them through the field each time.
	   */
	  private JLabel errorName;
	  private JLabel completeTagValue;
	  private JLabel nodeValue;
	  private JLabel timeoutTagValue;
	  private JLabel tagNameMappingLabel;
	  private JLabel successTagValue;
	  private JLabel wordSwapLabel;
	  private JLabel skipExecutionLabel;
	  private JLabel successLabel;
	  private JLabel beginAddressValue;
	  private JLabel busyTagValue;
	  private JLabel successName;
	  private JLabel tcpPortValue;
	  private JLabel queueFullValue;
	  private JPanel tagValuesPanel;
	  private JLabel completeName;
	  private JLabel autoPollingLabel;
	  private JLabel errorStringValue;
	  private JLabel errorTagValue;
	  private JLabel funcodelabel;
	  private JLabel responseStringLabel;
	  private JLabel beginAddrLabel;
	  private JLabel pollingRateValue;
	  private JLabel errorLabel;
	  private JLabel startTagValue;
	  private JLabel endIndex2Value;
	  private JLabel tagValueLabel;
	  private JPanel tagNamesPanel;
	  private JLabel portNameValue;
	  private JLabel map32Label;
	  private JLabel nodeLabel;
	  private JLabel completeLabel;
	  private JLabel portOptLabel;
	  private JLabel exceptionLabel;
	  private JLabel tcpPortLabel;
	  private JLabel ipAddressValue;
	  private JLabel startingIndexValue;
	  private JLabel modbusAddressingLabel;
	  private JLabel busyLabel;
	  private JLabel timeoutLabel;
	  private JLabel busyName;
	  private JLabel errorStringName;
	  private JLabel tagNamesLabel;
	  private JLabel timeoutName;
	  private JLabel functionNameValue;
	  private JLabel sequentialOptLabel;
	  private JLabel startingIndexLabel;
	  private JLabel endIndex2Label;
	  private JLabel ipAddressLabel;
	  private JLabel startArrayName;
	  private JLabel arrayNameLabel;
	  private JLabel pollingOffsetValue;

}
