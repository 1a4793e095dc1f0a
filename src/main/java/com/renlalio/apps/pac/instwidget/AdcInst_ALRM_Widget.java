/*
 * Shows an alarm instruction as a panel of Swing labels: one input row plus four limit rows (high
 * high, high, low, low low), each pairing a level operand with a bit operand. The constructor
 * builds every label and the GroupLayout once. updateState then reads the operands from the
 * inherited instruction, writes their names, decides which rows are shown and, when values are on,
 * resizes the value labels. refresh later fills the value labels with current tag values. The five
 * has* flags are the state these two methods share, so updateState must run before refresh writes
 * anything, and again whenever the operands change.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_ALRM;
import com.renlalio.common.model.tag.AdcDataType;

import java.util.Arrays;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import unnamed.ColorPalette;
import unnamed.InstructionPanel;
import unnamed.TagUtils;

/**
 * All five overrides here are final, so a subclass cannot change the labels, arrow flags, state
 * update, child list or refresh. Besides the 36 labels, the only state is the cached instruction
 * cast and one visibility flag per row.
 */
public class AdcInst_ALRM_Widget extends InstructionPanel
{
	/**
	 * Assigned from super.instruction at the start of both updateState and refresh and read only
	 * after that cast, so it is null until one of them first runs.
	 */
	private AdcInst_ALRM alarmInstruction = null;

	/**
	 * Row flags are written only by updateState and read by updateState and refresh. All start
	 * false, so a refresh before the first updateState sets no text at all. hasInput needs only
	 * the input operand, while each limit flag needs both its level and its bit operand.
	 */
	private boolean hasInput          = false;
	private boolean hasHighHigh       = false;
	private boolean hasHigh           = false;
	private boolean hasLow            = false;
	private boolean hasLowLow         = false;

    /**
     * Once this returns every label field is non-null, which updateState and refresh rely on
     * because neither checks them.
     */
    public AdcInst_ALRM_Widget()
    {
    	super();
    	// The title string is stored in the inherited field before the labels are built.
    	this.title = "ALARM";
    	gui_initComponents();
    }
    
	@Override
	protected final String[] getLabels()
	{
		return new String[]{"Enable"};
	}
	
	@Override
	protected final boolean[] getArrowFlags()
	{
		return new boolean[]{false,false};
	}

