/*
 * Builds the counter editor as a two-column form, labels on the left and controls on the right,
 * with a comment panel below, and binds each control to one instruction property through
 * loadFields. The constructor works in a fixed order: create the components, lay them out and
 * pack, give the tag fields their allowed tag kinds, load the values, and only then attach the
 * Auto Reset listener and run handleAction. That last call makes the reset row start enabled or
 * greyed to match the loaded Auto Reset value. createItems hands the base dialog the six tag
 * fields and nothing else.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.Frame;
import java.util.Arrays;
import java.util.Collection;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import unnamed.BoolCheckBox;
import unnamed.CommentPanel;
import unnamed.HelpManager;
import unnamed.InstructionDialog;
import unnamed.ModuleView;
import unnamed.TagDataType;
import unnamed.TagDataTypeMap;
import unnamed.ValueBrowserField;
import unnamed.CounterEditorListener;

/**
 * Editor dialog for the CNT instruction: a counter with a preset and equal/greater/less than
 * preset outputs. The reset value is used only when the counter resets automatically.
 */
public class AdcInst_CNT_Editor extends InstructionDialog
{
	private CommentPanel commentPanel;
	private ValueBrowserField presetField;
	private JLabel presetFieldLabel;
	private ValueBrowserField currentField;
	private JLabel currentFieldLabel;
	/**
	 * Its selected state is the one input handleAction reads to enable or grey out both resetField
	 * and resetFieldLabel.
	 */
	private BoolCheckBox autoResetBox;
	private ValueBrowserField resetField;
	private JLabel resetFieldLabel;
	private ValueBrowserField eqField;
	private JLabel eqFieldLabel;
	private ValueBrowserField gtField;
	private JLabel gtFieldLabel;
	private ValueBrowserField ltField;
	private JLabel ltFieldLabel;
	/**
	 * Bound to the OneShot property; nothing else in this class reads it.
	 */
	private BoolCheckBox oneShotBox;

	public AdcInst_CNT_Editor(Frame owner, AdcInstruction instruction)
	{
		super(owner, instruction);

		this.commentPanel = new CommentPanel();
		this.presetField = new ValueBrowserField();
		this.presetFieldLabel = new JLabel("Preset Value");
		this.currentField = new ValueBrowserField();
		this.currentFieldLabel = new JLabel("Current Value");
		this.autoResetBox = new BoolCheckBox("Auto Reset");
		this.resetField = new ValueBrowserField();
		this.resetFieldLabel = new JLabel("Reset to Value");
		this.eqField = new ValueBrowserField();
		this.eqFieldLabel = new JLabel("= Preset");
		this.gtField = new ValueBrowserField();
		this.gtFieldLabel = new JLabel("> Preset");
		this.ltField = new ValueBrowserField();
		this.ltFieldLabel = new JLabel("< Preset");
		this.oneShotBox = new BoolCheckBox("One Shot");

		// Closing the window disposes the dialog instead of only hiding it.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		GroupLayout layout = new GroupLayout(this.getContentPane());
		this.getContentPane().setLayout(layout);
		// labels and controls become the two side-by-side columns of the horizontal layout, while
		// rows stacks the label-control pairs top to bottom; GroupLayout needs every component in
		// both a horizontal and a vertical group, so each control added below goes into a column
		// and into rows.
		GroupLayout.ParallelGroup labels = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.ParallelGroup controls = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.SequentialGroup rows = layout.createSequentialGroup().addContainerGap();
		labels.addComponent(this.presetFieldLabel);
		controls.addComponent(this.presetField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		// Label and field share a baseline group so their text lines up, and the related gap after
		// each row sets the spacing to the next row.
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.presetFieldLabel).addComponent(this.presetField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.currentFieldLabel);
		controls.addComponent(this.currentField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.currentFieldLabel).addComponent(this.currentField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		// The check box has no label, so it goes only into the controls column and takes a row by
		// itself, leaving the label column empty beside it.
		controls.addComponent(this.autoResetBox);
		rows.addComponent(this.autoResetBox).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.resetFieldLabel);
		controls.addComponent(this.resetField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.resetFieldLabel).addComponent(this.resetField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.eqFieldLabel);
		controls.addComponent(this.eqField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.eqFieldLabel).addComponent(this.eqField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.gtFieldLabel);
		controls.addComponent(this.gtField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.gtFieldLabel).addComponent(this.gtField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.ltFieldLabel);
		controls.addComponent(this.ltField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.ltFieldLabel).addComponent(this.ltField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		controls.addComponent(this.oneShotBox);
		rows.addComponent(this.oneShotBox).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		// The form and the comment panel sit in one parallel group, so the wider of the two sets
		// the dialog width; the comment panel prefers 300 pixels and can stretch without limit
		// when the dialog is resized.
		layout.setHorizontalGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(labels).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(controls)).addComponent(this.commentPanel, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)).addContainerGap());
		// Vertically the order is the form rows, a fixed 18-pixel gap, then the comment panel at
		// its preferred height and the closing container gap.
		layout.setVerticalGroup(rows.addGap(18, 18, 18).addComponent(this.commentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap());

		// pack sizes the dialog from the preferred sizes just defined, so it has to come after
		// setHorizontalGroup and setVerticalGroup.
		this.pack();
		this.commentPanel.bindListeners(this);

		// Preset and reset fields accept NUMBER_IN tags, the current value a NUMBER_OUT tag, and
		// the three compare outputs BOOLEAN_OUT tags.
		this.presetField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
		// Each field is named with the same text as its label.
		this.presetField.setName("Preset Value");
		this.currentField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_OUT));
		this.currentField.setName("Current Value");
		this.resetField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
		this.resetField.setName("Reset to Value");
		this.eqField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.eqField.setName("= Preset");
		this.gtField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.gtField.setName("> Preset");
		this.ltField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.ltField.setName("< Preset");

		// The first row holds property names and the second the controls bound to them, matched by
		// position: index 3 pairs "ResetAutomatically" with autoResetBox and index 4 pairs
		// "ResetValue" with resetField. A new control has to be inserted at the same index in both
		// rows, or every later pair shifts.
		this.loadFields(new Object[][]{{"Comment", "PresetValue", "CurrentValue", "ResetAutomatically", "ResetValue", "EqPresetBit", "GtPresetBit", "LtPresetBit", "OneShot"}, {this.commentPanel, this.presetField, this.currentField, this.autoResetBox, this.resetField, this.eqField, this.gtField, this.ltField, this.oneShotBox}});

		// The listener is attached only after loading, and handleAction is then called directly
		// once, so the reset row's first state follows the loaded Auto Reset value without waiting
		// for a click.
		this.autoResetBox.addActionListener(new CounterEditorListener(this));
		handleAction();

		// The help button's tool tip comes from the instruction being edited.
		HelpManager.setToolTipForObject(this.commentPanel.getHelpButton(), this.instruction);
	}

	/**
	 * Returns only the six tag fields, as ModuleViews; the two check boxes and the comment panel
	 * are not included, and the list from Arrays.asList is fixed in size.
	 */
	@Override
	protected Collection createItems()
	{
		return Arrays.asList(new ModuleView[]{this.presetField, this.currentField, this.resetField, this.eqField, this.gtField, this.ltField});
	}

	/**
	 * Enables the reset value only while Auto Reset is checked.
	 */
	public void handleAction()
	{
		// Field and label take the same flag so they grey out together: unchecked disables both,
		// checked enables both.
		boolean autoReset = this.autoResetBox.isSelected();
		this.resetField.setEnabled(autoReset);
		this.resetFieldLabel.setEnabled(autoReset);
	}
}
