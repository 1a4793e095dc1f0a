/*
 * Renders a counter instruction as a panel with three operands (preset value, current value and
 * done bit), each shown as a blue caption, the operand's display text and a brown value label
 * beneath it. The inherited instruction is cast to AdcInst_SCNT on each use. onStateChanged fills
 * in the operand texts and decides which operands are shown. On an init call it also resizes the
 * value labels to fit each tag's formatted width. refresh then writes each shown tag's current
 * value into its value label, using the shown flags that onStateChanged left behind.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_SCNT;
import com.renlalio.common.model.tag.AdcDataType;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import unnamed.ColorPalette;
import unnamed.ResourceUtil;
import unnamed.InstructionPanel;
import unnamed.TagUtils;

public class AdcInst_SCNT_Widget extends InstructionPanel

{
	/**
	 * Localized names from the AdcFBlockLabel resource, read once in the constructor and returned
	 * by getLabels in this order: count-up first, reset second.
	 */
	private String countUpLabelName;
	private String resetLabelName;
	
	/**
	 * Written only by onStateChanged and read by refresh; because they start false, refresh writes
	 * nothing until onStateChanged has run at least once.
	 */
	private boolean presetShown = false;
    private boolean currentShown = false;
    private boolean doneShown = false;
    
	/**
	 * Holds the inherited instruction cast to AdcInst_SCNT; onStateChanged and refresh both
	 * reassign it before use, so it always follows the current instruction.
	 */
	private AdcInst_SCNT instruction52 = null;

	// Variables declaration - do not modify//GEN-BEGIN:variables
    private JLabel currentValueLabel;
    /**
     * Each operand uses a caption, a text for the operand and a value label for the tag's live
     * value; only the value labels are ever rewritten by refresh.
     */
    private JLabel doneLabel;
    private JLabel presetValueLabel;
    private JLabel currentValueText;
    private JLabel doneText;
    private JLabel presetCaption;
    private JLabel presetValueText;
    private JLabel currentCaption;
    private JLabel doneCaption;
    // End of variables declaration//GEN-END:variables
    
	/**
     * Creates new form AdcInst_SCNT
     */
    public AdcInst_SCNT_Widget()
    {
    	super();
    	
    	this.title = ResourceUtil.getText("apps/uilabels/AdcFBlockLabel","SCNT");
    	this.countUpLabelName = ResourceUtil.getText("apps/uilabels/AdcFBlockLabel","CNT_UP");
    	this.resetLabelName = ResourceUtil.getText("apps/uilabels/AdcFBlockLabel","RESET");

        initComponents();
    }

    @Override
    protected final String[] getLabels()
    {
    	return new String[] { countUpLabelName, resetLabelName };
    }

    /**
     * The first flag comes from the instruction's one-shot setting and the second is always false;
     * the cast throws ClassCastException if the inherited instruction is not an AdcInst_SCNT.
     */
    @Override
    protected final boolean[] getArrowFlags()
    {
    	return new boolean[] { ( (AdcInst_SCNT)instruction ).getOneShot(), false };
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    //GEN-BEGIN:initComponents
    private void initComponents()
    {

    	presetCaption = new JLabel();
    	doneCaption = new JLabel();
    	presetValueText = new JLabel();
    	currentValueText = new JLabel();
    	currentCaption = new JLabel();
    	doneText = new JLabel();
    	presetValueLabel = new JLabel();
    	currentValueLabel = new JLabel();
    	doneLabel = new JLabel();

    	// Non-opaque, so whatever lies behind the panel shows through wherever no label paints.
    	setDoubleBuffered(false);
    	setOpaque(false);

    	presetCaption.setFont(null);
    	presetCaption.setForeground(java.awt.Color.blue);
    	presetCaption.setText("Preset Value");

    	doneCaption.setFont(null);
    	doneCaption.setForeground(java.awt.Color.blue);
    	doneCaption.setText("Done");

    	presetValueText.setFont(null);
    	// "T" and "V" are placeholders; onStateChanged replaces the texts, and refresh or the init
    	// resize replaces the value labels.
    	presetValueText.setText("T");

    	currentValueText.setFont(null);
    	currentValueText.setText("T");

    	currentCaption.setFont(null);
    	currentCaption.setForeground(java.awt.Color.blue);
    	currentCaption.setText("Current Value");

    	doneText.setFont(null);
    	doneText.setText("T");

    	presetValueLabel.setFont(null);
    	presetValueLabel.setForeground(ColorPalette.brown);
    	presetValueLabel.setText("V");

    	currentValueLabel.setFont(null);
    	currentValueLabel.setForeground(ColorPalette.brown);
    	currentValueLabel.setText("V");

    	doneLabel.setFont(null);
    	doneLabel.setForeground(ColorPalette.brown);
    	doneLabel.setText("V");

    	// The preset group forms the left column, and current and done stack in the right column;
    	// each value label sits 10 pixels in from its caption.
    	GroupLayout layout = new GroupLayout(this);
    	this.setLayout(layout);
    	layout.setHorizontalGroup(
    		layout.createParallelGroup(GroupLayout.Alignment.LEADING)
    		.addGroup(layout.createSequentialGroup()
    			.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
    				.addGroup(layout.createSequentialGroup()
    					.addComponent(presetCaption)
    					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
    					.addComponent(presetValueText))
    				.addGroup(layout.createSequentialGroup()
    					.addGap(10, 10, 10)
    					.addComponent(presetValueLabel)))
    			.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
    			.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
    				.addGroup(layout.createSequentialGroup()
    					.addComponent(currentCaption)
    					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
    					.addComponent(currentValueText))
    				.addGroup(layout.createSequentialGroup()
    					.addComponent(doneCaption)
    					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
    					.addComponent(doneText))
    				.addGroup(layout.createSequentialGroup()
    					.addGap(10, 10, 10)
    					.addComponent(doneLabel))
    				.addGroup(layout.createSequentialGroup()
    					.addGap(10, 10, 10)
    					.addComponent(currentValueLabel))))
    	);
    	// Both columns start at the top; zero gaps keep each value label directly under its
    	// caption row, and 1 pixel separates the current group from the done group.
    	layout.setVerticalGroup(
    		layout.createParallelGroup(GroupLayout.Alignment.LEADING)
    		.addGroup(layout.createSequentialGroup()
    			.addGap(0, 0, 0)
    			.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
    				.addComponent(presetCaption)
    				.addComponent(presetValueText))
    			.addGap(0, 0, 0)
    			.addComponent(presetValueLabel)
    			)
    		.addGroup(layout.createSequentialGroup()
    			.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
    				.addComponent(currentCaption)
    				.addComponent(currentValueText))
    			.addGap(0, 0, 0)
    			.addComponent(currentValueLabel)
    			.addGap(1, 1, 1)
    			.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
    				.addComponent(doneCaption)
    				.addComponent(doneText))
    			.addGap(0, 0, 0)
    			.addComponent(doneLabel))
    	);

    	

    }
    // </editor-fold>//GEN-END:initComponents

    @Override
    protected final void onStateChanged(boolean init)
    {
		instruction52 = (AdcInst_SCNT)instruction;

		presetValueText.setText(toDisplayText(instruction52.getPresetValue()));
		currentValueText.setText(toDisplayText(instruction52.getCurrentValue()));
		doneText.setText(toDisplayText(instruction52.getDoneBit()));
		
	    // An operand counts as shown only when it is non-null and its display text is not empty; a
	    // present operand that renders as "" is treated like a missing one.
	    currentShown = instruction52.getCurrentValue() != null && !toDisplayText( instruction52.getCurrentValue() ).isEmpty();
	    presetShown = instruction52.getPresetValue() != null && !toDisplayText( instruction52.getPresetValue() ).isEmpty();
	    doneShown = instruction52.getDoneBit() != null && !toDisplayText( instruction52.getDoneBit() ).isEmpty();

	    // The shown checks guard the getTag calls, since only non-null operands reach them.
	    // replaceLabel's result is assigned back to the field because refresh and the visibility
	    // lines below work on the field.
	    if ( init )
	    {
	    	if ( currentShown )
	    		currentValueLabel = replaceLabel(currentValueLabel, TagUtils.getFormattedWidth(instruction52.getCurrentValue().getTag()) );
	    	if ( presetShown )
	    		presetValueLabel = replaceLabel(presetValueLabel, TagUtils.getFormattedWidth(instruction52.getPresetValue().getTag()) );
	    	if ( doneShown )
	    		doneLabel = replaceLabel(doneLabel, TagUtils.getFormattedWidth(instruction52.getDoneBit().getTag()) );
	    }
	    // Value labels are visible only on init, so any call with init false hides all three.
	    // Captions and operand texts follow whether the operand is shown.
	    presetValueLabel.setVisible( ( init && presetShown ) );
	    presetValueText.setVisible( presetShown );
	    presetCaption.setVisible( presetShown );
		currentValueLabel.setVisible( ( init && currentShown ) );
	    currentValueText.setVisible( currentShown );
	    currentCaption.setVisible( currentShown );
		doneLabel.setVisible( ( init && doneShown ) );
	    doneText.setVisible( doneShown );
	    doneCaption.setVisible( doneShown );
    }

    @Override
    public final void refresh()
    {
    	// refresh never changes visibility, so after a non-init onStateChanged the value labels
    	// still get new text but stay hidden.
    	this.instruction52 = (AdcInst_SCNT)instruction;

        if ( this.presetShown )
        {
        	AdcDataType value = this.instruction52.getPresetValue().getTag().getCurnValue();
        	// A null current value becomes four spaces rather than "", so the label goes blank but
        	// keeps some width.
        	this.presetValueLabel.setText( value == null ? "    " : value.toFormattedString() );
        }
        if ( this.currentShown )
        {
        	AdcDataType value = this.instruction52.getCurrentValue().getTag().getCurnValue();
        	this.currentValueLabel.setText( value == null ? "    " : value.toFormattedString() );
        }
        if (this.doneShown)
        {
        	AdcDataType value = this.instruction52.getDoneBit().getTag().getCurnValue();
        	this.doneLabel.setText( value == null ? "    " : value.toFormattedString() );
        }
    }
    
}
