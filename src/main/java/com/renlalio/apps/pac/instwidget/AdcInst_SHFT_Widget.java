/*
 * Renders a shift/rotate instruction with input, output, number-of-bits and bit-to-shift-in
 * operands, plus two text rows for the shift direction and the sign-bit option. The inherited
 * instruction is cast to AdcInst_SHFT on each use. onStateChanged fills in all operand texts and
 * hides the bit-in row unless the shift direction is 0 or 1. It also records which operands are
 * shown and, on an init call, resizes their value labels. refresh reads each shown operand's tag
 * and writes its current value into the matching value label.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_SHFT;
import com.renlalio.common.model.tag.AdcDataType;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import unnamed.TagUtils;
import unnamed.InstructionPanel;

public class AdcInst_SHFT_Widget extends InstructionPanel
{
	/**
	 * Reassigned from the inherited instruction at the start of both onStateChanged and refresh.
	 */
	private AdcInst_SHFT instruction53 = null;

	/**
	 * Set in onStateChanged and consulted by refresh; all start false, so refresh does nothing
	 * before the first onStateChanged.
	 */
	private boolean inputShown = false;
	private boolean shiftNumberShown = false;
	private boolean outputShown = false;
	private boolean bitInShown = false;

	// Variables declaration - do not modify//GEN-BEGIN:variables
    private JLabel inputLabel;
    private JLabel shiftNumberLabel;
    private JLabel outputLabel;
    private JLabel bitInLabel;
    /**
     * inclSignBitText and shiftDirectionText are plain text rows with no caption or value label;
     * their text comes straight from the instruction.
     */
    private JLabel inclSignBitText;
    private JLabel inputText;
    private JLabel inputCaption;
    private JLabel outputCaption;
    private JLabel shiftNumberCaption;
    private JLabel shiftNumberText;
    private JLabel outputText;
    private JLabel shiftDirectionText;
    private JLabel bitInText;
    private JLabel bitInCaption;
    // End of variables declaration//GEN-END:variables

   /**
     * Creates new form AdcInst_SHFT
     */
    public AdcInst_SHFT_Widget()
    {
    	super();
    	
    	// The title is a fixed English string here, not a ResourceUtil lookup.
    	this.title = "SHIFT/ROTATE BITS";

        initComponents();
    }

    @Override
    protected final String[] getLabels()
    {
    	return new String[] { "Enable" };
    }

    /**
     * Two flags are returned although getLabels has one entry; the first follows the one-shot
     * setting and the second is always false.
     */
    @Override
    protected final boolean[] getArrowFlags()
    {
    	return new boolean[] { ( (AdcInst_SHFT)instruction ).getOneShot(), false };
    }

    
    /**
     * This method is called from within the constructor to initialize the form.
     */
    //GEN-BEGIN:initComponents
    private void initComponents()
    {

    	inputText = new JLabel();
    	outputText = new JLabel();
    	inputLabel = new JLabel();
    	outputLabel = new JLabel();
    	inputCaption = new JLabel();
    	outputCaption = new JLabel();
    	shiftNumberCaption = new JLabel();
    	shiftNumberText = new JLabel();
    	shiftNumberLabel = new JLabel();
    	shiftDirectionText = new JLabel();
    	inclSignBitText = new JLabel();
    	bitInCaption = new JLabel();
    	bitInText = new JLabel();
    	bitInLabel = new JLabel();

    	setDoubleBuffered(false);
    	setOpaque(false);

    	inputText.setFont(null);
    	inputText.setForeground(null);
    	inputText.setText("T");

    	outputText.setFont(null);
    	outputText.setForeground(null);
    	outputText.setText("T");

    	inputLabel.setFont(null);
    	inputLabel.setForeground(null);
    	inputLabel.setText("V");

    	outputLabel.setFont(null);
    	outputLabel.setForeground(null);
    	outputLabel.setText("V");

    	inputCaption.setFont(null);
    	inputCaption.setForeground(java.awt.Color.blue);
    	inputCaption.setText("Input");

    	outputCaption.setFont(null);
    	outputCaption.setForeground(java.awt.Color.blue);
    	outputCaption.setText("Output");

    	shiftNumberCaption.setFont(null);
    	shiftNumberCaption.setForeground(java.awt.Color.blue);
    	shiftNumberCaption.setText("Number of Bits");

    	shiftNumberText.setFont(null);
    	shiftNumberText.setForeground(null);
    	shiftNumberText.setText("T");

    	shiftNumberLabel.setFont(null);
    	shiftNumberLabel.setForeground(null);
    	shiftNumberLabel.setText("V");

    	// Both descriptive rows start with null text and stay empty until onStateChanged sets
    	// them.
    	shiftDirectionText.setFont(null);
    	shiftDirectionText.setForeground(java.awt.Color.blue);
    	shiftDirectionText.setText(null);

    	inclSignBitText.setFont(null);
    	inclSignBitText.setForeground(java.awt.Color.blue);
    	inclSignBitText.setText(null);

    	bitInCaption.setFont(null);
    	bitInCaption.setForeground(java.awt.Color.blue);
    	bitInCaption.setText("Bit to Shift In");

    	bitInText.setFont(null);
    	bitInText.setForeground(null);
    	bitInText.setText("T");

    	bitInLabel.setFont(null);
    	bitInLabel.setForeground(null);
    	bitInLabel.setText("V");

    	// Input and output sit side by side on the first row. The input group is created
    	// non-resizable, and inputText's unbounded maximum lets it fill that column. The remaining
    	// rows are left-aligned across the full width. bitInText prefers 90 pixels but may
    	// stretch.
    	GroupLayout layout = new GroupLayout(this);
    	this.setLayout(layout);
    	layout.setHorizontalGroup(
    		layout.createParallelGroup(GroupLayout.Alignment.LEADING)
    		.addGroup(layout.createSequentialGroup()
    			.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
    				.addGroup(layout.createSequentialGroup()
    					.addComponent(inputCaption)
    					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
    					.addComponent(inputText, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    				.addGroup(layout.createSequentialGroup()
    					.addContainerGap()
    					.addComponent(inputLabel)))
    			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
    			.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
    				.addGroup(layout.createSequentialGroup()
    					.addComponent(outputCaption)
    					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
    					.addComponent(outputText))
    				.addGroup(layout.createSequentialGroup()
    					.addGap(10, 10, 10)
    					.addComponent(outputLabel))))
    		.addComponent(shiftDirectionText)
    		.addGroup(layout.createSequentialGroup()
    			.addComponent(bitInCaption)
    			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
    			.addComponent(bitInText, GroupLayout.DEFAULT_SIZE, 90, Short.MAX_VALUE))
    		.addGroup(layout.createSequentialGroup()
    			.addGap(10, 10, 10)
    			.addComponent(shiftNumberLabel))
    		.addGroup(layout.createSequentialGroup()
    			.addComponent(shiftNumberCaption)
    			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
    			.addComponent(shiftNumberText))
    		.addComponent(inclSignBitText)
    		.addGroup(layout.createSequentialGroup()
    			.addGap(10, 10, 10)
    			.addComponent(bitInLabel)
    			.addContainerGap())
    	);
    	// The left sequence stacks input, shift number, direction, bit-in and sign-bit rows, while
    	// output runs in parallel from the top. Zero gaps keep each value label tight under its
    	// caption row.
    	layout.setVerticalGroup(
    		layout.createParallelGroup(GroupLayout.Alignment.LEADING)
    		.addGroup(layout.createSequentialGroup()
    			.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
    				.addComponent(inputCaption)
    				.addComponent(inputText))
    			.addGap(0, 0, 0)
    			.addComponent(inputLabel)
    			.addGap(1, 1, 1)
    			.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
    				.addComponent(shiftNumberCaption)
    				.addComponent(shiftNumberText))
    			.addGap(0, 0, 0)
    			.addComponent(shiftNumberLabel)
    			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
    			.addComponent(shiftDirectionText)
    			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
    			.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
    				.addComponent(bitInCaption)
    				.addComponent(bitInText))
    			.addGap(0, 0, 0)
    			.addComponent(bitInLabel)
    			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
    			.addComponent(inclSignBitText))
    		.addGroup(layout.createSequentialGroup()
    			.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
    				.addComponent(outputCaption)
    				.addComponent(outputText))
    			.addGap(0, 0, 0)
    			.addComponent(outputLabel)
    			)
    	);

   
    }
    // </editor-fold>//GEN-END:initComponents

    @Override
    protected final void onStateChanged(boolean init)
    {
    	instruction53 = (AdcInst_SHFT)instruction;

    	inputText.setText(toDisplayText(instruction53.getInput()));
    	shiftNumberText.setText(toDisplayText(instruction53.getShiftNumber()));
    	outputText.setText(toDisplayText(instruction53.getOutput()));

    	// Only directions 0 and 1 use a bit-in operand; any other value hides the whole bit-in
    	// row, and its operand text is then left unchanged.
    	boolean showBitIn = ( instruction53.getShiftDirection() == 0 || instruction53.getShiftDirection() == 1 );
    	
    	if ( showBitIn )
    	{
    		bitInText.setText(toDisplayText(instruction53.getShiftBitIn()));
    		bitInText.setVisible(true);
    		bitInCaption.setVisible(true);
    		// The label's final visibility is set again at the end of this method from init and
    		// bitInShown, which overrides this.
    		bitInLabel.setVisible(true);
    	}
    	else
    	{
    		bitInText.setVisible(false);
    		bitInCaption.setVisible(false);
    		bitInLabel.setVisible(false);
    	}

    	shiftDirectionText.setText(instruction53.getShiftDirectionText());
    	inclSignBitText.setText(instruction53.getInclSignBitText());

    	// Shown means non-null with a non-empty display text. An operand that fails this check
    	// gets no resize on init and no refresh, and its value label is hidden.
    	inputShown = instruction53.getInput() != null && !toDisplayText( instruction53.getInput() ).isEmpty();
    	shiftNumberShown = instruction53.getShiftNumber() != null && !toDisplayText( instruction53.getShiftNumber() ).isEmpty();
    	outputShown = instruction53.getOutput() != null && !toDisplayText( instruction53.getOutput() ).isEmpty();
    	// bitInShown also needs showBitIn. For a direction of 2, for example, the bit-in label is
    	// neither resized nor refreshed even when the operand exists.
    	bitInShown = instruction53.getShiftBitIn() != null && !toDisplayText( instruction53.getShiftBitIn() ).isEmpty() && showBitIn;

    	// The shown checks guarantee the operand is non-null before getTag is called. The resized
    	// label is stored back in the field because refresh and the visibility step use the field.
    	if ( init )
    	{
    		if ( inputShown )
    			inputLabel = replaceLabel(inputLabel, TagUtils.getFormattedWidth(instruction53.getInput().getTag()) );
    		if ( shiftNumberShown )
    			shiftNumberLabel = replaceLabel(shiftNumberLabel, TagUtils.getFormattedWidth(instruction53.getShiftNumber().getTag()) );
    		if ( outputShown )
    			outputLabel = replaceLabel(outputLabel, TagUtils.getFormattedWidth(instruction53.getOutput().getTag()) );
    		if ( bitInShown )
    			bitInLabel = replaceLabel(bitInLabel, TagUtils.getFormattedWidth(instruction53.getShiftBitIn().getTag()) );
    	}
	    // Only the value labels are toggled here; the captions and texts for input, shift number
	    // and output keep whatever visibility they already have. With init false, all four value
	    // labels are hidden.
	    inputLabel.setVisible( ( init && inputShown ) );
		shiftNumberLabel.setVisible( ( init && shiftNumberShown ) );
		outputLabel.setVisible( ( init && outputShown ) );
		bitInLabel.setVisible( ( init && bitInShown ) );
    }
    
    @Override
    public final void refresh()
    {
    	// refresh changes label text only, never visibility, so labels hidden by a non-init
    	// onStateChanged stay hidden.
    	this.instruction53 = (AdcInst_SHFT)instruction;

        if ( this.inputShown )
        {
        	AdcDataType value = this.instruction53.getInput().getTag().getCurnValue();
        	// A null tag value is shown as four spaces, which blanks the label without making its
        	// text empty.
        	this.inputLabel.setText( value == null ? "    " : value.toFormattedString() );
        }
        if ( this.shiftNumberShown )
        {
        	AdcDataType value = this.instruction53.getShiftNumber().getTag().getCurnValue();
        	this.shiftNumberLabel.setText( value == null ? "    " : value.toFormattedString() );
        }
        if (this.outputShown)
        {
        	AdcDataType value = this.instruction53.getOutput().getTag().getCurnValue();
        	this.outputLabel.setText( value == null ? "    " : value.toFormattedString() );
        }
        // Because bitInShown includes the direction check, this branch is skipped whenever the
        // bit-in row is hidden.
        if ( this.bitInShown )
        {
        	AdcDataType value = this.instruction53.getShiftBitIn().getTag().getCurnValue();
        	this.bitInLabel.setText( value == null ? "    " : value.toFormattedString() );
        }
    }

  }
