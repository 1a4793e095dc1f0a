/*
 * Builds and backs a dialog that edits an AdcInstruction aimed at a GS drive node. The dialog
 * holds a drive node picker, auto-write poll timing with run and jog frequency tags, a column of
 * status output tags, and eighteen three-column parameter tables split between a Run Mode tab set
 * and a Stop Mode tab set. The constructor builds every widget first, then fills the node combo,
 * gives each tag field its data type and registers all editable components with loadFields under
 * string keys. The overridden hooks below hand these same components and values back to the
 * validator base class. applyTabSettings works on the tab tree built here: it installs cell
 * editors, sets column widths and enables tabs by drive type.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcInst_GSW;
import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.Frame;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import unnamed.ModuleParameterValidator;
import unnamed.EditableTable;
import unnamed.HelpManager;
import unnamed.NamedTextField;
import unnamed.TagDataTypeMap;
import unnamed.TagDataType;
import unnamed.PlcManager;
import unnamed.DriveSelectionListener;
import unnamed.ModuleView;
import unnamed.NumberField;
import unnamed.CommentPanel;
import unnamed.ValueBrowserField;
import unnamed.ValueComboBox;
import unnamed.GswEditTableModel;
import unnamed.GswReadOnlyTableModel;
import unnamed.InstGswTableModel;
import unnamed.ValueControl;

/**
 * Editor dialog whose protected overrides supply ModuleParameterValidator with its items, poll
 * timing and system values, all read from the widgets created in initComponents.
 */
public class AdcInst_GSW_Editor extends ModuleParameterValidator
{
    /**
     * Holds the instruction being edited, the same object passed to super. It is assigned only
     * after initComponents has run, so it is still null while the table models created there
     * receive this editor.
     */
    public AdcInstruction gswInstruction;
    
    //Action Listeners
    private ActionListener driveNodeListener = new DriveSelectionListener(this);

