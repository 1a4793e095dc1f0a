/*
 * Shows one ramp generator instruction as a transparent Swing panel of caption, operand-text and
 * live-value labels, which initComponents builds once in a two-column GroupLayout. onStateChanged
 * reads the instruction held by the superclass and writes each operand's display text. It also
 * records in six has* flags which operands are present and, when connected, swaps in resized value
 * labels before setting visibility. refresh then copies each present operand's current tag value
 * into its value label, so it depends on onStateChanged having run first to set the flags.
 * getLabels and getArrowFlags hand fixed arrays to the superclass.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_RMPGEN;
import com.renlalio.common.model.tag.AdcDataType;

import java.awt.Color;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import unnamed.InstructionPanel;
import unnamed.TagUtils;

/**
 * <b>AdcInst_RMPGEN_Widget</b>
 * <pre>
 *
 * .Description:
 *  Widget that shows the operands of the ramp generator instruction.
 * 
 * .Parameters
 *  CountRampRate     :  Ramp rate.
 *  MinOutputValue    :  Minimum output value.
 *  MaxOutputValue    :  Maximum output value.
 *  CountRampSoftTime :  Soft start time, shown only when the ramp option is set.
 *  CurrentValue      :  Current output value.
 *  OverflowBit       :  Overflow bit.
 * </pre>
 */
public class AdcInst_RMPGEN_Widget extends InstructionPanel {

    /**
     * These three are assigned in the constructor after initComponents, and getLabels reads them
     * each time it is called to build its array.
     */
    private String rampDownText; // Ramp Down text
    private String rampUpText;   // Ramp Up text 
    private String resetText;    // Reset text

	// AdcInst_RMPGEN instruction type
	private AdcInst_RMPGEN instruction47 = null;
	
	// To know if each instruction operand is defined
    private boolean hasRampRate       = false; // CountRampRate
    /**
     * These flags, with hasRampRate, start false and change only in onStateChanged; both refresh
     * and the visibility rules read them, so refresh updates nothing until onStateChanged has run
     * once.
     */
    private boolean hasCurrentValue   = false; // CurrentValue 
    private boolean hasMaxOutput      = false; // MaxOutputValue
    private boolean hasMinOutput      = false; // MinOutputValue
    private boolean hasOverflowBit    = false; // OverflowBit
    private boolean hasRampSoftTime   = false; // CountRampSoftTime
    
    // Instruction Operands
    private JLabel currentValueLabel;
    /**
     * Value labels receive live tag values in refresh. When connected, onStateChanged may store in
     * each field the label returned by replaceLabel, and every later call acts on that stored
     * label.
     */
    private JLabel maxOutputLabel;
    private JLabel minOutputLabel;
    private javax.swing.JLabel overflowBitLabel;
    private javax.swing.JLabel rampRateLabel;
    private javax.swing.JLabel rampSoftTimeLabel;
    
	/**
	 * Operand-text labels hold toDisplayText of each operand, rewritten on every onStateChanged;
	 * their initial text is T.
	 */
	private javax.swing.JLabel currentOutputText;
    private javax.swing.JLabel currentOutputCaption;
	private javax.swing.JLabel rampRateCaption;
	private javax.swing.JLabel maxOutputText;
    private javax.swing.JLabel minOutputText;
    private javax.swing.JLabel overflowBitText;
    private javax.swing.JLabel rampRateText;
    private javax.swing.JLabel rampSoftTimeText;    
	/**
	 * Has no caption of its own; its text comes from getSoftStartOptionText on each
	 * onStateChanged, and this class never changes its visibility.
	 */
	private javax.swing.JLabel softStartOptionLabel;
	
    /**
     * Fixed blue captions. Only the max, min, overflow and soft-time captions are hidden for
     * undefined operands; the current output and ramp rate captions are never toggled.
     */
    private javax.swing.JLabel maxOutputCaption;
    private javax.swing.JLabel minOutputCaption;
    private javax.swing.JLabel overflowBitCaption;
    private javax.swing.JLabel rampSoftTimeCaption;

	
	/**
	 * : Initialize a <code> AdcInst_RMPGEN_Widget </code>
	 */
	public  AdcInst_RMPGEN_Widget() {
		super();

		// Create GUI
		initComponents();
		
		// Each text to draw inside the image
		this.title      = "RAMP GENERATOR";
        rampDownText    = "Ramp Down";
        rampUpText      = "Ramp Up";
        resetText       = "Reset";

	}
	
	@Override
	protected final String[] getLabels() {
	    // Built anew on each call from the current field values, in the fixed order ramp up, ramp
	    // down, reset.
	    final String[] labels = { rampUpText, rampDownText, resetText };
		return labels;
	}
	
