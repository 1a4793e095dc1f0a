/*
 * Shows a string-comparison instruction as a transparent Swing panel with four parameters: two
 * string inputs, a character count and an output shown under the name Equal. onStateChanged must
 * run before refresh. It reads the instruction held by the base panel, writes each parameter's
 * display text and records which parameters are present. When the state is on, it also swaps in
 * value labels built from each present parameter's tag. refresh then writes each present
 * parameter's current tag value into its value label, and value labels are visible only when the
 * state is on and the parameter is present.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_ACMP;
import com.renlalio.common.model.tag.AdcDataType;

import java.awt.Color;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import unnamed.ColorPalette;
import unnamed.InstructionPanel;
import unnamed.TagUtils;

/**
 * Widget visual représentant l'instruction 'COMPARE STRINGS'
 *
 */
@SuppressWarnings("serial")
public class AdcInst_ACMP_Widget extends InstructionPanel {

    /**
     * Holds the base panel's instruction cast to AdcInst_ACMP. It is reassigned on every
     * onStateChanged and refresh call, so an instruction of another type fails there with a
     * ClassCastException.
     */
    private AdcInst_ACMP instruction7 = null;
    
    /**
     * There is one presence flag per parameter, set in onStateChanged and read in refresh. A
     * parameter counts as present only when its getter returns non-null and its display text is
     * non-empty. All flags start false, so refresh writes nothing until onStateChanged has run.
     */
    private boolean hasString1 = false;
    private boolean hasString2 = false;
    private boolean hasNumberOfChars = false;
    private boolean hasOutputValue = false;

    // Variables declaration
    private JLabel equalLabel;
    /**
     * The labels have three roles: blue name labels, T labels holding each parameter's display
     * text, and brown V value fields holding the tag's current value. The value fields may be
     * replaced by new instances in onStateChanged.
     */
    private JLabel input1Label;
    private JLabel input2Label;
    private JLabel numberOfCharsLabel;
    private JLabel numberOfCharsText;
    private JLabel numberOfCharsValueField;
    private JLabel outputText;
    private JLabel outputValueField;
    private JLabel string1Text;
    private JLabel string1ValueField;
    private JLabel string2Text;
    private JLabel string2ValueField;
    // End of variables declaration

    /**
     * Constructeur de l'objet.
     */    
    public AdcInst_ACMP_Widget() {
    	super();
    	title = "COMPARE STRINGS";
    	
        // This must run in the constructor, because onStateChanged and refresh dereference every
        // label field, and each field is null until initComponents assigns it.
        initComponents();
    }
    
    @Override
    protected final String[] getLabels() {
    	// Returns a single side label, Enable, in a new array on each call.
    	String[] labels = {"Enable"};  	
    	return labels;
    }
    
    @Override
    protected final boolean[] getArrowFlags() {
    	// Returns two flags, both false, in a new array on each call.
    	boolean[] arrowFlags = {false, false};    	
    	return arrowFlags;
    }

    @Override
    protected final void onStateChanged(boolean state) {
        instruction7 = (AdcInst_ACMP) instruction;

        // Display texts are written whatever the state, so the parameter texts stay readable while
        // the state is off.
        string1Text.setText(toDisplayText(instruction7.getString1Input()));    
        string2Text.setText(toDisplayText(instruction7.getString2Input()));
        numberOfCharsText.setText(toDisplayText(instruction7.getNumberOfChars()));
        outputText.setText(toDisplayText(instruction7.getOutputValue()));
        
        // Example: a string-1 parameter whose display text is empty gets hasString1 false even
        // though its getter returned an object. Its value field is then never rebuilt, shown or
        // filled by refresh.
        hasString1 = (instruction7.getString1Input() != null && !toDisplayText(instruction7.getString1Input()).isEmpty());
        hasString2 = (instruction7.getString2Input() != null && !toDisplayText(instruction7.getString2Input()).isEmpty());
        hasNumberOfChars = (instruction7.getNumberOfChars() != null && !toDisplayText(instruction7.getNumberOfChars()).isEmpty());
        hasOutputValue = (instruction7.getOutputValue() != null && !toDisplayText(instruction7.getOutputValue()).isEmpty());   
        
        // Value fields are rebuilt only when the state is on. The label returned by replaceLabel
        // is stored back in the field, so refresh and the visibility calls below act on the new
        // label rather than the previous one.
        if (state) {
        	// Les champs de valeur des paramètres renseignés sont remplacés selon leur tag
        	if (hasString1)  string1ValueField = replaceLabel(string1ValueField, TagUtils.getFormattedWidth(instruction7.getString1Input().getTag()));
            if (hasString2) string2ValueField = replaceLabel(string2ValueField, TagUtils.getFormattedWidth(instruction7.getString2Input().getTag()));
        	if (hasNumberOfChars) numberOfCharsValueField = replaceLabel(numberOfCharsValueField, TagUtils.getFormattedWidth(instruction7.getNumberOfChars().getTag()));
            if (hasOutputValue) outputValueField = replaceLabel(outputValueField, TagUtils.getFormattedWidth(instruction7.getOutputValue().getTag()));
        }
        
        // Les paramètres sont affichés ou non en fonction de l'état (ON/OFF) et de leur existence
        string1ValueField.setVisible((state && hasString1));
    	string2ValueField.setVisible((state && hasString2));
    	numberOfCharsValueField.setVisible((state && hasNumberOfChars));
    	outputValueField.setVisible((state && hasOutputValue));   	    	    	  
    }    
    
