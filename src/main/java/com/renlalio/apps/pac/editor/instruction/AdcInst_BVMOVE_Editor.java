/*
 * Builds and runs a dialog that edits one BVMOVE instruction and its table of segments. The
 * constructor creates the controls, lays them out in label, control and units columns, and binds
 * each control to a named instruction property through loadFields. It then fills the module name,
 * the input and output lists and the unit labels for the chosen channel, and sets which controls
 * are enabled. One BvMoveEventDispatcher listens to the channel combo, the output combos and the
 * check boxes. The public update methods and channelChanged re-derive the dependent controls from
 * those controls' current state, and createItems and getExtraItems give the base class the operand
 * fields and the step table.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcInst_BVMOVE;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.plc.AdcHighSpeedIoModule;
import java.awt.Component;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Vector;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import unnamed.BoolCheckBox;
import unnamed.BvMoveCellEditor;
import unnamed.BvMoveCellRenderer;
import unnamed.BvMoveEventDispatcher;
import unnamed.BvMoveTableModel;
import unnamed.CommentPanel;
import unnamed.EditableTable;
import unnamed.HelpManager;
import unnamed.HighSpeedIoHelper;
import unnamed.HighSpeedIoInstructionPanel;
import unnamed.ModuleView;
import unnamed.NamedTextField;
import unnamed.NumberField;
import unnamed.ProjectState;
import unnamed.TagDataType;
import unnamed.TagDataTypeMap;
import unnamed.ValueBrowserField;
import unnamed.ValueComboBox;
import unnamed.ValueControl;
import unnamed.ValuedButtonGroup;

/**
 * Editor dialog for the BVMOVE instruction: a blended velocity move of a high speed channel
 * through a table of steps (direction, velocity, ramp rate and, with Use Jerk, jerk), with
 * optional registration like VMOVE.
 */
public class AdcInst_BVMOVE_Editor extends HighSpeedIoInstructionPanel
{
	private CommentPanel commentPanel;
	private ValueComboBox channelNameCombo;
	private JLabel channelNameComboLabel;
	private NamedTextField moduleNameField;
	private JLabel moduleNameFieldLabel;
	private NumberField channelNumberField;
	private JLabel channelNumberFieldLabel;
	private BoolCheckBox sCurveBox;
	private JScrollPane tableScrollPane;
	private JLabel tableScrollPaneLabel;
	public JPanel curvePanel;
	private JRadioButton immediateStopButton;
	private JRadioButton rampToStopButton;
	private BoolCheckBox enableRegBox;
	private ValueComboBox regInputCombo;
	private JLabel regInputComboLabel;
	private ValueComboBox inputEdgeCombo;
	private JLabel inputEdgeComboLabel;
	private BoolCheckBox regDelayBox;
	private ValueBrowserField delayRegField;
	private JLabel delayRegFieldLabel;
	private JLabel delayRegFieldUnits;
	private BoolCheckBox turnOnOutputBox;
	private ValueComboBox outputCombo;
	private JLabel outputComboLabel;
	private ValueComboBox outputTypeCombo;
	private JLabel outputTypeComboLabel;
	private ValueBrowserField pulseTimeField;
	private JLabel pulseTimeFieldLabel;
	private BoolCheckBox decelToStopBox;
	private ValueBrowserField decelToStopField;
	private JLabel decelToStopFieldLabel;
	private JLabel decelToStopFieldUnits;
	/**
	 * The Capture Current Position box, bound to CaptureStoreCurrPosOpt; optionToggled enables the
	 * captured position field from it.
	 */
	public BoolCheckBox optionCheckBox;
	private ValueBrowserField capturePositionField;
	private JLabel capturePositionFieldLabel;
	private JLabel capturePositionFieldUnits;
	private ValueBrowserField eventCountField;
	private JLabel eventCountFieldLabel;
	private ValueBrowserField currentSegmentField;
	private JLabel currentSegmentFieldLabel;
	private ValueBrowserField moveStatusField;
	private JLabel moveStatusFieldLabel;
	private ValueBrowserField inProgressField;
	private JLabel inProgressFieldLabel;
	private ValueBrowserField completeField;
	private JLabel completeFieldLabel;
	/**
	 * Holds AdcInst_BVMOVE.stepCount rows of five columns and is bound to the StepTable property.
	 * Its Velocity, Ramp Rate and Jerk operands are handed to the base class by createItems.
	 */
	private EditableTable stepTable;
	/** Both name the Use Jerk box: the jerk column is shown and edited only while it is checked. */
	public BoolCheckBox enabledBox;
	public BoolCheckBox editCheckBox;
	/**
	 * Maps Immediate Stop to 0 and Ramp to Stop to 1 for the StopOpt property.
	 */
	private ValuedButtonGroup stopGroup;
	/**
	 * Module of the selected channel; loadModule looks it up again on every call, and in this
	 * class it is used only to build the unit labels.
	 */
	private AdcHighSpeedIoModule highSpeedModule;

