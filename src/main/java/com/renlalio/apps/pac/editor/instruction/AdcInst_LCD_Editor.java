/*
 * Builds the dialog that edits an LCD instruction. The dialog offers a choice between all LCDs and
 * one named LCD, four lines that each take a string value, and the comment panel. The constructor
 * creates and lays out the controls, sets the type of each line field, and then hands every
 * control with its property name to loadFields. Only after loading does it attach the destination
 * listener and call handleAction, so the name field's enabled state follows the loaded
 * destination. createItems returns the four line fields.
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
import unnamed.EditorActionListener;
import unnamed.NamedTextField;

/**
 * Editor dialog for the LCD instruction: four lines of text sent to all LCDs or to the LCD with
 * the given name.
 */
public class AdcInst_LCD_Editor extends InstructionDialog
{
	private CommentPanel commentPanel;
	/**
	 * Holds the two destination buttons; setChoices below gives them the values 0 and 1, and
	 * handleAction reads that value.
	 */
	private ValuedButtonGroup destTypeGroup;
	private JRadioButton destTypeGroup1;
	private JRadioButton destTypeGroup2;
	private ValueBrowserField line1Field;
	private JLabel line1FieldLabel;
	private ValueBrowserField line2Field;
	private JLabel line2FieldLabel;
	private ValueBrowserField line3Field;
	private JLabel line3FieldLabel;
	private ValueBrowserField line4Field;
	private JLabel line4FieldLabel;
	private NamedTextField lcdNameField;

	public AdcInst_LCD_Editor(Frame owner, AdcInstruction instruction)
	{
		super(owner, instruction);

		this.commentPanel = new CommentPanel();
		this.destTypeGroup = new ValuedButtonGroup();
		this.destTypeGroup1 = new JRadioButton("All LCDs");
		this.destTypeGroup.add(this.destTypeGroup1);
		this.destTypeGroup2 = new JRadioButton("LCD Name");
		this.destTypeGroup.add(this.destTypeGroup2);
		this.lcdNameField = new NamedTextField(16);
		this.line1Field = new ValueBrowserField();
		this.line1FieldLabel = new JLabel("Line 1");
		this.line2Field = new ValueBrowserField();
		this.line2FieldLabel = new JLabel("Line 2");
		this.line3Field = new ValueBrowserField();
		this.line3FieldLabel = new JLabel("Line 3");
		this.line4Field = new ValueBrowserField();
		this.line4FieldLabel = new JLabel("Line 4");

		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		GroupLayout layout = new GroupLayout(this.getContentPane());
		this.getContentPane().setLayout(layout);
		// labels and controls are the two horizontal columns, and rows stacks each label and its
		// control vertically, so every control is added to both a column and a row.
		GroupLayout.ParallelGroup labels = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.ParallelGroup controls = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.SequentialGroup rows = layout.createSequentialGroup().addContainerGap();
		// The first destination button has no label, so it sits only in the controls column and
		// forms a row by itself.
		controls.addComponent(this.destTypeGroup1);
		rows.addComponent(this.destTypeGroup1).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		// The second button and the name field share one cell of the controls column, side by
		// side, and one baseline-aligned row.
		controls.addGroup(layout.createSequentialGroup().addComponent(this.destTypeGroup2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.lcdNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE));
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.destTypeGroup2).addComponent(this.lcdNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.line1FieldLabel);
		controls.addComponent(this.line1Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.line1FieldLabel).addComponent(this.line1Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.line2FieldLabel);
		controls.addComponent(this.line2Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.line2FieldLabel).addComponent(this.line2Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.line3FieldLabel);
		controls.addComponent(this.line3Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.line3FieldLabel).addComponent(this.line3Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.line4FieldLabel);
		controls.addComponent(this.line4Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.line4FieldLabel).addComponent(this.line4Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		// Horizontally the label and control columns sit side by side above the comment panel,
		// which prefers 300 pixels of width and may stretch up to Short.MAX_VALUE.
		layout.setHorizontalGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(labels).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(controls)).addComponent(this.commentPanel, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)).addContainerGap());
		// Vertically the rows come first, then a fixed 18-pixel gap, then the comment panel at its
		// preferred height.
		layout.setVerticalGroup(rows.addGap(18, 18, 18).addComponent(this.commentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap());

		this.pack();
		this.commentPanel.bindListeners(this);

		// Buttons and values pair by position: All LCDs gives 0 and LCD Name gives 1, the value
		// handleAction tests.
		this.destTypeGroup.setChoices(Arrays.asList(new JRadioButton[]{this.destTypeGroup1, this.destTypeGroup2}), Arrays.asList(new Integer[]{0, 1}));
		// The line fields get their STRING_IN type maps before loadFields runs, so they have their
		// types when they are filled.
		this.line1Field.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.STRING_IN));
		this.line1Field.setName("Line 1");
		this.line2Field.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.STRING_IN));
		this.line2Field.setName("Line 2");
		this.line3Field.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.STRING_IN));
		this.line3Field.setName("Line 3");
		this.line4Field.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.STRING_IN));
		this.line4Field.setName("Line 4");

		// The first row holds property names and the second row the controls in the same order; a
		// name is matched to its control by index, so a new field needs both inserted at the same
		// position.
		this.loadFields(new Object[][]{{"Comment", "DestLcdType", "Line1", "Line2", "Line3", "Line4", "LcdName"}, {this.commentPanel, this.destTypeGroup, this.line1Field, this.line2Field, this.line3Field, this.line4Field, this.lcdNameField}});

		// A single listener instance is shared by both destination buttons.
		EditorActionListener typeListener = new EditorActionListener(this);
		this.destTypeGroup1.addActionListener(typeListener);
		this.destTypeGroup2.addActionListener(typeListener);
		// Called once here because the listener is attached only after loading, so no click has
		// yet set the name field's state.
		handleAction();

		HelpManager.setToolTipForObject(this.commentPanel.getHelpButton(), this.instruction);
	}

	@Override
	protected Collection createItems()
	{
		// Only the four line fields are returned; the destination group and the LCD name field are
		// left out.
		return Arrays.asList(new ModuleView[]{this.line1Field, this.line2Field, this.line3Field, this.line4Field});
	}

	/**
	 * The LCD name is used only when the destination is "LCD Name" (1).
	 */
	public void handleAction()
	{
		Integer type = (Integer) this.destTypeGroup.getValue();
		// A null value fails the null check and disables the field instead of throwing on
		// intValue; value 0 (All LCDs) also disables it, and only 1 enables it.
		this.lcdNameField.setEnabled(type != null && type.intValue() == 1);
	}
}
