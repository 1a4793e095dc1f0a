/*
 * Shows a fill-array instruction with its input operand beside a column holding the destination
 * array, start and end row, start and end column, and overflow operands; each operand has a tag
 * line and an indented live-value line. onStateChanged copies the operand display texts into the
 * tag labels, records in has* flags which operands are set, resizes the value labels of set
 * operands when status is true, and decides visibility. refresh later writes current tag values
 * into the flagged labels only. Because refresh depends on flags from the latest onStateChanged,
 * calling it first leaves every label untouched.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_AFILL;
import com.renlalio.common.model.tag.AdcDataType;

import java.awt.Color;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import unnamed.ColorPalette;
import unnamed.InstructionPanel;
import unnamed.TagUtils;

/**
 * AdcInst_AFILL Instruction Widget
 * 
 */
public class AdcInst_AFILL_Widget extends InstructionPanel
{
	
	/**
	 * Typed view of the inherited instruction, set by onStateChanged and again by refresh.
	 */
	private AdcInst_AFILL instruction10;
	
	/**
	 * Each flag becomes true only when the operand object is non-null and its display text is
	 * non-empty. All start false, so refresh writes nothing until onStateChanged runs. For the row
	 * and overflow operands the flags also decide whether caption and tag are visible.
	 */
	private boolean hasStartRow = false;
	private boolean hasEndRow = false;
	private boolean hasOverflow = false;
	private boolean hasInput = false;
	private boolean hasArray = false;
	private boolean hasStartColumn = false;
	private boolean hasEndColumn = false;
	
	/**
	 * Each operand has three labels: a blue caption, a tag label showing the operand's display
	 * text, and a brown value label showing its current value.
	 */
	private JLabel inputLabel;
	private JLabel inputTagLabel;
	private JLabel inputValueLabel;
	
	private JLabel startRowLabel;
	private JLabel endRowLabel;
	private JLabel arrayLabel;
	
	private JLabel startRowValueLabel;
	private JLabel endRowValueLabel;
	private JLabel arrayValueLabel;
	
	private JLabel arrayTagLabel;
	private JLabel startRowTagLabel;
	private JLabel endRowTagLabel;
	
	private JLabel startColumnLabel;
	private JLabel endColumnLabel;
	private JLabel overflowLabel;
	
	private JLabel startColumnValueLabel;
	private JLabel endColumnValueLabel;
	private JLabel overflowValueLabel;
	
	private JLabel startColumnTagLabel;
	private JLabel endColumnTagLabel;
	private JLabel overflowTagLabel;
	
	
	public AdcInst_AFILL_Widget()
	{
		title="FILL ARRAY";
		initComponents();
	}
	
	@Override
	protected final String[] getLabels()
	{
		return new String[]{
				"Enable"
			};
	}
	
	@Override
	protected final boolean[] getArrowFlags()
	{
		return new boolean[]{false, false};
	}

