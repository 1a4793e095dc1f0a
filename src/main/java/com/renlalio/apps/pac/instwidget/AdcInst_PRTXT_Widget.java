/*
 * Shows the settings of an ASCII output instruction as a transparent panel of Swing labels, and
 * keeps the live values of three tags current. The constructor builds the labels and their
 * GroupLayout. onStateChanged then copies the instruction's fixed settings into labels, decides
 * which rows are shown, records which tags are bound in three flags and, on the first update only,
 * swaps in value labels sized to their tags. refresh reads the current value of each bound tag
 * into those labels, so onStateChanged must run first: the flags start false and refresh writes
 * only where a flag is set.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_PRTXT;
import com.renlalio.common.model.tag.AdcDataType;

import java.awt.Color;

import unnamed.InstructionPanel;
import unnamed.TagUtils;

/**
 * The labels are fields so that onStateChanged and refresh can reach them once initComponents has
 * created them.
 */
public class AdcInst_PRTXT_Widget extends InstructionPanel {

    public AdcInst_PRTXT_Widget()
    {
        super();
        
        // initComponents runs inside the constructor, so every label field is non-null before
        // onStateChanged or refresh can be called; the inherited title is set only after that.
        initComponents();
        
        this.title = "ASCII OUT";
    }
    
    @Override
    protected final String[] getLabels() {
        // A new one-element array is built on each call, so a caller that changes it cannot affect
        // later calls.
        return new String[] { "Enable" };
    }

    @Override
    
    protected final boolean[] getArrowFlags() {
        // Like getLabels, this builds a new array on each call, here holding a single true.
        return new boolean[] { true };
    }

