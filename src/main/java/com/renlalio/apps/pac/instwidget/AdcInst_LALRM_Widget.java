/*
 * Shows a learn-alarm instruction as a panel of captions, tag names and live values: an input row,
 * then a high block and a low block of three tag/value pairs each. onStateChanged reads the
 * instruction held by the parent panel, writes the tag names, decides which blocks are bound, and
 * shows or hides them. refresh then copies each bound tag's current value into its value label.
 * The has* flags set in onStateChanged are the only thing refresh checks, so refresh updates
 * nothing until onStateChanged has run, and after a rebinding it follows the flags from the most
 * recent call.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_LALRM;
import com.renlalio.common.model.tag.AdcDataType;

import java.awt.Color;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JLabel;
import javax.swing.LayoutStyle.ComponentPlacement;

import unnamed.ColorPalette;
import unnamed.InstructionPanel;
import unnamed.TagUtils;

public class AdcInst_LALRM_Widget extends InstructionPanel {

	/**
	 * Assigned only in refresh; onStateChanged casts the same parent instruction into a local
	 * variable of the same name instead.
	 */
	private AdcInst_LALRM instruction = null;

	/**
	 * Written by onStateChanged and read by refresh to skip unbound operands; all three stay false
	 * until onStateChanged first runs.
	 */
	private boolean hasInput = false;
	/**
	 * True only when the high value, high learn and high bit operands are all bound; one missing
	 * operand clears it for the whole block.
	 */
	private boolean hasHighAlarm = false;
	private boolean hasLowAlarm = false;

    /**
     * Value labels start as brown "V" placeholders and later hold live readings. onStateChanged
     * may replace them with the label returned by replaceLabel, so these fields can point to
     * different objects over time.
     */
    private JLabel highBitValue;
    private JLabel highValue;
    private JLabel highLearnValue;
    private JLabel inputValue;
    private JLabel lowBitValue;
    private JLabel lowValue;
    private JLabel lowLearnValue;
    /**
     * Tag labels start as "T" and are overwritten with the display text of the bound operand on
     * each onStateChanged.
     */
    private JLabel highBitTag;
    private JLabel highValueTag;
    private JLabel highLearnTag;
    private JLabel inputTag;
    private JLabel inputLabel;
    private JLabel lowBitTag;
    private JLabel lowValueTag;
    private JLabel lowLearnTag;
    
    /**
     * Blue captions, shown or hidden with their block according to the has* flags and regardless
     * of the active state.
     */
    private JLabel highAlarmLabel;
    private JLabel highLimitLabel;
    private JLabel highLearnLabel;
    private JLabel lowAlarmLabel;
    private JLabel lowLimitLabel;
    private JLabel lowLearnLabel;

    public AdcInst_LALRM_Widget() {

    	super();

		// Inherited field from InstructionPanel, set here to this widget's heading text.
		title = "LEARN ALARM";
   	
        inputLabel = new JLabel();
        inputTag = new JLabel();
        inputValue = new JLabel();
        highAlarmLabel = new JLabel();
        lowLimitLabel = new JLabel();
        highLimitLabel = new JLabel();
        highBitValue = new JLabel();
        lowLearnValue = new JLabel();
        highLearnValue = new JLabel();
        highLearnTag = new JLabel();
        highBitTag = new JLabel();
        lowLearnTag = new JLabel();
        lowAlarmLabel = new JLabel();
        highLearnLabel = new JLabel();
        lowLearnLabel = new JLabel();
        lowBitValue = new JLabel();
        highValue = new JLabel();
        lowValue = new JLabel();
        lowBitTag = new JLabel();
        highValueTag = new JLabel();
        lowValueTag = new JLabel();

        // A non-opaque Swing component does not fill its own background, so whatever is painted
        // behind the panel shows through.
        setDoubleBuffered(false);
        setOpaque(false);
        
        // In AWT/Swing a null font makes the component inherit its parent's font, so every label
        // here follows the container's font.
        inputLabel.setFont(null);
        inputLabel.setForeground(Color.blue);
        inputLabel.setText("Input");
        
        inputTag.setFont(null);
        inputTag.setText("T");
        
        inputValue.setFont(null);
        inputValue.setForeground(ColorPalette.brown);
        inputValue.setText("V");
        
        highAlarmLabel.setFont(null);
        highAlarmLabel.setForeground(Color.blue);
        highAlarmLabel.setText("High Alarm");
        
        lowLimitLabel.setFont(null);
        lowLimitLabel.setForeground(Color.blue);
        lowLimitLabel.setText("Low Limit");
        
        highLimitLabel.setFont(null);
        highLimitLabel.setForeground(Color.blue);
        highLimitLabel.setText("High Limit");
        
        highBitValue.setFont(null);
        highBitValue.setForeground(ColorPalette.brown);
        highBitValue.setText("V");
        
        lowLearnValue.setFont(null);
        lowLearnValue.setForeground(ColorPalette.brown);
        lowLearnValue.setText("V");
        
        highLearnValue.setFont(null);
        highLearnValue.setForeground(ColorPalette.brown);
        highLearnValue.setText("V");
        
        highLearnTag.setFont(null);
        highLearnTag.setText("T");
        
        highBitTag.setFont(null);
        highBitTag.setText("T");
        
        lowLearnTag.setFont(null);
        lowLearnTag.setText("T");
        
        lowAlarmLabel.setFont(null);
        lowAlarmLabel.setForeground(Color.blue);
        lowAlarmLabel.setText("Low Alarm");
        
        highLearnLabel.setFont(null);
        highLearnLabel.setForeground(Color.blue);
        highLearnLabel.setText("High Learn Multiplier");
        
        lowLearnLabel.setFont(null);
        lowLearnLabel.setForeground(Color.blue);
        // Caption text is shown exactly as written here.
        lowLearnLabel.setText("Low Learn Mulitplier");
        
        lowBitValue.setFont(null);
        lowBitValue.setForeground(ColorPalette.brown);
        lowBitValue.setText("V");
        
        highValue.setFont(null);
        highValue.setForeground(ColorPalette.brown);
        highValue.setText("V");
        
        lowValue.setFont(null);
        lowValue.setForeground(ColorPalette.brown);
        lowValue.setText("V");
        
        lowBitTag.setFont(null);
        lowBitTag.setText("T");
        
        highValueTag.setFont(null);
        highValueTag.setText("T");
        
        lowValueTag.setFont(null);
        lowValueTag.setText("T");

        // Two columns 14px apart. The left column holds the input row and the two learn-multiplier
        // pairs, and the right column holds the limit and alarm pairs. Each value sits 10px in
        // under its caption, and each tag follows its caption after a related gap. The tags sized
        // up to Short.MAX_VALUE stretch to the width of their non-resizable (false) group.
        // Captions pair with tags by position: "High Learn Multiplier" sits with highValueTag and
        // "High Limit" with highLearnTag, and the low side follows the same pattern.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(lowLearnLabel)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(lowValueTag))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(lowValue))
                    .addGroup(layout.createParallelGroup(Alignment.LEADING, false)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(highLearnLabel)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(highValueTag, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGroup(layout.createSequentialGroup()
                            .addGap(10, 10, 10)
                            .addComponent(highValue)))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(inputLabel)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(inputTag))
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(inputValue)))
                .addGap(14, 14, 14)
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createParallelGroup(Alignment.LEADING, false)
                        .addGroup(layout.createSequentialGroup()
                            .addGap(10, 10, 10)
                            .addComponent(lowBitValue))
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(lowAlarmLabel)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(lowBitTag))
                        .addGroup(layout.createSequentialGroup()
                            .addGap(10, 10, 10)
                            .addComponent(lowLearnValue))
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(lowLimitLabel)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(lowLearnTag, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(highLearnValue))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(highBitValue))
                    .addGroup(layout.createParallelGroup(Alignment.TRAILING, false)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(highLimitLabel)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(highLearnTag, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGroup(Alignment.LEADING, layout.createSequentialGroup()
                            .addComponent(highAlarmLabel)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(highBitTag, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                ));
        // Rows from top to bottom: input, then the high block, then the low block. Within each
        // block the multiplier pair stands beside a stack of the limit pair over the alarm pair.
        // Gaps of 0 place each value label directly under its caption row, and baseline groups
        // keep each caption level with its tag.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(inputLabel)
                    .addComponent(inputTag)
                    )
                .addGap(0, 0, 0)
                .addComponent(inputValue)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(highLearnLabel)
                            .addComponent(highValueTag)
                            )
                        .addGap(0, 0, 0)
                        .addComponent(highValue)
                    )
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(highLimitLabel)
                            .addComponent(highLearnTag)
                            )
                        .addGap(0, 0, 0)
                        .addComponent(highLearnValue)
                        .addGap(0, 0, 0)
                        .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(highAlarmLabel)
                            .addComponent(highBitTag)
                            )
                        .addGap(0, 0, 0)
                        .addComponent(highBitValue)
                    )
                )
            .addPreferredGap(ComponentPlacement.RELATED)
            .addGroup(layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(lowLearnLabel)
                        .addComponent(lowValueTag)
                        )
                    .addGap(0, 0, 0)
                    .addComponent(lowValue)
                    .addGap(29, 29, 29)
                )
                .addGroup(layout.createSequentialGroup()
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(lowLimitLabel)
                        .addComponent(lowLearnTag)
                        )
                    .addGap(0, 0, 0)
                    .addComponent(lowLearnValue)
                    .addGap(1, 1, 1)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(lowAlarmLabel)
                        .addComponent(lowBitTag)
                        )
                    .addGap(0, 0, 0)
                    .addComponent(lowBitValue)
                )
            )));
    }

    /**
     * One caption per entry, in the order Enable, High Learn, Low Learn.
     */
    @Override
    protected final String[] getLabels() {
        return new String[]{"Enable", "High Learn", "Low Learn"};
    }

    @Override
    protected final boolean[] getArrowFlags() {
    	
        return new boolean[]{false, false};
    }

    /**
     * Rebuilds the panel from the parent's instruction. It writes the tag names, derives the three
     * has* flags, resizes the value labels when active, and then sets visibility. refresh relies
     * on the flags and labels this leaves behind.
     */
    @Override
    protected final void onStateChanged(final boolean active) {

		AdcInst_LALRM instruction = (AdcInst_LALRM) super.instruction;

		// Tag names are written whether or not the widget is active, so they are current even
		// while the value labels are hidden.
		inputTag.setText(toDisplayText(instruction.getInput()));

		highValueTag.setText(toDisplayText(instruction.getHValue()));
		lowValueTag.setText(toDisplayText(instruction.getLValue()));
		
		highLearnTag.setText(toDisplayText(instruction.getHLearn()));
		highBitTag.setText(toDisplayText(instruction.getHBit()));
		
		lowLearnTag.setText(toDisplayText(instruction.getLLearn()));
		lowBitTag.setText(toDisplayText(instruction.getLBit()));
		
		// The && short-circuits, so within this expression toDisplayText is evaluated only for a
		// non-null operand. An operand whose display text is empty counts as unbound.
		hasInput = ((instruction.getInput() != null) && (!(toDisplayText(instruction.getInput())).isEmpty()));
		
		// All-or-nothing per block. For example, if the high value and high learn operands are
		// bound but the high bit text is empty, hasHighAlarm is false, all six high labels are
		// hidden, and refresh skips the block.
		hasHighAlarm = (((instruction.getHValue() != null) && (!(toDisplayText(instruction.getHValue())).isEmpty()))
				&& ((instruction.getHLearn() != null) && (!(toDisplayText(instruction.getHLearn())).isEmpty()))
				&& ((instruction.getHBit() != null) && (!(toDisplayText(instruction.getHBit())).isEmpty())));
		
		hasLowAlarm = (((instruction.getLValue() != null) && (!(toDisplayText(instruction.getLValue())).isEmpty()))
				&& ((instruction.getLLearn() != null) && (!(toDisplayText(instruction.getLLearn())).isEmpty()))
				&& ((instruction.getLBit() != null) && (!(toDisplayText(instruction.getLBit())).isEmpty())));
		
		// Value labels are resized only when active. Each gets a replacement from replaceLabel
		// sized by TagUtils.getFormattedWidth of its tag, and the result is stored back in the
		// field so the setVisible calls below and later refresh calls act on the new label. When
		// inactive, the previous labels are kept.
		if(active) {
			
			if(hasInput)
				inputValue = replaceLabel(inputValue, TagUtils.getFormattedWidth(instruction.getInput().getTag()));
			
			if(hasHighAlarm) {
				
				highValue = replaceLabel(highValue, TagUtils.getFormattedWidth(instruction.getHValue().getTag()));
				
				highLearnValue = replaceLabel(highLearnValue, TagUtils.getFormattedWidth(instruction.getHLearn().getTag()));
				
				highBitValue = replaceLabel(highBitValue, TagUtils.getFormattedWidth(instruction.getHBit().getTag()));
				
			}
			
			if(hasLowAlarm) {
				
				lowValue = replaceLabel(lowValue, TagUtils.getFormattedWidth(instruction.getLValue().getTag()));
				
				lowLearnValue = replaceLabel(lowLearnValue, TagUtils.getFormattedWidth(instruction.getLLearn().getTag()));
				
				lowBitValue = replaceLabel(lowBitValue, TagUtils.getFormattedWidth(instruction.getLBit().getTag()));
				
			}
			
		}
		
		// Value labels need both active and a bound block, while captions and tags need only a
		// bound block. With active false and hasLowAlarm true, for example, the three low captions
		// and tags show but lowValue, lowLearnValue and lowBitValue stay hidden.
		inputValue.setVisible(active && hasInput);

		highValue.setVisible(active && hasHighAlarm);
		highLearnValue.setVisible(active && hasHighAlarm);
		highBitValue.setVisible(active && hasHighAlarm);

		lowValue.setVisible(active && hasLowAlarm);
		lowLearnValue.setVisible(active && hasLowAlarm);
		lowBitValue.setVisible(active && hasLowAlarm);

		highValueTag.setVisible(hasHighAlarm);
		highLearnTag.setVisible(hasHighAlarm);
		highBitTag.setVisible(hasHighAlarm);
		highLearnLabel.setVisible(hasHighAlarm);
		highLimitLabel.setVisible(hasHighAlarm);
		highAlarmLabel.setVisible(hasHighAlarm);

		lowValueTag.setVisible(hasLowAlarm);
		lowLearnTag.setVisible(hasLowAlarm);
		lowBitTag.setVisible(hasLowAlarm);
		lowLearnLabel.setVisible(hasLowAlarm);
		lowLimitLabel.setVisible(hasLowAlarm);
		lowAlarmLabel.setVisible(hasLowAlarm);
		
	}
	
	/**
	 * Copies the current value of each bound tag into its value label, guarded by the flags from
	 * the last onStateChanged. It also stores the parent's instruction in the field.
	 */
	@Override
	public final void refresh() {

		instruction = (AdcInst_LALRM) super.instruction;

		// Reused for each read below; it only carries the value from one getCurnValue to the next
		// setText.
		AdcDataType data = null;

		if(hasInput) {
			
			data = instruction.getInput().getTag().getCurnValue();
			
			// A null current value shows four spaces rather than leaving the previous reading in
			// place.
			inputValue.setText((data == null) ? "    " : data.toFormattedString());
			
		}
		
		// Read in the same order the labels are stacked: value, learn, then bit.
		if(hasHighAlarm) {
			
			data = instruction.getHValue().getTag().getCurnValue();
			
			highValue.setText((data == null) ? "    " : data.toFormattedString());
			
			data = instruction.getHLearn().getTag().getCurnValue();
			
			highLearnValue.setText((data == null) ? "    " : data.toFormattedString());
			
			data = instruction.getHBit().getTag().getCurnValue();
			
			highBitValue.setText((data == null) ? "    " : data.toFormattedString());
			
		}
		
		// The low block mirrors the high block and is updated only when all three low operands
		// were bound.
		if(hasLowAlarm) {
			
			data = instruction.getLValue().getTag().getCurnValue();
			
			lowValue.setText((data == null) ? "    " : data.toFormattedString());
			
			data = instruction.getLLearn().getTag().getCurnValue();
			
			lowLearnValue.setText((data == null) ? "    " : data.toFormattedString());
			
			data = instruction.getLBit().getTag().getCurnValue();
			
			lowBitValue.setText((data == null) ? "    " : data.toFormattedString());
			
		}
		
	}
	
}
