/*
 * Renders a sign-magnitude conversion instruction with an input and an output operand side by side
 * and a conversion-direction text row beneath them. The inherited instruction is cast to
 * AdcInst_SIGN on each use. onStateChanged sets the operand texts and the direction text, records
 * which operands are shown and, on an init call, resizes their value labels. refresh copies each
 * shown operand's current tag value into its value label.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_SIGN;
import com.renlalio.common.model.tag.AdcDataType;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import unnamed.TagUtils;
import unnamed.InstructionPanel;

public class AdcInst_SIGN_Widget extends InstructionPanel
{
	/**
	 * Cached cast of the inherited instruction, refreshed at the start of onStateChanged and
	 * refresh.
	 */
	private AdcInst_SIGN instruction54 = null;

	/**
	 * Both start false and are set only by onStateChanged, so an earlier refresh updates nothing.
	 */
	private boolean inputShown = false;
	private boolean outputShown = false;

	// Variables declaration - do not modify//GEN-BEGIN:variables
    private JLabel inputLabel;
    private JLabel outputLabel;
    private JLabel inputText;
    private JLabel inputCaption;
    private JLabel outputCaption;
    private JLabel outputText;
    /**
     * Holds the instruction's conversion-direction text; it has no caption and no value label.
     */
    private JLabel convertDirText;
    // End of variables declaration//GEN-END:variables
    
    
	/** Creates new form AdcInst_SIGN */
   public AdcInst_SIGN_Widget()
    {
    	super();
    	
    	// The title is a fixed English string rather than a ResourceUtil lookup.
    	this.title = "SIGN MAGNITUDE";

        initComponents();
    }

    @Override
    protected final String[] getLabels()
    {
    	return new String[] { "Enable" };
    }

    /**
     * Both flags are always false; unlike the other widgets, this one never consults a one-shot
     * setting.
     */
    @Override
    protected final boolean[] getArrowFlags()
    {
    	return new boolean[] { false, false };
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
    	convertDirText = new JLabel();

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

    	// Starts with null text and stays empty until onStateChanged supplies the direction text.
    	convertDirText.setFont(null);
    	convertDirText.setForeground(java.awt.Color.blue);
    	convertDirText.setText(null);

    	// The input and output groups form two columns on one row, each value label indented 10
    	// pixels; convertDirText spans underneath, left-aligned.
    	GroupLayout layout = new GroupLayout(this);
    	this.setLayout(layout);
    	layout.setHorizontalGroup(
    		layout.createParallelGroup(GroupLayout.Alignment.LEADING)
    		.addGroup(layout.createSequentialGroup()
    			.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
    				.addGroup(layout.createSequentialGroup()
    					.addComponent(inputCaption)
    					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
    					.addComponent(inputText))
    				.addGroup(layout.createSequentialGroup()
    					.addGap(10, 10, 10)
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
    		.addComponent(convertDirText)
    	);
    	// The TRAILING group aligns the bottoms of the two columns, so convertDirText starts below
    	// whichever column is taller.
    	layout.setVerticalGroup(
    		layout.createParallelGroup(GroupLayout.Alignment.LEADING)
    		.addGroup(layout.createSequentialGroup()
    			.addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
    				.addGroup(layout.createSequentialGroup()
    					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
    						.addComponent(inputCaption)
    						.addComponent(inputText))
    					.addGap(0, 0, 0)
    					.addComponent(inputLabel))
    				.addGroup(layout.createSequentialGroup()
    					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
    						.addComponent(outputCaption)
    						.addComponent(outputText))
    					.addGap(0, 0, 0)
    					.addComponent(outputLabel)))
    			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
    			.addComponent(convertDirText)
    			.addContainerGap())
    	);

    	

    }
    // </editor-fold>//GEN-END:initComponents

    @Override
    protected final void onStateChanged(boolean init)
    {
    	// The cast throws ClassCastException if the inherited instruction is not an AdcInst_SIGN.
    	instruction54 = (AdcInst_SIGN)instruction;

    	inputText.setText(toDisplayText (this.instruction54.getInput()));
    	outputText.setText(toDisplayText (this.instruction54.getOutput()));
    	convertDirText.setText(this.instruction54.getConvertDirText());

    	// An operand counts as shown only if it is non-null and its display text is not empty;
    	// this flag controls resizing, visibility and refresh for its value label.
    	inputShown = this.instruction54.getInput() != null && !toDisplayText( this.instruction54.getInput() ).isEmpty();
        outputShown = this.instruction54.getOutput() != null && !toDisplayText( this.instruction54.getOutput() ).isEmpty();

        // The shown checks ensure getTag is called only on non-null operands; replaceLabel's
        // result replaces the field so later steps use the resized label.
        if ( init )
        {
        	
			if ( inputShown )
				inputLabel = replaceLabel(inputLabel, TagUtils.getFormattedWidth(instruction54.getInput().getTag()) );
	        if ( outputShown )
				outputLabel = replaceLabel(outputLabel, TagUtils.getFormattedWidth(instruction54.getOutput().getTag()) );
		}
		// Only the value labels follow init; captions, operand texts and convertDirText keep their
		// current visibility. With init false, both value labels are hidden.
		inputLabel.setVisible( ( init && inputShown ) );
        outputLabel.setVisible( ( init && outputShown ) );
 	}

    @Override
    public final void refresh()
    {
    	// refresh sets text only, so value labels hidden by a non-init onStateChanged stay hidden
    	// while their text is still updated.
    	this.instruction54 = (AdcInst_SIGN)instruction;

        if ( this.inputShown )
        {
        	AdcDataType value = this.instruction54.getInput().getTag().getCurnValue();
        	// A null current value becomes four spaces, keeping the label blank but not empty.
        	this.inputLabel.setText( value == null ? "    " : value.toFormattedString() );
        }
        // The output is refreshed only if onStateChanged last judged it shown, which also
        // guarantees getOutput is non-null here.
        if (this.outputShown)
        {
        	AdcDataType value = this.instruction54.getOutput().getTag().getCurnValue();
        	this.outputLabel.setText( value == null ? "    " : value.toFormattedString() );
         }

    }
    
}
