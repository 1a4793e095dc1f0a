/*
 * Shows one roll length instruction as a transparent Swing panel whose labels initComponents lays
 * out in two GroupLayout columns. onStateChanged casts the superclass instruction, writes each
 * operand's display text and sets four has* flags for which operands are present. When connected,
 * it also swaps in value labels sized to each tag before setting their visibility. refresh then
 * writes each flagged operand's current tag value into its value label, relying on the flags from
 * the latest onStateChanged. getLabels and getArrowFlags return fixed arrays.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_ROLL;
import com.renlalio.common.model.tag.AdcDataType;

import java.awt.Color;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import unnamed.InstructionPanel;
import unnamed.TagUtils;

/**
 * <b>AdcInst_ROLL_Widget</b>
 * <pre>
 *
 * .Description:
 *  Widget that shows the operands of the roll length instruction.
 * 
 * .Parameters
 *  CurrentRollDiameter :    Current roll diameter.
 *  Caliper             :    Material thickness.
 *  CoreOD              :    Core outside diameter.
 *  Output              :    Output value.
 * </pre>
 */
public class AdcInst_ROLL_Widget extends InstructionPanel {

	// AdcInst_ROLL instruction type
	private AdcInst_ROLL instruction48 = null;
    
	// To know if each instruction operand is defined
    private boolean hasRollDiameter = false;
    /**
     * These flags, with hasRollDiameter, start false and change only in onStateChanged, so refresh
     * does nothing until that method has run once.
     */
    private boolean hasCaliper      = false;
    private boolean hasCoreOD       = false;
    private boolean hasOutput       = false;
    
    // LABELS represented as <JLabels>, it contains value of TAG associated with current instruction
    private JLabel coreODText;
    /**
     * Value labels receive live tag values in refresh. When connected, onStateChanged may store in
     * each field the label replaceLabel returns, and later calls act on that stored label.
     */
    private JLabel coreODValue;
    private JLabel rollDiameterValue; 
    private JLabel caliperValue;
    private JLabel outputValue;
    private JLabel rollDiameterText;
	/**
	 * Fixed blue captions; like the operand-text labels, they are never hidden by this class.
	 */
	private javax.swing.JLabel rollDiameterCaption;
    private javax.swing.JLabel outputCaption;
    private javax.swing.JLabel coreODCaption;
	private javax.swing.JLabel materialThicknessCaption;
    /**
     * Operand-text labels hold toDisplayText of each operand, rewritten on every onStateChanged,
     * and stay visible whether or not the operand is defined.
     */
    private javax.swing.JLabel caliperText;
    private javax.swing.JLabel outputText;
    
	/**
	 * : Initialize a <code> AdcInst_ROLL_Widget </code>
	 */
    public AdcInst_ROLL_Widget() {
		super();

		// Create GUI
		initComponents();
		
		// Each text to draw inside the image
    	this.title      = "ROLL LENGTH";

	}
    
    @Override
    protected final String[] getLabels() {
        // A single fixed label, built anew on each call.
        final String[] labels = { "Enable" };
        return labels;        	
    }

    @Override
    protected final boolean[] getArrowFlags() {
    	// Two false flags, returned anew on each call.
    	final boolean arrowFlags[] = {false, false};
    	return arrowFlags;
    }

    
            
    @Override
    protected final void onStateChanged(final boolean connected) {

        // The superclass instruction must be an AdcInst_ROLL or this cast throws
        // ClassCastException. The result lives only in this local, and instruction48 is set only
        // in refresh.
        AdcInst_ROLL inst = (AdcInst_ROLL)(this.instruction);

        // Set Text captions - DEVICE VALUES
        rollDiameterText.setText( toDisplayText(inst.getCurrentRollDiameter()) );
        caliperText.setText( toDisplayText(inst.getCaliper()) );
        coreODText.setText( toDisplayText(inst.getCoreOD()) );
        outputText.setText( toDisplayText(inst.getOutput()) );
        
        // Check which operands are defined
        hasRollDiameter = (inst.getCurrentRollDiameter()!=null) 
        		          && !toDisplayText(inst.getCurrentRollDiameter()).isEmpty();
        // As for roll diameter, each flag is true only when the getter returns non-null and its
        // display text is non-empty. A null caliper gives false without this expression calling
        // toDisplayText.
        hasCaliper      = (inst.getCaliper()!=null)
		                  && !toDisplayText(inst.getCaliper()).isEmpty();
        hasCoreOD       = (inst.getCoreOD()!=null)
	                      && !toDisplayText(inst.getCoreOD()).isEmpty();
        hasOutput       = (inst.getOutput()!=null)
	                      && !toDisplayText(inst.getOutput()).isEmpty();

        // Refresh instruction parameters as defined
        if (connected) {
        	// Only when connected is each defined operand's value label passed to replaceLabel,
        	// with the width TagUtils.getFormattedWidth gives for its tag, and the result stored
        	// back. Otherwise the current label objects stay.
        	if ( hasRollDiameter) {
                rollDiameterValue = replaceLabel(rollDiameterValue,
				                                 TagUtils.getFormattedWidth(inst.getCurrentRollDiameter().getTag()));
        	} 
        	
        	if ( hasCaliper) {
                caliperValue = replaceLabel(caliperValue,
				                            TagUtils.getFormattedWidth(inst.getCaliper().getTag()));
        	}
        	
        	if ( hasCoreOD) {
                coreODValue = replaceLabel(coreODValue,
		                                   TagUtils.getFormattedWidth(inst.getCoreOD().getTag()));
            }
        	
        	if ( hasOutput ) {
                outputValue = replaceLabel(outputValue,
		                                   TagUtils.getFormattedWidth(inst.getOutput().getTag()));
            }
        	
        }
   	
        // Visibility
        // When connected and operand defined
        rollDiameterValue.setVisible(  connected && hasRollDiameter ); 
        // For example, connected with a null caliper hides caliperValue, while its caption and
        // text still show.
        caliperValue.setVisible(       connected && hasCaliper );      
        coreODValue.setVisible(        connected && hasCoreOD );
        outputValue.setVisible(        connected && hasOutput );
    }
    
