/*
 * Builds the editor dialog for one AdcInstruction, in which three radio buttons pick a set type
 * and six integer operand fields take year, month, day, hour, minute and second. The constructor
 * creates the controls and lays them out in a two-column GroupLayout. It then types each field
 * against the inherited tagLookup, hands the keyed controls to loadFields, and attaches one shared
 * listener to the buttons. refreshDateTimeFields is the only method here that changes the fields'
 * enabled state, and it reads the button group's Integer value, so the six operands are editable
 * only while that value is 2.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.Frame;
import java.util.Arrays;
import java.util.Collection;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.LayoutStyle;

import unnamed.CommentPanel;
import unnamed.HelpManager;
import unnamed.InstructionDialog;
import unnamed.ModuleView;
import unnamed.TagDataType;
import unnamed.TagDataTypeMap;
import unnamed.ValueBrowserField;
import unnamed.ValuedButtonGroup;
import unnamed.TimeEditorListener;

/**
 * Editor dialog for the TIME instruction: moves the PAC clock one hour forward or back, or sets a
 * new date and time from the six operands.
 */
public class AdcInst_TIME_Editor extends InstructionDialog
{
	private CommentPanel commentPanel;
	/**
	 * Holds the three mode buttons; its value is the Integer that setChoices paired with the
	 * selected button, and refreshDateTimeFields reads it.
	 */
	private ValuedButtonGroup setTypeGroup;
	private JRadioButton incrementHourButton;
	private JRadioButton decrementHourButton;
	private JRadioButton setDateTimeButton;
	private ValueBrowserField yearField;
	/**
	 * Each label is kept as a field, beside its operand, so refreshDateTimeFields can dim the
	 * label together with the field.
	 */
	private JLabel yearFieldLabel;
	private ValueBrowserField monthField;
	private JLabel monthFieldLabel;
	private ValueBrowserField dayField;
	private JLabel dayFieldLabel;
	private ValueBrowserField hourField;
	private JLabel hourFieldLabel;
	private ValueBrowserField minuteField;
	private JLabel minuteFieldLabel;
	private ValueBrowserField secondField;
	private JLabel secondFieldLabel;

