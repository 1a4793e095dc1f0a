/*
 * Builds the REG editor: a channel panel with channel name, read-only module name and channel
 * number and three status tags, above two side-by-side registration blocks and a comment panel.
 * Block controls live in two-element arrays indexed 0 and 1 and are laid out by form, which also
 * gathers each block's dependent controls into blockParts. They are then registered with
 * loadFields, and the input and output combos are refilled from the selected channel's module
 * while the saved choices stay defaults. editOperand and its three helpers set each block's
 * enabled state from its check boxes, and getItems returns only enabled operand fields.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.plc.AdcHighSpeedIoModule;
import java.awt.Component;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Vector;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import unnamed.BoolCheckBox;
import unnamed.CommentPanel;
import unnamed.HelpManager;
import unnamed.HighSpeedIoHelper;
import unnamed.HighSpeedIoInstructionPanel;
import unnamed.ModuleView;
import unnamed.NamedTextField;
import unnamed.NumberField;
import unnamed.ProjectState;
import unnamed.RegEditorInputNoOpListener;
import unnamed.RegEditorControlsListener;
import unnamed.RegEditorEdgeNoOpListener;
import unnamed.TagDataType;
import unnamed.TagDataTypeMap;
import unnamed.ValueBrowserField;
import unnamed.ValueComboBox;

/**
 * Editor dialog for the REG instruction: registration on a high speed input channel, with two
 * registration blocks, each with its input and edge, an optional delay, an output to drive, a
 * captured position, an event count and status.
 */
public class AdcInst_REG_Editor extends HighSpeedIoInstructionPanel
{
	/** The channel name combo. */
	public ValueComboBox modeCombo;
	/** Each block's output action combo. */
	public ValueComboBox operand1Combo;
	public ValueComboBox operand2Combo;
	/** Each block's Enable Registration box. */
	public BoolCheckBox editOperand1Item;
	public BoolCheckBox editOperand2Item;
	/** Each block's Turn On Output box. */
	public BoolCheckBox selectOperand1Item;
	public BoolCheckBox selectOperand2Item;
	/** Each block's Delay Registration Action box. */
	public BoolCheckBox clearOperand1Item;
	public BoolCheckBox clearOperand2Item;
	/** Each block's Capture Current Position box. */
	public BoolCheckBox browseOperand1Item;
	public BoolCheckBox browseOperand2Item;

	private CommentPanel commentPanel;
	private NamedTextField moduleNameField;
	private NumberField channelNumberField;
	private ValueBrowserField inProgressField;
	private ValueBrowserField completeField;
	private ValueBrowserField moveStatusField;
	/** Index 0 and 1 hold block 1 and block 2. */
	private ValueComboBox[] inputCombos = new ValueComboBox[2];
	private ValueComboBox[] edgeCombos = new ValueComboBox[2];
	/**
	 * These combos are filled by loadModule with the output points of the channel's module, as
	 * inputCombos is with its input points.
	 */
	private ValueComboBox[] outputCombos = new ValueComboBox[2];
	private ValueBrowserField[] delayFields = new ValueBrowserField[2];
	private ValueBrowserField[] pulseFields = new ValueBrowserField[2];
	private ValueBrowserField[] captureFields = new ValueBrowserField[2];
	private ValueBrowserField[] countFields = new ValueBrowserField[2];
	private ValueBrowserField[] statusFields = new ValueBrowserField[2];
	/** The controls of each block below its Enable Registration box. */
	private List[] blockParts = {new ArrayList(), new ArrayList()};
	/**
	 * This holds the unit text beside each block's Delay field, set in loadModule from entry 1 of
	 * the unit label list.
	 */
	private JLabel[] delayUnits = {new JLabel(), new JLabel()};
	/**
	 * This holds the unit text beside each Captured Position field, from entry 2 of the same list.
	 */
	private JLabel[] captureUnits = {new JLabel(), new JLabel()};
	/**
	 * It is replaced on each loadModule call by the registry's module for the channel name
	 * selected in modeCombo.
	 */
	private AdcHighSpeedIoModule highSpeedModule;