    @Override
    protected final boolean[] getArrowFlags() {
    	// Two flags, both false, returned anew on each call whatever the instruction state.
    	final boolean arrowFlags[] = {false, false};
    	return arrowFlags;
    }	
    
    
    @Override
    protected final void onStateChanged(final boolean connected) {
        
        // The superclass instruction must be an AdcInst_RMPGEN or this cast throws
        // ClassCastException; refresh repeats the same cast.
        this.instruction47 = (AdcInst_RMPGEN)(this.instruction);

        // Set Text captions - DEVICE VALUES
        maxOutputText.setText( toDisplayText(instruction47.getMaxOutputValue()) );
        minOutputText.setText( toDisplayText(instruction47.getMinOutputValue()) );
        rampRateText.setText( toDisplayText(instruction47.getCountRampRate()) );
        currentOutputText.setText( toDisplayText(instruction47.getCurrentValue()) );
        overflowBitText.setText( toDisplayText(instruction47.getOverflowBit()) );
        rampSoftTimeText.setText( toDisplayText(instruction47.getCountRampSoftTime()) );

        // Check which operands are defined
        hasRampRate     =  (instruction47.getCountRampRate()!=null) && !toDisplayText(instruction47.getCountRampRate()).isEmpty();
        // An operand counts as defined only if its getter returns non-null and its display text is
        // non-empty. For example, a null current value gives false because && stops before
        // toDisplayText is called.
        hasCurrentValue =  (instruction47.getCurrentValue()!=null)  && !toDisplayText(instruction47.getCurrentValue()).isEmpty();
        hasMaxOutput=  (instruction47.getMaxOutputValue()!=null) && !toDisplayText(instruction47.getMaxOutputValue()).isEmpty();
        hasMinOutput = (instruction47.getMinOutputValue()!=null) && !toDisplayText(instruction47.getMinOutputValue()).isEmpty();
        hasOverflowBit = (instruction47.getOverflowBit()!=null) && !toDisplayText(instruction47.getOverflowBit()).isEmpty();
        // Soft time needs a third condition, getRampOption() true. So a defined soft-time operand
        // with the ramp option off gives false, and its caption, text and value label are all
        // hidden below.
        hasRampSoftTime =  (instruction47.getCountRampSoftTime()!=null) && !toDisplayText(instruction47.getCountRampSoftTime()).isEmpty() &&
        		               instruction47.getRampOption();

        // Refresh instruction parameters as defined
        if (connected) {
        	// Only on a connected call is each defined operand's value label passed to
        	// replaceLabel, together with the width TagUtils.getFormattedWidth gives for its tag,
        	// and the returned label stored back. Disconnected calls and undefined operands keep
        	// the existing label object.
        	if ( hasRampRate ) {
                rampRateLabel = replaceLabel(rampRateLabel,
                        TagUtils.getFormattedWidth(instruction47.getCountRampRate().getTag()));
        	} 
        	
        	if ( hasCurrentValue ) {
                currentValueLabel = replaceLabel(currentValueLabel,
                		TagUtils.getFormattedWidth(instruction47.getCurrentValue().getTag()));
        	}
        	
        	if ( hasMaxOutput ) {
                maxOutputLabel = replaceLabel(maxOutputLabel,
                        TagUtils.getFormattedWidth(instruction47.getMaxOutputValue().getTag()));
            }
        	
        	if ( hasMinOutput ) {
                minOutputLabel = replaceLabel(minOutputLabel,
                        TagUtils.getFormattedWidth(instruction47.getMinOutputValue().getTag()));
            }
        	
        	if ( hasOverflowBit ) {
                overflowBitLabel = replaceLabel(overflowBitLabel,
                        TagUtils.getFormattedWidth(instruction47.getOverflowBit().getTag()));
            }
        	
        	if ( hasRampSoftTime ) {
                rampSoftTimeLabel = replaceLabel(rampSoftTimeLabel,
                		TagUtils.getFormattedWidth(instruction47.getCountRampSoftTime().getTag()));
            }
        	
        }
   	
        // Visibility
        currentValueLabel.setVisible( connected && hasCurrentValue );  // Visible when connected and operand defined
        // Ramp rate and current value toggle only their value labels; their captions and operand
        // texts are not touched here and keep whatever visibility they had.
        rampRateLabel.setVisible(   connected && hasRampRate );     // Visible when connected and operand defined

        // Caption and operand text follow the has flag alone, so a defined operand still shows its
        // text while disconnected, whereas the value label needs both connection and the flag. For
        // example, connected with hasMaxOutput false hides all three max labels.
        maxOutputText.setVisible( hasMaxOutput );
        maxOutputCaption.setVisible( hasMaxOutput );
        maxOutputLabel.setVisible( connected && hasMaxOutput );
        
        minOutputText.setVisible( hasMinOutput );
        minOutputCaption.setVisible( hasMinOutput );
        minOutputLabel.setVisible( connected && hasMinOutput );
        
        overflowBitText.setVisible( hasOverflowBit );
        overflowBitCaption.setVisible( hasOverflowBit );
        overflowBitLabel.setVisible( connected && hasOverflowBit );
        
        // Updated on every call regardless of connection or flags.
        softStartOptionLabel.setText( instruction47.getSoftStartOptionText() ); // Visible always

        // Driven by hasRampSoftTime, so the ramp option also decides whether the soft-time labels
        // appear.
        rampSoftTimeCaption.setVisible( hasRampSoftTime );
        rampSoftTimeText.setVisible( hasRampSoftTime );
        rampSoftTimeLabel.setVisible( connected && hasRampSoftTime );

    }
    