    @Override
    public final void refresh() {

        final Object value1 = null;

        // Repeats the cast from onStateChanged, with the same type requirement, and keeps the
        // result in instruction48.
        this.instruction48 = (AdcInst_ROLL)(this.instruction);

        // A null current tag value writes four spaces; otherwise the label gets toFormattedString.
        // The label written is whichever the field holds after any replaceLabel swap.
        if ( this.hasRollDiameter ) {
            AdcDataType type = instruction48.getCurrentRollDiameter().getTag().getCurnValue();
            rollDiameterValue.setText(type == null ? "    " : type.toFormattedString());
        }

        if ( this.hasCaliper ) {
            AdcDataType type = instruction48.getCaliper().getTag().getCurnValue();
            caliperValue.setText(type == null ? "    " : type.toFormattedString());
        }

        if ( this.hasCoreOD ) {
            AdcDataType type = instruction48.getCoreOD().getTag().getCurnValue();
            coreODValue.setText(type == null ? "    " : type.toFormattedString());
        }

        if ( this.hasOutput ) {
            AdcDataType type = instruction48.getOutput().getTag().getCurnValue();
            outputValue.setText(type == null ? "    " : type.toFormattedString());
        }
        
    } // End of refresh() implementation
   
    /**
     * It contains all graphic interface.<br> 
     */

    private void initComponents() {
        // Creates all twelve labels before configuring them, so every label field is non-null once
        // the constructor returns.
        rollDiameterText = new javax.swing.JLabel();
        outputText = new javax.swing.JLabel();
        rollDiameterValue = new javax.swing.JLabel();
        outputValue = new javax.swing.JLabel();
        rollDiameterCaption = new javax.swing.JLabel();
        outputCaption = new javax.swing.JLabel();
        materialThicknessCaption = new javax.swing.JLabel();
        caliperText = new javax.swing.JLabel();
        caliperValue = new javax.swing.JLabel();
        coreODCaption = new javax.swing.JLabel();
        coreODValue = new javax.swing.JLabel();
        coreODText = new javax.swing.JLabel();
        
        // The panel is neither double buffered nor opaque, so what lies behind it shows under the
        // labels.
        setDoubleBuffered(false);
        setOpaque(false);
        // A null font and foreground make each label take them from its parent container. The
        // initial text T or V is overwritten by onStateChanged for text labels and by refresh for
        // value labels.
        rollDiameterText.setFont(null);
        rollDiameterText.setForeground(null);
        rollDiameterText.setText("T");
        outputText.setFont(null);
        outputText.setForeground(null);
        outputText.setText("T");
        rollDiameterValue.setFont(null);
        rollDiameterValue.setForeground(null);
        rollDiameterValue.setText("V");
        outputValue.setFont(null);
        outputValue.setForeground(null);
        outputValue.setText("V");
        rollDiameterCaption.setFont(null);
        // Only captions get the blue foreground.
        rollDiameterCaption.setForeground(Color.blue);
        rollDiameterCaption.setText("Current Roll Diameter");
        outputCaption.setFont(null);
        outputCaption.setForeground(Color.blue);
        outputCaption.setText("Output");
        materialThicknessCaption.setFont(null);
        materialThicknessCaption.setForeground(Color.blue);
        materialThicknessCaption.setText("Material Thickness");
        caliperText.setFont(null);
        caliperText.setForeground(null);
        caliperText.setText("T");
        caliperValue.setFont(null);
        caliperValue.setForeground(null);
        caliperValue.setText("V");
        coreODCaption.setFont(null);
        coreODCaption.setForeground(Color.blue);
        coreODCaption.setText("Core Outside Diameter");
        coreODValue.setFont(null);
        coreODValue.setForeground(null);
        coreODValue.setText("V");
        coreODText.setFont(null);
        coreODText.setForeground(null);
        coreODText.setText("T");

        // The layout is bound to this panel, and GroupLayout needs every label placed in both the
        // horizontal and the vertical group.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The caliper and core OD value labels sit 10 pixels from the left edge at top level. The
        // three caption rows share a non-resizable trailing group so their widths line up, and the
        // roll diameter and caliper texts may stretch up to Short.MAX_VALUE. An unrelated-size gap
        // separates the output column.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(caliperValue))
            .addGroup(layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(coreODValue))
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(rollDiameterValue))
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(rollDiameterCaption)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(rollDiameterText, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                            .addComponent(materialThicknessCaption)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(caliperText, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                            .addComponent(coreODCaption)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(coreODText))))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(outputValue))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(outputCaption)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(outputText))))
        );
        // The left column stacks the roll diameter, material thickness and core OD rows, each
        // caption and text sharing a baseline with the value label right below and a 1-pixel gap
        // before the next row. The right column holds the output caption and text above its value.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(rollDiameterCaption)
                    .addComponent(rollDiameterText))

                .addGap(0, 0, 0)
                .addComponent(rollDiameterValue)
                .addGap(1, 1, 1)

                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(materialThicknessCaption)
                    .addComponent(caliperText))

                .addGap(0, 0, 0)
                .addComponent(caliperValue)
                .addGap(1, 1, 1)

                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(coreODCaption)
                    .addComponent(coreODText))

                .addGap(0, 0, 0)
                .addComponent(coreODValue))
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(outputCaption)
                    .addComponent(outputText))

                .addGap(0, 0, 0)
                .addComponent(outputValue))
        );
    }

}