    @Override
    public final void refresh() {    	
    	// The cast is redone here, but the presence flags still come from the last onStateChanged
    	// call, not from this instruction.
    	instruction7 = (AdcInst_ACMP) instruction;
    	
    	// Each present parameter shows its tag's current value formatted by AdcDataType, and a
    	// null value shows four spaces instead. Fields are updated even while hidden with the
    	// state off.
    	if (hasString1) {
    		AdcDataType data = instruction7.getString1Input().getTag().getCurnValue();
    		string1ValueField.setText(data == null ? "    " : data.toFormattedString());
    	}

        if (hasString2) {
    		AdcDataType data = instruction7.getString2Input().getTag().getCurnValue();
    		string2ValueField.setText(data == null ? "    " : data.toFormattedString());
    	}
        
    	if (hasNumberOfChars) {
    		AdcDataType data = instruction7.getNumberOfChars().getTag().getCurnValue();
    		numberOfCharsValueField.setText(data == null ? "    " : data.toFormattedString());
    	}
    	
    	if (hasOutputValue) {
    		AdcDataType data = instruction7.getOutputValue().getTag().getCurnValue();
    		outputValueField.setText(data == null ? "    " : data.toFormattedString());
    	}   	      
    } 
    
    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        input1Label = new JLabel();
        string1Text = new JLabel();
        string2Text = new JLabel();
        numberOfCharsText = new JLabel();
        string1ValueField = new JLabel();
        input2Label = new JLabel();
        numberOfCharsLabel = new JLabel();
        equalLabel = new JLabel();
        string2ValueField = new JLabel();
        numberOfCharsValueField = new JLabel();
        outputValueField = new JLabel();
        outputText = new JLabel();

        // Because the panel is non-opaque, Swing skips painting its background and whatever lies
        // behind shows through.
        setDoubleBuffered(false);
        setOpaque(false);

        // A null font makes each label use its parent's font, which is how Swing treats a
        // component with no font of its own.
        input1Label.setFont(null);
        input1Label.setForeground(Color.blue);
        input1Label.setText("Input 1");

        // T and V are placeholders until onStateChanged writes the display texts and refresh
        // writes the values.
        string1Text.setFont(null);
        string1Text.setText("T");

        string2Text.setFont(null);
        string2Text.setText("T");

        numberOfCharsText.setFont(null);
        numberOfCharsText.setText("T");

        string1ValueField.setFont(null);
        string1ValueField.setForeground(ColorPalette.brown);
        string1ValueField.setText("V");

        input2Label.setFont(null);
        input2Label.setForeground(Color.blue);
        input2Label.setText("Input 2");

        numberOfCharsLabel.setFont(null);
        numberOfCharsLabel.setForeground(Color.blue);
        numberOfCharsLabel.setText("Number of Characters");

        equalLabel.setFont(null);
        equalLabel.setForeground(Color.blue);
        equalLabel.setText("Equal");

        string2ValueField.setFont(null);
        string2ValueField.setForeground(ColorPalette.brown);
        string2ValueField.setText("V");

        numberOfCharsValueField.setFont(null);
        numberOfCharsValueField.setForeground(ColorPalette.brown);
        numberOfCharsValueField.setText("V");

        outputValueField.setFont(null);
        outputValueField.setForeground(ColorPalette.brown);
        outputValueField.setText("V");

        outputText.setFont(null);
        outputText.setText("T");

        // GroupLayout needs each label in both the horizontal and the vertical group below. A
        // label added to only one of them makes layout fail with an exception.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally, the Input 2 and Number of Characters rows start at the left edge, and each
        // value field is indented 10 px. The Input 1 block is followed by an unrelated-sized gap
        // and then the Equal block, so Equal sits to the right of Input 1.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(numberOfCharsValueField))
            .addGroup(layout.createSequentialGroup()
                .addComponent(numberOfCharsLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(numberOfCharsText))
            .addGroup(layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(string2ValueField))
            .addGroup(layout.createSequentialGroup()
                .addComponent(input2Label)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(string2Text))
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(input1Label)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(string1Text))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(string1ValueField)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(outputValueField))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(equalLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(outputText))))
        );
        // Vertically, two stacks run in parallel from the top. The left one starts 1 px down and
        // places each name row on a shared baseline, with its value directly below and 1 px before
        // the next block. The right stack holds only the Equal row and output value, from the very
        // top. By default, GroupLayout leaves hidden value fields out of the layout.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(1, 1, 1)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(input1Label)
                    .addComponent(string1Text))
                .addGap(0, 0, 0)
                .addComponent(string1ValueField)
                .addGap(1, 1, 1)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(input2Label)
                    .addComponent(string2Text))
                .addGap(0, 0, 0)
                .addComponent(string2ValueField)
                .addGap(1, 1, 1)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(numberOfCharsLabel)
                    .addComponent(numberOfCharsText))
                .addGap(0, 0, 0)
                .addComponent(numberOfCharsValueField))
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(equalLabel)
                    .addComponent(outputText))
                .addGap(0, 0, 0)
                .addComponent(outputValueField))
        );
    }
}
