/*
 * Builds the editor dialog for a WHSO instruction: a combo listing the configured HSO modules, six
 * boolean tag fields for output states 1 to 6, and a comment panel. The constructor fills the
 * module list before loadFields runs, then relabels the outputs for the selected module, and only
 * after that attaches a ModuleNameListener to the combo. updateUnitLabels is overridden here to
 * name each output after the module's output description. The base class gets the module combo as
 * its channel component and null for the value and units components.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcInstruction;
import java.awt.Component;
import java.awt.Frame;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;
import unnamed.CommentPanel;
import unnamed.HelpManager;
import unnamed.HighSpeedIoHelper;
import unnamed.HighSpeedIoInstructionPanel;
import unnamed.ModuleNameListener;
import unnamed.ModuleView;
import unnamed.PlcManager;
import unnamed.TagDataType;
import unnamed.TagDataTypeMap;
import unnamed.ValueBrowserField;
import unnamed.ValueComboBox;

/**
 * Editor dialog for the WHSO instruction: writes the states of the six high speed outputs of an
 * HSO module. Each output is labelled with the module's description of that output.
 */
public class AdcInst_WHSO_Editor extends HighSpeedIoInstructionPanel
{
	private CommentPanel commentPanel;
	/**
	 * Lists the configured HSO module names, or a single placeholder; its selected item decides
	 * the output label texts.
	 */
	private ValueComboBox moduleNameCombo;
	private JLabel moduleNameComboLabel;
	/**
	 * Six output state fields, each typed BOOLEAN_IN; updateUnitLabels rewrites their labels.
	 */
	private ValueBrowserField output1Field;
	private JLabel output1FieldLabel;
	private ValueBrowserField output2Field;
	private JLabel output2FieldLabel;
	private ValueBrowserField output3Field;
	private JLabel output3FieldLabel;
	private ValueBrowserField output4Field;
	private JLabel output4FieldLabel;
	private ValueBrowserField output5Field;
	private JLabel output5FieldLabel;
	private ValueBrowserField output6Field;
	private JLabel output6FieldLabel;