	@Override
	protected final void updateState(boolean showValues, boolean showStatus)
	{
		// Precondition: the inherited instruction must be an AdcInst_ALRM, otherwise this cast
		// throws ClassCastException before any label changes.
		alarmInstruction = (AdcInst_ALRM)super.instruction;
		
		// Set the text labels
    	inputTagName   .setText(toDisplayText(alarmInstruction.getInput()));
    	// The input name above and these eight names are written for every operand, present or
    	// not; labels of absent rows are hidden further down rather than skipped here.
    	highHighTagName   .setText(toDisplayText(alarmInstruction.getHhLevel()));
    	highTagName    .setText(toDisplayText(alarmInstruction.getHLevel()));
    	lowTagName     .setText(toDisplayText(alarmInstruction.getLLevel()));
    	lowLowTagName  .setText(toDisplayText(alarmInstruction.getLlLevel()));
    	highHighBitTagName.setText(toDisplayText(alarmInstruction.getHhBit()));
    	highBitTagName .setText(toDisplayText(alarmInstruction.getHBit()));
    	lowBitTagName  .setText(toDisplayText(alarmInstruction.getLBit()));
    	lowLowBitTagName.setText(toDisplayText(alarmInstruction.getLlBit()));
    	
		// An operand that is non-null but whose display text is empty counts as absent. For
		// example, an input that displays as "" gives hasInput=false, so inputValue is hidden;
		// inputHeading and inputTagName are never toggled in this method and stay visible.
		this.hasInput     = ((alarmInstruction.getInput() != null) && (!toDisplayText(alarmInstruction.getInput()).isEmpty()));
		// A limit row counts only when level and bit are both non-null with non-empty text; &&
		// stops at the first false term, so toDisplayText is never called on a null operand.
		// Example: high-high level set but its bit null gives hasHighHigh=false, hiding the
		// high-high heading, tag name and value together with the high-high bit heading, tag name
		// and value.
		this.hasHighHigh  = ((alarmInstruction.getHhLevel() != null) && (!toDisplayText(alarmInstruction.getHhLevel()).isEmpty()) &&
				(alarmInstruction.getHhBit() != null) && (!toDisplayText(alarmInstruction.getHhBit()).isEmpty()));
		this.hasHigh      = ((alarmInstruction.getHLevel() != null) && (!toDisplayText(alarmInstruction.getHLevel()).isEmpty()) &&
				(alarmInstruction.getHBit() != null) && (!toDisplayText(alarmInstruction.getHBit()).isEmpty()));
		this.hasLow       = ((alarmInstruction.getLLevel() != null) && (!toDisplayText(alarmInstruction.getLLevel()).isEmpty()) &&
				(alarmInstruction.getLBit() != null) && (!toDisplayText(alarmInstruction.getLBit()).isEmpty()));
		this.hasLowLow    = ((alarmInstruction.getLlLevel() != null) && (!toDisplayText(alarmInstruction.getLlLevel()).isEmpty()) &&
				(alarmInstruction.getLlBit() != null) && (!toDisplayText(alarmInstruction.getLlBit()).isEmpty()));
		
		// Each flag guarantees its operands were non-null just above, so getTag() is only called
		// on present operands. replaceLabel's result is stored back into the field, so the
		// setVisible calls below and every later refresh act on the returned label. With
		// showValues false the value labels keep their current form and are hidden below.
		if (showValues) 
		{
			if (hasInput) 
			{
				inputValue = replaceLabel(inputValue,TagUtils.getFormattedWidth(alarmInstruction.getInput().getTag()));
			}
			if (hasHighHigh) 
			{
				highHighValue = replaceLabel(highHighValue,TagUtils.getFormattedWidth(alarmInstruction.getHhLevel().getTag()));
				// The bit label is sized from the bit operand's own tag, so the level and bit
				// values of one row can get different widths.
				highHighBitValue = replaceLabel(highHighBitValue,TagUtils.getFormattedWidth(alarmInstruction.getHhBit().getTag())); 
			}
			if (hasHigh) 
			{
				highValue = replaceLabel(highValue,TagUtils.getFormattedWidth(alarmInstruction.getHLevel().getTag()));
				highBitValue = replaceLabel(highBitValue,TagUtils.getFormattedWidth(alarmInstruction.getHBit().getTag())); 
			}
			if (hasLow) 
			{
				lowValue = replaceLabel(lowValue,TagUtils.getFormattedWidth(alarmInstruction.getLLevel().getTag()));
				lowBitValue = replaceLabel(lowBitValue,TagUtils.getFormattedWidth(alarmInstruction.getLBit().getTag())); 
			}
			if (hasLowLow) 
			{
				lowLowValue = replaceLabel(lowLowValue,TagUtils.getFormattedWidth(alarmInstruction.getLlLevel().getTag()));
				lowLowBitValue = replaceLabel(lowLowBitValue,TagUtils.getFormattedWidth(alarmInstruction.getLlBit().getTag())); 
			}
		}
		// Visibility is set on every call whatever showValues is, so a call with showValues false
		// hides values an earlier call showed. Every type label is forced hidden each time.
		inputValue.setVisible(showValues && hasInput);
		inputTypeLabel.setVisible(false);
		
		// Pattern for each limit row: headings and tag names of the level and its bit follow the
		// row flag alone, both values also need showValues, and both type labels stay hidden.
		highHighValue.setVisible(showValues && hasHighHigh);
		highHighBitValue.setVisible(showValues && hasHighHigh);
		highHighHeading.setVisible(hasHighHigh);
		highHighBitHeading.setVisible(hasHighHigh);
		highHighTagName.setVisible(hasHighHigh);
		highHighTypeLabel.setVisible(false);
		highHighBitTagName.setVisible(hasHighHigh);
		highHighBitTypeLabel.setVisible(false);
		
		highValue.setVisible(showValues && hasHigh);
		highBitValue.setVisible(showValues && hasHigh);
		highHeading.setVisible(hasHigh);
		highBitHeading.setVisible(hasHigh);
		highTagName.setVisible(hasHigh);
		highTypeLabel.setVisible(false);
		highBitTagName.setVisible(hasHigh);
		highBitTypeLabel.setVisible(false);
		
		lowValue.setVisible(showValues && hasLow);
		lowBitValue.setVisible(showValues && hasLow);
		lowHeading.setVisible(hasLow);
		lowBitHeading.setVisible(hasLow);
		lowTagName.setVisible(hasLow);
		lowTypeLabel.setVisible(false);
		lowBitTagName.setVisible(hasLow);
		lowBitTypeLabel.setVisible(false);
		
		lowLowValue.setVisible(showValues && hasLowLow);
		lowLowBitValue.setVisible(showValues && hasLowLow);
		lowLowHeading.setVisible(hasLowLow);
		lowLowBitHeading.setVisible(hasLowLow);
		lowLowTagName.setVisible(hasLowLow);
		lowLowTypeLabel.setVisible(false);
		lowLowBitTagName.setVisible(hasLowLow);
		lowLowBitTypeLabel.setVisible(false);
	}

