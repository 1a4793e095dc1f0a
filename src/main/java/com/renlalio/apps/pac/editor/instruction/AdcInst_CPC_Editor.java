/*
 * Builds the copy editor: two radio buttons pick the copy direction, and the source and
 * destination tag fields are retyped to suit it. The buttons sit in a ValuedButtonGroup that maps
 * them to the integers 0 and 1, and loadFields binds that group to the CopyType property. After
 * loading, handleAction reads the group's value and sets which tag kinds each field accepts; each
 * radio button also gets its own listener, given the dialog.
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
import unnamed.CpcActionListenerOne;
import unnamed.CpcActionListenerTwo;

/**
 * Editor dialog for the CPC instruction: copies a string into an integer array (copy type 0) or an
 * integer array into a string (copy type 1).
 */
public class AdcInst_CPC_Editor extends InstructionDialog
{
	private CommentPanel commentPanel;
	/**
	 * Holds both radio buttons and reports the selected one as its integer value, which is what
	 * handleAction reads.
	 */
	private ValuedButtonGroup copyTypeGroup;
	private JRadioButton copyTypeGroup1;
	private JRadioButton copyTypeGroup2;
	private ValueBrowserField sourceField;
	private JLabel sourceFieldLabel;
	private ValueBrowserField destField;
	private JLabel destFieldLabel;

	public AdcInst_CPC_Editor(Frame owner, AdcInstruction instruction)
	{
		super(owner, instruction);

		this.commentPanel = new CommentPanel();
		this.copyTypeGroup = new ValuedButtonGroup();
		this.copyTypeGroup1 = new JRadioButton("String to Integer Array");
		// Each button joins the group as soon as it is made; its value is assigned later by
		// setChoices.
		this.copyTypeGroup.add(this.copyTypeGroup1);
		this.copyTypeGroup2 = new JRadioButton("Integer Array to String");
		this.copyTypeGroup.add(this.copyTypeGroup2);
		this.sourceField = new ValueBrowserField();
		this.sourceFieldLabel = new JLabel("Source");
		this.destField = new ValueBrowserField();
		this.destFieldLabel = new JLabel("Destination");

		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		GroupLayout layout = new GroupLayout(this.getContentPane());
		this.getContentPane().setLayout(layout);
		GroupLayout.ParallelGroup labels = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.ParallelGroup controls = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.SequentialGroup rows = layout.createSequentialGroup().addContainerGap();
		controls.addComponent(this.copyTypeGroup1);
		// The radio buttons have no labels, so each goes into the controls column only and takes a
		// row of its own.
		rows.addComponent(this.copyTypeGroup1).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		controls.addComponent(this.copyTypeGroup2);
		rows.addComponent(this.copyTypeGroup2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.sourceFieldLabel);
		controls.addComponent(this.sourceField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.sourceFieldLabel).addComponent(this.sourceField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.destFieldLabel);
		controls.addComponent(this.destField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.destFieldLabel).addComponent(this.destField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		// The form and the comment panel share one parallel group, so the wider sets the dialog
		// width; the comment panel prefers 300 pixels and may stretch.
		layout.setHorizontalGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(labels).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(controls)).addComponent(this.commentPanel, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)).addContainerGap());
		layout.setVerticalGroup(rows.addGap(18, 18, 18).addComponent(this.commentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap());

		this.pack();
		this.commentPanel.bindListeners(this);

		// Buttons pair with values by position: "String to Integer Array" is 0 and "Integer Array
		// to String" is 1.
		this.copyTypeGroup.setChoices(Arrays.asList(new JRadioButton[]{this.copyTypeGroup1, this.copyTypeGroup2}), Arrays.asList(new Integer[]{0, 1}));
		// These starting types match copy type 0; handleAction overwrites them once the stored
		// copy type has been loaded.
		this.sourceField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.STRING_IN));
		this.sourceField.setName("Source");
		this.destField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.INTEGER_1D));
		this.destField.setName("Destination");

		// "CopyType" binds to the button group as a whole, not to a single button, and "SourceTag"
		// and "DestTag" bind to the two fields, paired by index.
		this.loadFields(new Object[][]{{"Comment", "CopyType", "SourceTag", "DestTag"}, {this.commentPanel, this.copyTypeGroup, this.sourceField, this.destField}});

		this.copyTypeGroup1.addActionListener(new CpcActionListenerOne(this));
		this.copyTypeGroup2.addActionListener(new CpcActionListenerTwo(this));
		// Called after loadFields so the field types follow the loaded direction from the start.
		handleAction();

		HelpManager.setToolTipForObject(this.commentPanel.getHelpButton(), this.instruction);
	}

	@Override
	protected Collection createItems()
	{
		return Arrays.asList(new ModuleView[]{this.sourceField, this.destField});
	}

	/**
	 * Types the source and destination fields for the selected copy direction.
	 */
	public void handleAction()
	{
		// The value is null when the group reports no selection.
		Integer type = (Integer) this.copyTypeGroup.getValue();
		// A missing value is treated like 0, so with neither button selected the fields are typed
		// for string to integer array.
		if (type == null || type.intValue() == 0)
		{
			this.sourceField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.STRING_IN));
			this.destField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.INTEGER_1D));
		}
		else
		{
			// Any other value, such as 1, swaps the roles: the integer array becomes the source
			// and the destination takes STRING_OUT, whereas direction 0 reads the string as
			// STRING_IN.
			this.sourceField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.INTEGER_1D));
			this.destField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.STRING_OUT));
		}
	}
}