    @Override
    public final void refresh() {

        final Object value1 = null;

        // Same cast and same type requirement as in onStateChanged.
        this.instruction47 = (AdcInst_RMPGEN)(this.instruction);

        // Runs only for operands flagged at the last onStateChanged. A null current tag value
        // writes four spaces; otherwise the label gets the value's toFormattedString. The text
        // goes into whichever label the field now holds, which may be the one replaceLabel
        // returned.
        if ( hasRampRate ) {
            AdcDataType dataType = instruction47.getCountRampRate().getTag().getCurnValue();
            rampRateLabel.setText(dataType == null ? "    " : dataType.toFormattedString());
        }

        if ( hasCurrentValue ) {
            AdcDataType dataType = instruction47.getCurrentValue().getTag().getCurnValue();
            currentValueLabel.setText(dataType == null ? "    " : dataType.toFormattedString());
        }

        if ( hasMaxOutput ) {
            AdcDataType dataType = instruction47.getMaxOutputValue().getTag().getCurnValue();
            maxOutputLabel.setText(dataType == null ? "    " : dataType.toFormattedString());
        }

        if ( hasMinOutput ) {
            AdcDataType dataType = instruction47.getMinOutputValue().getTag().getCurnValue();
            minOutputLabel.setText(dataType == null ? "    " : dataType.toFormattedString());
        }

        if ( hasOverflowBit ) {
            AdcDataType dataType = instruction47.getOverflowBit().getTag().getCurnValue();
            overflowBitLabel.setText(dataType == null ? "    " : dataType.toFormattedString());
        }
        
        // Soft time is written only if the ramp option was true at the last onStateChanged, since
        // that condition is part of hasRampSoftTime.
        if ( hasRampSoftTime ) {
            AdcDataType dataType = instruction47.getCountRampSoftTime().getTag().getCurnValue();
            rampSoftTimeLabel.setText(dataType == null ? "    " : dataType.toFormattedString());
        }
       
    }

