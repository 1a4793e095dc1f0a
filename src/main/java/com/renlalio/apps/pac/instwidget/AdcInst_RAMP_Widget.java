/*
 * Shows a ramp instruction's parameters as a transparent panel of Swing labels, and keeps the live
 * values of up to four tags current: input, output and two derivative parameters. The constructor
 * builds the labels and their layout. onStateChanged fills names and captions from the
 * instruction, sets four binding flags, swaps in sized value labels on the first update and sets
 * visibility. refresh then reads the current value of each bound tag into its label. The second
 * derivative row appears only when the S-curve option is on and its parameter is bound.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_RAMP;
import com.renlalio.common.model.tag.AdcDataType;

import java.awt.Color;

import unnamed.InstructionPanel;
import unnamed.TagUtils;

public class AdcInst_RAMP_Widget extends InstructionPanel {

    public AdcInst_RAMP_Widget()
    {
        super();
        
        // initComponents runs inside the constructor, so every label field exists before
        // onStateChanged or refresh can be called.
        initComponents();
        
        this.title = "RAMP";
    }
    
    @Override
    protected final String[] getLabels() {
             
        return new String [] {"Enable"};
    }

    @Override
    
    protected final boolean[] getArrowFlags() {
        
        // Two entries, both false, built as a new array on each call.
        return new boolean [] {
            false,
            false
        };
    }

    @Override
    protected final void onStateChanged(boolean initialUpdate) {
    
        // The cast result is kept in instruction46 and used for the rest of the method; any other
        // instruction type throws ClassCastException before a label changes.
        instruction46 = (AdcInst_RAMP)instruction;
        
        // Set static parameter text and visual default for 'V' labels. 
        // Dynamic data is updated in refresh().
        
        inputName.setText(toDisplayText(instruction46.getInput())); 
        // Names are written even for unbound parameters; the second derivative name is hidden at
        // the end of the method when hasSCurve is false.
        outputName.setText(toDisplayText(instruction46.getOutput()));
        
        firstDerivativeName.setText(toDisplayText(instruction46.getFirstDerivativeParameter()));
        secondDerivativeName.setText(toDisplayText(instruction46.getSecondDerivativeParameter()));

        // The option text and both derivative captions come from the instruction, replacing the
        // empty text and the "Time" defaults set in initComponents.
        sCurveOptionLabel.setText(instruction46.getSCurveOptionText());
        
        firstDeviativeLabel.setText(instruction46.getFirstDeviativeLabel());
        secondDeviativeLabel.setText(instruction46.getSecondDeviativeLabel());

        // A parameter counts as bound when it is non-null and its display text is non-empty.
        hasInput = (instruction46.getInput() != null && !toDisplayText(instruction46.getInput()).isEmpty());
        hasOutput = (instruction46.getOutput() != null && !toDisplayText(instruction46.getOutput()).isEmpty());
        hasFirstDerivative = (instruction46.getFirstDerivativeParameter() != null && !toDisplayText(instruction46.getFirstDerivativeParameter()).isEmpty());  
        // hasSCurve also requires the S-curve option to be on, so when the option is off the
        // second parameter's label is never swapped or refreshed, even if the parameter is bound.
        hasSCurve = (instruction46.getSCurveOption() == true && instruction46.getSecondDerivativeParameter() != null && !toDisplayText(instruction46.getSecondDerivativeParameter()).isEmpty());
        
        // Each label returned by replaceLabel is stored back in its field, because
        // refresh() writes through these fields.
        if ( initialUpdate ) {
            
            // Replace each bound 'V' label with one fitted to its tag.

            if (hasInput)
                this.inputValue = replaceLabel(this.inputValue, TagUtils.getFormattedWidth(instruction46.getInput().getTag()));
            
            // Each flag ensures that its parameter is non-null before getTag() is called; an
            // unbound parameter keeps its placeholder "V" label.
            if (hasOutput)
                this.outputValue = replaceLabel(this.outputValue, TagUtils.getFormattedWidth(instruction46.getOutput().getTag()));
            
            if (hasFirstDerivative)
                this.firstDerivativeValue = replaceLabel(this.firstDerivativeValue, TagUtils.getFormattedWidth(instruction46.getFirstDerivativeParameter().getTag()));
            
            if (hasSCurve)
                this.secondDerivativeValue = replaceLabel(this.secondDerivativeValue, TagUtils.getFormattedWidth(instruction46.getSecondDerivativeParameter().getTag())); 
        }
        
        // Set visual state for dynamic 'V' labels

        inputValue.setVisible((initialUpdate && hasInput) ? true: false);
        // A value label shows only on the first update, and only when bound; a later call with
        // initialUpdate false hides all four.
        outputValue.setVisible((initialUpdate && hasOutput) ? true: false);
        firstDerivativeValue.setVisible((initialUpdate && hasFirstDerivative) ? true: false);  
        secondDerivativeValue.setVisible((initialUpdate && hasSCurve) ? true: false);
        
        // The second derivative's caption and name follow hasSCurve alone, while the first
        // derivative's caption and name are never hidden here.
        secondDeviativeLabel.setVisible(hasSCurve);
        secondDerivativeName.setVisible(hasSCurve);
    }

    /**
     * Set by onStateChanged and read by refresh; all start false, so a refresh before the first
     * state change writes nothing.
     */
    private boolean hasInput = false;
    private boolean hasOutput = false;
    private boolean hasFirstDerivative = false;
    private boolean hasSCurve = false;
    /**
     * A typed view of the inherited instruction, set again by both onStateChanged and refresh.
     */
    private AdcInst_RAMP instruction46 = null;
    
    @Override
    public final void refresh() {
    
        AdcDataType dataType = null;
        // The cast is redone here, so instruction46 matches the panel's current instruction, but
        // which tags are read still follows the flags from the last onStateChanged.
        instruction46 = (AdcInst_RAMP)instruction;
        
        if (hasInput) 
        {
            // A null current value is shown as four spaces instead of formatted text; the other
            // three branches follow the same rule.
            dataType = instruction46.getInput().getTag().getCurnValue();
            this.inputValue.setText(dataType == null ? "    " : dataType.toFormattedString());            
        }

        if (hasOutput) 
        {
            dataType = instruction46.getOutput().getTag().getCurnValue();
            this.outputValue.setText(dataType == null ? "    " : dataType.toFormattedString());            
        }
        
        if (hasFirstDerivative) 
        {
            dataType = instruction46.getFirstDerivativeParameter().getTag().getCurnValue();
            this.firstDerivativeValue.setText(dataType == null ? "    " : dataType.toFormattedString());            
        }
        
        if (hasSCurve) {
            
            dataType = instruction46.getSecondDerivativeParameter().getTag().getCurnValue();
            this.secondDerivativeValue.setText(dataType == null ? "    " : dataType.toFormattedString());            
        }     
    }
 
    /**
     * Creates every label with placeholder text and lays them out; it runs once, from the
     * constructor.
     */
    private void initComponents() {

        inputName = new javax.swing.JLabel();
        outputName = new javax.swing.JLabel();
        inputValue = new javax.swing.JLabel();
        outputValue = new javax.swing.JLabel();
        setpointCaption = new javax.swing.JLabel();
        outputCaption = new javax.swing.JLabel();
        secondDeviativeLabel = new javax.swing.JLabel();
        secondDerivativeValue = new javax.swing.JLabel();
        secondDerivativeName = new javax.swing.JLabel();
        firstDeviativeLabel = new javax.swing.JLabel();
        firstDerivativeValue = new javax.swing.JLabel();
        firstDerivativeName = new javax.swing.JLabel();
        sCurveOptionLabel = new javax.swing.JLabel();
                
        this.setDoubleBuffered(false);
        // The panel is not opaque, so the parent's background shows through behind the labels.
        this.setOpaque(false);

        // A null font and foreground make each label inherit both from its parent; captions
        // override only the colour, setting it to blue.
        inputName.setFont(null);
        inputName.setForeground(null);
        inputName.setText("T");

        outputName.setFont(null);
        outputName.setForeground(null);
        outputName.setText("T");

        inputValue.setFont(null);
        inputValue.setForeground(null);
        inputValue.setText("V");

        outputValue.setFont(null);
        outputValue.setForeground(null);
        outputValue.setText("V");

        setpointCaption.setFont(null);
        setpointCaption.setForeground(Color.blue);
        setpointCaption.setText("Setpoint");

        outputCaption.setFont(null);
        outputCaption.setForeground(Color.blue);
        outputCaption.setText("Output");

        secondDeviativeLabel.setFont(null);
        secondDeviativeLabel.setForeground(Color.blue);
        // "Time" is only a default; onStateChanged replaces both derivative captions with text
        // taken from the instruction.
        secondDeviativeLabel.setText("Time");

        secondDerivativeValue.setFont(null);
        secondDerivativeValue.setForeground(null);
        secondDerivativeValue.setText("V");

        secondDerivativeName.setFont(null);
        secondDerivativeName.setForeground(null);
        secondDerivativeName.setText("T");

        firstDeviativeLabel.setFont(null);
        firstDeviativeLabel.setForeground(Color.blue);
        firstDeviativeLabel.setText("Time");

        firstDerivativeValue.setFont(null);
        firstDerivativeValue.setForeground(null);
        firstDerivativeValue.setText("V");

        firstDerivativeName.setFont(null);
        firstDerivativeName.setForeground(null);
        firstDerivativeName.setText("T");
        
        sCurveOptionLabel.setFont(null);
        sCurveOptionLabel.setForeground(Color.blue);
        // This label starts with no text, so its row shows nothing until onStateChanged sets the
        // S-curve option text.
        sCurveOptionLabel.setText(null);
        
        // Horizontally, a left column (input, both derivatives and the S-curve text) sits beside a
        // right column (output). The left column's group is not resizable, so inputName, whose
        // maximum is Short.MAX_VALUE, stretches to that column's width.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                             
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(setpointCaption)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(inputName, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(inputValue))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(firstDerivativeValue))
                    .addGroup(layout.createSequentialGroup() 
                            .addComponent(firstDeviativeLabel) 
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(firstDerivativeName))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(secondDerivativeValue))
                    .addGroup(layout.createSequentialGroup() 
                            .addComponent(secondDeviativeLabel)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(secondDerivativeName))
                    .addComponent(sCurveOptionLabel)                                                    
                    
                )
                
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)            
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(outputCaption)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(outputName))                             
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(outputValue))                                                
                )
            )
        );
        // The input and output captions and names share the top row. Under it, the left column
        // stacks the input value, the first derivative row and value, the second derivative row
        // and value, and the S-curve text with no gaps, while the output value sits alone under
        // the output row.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)                         
                    .addComponent(outputCaption)
                    .addComponent(outputName)
                    .addComponent(inputName)
                    .addComponent(setpointCaption))
                .addGap(0, 0, 0)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)

                    .addGroup(layout.createSequentialGroup()                         
                        .addComponent(inputValue)

                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(firstDeviativeLabel)                           
                            .addComponent(firstDerivativeName))
                        .addGap(0, 0, 0)
                        .addComponent(firstDerivativeValue) 
                        .addGap(0, 0, 0)    

                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(secondDeviativeLabel)                           
                            .addComponent(secondDerivativeName))
                        .addGap(0, 0, 0)
                        .addComponent(secondDerivativeValue)
                        .addGap(0, 0, 0)
                        .addComponent(sCurveOptionLabel)                  
                    )
                    
                    .addComponent(outputValue)
                )
            )
        );
    }   
    
    /**
     * All of these are created in initComponents; inputValue, outputValue, firstDerivativeValue
     * and secondDerivativeValue are reassigned with whatever replaceLabel returns on the first
     * update, so none of them is final.
     */
    private javax.swing.JLabel inputName;
    private javax.swing.JLabel outputName;
    private javax.swing.JLabel inputValue;
    private javax.swing.JLabel outputValue;
    private javax.swing.JLabel setpointCaption;
    private javax.swing.JLabel outputCaption;
    private javax.swing.JLabel secondDeviativeLabel;
    private javax.swing.JLabel secondDerivativeValue;
    private javax.swing.JLabel secondDerivativeName;
    private javax.swing.JLabel firstDeviativeLabel;
    private javax.swing.JLabel firstDerivativeValue;
    private javax.swing.JLabel firstDerivativeName; 
    private javax.swing.JLabel sCurveOptionLabel;
}
