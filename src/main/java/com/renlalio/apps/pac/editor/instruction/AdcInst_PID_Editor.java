/*
 * Builds a six-tab editor for a PID loop instruction, generating most controls from three row
 * tables, each of which is used twice: once as is for the major loop and once with a Minor suffix
 * for the cascade loop. Each control is appended through map to the parallel names and controls
 * lists at the moment it is created. The constructor calls loadFields only after every tab exists,
 * so the two lists are complete and aligned by index. createItems returns every ModuleView
 * control, getItems returns the subset that must hold an entry given the cascade and PID type
 * settings, and isInputValid refuses constants where tags are needed and constants outside the
 * instruction's limits.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_PID;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.instruction.AdcPID_Setup;
import com.renlalio.common.model.tag.AdcConstTag;

import java.awt.Frame;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.LayoutStyle;

import unnamed.BoolCheckBox;
import unnamed.HelpManager;
import unnamed.InstructionDialog;
import unnamed.MessageDialog;
import unnamed.ModuleView;
import unnamed.NamedTextField;
import unnamed.OperandComboBox;
import unnamed.PidEditorActionHandler;
import unnamed.PidEditorFocusHandler;
import unnamed.PlcManager;
import unnamed.TagDataType;
import unnamed.TagDataTypeMap;
import unnamed.TagPickerDialog;
import unnamed.ValueBrowserField;
import unnamed.ValueComboBox;
import unnamed.ValueControl;
import unnamed.WindowUtils;

/**
 * Editor dialog for the PID Loop instruction. The Setup, Advanced and Alarms tabs show the major
 * loop; the Minor tabs show the same settings of the cascade (minor) loop. Each control is mapped
 * to the instruction property of the same name, which the Properties action writes back on OK.
 */
public class AdcInst_PID_Editor extends InstructionDialog
{
	/**
	 * Row kinds: N number in, W number out, P number or bit out, B bit in, O bit out, C check box,
	 * T PID type, Y output period unit, R time unit.
	 */
	private static final String[][] SETUP_ROWS = {
		{"PidType", "PID Type", "T"}, {"CycleTime", "Output Period", "N"}, {"CycleUnit", "Output Period Unit", "Y"},
		{"PidInputMaxRange", "Input Range Max", "N"}, {"PidInputMinRange", "Input Range Min", "N"},
		{"PidOutputMaxRange", "Output Range Max", "N"}, {"PidOutputMinRange", "Output Range Min", "N"},
		{"UpperLimit", "Output Upper Limit", "N"}, {"LowerLimit", "Output Lower Limit", "N"},
		{"ProportionalGain", "Proportional Gain", "N"}, {"IntegralReset", "Integral Time", "N"},
		{"DerivativeReset", "Derivative Time", "N"}, {"ResetUnit", "Integral/Derivative Time Unit", "R"}};
	/**
	 * Each row is property name, label and row kind, and layoutRows appends a suffix to the name
	 * for the minor copy.
	 */
	private static final String[][] ADVANCED_ROWS = {
		{"SampleRate", "Sample Rate", "N"}, {"LoopOffset", "Loop Offset", "N"}, {"LoopOffsetAuto", "Loop Offset Auto", "C"},
		{"DerivativeLimit", "Derivative Limit", "N"}, {"BiasTerm", "Bias", "N"}, {"FreezeBiasEnable", "Freeze Bias", "C"},
		{"FeedForward", "Feed Forward", "N"}, {"ErrorDeadband", "Error Deadband", "N"}, {"ErrorSquared", "Error Squared", "B"},
		{"LinearSqRootExtract", "Linear Square Root Extract", "B"}, {"PvTracking", "PV Tracking", "C"},
		{"BaseDerOnPv", "Derivative on PV", "C"}, {"ProcOutputPerc", "Output Percent", "W"}};
	/**
	 * Every alarm value row is followed by its alarm bit output row, except the final hysteresis
	 * row.
	 */
	private static final String[][] ALARM_ROWS = {
		{"HighHighValue", "High High Limit Value", "N"}, {"HighHighBit", "High High Limit Alarm", "O"},
		{"HighValue", "High Limit Value", "N"}, {"HighBit", "High Limit Alarm", "O"},
		{"LowValue", "Low Limit Value", "N"}, {"LowBit", "Low Limit Alarm", "O"},
		{"LowLowValue", "Low Low Limit Value", "N"}, {"LowLowBit", "Low Low Limit Alarm", "O"},
		{"DevLimitYellow", "Deviation limit Yellow", "N"}, {"DevLimitYellowBit", "Deviation Yellow Alarm", "O"},
		{"DevLimitOrange", "Deviation Limit Orange", "N"}, {"DevLimitOrangeBit", "Deviation Orange Alarm", "O"},
		{"RateOfChange", "Rate of Change", "N"}, {"RateOfChangeBit", "Rate of Change Alarm", "O"},
		{"AlarmHysteresis", "Alarm Hysteresis", "N"}};
	/** Operands the compiler needs for a loop (SETPID): the rest may stay empty. */
	private static final List REQUIRED = Arrays.asList(new String[] {"SetPoint", "ProcessVariable", "ProcessOutput",
		"PidInputMaxRange", "PidInputMinRange", "PidOutputMaxRange", "PidOutputMinRange", "UpperLimit", "LowerLimit",
		"ProportionalGain", "AutoSetPoint", "ProcessVariableMinor", "ProcessOutputMinor", "PidOutputMaxRangeMinor",
		"PidOutputMinRangeMinor", "UpperLimitMinor", "LowerLimitMinor", "ProportionalGainMinor"});

