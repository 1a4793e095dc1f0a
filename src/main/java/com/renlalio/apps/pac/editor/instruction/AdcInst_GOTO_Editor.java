/*
 * Builds the edit dialog for a GOTO homing instruction on a high speed channel. The constructor
 * creates every control and lays them out in label, control and units columns. It then binds each
 * control to an instruction field by key through loadFields. After that it refills the switch
 * input lists from the channel's module and sets which fields are enabled, and their units, for
 * the stored homing mode. The mode is held by linkTypeGroup as 0 to 3, and selectLinkType and
 * applyLinkType ask the instruction which switch, edge, speed and decel settings that mode needs.
 * One action listener is attached last to the channel combo, both switch combos, the checkbox and
 * the four mode buttons.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcInst_GOTO;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.plc.AdcHighSpeedIoModule;
import java.awt.Component;
import java.awt.Frame;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Vector;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.LayoutStyle;
import unnamed.BoolCheckBox;
import unnamed.CommentPanel;
import unnamed.GotoEditorActionListener;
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
import unnamed.ValuedButtonGroup;

/**
 * Editor dialog for the GOTO (find home) instruction of a high speed channel. The link type is
 * the homing mode; it decides which switch, speed and rate settings are used.
 */
public class AdcInst_GOTO_Editor extends HighSpeedIoInstructionPanel
{
	private CommentPanel commentPanel;
	/**
	 * Lists high speed channel names, with each name used as both label and value;
	 * getChannelComponent hands this combo to the superclass.
	 */
	private ValueComboBox channelNameCombo;
	private JLabel channelNameComboLabel;
	/**
	 * Not editable. loadModule reads the module name from this field's text, so whatever fills it
	 * must run before loadModule.
	 */
	private NamedTextField moduleNameField;
	private JLabel moduleNameFieldLabel;
	/**
	 * Not editable. applyLinkType parses this text with Integer.valueOf when it must build unit
	 * labels, so text that is not a whole number raises NumberFormatException there.
	 */
	private NumberField channelNumberField;
	private JLabel channelNumberFieldLabel;
	/**
	 * The four mode buttons, in order; linkTypeGroup numbers them 0 to 3 by position.
	 */
	public JRadioButton firstLinkTypeButton;
	public JRadioButton secondLinkTypeButton;
	public JRadioButton thirdLinkTypeButton;
	public JRadioButton fourthLinkTypeButton;
	private ValueComboBox directionCombo;
	private JLabel directionComboLabel;
	/**
	 * Its items are replaced by loadModule with the module's input descriptions as labels and its
	 * input points as values; switch2Combo is filled the same way.
	 */
	private ValueComboBox switch1Combo;
	private JLabel switch1ComboLabel;
	private ValueComboBox edge1Combo;
	private JLabel edge1ComboLabel;
	private ValueComboBox switch2Combo;
	private JLabel switch2ComboLabel;
	private ValueComboBox edge2Combo;
	private JLabel edge2ComboLabel;
	private ValueBrowserField firstSpeedField;
	private JLabel firstSpeedFieldLabel;
	/**
	 * Empty until applyLinkType sets them; the other units labels follow the same rule.
	 */
	private JLabel firstSpeedFieldUnits;
	private ValueBrowserField secondSpeedField;
	private JLabel secondSpeedFieldLabel;
	private JLabel secondSpeedFieldUnits;
	private ValueBrowserField accelField;
	private JLabel accelFieldLabel;
	private JLabel accelFieldUnits;
	private ValueBrowserField decelField;
	private JLabel decelFieldLabel;
	private JLabel decelFieldUnits;
	private BoolCheckBox setToPosBox;
	private ValueBrowserField setPositionField;
	private JLabel setPositionFieldLabel;
	private JLabel setPositionFieldUnits;
	private ValueBrowserField moveStatusField;
	private JLabel moveStatusFieldLabel;
	private ValueBrowserField inProgressField;
	private JLabel inProgressFieldLabel;
	private ValueBrowserField completeField;
	private JLabel completeFieldLabel;
	/**
	 * Maps the four mode buttons to 0, 1, 2 and 3 and is bound to the "ModeType" key, so the
	 * stored mode drives the button selection.
	 */
	private ValuedButtonGroup linkTypeGroup;
	/**
	 * Set by loadModule from the selected channel name; applyLinkType reads it when it is given no
	 * unit labels, so loadModule must run before such a call.
	 */
	private AdcHighSpeedIoModule highSpeedModule;

