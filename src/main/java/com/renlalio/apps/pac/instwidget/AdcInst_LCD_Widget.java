/*
 * Shows an LCD page instruction: a destination line with an optional LCD name, then up to four
 * line operands, each with a caption, a tag name and a live value. onStateChanged reads the parent
 * panel's instruction, fills in tag names and the destination, sets a hasLine flag per line,
 * resizes value labels when active, and applies visibility. refresh then writes each bound line's
 * current tag value. Because refresh checks only the hasLine flags, it does nothing until
 * onStateChanged has run.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_LCD;
import com.renlalio.common.model.tag.AdcDataType;

import java.awt.Color;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JLabel;
import javax.swing.LayoutStyle.ComponentPlacement;

import unnamed.ColorPalette;
import unnamed.InstructionPanel;
import unnamed.TagUtils;

public class AdcInst_LCD_Widget extends InstructionPanel {

	/**
	 * Refreshed from the parent's instruction at the start of both onStateChanged and refresh.
	 */
	private AdcInst_LCD instruction = null;

	/**
	 * Set by onStateChanged when the line's operand is non-null with non-empty display text, and
	 * read by refresh to skip unbound lines.
	 */
	private boolean hasLine1 = false;
	private boolean hasLine2 = false;
	private boolean hasLine3 = false;
	private boolean hasLine4 = false;

    /**
     * Shown only when the destination LCD type is 1, holding the instruction's LCD name.
     */
    private JLabel lcdNameValue;
    private JLabel line1Value;
    private JLabel line2Value;
    private JLabel line3Value;
    private JLabel line4Value;
    /**
     * Caption whose text comes from the instruction's destination type text; it starts with no
     * text.
     */
    private JLabel lcdTypeLabel;
    private JLabel line1Tag;
    private JLabel line2Tag;
    private JLabel line3Tag;
    private JLabel line4Tag;
    private JLabel line1Label;
    private JLabel line2Label;
    private JLabel line3Label;
    private JLabel line4Label;

    public AdcInst_LCD_Widget() {

    	super();
    	
		// Inherited field from InstructionPanel, set here to this widget's heading text.
		title = "LCD PAGE";
        
		lcdTypeLabel = new JLabel();
        lcdNameValue = new JLabel();
        line2Label = new JLabel();
        line3Label = new JLabel();
        line1Label = new JLabel();
        line2Value = new JLabel();
        line3Value = new JLabel();
        line1Value = new JLabel();
        line1Tag = new JLabel();
        line2Tag = new JLabel();
        line3Tag = new JLabel();
        line4Label = new JLabel();
        line4Value = new JLabel();
        line4Tag = new JLabel();

        setDoubleBuffered(false);
        // Not opaque, so the parent's background shows through the panel.
        setOpaque(false);
        
        // A null font makes each label inherit its container's font.
        lcdTypeLabel.setFont(null);
        lcdTypeLabel.setForeground(Color.blue);
        lcdTypeLabel.setText(null);
        
        lcdNameValue.setFont(null);
        lcdNameValue.setForeground(ColorPalette.brown);
        lcdNameValue.setText("V");
        
        line2Label.setFont(null);
        line2Label.setForeground(Color.blue);
        line2Label.setText("Line 2");
        
        line3Label.setFont(null);
        line3Label.setForeground(Color.blue);
        line3Label.setText("Line 3");
        
        line1Label.setFont(null);
        line1Label.setForeground(Color.blue);
        line1Label.setText("Line 1");
        
        line2Value.setFont(null);
        line2Value.setForeground(ColorPalette.brown);
        line2Value.setText("V");
        
        line3Value.setFont(null);
        line3Value.setForeground(ColorPalette.brown);
        line3Value.setText("V");
        
        line1Value.setFont(null);
        line1Value.setForeground(ColorPalette.brown);
        line1Value.setText("V");
        
        line1Tag.setFont(null);
        line1Tag.setText("T");
        
        line2Tag.setFont(null);
        line2Tag.setText("T");
        
        line3Tag.setFont(null);
        line3Tag.setText("T");
        
        line4Label.setFont(null);
        line4Label.setForeground(Color.blue);
        line4Label.setText("Line 4");
        
        line4Value.setFont(null);
        line4Value.setForeground(ColorPalette.brown);
        line4Value.setText("V");
        
        line4Tag.setFont(null);
        line4Tag.setText("T");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(lcdTypeLabel)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(lcdNameValue))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(5, 5, 5)
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(line3Label)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(line3Tag))
                            .addGroup(layout.createSequentialGroup()
                                .addGap(10, 10, 10)
                                .addComponent(line3Value))
                            .addGroup(layout.createSequentialGroup()
                                .addGap(10, 10, 10)
                                .addComponent(line4Value))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(line4Label)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(line4Tag))
                            .addGroup(layout.createSequentialGroup()
                                .addGap(10, 10, 10)
                                .addComponent(line2Value))
                            .addGroup(layout.createParallelGroup(Alignment.LEADING, false)
                                .addGroup(layout.createSequentialGroup()
                                    .addComponent(line2Label)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(line2Tag, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addGroup(layout.createSequentialGroup()
                                    .addGap(10, 10, 10)
                                    .addComponent(line1Value))
                                .addGroup(layout.createSequentialGroup()
                                    .addComponent(line1Label)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(line1Tag))))))
                .addContainerGap(15, Short.MAX_VALUE)));
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(lcdNameValue)
                    .addComponent(lcdTypeLabel))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(line1Label)
                    .addComponent(line1Tag))
                .addGap(0, 0, 0)
                .addComponent(line1Value)
                .addGap(1, 1, 1)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(line2Label)
                    .addComponent(line2Tag))
                .addGap(0, 0, 0)
                .addComponent(line2Value)
                .addGap(1, 1, 1)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(line3Label)
                    .addComponent(line3Tag))
                .addGap(0, 0, 0)
                .addComponent(line3Value)
                .addGap(1, 1, 1)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(line4Label)
                    .addComponent(line4Tag))
                .addGap(0, 0, 0)
                .addComponent(line4Value))
            );
    }

    @Override
    protected final String[] getLabels() {
        // A single caption entry.
        return new String[]{"Enable"};
    }

    @Override
    protected final boolean[] getArrowFlags() {
    	
        return new boolean[]{false, false};
    }

    /**
     * Rebuilds the panel from the parent's instruction: it writes tag names and destination text,
     * shows the LCD name only for destination type 1, sets the hasLine flags, and resizes and
     * shows value labels when active.
     */
    @Override
    protected final void onStateChanged(final boolean active) {

		instruction = (AdcInst_LCD) super.instruction;

		line1Tag.setText(toDisplayText(instruction.getLine1()));
		
		line2Tag.setText(toDisplayText(instruction.getLine2()));
		
		line3Tag.setText(toDisplayText(instruction.getLine3()));
		
		line4Tag.setText(toDisplayText(instruction.getLine4()));

		lcdTypeLabel.setText(instruction.getDestLcdTypeText());
		
		// Type 1 shows the LCD name beside the type caption; any other type hides it and leaves
		// its text unchanged.
		if(instruction.getDestLcdType() == 1) {
		
			lcdNameValue.setVisible(true);
			
			lcdNameValue.setText(instruction.getLcdName());
			
		} else {
		
			lcdNameValue.setVisible(false);
			
		}
		
		// An operand that is null or has empty display text leaves its line unbound, so its
		// caption, tag and value are hidden and refresh skips it.
		hasLine1 = ((instruction.getLine1() != null) && ((!(toDisplayText(instruction.getLine1())).isEmpty())));
		
		hasLine2 = ((instruction.getLine2() != null) && ((!(toDisplayText(instruction.getLine2())).isEmpty())));
		
		hasLine3 = ((instruction.getLine3() != null) && ((!(toDisplayText(instruction.getLine3())).isEmpty())));
		
		hasLine4 = ((instruction.getLine4() != null) && ((!(toDisplayText(instruction.getLine4())).isEmpty())));
		
		// Only when active, each bound line's value label is swapped for one sized by
		// TagUtils.getFormattedWidth of its tag. The returned label is stored back in the field so
		// visibility changes and refresh reach it.
		if(active) {
			
			if(hasLine1)
				line1Value = replaceLabel(line1Value, TagUtils.getFormattedWidth(instruction.getLine1().getTag()));
			
			if(hasLine2)
				line2Value = replaceLabel(line2Value, TagUtils.getFormattedWidth(instruction.getLine2().getTag()));
			
			if(hasLine3)
				line3Value = replaceLabel(line3Value, TagUtils.getFormattedWidth(instruction.getLine3().getTag()));
			
			if(hasLine4)
				line4Value = replaceLabel(line4Value, TagUtils.getFormattedWidth(instruction.getLine4().getTag()));
			
		}

		line1Label.setVisible(hasLine1);
		line1Tag.setVisible(hasLine1);
		line1Value.setVisible(active && hasLine1);

		line2Label.setVisible(hasLine2);
		line2Tag.setVisible(hasLine2);
		line2Value.setVisible(active && hasLine2);

		line3Label.setVisible(hasLine3);
		line3Tag.setVisible(hasLine3);
		line3Value.setVisible(active && hasLine3);
		
		line4Label.setVisible(hasLine4);
		line4Tag.setVisible(hasLine4);
		line4Value.setVisible(active && hasLine4);
		
	}
	
	/**
	 * Writes each bound line's current tag value into its label, using the flags set by the last
	 * onStateChanged.
	 */
	@Override
	public final void refresh() {

		instruction = (AdcInst_LCD) super.instruction;

		AdcDataType data = null;

		if(hasLine1) {
			
			data = instruction.getLine1().getTag().getCurnValue();
			
			// A null current value shows four spaces instead of keeping the old text.
			line1Value.setText((data == null) ? "    " : data.toFormattedString());
			
		}
		
		if(hasLine2) {
			
			data = instruction.getLine2().getTag().getCurnValue();
			
			line2Value.setText((data == null) ? "    " : data.toFormattedString());
			
		}
			
		if(hasLine3) {
			
			data = instruction.getLine3().getTag().getCurnValue();
			
			line3Value.setText((data == null) ? "    " : data.toFormattedString());
			
		}
			
		// The fourth line follows the same rule as the first three.
		if(hasLine4) {
			
			data = instruction.getLine4().getTag().getCurnValue();
			
			line4Value.setText((data == null) ? "    " : data.toFormattedString());
			
		}
			
	}
	
}