    @Override
    protected final void onStateChanged(boolean initialUpdate) {
    
        // The cast fails with ClassCastException when the panel holds any other instruction type,
        // and no label has been changed by then.
        AdcInst_PRTXT instruction = (AdcInst_PRTXT)this.instruction;
        
        
        // Set static parameter text and visual default for 'V' labels. 
        // Dynamic data is updated in refresh().

        stringTagName.setText(toDisplayText(instruction.getStringTag())); 
        // The in-progress and complete name labels get their text even when unbound; their
        // visibility is settled at the end of the method.
        portBusyBitName.setText(toDisplayText(instruction.getPortBusyBit())); 
        completeBitName.setText(toDisplayText(instruction.getCompleteBit())); 
        
        // The port name is fixed text with no live value, so it has no flag and refresh never
        // touches it.
        portNameValue.setText(instruction.getPortName());
             
        // Concatenating with "" turns the code into its decimal text, which parseInt below reads
        // back; that text must parse as an int or NumberFormatException stops the update here.
        String termCode1 = instruction.getTermCode1() + "";

        // toHexString gives lowercase digits, so 255 becomes "ff" and then "0xFF"; a negative code
        // prints in two's complement, so -1 shows as "0xFFFFFFFF". The text is set before the type
        // check below, so it is filled in even when the row ends up hidden.
        termCode1Value.setText(termCode1 == null ? "-" : String.format("0x%s", Integer.toHexString(Integer.parseInt(termCode1)).toUpperCase()));

        // Type 0 hides both code values and the second caption, and it rewrites the first caption,
        // so that row then reads only "No Termination".
        if (instruction.getTermCodeType()  == 0) {
            
            termCode1Caption.setText("No Termination");
            termCode1Value.setVisible(false);
            termCode2Caption.setVisible(false);
            termCode2Value.setVisible(false);
        }
        else {
            
            // The caption is written back here because an earlier update with type 0 may have
            // replaced its text.
            termCode1Caption.setText("Termination Code 1");
            termCode1Value.setVisible(true);

            // Only type 2 shows a second code; any other nonzero type, such as 1 or 3, shows just
            // the first code.
            if (instruction.getTermCodeType()  == 2) {
                
                termCode2Caption.setVisible(true);
                
                // This is the same decimal-to-hex round trip as the first code, so 13 becomes
                // "0xD"; unlike the first code, this text is formatted only when it will be shown.
                String termCode2 = instruction.getTermCode2() + "";
                termCode2Value.setText(String.format("0x%s", Integer.toHexString(Integer.parseInt(termCode2)).toUpperCase()));
                
                termCode2Value.setVisible(true);
            }
            else {

                termCode2Caption.setVisible(false);
                termCode2Value.setVisible(false);
            }
        }
        
        // When the option is set, the caption is written back to its default wording in case an
        // earlier update changed it, and the code appears beside it, so 10 shows as "0xA".
        // Otherwise the caption changes and the value is hidden.
        if (instruction.getConvertNullOption()) {
            
            nullConvertCaption.setText("Convert Null Option");
            nullCodeValue.setVisible(true);   
            nullCodeValue.setText(String.format("0x%s", Integer.toHexString(instruction.getNullCode()).toUpperCase()));
        }
        else {
            nullConvertCaption.setText("No Null Conversion");
            nullCodeValue.setVisible(false);  
        }
        
        // The byte swap text comes ready-formatted from the instruction and is shown as it is.
        byteSwapValue.setText(instruction.getByteSwapOptionText()); 

        // A tag counts as bound only when it is non-null and its display text is non-empty. These
        // three flags decide both the label swap below and which labels every later refresh
        // writes.
        hasStringTag = (instruction.getStringTag() != null && !toDisplayText(instruction.getStringTag()).isEmpty());
        hasPortBusyBit = (instruction.getPortBusyBit() != null && !toDisplayText(instruction.getPortBusyBit()).isEmpty());
        hasCompleteBit = (instruction.getCompleteBit() != null && !toDisplayText(instruction.getCompleteBit()).isEmpty());
        
        // Only on the first update. The label returned by replaceLabel must be stored back
        // in the field, because refresh() and the visibility calls below act on whatever the field
        // holds.
        if (initialUpdate) {
            
            // Replace each bound 'V' label with one fitted to its tag.

            if (hasStringTag)
                stringTagValue = replaceLabel(stringTagValue, TagUtils.getFormattedWidth(instruction.getStringTag().getTag()));

            // Each flag ensures that its parameter is non-null before getTag() is called; an
            // unbound tag keeps its placeholder "V" label.
            if (hasPortBusyBit)
                portBusyBitValue = replaceLabel(portBusyBitValue, TagUtils.getFormattedWidth(instruction.getPortBusyBit().getTag()));

            if (hasCompleteBit)
                completeBitValue = replaceLabel(completeBitValue, TagUtils.getFormattedWidth(instruction.getCompleteBit().getTag())); 
        } 
        
        // Set visual state for dynamic 'V' labels

        stringTagValue.setVisible((initialUpdate && hasStringTag) ? true: false);
        // A value label shows only on the first update, and only when its tag is bound; a later
        // call with initialUpdate false hides all three, even for bound tags.
        portBusyBitValue.setVisible((initialUpdate && hasPortBusyBit) ? true: false);
        // For an unbound tag, the in-progress and complete rows hide their caption and name as
        // well, while the string row's caption and name stay visible whether or not it is bound.
        portBusyBitName.setVisible(hasPortBusyBit ? true: false);
        portBusyBitCaption.setVisible(hasPortBusyBit ? true: false);
        completeBitValue.setVisible((initialUpdate && hasCompleteBit) ? true: false);
        completeBitName.setVisible(hasCompleteBit ? true: false);
        completeBitCaption.setVisible(hasCompleteBit ? true: false);
    }

    /**
     * Set by onStateChanged and read by refresh; all three start false, so a refresh before the
     * first state change writes nothing.
     */
    private boolean hasStringTag = false;
    private boolean hasPortBusyBit = false;
    private boolean hasCompleteBit = false;

   
    @Override
    public final void refresh() {
    
        // The cast is redone here, so refresh sees whatever instruction the panel holds now, but
        // which tags it reads still follows the flags from the last onStateChanged.
        AdcInst_PRTXT instruction = (AdcInst_PRTXT)this.instruction;
        AdcDataType dataType = null;

        if (hasStringTag) {
            
            // A null current value is shown as four spaces instead of formatted text, and the same
            // rule holds for the other two tags below.
            dataType = instruction.getStringTag().getTag().getCurnValue();  
            stringTagValue.setText(dataType == null ? "    " : dataType.toFormattedString());
        }
        
        if (hasPortBusyBit) {
            
            dataType = instruction.getPortBusyBit().getTag().getCurnValue();
            portBusyBitValue.setText(dataType == null ? "    " : dataType.toFormattedString());
        }
        
        if (hasCompleteBit) {
            
            dataType = instruction.getCompleteBit().getTag().getCurnValue(); 
            completeBitValue.setText(dataType == null ? "    " : dataType.toFormattedString());
        }
    }
    