	@Override
	protected final List getChildComponents()
	{
		// Returns exactly the nine type labels, in the order input, high high, high high bit,
		// high, high bit, low, low bit, low low, low low bit; no heading, tag name or value label
		// is included. Arrays.asList gives a fixed-size list backed by the array, so add and
		// remove throw UnsupportedOperationException.
		return (Arrays.asList( new JLabel[]{
				inputTypeLabel,
				highHighTypeLabel,
				highHighBitTypeLabel,
				highTypeLabel,
				highBitTypeLabel,
				lowTypeLabel,
				lowBitTypeLabel,
				lowLowTypeLabel,
				lowLowBitTypeLabel
		}));
	}

	@Override
	public final void refresh() 
	{
		// Re-cast here too, so the cached field follows the instruction currently held by the base
		// class.
		alarmInstruction = (AdcInst_ALRM)super.instruction;

		if (hasInput) 
		{
			AdcDataType value = alarmInstruction.getInput().getTag().getCurnValue(); 
			// A tag with no current value shows four spaces; otherwise the label gets the value's
			// own formatted string.
			inputValue.setText((value == null) ? "    " : value.toFormattedString());
		}
		if (hasHighHigh) 
		{
			// Each limit row reads the level tag first, then reuses value for the bit tag; both
			// use the same four-space fallback.
			AdcDataType value = alarmInstruction.getHhLevel().getTag().getCurnValue();
			highHighValue.setText((value == null) ? "    " : value.toFormattedString());
			value = alarmInstruction.getHhBit().getTag().getCurnValue();
			highHighBitValue.setText((value == null) ? "    " : value.toFormattedString());
		}
		if (hasHigh) 
		{
			AdcDataType value = alarmInstruction.getHLevel().getTag().getCurnValue();
			highValue.setText((value == null) ? "    " : value.toFormattedString());
			value = alarmInstruction.getHBit().getTag().getCurnValue();
			highBitValue.setText((value == null) ? "    " : value.toFormattedString());
		}
		if (hasLow) 
		{
			AdcDataType value = alarmInstruction.getLLevel().getTag().getCurnValue();
			lowValue.setText((value == null) ? "    " : value.toFormattedString());
			value = alarmInstruction.getLBit().getTag().getCurnValue();
			lowBitValue.setText((value == null) ? "    " : value.toFormattedString());
		}
		if (hasLowLow) 
		{
			AdcDataType value = alarmInstruction.getLlLevel().getTag().getCurnValue();
			lowLowValue.setText((value == null) ? "    " : value.toFormattedString());
			value = alarmInstruction.getLlBit().getTag().getCurnValue();
			lowLowBitValue.setText((value == null) ? "    " : value.toFormattedString());
		}
	}
	
