/*
 * Displays a non-linear scale instruction as a Swing panel. The panel shows an input tag and an
 * output tag, each with a live value, and a table of point pairs. The input and output names of
 * the points sit in two name columns, with optional value columns beside them. The constructor
 * builds every component and the GroupLayout once. onStateChanged then reads the instruction,
 * fills in the tag names and adds one name label per usable point row; when expanded, it also adds
 * one value label per row and records each under its tag in labelsByTag. refresh must follow
 * onStateChanged, because it relies on the hasInput and hasOutput flags and on that map to copy
 * current tag values into the labels.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_SCALEN;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.AdcDataType;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import unnamed.InstructionPanel;
import unnamed.TagUtils;

/**
 * Extends InstructionPanel, which supplies the instruction and title fields and the helper methods
 * called here; this class fills in the labels, arrow flags, layout and value updates for one
 * instruction type.
 */
public class AdcInst_SCALEN_Widget extends InstructionPanel
{
	/**
	 * onStateChanged and refresh both lock labelsByTag, which initComponents creates last, so
	 * either would throw NullPointerException if it ran before this constructor finished.
	 */
	public AdcInst_SCALEN_Widget()
	{
		super();
		this.title = "SCALE NON-LINEAR";
		initComponents();
	}

	/**
	 * The base panel receives a single label, Enable.
	 */
	@Override
	protected final String[] getLabels()
	{
		return new String[]{ "Enable" };
	}

	/**
	 * Both arrow flags are off.
	 */
	@Override
	protected final boolean[] getArrowFlags()
	{
		return new boolean[]{ false, false };
	}
	