	@Override
	protected final void onStateChanged(boolean status)
	{	
		// The cast assumes instruction is an AdcInst_AFILL; a different instruction type throws
		// ClassCastException.
		instruction10 = (AdcInst_AFILL)instruction;
		
		// Tag texts are written for every operand, set or not, before the flags are computed from
		// the same display texts.
		inputTagLabel.setText(toDisplayText(instruction10.getInput()));
		arrayTagLabel.setText(toDisplayText(instruction10.getDestinationArray()));
		startRowTagLabel.setText(toDisplayText(instruction10.getDestinationStartRow()));
		endRowTagLabel.setText(toDisplayText(instruction10.getDestinationEndRow()));
		startColumnTagLabel.setText(toDisplayText(instruction10.getDestinationStartColumn()));
		endColumnTagLabel.setText(toDisplayText(instruction10.getDestinationEndColumn()));
		
		overflowTagLabel.setText(toDisplayText(instruction10.getOverFlow()));
		
		// The null check comes first so && short-circuits, and getTag() in the blocks below is
		// reached only for non-null operands. Example: a start row object whose display text is
		// empty gives hasStartRow false, which later hides that whole row.
		hasStartRow = (instruction10.getDestinationStartRow()!=null&&(!toDisplayText(instruction10.getDestinationStartRow()).isEmpty()));
		hasEndRow= (instruction10.getDestinationEndRow()!= null&&!(toDisplayText(instruction10.getDestinationEndRow()).isEmpty()));
		hasOverflow= (instruction10.getOverFlow()!= null&&!(toDisplayText(instruction10.getOverFlow()).isEmpty()));
		hasInput= (instruction10.getInput()!= null&&!(toDisplayText(instruction10.getInput()).isEmpty()));
		hasArray= (instruction10.getDestinationArray()!= null&&!(toDisplayText(instruction10.getDestinationArray()).isEmpty()));
		hasStartColumn= (instruction10.getDestinationStartColumn()!= null&&!(toDisplayText(instruction10.getDestinationStartColumn()).isEmpty()));
		hasEndColumn= (instruction10.getDestinationEndColumn()!= null&&!(toDisplayText(instruction10.getDestinationEndColumn()).isEmpty()));
		
		// When status is true, replaceLabel is called for set operands only, sized from
		// TagUtils.getFormattedWidth of the operand's tag. Its result is stored back in the field,
		// so the visibility calls below and refresh use the returned label.
		if(status==true){
			if(hasStartRow){
				startRowValueLabel=replaceLabel(startRowValueLabel, TagUtils.getFormattedWidth(instruction10.getDestinationStartRow().getTag()));
			}
			if(hasEndRow){
				endRowValueLabel=replaceLabel(endRowValueLabel, TagUtils.getFormattedWidth(instruction10.getDestinationEndRow().getTag()));
			}
			if(hasOverflow){
				overflowValueLabel=replaceLabel(overflowValueLabel, TagUtils.getFormattedWidth(instruction10.getOverFlow().getTag()));
			}
			if(hasInput){
				inputValueLabel=replaceLabel(inputValueLabel, TagUtils.getFormattedWidth(instruction10.getInput().getTag()));
			}
			if(hasArray){
				arrayValueLabel=replaceLabel(arrayValueLabel, TagUtils.getFormattedWidth(instruction10.getDestinationArray().getTag()));
			}
			if(hasStartColumn){
				startColumnValueLabel=replaceLabel(startColumnValueLabel, TagUtils.getFormattedWidth(instruction10.getDestinationStartColumn().getTag()));
			}
			if(hasEndColumn){
				endColumnValueLabel=replaceLabel(endColumnValueLabel, TagUtils.getFormattedWidth(instruction10.getDestinationEndColumn().getTag()));
			}
		}
		
		// Input, array and column operands keep caption and tag visible whatever their flag and
		// hide only the value line. status ? hasX : false behaves as status && hasX, so status
		// false hides every value label.
		inputValueLabel.setVisible(status==true? hasInput:false);
		arrayValueLabel.setVisible(status==true? hasArray:false);
		startColumnValueLabel.setVisible(status==true? hasStartColumn:false);
		endColumnValueLabel.setVisible(status==true? hasEndColumn:false);
		startRowValueLabel.setVisible(status==true? hasStartRow:false);
		// Start row, end row and overflow differ: their caption and tag labels follow the flag
		// alone, independent of status. An unset operand's whole row therefore disappears, and
		// because GroupLayout by default leaves out invisible components, its labels take no
		// space. A set one keeps caption and tag even when status is false.
		startRowTagLabel.setVisible(hasStartRow);
		startRowLabel.setVisible(hasStartRow);
		endRowValueLabel.setVisible(status==true? hasEndRow:false);
		endRowTagLabel.setVisible(hasEndRow);
		endRowLabel.setVisible(hasEndRow);
		overflowValueLabel.setVisible(status==true? hasOverflow:false);
		overflowTagLabel.setVisible(hasOverflow);
		overflowLabel.setVisible(hasOverflow);
	
	}
	