    /**
     * Builds the widgets first and configures them afterwards. Every widget field is null until
     * initComponents returns, so every step after it depends on that call coming first.
     */
    public AdcInst_GSW_Editor(Frame owner, AdcInstruction instruction)
    {
        // The superclass is handed the owner frame and the instruction before any widget exists.
        super(owner, instruction);
        initComponents();
        this.gswInstruction = instruction;
        // Asks the current PLC for its drive nodes, which become the entries of the drive node
        // combo.
        Vector nodes = PlcManager.getPlc().getEdriveNodes();
        // When the PLC reports no drive nodes, the combo gets a single entry 0 instead of an empty
        // list. The same list is passed as both the second and third argument, so each entry is
        // paired with itself, as in the non-empty branch.
        if(nodes.size() == 0) {
        	ArrayList nodes2 = new ArrayList();
        	nodes2.add(0);
        	driveNodeCombo.setItems(null, nodes2, nodes2);  
        }
        else {
        	driveNodeCombo.setItems(null, nodes, nodes); 
        }
        
        // Lets the comment and action panel wire its buttons to this editor.
        actionPanel.bindListeners(this);
        // Each tag field is restricted to a data type through tagLookup. The two frequency
        // references accept INTEGER_IN tags, the five status bits accept BOOLEAN_OUT tags and the
        // exception field accepts a STRING_OUT tag.
        runFreqTag.setTypedValue(tagLookup, new TagDataTypeMap(TagDataType.INTEGER_IN));
        runFreqTag.setName("Frequency Reference (Run Mode)");
        jogFreqTag.setTypedValue(tagLookup, new TagDataTypeMap(TagDataType.INTEGER_IN));
        jogFreqTag.setName("Frequency Reference (Jog Mode)");
        busyBit.setTypedValue(tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
        busyBit.setName("In Progress");
        completeBit.setTypedValue(tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
        completeBit.setName("Complete");
        successBit.setTypedValue(tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
        successBit.setName("Success");
        errorBit.setTypedValue(tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
        errorBit.setName("Error");
        timeoutBit.setTypedValue(tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
        timeoutBit.setName("Timeout");
        exceptionStringTag.setTypedValue(tagLookup, new TagDataTypeMap(TagDataType.STRING_OUT));
        exceptionStringTag.setName("Exception Response String");
        // The drive node listener is attached only after the combo has been filled and the tag
        // fields typed, so the initial fill happens before it is registered.
        driveNodeCombo.addActionListener(driveNodeListener);
        // loadFields takes two parallel arrays of 30 entries each. Key n names component n:
        // "InitPollDelay" pairs with pollOffsetField, and the 18 table keys follow the same order
        // as getExtraItems. A new field has to be inserted at the same position in both arrays, or
        // every later key shifts onto the wrong component.
        loadFields(new Object[][]
                {/*Navigation Array*/
                {
                        "Comment",
                        "DriveNode",
                        "BusyBit",
                        "CompleteBit",
                        "ErrorBit",
                        "TimeoutBit",
                        "ExceptionString",
                        "SuccessBit",
                        "PollEvery",
                        "InitPollDelay",
                        "RunFreq",
                        "JogFreq",
                        "MotorTable",
                        "RampsRunTable",
                        "RampsStopTable",
                        "VoltHzRunTable",
                        "VoltHzStopTable",
                        "DigitalRunTable",
                        "DigitalStopTable",
                        "AnalogRunTable",
                        "AnalogStopTable",
                        "PresetsTable",
                        "ProtectionTable",
                        "PidRunTable",
                        "PidStopTable",
                        "DisplayTable",
                        "CommRunTable",
                        "CommStopTable",
                        "EncoderRunTable",
                        "EncoderStopTable"}, 
                /*Parameter Array*/
                {
                        actionPanel,
                        driveNodeCombo,
                        busyBit,
                        completeBit,
                        errorBit,
                        timeoutBit,
                        exceptionStringTag,
                        successBit,
                        pollEveryField,
                        pollOffsetField,
                        runFreqTag,
                        jogFreqTag,
                        motorTable,
                        rampsRunTable,
                        rampsStopTable,
                        voltHzRunTable,
                        voltHzStopTable,
                        digitalRunTable,
                        digitalStopTable,
                        analogRunTable,
                        analogStopTable,
                        presetsTable,
                        protectionTable,
                        pidRunTable,
                        pidStopTable,
                        displayTable,
                        commRunTable,
                        commStopTable,
                        encoderRunTable,
                        encoderStopTable}});
        // The help button's tooltip is chosen from the instruction being edited.
        HelpManager.setToolTipForObject(actionPanel.getHelpButton(), instruction);
    }

    /**
     * Returns all 18 parameter tables in the same order as their keys in loadFields and as their
     * operands are collected in createItems.
     */
    @Override
    protected final Collection getExtraItems() {
        return Arrays.asList(new EditableTable[] {motorTable, rampsRunTable, rampsStopTable, voltHzRunTable, 
        	    voltHzStopTable, digitalRunTable, digitalStopTable, analogRunTable, analogStopTable, presetsTable, 
        	    protectionTable, pidRunTable, pidStopTable, displayTable, commRunTable, commStopTable, 
        	    encoderRunTable, encoderStopTable });
    }

    /**
     * Returns only the run and jog frequency tags. The status bits, the exception string and the
     * table operands are not in this list, though createItems does include them.
     */
    @Override
    protected final Collection getItems() {
        return Arrays.asList(new ModuleView[] { runFreqTag, jogFreqTag });
    }

    /**
     * Validates the poll rate and the poll offset separately. The non-short-circuit & makes both
     * validators run even when the rate already failed, so both checks always execute before the
     * combined result is returned.
     */
    @Override
    protected final boolean validateAutoPollRate() {
        boolean rateOk = this.validateGsPollRate(getAutoPollRate());
        boolean offsetOk = this.validatePollOffset(getAutoPollOffset());
        return rateOk & offsetOk;
    }

    /**
     * Input validation is delegated to validate with the flag set to true.
     */
    @Override
    protected final boolean isInputValid() {
        return validate(true);
    }

    /**
     * Gathers every operand the instruction refers to. The eight tag fields come first, in the
     * order run frequency, jog frequency, busy, complete, success, error, timeout and exception.
     * Each table then adds the operands of column 2, the "Tagname / Constant" column, in the same
     * table order as getExtraItems. A table added to the dialog but left out of this list
     * contributes no operands.
     */
    @Override
    protected final Collection createItems() {
        Collection items = new ArrayList();
        items.add(runFreqTag);
        items.add(jogFreqTag);
        items.add(busyBit);
        items.add(completeBit);
        items.add(successBit);
        items.add(errorBit);
        items.add(timeoutBit);
        items.add(exceptionStringTag);
        items.addAll(motorTable.getColumnOperands(2));
        items.addAll(rampsRunTable.getColumnOperands(2));
        items.addAll(rampsStopTable.getColumnOperands(2));
        items.addAll(voltHzRunTable.getColumnOperands(2));
        items.addAll(voltHzStopTable.getColumnOperands(2));
        items.addAll(digitalRunTable.getColumnOperands(2));
        items.addAll(digitalStopTable.getColumnOperands(2));
        items.addAll(analogRunTable.getColumnOperands(2));
        items.addAll(analogStopTable.getColumnOperands(2));
        items.addAll(presetsTable.getColumnOperands(2));
        items.addAll(protectionTable.getColumnOperands(2));
        items.addAll(pidRunTable.getColumnOperands(2));
        items.addAll(pidStopTable.getColumnOperands(2));
        items.addAll(displayTable.getColumnOperands(2));
        items.addAll(commRunTable.getColumnOperands(2));
        items.addAll(commStopTable.getColumnOperands(2));
        items.addAll(encoderRunTable.getColumnOperands(2));
        items.addAll(encoderStopTable.getColumnOperands(2));
        return items;
    }
    
    
    //Gives every parameter table its cell editors and column widths, then enables only
    //the tabs that the drive type of the instruction supports
    @SuppressWarnings("unchecked")
    public void applyTabSettings(AdcInst_GSW inst)
    {
    	// Index 0 of modeTabs is the Run Mode set and index 1 is the Stop Mode set, following the
    	// addTab order in initComponents. The branch at the bottom of this loop relies on that
    	// order.
    	for(int i = 0; i < modeTabs.getTabCount(); i++){
    		// Every child of modeTabs is cast to JTabbedPane, so any tab added there must itself
    		// be a tabbed pane, or a ClassCastException is thrown here.
    		JTabbedPane pn = (JTabbedPane)modeTabs.getComponentAt(i);
    		for (int j = 0; j < pn.getTabCount(); j++) {
    			//the first two columns share one text field
    			NamedTextField textField = new NamedTextField();
    			// The editor for column 2 accepts INTEGER_IN tags, the same type the run and jog
    			// frequency fields accept.
    			ValueBrowserField col3Field = new ValueBrowserField(tagLookup, new TagDataTypeMap(TagDataType.INTEGER_IN));
        		 
        		 //the table is reached through the column header viewport of the tab's scroll pane
        		 JViewport vp = (JViewport)((JScrollPane)pn.getComponentAt(j)).getComponent(3);
        		 // Each inner tab must be a JScrollPane whose child at index 3 is a JViewport
        		 // holding a JTableHeader. Any other content makes one of these casts throw
        		 // ClassCastException.
        		 JTableHeader header = (JTableHeader)vp.getComponent(0);
        		 // The header leads back to the table it belongs to. The table must be an
        		 // EditableTable so that it can take the column editors.
        		 EditableTable table = (EditableTable)header.getTable();
        		 // col[n] is the editor for column n. Columns 0 and 1 get the same text field and
        		 // column 2 gets the tag browser.
        		 ValueControl[] col = new ValueControl[3];
        		 col[0] = textField;
        		 col[1] = textField;
        		 col[2] = col3Field;
        		 
        		 table.setItems(col);
        		 
        		 
        		 //the first column gets a third of the summed widths, the other two four thirds each
        		 TableColumn tColumn;
        		 // maxWidth starts at zero and collects the preferred widths of every column
        		 // before any of them is changed.
        		 int maxWidth = 0;
        		 TableColumnModel columnModel = table.getColumnModel();
        		 Enumeration columns = columnModel.getColumns();
        		 while(columns.hasMoreElements()) {
        			 tColumn = (TableColumn)columns.nextElement();
        			 maxWidth += tColumn.getPreferredWidth();
        		 }
        		 // The integer division truncates before the multiplication. A sum of 226 gives
        		 // column 0 a width of 75 and columns 1 and 2 a width of 300 each, since 226/3 is
        		 // 75 and 75*4 is 300. The three new widths add up to about three times the old
        		 // total.
        		 columnModel.getColumn(0).setPreferredWidth(maxWidth/3);
        		 columnModel.getColumn(1).setPreferredWidth(maxWidth/3*4);
        		 columnModel.getColumn(2).setPreferredWidth(maxWidth/3*4);
        		 
        		 // Only one row of each table can be selected at a time.
        		 table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        		//Now disable all tabs that are not associated with the current driveType
        		 if (i == 0) {
        			 // The option array for tab j is indexed by drive type minus one, so drive
        			 // type 1 reads tabs[0]. A drive type below 1 or beyond the array length
        			 // throws ArrayIndexOutOfBoundsException. Because j is the tab's position,
        			 // reordering the addTab calls changes which options apply to which table.
        			 boolean[] tabs = inst.getGsTabRunOptions(j);
        			 runModeTabs.setEnabledAt(j,tabs[inst.getDriveType() - 1]);        		 }
        		 else {
        			 // Any outer tab other than index 0 is treated as Stop Mode, which is the only
        			 // other tab that initComponents adds.
        			 boolean[] tabs = inst.getGsTabStopOptions(j);
        			 stopModeTabs.setEnabledAt(j, tabs[inst.getDriveType() - 1]);
        		 }
        	}
    	}
    }

    //Getters for system along with module data values
    @Override
    protected final Integer getTcpPortNumber() {
        // This editor has no TCP port field, so it returns null.
        return null;
    }

    @Override
    protected final Integer getSlaveNumber() {
        // This editor has no slave number field, so it returns null.
        return null;
    }

    @Override
    protected final Integer getAutoPollRate() {
        // The value of the NumberField is cast to Integer. A non-Integer value throws
        // ClassCastException, and a null value passes through as null.
        return (Integer)this.pollEveryField.getValue();
    }

    @Override
    protected final Integer getAutoPollOffset() {
        // The poll offset comes from pollOffsetField, the component registered under
        // "InitPollDelay".
        return (Integer)this.pollOffsetField.getValue();
    }

    @Override
    protected final Integer getSkipExecutionPercent() {
        // This editor has no skip-execution field, so it returns null.
        return null;
    }

    /**
     * Creates every widget and lays out the whole dialog. It builds the status panel, the
     * auto-write panel, the eighteen tables with their models and tabs, and the main layout, then
     * packs the window. Every table model gets this editor and the three column names "Param. #",
     * "Item" and "Tagname / Constant"; column 2 is the one applyTabSettings gives a tag browser
     * and createItems reads operands from.
     */
    @SuppressWarnings("unchecked")
    private void initComponents()
    {

        actionPanel = new CommentPanel();
        statusPanel = new JPanel();
        busyLabel = new JLabel();
        completeLabel = new JLabel();
        errorLabel = new JLabel();
        timeoutLabel = new JLabel();
        exceptionLabel = new JLabel();
        exceptionStringTag = new ValueBrowserField();
        busyBit = new ValueBrowserField();
        completeBit = new ValueBrowserField();
        timeoutBit = new ValueBrowserField();
        errorBit = new ValueBrowserField();
        successBit = new ValueBrowserField();
        successLabel = new JLabel();
        autoWritePanel = new JPanel();
        pollEveryLabel = new JLabel();
        pollOffsetLabel = new JLabel();
        runFreqLabel = new JLabel();
        runFreqTag = new ValueBrowserField();
        runCommandLabel = new JLabel();
        jogCommandLabel = new JLabel();
        jogFreqLabel = new JLabel();
        jogFreqTag = new ValueBrowserField();
        pollEveryUnitLabel = new JLabel();
        pollOffsetUnitLabel = new JLabel();
        pollEveryField = new NumberField();
        pollOffsetField = new NumberField();
        driveNodeLabel = new JLabel();
        manualWritePanel = new JPanel();
        modeTabs = new JTabbedPane();
        runModeTabs = new JTabbedPane();
        rampRunScroll = new JScrollPane();
        rampsRunTable = new EditableTable();
        voltHzRunScroll = new JScrollPane();
        voltHzRunTable = new EditableTable();
        digitalRunScroll = new JScrollPane();
        digitalRunTable = new EditableTable();
        analogRunScroll = new JScrollPane();
        analogRunTable = new EditableTable();
        presetsScroll = new JScrollPane();
        presetsTable = new EditableTable();
        pidRunScroll = new JScrollPane();
        pidRunTable = new EditableTable();
        displayScroll = new JScrollPane();
        displayTable = new EditableTable();
        commRunScroll = new JScrollPane();
        commRunTable = new EditableTable();
        encoderRunScroll = new JScrollPane();
        encoderRunTable = new EditableTable();
        stopModeTabs = new JTabbedPane();
        motorScroll = new JScrollPane();
        motorTable = new EditableTable();
        rampStopScroll = new JScrollPane();
        rampsStopTable = new EditableTable();
        voltHzStopScroll = new JScrollPane();
        voltHzStopTable = new EditableTable();
        digitalStopScroll = new JScrollPane();
        digitalStopTable = new EditableTable();
        analogStopScroll = new JScrollPane();
        analogStopTable = new EditableTable();
        protectionScroll = new JScrollPane();
        protectionTable = new EditableTable();
        pidStopScroll = new JScrollPane();
        pidStopTable = new EditableTable();
        commStopScroll = new JScrollPane();
        commStopTable = new EditableTable();
        encoderStopScroll = new JScrollPane();
        encoderStopTable = new EditableTable();
        driveTypeLabel = new JLabel();
        driveTypeValue = new JLabel();
        driveNodeCombo = new ValueComboBox();
        
        // Closing the window disposes the dialog instead of only hiding it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        
        //Name Beside Status Bits
        busyLabel.setText("In Progress");
        completeLabel.setText("Complete");
        errorLabel.setText("Error");
        timeoutLabel.setText("Timeout");
        // The HTML label spreads its text over two lines. The non-breaking spaces indent the first
        // line so that it sits over the second.
        exceptionLabel.setText("<html>&nbsp;&nbsp; &nbsp;&nbsp; &nbsp;&nbsp; &nbsp;Exception" +
        						"<br>Response String</html>");
        successLabel.setText("Success");

        //Status Panel Layout 
        javax.swing.GroupLayout statusPanelLayout = new javax.swing.GroupLayout(statusPanel);
        // Horizontally, the labels share one trailing-aligned column and the tag fields share a
        // leading-aligned column beside them, so every field starts at the same x position.
        statusPanel.setLayout(statusPanelLayout);
        statusPanelLayout.setHorizontalGroup(
            statusPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(statusPanelLayout.createSequentialGroup()
                .addGroup(statusPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(exceptionLabel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeoutLabel)
                    .addComponent(errorLabel)
                    .addComponent(completeLabel)
                    .addComponent(busyLabel)
                    .addComponent(successLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(statusPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(successBit, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeoutBit, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(exceptionStringTag, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(errorBit, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(completeBit, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(busyBit, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        // Vertically, each label and its field share one baseline row with 9 pixel gaps between
        // rows, in the order busy, complete, success, error, timeout and exception. The exception
        // label is held at a preferred height of 25 for its two lines.
        statusPanelLayout.setVerticalGroup(
            statusPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(statusPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(statusPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(busyLabel)
                    .addComponent(busyBit, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(9, 9, 9)
                .addGroup(statusPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(completeLabel)
                    .addComponent(completeBit, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(9, 9, 9)
                .addGroup(statusPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(successBit, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(successLabel))
                .addGap(9, 9, 9)
                .addGroup(statusPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(errorLabel)
                    .addComponent(errorBit, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(9, 9, 9)
                .addGroup(statusPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(timeoutLabel)
                    .addComponent(timeoutBit, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(statusPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(exceptionLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(exceptionStringTag, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(29, 29, 29))
        );
        
        //Auto-Write Panel
        autoWritePanel.setBorder(BorderFactory.createTitledBorder("Auto Write"));
        // The tooltip repeats the title of the border.
        autoWritePanel.setToolTipText("Auto Write");
        autoWritePanel.setName("");
        
        pollEveryLabel.setText("Poll Every");
        pollOffsetLabel.setText("Poll Offset");
        runFreqLabel.setText("<html>Frequency Reference" +
							"<br/>&nbsp;&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;(P9.26)</html>");
        runCommandLabel.setText("<html><u>Run Command</u></html>");
        jogCommandLabel.setText("<html><u>Jog Command</u></html>");
        jogFreqLabel.setText("<html>Frequency Reference" +
				"<br/>&nbsp;&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;(P5.00)</html>");
        pollEveryUnitLabel.setText("msec");
        pollOffsetUnitLabel.setText("msec");
        pollEveryField.setText("integerTextField1");
        pollOffsetField.setText("integerTextField2");

        // Each frequency row is indented 10 pixels under its underlined command heading. The poll
        // rows put a label, a number field and a "msec" unit side by side, and the trailing gap
        // can grow to Short.MAX_VALUE, which absorbs spare width.
        javax.swing.GroupLayout autoWritePanelLayout = new javax.swing.GroupLayout(autoWritePanel);
        autoWritePanel.setLayout(autoWritePanelLayout);
        autoWritePanelLayout.setHorizontalGroup(
            autoWritePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(autoWritePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(autoWritePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(autoWritePanelLayout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(jogFreqLabel,  javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jogFreqTag, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(autoWritePanelLayout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(runFreqLabel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(runFreqTag, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(runCommandLabel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jogCommandLabel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(autoWritePanelLayout.createSequentialGroup()
                        .addComponent(pollEveryLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(pollEveryField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(pollEveryUnitLabel))
                    .addGroup(autoWritePanelLayout.createSequentialGroup()
                        .addComponent(pollOffsetLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(pollOffsetField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(4, 4, 4)
                        .addComponent(pollOffsetUnitLabel)))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Vertically the rows run poll every, poll offset, run command, run frequency, jog command
        // and jog frequency. The two-line frequency labels are held at a preferred height of 24.
        autoWritePanelLayout.setVerticalGroup(
            autoWritePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(autoWritePanelLayout.createSequentialGroup()
                .addGroup(autoWritePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(pollEveryLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 24, Short.MAX_VALUE)
                    .addComponent(pollEveryField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(pollEveryUnitLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(autoWritePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(pollOffsetLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 19, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(pollOffsetUnitLabel)
                    .addComponent(pollOffsetField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(runCommandLabel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(autoWritePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(runFreqTag, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(runFreqLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 24, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)   
                .addGroup(autoWritePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(autoWritePanelLayout.createSequentialGroup()
                        .addComponent(jogCommandLabel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jogFreqLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 24, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(jogFreqTag, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        //Driver Node Settings
        driveNodeLabel.setText("GS Drive Node");

        //Manual-Write Panel
        manualWritePanel.setBorder(BorderFactory.createTitledBorder("Manual Write"));
        // The tooltip repeats the title of the border.
        manualWritePanel.setToolTipText("Manual Write");
        //<editor-fold defaultstate="collapsed" desc="Tables">
        //Table 0: ramp
        rampsRunTable.setModel(new GswEditTableModel(this,
            new Object [][] {
                {null, null, null},
                {null, null, null},
                {null, null, null},
                {null, null, null}
            },
            new String [] {
                "Param. #", "Item", "Tagname / Constant"
            }
        ));
        
        // Each table sits in its own scroll pane. applyTabSettings later finds the table through
        // the header viewport of that scroll pane, so the table must stay the scroll pane's view.
        rampRunScroll.setViewportView(rampsRunTable);
        // Run Mode tabs are added in the order Ramp, V-Hz, Digital, Analog, Presets, PID, Display,
        // Comm/System and Encoder. That position is the index j passed to getGsTabRunOptions.
        runModeTabs.addTab("Ramp", rampRunScroll);

        //Table 1: V/Hz
        voltHzRunTable.setModel(new GswReadOnlyTableModel(this,
            new Object [][] {
                {null, null, null},
                {null, null, null},
                {null, null, null},
                {null, null, null}
            },
            new String [] {
                "Param. #", "Item", "Tagname / Constant"
            }
        ));
        
        // Unlike the other run tables, voltHzRunTable gets a GswReadOnlyTableModel instead of a
        // GswEditTableModel. All run tables start with four empty rows.
        voltHzRunScroll.setViewportView(voltHzRunTable);
        runModeTabs.addTab("V-Hz", voltHzRunScroll);

        //Table 2: Digital
        digitalRunTable.setModel(new GswEditTableModel(this,
            new Object [][] {
                {null, null, null},
                {null, null, null},
                {null, null, null},
                {null, null, null}
            },
            new String [] {
                "Param. #", "Item", "Tagname / Constant"
            }
        ));
        
        digitalRunScroll.setViewportView(digitalRunTable);
        runModeTabs.addTab("Digital", digitalRunScroll);

        //Table 3: analog
        analogRunTable.setModel(new GswEditTableModel(this,
            new Object [][] {
                {null, null, null},
                {null, null, null},
                {null, null, null},
                {null, null, null}
            },
            new String [] {
                "Param. #", "Item", "Tagname / Constant"
            }
        ));
        
        analogRunScroll.setViewportView(analogRunTable);
        runModeTabs.addTab("Analog", analogRunScroll);

        //Table 4: presets
        presetsTable.setModel(new GswEditTableModel(this,
            new Object [][] {
                {null, null, null},
                {null, null, null},
                {null, null, null},
                {null, null, null}
            },
            new String [] {
                "Param. #", "Item", "Tagname / Constant"
            }
        ));
        
        presetsScroll.setViewportView(presetsTable);
        runModeTabs.addTab("Presets", presetsScroll);

        //Table 5: pid
        pidRunTable.setModel(new GswEditTableModel(this,
            new Object [][] {
                {null, null, null},
                {null, null, null},
                {null, null, null},
                {null, null, null}
            },
            new String [] {
                "Param. #", "Item", "Tagname / Constant"
            }
        ));
        
        pidRunScroll.setViewportView(pidRunTable);
        runModeTabs.addTab("PID", pidRunScroll);

        //Table 6: display
        displayTable.setModel(new GswEditTableModel(this,
            new Object [][] {
                {null, null, null},
                {null, null, null},
                {null, null, null},
                {null, null, null}
            },
            new String [] {
                "Param. #", "Item", "Tagname / Constant"
            }
        ));
        
        displayScroll.setViewportView(displayTable);
        runModeTabs.addTab("Display", displayScroll);

        //Table 7: comm
        commRunTable.setModel(new GswEditTableModel(this,
            new Object [][] {
                {null, null, null},
                {null, null, null},
                {null, null, null},
                {null, null, null}
            },
            new String [] {
                "Param. #", "Item", "Tagname / Constant"
            }
        ));
        
        commRunScroll.setViewportView(commRunTable);
        runModeTabs.addTab("Comm/System", commRunScroll);

        //Table 8: encoder
        encoderRunTable.setModel(new GswEditTableModel(this,
            new Object [][] {
                {null, null, null},
                {null, null, null},
                {null, null, null},
                {null, null, null}
            },
            new String [] {
                "Param. #", "Item", "Tagname / Constant"
            }
        ));
        
        encoderRunScroll.setViewportView(encoderRunTable);
        runModeTabs.addTab("Encoder", encoderRunScroll);

        //******************STOP MODE*********************
        //Table 0: motor
        motorTable.setModel(new GswEditTableModel(this,
            new Object [][] {
            },
            new String [] {
                "Param. #", "Item", "Tagname / Constant"
            }
        ));
        
        // The Motor, stop-mode Ramp and stop-mode V-Hz tables start with no rows, while the other
        // stop tables start with four empty rows.
        motorScroll.setViewportView(motorTable);
        // Stop Mode tabs are added in the order Motor, Ramp, V-Hz, Digital, Analog, Protection,
        // PID, Comm/System and Encoder. That position is the index j passed to
        // getGsTabStopOptions.
        stopModeTabs.addTab("Motor", motorScroll);

        //Table 1: ramp
        rampsStopTable.setModel(new GswEditTableModel(this, new Object [][] {}, new String [] { "Param. #", "Item", "Tagname / Constant"}
        ));
       
        rampStopScroll.setViewportView(rampsStopTable);
        stopModeTabs.addTab("Ramp", rampStopScroll);

        //Table 2: V/Hz
        voltHzStopTable.setModel(new GswEditTableModel(this,
            new Object [][] {
            },
            new String [] {
                "Param. #", "Item", "Tagname / Constant"
            }
        ));
        
        voltHzStopScroll.setViewportView(voltHzStopTable);
        stopModeTabs.addTab("V-Hz", voltHzStopScroll);

         //Table 3: Digital
        digitalStopTable.setModel(new GswEditTableModel(this,
            new Object [][] {
                {null, null, null},
                {null, null, null},
                {null, null, null},
                {null, null, null}
            },
            new String [] {
                "Param. #", "Item", "Tagname / Constant"
            }
        ));
        
        digitalStopScroll.setViewportView(digitalStopTable);
        stopModeTabs.addTab("Digital", digitalStopScroll);

        //Table 4: Analog
        analogStopTable.setModel(new GswEditTableModel(this,
            new Object [][] {
                {null, null, null},
                {null, null, null},
                {null, null, null},
                {null, null, null}
            },
            new String [] {
                "Param. #", "Item", "Tagname / Constant"
            }
        ));
        
        analogStopScroll.setViewportView(analogStopTable);
        stopModeTabs.addTab("Analog", analogStopScroll);

        //Table 5: Protection
        protectionTable.setModel(new GswEditTableModel(this,
            new Object [][] {
                {null, null, null},
                {null, null, null},
                {null, null, null},
                {null, null, null}
            },
            new String [] {
                "Param. #", "Item", "Tagname / Constant"
            }
        ));
        
        protectionScroll.setViewportView(protectionTable);
        stopModeTabs.addTab("Protection", protectionScroll);

        //Table 6: PID
        pidStopTable.setModel(new GswEditTableModel(this,
            new Object [][] {
                {null, null, null},
                {null, null, null},
                {null, null, null},
                {null, null, null}
            },
            new String [] {
                "Param. #", "Item", "Tagname / Constant"
            }
        ));
        
        pidStopScroll.setViewportView(pidStopTable);
        stopModeTabs.addTab("PID", pidStopScroll);

        //Table 7: comm
        commStopTable.setModel(new GswEditTableModel(this,
            new Object [][] {
                {null, null, null},
                {null, null, null},
                {null, null, null},
                {null, null, null}
            },
            new String [] {
                "Param. #", "Item", "Tagname / Constant"
            }
        ));
        
        commStopScroll.setViewportView(commStopTable);
        stopModeTabs.addTab("Comm/System", commStopScroll);

  
        //Table 8: encoder
        encoderStopTable.setModel(new InstGswTableModel(this,
            new Object [][] {
                {null, null, null},
                {null, null, null},
                {null, null, null},
                {null, null, null}
            },
            new String [] {
                "Param. #", "Item", "Tagname / Constant"
            }
        ));
        
        // encoderStopTable is the only table backed by an InstGswTableModel.
        encoderStopScroll.setViewportView(encoderStopTable);
        stopModeTabs.addTab("Encoder", encoderStopScroll);

        //</editor-fold>
        modeTabs.addTab("Run Mode", runModeTabs);
        // The Stop Mode set is the second tab of modeTabs, index 1, and the Run Mode set is index
        // 0.
        modeTabs.addTab("Stop Mode", stopModeTabs);

        //Manual Write Panel Layout
        javax.swing.GroupLayout manualWritePanelLayout = new javax.swing.GroupLayout(manualWritePanel);
        manualWritePanel.setLayout(manualWritePanelLayout);
        // The tab sets prefer a width of 562 pixels and a height of 287 pixels, and may grow up to
        // Short.MAX_VALUE in both directions.
        manualWritePanelLayout.setHorizontalGroup(
            manualWritePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, manualWritePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(modeTabs, javax.swing.GroupLayout.DEFAULT_SIZE, 562, Short.MAX_VALUE)
                .addContainerGap())
        );
        manualWritePanelLayout.setVerticalGroup(
            manualWritePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(manualWritePanelLayout.createSequentialGroup()
                .addComponent(modeTabs, javax.swing.GroupLayout.DEFAULT_SIZE, 287, Short.MAX_VALUE)
                .addContainerGap())
        );
        // The tab sets get an empty accessible name.
        modeTabs.getAccessibleContext().setAccessibleName("");

        driveTypeLabel.setText("GS Drive Type:");
        // The drive type label starts with the text "GS3".
        driveTypeValue.setText("GS3");
        
        //Main Frame Layout
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        // Horizontally, the top band puts the drive node row and the auto-write panel in one
        // column, then a 30 pixel gap, then the status panel. The outer parallel group is created
        // non-resizable, so the manual-write panel and the comment panel, whose maximum is
        // Short.MAX_VALUE, stretch to match that band's width.
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                    .addComponent(actionPanel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(manualWritePanel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(driveNodeLabel)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(driveNodeCombo, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(15, 15, 15)
                                .addComponent(driveTypeLabel)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(driveTypeValue))   
                            .addComponent(autoWritePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(30, 30, 30)
                        .addComponent(statusPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Vertically, the drive node row and the 190-pixel auto-write panel stack beside the
        // 202-pixel status panel. Then come the manual-write panel and the comment panel, with a
        // 30 pixel gap above each.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(driveNodeLabel)
                            .addComponent(driveNodeCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(driveTypeLabel)
                            .addComponent(driveTypeValue))
                        .addGap(14, 14, 14)
                        .addComponent(autoWritePanel, javax.swing.GroupLayout.PREFERRED_SIZE, 190, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(statusPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 202, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(30, 30, 30)
                .addComponent(manualWritePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(30, 30, 30)
                .addComponent(actionPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
		
        
        // pack sizes the window to the preferred sizes of the layouts above, so it has to come
        // after all of them are set.
        pack();
    }


    /**
     * Registered under "Comment". It also receives this editor's listeners and supplies the help
     * button whose tooltip the constructor sets.
     */
    private CommentPanel actionPanel;
    private JPanel autoWritePanel;
    private ValueBrowserField busyBit;
    /**
     * Filled in the constructor with the PLC's drive nodes, or with a single 0 when there are
     * none. Registered under "DriveNode" and watched by driveNodeListener.
     */
    public ValueComboBox driveNodeCombo;
    private JLabel driveNodeLabel;
    public JLabel driveTypeLabel;
    public JLabel driveTypeValue;
    private ValueBrowserField completeBit;
    public EditableTable analogRunTable;
    public EditableTable analogStopTable;
    public EditableTable commRunTable;
    public EditableTable commStopTable;
    private JLabel completeLabel;
    public EditableTable digitalRunTable;
    public EditableTable digitalStopTable;
    public EditableTable displayTable;
    public EditableTable encoderRunTable;
    public EditableTable encoderStopTable;
    /**
     * Outer tab pane whose two children, Run Mode and Stop Mode, are walked by applyTabSettings.
     */
    private JTabbedPane modeTabs;
    private JLabel errorLabel;
    private JLabel busyLabel;
    /**
     * Source of getAutoPollOffset, registered under "InitPollDelay".
     */
    private NumberField pollOffsetField;
    private JLabel runFreqLabel;
    private JLabel jogFreqLabel;
    private JLabel pollEveryUnitLabel;
    private JLabel pollOffsetUnitLabel;
    private JPanel manualWritePanel;
    private JLabel exceptionLabel;
    private JLabel runCommandLabel;
    private JScrollPane commRunScroll;
    private JScrollPane encoderRunScroll;
    private JScrollPane encoderStopScroll;
    private JScrollPane rampStopScroll;
    private JScrollPane voltHzStopScroll;
    private JScrollPane digitalStopScroll;
    private JScrollPane analogStopScroll;
    private JScrollPane protectionScroll;
    private JScrollPane rampRunScroll;
    private JScrollPane pidStopScroll;
    private JScrollPane motorScroll;
    private JScrollPane commStopScroll;
    private JScrollPane voltHzRunScroll;
    private JScrollPane digitalRunScroll;
    private JScrollPane analogRunScroll;
    private JScrollPane presetsScroll;
    private JScrollPane pidRunScroll;
    private JScrollPane displayScroll;
    private ValueBrowserField jogFreqTag;
    public EditableTable motorTable;
    public EditableTable pidRunTable;
    public EditableTable pidStopTable;
    /**
     * Source of getAutoPollRate, registered under "PollEvery".
     */
    private NumberField pollEveryField;
    public EditableTable presetsTable;
    private ValueBrowserField runFreqTag;
    /**
     * Holds the nine run-mode table tabs, enabled or disabled one by one in applyTabSettings.
     */
    private JTabbedPane runModeTabs;
    /**
     * Holds the nine stop-mode table tabs, enabled or disabled one by one in applyTabSettings.
     */
    private JTabbedPane stopModeTabs;
    private ValueBrowserField successBit;
    private JLabel successLabel;
    private JLabel timeoutLabel;
    private JLabel pollEveryLabel;
    private JLabel pollOffsetLabel;
    private ValueBrowserField timeoutBit;
    private ValueBrowserField errorBit;
    public EditableTable rampsRunTable;
    public EditableTable rampsStopTable;
    public EditableTable voltHzRunTable;
    public EditableTable voltHzStopTable;
    public EditableTable protectionTable;
    private ValueBrowserField exceptionStringTag;
    private JLabel jogCommandLabel;
    private JPanel statusPanel;
}