	public AdcInst_TIME_Editor(Frame owner, AdcInstruction instruction)
	{
		super(owner, instruction);

		this.commentPanel = new CommentPanel();
		this.setTypeGroup = new ValuedButtonGroup();
		this.incrementHourButton = new JRadioButton("Increment 1 Hour");
		this.setTypeGroup.add(this.incrementHourButton);
		this.decrementHourButton = new JRadioButton("Decrement 1 Hour");
		this.setTypeGroup.add(this.decrementHourButton);
		this.setDateTimeButton = new JRadioButton("Set New Date/Time");
		this.setTypeGroup.add(this.setDateTimeButton);
		this.yearField = new ValueBrowserField();
		this.yearFieldLabel = new JLabel("Year");
		this.monthField = new ValueBrowserField();
		this.monthFieldLabel = new JLabel("Month");
		this.dayField = new ValueBrowserField();
		this.dayFieldLabel = new JLabel("Day");
		this.hourField = new ValueBrowserField();
		this.hourFieldLabel = new JLabel("Hour");
		this.minuteField = new ValueBrowserField();
		this.minuteFieldLabel = new JLabel("Minute");
		this.secondField = new ValueBrowserField();
		this.secondFieldLabel = new JLabel("Second");

		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		// The layout works in two directions: labels and controls are parallel groups that become
		// the two horizontal columns, while rows is one sequential group that stacks everything
		// vertically, so every component below is added to a column and to rows.
		GroupLayout layout = new GroupLayout(this.getContentPane());
		this.getContentPane().setLayout(layout);
		GroupLayout.ParallelGroup labels = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.ParallelGroup controls = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.SequentialGroup rows = layout.createSequentialGroup().addContainerGap();
		// Radio buttons have no label, so they go only in the controls column and sit on their own
		// row in rows.
		controls.addComponent(this.incrementHourButton);
		rows.addComponent(this.incrementHourButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		controls.addComponent(this.decrementHourButton);
		rows.addComponent(this.decrementHourButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		controls.addComponent(this.setDateTimeButton);
		rows.addComponent(this.setDateTimeButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.yearFieldLabel);
		// PREFERRED_SIZE as both minimum and maximum pins the field to its preferred width and
		// height, so it does not stretch when the dialog is resized.
		controls.addComponent(this.yearField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		// Grouping label and field on BASELINE keeps the label text level with the field text on
		// one row.
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.yearFieldLabel).addComponent(this.yearField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.monthFieldLabel);
		controls.addComponent(this.monthField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.monthFieldLabel).addComponent(this.monthField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.dayFieldLabel);
		controls.addComponent(this.dayField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.dayFieldLabel).addComponent(this.dayField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.hourFieldLabel);
		controls.addComponent(this.hourField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.hourFieldLabel).addComponent(this.hourField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.minuteFieldLabel);
		controls.addComponent(this.minuteField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.minuteFieldLabel).addComponent(this.minuteField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.secondFieldLabel);
		controls.addComponent(this.secondField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.secondFieldLabel).addComponent(this.secondField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		// The label and control columns sit side by side, and beneath them the comment panel spans
		// the full width, starting at 300 pixels preferred and growing up to Short.MAX_VALUE.
		layout.setHorizontalGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(labels).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(controls)).addComponent(this.commentPanel, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)).addContainerGap());
		// After the last operand row comes a fixed 18-pixel gap, then the comment panel at its
		// preferred height, then the container gap.
		layout.setVerticalGroup(rows.addGap(18, 18, 18).addComponent(this.commentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap());

		this.pack();
		this.commentPanel.bindListeners(this);

		// Buttons and values are paired by position: Increment 1 Hour gives 0, Decrement 1 Hour
		// gives 1 and Set New Date/Time gives 2, the same numbers refreshDateTimeFields tests.
		this.setTypeGroup.setChoices(Arrays.asList(new JRadioButton[]{this.incrementHourButton, this.decrementHourButton, this.setDateTimeButton}), Arrays.asList(new Integer[]{0, 1, 2}));
		// All six operands get the same INTEGER_IN type map, so they accept the same kinds of tag
		// or value; setName gives each one the same text as its label.
		this.yearField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.INTEGER_IN));
		this.yearField.setName("Year");
		this.monthField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.INTEGER_IN));
		this.monthField.setName("Month");
		this.dayField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.INTEGER_IN));
		this.dayField.setName("Day");
		this.hourField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.INTEGER_IN));
		this.hourField.setName("Hour");
		this.minuteField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.INTEGER_IN));
		this.minuteField.setName("Minute");
		this.secondField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.INTEGER_IN));
		this.secondField.setName("Second");

		// The first row holds the keys and the second the controls, matched by index: "SetType"
		// pairs with setTypeGroup, "Year" with yearField, and so on, so an added operand needs an
		// entry at the same position in both rows.
		this.loadFields(new Object[][]{{"Comment", "SetType", "Year", "Month", "Day", "Hour", "Minute", "Second"}, {this.commentPanel, this.setTypeGroup, this.yearField, this.monthField, this.dayField, this.hourField, this.minuteField, this.secondField}});

		// A single listener instance is shared by all three buttons.
		TimeEditorListener typeListener = new TimeEditorListener(this);
		this.incrementHourButton.addActionListener(typeListener);
		this.decrementHourButton.addActionListener(typeListener);
		this.setDateTimeButton.addActionListener(typeListener);
		// Runs once after the controls are filled, so the starting enabled state follows whatever
		// set type the group holds at that point.
		refreshDateTimeFields();

		HelpManager.setToolTipForObject(this.commentPanel.getHelpButton(), this.instruction);
	}

	/**
	 * Returns only the six operand fields as ModuleView items; the comment panel and the set-type
	 * group are not included.
	 */
	@Override
	protected Collection createItems()
	{
		return Arrays.asList(new ModuleView[]{this.yearField, this.monthField, this.dayField, this.hourField, this.minuteField, this.secondField});
	}

	/**
	 * Enables the date and time operands only for Set New Date/Time (2).
	 */
	public void refreshDateTimeFields()
	{
		// The group value is cast to Integer and may be null, for example when no button is
		// selected.
		Integer type = (Integer) this.setTypeGroup.getValue();
		// A null value or 0 or 1 gives false; only 2 (Set New Date/Time) gives true.
		boolean setNew = type != null && type.intValue() == 2;
		ValueBrowserField[] fields = {this.yearField, this.monthField, this.dayField, this.hourField, this.minuteField, this.secondField};
		JLabel[] labels = {this.yearFieldLabel, this.monthFieldLabel, this.dayFieldLabel, this.hourFieldLabel, this.minuteFieldLabel, this.secondFieldLabel};
		// fields and labels are parallel arrays in the same year-to-second order, so index i
		// always pairs a field with its own label.
		for (int i = 0; i < fields.length; i++)
		{
			fields[i].setEnabled(setNew);
			labels[i].setEnabled(setNew);
		}
	}
}