	@Override
	public final void refresh()
	{
		// The local variable shadows the inherited field. The right side still reads the field
		// through this and refreshes instruction10 as well.
		AdcInst_AFILL instruction = null;
		instruction = instruction10 = (AdcInst_AFILL)this.instruction;
		
		// Every block follows one rule: read getCurnValue() of the operand's tag, show four spaces
		// when it is null, and otherwise show its toFormattedString(). Each block writes only its
		// own label, so their order does not matter.
		if(hasInput){
			AdcDataType tempValue=instruction.getInput().getTag().getCurnValue();
			inputValueLabel.setText(tempValue==null ? "    ":tempValue.toFormattedString());
		}
		
		if(hasArray){
			AdcDataType tempValue=instruction.getDestinationArray().getTag().getCurnValue();
			arrayValueLabel.setText(tempValue==null ? "    ":tempValue.toFormattedString());
		}
			
		if(hasStartRow){
			AdcDataType tempValue=instruction.getDestinationStartRow().getTag().getCurnValue();
			startRowValueLabel.setText(tempValue==null ? "    ":tempValue.toFormattedString());
		}
		
		if(hasEndRow){
			AdcDataType tempValue=instruction.getDestinationEndRow().getTag().getCurnValue();
			endRowValueLabel.setText(tempValue==null ? "    ":tempValue.toFormattedString());
		}
	
		if(hasStartColumn){
			AdcDataType tempValue=instruction.getDestinationStartColumn().getTag().getCurnValue();
			startColumnValueLabel.setText(tempValue==null ? "    ":tempValue.toFormattedString());
		}
	
		if(hasEndColumn){
			AdcDataType tempValue=instruction.getDestinationEndColumn().getTag().getCurnValue();
			endColumnValueLabel.setText(tempValue==null ? "    ":tempValue.toFormattedString());
		}
	
		// Overflow, like the others, is written only when hasOverflow was set by the latest
		// onStateChanged; otherwise its label keeps its earlier text.
		if(hasOverflow){
			AdcDataType tempValue=instruction.getOverFlow().getTag().getCurnValue();
			overflowValueLabel.setText(tempValue==null ? "    ":tempValue.toFormattedString());
		}
	}
	

	
	private void initComponents()
	{
		inputLabel = new JLabel();
		inputTagLabel = new JLabel();
		inputValueLabel = new JLabel();
		startRowLabel = new JLabel();
		endRowLabel = new JLabel();
		arrayLabel = new JLabel();
		startRowValueLabel = new JLabel();
		endRowValueLabel = new JLabel();
		arrayValueLabel = new JLabel();
		arrayTagLabel = new JLabel();
		startRowTagLabel = new JLabel();
		endRowTagLabel = new JLabel();
		startColumnLabel = new JLabel();
		endColumnLabel = new JLabel();
		overflowLabel = new JLabel();
		startColumnValueLabel = new JLabel();
		endColumnValueLabel = new JLabel();
		overflowValueLabel = new JLabel();
		startColumnTagLabel = new JLabel();
		endColumnTagLabel = new JLabel();
		overflowTagLabel = new JLabel();
		// The panel is non-opaque and not double buffered. Each label's setFont(null) leaves the
		// font unset, so Swing falls back to the parent's font.
		this.setDoubleBuffered(false);
		this.setOpaque(false);
		// Captions are blue and value labels brown. The T and V texts are placeholders that
		// onStateChanged and refresh replace.
		inputLabel.setFont(null);
		inputLabel.setForeground(Color.blue);
		inputLabel.setText("Input");
		inputTagLabel.setFont(null);
		inputTagLabel.setText("T");
		inputValueLabel.setFont(null);
		inputValueLabel.setForeground(ColorPalette.brown);
		inputValueLabel.setText("V");
		startRowLabel.setFont(null);
		startRowLabel.setForeground(Color.blue);
		startRowLabel.setText("Start Row");
		endRowLabel.setFont(null);
		endRowLabel.setForeground(Color.blue);
		endRowLabel.setText("End Row");
		arrayLabel.setFont(null);
		arrayLabel.setForeground(Color.blue);
		arrayLabel.setText("Array");
		startRowValueLabel.setFont(null);
		startRowValueLabel.setForeground(ColorPalette.brown);
		startRowValueLabel.setText("V");
		endRowValueLabel.setFont(null);
		endRowValueLabel.setForeground(ColorPalette.brown);
		endRowValueLabel.setText("V");
		arrayValueLabel.setFont(null);
		arrayValueLabel.setForeground(ColorPalette.brown);
		arrayValueLabel.setText("V");
		arrayTagLabel.setFont(null);
		arrayTagLabel.setText("T");
		startRowTagLabel.setFont(null);
		startRowTagLabel.setText("T");
		endRowTagLabel.setFont(null);
		endRowTagLabel.setText("T");
		startColumnLabel.setFont(null);
		startColumnLabel.setForeground(Color.blue);
		startColumnLabel.setText("Start Column");
		endColumnLabel.setFont(null);
		endColumnLabel.setForeground(Color.blue);
		endColumnLabel.setText("End Column");
		overflowLabel.setFont(null);
		overflowLabel.setForeground(Color.blue);
		overflowLabel.setText("Overflow");
		startColumnValueLabel.setFont(null);
		startColumnValueLabel.setForeground(ColorPalette.brown);
		startColumnValueLabel.setText("V");
		endColumnValueLabel.setFont(null);
		endColumnValueLabel.setForeground(ColorPalette.brown);
		endColumnValueLabel.setText("V");
		overflowValueLabel.setFont(null);
		overflowValueLabel.setForeground(ColorPalette.brown);
		overflowValueLabel.setText("V");
		startColumnTagLabel.setFont(null);
		startColumnTagLabel.setText("T");
		endColumnTagLabel.setFont(null);
		endColumnTagLabel.setText("T");
		overflowTagLabel.setFont(null);
		overflowTagLabel.setText("T");
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		// Horizontally there are two columns: input caption, tag and value on the left, then,
		// after a related gap, a right column holding every other operand. Value labels are
		// indented 10 pixels from their caption's left edge. Array, start row and end row share a
		// non-resizable parallel group, in which the start and end row tag labels may stretch to
		// the group's width.
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(layout.createSequentialGroup()
							.addComponent(inputLabel)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(inputTagLabel))
						.addGroup(layout.createSequentialGroup()
							.addGap(10, 10, 10)
							.addComponent(inputValueLabel)))
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(layout.createSequentialGroup()
							.addComponent(overflowLabel)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(overflowTagLabel))
						.addGroup(layout.createSequentialGroup()
							.addComponent(endColumnLabel)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(endColumnTagLabel))
						.addGroup(layout.createSequentialGroup()
							.addComponent(startColumnLabel)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(startColumnTagLabel))
						.addGroup(layout.createSequentialGroup()
							.addGap(10, 10, 10)
							.addComponent(arrayValueLabel))
						.addGroup(layout.createSequentialGroup()
							.addGap(10, 10, 10)
							.addComponent(startRowValueLabel))
						.addGroup(layout.createSequentialGroup()
							.addGap(10, 10, 10)
							.addComponent(endRowValueLabel))
						.addGroup(layout.createSequentialGroup()
							.addGap(10, 10, 10)
							.addComponent(startColumnValueLabel))
						.addGroup(layout.createSequentialGroup()
							.addGap(10, 10, 10)
							.addComponent(endColumnValueLabel))
						.addGroup(layout.createSequentialGroup()
							.addGap(10, 10, 10)
							.addComponent(overflowValueLabel))
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
							.addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
								.addComponent(endRowLabel)
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(endRowTagLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
							.addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
								.addComponent(startRowLabel)
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(startRowTagLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
							.addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
								.addComponent(arrayLabel)
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(arrayTagLabel)))))
		);
		// Vertically, the input block and the right column both start at the top, so input lines
		// up with array. The right column stacks array, start row, end row, start column, end
		// column and overflow, with 0 pixels between each caption row and its value line and 1
		// pixel before the next operand.
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(inputLabel)
						.addComponent(inputTagLabel))
					.addGap(0, 0, 0)
					.addComponent(inputValueLabel))
				.addGroup(layout.createSequentialGroup()
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(arrayLabel)
						.addComponent(arrayTagLabel))
					.addGap(0, 0, 0)
					.addComponent(arrayValueLabel)
					.addGap(1, 1, 1)
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(startRowLabel)
						.addComponent(startRowTagLabel))
					.addGap(0, 0, 0)
					.addComponent(startRowValueLabel)
					.addGap(1, 1, 1)
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(endRowLabel)
						.addComponent(endRowTagLabel))
					.addGap(0, 0, 0)
					.addComponent(endRowValueLabel)
					.addGap(1, 1, 1)
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(startColumnLabel)
						.addComponent(startColumnTagLabel))
					.addGap(0, 0, 0)
					.addComponent(startColumnValueLabel)
					.addGap(1, 1, 1)
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(endColumnLabel)
						.addComponent(endColumnTagLabel))
					.addGap(0, 0, 0)
					.addComponent(endColumnValueLabel)
					.addGap(1, 1, 1)
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(overflowLabel)
						.addComponent(overflowTagLabel))
					.addGap(0, 0, 0)
					.addComponent(overflowValueLabel))
		);
	}

	
}