    /**
     * It contains all graphic interface.<br> 
     */
    private void initComponents() {
        // Creates all nineteen labels before any is configured or placed, so every label field is
        // non-null once the constructor returns.
        maxOutputText = new javax.swing.JLabel();
        currentOutputText = new javax.swing.JLabel();
        maxOutputLabel = new javax.swing.JLabel();
        currentValueLabel = new javax.swing.JLabel();
        maxOutputCaption = new javax.swing.JLabel();
        currentOutputCaption = new javax.swing.JLabel();
        softStartOptionLabel = new javax.swing.JLabel();
        overflowBitCaption = new javax.swing.JLabel();
        overflowBitLabel = new javax.swing.JLabel();
        overflowBitText = new javax.swing.JLabel();
        minOutputCaption = new javax.swing.JLabel();
        minOutputText = new javax.swing.JLabel();
        minOutputLabel = new javax.swing.JLabel();
        rampSoftTimeCaption = new javax.swing.JLabel();
        rampSoftTimeLabel = new javax.swing.JLabel();
        rampSoftTimeText = new javax.swing.JLabel();
        rampRateCaption = new javax.swing.JLabel();
        rampRateLabel = new javax.swing.JLabel();
        rampRateText = new javax.swing.JLabel();
        
        // The panel is neither double buffered nor opaque, so Swing paints whatever lies behind it
        // under the labels.
        setDoubleBuffered(false);
        setOpaque(false);
        // A null font and foreground make each label take them from its parent container. Initial
        // text T marks an operand-text label and V a value label, until onStateChanged and refresh
        // respectively overwrite them.
        maxOutputText.setFont(null);
        maxOutputText.setForeground(null);
        maxOutputText.setText("T");
        currentOutputText.setFont(null);
        currentOutputText.setForeground(null);
        currentOutputText.setText("T");
        maxOutputLabel.setFont(null);
        maxOutputLabel.setForeground(null);
        maxOutputLabel.setText("V");
        currentValueLabel.setFont(null);
        currentValueLabel.setForeground(null);
        currentValueLabel.setText("V");
        maxOutputCaption.setFont(null);
        // Only captions get the blue foreground.
        maxOutputCaption.setForeground(Color.blue);
        maxOutputCaption.setText("Max Output");
        currentOutputCaption.setFont(null);
        currentOutputCaption.setForeground(Color.blue);
        currentOutputCaption.setText("Current Output");
        softStartOptionLabel.setFont(null);
        softStartOptionLabel.setForeground(Color.blue);
        // Stays empty until onStateChanged sets the soft start option text.
        softStartOptionLabel.setText(null);
        overflowBitCaption.setFont(null);
        overflowBitCaption.setForeground(Color.blue);
        overflowBitCaption.setText("Overflow Bit");
        overflowBitLabel.setFont(null);
        overflowBitLabel.setForeground(null);
        overflowBitLabel.setText("V");
        overflowBitText.setFont(null);
        overflowBitText.setForeground(null);
        overflowBitText.setText("T");
        minOutputCaption.setFont(null);
        minOutputCaption.setForeground(Color.blue);
        minOutputCaption.setText("Min Output");
        minOutputText.setFont(null);
        minOutputText.setForeground(null);
        minOutputText.setText("T");
        minOutputLabel.setFont(null);
        minOutputLabel.setForeground(null);
        minOutputLabel.setText("V");
        rampSoftTimeCaption.setFont(null);
        rampSoftTimeCaption.setForeground(Color.blue);
        rampSoftTimeCaption.setText("Time (sec)");
        rampSoftTimeLabel.setFont(null);
        rampSoftTimeLabel.setForeground(null);
        rampSoftTimeLabel.setText("V");
        rampSoftTimeText.setFont(null);
        rampSoftTimeText.setForeground(null);
        rampSoftTimeText.setText("T");
        rampRateCaption.setFont(null);
        rampRateCaption.setForeground(Color.blue);
        rampRateCaption.setText("Ramp Rate");
        rampRateLabel.setFont(null);
        rampRateLabel.setForeground(null);
        rampRateLabel.setText("V");
        rampRateText.setFont(null);
        rampRateText.setForeground(null);
        rampRateText.setText("T");
        
        // The layout is bound to this panel, and GroupLayout needs every label placed in both the
        // horizontal and the vertical group.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Two columns with an 18-pixel gap between them. The left holds max output, min output,
        // ramp rate, the soft start option label and the soft-time block indented 10 pixels; the
        // right holds overflow bit and current output. Each value label sits 10 pixels right of
        // its caption, so the soft-time value sits 20 pixels in.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(minOutputLabel))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(maxOutputLabel))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(maxOutputCaption)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(maxOutputText))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(minOutputCaption)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(minOutputText))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(rampRateCaption)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(rampRateText))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(rampRateLabel))
                    .addComponent(softStartOptionLabel)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addGap(10, 10, 10)
                                .addComponent(rampSoftTimeLabel))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(rampSoftTimeCaption)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(rampSoftTimeText)))))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(overflowBitCaption)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(overflowBitText))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(overflowBitLabel))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(currentOutputCaption)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(currentOutputText))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(currentValueLabel))))
        );
        // The left column stacks the max, min and ramp rate rows, each caption and text sharing a
        // baseline with the value label right below, then the soft start label and the soft-time
        // rows. The right column puts current output above overflow bit, and this vertical order
        // is what shows on screen even though the horizontal group lists overflow first.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(maxOutputCaption)
                    .addComponent(maxOutputText))

                .addGap(0, 0, 0)
                .addComponent(maxOutputLabel)
                .addGap(1, 1, 1)
                
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(minOutputCaption)
                    .addComponent(minOutputText))

                .addGap(0, 0, 0)
                .addComponent(minOutputLabel)
                .addGap(1, 1, 1)
                
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(rampRateCaption)
                    .addComponent(rampRateText))

                .addGap(0, 0, 0)
                .addComponent(rampRateLabel)

                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(softStartOptionLabel)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(rampSoftTimeCaption)
                    .addComponent(rampSoftTimeText))

                .addGap(0, 0, 0)
                .addComponent(rampSoftTimeLabel))
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(currentOutputCaption)
                    .addComponent(currentOutputText))

                .addGap(1, 1, 1)
                .addComponent(currentValueLabel)
                .addGap(1, 1, 1)

                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(overflowBitCaption)
                    .addComponent(overflowBitText))

                .addGap(0, 0, 0)
                .addComponent(overflowBitLabel))
        );
    }


}