	public AdcInst_BVMOVE_Editor(Frame owner, AdcInstruction instruction)
	{
		// The base constructor runs first, and the code below reads the inherited instruction and
		// tagLookup fields.
		super(owner, instruction);

		this.commentPanel = new CommentPanel();
		this.channelNameCombo = new ValueComboBox();
		this.channelNameCombo.setName("cbChannelName");
		this.channelNameComboLabel = new JLabel("Channel Name");
		this.moduleNameField = new NamedTextField();
		// Module name and channel number are read-only, so the user can change them only by
		// picking another channel.
		this.moduleNameField.setEditable(false);
		this.moduleNameFieldLabel = new JLabel("Module Name");
		this.channelNumberField = new NumberField();
		this.channelNumberField.setEditable(false);
		this.channelNumberFieldLabel = new JLabel("Channel");
		this.sCurveBox = new BoolCheckBox("Use Jerk");
		this.sCurveBox.setName("sCurveChkbx");
		this.tableScrollPane = new JScrollPane();
		this.tableScrollPaneLabel = new JLabel("Segments");
		this.curvePanel = new JPanel();
		this.immediateStopButton = new JRadioButton("Immediate Stop");
		this.rampToStopButton = new JRadioButton("Ramp to Stop");
		this.enableRegBox = new BoolCheckBox("Enable Registration");
		this.enableRegBox.setName("enableRegChkbx");
		this.regInputCombo = new ValueComboBox();
		this.regInputComboLabel = new JLabel("Registration Input");
		this.inputEdgeCombo = new ValueComboBox();
		// Items are given as parallel label and value lists: Rising Edge stores 0 and Falling Edge
		// stores 1.
		this.inputEdgeCombo.setItems(null, Arrays.asList(new String[]{"Rising Edge", "Falling Edge"}), Arrays.asList(new Integer[]{0, 1}));
		this.inputEdgeComboLabel = new JLabel("Input Edge");
		this.regDelayBox = new BoolCheckBox("Delay Registration Action");
		this.regDelayBox.setName("chkboxEnableRegDelay");
		this.delayRegField = new ValueBrowserField();
		this.delayRegFieldLabel = new JLabel("Delay");
		this.delayRegFieldUnits = new JLabel();
		this.turnOnOutputBox = new BoolCheckBox("Turn On Output");
		this.turnOnOutputBox.setName("turnOnOutputChkbx");
		this.outputCombo = new ValueComboBox();
		this.outputCombo.setName("cbOutputSelect");
		this.outputComboLabel = new JLabel("Output");
		this.outputTypeCombo = new ValueComboBox();
		this.outputTypeCombo.setName("cbOutputSelect");
		// Values 0 to 3 follow the label order; updateOutputControls treats 2 (Pulse On) and 3
		// (Pulse Off) as the pulse actions.
		this.outputTypeCombo.setItems(null, Arrays.asList(new String[]{"Turn On", "Turn Off", "Pulse On", "Pulse Off"}), Arrays.asList(new Integer[]{0, 1, 2, 3}));
		this.outputTypeComboLabel = new JLabel("Output Action");
		this.pulseTimeField = new ValueBrowserField();
		this.pulseTimeFieldLabel = new JLabel("Pulse Time");
		this.decelToStopBox = new BoolCheckBox("Decel to Stop");
		this.decelToStopBox.setName("decelToStopChkbx");
		this.decelToStopField = new ValueBrowserField();
		this.decelToStopFieldLabel = new JLabel("Stop Distance");
		this.decelToStopFieldUnits = new JLabel();
		this.optionCheckBox = new BoolCheckBox("Capture Current Position");
		this.capturePositionField = new ValueBrowserField();
		this.capturePositionFieldLabel = new JLabel("Captured Position");
		this.capturePositionFieldUnits = new JLabel();
		this.eventCountField = new ValueBrowserField();
		this.eventCountFieldLabel = new JLabel("Event Count");
		this.currentSegmentField = new ValueBrowserField();
		this.currentSegmentFieldLabel = new JLabel("Current Segment");
		this.moveStatusField = new ValueBrowserField();
		this.moveStatusFieldLabel = new JLabel("Move Status");
		this.inProgressField = new ValueBrowserField();
		this.inProgressFieldLabel = new JLabel("In Progress");
		this.completeField = new ValueBrowserField();
		this.completeFieldLabel = new JLabel("Complete");

		// Closing the window disposes the dialog instead of only hiding it.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		// Three column groups (labels, controls, units) run across the dialog, and one sequential
		// group stacks the rows. Each row puts its members into the matching columns and into one
		// baseline-aligned row group. GroupLayout needs every component in both axes, so a new
		// field must be added to both sides.
		GroupLayout layout = new GroupLayout(this.getContentPane());
		this.getContentPane().setLayout(layout);
		GroupLayout.ParallelGroup labels = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.ParallelGroup controls = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.ParallelGroup units = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.SequentialGroup rows = layout.createSequentialGroup().addContainerGap();
		labels.addComponent(this.channelNameComboLabel);
		// Fixed widths: 147 for the channel combo and the module name field, 52 for the channel
		// number field.
		controls.addComponent(this.channelNameCombo, GroupLayout.PREFERRED_SIZE, 147, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.channelNameComboLabel).addComponent(this.channelNameCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.moduleNameFieldLabel);
		controls.addComponent(this.moduleNameField, GroupLayout.PREFERRED_SIZE, 147, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.moduleNameFieldLabel).addComponent(this.moduleNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.channelNumberFieldLabel);
		controls.addComponent(this.channelNumberField, GroupLayout.PREFERRED_SIZE, 52, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.channelNumberFieldLabel).addComponent(this.channelNumberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		// Check boxes and radio buttons have no label and sit only in the controls column.
		controls.addComponent(this.sCurveBox);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.sCurveBox)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.tableScrollPaneLabel);
		controls.addComponent(this.tableScrollPane);
		// The scroll pane that holds the step table is held to a height of 100 in its row.
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.tableScrollPaneLabel).addComponent(this.tableScrollPane, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		controls.addComponent(this.curvePanel);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.curvePanel)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		controls.addComponent(this.immediateStopButton);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.immediateStopButton)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		controls.addComponent(this.rampToStopButton);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.rampToStopButton)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		controls.addComponent(this.enableRegBox);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.enableRegBox)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.regInputComboLabel);
		controls.addComponent(this.regInputCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.regInputComboLabel).addComponent(this.regInputCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.inputEdgeComboLabel);
		controls.addComponent(this.inputEdgeCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.inputEdgeComboLabel).addComponent(this.inputEdgeCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		controls.addComponent(this.regDelayBox);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.regDelayBox)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.delayRegFieldLabel);
		controls.addComponent(this.delayRegField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		units.addComponent(this.delayRegFieldUnits);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.delayRegFieldLabel).addComponent(this.delayRegField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.delayRegFieldUnits)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		controls.addComponent(this.turnOnOutputBox);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.turnOnOutputBox)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.outputComboLabel);
		controls.addComponent(this.outputCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.outputComboLabel).addComponent(this.outputCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.outputTypeComboLabel);
		controls.addComponent(this.outputTypeCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.outputTypeComboLabel).addComponent(this.outputTypeCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.pulseTimeFieldLabel);
		controls.addComponent(this.pulseTimeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.pulseTimeFieldLabel).addComponent(this.pulseTimeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		controls.addComponent(this.decelToStopBox);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.decelToStopBox)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.decelToStopFieldLabel);
		controls.addComponent(this.decelToStopField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		units.addComponent(this.decelToStopFieldUnits);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.decelToStopFieldLabel).addComponent(this.decelToStopField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.decelToStopFieldUnits)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		controls.addComponent(this.optionCheckBox);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.optionCheckBox)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.capturePositionFieldLabel);
		controls.addComponent(this.capturePositionField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		units.addComponent(this.capturePositionFieldUnits);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.capturePositionFieldLabel).addComponent(this.capturePositionField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.capturePositionFieldUnits)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.eventCountFieldLabel);
		controls.addComponent(this.eventCountField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.eventCountFieldLabel).addComponent(this.eventCountField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.currentSegmentFieldLabel);
		controls.addComponent(this.currentSegmentField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.currentSegmentFieldLabel).addComponent(this.currentSegmentField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.moveStatusFieldLabel);
		controls.addComponent(this.moveStatusField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.moveStatusFieldLabel).addComponent(this.moveStatusField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.inProgressFieldLabel);
		controls.addComponent(this.inProgressField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.inProgressFieldLabel).addComponent(this.inProgressField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.completeFieldLabel);
		controls.addComponent(this.completeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.completeFieldLabel).addComponent(this.completeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		// Horizontally, the label, control and units columns sit side by side. The comment panel
		// lies beneath them across the full width, preferring 300 and able to grow without limit.
		layout.setHorizontalGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(labels).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(controls).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(units)).addComponent(this.commentPanel, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)).addContainerGap());
		// Vertically, the comment panel follows the last row after a fixed 18-pixel gap.
		layout.setVerticalGroup(rows.addGap(18, 18, 18).addComponent(this.commentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap());

		this.commentPanel.bindListeners(this);

		// Delay, pulse time and stop distance take NUMBER_IN operands. The status fields below are
		// outputs: NUMBER_OUT, or BOOLEAN_OUT for the In Progress and Complete bits.
		this.delayRegField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
		this.delayRegField.setName("Delay");
		this.pulseTimeField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
		this.pulseTimeField.setName("Pulse Time");
		this.decelToStopField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
		this.decelToStopField.setName("Stop Distance");
		this.capturePositionField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_OUT));
		this.capturePositionField.setName("Captured Position");
		this.eventCountField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_OUT));
		this.eventCountField.setName("Event Count");
		this.currentSegmentField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_OUT));
		this.currentSegmentField.setName("Current Segment");
		this.moveStatusField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_OUT));
		this.moveStatusField.setName("Move Status");
		this.inProgressField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.inProgressField.setName("In Progress");
		this.completeField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.completeField.setName("Complete");

		this.enabledBox = this.sCurveBox;
		this.editCheckBox = this.sCurveBox;
		this.stopGroup = new ValuedButtonGroup(Arrays.asList(new JRadioButton[]{this.immediateStopButton, this.rampToStopButton}), Arrays.asList(new Integer[]{0, 1}));

		// Columns: step number, direction, velocity, ramp rate, jerk; one row per step.
		this.selector = new ValueComboBox();
		// The selector is created before the table, because the table uses it as the editor of the
		// Direction column.
		refreshOptions();
		this.stepTable = new EditableTable();
		// The model starts from an empty stepCount-by-5 array. The saved steps arrive later
		// through the StepTable binding in loadFields.
		this.stepTable.setModel(new BvMoveTableModel(this, new Object[AdcInst_BVMOVE.stepCount][5], new String[]{"Step", "Direction", "Velocity", "Ramp Rate", "Jerk"}));
		// Editors by column: none for Step, the selector for Direction, and NUMBER_IN operand
		// fields for Velocity, Ramp Rate and Jerk.
		this.stepTable.setItems(new ValueControl[]{null, this.selector, new ValueBrowserField(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN)), new ValueBrowserField(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN)), new ValueBrowserField(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN))});
		// Column 4 alone also gets a custom editor and renderer, both built with this dialog.
		this.stepTable.getColumnModel().getColumn(4).setCellEditor(new BvMoveCellEditor(this, new ValueBrowserField(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN))));
		this.stepTable.getColumnModel().getColumn(4).setCellRenderer(new BvMoveCellRenderer(this));
		this.tableScrollPane.setViewportView(this.stepTable);

		// With no channels configured, the combo gets one placeholder entry as label and value.
		List channels = ProjectState.getHighSpeedChannelRegistry().getHsoChannels();
		if (channels.size() == 0)
		{
			channels = Arrays.asList(new String[]{"No HS Channels Configured"});
		}
		this.channelNameCombo.setItems(null, channels, channels);

		// Names and controls pair by index: 25 property names against 25 controls. An entry added
		// or moved in one row must be matched in the other. Loading runs before the segment check
		// and the module load below, and both read what it sets.
		this.loadFields(new Object[][]{{"Comment", "ChannelName", "ModuleName", "ChannelNbr", "SCurveOpt", "EnableRegSetupOpt", "RegInput", "InputEdge", "EnableRegDelay", "DelayRegAction", "TurnOnOutputOpt", "TurnOnOutput", "OutputType", "OutputPulseTime", "DecelToStopOpt", "DecelToStop", "CaptureStoreCurrPosOpt", "CapturePosition", "EventCount", "CurrentSegment", "MoveStatus", "InProgressBit", "CompleteBit", "StopOpt", "StepTable"}, {this.commentPanel, this.channelNameCombo, this.moduleNameField, this.channelNumberField, this.sCurveBox, this.enableRegBox, this.regInputCombo, this.inputEdgeCombo, this.regDelayBox, this.delayRegField, this.turnOnOutputBox, this.outputCombo, this.outputTypeCombo, this.pulseTimeField, this.decelToStopBox, this.decelToStopField, this.optionCheckBox, this.capturePositionField, this.eventCountField, this.currentSegmentField, this.moveStatusField, this.inProgressField, this.completeField, this.stopGroup, this.stepTable}});

		// A new BVMOVE holds no segments yet (the compile reads a direction for each): the table it
		// shows is written on OK, as an edited one is.
		if (((AdcInst_BVMOVE) this.instruction).getDirectionValues().size() < AdcInst_BVMOVE.stepCount)
		{
			// The current rows are read before the default is cleared and are put back after, so
			// the table shown does not change.
			Object steps = this.stepTable.getValue();
			this.stepTable.setDefaultValue(null);
			this.stepTable.setValue(steps);
		}

		// The saved input and output are read before the refill, which replaces their lists.
		Object regInput = this.regInputCombo.getDefaultValue();
		Object output = this.outputCombo.getDefaultValue();
		// updateUnitLabels runs before loadModule, in the same order as in channelChanged;
		// loadModule takes the module name from the module name field's text, not from the combo.
		updateUnitLabels();
		loadModule();
		this.regInputCombo.setDefaultValue(regInput);
		this.outputCombo.setDefaultValue(output);
		// Sets every dependent control's enabled state from the check boxes as loaded.
		updateRegistrationControls();

		// The listeners are attached only after all loading, so no value set above reaches the
		// dispatcher as an event. One dispatcher serves all nine controls; the registration input
		// and input edge combos are not listened to.
		BvMoveEventDispatcher listener = new BvMoveEventDispatcher(this);
		this.channelNameCombo.addActionListener(listener);
		this.outputCombo.addActionListener(listener);
		this.outputTypeCombo.addActionListener(listener);
		this.sCurveBox.addActionListener(listener);
		this.enableRegBox.addActionListener(listener);
		this.turnOnOutputBox.addActionListener(listener);
		this.decelToStopBox.addActionListener(listener);
		this.regDelayBox.addActionListener(listener);
		this.optionCheckBox.addActionListener(listener);

		HelpManager.setToolTipForObject(this.commentPanel.getHelpButton(), this.instruction);
	}

	/**
	 * Returns the nine operand fields plus the operands from the Velocity, Ramp Rate and Jerk
	 * columns (2 to 4); Step and Direction, columns 0 and 1, are left out. The fixed-size
	 * Arrays.asList result is copied into an ArrayList because addAll on it would throw
	 * UnsupportedOperationException.
	 */
	@Override
	protected Collection createItems()
	{
		List items = new ArrayList(Arrays.asList(new ModuleView[]{this.delayRegField, this.pulseTimeField, this.decelToStopField, this.capturePositionField, this.eventCountField, this.currentSegmentField, this.moveStatusField, this.inProgressField, this.completeField}));
		// the operands of the steps are checked with the others
		for (int column = 2; column < 5; column++)
		{
			items.addAll(this.stepTable.getColumnOperands(column));
		}
		return items;
	}

	/**
	 * The step table is the single extra item, apart from the fields returned by createItems.
	 */
	@Override
	protected Collection getExtraItems()
	{
		return Arrays.asList(new EditableTable[]{this.stepTable});
	}

	/**
	 * Called when another channel is picked: fills module name and channel number, lists the
	 * module's inputs and outputs and shows the channel's units.
	 */
	public void channelChanged(boolean enabled)
	{
		// Same order as the constructor: updateUnitLabels, then loadModule. The flag only sets
		// whether the channel combo is enabled, and the repaint redraws the table's cells,
		// including the custom-rendered column 4.
		updateUnitLabels();
		loadModule();
		this.channelNameCombo.setEnabled(enabled);
		this.stepTable.repaint();
	}

	/**
	 * Looks up the selected channel's module and refills the registration input and output combos
	 * using the module name field's text. It then sets the three unit labels and repacks the
	 * dialog. If either the description list or the point list is null, that combo keeps its
	 * previous items. With the placeholder entry selected, the lookup is made with the placeholder
	 * text as the channel name.
	 */
	private void loadModule()
	{
		String name = (String) this.channelNameCombo.getSelectedItem();
		this.highSpeedModule = ProjectState.getHighSpeedIoRegistry().getModuleForChannel(name);
		String moduleName = this.moduleNameField.getText();
		List inputNames = HighSpeedIoHelper.getInputDescriptions(moduleName);
		List inputPoints = HighSpeedIoHelper.getInputPoints(moduleName);
		if (inputNames != null && inputPoints != null)
		{
			this.regInputCombo.setItems(null, inputNames, inputPoints);
		}
		List outputNames = HighSpeedIoHelper.getOutputDescriptions(moduleName);
		List outputPoints = HighSpeedIoHelper.getOutputPoints(moduleName);
		if (outputNames != null && outputPoints != null)
		{
			this.outputCombo.setItems(null, outputNames, outputPoints);
		}
		// The channel number field must hold an integer here, because Integer.valueOf throws
		// NumberFormatException on empty or non-numeric text.
		Vector unitLabels = buildUnitLabels(this.highSpeedModule, Integer.valueOf(this.channelNumberField.getText()));
		// Index 1 of the built labels serves both the delay and the stop distance, and index 2
		// serves the captured position; index 0 is not read here.
		this.delayRegFieldUnits.setText((String) unitLabels.get(1));
		this.decelToStopFieldUnits.setText((String) unitLabels.get(1));
		this.capturePositionFieldUnits.setText((String) unitLabels.get(2));
		// The labels and lists can change width, so pack() resizes the dialog to fit them.
		this.pack();
	}

	/**
	 * The registration settings are used only with Enable Registration checked.
	 */
	public void updateRegistrationControls()
	{
		boolean reg = this.enableRegBox.isSelected();
		this.regInputCombo.setEnabled(reg);
		this.regInputComboLabel.setEnabled(reg);
		this.inputEdgeCombo.setEnabled(reg);
		this.inputEdgeComboLabel.setEnabled(reg);
		this.regDelayBox.setEnabled(reg);
		this.turnOnOutputBox.setEnabled(reg);
		this.decelToStopBox.setEnabled(reg);
		this.optionCheckBox.setEnabled(reg);
		// The four narrower updates run last, and each one ANDs Enable Registration with its own
		// box. So unchecking registration disables, for example, the stop distance field even
		// while Decel to Stop stays checked.
		updateRegDelayControls();
		updateOutputControls();
		updateDecelToStopControls();
		optionToggled();
	}

	/**
	 * The output and its action are used with Turn On Output checked; the pulse time only for a
	 * pulse action.
	 */
	public void updateOutputControls()
	{
		boolean output = this.enableRegBox.isSelected() && this.turnOnOutputBox.isSelected();
		this.outputCombo.setEnabled(output);
		this.outputComboLabel.setEnabled(output);
		this.outputTypeCombo.setEnabled(output);
		this.outputTypeComboLabel.setEnabled(output);
		Integer action = (Integer) this.outputTypeCombo.getValue();
		// Example: with registration and Turn On Output checked, action 2 (Pulse On) enables the
		// pulse time. Action 0 (Turn On), or no value at all, leaves it disabled. When output is
		// false the null and value checks are skipped.
		boolean pulse = output && action != null && (action.intValue() == 2 || action.intValue() == 3);
		this.pulseTimeField.setEnabled(pulse);
		this.pulseTimeFieldLabel.setEnabled(pulse);
	}

	/**
	 * The stop distance is editable only while both Enable Registration and Decel to Stop are
	 * checked.
	 */
	public void updateDecelToStopControls()
	{
		boolean decel = this.enableRegBox.isSelected() && this.decelToStopBox.isSelected();
		this.decelToStopField.setEnabled(decel);
		this.decelToStopFieldLabel.setEnabled(decel);
	}

	/**
	 * The delay is editable only while both Enable Registration and Delay Registration Action are
	 * checked.
	 */
	public void updateRegDelayControls()
	{
		boolean delay = this.enableRegBox.isSelected() && this.regDelayBox.isSelected();
		this.delayRegField.setEnabled(delay);
		this.delayRegFieldLabel.setEnabled(delay);
	}

	/**
	 * The captured position is stored only with Capture Current Position checked.
	 */
	public void optionToggled()
	{
		// Checking Capture Current Position alone is not enough: the registration box must also be
		// checked.
		boolean capture = this.enableRegBox.isSelected() && this.optionCheckBox.isSelected();
		this.capturePositionField.setEnabled(capture);
		this.capturePositionFieldLabel.setEnabled(capture);
	}

	/**
	 * The base class gets the channel name combo as its channel component.
	 */
	@Override
	protected Component getChannelComponent()
	{
		return this.channelNameCombo;
	}

	/**
	 * The channel number field is returned as the value component.
	 */
	@Override
	protected Component getValueComponent()
	{
		return this.channelNumberField;
	}

	/**
	 * The module name field is what this editor returns as its units component.
	 */
	@Override
	protected Component getUnitsComponent()
	{
		return this.moduleNameField;
	}
}