	public JButton okButton = new JButton("OK");
	public JButton cancelButton = new JButton("Cancel");
	public JButton helpButton = new JButton("Help");
	public OperandComboBox setpointField = new OperandComboBox();
	public JButton setpointButton = new JButton("...");
	public OperandComboBox processVariableField = new OperandComboBox();
	public JButton processVariableButton = new JButton("...");
	/** The loop output. */
	public OperandComboBox outputField = new OperandComboBox();
	public JButton outputButton = new JButton("...");
	/** The bit that switches the loop to cascade mode (Cascade Mode Control). */
	public OperandComboBox controlVariableField = new OperandComboBox();
	public JButton controlVariableButton = new JButton("...");
	private BoolCheckBox cascadeBox = new BoolCheckBox("Cascade Mode");
	/** Property names and their controls, in the order of fieldMapping. */
	private List names = new ArrayList();
	/**
	 * Always the same length as names, because only map adds to either list. control() finds an
	 * entry with names.indexOf, so a duplicated property name would resolve to its first control.
	 */
	private List controls = new ArrayList();

	public AdcInst_PID_Editor(Frame owner, AdcInstruction instruction)
	{
		super(owner, instruction);
		JTabbedPane tabs = new JTabbedPane();
		JPanel setup = new JPanel();
		// These four operand combos are mapped first, so they hold the first indexes in names and
		// controls.
		operand(setpointField, "SetPoint", "Setpoint", TagDataType.NUMBER_IN);
		operand(processVariableField, "ProcessVariable", "Process Variable", TagDataType.NUMBER_IN);
		// a time proportional loop (PID type 1) drives a bit, an analog loop a number
		operand(outputField, "ProcessOutput", "Output", TagDataType.PRIMITIVE_OUT);
		operand(controlVariableField, "CascadeModeControl", "Cascade Mode Control", TagDataType.BOOLEAN_IN);
		NamedTextField loopName = new NamedTextField(20);
		map("LoopName", loopName);
		map("CascadeMode", cascadeBox);
		List rows = new ArrayList();
		rows.add(new Object[] {"Loop Name", loopName, null});
		rows.add(new Object[] {"Setpoint", setpointField, setpointButton});
		rows.add(new Object[] {"Process Variable", processVariableField, processVariableButton});
		rows.add(new Object[] {"Output", outputField, outputButton});
		rows.add(new Object[] {"Cascade Mode Control", controlVariableField, controlVariableButton});
		// The empty label puts the cascade check box in the controls column with no caption.
		rows.add(new Object[] {"", cascadeBox, null});
		// layoutRows appends the 13 SETUP_ROWS to these 6 rows, so the Setup tab has 19 rows.
		tabs.addTab("Setup", layoutRows(setup, rows, SETUP_ROWS, ""));
		tabs.addTab("Advanced", layoutRows(new JPanel(), new ArrayList(), ADVANCED_ROWS, ""));
		tabs.addTab("Alarms", layoutRows(new JPanel(), new ArrayList(), ALARM_ROWS, ""));
		List minor = new ArrayList();
		// The minor setpoint property is AutoSetPoint and carries no Minor suffix, which is why
		// getItems treats that name as a special case.
		minor.add(new Object[] {"Setpoint", field("AutoSetPoint", "Setpoint (Minor)", "N"), null});
		minor.add(new Object[] {"Process Variable", field("ProcessVariableMinor", "Process Variable (Minor)", "N"), null});
		minor.add(new Object[] {"Output", field("ProcessOutputMinor", "Output (Minor)", "P"), null});
		// With the Minor suffix, a table row such as PidType becomes the property PidTypeMinor
		// with the title "PID Type (Minor)". The tab shows these 3 rows and then the 13 table
		// rows.
		tabs.addTab("Minor Setup", layoutRows(new JPanel(), minor, SETUP_ROWS, "Minor"));
		tabs.addTab("Minor Advanced", layoutRows(new JPanel(), new ArrayList(), ADVANCED_ROWS, "Minor"));
		tabs.addTab("Minor Alarms", layoutRows(new JPanel(), new ArrayList(), ALARM_ROWS, "Minor"));

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
			.addComponent(tabs).addGroup(layout.createSequentialGroup().addComponent(okButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
			.addComponent(cancelButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(helpButton))).addContainerGap());
		layout.setVerticalGroup(layout.createSequentialGroup().addContainerGap().addComponent(tabs).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
			.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(okButton).addComponent(cancelButton).addComponent(helpButton))
			.addContainerGap());
		// The OK, Cancel and Help buttons are linked to the same size.
		layout.linkSize(new java.awt.Component[] {okButton, cancelButton, helpButton});
		pack();