	public AdcInst_REG_Editor(Frame owner, AdcInstruction instruction)
	{
		super(owner, instruction);

		this.commentPanel = new CommentPanel();
		this.modeCombo = new ValueComboBox();
		this.modeCombo.setName("cbChannelName");
		this.moduleNameField = new NamedTextField();
		// The field is not editable by the user, yet loadModule reads it as the module whose
		// inputs and outputs fill the combos.
		this.moduleNameField.setEditable(false);
		this.channelNumberField = new NumberField();
		// This field is also read-only, and loadModule parses its text with Integer.valueOf, so it
		// must hold an integer by then or a NumberFormatException is thrown.
		this.channelNumberField.setEditable(false);
		this.inProgressField = field("In Progress", TagDataType.BOOLEAN_OUT);
		this.completeField = field("Complete", TagDataType.BOOLEAN_OUT);
		this.moveStatusField = field("Move Status", TagDataType.NUMBER_OUT);
		this.operand1Combo = new ValueComboBox();
		this.operand2Combo = new ValueComboBox();
		this.editOperand1Item = new BoolCheckBox("Enable Registration 1");
		this.editOperand2Item = new BoolCheckBox("Enable Registration 2");
		this.selectOperand1Item = new BoolCheckBox("Turn On Output");
		this.selectOperand2Item = new BoolCheckBox("Turn On Output");
		this.clearOperand1Item = new BoolCheckBox("Delay Registration Action");
		this.clearOperand2Item = new BoolCheckBox("Delay Registration Action");
		this.browseOperand1Item = new BoolCheckBox("Capture Current Position");
		this.browseOperand2Item = new BoolCheckBox("Capture Current Position");
		// Local arrays pair the public per-block controls by block index, so the loop and the
		// listener setup can treat both blocks alike.
		ValueComboBox[] actionCombos = {this.operand1Combo, this.operand2Combo};
		BoolCheckBox[] enableBoxes = {this.editOperand1Item, this.editOperand2Item};
		BoolCheckBox[] delayBoxes = {this.clearOperand1Item, this.clearOperand2Item};
		BoolCheckBox[] outputBoxes = {this.selectOperand1Item, this.selectOperand2Item};
		BoolCheckBox[] captureBoxes = {this.browseOperand1Item, this.browseOperand2Item};
		JPanel[] blocks = new JPanel[2];
		for (int i = 0; i < 2; i++)
		{
			int n = i + 1;
			this.inputCombos[i] = new ValueComboBox();
			this.edgeCombos[i] = new ValueComboBox();
			// The edge names and values are inherited fields, passed as parallel label and value
			// lists.
			this.edgeCombos[i].setItems(null, Arrays.asList(this.edgeNames), Arrays.asList(this.edgeValues));
			this.outputCombos[i] = new ValueComboBox();
			actionCombos[i].setItems(null, Arrays.asList(this.actionNames), Arrays.asList(this.actionValues));
			// Each name carries the block number, giving for example Delay 1 and Delay 2.
			this.delayFields[i] = field("Delay " + n, TagDataType.NUMBER_IN);
			this.pulseFields[i] = field("Pulse Time " + n, TagDataType.NUMBER_IN);
			this.captureFields[i] = field("Captured Position " + n, TagDataType.NUMBER_OUT);
			this.countFields[i] = field("Event Count " + n, TagDataType.NUMBER_OUT);
			this.statusFields[i] = field("Event Status " + n, TagDataType.BOOLEAN_OUT);
			// Each block has thirteen rows: a null name leaves a check box alone on its row, and
			// only the Delay and Captured Position rows get a unit label. form adds every row's
			// control except row 0, and every non-null label, to blockParts[i], so editOperand can
			// disable them while the Enable Registration box itself stays clickable.
			blocks[i] = form(new String[]{null, "Registration Input", "Input Edge", null, "Delay", null, "Output", "Output Action", "Pulse Time", null, "Captured Position", "Event Count", "Event Status"},
					new JComponent[]{enableBoxes[i], this.inputCombos[i], this.edgeCombos[i], delayBoxes[i], this.delayFields[i], outputBoxes[i], this.outputCombos[i], actionCombos[i], this.pulseFields[i], captureBoxes[i], this.captureFields[i], this.countFields[i], this.statusFields[i]},
					new JLabel[]{null, null, null, null, this.delayUnits[i], null, null, null, null, null, this.captureUnits[i], null, null}, this.blockParts[i]);
			blocks[i].setBorder(BorderFactory.createTitledBorder("Registration " + n));
		}
		// The channel panel has six rows and no unit labels, since new JLabel[6] holds only nulls,
		// and it gets a throwaway list because it has no parts to disable.
		JPanel channel = form(new String[]{"Channel Name", "Module Name", "Channel", "In Progress", "Complete", "Move Status"},
				new JComponent[]{this.modeCombo, this.moduleNameField, this.channelNumberField, this.inProgressField, this.completeField, this.moveStatusField}, new JLabel[6], new ArrayList());

		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		GroupLayout layout = new GroupLayout(this.getContentPane());
		this.getContentPane().setLayout(layout);
		// Horizontally the channel panel, the two blocks side by side with a related gap, and the
		// comment panel share one leading column.
		layout.setHorizontalGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(channel).addGroup(layout.createSequentialGroup().addComponent(blocks[0]).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(blocks[1])).addComponent(this.commentPanel, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)).addContainerGap());
		// Vertically come the channel panel, a related gap, both blocks aligned at their tops, an
		// 18 pixel gap and then the comment panel.
		layout.setVerticalGroup(layout.createSequentialGroup().addContainerGap().addComponent(channel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(blocks[0]).addComponent(blocks[1])).addGap(18, 18, 18).addComponent(this.commentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap());

		this.commentPanel.bindListeners(this);

		// With no input channels configured, the combo gets one placeholder entry as label and value.
		List channels = ProjectState.getHighSpeedChannelRegistry().getHsiChannels();
		if (channels.size() == 0)
		{
			channels = Arrays.asList(new String[]{"No HS Channels Configured"});
		}
		this.modeCombo.setItems(null, channels, channels);
		for (int i = 0; i < 2; i++)
		{
			// filled from the channel's module once the saved values are read
			this.inputCombos[i].setItems(null, new ArrayList(), new ArrayList());
			this.outputCombos[i].setItems(null, new ArrayList(), new ArrayList());
		}

		this.loadFields(new Object[][]{{"Comment", "ChannelName", "ModuleName", "ChannelNbr", "InProgressBit", "CompleteBit", "MoveStatus",
				"EnableRegSetupOpt1", "RegInput1", "InputEdge1", "EnableRegDelay1", "DelayRegAction1", "TurnOnOutputOpt1", "TurnOnOutput1", "OutputType1", "OutputPulseTime1", "CaptureStoreCurrPosOpt1", "CapturePosition1", "EventCount1", "EventStatus1",
				"EnableRegSetupOpt2", "RegInput2", "InputEdge2", "EnableRegDelay2", "DelayRegAction2", "TurnOnOutputOpt2", "TurnOnOutput2", "OutputType2", "OutputPulseTime2", "CaptureStoreCurrPosOpt2", "CapturePosition2", "EventCount2", "EventStatus2"},
				{this.commentPanel, this.modeCombo, this.moduleNameField, this.channelNumberField, this.inProgressField, this.completeField, this.moveStatusField,
				this.editOperand1Item, this.inputCombos[0], this.edgeCombos[0], this.clearOperand1Item, this.delayFields[0], this.selectOperand1Item, this.outputCombos[0], this.operand1Combo, this.pulseFields[0], this.browseOperand1Item, this.captureFields[0], this.countFields[0], this.statusFields[0],
				this.editOperand2Item, this.inputCombos[1], this.edgeCombos[1], this.clearOperand2Item, this.delayFields[1], this.selectOperand2Item, this.outputCombos[1], this.operand2Combo, this.pulseFields[1], this.browseOperand2Item, this.captureFields[1], this.countFields[1], this.statusFields[1]}});

		// The saved inputs and outputs are read before the refill, which replaces their lists.
		Object[] saved = {this.inputCombos[0].getDefaultValue(), this.inputCombos[1].getDefaultValue(), this.outputCombos[0].getDefaultValue(), this.outputCombos[1].getDefaultValue()};
		// the channel shown decides the module and channel number written back
		updateUnitLabels();
		// loadModule runs after loadFields, since it reads the channel combo, the module name
		// field and the channel number field.
		loadModule();
		for (int i = 0; i < 2; i++)
		{
			// The captured values are restored as defaults in saved order: index i for block i's
			// input and i + 2 for its output.
			this.inputCombos[i].setDefaultValue(saved[i]);
			this.outputCombos[i].setDefaultValue(saved[i + 2]);
			// editOperand with n = i + 1, that is 1 then 2, sets every enable state in each block
			// from the loaded check boxes.
			editOperand(i + 1);
		}

		// One listener serves the channel combo and each block's action combo and four check
		// boxes, and it is attached only now, so none of the setup above triggers it.
		RegEditorControlsListener listener = new RegEditorControlsListener(this);
		this.modeCombo.addActionListener(listener);
		for (int i = 0; i < 2; i++)
		{
			actionCombos[i].addActionListener(listener);
			enableBoxes[i].addActionListener(listener);
			delayBoxes[i].addActionListener(listener);
			outputBoxes[i].addActionListener(listener);
			captureBoxes[i].addActionListener(listener);
			// The input and edge combos each get their own listener instance.
			this.inputCombos[i].addActionListener(new RegEditorInputNoOpListener(this));
			this.edgeCombos[i].addActionListener(new RegEditorEdgeNoOpListener(this));
		}

		// Packing comes last here, after the combos are filled and the unit labels set, so the
		// window is sized to their contents.
		this.pack();
		HelpManager.setToolTipForObject(this.commentPanel.getHelpButton(), this.instruction);
	}

	/**
	 * Creates a browser field limited to one tag data type and named, for example, Delay 1.
	 */
	private ValueBrowserField field(String name, TagDataType type)
	{
		ValueBrowserField field = new ValueBrowserField();
		field.setTypedValue(this.tagLookup, new TagDataTypeMap(type));
		field.setName(name);
		return field;
	}

	/** A panel of labelled rows; a null label name leaves the control alone on its row. */
	private static JPanel form(String[] names, JComponent[] parts, JLabel[] units, List used)
	{
		JPanel panel = new JPanel();
		GroupLayout layout = new GroupLayout(panel);
		panel.setLayout(layout);
		GroupLayout.ParallelGroup labels = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.ParallelGroup controls = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.ParallelGroup unitLabels = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.SequentialGroup rows = layout.createSequentialGroup();
		// names, parts and units are read at the same index i, so all three arrays need at least
		// parts.length entries.
		for (int i = 0; i < parts.length; i++)
		{
			GroupLayout.ParallelGroup row = layout.createParallelGroup(GroupLayout.Alignment.BASELINE);
			// No label is made or collected for a null name.
			if (names[i] != null)
			{
				JLabel label = new JLabel(names[i]);
				labels.addComponent(label);
				row.addComponent(label);
				used.add(label);
			}
			// Each control joins both the controls column and its own baseline row, so it has a
			// place on each axis.
			controls.addComponent(parts[i], GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
			row.addComponent(parts[i], GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
			if (units[i] != null)
			{
				unitLabels.addComponent(units[i]);
				row.addComponent(units[i]);
			}
			// Row 0 is left out of used; for a block that row holds its Enable Registration box,
			// which would otherwise be disabled by editOperand together with the rest.
			if (i > 0)
			{
				used.add(parts[i]);
			}
			rows.addGroup(row).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		}
		// There are three horizontal columns (labels, controls and units) with related gaps, and
		// the rows run top to bottom in array order.
		layout.setHorizontalGroup(layout.createSequentialGroup().addGroup(labels).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(controls).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(unitLabels));
		layout.setVerticalGroup(rows);
		return panel;
	}

	@Override
	protected Collection createItems()
	{
		// Every status and per-block operand field is listed regardless of enabled state, in
		// contrast to getItems.
		List items = new ArrayList(Arrays.asList(new ModuleView[]{this.inProgressField, this.completeField, this.moveStatusField}));
		for (int i = 0; i < 2; i++)
		{
			items.addAll(Arrays.asList(new ModuleView[]{this.delayFields[i], this.pulseFields[i], this.captureFields[i], this.countFields[i], this.statusFields[i]}));
		}
		return items;
	}

	/**
	 * Required are the operands of the options checked: a delay, a pulse time, a place for the
	 * captured position.
	 */
	@Override
	protected Collection getItems()
	{
		List items = new ArrayList();
		// parts[k][i] picks the kind with k and the block with i, so the result runs block 1's
		// delay, pulse and capture, then block 2's. For example, block 1 enabled with only Delay
		// checked yields delayFields[0] alone from that block.
		ValueBrowserField[][] parts = {this.delayFields, this.pulseFields, this.captureFields};
		for (int i = 0; i < 2; i++)
		{
			for (int k = 0; k < parts.length; k++)
			{
				if (parts[k][i].isEnabled())
				{
					items.add(parts[k][i]);
				}
			}
		}
		return items;
	}

	/**
	 * Another channel was picked: its module name and number, the module's inputs and outputs and
	 * the channel's units are shown.
	 */
	public void modeChanged()
	{
		// updateUnitLabels runs before loadModule, as in the constructor.
		updateUnitLabels();
		// The refill shows each module's first input and output; the saved ones stay the defaults,
		// so OK stores the ones shown.
		ValueComboBox[] combos = {this.inputCombos[0], this.inputCombos[1], this.outputCombos[0], this.outputCombos[1]};
		Object[] saved = {combos[0].getDefaultValue(), combos[1].getDefaultValue(), combos[2].getDefaultValue(), combos[3].getDefaultValue()};
		loadModule();
		// setDefaultValue precedes setValue, so the value shown after the refill is applied last
		// and is what stays selected.
		for (int i = 0; i < combos.length; i++)
		{
			Object shown = combos[i].getValue();
			combos[i].setDefaultValue(saved[i]);
			combos[i].setValue(shown);
		}
	}

	private void loadModule()
	{
		// The selected item is a channel name from the registry list or the placeholder entry.
		String name = (String) this.modeCombo.getSelectedItem();
		this.highSpeedModule = ProjectState.getHighSpeedIoRegistry().getModuleForChannel(name);
		// The module name comes from the read-only field rather than from highSpeedModule, so the
		// field must already show this channel's module.
		String moduleName = this.moduleNameField.getText();
		List inputNames = HighSpeedIoHelper.getInputDescriptions(moduleName);
		List inputPoints = HighSpeedIoHelper.getInputPoints(moduleName);
		List outputNames = HighSpeedIoHelper.getOutputDescriptions(moduleName);
		List outputPoints = HighSpeedIoHelper.getOutputPoints(moduleName);
		// Only entries 1 and 2 of the returned Vector are read below, so it must hold at least
		// three entries.
		Vector unitLabels = buildUnitLabels(this.highSpeedModule, Integer.valueOf(this.channelNumberField.getText()));
		for (int i = 0; i < 2; i++)
		{
			// Both blocks get the same module lists, and each refill replaces the combo's earlier
			// list.
			this.inputCombos[i].setItems(null, inputNames, inputPoints);
			this.outputCombos[i].setItems(null, outputNames, outputPoints);
			this.delayUnits[i].setText((String) unitLabels.get(1));
			this.captureUnits[i].setText((String) unitLabels.get(2));
		}
	}

	/**
	 * Block n's output and its action are used with Turn On Output checked; the pulse time only
	 * for a pulse action.
	 */
	public void operandChanged(int n)
	{
		// For example, block 2 enabled with Turn On Output unchecked disables its output combo,
		// action combo and pulse field; an unchecked Enable Registration does the same whatever
		// the output box says.
		boolean output = this.editOperandItem(n).isSelected() && (n == 1 ? this.selectOperand1Item : this.selectOperand2Item).isSelected();
		this.outputCombos[n - 1].setEnabled(output);
		ValueComboBox action = n == 1 ? this.operand1Combo : this.operand2Combo;
		action.setEnabled(output);
		Integer type = (Integer) action.getValue();
		// The pulse time is enabled only for action values 2 or 3, and a null action, as with no
		// selection, leaves it disabled.
		this.pulseFields[n - 1].setEnabled(output && type != null && (type.intValue() == 2 || type.intValue() == 3));
	}

	/**
	 * Block n's settings are used only with its Enable Registration checked.
	 */
	public void editOperand(int n)
	{
		// blockParts holds the delay, pulse and capture fields too, so this loop first sets them
		// all alike and the three calls below then narrow each to its own option; without those
		// calls they would follow the enable box alone.
		boolean enabled = editOperandItem(n).isSelected();
		for (Object part : this.blockParts[n - 1])
		{
			((Component) part).setEnabled(enabled);
		}
		clearOperand(n);
		operandChanged(n);
		browseOperand(n);
	}

	/**
	 * Block n's delay is used only with Delay Registration Action checked.
	 */
	public void clearOperand(int n)
	{
		// The enable box guards the delay: an unchecked block keeps it disabled even while Delay
		// Registration Action stays checked.
		this.delayFields[n - 1].setEnabled(editOperandItem(n).isSelected() && (n == 1 ? this.clearOperand1Item : this.clearOperand2Item).isSelected());
	}

	/**
	 * Block n's captured position is stored only with Capture Current Position checked.
	 */
	public void browseOperand(int n)
	{
		// The same rule as clearOperand applies to the capture field.
		this.captureFields[n - 1].setEnabled(editOperandItem(n).isSelected() && (n == 1 ? this.browseOperand1Item : this.browseOperand2Item).isSelected());
	}

	private BoolCheckBox editOperandItem(int n)
	{
		// Any n other than 1 gives block 2's box, so callers pass 1 or 2, since the array lookups
		// elsewhere use n - 1.
		return n == 1 ? this.editOperand1Item : this.editOperand2Item;
	}

	@Override
	protected Component getChannelComponent()
	{
		return this.modeCombo;
	}

	@Override
	protected Component getValueComponent()
	{
		return this.channelNumberField;
	}

	@Override
	protected Component getUnitsComponent()
	{
		return this.moduleNameField;
	}
}