    /**
     * Creates every label with placeholder text and lays them out; it is called once, from the
     * constructor, before any state change.
     */
    private void initComponents() {

        stringTagName = new javax.swing.JLabel();
        portBusyBitName = new javax.swing.JLabel();
        portNameValue = new javax.swing.JLabel();
        stringTagValue = new javax.swing.JLabel();
        portBusyBitValue = new javax.swing.JLabel();
        stringTagCaption = new javax.swing.JLabel();
        portBusyBitCaption = new javax.swing.JLabel();
        portNameCaption = new javax.swing.JLabel();
        completeBitCaption = new javax.swing.JLabel();
        byteSwapCaption = new javax.swing.JLabel();
        completeBitValue = new javax.swing.JLabel();
        byteSwapValue = new javax.swing.JLabel();
        completeBitName = new javax.swing.JLabel();
        termCode1Caption = new javax.swing.JLabel();
        termCode2Caption = new javax.swing.JLabel();
        termCode1Value = new javax.swing.JLabel();
        termCode2Value = new javax.swing.JLabel();
        nullConvertCaption = new javax.swing.JLabel();
        nullCodeValue = new javax.swing.JLabel();
                
        // The panel is not opaque, so the parent's background shows through behind the labels.
        this.setDoubleBuffered(false);
        this.setOpaque(false);

        // A null font and foreground make each label inherit both from its parent container;
        // captions override only the colour, setting it to blue.
        stringTagName.setFont(null);
        stringTagName.setForeground(null);
        // "T" marks a label that onStateChanged fills with a tag name, and "V" marks one that
        // receives a value.
        stringTagName.setText("T");

        portBusyBitName.setFont(null);
        portBusyBitName.setForeground(null);
        portBusyBitName.setText("T");

        portNameValue.setFont(null);
        portNameValue.setForeground(null);
        portNameValue.setText("V");

        stringTagValue.setFont(null);
        stringTagValue.setForeground(null);
        stringTagValue.setText("V");

        portBusyBitValue.setFont(null);
        portBusyBitValue.setForeground(null);
        portBusyBitValue.setText("V");

        stringTagCaption.setFont(null);
        stringTagCaption.setForeground(Color.blue);
        stringTagCaption.setText("String");

        portBusyBitCaption.setFont(null);
        portBusyBitCaption.setForeground(Color.blue);
        portBusyBitCaption.setText("In Progress");

        portNameCaption.setFont(null);
        portNameCaption.setForeground(Color.blue);
        portNameCaption.setText("Serial Port");

        completeBitCaption.setFont(null);
        completeBitCaption.setForeground(Color.blue);
        completeBitCaption.setText("Complete");

        byteSwapCaption.setFont(null);
        byteSwapCaption.setForeground(Color.blue);
        byteSwapCaption.setText("Byte Swap Option");

        completeBitValue.setFont(null);
        completeBitValue.setForeground(null);
        completeBitValue.setText("V");

        byteSwapValue.setFont(null);
        byteSwapValue.setForeground(null);
        byteSwapValue.setText("V");

        completeBitName.setFont(null);
        completeBitName.setForeground(null);
        completeBitName.setText("T");

        termCode1Caption.setFont(null);
        termCode1Caption.setForeground(Color.blue);
        termCode1Caption.setText("Termination Code 1");

        termCode2Caption.setFont(null);
        termCode2Caption.setForeground(Color.blue);
        termCode2Caption.setText("Termination Code 2");

        termCode1Value.setFont(null);
        termCode1Value.setForeground(null);
        termCode1Value.setText("V");

        termCode2Value.setFont(null);
        termCode2Value.setForeground(null);
        termCode2Value.setText("V");
        
        nullConvertCaption.setFont(null);
        nullConvertCaption.setForeground(Color.blue);
        nullConvertCaption.setText("Convert Null Option");
        
        nullCodeValue.setFont(null);
        nullCodeValue.setForeground(null);
        nullCodeValue.setText("V");
        
        // The horizontal group sets a left column (port, string and termination rows) beside a
        // right column (in-progress and complete rows), with the null-conversion and byte-swap
        // rows starting again from the left edge. The vertical group stacks each column's rows
        // with a 1-pixel gap between rows and no gap between a tag row and its value.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        
        this.setLayout(layout);
        // A parallel group created with resizable false keeps its preferred width, and members
        // whose maximum is Short.MAX_VALUE, such as portNameValue and termCode2Value, stretch to
        // that width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()

                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(stringTagCaption)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(stringTagName))
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(portNameCaption)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(portNameValue, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))                                            
                        .addGroup(layout.createSequentialGroup()
                            .addContainerGap()
                            .addComponent(stringTagValue))
                    )

                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(termCode2Caption)
                            .addComponent(termCode1Caption))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(termCode2Value, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(termCode1Value))                                            
                    )
                                       
                )
                
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)                
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(portBusyBitCaption)                             
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(portBusyBitName, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()                 
                        .addComponent(completeBitCaption) 
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(completeBitName))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                         .addComponent(portBusyBitValue))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(completeBitValue))                                                    
                )
            )
                
            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                            .addComponent(nullConvertCaption) 
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(nullCodeValue, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, layout.createSequentialGroup() 
                        .addComponent(byteSwapCaption) 
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(byteSwapValue))                           
            )
        );
        
        // termCode2Value is held at a fixed height of 14 pixels, while every other label takes its
        // preferred height; the right column's rows run in parallel with the left column's, both
        // starting from the top.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
            
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(portNameCaption)
                    .addComponent(portNameValue))
                .addGap(1, 1, 1)
                
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)               
                    .addComponent(stringTagCaption)               
                    .addComponent(stringTagName))
                .addGap(0, 0, 0)
                .addComponent(stringTagValue)
                .addGap(1, 1, 1)                
                
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)                
                    .addComponent(termCode1Caption)
                    .addComponent(termCode1Value))                                
                .addGap(1, 1, 1)
                 
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(termCode2Caption)
                    .addComponent(termCode2Value, javax.swing.GroupLayout.PREFERRED_SIZE, 14, javax.swing.GroupLayout.PREFERRED_SIZE)) 
                .addGap(1, 1, 1)
                
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(byteSwapCaption)
                    .addComponent(byteSwapValue))
                .addGap(1, 1, 1)
                    
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)                     
                    .addComponent(nullConvertCaption)
                    .addComponent(nullCodeValue)))
                
            .addGroup(layout.createSequentialGroup() 

                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(portBusyBitCaption)                    
                    .addComponent(portBusyBitName))
                .addGap(0, 0, 0)
                .addComponent(portBusyBitValue)
                .addGap(1, 1, 1)

                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(completeBitCaption)                        
                    .addComponent(completeBitName))
                .addGap(0, 0, 0)
                .addComponent(completeBitValue)
            )
        );
    }
  
    /**
     * All of these are created in initComponents: captions hold fixed text, the Name labels hold
     * tag names, and the Value labels hold data.
     */
    private javax.swing.JLabel stringTagName;
    private javax.swing.JLabel portBusyBitName;
    private javax.swing.JLabel portNameValue;
    /**
     * stringTagValue, portBusyBitValue and completeBitValue are reassigned with whatever
     * replaceLabel returns on the first update, so none of them is final.
     */
    private javax.swing.JLabel stringTagValue;
    private javax.swing.JLabel portBusyBitValue;
    private javax.swing.JLabel stringTagCaption;
    private javax.swing.JLabel portBusyBitCaption;
    private javax.swing.JLabel portNameCaption;
    private javax.swing.JLabel completeBitCaption;
    private javax.swing.JLabel byteSwapCaption;
    private javax.swing.JLabel completeBitValue;
    private javax.swing.JLabel byteSwapValue;
    private javax.swing.JLabel completeBitName;
    private javax.swing.JLabel termCode1Caption;
    private javax.swing.JLabel termCode2Caption;
    private javax.swing.JLabel termCode1Value;
    private javax.swing.JLabel termCode2Value;    
    private javax.swing.JLabel nullConvertCaption;
    private javax.swing.JLabel nullCodeValue;
}