	/**
	 * Rebuilds the panel for the collapsed or expanded state: tag names and point names always
	 * appear, but value labels are created and shown only when expanded is true.
	 */
	@Override
	protected final void onStateChanged(boolean expanded)
	{
		// Input and output tags
		instruction50 = (AdcInst_SCALEN) this.instruction;
		this.inputTagLabel.setText(toDisplayText(instruction50.getInput()));
		this.outputTagLabel.setText(toDisplayText(instruction50.getOutput()));
		// Each of the four column panels goes through setVerticalLayout before the row loop below
		// adds labels to it.
		setVerticalLayout(inputNamesPanel);
		setVerticalLayout(inputValuesPanel);
		setVerticalLayout(outputNamesPanel);
		setVerticalLayout(outputValuesPanel);

		// Visibility of input and output value controls
		this.inputValueHeader.setVisible(expanded);
		this.inputValuesPanel.setVisible(expanded);
		this.outputValueTitle.setVisible(expanded);
		this.outputValuesPanel.setVisible(expanded);

		// Value labels
		this.hasInput = instruction50.getInput() != null && !toDisplayText(instruction50.getInput()).isEmpty();
		// Like hasInput, this is true only when the operand exists and its display text is
		// non-empty; refresh checks these flags before dereferencing the operand's tag, so an
		// absent operand leaves its value label untouched.
		this.hasOutput = instruction50.getOutput() != null && !toDisplayText(instruction50.getOutput()).isEmpty();
		if (expanded)
		{
			// The label that replaceLabel returns, sized from the tag's formatted width, is stored
			// back into the field, so refresh later writes into that object; a collapsed call
			// keeps the earlier label.
			if (this.hasInput)
				this.inputValueLabel = replaceLabel(this.inputValueLabel, TagUtils.getFormattedWidth(instruction50.getInput().getTag()));
			if (this.hasOutput)
				this.outputValueLabel = replaceLabel(this.outputValueLabel, TagUtils.getFormattedWidth(instruction50.getOutput().getTag()));
		}
		// A value label is visible only when the panel is expanded and its operand is present;
		// when collapsed it stays hidden even though refresh may still set its text.
		this.inputValueLabel.setVisible(expanded && this.hasInput);
		this.outputValueLabel.setVisible(expanded && this.hasOutput);
		
		// Name and value columns of points table
		dataTable = instruction50.getDataTable();
		// The map is rebuilt under its own lock and refresh iterates it under the same lock, so if
		// the two run on different threads, refresh never sees the map half cleared or half
		// filled.
		synchronized (this.labelsByTag)
		{
	        // Clearing drops every label list from the previous call, so refresh afterwards
	        // updates only labels created in this pass; after a collapsed call the map stays
	        // empty.
	        this.labelsByTag.clear();
			for (int index = 0; index < dataTable.size(); index++)
			{
				// Each row is a Vector whose element 0 is the input operand and element 1 the
				// output operand; both pass through validateDataOperand, and a null result is
				// handled by the skip below.
				Vector dataRow = (Vector) dataTable.get(index);
				AdcDataOperand inputOperand = instruction50.validateDataOperand((AdcDataOperand) dataRow.get(0));
				AdcDataOperand outputOperand = instruction50.validateDataOperand((AdcDataOperand) dataRow.get(1));
				
		        // Skip the row if either tag is missing
		        if (inputOperand == null || "".equals(inputOperand.getTagName()) ||
		        	outputOperand == null || "".equals(outputOperand.getTagName()))
		        	continue;
				
		        // Input tag name
	        	JLabel nameLabel;
		        // A constant operand displays its constant text, and any other operand displays
		        // its tag name; a row pairing a constant with tag X shows the constant text in the
		        // input column and X in the output column.
		        Object operandData = inputOperand.getData();
	            if (operandData instanceof AdcConstTag)
	            	nameLabel = new JLabel(((AdcConstTag) operandData).getConstText());
	            else
	            	nameLabel = new JLabel(inputOperand.getTagName());

		        // Output tag name
	            operandData = outputOperand.getData();
	        	JLabel outputNameLabel;
	            if (operandData instanceof AdcConstTag)
	            	outputNameLabel = new JLabel(((AdcConstTag) operandData).getConstText());
	            else
	            	outputNameLabel = new JLabel(outputOperand.getTagName());
	            
	            // A row is either skipped whole or added to both name panels, so the input and
	            // output name columns always gain the same number of labels and stay aligned row
	            // for row.
	            setupLabel(nameLabel);
	            setupLabel(outputNameLabel);
	            this.inputNamesPanel.add(nameLabel);
		        this.outputNamesPanel.add(outputNameLabel);

		        // Input value
		        if (expanded)
		        {
			        // Value labels exist only in the expanded state; each starts as a placeholder
			        // sized by the tag's formatted width, and refresh fills in its text.
			        JLabel valueLabel = createPlaceholderLabel(TagUtils.getFormattedWidth(inputOperand.getTag()), true);
			        this.inputValuesPanel.add(valueLabel);
			        AdcAbstractTag inputTag = inputOperand.getTag();
			        // Labels are grouped by tag: the first row using a tag key creates its list
			        // and later rows append, so a tag used in rows 0 and 3 ends up with one list
			        // of two labels that refresh sets from a single getCurnValue call.
			        List valueLabels = (List) this.labelsByTag.get(inputTag);
			        if (valueLabels == null)
			        {
			        	valueLabels = new ArrayList();
			        	this.labelsByTag.put(inputTag, valueLabels);
			        }
			        valueLabels.add(valueLabel);
			        
			        // Output value
			        valueLabel = createPlaceholderLabel(TagUtils.getFormattedWidth(outputOperand.getTag()), true);
			        this.outputValuesPanel.add(valueLabel);
			        AdcAbstractTag outputTag = outputOperand.getTag();
			        valueLabels = (List) this.labelsByTag.get(outputTag);
			        if (valueLabels == null)
			        {
			        	valueLabels = new ArrayList();
			        	this.labelsByTag.put(outputTag, valueLabels);
			        }
			        valueLabels.add(valueLabel);
		        }
			}
		}
	}
	
	/**
	 * Copies current tag values into the existing labels without rebuilding anything, using the
	 * flags and map left by the last onStateChanged; a null current value is shown as four spaces
	 * instead of formatted text.
	 */
	@Override
	public final void refresh()
	{
		// Recast on each call so that the instruction currently assigned is the one read.
		AdcInst_SCALEN_Widget.this.instruction50 = (AdcInst_SCALEN) instruction;
		
		// This guard means a missing or blank input operand is never dereferenced; the output
		// check below works the same way.
		if (hasInput)
		{
			AdcDataType dataValue = instruction50.getInput().getTag().getCurnValue();
			this.inputValueLabel.setText(dataValue == null ? "    " : dataValue.toFormattedString());
		}
		
		if (hasOutput)
		{
			AdcDataType dataValue = instruction50.getOutput().getTag().getCurnValue();
			this.outputValueLabel.setText(dataValue == null ? "    " : dataValue.toFormattedString());
		}
		
		// Uses the same lock as the rebuild in onStateChanged; after a collapsed rebuild the map
		// is empty and this loop does nothing.
		synchronized (this.labelsByTag)
		{
			for (AdcAbstractTag tag : (Set<AdcAbstractTag>) this.labelsByTag.keySet())
			{
				// The value is read once per tag, and the same text is written to every label in
				// that tag's list.
				AdcDataType dataValue = tag.getCurnValue();
				for (JLabel valueLabel : (List<JLabel>) this.labelsByTag.get(tag))
					valueLabel.setText(dataValue == null ? "    " : dataValue.toFormattedString());
			}
		}
	}