		// This must come after all the layoutRows calls, because field() registers each table
		// control while the tabs are built, and an earlier call would pass shortened lists.
		loadFields(new Object[][] {names.toArray(), controls.toArray()});

		// One action handler, built with this dialog, serves all seven buttons.
		PidEditorActionHandler actions = new PidEditorActionHandler(this);
		JButton[] buttons = {okButton, cancelButton, helpButton, setpointButton, processVariableButton, outputButton, controlVariableButton};
		for (int i = 0; i < buttons.length; i++)
		{
			buttons[i].addActionListener(actions);
		}
		// Focus listeners go on the three combos that have a commit method below.
		PidEditorFocusHandler focus = new PidEditorFocusHandler(this);
		processVariableField.addFocusListener(focus);
		controlVariableField.addFocusListener(focus);
		setpointField.addFocusListener(focus);
		// OK is disabled in PAC state 2, as in the other editors' comment panel
		okButton.setEnabled(PlcManager.getStateOrIdle() != 2);
		configureDefaultButton(okButton);
		bindEscapeToClose(cancelButton);
		HelpManager.setToolTipForObject(helpButton, this.instruction);
	}

	/**
	 * The name and control are appended together, which keeps the two lists index-aligned.
	 */
	private void map(String property, Object control)
	{
		names.add(property);
		controls.add(control);
	}

	private void operand(OperandComboBox field, String property, String title, TagDataType type)
	{
		// The combo's tag sources come from tagLookup, filtered by the given data type.
		field.setSources(tagLookup, new TagDataTypeMap(type));
		field.setName(title);
		map(property, field);
	}

	/** The control for a property of the given row kind (see SETUP_ROWS). */
	private JComponent field(String property, String title, String kind)
	{
		// Kinds C, T, Y and R get fixed-choice controls, and every other letter falls through to a
		// typed tag browser.
		JComponent control;
		if ("C".equals(kind))
		{
			control = new BoolCheckBox();
		}
		else if ("T".equals(kind))
		{
			// The two choices map to the values 0 and 1, so a value of 1 means Time Proportional
			// Advanced, which getItems tests.
			control = new ValueComboBox(Arrays.asList(new String[] {"Analog Out", "Time Proportional Advanced"}), Arrays.asList(new Integer[] {0, 1}));
		}
		else if ("Y".equals(kind))
		{
			control = new ValueComboBox(Arrays.asList(AdcPID_Setup.cycleUnitNames), Arrays.asList(AdcPID_Setup.cycleUnitValues));
		}
		else if ("R".equals(kind))
		{
			control = new ValueComboBox(Arrays.asList(AdcPID_Setup.resetUnitNames), Arrays.asList(AdcPID_Setup.resetUnitValues));
		}
		else
		{
			// N and any unknown letter map to NUMBER_IN. For example, W yields NUMBER_OUT and P
			// yields PRIMITIVE_OUT, which accepts a number or a bit.
			TagDataType type = "B".equals(kind) ? TagDataType.BOOLEAN_IN : "O".equals(kind) ? TagDataType.BOOLEAN_OUT
				: "W".equals(kind) ? TagDataType.NUMBER_OUT : "P".equals(kind) ? TagDataType.PRIMITIVE_OUT : TagDataType.NUMBER_IN;
			ValueBrowserField browser = new ValueBrowserField(tagLookup, new TagDataTypeMap(type));
			browser.setName(title);
			control = browser;
		}
		// Registering here fixes the control's index by creation order, the same order the rows
		// appear on screen.
		map(property, control);
		return control;
	}

	/** Lays out the given rows (label, control, button or null), then one row per table entry. */
	private JPanel layoutRows(JPanel panel, List rows, String[][] table, String suffix)
	{
		// The rows list passed in is extended in place, and caller rows come before table rows.
		for (int i = 0; i < table.length; i++)
		{
			// With the suffix Minor, "Sample Rate" becomes "Sample Rate (Minor)" and the property
			// becomes SampleRateMinor. With an empty suffix, both are left unchanged.
			String title = table[i][1] + (suffix.length() > 0 ? " (" + suffix + ")" : "");
			rows.add(new Object[] {table[i][1], field(table[i][0] + suffix, title, table[i][2]), null});
		}
		GroupLayout layout = new GroupLayout(panel);
		panel.setLayout(layout);
		GroupLayout.ParallelGroup labels = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.ParallelGroup fields = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.ParallelGroup buttons = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.SequentialGroup vertical = layout.createSequentialGroup().addContainerGap();
		for (int i = 0; i < rows.size(); i++)
		{
			Object[] row = (Object[]) rows.get(i);
			JLabel label = new JLabel((String) row[0]);
			JComponent control = (JComponent) row[1];
			labels.addComponent(label);
			// Minimum and maximum equal the preferred size with a preferred width of 180, so each
			// control keeps a fixed 180-pixel width regardless of the panel size.
			fields.addComponent(control, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE);
			GroupLayout.ParallelGroup line = layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(label)
				.addComponent(control, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
			// Only rows with a picker button occupy the third column, and the others leave it
			// empty.
			if (row[2] != null)
			{
				buttons.addComponent((JComponent) row[2]);
				line.addComponent((JComponent) row[2]);
			}
			// Each row is followed by a related gap before the next.
			vertical.addGroup(line).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		}
		layout.setHorizontalGroup(layout.createSequentialGroup().addContainerGap().addGroup(labels).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
			.addGroup(fields).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(buttons).addContainerGap());
		layout.setVerticalGroup(vertical.addContainerGap());
		return panel;
	}

	/** Every operand control, validated on OK. */
	@Override
	protected Collection createItems()
	{
		List items = new ArrayList();
		for (int i = 0; i < controls.size(); i++)
		{
			// Controls that aren't a ModuleView are skipped.
			if (controls.get(i) instanceof ModuleView)
			{
				items.add(controls.get(i));
			}
		}
		return items;
	}

	/**
	 * The operands that must hold an entry: those the compiler needs for the major loop, the output
	 * period of a time proportional loop, and with cascade mode the same for the minor loop.
	 */
	@Override
	protected Collection getItems()
	{
		// The cascade state is read on each call, so toggling the check box changes the required
		// set the next time this runs.
		boolean cascade = cascadeBox.isSelected();
		List items = new ArrayList();
		for (int i = 0; i < names.size(); i++)
		{
			String name = (String) names.get(i);
			// AutoSetPoint counts as a minor-loop operand even though it has no Minor suffix.
			boolean minor = name.endsWith("Minor") || name.equals("AutoSetPoint");
			// Example: with cascade off, ProportionalGainMinor is in REQUIRED but minor, so it is
			// dropped, while ProportionalGain stays. CycleTime is added only when the PID type
			// control holds Integer 1, and CycleTimeMinor only when cascade is on and the minor
			// type is 1.
			if ((REQUIRED.contains(name) && (cascade || !minor))
				|| (name.equals("CycleTime") && control("PidType").getValue().equals(1))
				|| (name.equals("CycleTimeMinor") && cascade && control("PidTypeMinor").getValue().equals(1)))
			{
				items.add(controls.get(i));
			}
		}
		return items;
	}

	private ValueControl control(String property)
	{
		// indexOf gives -1 for an unmapped name, and ArrayList.get then throws
		// IndexOutOfBoundsException.
		return (ValueControl) controls.get(names.indexOf(property));
	}

	/**
	 * The setpoint, process variable, output and bias of each loop must be tags: the widget shows
	 * their values and the PID tuning window charts and writes them. Constants are refused outside
	 * the instruction's limits: the input range between the setpoint limits, the output range and
	 * limits between the output limits.
	 */
	@Override
	protected boolean isInputValid()
	{
		AdcInst_PID pid = (AdcInst_PID) instruction;
		// Each of these eight controls is cast to ModuleView, so each must be a tag browser or
		// combo. The first constant found stops the check with an error message.
		String[] tagsOnly = {"SetPoint", "ProcessVariable", "ProcessOutput", "BiasTerm", "AutoSetPoint",
			"ProcessVariableMinor", "ProcessOutputMinor", "BiasTermMinor"};
		for (int i = 0; i < tagsOnly.length; i++)
		{
			ModuleView field = (ModuleView) control(tagsOnly[i]);
			AdcDataOperand operand = (AdcDataOperand) field.getValue();
			// A null operand, such as an empty entry, passes this check.
			if (operand != null && operand.getTag() instanceof AdcConstTag)
			{
				JOptionPane.showMessageDialog(this, "Constant is not allowed for " + field.getTitle(), "Error", JOptionPane.ERROR_MESSAGE);
				return false;
			}
		}
		// Only the major loop's input range is checked against the setpoint limits, while the
		// output range and limits of both loops are checked against the output limits.
		String[] setpointLimited = {"PidInputMaxRange", "PidInputMinRange"};
		String[] outputLimited = {"PidOutputMaxRange", "PidOutputMinRange", "UpperLimit", "LowerLimit",
			"PidOutputMaxRangeMinor", "PidOutputMinRangeMinor", "UpperLimitMinor", "LowerLimitMinor"};
		// The && short-circuits, so the output check runs only when the setpoint check passes, and
		// at most one message appears.
		return inLimits(setpointLimited, pid.getSetPointMin(), pid.getSetPointMax())
			&& inLimits(outputLimited, pid.getOutputMin(), pid.getOutputMax());
	}

	private boolean inLimits(String[] properties, float min, float max)
	{
		for (int i = 0; i < properties.length; i++)
		{
			ModuleView field = (ModuleView) control(properties[i]);
			AdcDataOperand operand = (AdcDataOperand) field.getValue();
			// Only constants are range-checked, and tag references and empty entries pass.
			if (operand != null && operand.getTag() instanceof AdcConstTag)
			{
				// The constant's text is parsed as a float, and text that isn't a number makes
				// parseFloat throw NumberFormatException.
				float value = Float.parseFloat(((AdcConstTag) operand.getTag()).getConstText());
				// Both bounds are inclusive. Example: with min 0 and max 100, the constant 150
				// fails with "Enter a value between 0 and 100.", and "0.###" would show a limit of
				// 0.33333 as 0.333.
				if (value < min || value > max)
				{
					DecimalFormat format = new DecimalFormat("0.###");
					MessageDialog.showMessage(WindowUtils.getMainFrame(), field.getTitle() + " value is out of range.\nEnter a value between "
						+ format.format(min) + " and " + format.format(max) + ".", "Out Of Range Error");
					return false;
				}
			}
		}
		return true;
	}

	/** Validates the entries and closes the dialog for the Properties action to apply them. */
	public void onOk()
	{
		getKeyListener().actionPerformed(null);
	}

	/** Closes the dialog without applying. */
	public void onCancel()
	{
		okListener.actionPerformed(null);
	}

	public void onHelp()
	{
		cancelListener.actionPerformed(null);
	}

	public void selectProcessVariable()
	{
		// Committing right after picking shows the picked operand in its resolved form at once.
		pick(processVariableField);
		commitProcessVariable();
	}

	public void selectControlVariable()
	{
		pick(controlVariableField);
		commitControlVariable();
	}

	public void selectSetpoint()
	{
		pick(setpointField);
		commitSetpoint();
	}

	public void selectOutput()
	{
		pick(outputField);
	}

	/** Opens the tag picker, which puts the chosen tag name into the field. */
	private void pick(OperandComboBox field)
	{
		new TagPickerDialog(this, field.getModel2(), field.getView(), field).setVisible(true);
	}

	public void commitProcessVariable()
	{
		commit(processVariableField);
	}

	public void commitControlVariable()
	{
		commit(controlVariableField);
	}

	public void commitSetpoint()
	{
		commit(setpointField);
	}

	/** Shows the entry as the operand it names: the defined tag's name or the constant. */
	private static void commit(OperandComboBox field)
	{
		AdcDataOperand operand = (AdcDataOperand) field.getValue();
		// The field is reset only when the resolved operand's tag name differs from the trimmed
		// text. For example, "Tank1 " trims to "Tank1" and is left as typed if that matches. A
		// null operand leaves the text untouched.
		if (operand != null && !operand.getTagNameData().equals(String.valueOf(field.getSelectedItem()).trim()))
		{
			field.setValue(operand);
		}
	}
}
