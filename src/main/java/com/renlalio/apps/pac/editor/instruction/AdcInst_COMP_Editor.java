/*
 * Builds the comparison editor as a two-column form over a comment panel and binds the comment,
 * the two value fields and the operator combo to instruction properties through loadFields. Both
 * value fields take PRIMITIVE_IN tags, and the combo stores an integer code for the chosen
 * operator instead of its symbol. The listeners attached to the fields and the combo are given the
 * dialog, whose refresh and handleAction both end in redisplaying the two value fields.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcInstruction;
import java.awt.Frame;
import java.util.Arrays;
import java.util.Collection;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;
import unnamed.CommentPanel;
import unnamed.EditorButtonListener;
import unnamed.EditorRefreshListener;
import unnamed.HelpManager;
import unnamed.InstructionDialog;
import unnamed.ModuleView;
import unnamed.TagDataType;
import unnamed.TagDataTypeMap;
import unnamed.ValueBrowserField;
import unnamed.ValueComboBox;

/**
 * Editor dialog for the COMP contact: compares a value with a second value (equal, not equal, greater, greater or equal, less, less or equal)
 * and passes power while the comparison holds.
 */
public class AdcInst_COMP_Editor extends InstructionDialog
{
	private CommentPanel commentPanel;
	private ValueBrowserField operandField;
	private JLabel operandFieldLabel;
	private ValueComboBox compareTypeCombo;
	private JLabel compareTypeComboLabel;
	private ValueBrowserField targetField;
	private JLabel targetFieldLabel;

	public AdcInst_COMP_Editor(Frame owner, AdcInstruction instruction)
	{
		super(owner, instruction);

		this.commentPanel = new CommentPanel();
		this.operandField = new ValueBrowserField();
		this.operandFieldLabel = new JLabel("Value");
		this.compareTypeCombo = new ValueComboBox();
		// Shown symbols and stored codes pair by position: "=" is 0, "≠" 1, ">" 2, "≥" 3, "<" 4
		// and "≤" 5, so the CompareType property holds the integer, not the symbol.
		this.compareTypeCombo.setItems(null, Arrays.asList(new String[]{"=", "\u2260", ">", "\u2265", "<", "\u2264"}), Arrays.asList(new Integer[]{0, 1, 2, 3, 4, 5}));
		this.compareTypeComboLabel = new JLabel("Compare");
		this.targetField = new ValueBrowserField();
		this.targetFieldLabel = new JLabel("Compare To");

		// Closing the window disposes the dialog rather than hiding it.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		GroupLayout layout = new GroupLayout(this.getContentPane());
		this.getContentPane().setLayout(layout);
		// Two columns, labels and controls, sit side by side horizontally while rows stacks each
		// label-control pair; every component needs a place in both directions.
		GroupLayout.ParallelGroup labels = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.ParallelGroup controls = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.SequentialGroup rows = layout.createSequentialGroup().addContainerGap();
		labels.addComponent(this.operandFieldLabel);
		controls.addComponent(this.operandField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.operandFieldLabel).addComponent(this.operandField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.compareTypeComboLabel);
		controls.addComponent(this.compareTypeCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.compareTypeComboLabel).addComponent(this.compareTypeCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.targetFieldLabel);
		controls.addComponent(this.targetField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.targetFieldLabel).addComponent(this.targetField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		// The form columns and the comment panel share one parallel group, so the wider of them
		// sets the dialog width; the comment panel prefers 300 pixels and may stretch.
		layout.setHorizontalGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(labels).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(controls)).addComponent(this.commentPanel, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)).addContainerGap());
		layout.setVerticalGroup(rows.addGap(18, 18, 18).addComponent(this.commentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap());

		// Packing follows the layout groups, since it sizes the dialog from their preferred sizes.
		this.pack();
		this.commentPanel.bindListeners(this);

		// Both sides of the comparison accept the same PRIMITIVE_IN tag kinds.
		this.operandField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.PRIMITIVE_IN));
		this.operandField.setName("Value");
		this.targetField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.PRIMITIVE_IN));
		this.targetField.setName("Compare To");

		// Names and controls pair by index: "CompareType" with compareTypeCombo and
		// "CompareTarget" with targetField; a new entry goes at the same position in both rows.
		this.loadFields(new Object[][]{{"Comment", "Operand", "CompareType", "CompareTarget"}, {this.commentPanel, this.operandField, this.compareTypeCombo, this.targetField}});

		// Each value field gets its own EditorRefreshListener, while the combo gets an
		// EditorButtonListener instead.
		this.operandField.addActionListener(new EditorRefreshListener(this));
		this.targetField.addActionListener(new EditorRefreshListener(this));
		this.compareTypeCombo.addActionListener(new EditorButtonListener(this));

		HelpManager.setToolTipForObject(this.commentPanel.getHelpButton(), this.instruction);
	}

	/**
	 * Only the two tag fields are returned; the operator combo and the comment panel are left out.
	 */
	@Override
	protected Collection createItems()
	{
		return Arrays.asList(new ModuleView[]{this.operandField, this.targetField});
	}

	/**
	 * Shows the values the two operand fields hold now.
	 */
	public void refresh()
	{
		this.operandField.refresh();
		this.targetField.refresh();
	}

	/**
	 * Does nothing but refresh, so both value fields are redisplayed while their tag types stay as
	 * set in the constructor.
	 */
	public void handleAction()
	{
		refresh();
	}
}