    /**
     * Creates all 36 labels: for each of the input row, the four limit rows and the four bit rows
     * there is a heading, a tag name, a value and a type label. It styles them, then arranges them
     * with GroupLayout; the constructor calls it once.
     */
    private void gui_initComponents() {//GEN-BEGIN:initComponents
    	// <editor-fold defaultstate="collapsed" desc="Generated Code">

        inputHeading = new JLabel();
        inputTagName = new JLabel();
        inputValue = new JLabel();
        highBitHeading = new JLabel();
        lowBitHeading = new JLabel();
        highHighBitHeading = new JLabel();
        highBitValue = new JLabel();
        lowBitValue = new JLabel();
        highHighBitValue = new JLabel();
        highHighBitTagName = new JLabel();
        highBitTagName = new JLabel();
        lowBitTagName = new JLabel();
        lowLowBitHeading = new JLabel();
        highHighHeading = new JLabel();
        highHeading = new JLabel();
        lowLowBitValue = new JLabel();
        highHighValue = new JLabel();
        highValue = new JLabel();
        lowLowBitTagName = new JLabel();
        highHighTagName = new JLabel();
        highTagName = new JLabel();
        lowHeading = new JLabel();
        lowTagName = new JLabel();
        lowValue = new JLabel();
        lowLowValue = new JLabel();
        lowLowTagName = new JLabel();
        lowLowHeading = new JLabel();
        inputTypeLabel = new JLabel();
        highHighTypeLabel = new javax.swing.JLabel();
        highHighBitTypeLabel = new javax.swing.JLabel();
        highTypeLabel = new javax.swing.JLabel();
        highBitTypeLabel = new javax.swing.JLabel();
        lowTypeLabel = new javax.swing.JLabel();
        lowBitTypeLabel = new javax.swing.JLabel();
        lowLowTypeLabel = new javax.swing.JLabel();
        lowLowBitTypeLabel = new javax.swing.JLabel();

        // Not opaque, so Swing paints the parent's background behind the labels; double buffering
        // is turned off for this panel.
        this.setDoubleBuffered(false);
        this.setOpaque(false);

        // A null font makes each label use its container's font, so every label in the panel
        // follows the font set on it.
        inputHeading.setFont(null);
        // Colors are kept consistent across rows: headings use ColorPalette.blue, value labels
        // ColorPalette.brown, and type labels ColorPalette.green. The "T" and "V" texts are
        // placeholders that updateState() and refresh() overwrite.
        inputHeading.setForeground(ColorPalette.blue);
        inputHeading.setText("Input");

        inputTagName.setFont(null);
        inputTagName.setText("T");

        inputValue.setFont(null);
        inputValue.setForeground(ColorPalette.brown); // NOI18N
        inputValue.setText("V");

        highBitHeading.setFont(null);
        highBitHeading.setForeground(ColorPalette.blue);
        highBitHeading.setText("High Bit");

        lowBitHeading.setFont(null);
        lowBitHeading.setForeground(ColorPalette.blue);
        lowBitHeading.setText("Low Bit");

        highHighBitHeading.setFont(null);
        highHighBitHeading.setForeground(ColorPalette.blue);
        highHighBitHeading.setText("High High Bit");

        highBitValue.setFont(null);
        highBitValue.setForeground(ColorPalette.brown); // NOI18N
        highBitValue.setText("V");

        lowBitValue.setFont(null);
        lowBitValue.setForeground(ColorPalette.brown); // NOI18N
        lowBitValue.setText("V");

        highHighBitValue.setFont(null);
        highHighBitValue.setForeground(ColorPalette.brown); // NOI18N
        highHighBitValue.setText("V");

        highHighBitTagName.setFont(null);
        highHighBitTagName.setText("T");

        highBitTagName.setFont(null);
        highBitTagName.setText("T");

        lowBitTagName.setFont(null);
        lowBitTagName.setText("T");

        lowLowBitHeading.setFont(null);
        lowLowBitHeading.setForeground(ColorPalette.blue);
        lowLowBitHeading.setText("Low Low Bit");

        highHighHeading.setFont(null);
        highHighHeading.setForeground(ColorPalette.blue);
        highHighHeading.setText("High High");

        highHeading.setFont(null);
        highHeading.setForeground(ColorPalette.blue);
        highHeading.setText("High");

        lowLowBitValue.setFont(null);
        lowLowBitValue.setForeground(ColorPalette.brown); // NOI18N
        lowLowBitValue.setText("V");

        highHighValue.setFont(null);
        highHighValue.setForeground(ColorPalette.brown); // NOI18N
        highHighValue.setText("V");

        highValue.setFont(null);
        highValue.setForeground(ColorPalette.brown); // NOI18N
        highValue.setText("V");

        lowLowBitTagName.setFont(null);
        lowLowBitTagName.setText("T");

        highHighTagName.setFont(null);
        highHighTagName.setText("T");

        highTagName.setFont(null);
        highTagName.setText("T");

        lowHeading.setFont(null);
        lowHeading.setForeground(ColorPalette.blue);
        lowHeading.setText("Low");

        lowTagName.setFont(null);
        lowTagName.setText("T");

        lowValue.setFont(null);
        lowValue.setForeground(ColorPalette.brown); // NOI18N
        lowValue.setText("V");

        lowLowValue.setFont(null);
        lowLowValue.setForeground(ColorPalette.brown); // NOI18N
        lowLowValue.setText("V");

        lowLowTagName.setFont(null);
        lowLowTagName.setText("T");

        lowLowHeading.setFont(null);
        lowLowHeading.setForeground(ColorPalette.blue);
        lowLowHeading.setText("Low Low");

        inputTypeLabel.setFont(null);
        inputTypeLabel.setForeground(ColorPalette.green);
        // Type labels start as "C" but every updateState hides them, so this text is never seen
        // after the first update.
        inputTypeLabel.setText("C");

        highHighTypeLabel.setFont(null);
        highHighTypeLabel.setForeground(ColorPalette.green);
        highHighTypeLabel.setText("C");

        highHighBitTypeLabel.setFont(null);
        highHighBitTypeLabel.setForeground(ColorPalette.green);
        highHighBitTypeLabel.setText("C");

        highTypeLabel.setFont(null);
        highTypeLabel.setForeground(ColorPalette.green);
        highTypeLabel.setText("C");

        highBitTypeLabel.setFont(null);
        highBitTypeLabel.setForeground(ColorPalette.green);
        highBitTypeLabel.setText("C");

        lowTypeLabel.setFont(null);
        lowTypeLabel.setForeground(ColorPalette.green);
        lowTypeLabel.setText("C");

        lowBitTypeLabel.setFont(null);
        lowBitTypeLabel.setForeground(ColorPalette.green);
        lowBitTypeLabel.setText("C");

        lowLowTypeLabel.setFont(null);
        lowLowTypeLabel.setForeground(ColorPalette.green);
        lowLowTypeLabel.setText("C");

        lowLowBitTypeLabel.setFont(null);
        lowLowBitTypeLabel.setForeground(ColorPalette.green);
        lowLowBitTypeLabel.setText("C");

        // GroupLayout requires each component to be placed in both a horizontal and a vertical
        // group; a label left out of either makes layout fail with IllegalStateException.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // Horizontally, the left block stacks the input and four limit rows. In each, the heading
        // sits over the value indented 10 px, with the type label and tag name after a related
        // gap. An unrelated gap then leads to the bit column: four bit headings with values
        // indented by the same 10 px, a related gap, then bit tag names and type labels.
        // highBitTagName and highHighBitTypeLabel may stretch up to Short.MAX_VALUE inside a
        // non-resizable group.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(highHighHeading)
                            .addGroup(layout.createSequentialGroup()
                                .addGap(10, 10, 10)
                                .addComponent(highHighValue)))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(highHighTypeLabel)
                            .addComponent(highHighTagName)))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(inputHeading)
                            .addGroup(layout.createSequentialGroup()
                                .addGap(10, 10, 10)
                                .addComponent(inputValue)))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(inputTypeLabel)
                            .addComponent(inputTagName)))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(highHeading)
                            .addGroup(layout.createSequentialGroup()
                                .addGap(10, 10, 10)
                                .addComponent(highValue)))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(highTypeLabel)
                            .addComponent(highTagName)))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(lowHeading)
                            .addGroup(layout.createSequentialGroup()
                                .addGap(10, 10, 10)
                                .addComponent(lowValue)))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(lowTypeLabel)
                            .addComponent(lowTagName)))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(lowLowHeading)
                            .addGroup(layout.createSequentialGroup()
                                .addGap(10, 10, 10)
                                .addComponent(lowLowValue)))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(lowLowTypeLabel)
                            .addComponent(lowLowTagName))))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(highHighBitHeading)
                    .addComponent(highBitHeading)
                    .addComponent(lowBitHeading)
                    .addComponent(lowLowBitHeading)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(highHighBitValue))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(highBitValue))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(lowBitValue))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(lowLowBitValue)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lowLowBitTypeLabel)
                    .addComponent(lowBitTypeLabel)
                    .addComponent(highBitTypeLabel)
                    .addComponent(highHighBitTagName)
                    .addComponent(lowBitTagName)
                    .addComponent(lowLowBitTagName)
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                        .addComponent(highBitTagName, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(highHighBitTypeLabel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Vertically, the input heading and tag name share a baseline, with value and type label
        // right below (0 px gap), and 1 px gaps separate rows. Each limit row sits beside its bit
        // row so both start at the same height. For high, low and low low, the level's type label
        // shares the baseline of the bit value line, while the level value stands alone; in high
        // high both values and both type labels share one baseline group.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(inputHeading)
                    .addComponent(inputTagName))
                .addGap(0, 0, 0)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(inputValue)
                    .addComponent(inputTypeLabel))
                .addGap(1, 1, 1)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(highHighBitHeading)
                        .addComponent(highHighBitTagName))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(highHighHeading)
                            .addComponent(highHighTagName))
                        .addGap(0, 0, 0)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(highHighValue)
                            .addComponent(highHighBitValue)
                            .addComponent(highHighBitTypeLabel)
                            .addComponent(highHighTypeLabel))))
                .addGap(1, 1, 1)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(highBitHeading)
                            .addComponent(highBitTagName))
                        .addGap(0, 0, 0)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(highBitValue)
                            .addComponent(highTypeLabel)
                            .addComponent(highBitTypeLabel)))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(highHeading)
                            .addComponent(highTagName))
                        .addGap(0, 0, 0)
                        .addComponent(highValue)))
                .addGap(1, 1, 1)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(lowBitHeading)
                            .addComponent(lowBitTagName))
                        .addGap(0, 0, 0)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(lowBitValue)
                            .addComponent(lowBitTypeLabel)
                            .addComponent(lowTypeLabel)))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(lowHeading)
                            .addComponent(lowTagName))
                        .addGap(0, 0, 0)
                        .addComponent(lowValue)))
                .addGap(1, 1, 1)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(lowLowBitHeading)
                            .addComponent(lowLowBitTagName))
                        .addGap(0, 0, 0)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(lowLowBitValue)
                            .addComponent(lowLowTypeLabel)
                            .addComponent(lowLowBitTypeLabel)))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(lowLowHeading)
                            .addComponent(lowLowTagName))
                        .addGap(0, 0, 0)
                        .addComponent(lowLowValue))))
        );
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JLabel highBitHeading;
    /**
     * For each row prefix, Heading holds the fixed caption, TagName the operand text, Value the
     * current value and TypeLabel a hidden marker. The Value fields are reassigned by updateState
     * from replaceLabel's result whenever values are shown.
     */
    private JLabel highBitTagName;
    private JLabel highBitTypeLabel;
    private JLabel highBitValue;
    private JLabel highHeading;
    private JLabel highHighBitHeading;
    private JLabel highHighBitTagName;
    private JLabel highHighBitTypeLabel;
    private JLabel highHighBitValue;
    private JLabel highHighHeading;
    private JLabel highHighTagName;
    private JLabel highHighTypeLabel;
    private JLabel highHighValue;
    private JLabel highTagName;
    private JLabel highTypeLabel;
    private JLabel highValue;
    private JLabel inputHeading;
    private JLabel inputTagName;
    private JLabel inputTypeLabel;
    private JLabel inputValue;
    private JLabel lowBitHeading;
    private JLabel lowBitTagName;
    private JLabel lowBitTypeLabel;
    private JLabel lowBitValue;
    private JLabel lowHeading;
    private JLabel lowLowBitHeading;
    private JLabel lowLowBitTagName;
    private JLabel lowLowBitTypeLabel;
    private JLabel lowLowBitValue;
    private JLabel lowLowHeading;
    private JLabel lowLowTagName;
    private JLabel lowLowTypeLabel;
    private JLabel lowLowValue;
    private JLabel lowTagName;
    private JLabel lowTypeLabel;
    private JLabel lowValue;
    // End of variables declaration//GEN-END:variables
}