	/**
	 * Steps run in a fixed order: controls, layout, tag types, module list, loadFields, label
	 * refresh, then the listener, so nothing done while loading reaches the listener.
	 */
	public AdcInst_WHSO_Editor(Frame owner, AdcInstruction instruction)
	{
		super(owner, instruction);

		this.commentPanel = new CommentPanel();
		this.moduleNameCombo = new ValueComboBox();
		this.moduleNameCombo.setName("cbModuleName");
		this.moduleNameComboLabel = new JLabel("Module Name");
		this.output1Field = new ValueBrowserField();
		this.output1FieldLabel = new JLabel("Output 1");
		this.output2Field = new ValueBrowserField();
		this.output2FieldLabel = new JLabel("Output 2");
		this.output3Field = new ValueBrowserField();
		this.output3FieldLabel = new JLabel("Output 3");
		this.output4Field = new ValueBrowserField();
		this.output4FieldLabel = new JLabel("Output 4");
		this.output5Field = new ValueBrowserField();
		this.output5FieldLabel = new JLabel("Output 5");
		this.output6Field = new ValueBrowserField();
		this.output6FieldLabel = new JLabel("Output 6");

		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		// There are two column groups, for labels and controls, and one sequential group of rows.
		// Each component must join both its column and its row, because GroupLayout rejects a
		// component placed on only one axis.
		GroupLayout layout = new GroupLayout(this.getContentPane());
		this.getContentPane().setLayout(layout);
		GroupLayout.ParallelGroup labels = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.ParallelGroup controls = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.SequentialGroup rows = layout.createSequentialGroup().addContainerGap();
		labels.addComponent(this.moduleNameComboLabel);
		// The module combo is fixed at 147 pixels wide; the output fields keep their preferred
		// size.
		controls.addComponent(this.moduleNameCombo, GroupLayout.PREFERRED_SIZE, 147, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.moduleNameComboLabel).addComponent(this.moduleNameCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.output1FieldLabel);
		controls.addComponent(this.output1Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.output1FieldLabel).addComponent(this.output1Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.output2FieldLabel);
		controls.addComponent(this.output2Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.output2FieldLabel).addComponent(this.output2Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.output3FieldLabel);
		controls.addComponent(this.output3Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.output3FieldLabel).addComponent(this.output3Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.output4FieldLabel);
		controls.addComponent(this.output4Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.output4FieldLabel).addComponent(this.output4Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.output5FieldLabel);
		controls.addComponent(this.output5Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.output5FieldLabel).addComponent(this.output5Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.output6FieldLabel);
		controls.addComponent(this.output6Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.output6FieldLabel).addComponent(this.output6Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		// The comment panel spans below both columns, preferring a width of 300 and stretching
		// without limit.
		layout.setHorizontalGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(labels).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(controls)).addComponent(this.commentPanel, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)).addContainerGap());
		// A fixed 18 pixel gap separates the last output row from the comment panel.
		layout.setVerticalGroup(rows.addGap(18, 18, 18).addComponent(this.commentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap());

		this.commentPanel.bindListeners(this);

		// Each field's component name matches its starting label text; the label may change later,
		// but the name does not.
		this.output1Field.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_IN));
		this.output1Field.setName("Output 1");
		this.output2Field.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_IN));
		this.output2Field.setName("Output 2");
		this.output3Field.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_IN));
		this.output3Field.setName("Output 3");
		this.output4Field.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_IN));
		this.output4Field.setName("Output 4");
		this.output5Field.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_IN));
		this.output5Field.setName("Output 5");
		this.output6Field.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_IN));
		this.output6Field.setName("Output 6");

		// With no HSO module configured, the combo gets one placeholder entry as label and value.
		List modules = PlcManager.getPlc().getHsoModuleNames();
		if (modules.size() == 0)
		{
			modules = Arrays.asList(new String[]{"No HSO Modules Configured"});
		}
		// Each entry is both label and value, so ModuleName is saved as the module's name string.
		this.moduleNameCombo.setItems(null, modules, modules);

		// Names and controls pair by index: ModuleName goes with the combo, and OutputState1 to
		// OutputState6 go with output fields 1 to 6.
		this.loadFields(new Object[][]{{"Comment", "ModuleName", "OutputState1", "OutputState2", "OutputState3", "OutputState4", "OutputState5", "OutputState6"}, {this.commentPanel, this.moduleNameCombo, this.output1Field, this.output2Field, this.output3Field, this.output4Field, this.output5Field, this.output6Field}});

		// Runs after loadFields, so the labels describe the module selected once loading has
		// finished.
		updateUnitLabels();
		// ModuleNameListener is given this dialog and is attached only after the steps above have
		// run.
		this.moduleNameCombo.addActionListener(new ModuleNameListener(this));

		HelpManager.setToolTipForObject(this.commentPanel.getHelpButton(), this.instruction);
	}

	/**
	 * Returns the six output fields in order, without the module combo.
	 */
	@Override
	protected Collection createItems()
	{
		return Arrays.asList(new ModuleView[]{this.output1Field, this.output2Field, this.output3Field, this.output4Field, this.output5Field, this.output6Field});
	}

	/**
	 * Labels the six outputs with the selected module's output descriptions; outputs it does not
	 * describe keep their plain names.
	 */
	@Override
	public void updateUnitLabels()
	{
		// The selected item must be a String; the placeholder entry is passed the same way as a
		// real name.
		List descriptions = HighSpeedIoHelper.getOutputDescriptions((String) this.moduleNameCombo.getSelectedItem());
		JLabel[] labels = {this.output1FieldLabel, this.output2FieldLabel, this.output3FieldLabel, this.output4FieldLabel, this.output5FieldLabel, this.output6FieldLabel};
		for (int i = 0; i < labels.length; i++)
		{
			// Example: with three descriptions, labels 1 to 3 show them and labels 4 to 6 read
			// Output 4 to Output 6. With null descriptions, all six read Output 1 to Output 6, and
			// any entries past the sixth are ignored.
			labels[i].setText((descriptions != null && i < descriptions.size()) ? (String) descriptions.get(i) : "Output " + (i + 1));
		}
		// pack refits the dialog to the new label widths.
		pack();
	}

	/**
	 * The module combo fills the channel role.
	 */
	@Override
	protected Component getChannelComponent()
	{
		return this.moduleNameCombo;
	}

	/**
	 * This dialog supplies no value component, and the units role below likewise returns null.
	 */
	@Override
	protected Component getValueComponent()
	{
		return null;
	}

	@Override
	protected Component getUnitsComponent()
	{
		return null;
	}
}