	/**
	 * Creates every component with placeholder texts T and V, which onStateChanged and refresh
	 * overwrite, and arranges them in two column groups: input on the left and output on the
	 * right.
	 */
	private void initComponents()
	{
    	this.inputHeader = new JLabel();
    	this.inputValueHeader = new JLabel();
        this.inputNamesPanel = new JPanel();
        this.inputValuesPanel = new JPanel();
        this.desiredOutputTitle = new JLabel();
        this.outputNamesPanel = new JPanel();
        this.outputTitle = new JLabel();
        this.outputTagLabel = new JLabel();
        this.outputValueLabel = new JLabel();
        this.outputValueTitle = new JLabel();
        this.outputValuesPanel = new JPanel();
        this.inputTitle = new JLabel();
        this.inputValueLabel = new JLabel();
        this.inputTagLabel = new JLabel();

        // The panel is not opaque, so the parent's background shows through; the four column
        // panels below are set up the same way.
        this.setDoubleBuffered(false);
        this.setOpaque(false);

        // A null font or foreground makes a component use its parent's, so only the blue title and
        // header labels set a color of their own.
        this.inputHeader.setFont(null);
        this.inputHeader.setForeground(Color.blue);
        this.inputHeader.setText("Input Value");

        this.inputValueHeader.setFont(null);
        this.inputValueHeader.setForeground(Color.blue);
        this.inputValueHeader.setText("Value");

        this.inputNamesPanel.setDoubleBuffered(false);
        this.inputNamesPanel.setFont(null);
        this.inputNamesPanel.setOpaque(false);
        // Each empty column panel starts with a GroupLayout holding one gap with a preferred size
        // of 38 by 9 that can stretch to Short.MAX_VALUE; onStateChanged later passes the panel to
        // setVerticalLayout before adding rows.
        GroupLayout inputNamesPanelLayout = new GroupLayout(this.inputNamesPanel);
        this.inputNamesPanel.setLayout(inputNamesPanelLayout);
        inputNamesPanelLayout.setHorizontalGroup(
            inputNamesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 38, Short.MAX_VALUE));
        inputNamesPanelLayout.setVerticalGroup(
            inputNamesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 9, Short.MAX_VALUE));

        this.inputValuesPanel.setDoubleBuffered(false);
        this.inputValuesPanel.setFont(null);
        this.inputValuesPanel.setOpaque(false);
        GroupLayout inputValuesPanelLayout = new GroupLayout(inputValuesPanel);
        this.inputValuesPanel.setLayout(inputValuesPanelLayout);
        inputValuesPanelLayout.setHorizontalGroup(
        	inputValuesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 38, Short.MAX_VALUE));
        inputValuesPanelLayout.setVerticalGroup(
        	inputValuesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 9, Short.MAX_VALUE));

        this.desiredOutputTitle.setFont(null);
        this.desiredOutputTitle.setForeground(Color.blue);
        this.desiredOutputTitle.setText("Desired Output");

        this.outputNamesPanel.setDoubleBuffered(false);
        this.outputNamesPanel.setFont(null);
        this.outputNamesPanel.setOpaque(false);
        GroupLayout outputNamesPanelLayout = new GroupLayout(outputNamesPanel);
        this.outputNamesPanel.setLayout(outputNamesPanelLayout);
        outputNamesPanelLayout.setHorizontalGroup(
            outputNamesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 38, Short.MAX_VALUE));
        outputNamesPanelLayout.setVerticalGroup(
            outputNamesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 9, Short.MAX_VALUE));

        this.outputTitle.setFont(null);
        this.outputTitle.setForeground(Color.blue);
        this.outputTitle.setText("Output");

        this.outputTagLabel.setFont(null);
        this.outputTagLabel.setForeground(null);
        this.outputTagLabel.setText("T");

        this.outputValueLabel.setFont(null);
        this.outputValueLabel.setForeground(null);
        this.outputValueLabel.setText("V");

        this.outputValueTitle.setFont(null);
        this.outputValueTitle.setForeground(Color.blue);
        this.outputValueTitle.setText("Value");

        this.outputValuesPanel.setDoubleBuffered(false);
        this.outputValuesPanel.setFont(null);
        this.outputValuesPanel.setOpaque(false);
        GroupLayout outputValuesPanelLayout = new GroupLayout(outputValuesPanel);
        this.outputValuesPanel.setLayout(outputValuesPanelLayout);
        outputValuesPanelLayout.setHorizontalGroup(
        	outputValuesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 38, Short.MAX_VALUE));
        outputValuesPanelLayout.setVerticalGroup(
        	outputValuesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 9, Short.MAX_VALUE));

        this.inputTitle.setFont(null);
        this.inputTitle.setForeground(Color.blue);
        this.inputTitle.setText("Input");

        this.inputValueLabel.setFont(null);
        this.inputValueLabel.setForeground(null);
        this.inputValueLabel.setText("V");

        this.inputTagLabel.setFont(null);
        this.inputTagLabel.setForeground(null);
        this.inputTagLabel.setText("T");

        // Horizontally, the input side puts the names panel 5 pixels in under its header, with the
        // value column trailing-aligned beside it, the title beside its tag label and the value
        // label 10 pixels in; the output side repeats this after a related gap.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(this.inputHeader)
                            .addGroup(layout.createSequentialGroup()
                                .addGap(5, 5, 5)
                                .addComponent(this.inputNamesPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(this.inputValueHeader)
                            .addComponent(this.inputValuesPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(this.inputTitle)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.inputTagLabel))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(this.inputValueLabel)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(this.desiredOutputTitle)
                            .addGroup(layout.createSequentialGroup()
                                    .addGap(5, 5, 5)
                                    .addComponent(this.outputNamesPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(this.outputValuesPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(this.outputValueTitle)))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(this.outputValueLabel))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(this.outputTitle)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.outputTagLabel)))));
        // Vertically, the title and tag rows with their value labels sit above the points table,
        // and each heading has a zero gap to its content; the false flag makes the table group
        // non-resizable, so it stays at its preferred size.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(this.inputTitle)
                            .addComponent(this.inputTagLabel))
                        .addGap(0, 0, 0)
                        .addComponent(this.inputValueLabel))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(this.outputTitle)
                            .addComponent(this.outputTagLabel))
                        .addGap(0, 0, 0)
                        .addComponent(this.outputValueLabel)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(this.outputValueTitle)
                        .addGap(0, 0, 0)
                        .addComponent(this.outputValuesPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(this.desiredOutputTitle)
                        .addGap(0, 0, 0)
                        .addComponent(this.outputNamesPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(this.inputValueHeader)
                        .addGap(0, 0, 0)
                        .addComponent(this.inputValuesPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(this.inputHeader)
                        .addGap(0, 0, 0)
                        .addComponent(this.inputNamesPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))));
        
        // Instruction-specific field initializations
        this.labelsByTag = new HashMap();
	}
	
	/**
	 * The inherited instruction cast to AdcInst_SCALEN; both onStateChanged and refresh reassign
	 * it.
	 */
	private AdcInst_SCALEN instruction50 = null;
	/**
	 * The points table read at the last onStateChanged, where each row holds an input operand and
	 * an output operand.
	 */
	private Vector dataTable = null;
	/**
	 * Set by onStateChanged to true when the operand exists with non-empty display text, and
	 * checked by refresh before it reads the tag.
	 */
	private boolean hasInput = false;
	private boolean hasOutput = false;
	/**
	 * Maps each tag in the points table to the list of value labels showing it; the types are raw,
	 * so refresh casts the keys and lists, and the map is empty unless the last onStateChanged ran
	 * expanded.
	 */
	private HashMap labelsByTag = null;

	/**
	 * The input and output value labels can be swapped by replaceLabel in the expanded state, so
	 * these references may change after construction.
	 */
	private JLabel inputValueLabel;
    private JLabel outputValueLabel;
    private JPanel outputNamesPanel;
    private JLabel desiredOutputTitle;
    private JPanel outputValuesPanel;
    private JLabel outputValueTitle;
    private JLabel outputTitle;
    private JLabel inputTitle;
    private JPanel inputNamesPanel;
    private JLabel inputTagLabel;
    private JLabel inputHeader;
    private JPanel inputValuesPanel;
    private JLabel inputValueHeader;
    private JLabel outputTagLabel;
}