	/**
	 * The steps run in a fixed order: build, lay out, type and group the controls; bind them with
	 * loadFields; refill the switch lists; set enabling and units; then attach the listener.
	 */
	public AdcInst_GOTO_Editor(Frame owner, AdcInstruction instruction)
	{
		super(owner, instruction);

		this.commentPanel = new CommentPanel();
		this.channelNameCombo = new ValueComboBox();
		this.channelNameCombo.setName("cbChannelName");
		this.channelNameComboLabel = new JLabel("Channel Name");
		this.moduleNameField = new NamedTextField();
		this.moduleNameField.setEditable(false);
		this.moduleNameFieldLabel = new JLabel("Module Name");
		this.channelNumberField = new NumberField();
		this.channelNumberField.setEditable(false);
		this.channelNumberFieldLabel = new JLabel("Channel");
		this.firstLinkTypeButton = new JRadioButton("1-Move to Switch 1 then to Switch 2");
		this.secondLinkTypeButton = new JRadioButton("2-Move to Switch 1 and Halt");
		this.thirdLinkTypeButton = new JRadioButton("3-Move to Switch 1 and Decel");
		this.fourthLinkTypeButton = new JRadioButton("4-Move to Switch 1 and Return");
		this.directionCombo = new ValueComboBox();
		// Labels and values pair by index, so "Positive" is stored as 0 and "Negative" as 1.
		this.directionCombo.setItems(null, Arrays.asList(new String[]{"Positive", "Negative"}), Arrays.asList(new Integer[]{0, 1}));
		this.directionComboLabel = new JLabel("Initial Direction");
		this.switch1Combo = new ValueComboBox();
		this.switch1ComboLabel = new JLabel("Switch 1 Input");
		this.edge1Combo = new ValueComboBox();
		// "Rising Edge" is stored as 0 and "Falling Edge" as 1; edge2Combo uses the same mapping.
		this.edge1Combo.setItems(null, Arrays.asList(new String[]{"Rising Edge", "Falling Edge"}), Arrays.asList(new Integer[]{0, 1}));
		this.edge1ComboLabel = new JLabel("Switch 1 Edge");
		this.switch2Combo = new ValueComboBox();
		this.switch2ComboLabel = new JLabel("Switch 2 Input");
		this.edge2Combo = new ValueComboBox();
		this.edge2Combo.setItems(null, Arrays.asList(new String[]{"Rising Edge", "Falling Edge"}), Arrays.asList(new Integer[]{0, 1}));
		this.edge2ComboLabel = new JLabel("Switch 2 Edge");
		this.firstSpeedField = new ValueBrowserField();
		this.firstSpeedFieldLabel = new JLabel("First Speed");
		this.firstSpeedFieldUnits = new JLabel();
		this.secondSpeedField = new ValueBrowserField();
		this.secondSpeedFieldLabel = new JLabel("Second Speed");
		this.secondSpeedFieldUnits = new JLabel();
		this.accelField = new ValueBrowserField();
		this.accelFieldLabel = new JLabel("Accel Rate");
		this.accelFieldUnits = new JLabel();
		this.decelField = new ValueBrowserField();
		this.decelFieldLabel = new JLabel("Decel Rate");
		this.decelFieldUnits = new JLabel();
		this.setToPosBox = new BoolCheckBox("Set Position To");
		this.setPositionField = new ValueBrowserField();
		this.setPositionFieldLabel = new JLabel("Position");
		this.setPositionFieldUnits = new JLabel();
		this.moveStatusField = new ValueBrowserField();
		this.moveStatusFieldLabel = new JLabel("Move Status");
		this.inProgressField = new ValueBrowserField();
		this.inProgressFieldLabel = new JLabel("In Progress");
		this.completeField = new ValueBrowserField();
		this.completeFieldLabel = new JLabel("Complete");

		// Closing the window disposes the dialog rather than only hiding it.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		// Three parallel column groups (labels, controls, units) form the horizontal axis, while
		// each row's baseline group is appended to one sequential group for the vertical axis.
		// Adding a row to the columns and to rows together keeps the two axes in step.
		GroupLayout layout = new GroupLayout(this.getContentPane());
		this.getContentPane().setLayout(layout);
		GroupLayout.ParallelGroup labels = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.ParallelGroup controls = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.ParallelGroup units = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		// Rows are appended in the order they are added below, so that order is the top-to-bottom
		// order on screen.
		GroupLayout.SequentialGroup rows = layout.createSequentialGroup().addContainerGap();
		labels.addComponent(this.channelNameComboLabel);
		// Minimum and maximum are both the preferred size and the preferred size is 147, so this
		// combo is fixed at 147 pixels wide; the module field matches it and the channel number
		// field is fixed at 52.
		controls.addComponent(this.channelNameCombo, GroupLayout.PREFERRED_SIZE, 147, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.channelNameComboLabel).addComponent(this.channelNameCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.moduleNameFieldLabel);
		controls.addComponent(this.moduleNameField, GroupLayout.PREFERRED_SIZE, 147, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.moduleNameFieldLabel).addComponent(this.moduleNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.channelNumberFieldLabel);
		controls.addComponent(this.channelNumberField, GroupLayout.PREFERRED_SIZE, 52, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.channelNumberFieldLabel).addComponent(this.channelNumberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		// Mode buttons have no label, so they go only in the controls column and line up with the
		// controls; the Set Position To checkbox is placed the same way.
		controls.addComponent(this.firstLinkTypeButton);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.firstLinkTypeButton)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		controls.addComponent(this.secondLinkTypeButton);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.secondLinkTypeButton)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		controls.addComponent(this.thirdLinkTypeButton);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.thirdLinkTypeButton)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		controls.addComponent(this.fourthLinkTypeButton);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.fourthLinkTypeButton)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.directionComboLabel);
		controls.addComponent(this.directionCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.directionComboLabel).addComponent(this.directionCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.switch1ComboLabel);
		controls.addComponent(this.switch1Combo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.switch1ComboLabel).addComponent(this.switch1Combo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.edge1ComboLabel);
		controls.addComponent(this.edge1Combo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.edge1ComboLabel).addComponent(this.edge1Combo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.switch2ComboLabel);
		controls.addComponent(this.switch2Combo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.switch2ComboLabel).addComponent(this.switch2Combo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.edge2ComboLabel);
		controls.addComponent(this.edge2Combo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.edge2ComboLabel).addComponent(this.edge2Combo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.firstSpeedFieldLabel);
		controls.addComponent(this.firstSpeedField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		// Only the speed, rate and position rows add a third, units column entry.
		units.addComponent(this.firstSpeedFieldUnits);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.firstSpeedFieldLabel).addComponent(this.firstSpeedField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.firstSpeedFieldUnits)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.secondSpeedFieldLabel);
		controls.addComponent(this.secondSpeedField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		units.addComponent(this.secondSpeedFieldUnits);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.secondSpeedFieldLabel).addComponent(this.secondSpeedField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.secondSpeedFieldUnits)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.accelFieldLabel);
		controls.addComponent(this.accelField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		units.addComponent(this.accelFieldUnits);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.accelFieldLabel).addComponent(this.accelField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.accelFieldUnits)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.decelFieldLabel);
		controls.addComponent(this.decelField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		units.addComponent(this.decelFieldUnits);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.decelFieldLabel).addComponent(this.decelField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.decelFieldUnits)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		controls.addComponent(this.setToPosBox);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.setToPosBox)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.setPositionFieldLabel);
		controls.addComponent(this.setPositionField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		units.addComponent(this.setPositionFieldUnits);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.setPositionFieldLabel).addComponent(this.setPositionField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.setPositionFieldUnits)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.moveStatusFieldLabel);
		controls.addComponent(this.moveStatusField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.moveStatusFieldLabel).addComponent(this.moveStatusField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.inProgressFieldLabel);
		controls.addComponent(this.inProgressField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.inProgressFieldLabel).addComponent(this.inProgressField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.completeFieldLabel);
		controls.addComponent(this.completeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.completeFieldLabel).addComponent(this.completeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		// The columns sit side by side with related gaps, and the comment panel is parallel to
		// them. The panel's preferred width is 300 and its maximum is Short.MAX_VALUE, so it spans
		// the full width and can stretch.
		layout.setHorizontalGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(labels).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(controls).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(units)).addComponent(this.commentPanel, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)).addContainerGap());
		// The vertical axis is all rows, then a fixed 18-pixel gap, then the comment panel at its
		// preferred height.
		layout.setVerticalGroup(rows.addGap(18, 18, 18).addComponent(this.commentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap());

		this.commentPanel.bindListeners(this);

		// The setpoint fields take numeric inputs (NUMBER_IN), looked up through the inherited
		// tagLookup; each name repeats its label's text.
		this.firstSpeedField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
		this.firstSpeedField.setName("First Speed");
		this.secondSpeedField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
		this.secondSpeedField.setName("Second Speed");
		this.accelField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
		this.accelField.setName("Accel Rate");
		this.decelField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
		this.decelField.setName("Decel Rate");
		this.setPositionField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
		this.setPositionField.setName("Position");
		// Move Status takes a numeric output, and In Progress and Complete take boolean outputs.
		this.moveStatusField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_OUT));
		this.moveStatusField.setName("Move Status");
		this.inProgressField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.inProgressField.setName("In Progress");
		this.completeField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.completeField.setName("Complete");

		// Radio buttons and values pair by index, so the third button means mode 2.
		this.linkTypeGroup = new ValuedButtonGroup(Arrays.asList(new JRadioButton[]{this.firstLinkTypeButton, this.secondLinkTypeButton, this.thirdLinkTypeButton, this.fourthLinkTypeButton}), Arrays.asList(new Integer[]{0, 1, 2, 3}));

		// With no channels configured, the combo gets one placeholder entry as label and value.
		List channels = ProjectState.getHighSpeedChannelRegistry().getHsoChannels();
		if (channels.size() == 0)
		{
			channels = Arrays.asList(new String[]{"No HS Channels Configured"});
		}
		// With the same list passed as labels and values, the value of the selected channel is its
		// name.
		this.channelNameCombo.setItems(null, channels, channels);

		// Keys and components pair by position, 19 of each, so an entry added or moved in one
		// array must be matched in the other. For example, secondSpeedField is bound to
		// "ReturnHomeSpeed" and linkTypeGroup to "ModeType".
		this.loadFields(new Object[][]{{"Comment", "ChannelName", "ModuleName", "ChannelNbr", "InitialDirection", "Switch1Input", "Edge1Trans", "Switch2Input", "Edge2Trans", "FirstHomeSpeed", "ReturnHomeSpeed", "AccelRate", "DecelRate", "SetToPosOpt", "SetPositionTo", "MoveStatus", "InProgressBit", "CompleteBit", "ModeType"}, {this.commentPanel, this.channelNameCombo, this.moduleNameField, this.channelNumberField, this.directionCombo, this.switch1Combo, this.edge1Combo, this.switch2Combo, this.edge2Combo, this.firstSpeedField, this.secondSpeedField, this.accelField, this.decelField, this.setToPosBox, this.setPositionField, this.moveStatusField, this.inProgressField, this.completeField, this.linkTypeGroup}});


		// The saved inputs are read before the refill, which replaces the input lists.
		Object switch1 = this.switch1Combo.getDefaultValue();
		Object switch2 = this.switch2Combo.getDefaultValue();
		// updateUnitLabels runs before loadModule because loadModule reads the module name field.
		updateUnitLabels();
		loadModule();
		this.switch1Combo.setDefaultValue(switch1);
		this.switch2Combo.setDefaultValue(switch2);
		// Enables only the controls the stored mode uses; a missing mode is taken as 0.
		selectLinkType(getSelectedLinkType());
		// Passing null makes applyLinkType build the labels from highSpeedModule, which loadModule
		// has just set.
		applyLinkType(getSelectedLinkType(), null);
		// Sets the enabled state of the position field from the loaded checkbox value.
		menuItemSelected();

		// Attached only after the initial state is set, so none of the setup steps above pass
		// through this listener.
		GotoEditorActionListener listener = new GotoEditorActionListener(this);
		this.channelNameCombo.addActionListener(listener);
		this.switch1Combo.addActionListener(listener);
		this.switch2Combo.addActionListener(listener);
		this.setToPosBox.addActionListener(listener);
		this.firstLinkTypeButton.addActionListener(listener);
		this.secondLinkTypeButton.addActionListener(listener);
		this.thirdLinkTypeButton.addActionListener(listener);
		this.fourthLinkTypeButton.addActionListener(listener);

		// The help button's tooltip is keyed to this instruction.
		HelpManager.setToolTipForObject(this.commentPanel.getHelpButton(), this.instruction);
	}

	@Override
	protected Collection createItems()
	{
		// Returns only the eight tag-bound value fields, in layout order; the combos, the checkbox
		// and the read-only fields are left out.
		return Arrays.asList(new ModuleView[]{this.firstSpeedField, this.secondSpeedField, this.accelField, this.decelField, this.setPositionField, this.moveStatusField, this.inProgressField, this.completeField});
	}

	/**
	 * The link type is the homing mode (0 to 3) picked with the radio buttons.
	 */
	public int getSelectedLinkType()
	{
		Integer mode = (Integer) this.linkTypeGroup.getValue();
		// A group with no value gives 0, the first mode.
		return (mode != null) ? mode.intValue() : 0;
	}

	/**
	 * Selects the mode's radio button and enables only the settings the mode uses.
	 */
	public void selectLinkType(int linkType)
	{
		// Selects the button for the given value, so 3 selects the fourth button.
		this.linkTypeGroup.setValue(Integer.valueOf(linkType));
		AdcInst_GOTO gotoInst = (AdcInst_GOTO) this.instruction;
		// Each control and its label are enabled together from one instruction query. Switch 1,
		// edge 1, first speed and accel are never disabled here.
		boolean secondInput = gotoInst.isSecondInputRequired(linkType);
		this.switch2Combo.setEnabled(secondInput);
		this.switch2ComboLabel.setEnabled(secondInput);
		boolean secondEdge = gotoInst.isEdge2Required(linkType);
		this.edge2Combo.setEnabled(secondEdge);
		this.edge2ComboLabel.setEnabled(secondEdge);
		boolean secondSpeed = gotoInst.isSecondSpeedRequired(linkType);
		this.secondSpeedField.setEnabled(secondSpeed);
		this.secondSpeedFieldLabel.setEnabled(secondSpeed);
		boolean decel = gotoInst.isDecelRequired(linkType);
		this.decelField.setEnabled(decel);
		this.decelFieldLabel.setEnabled(decel);
	}

	/**
	 * Shows the channel's units beside the values the mode uses. With unitLabels null they are
	 * built from the selected module and channel number.
	 */
	public void applyLinkType(int linkType, Vector unitLabels)
	{
		if (unitLabels == null)
		{
			// Example: with channel number text "2", labels are built for highSpeedModule and
			// channel 2.
			unitLabels = buildUnitLabels(this.highSpeedModule, Integer.valueOf(this.channelNumberField.getText()));
		}
		AdcInst_GOTO gotoInst = (AdcInst_GOTO) this.instruction;
		// Index 3 holds the speed unit, index 4 the rate unit and index 0 the position unit, as
		// used below.
		this.firstSpeedFieldUnits.setText((String) unitLabels.get(3));
		// When the mode does not use second speed, the units label is set to null, which a JLabel
		// shows as no text; decel is handled the same way.
		this.secondSpeedFieldUnits.setText(gotoInst.isSecondSpeedRequired(linkType) ? (String) unitLabels.get(3) : null);
		this.accelFieldUnits.setText((String) unitLabels.get(4));
		this.decelFieldUnits.setText(gotoInst.isDecelRequired(linkType) ? (String) unitLabels.get(4) : null);
		this.setPositionFieldUnits.setText((String) unitLabels.get(0));
		// Resizes the dialog to fit the changed units text.
		this.pack();
	}

	/**
	 * Fills module name and channel number from the selected channel and lists that module's
	 * inputs for the two switches.
	 */
	public void updateChannelName()
	{
		// Same order as in the constructor: the module name field is filled before loadModule
		// reads it.
		updateUnitLabels();
		loadModule();
	}

	private void loadModule()
	{
		String name = (String) this.channelNameCombo.getSelectedItem();
		// Kept for applyLinkType. The lookup uses the channel name, so with no channels configured
		// the placeholder text is what gets looked up.
		this.highSpeedModule = ProjectState.getHighSpeedIoRegistry().getModuleForChannel(name);
		String moduleName = this.moduleNameField.getText();
		List inputNames = HighSpeedIoHelper.getInputDescriptions(moduleName);
		List inputPoints = HighSpeedIoHelper.getInputPoints(moduleName);
		// If either list is null, both switch combos keep their previous items.
		if (inputNames != null && inputPoints != null)
		{
			// Both switches are given the same input lists, labelled by description and valued by
			// input point.
			this.switch1Combo.setItems(null, inputNames, inputPoints);
			this.switch2Combo.setItems(null, inputNames, inputPoints);
		}
	}

	/**
	 * The position value is used only while Set Position To is checked.
	 */
	public void menuItemSelected()
	{
		// Called from the constructor after loadFields, so the enabled state matches the saved
		// checkbox value.
		boolean setPosition = this.setToPosBox.isSelected();
		this.setPositionField.setEnabled(setPosition);
		this.setPositionFieldLabel.setEnabled(setPosition);
	}

	@Override
	protected Component getChannelComponent()
	{
		// The superclass receives the channel name combo as its channel component.
		return this.channelNameCombo;
	}

	@Override
	protected Component getValueComponent()
	{
		// The value component is the read-only channel number field.
		return this.channelNumberField;
	}

	@Override
	protected Component getUnitsComponent()
	{
		// The units component is the read-only module name field.
		return this.moduleNameField;
	}
}
