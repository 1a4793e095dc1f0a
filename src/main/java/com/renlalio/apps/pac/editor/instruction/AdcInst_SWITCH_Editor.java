/*
 * Builds the editor dialog for a SWITCH instruction. It has two numeric inputs, labelled as the
 * select-on and select-off sources, one numeric output and a comment panel. The constructor
 * creates and lays out the widgets, packs the window, types each tag field and then passes a
 * key-to-widget table to loadFields. Apart from the constructor, only createItems is overridden,
 * so there is no extra input check here.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.Frame;
import java.util.Arrays;
import java.util.Collection;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JLabel;
import javax.swing.LayoutStyle.ComponentPlacement;

import unnamed.HelpManager;
import unnamed.TagDataTypeMap;
import unnamed.ModuleView;
import unnamed.TagDataType;
import unnamed.CommentPanel;
import unnamed.ValueBrowserField;
import unnamed.InstructionDialog;

public class AdcInst_SWITCH_Editor extends InstructionDialog {
	
	private ValueBrowserField input1Field;
	private CommentPanel commentPanel;
    private JLabel input1Label;
    private JLabel input2Label;
    private JLabel outputLabel;
	private ValueBrowserField outputField;
	private ValueBrowserField input2Field;
	
    /**
     * Widgets are laid out before pack sizes the window, and each field is typed before loadFields
     * receives it.
     */
    public AdcInst_SWITCH_Editor(Frame owner, AdcInstruction instruction) {
		super(owner, instruction);
		
    	AdcInst_SWITCH_Editor editor;
    	editor = AdcInst_SWITCH_Editor.this;
		
		input1Field = new ValueBrowserField();
    	editor.commentPanel = new CommentPanel();
    	editor.input1Label = new JLabel();
    	editor.input2Label = new JLabel();
    	editor.outputLabel = new JLabel();
    	editor.outputField = new ValueBrowserField();
    	editor.input2Field = new ValueBrowserField();

    	// Closing the dialog disposes of it instead of only hiding it.
    	editor.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

    	// The non-breaking spaces push "Input 1" right on the first line of this two-line HTML
    	// label. input2Label uses the same padding so the two labels match.
    	editor.input1Label.setText("<html>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Input 1<br>(Select On)</html>");

    	editor.input2Label.setText("<html>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Input 2<br>(Select Off)</html>");

    	editor.outputLabel.setText("Output");

        // Layout for this class
    	GroupLayout layout = new GroupLayout(editor.getContentPane());
    	editor.getContentPane().setLayout(layout);

    	// Row one holds input 1 and its field, then a 30 px gap and the output pair. Row two holds
    	// input 2 with a fixed 229 px gap after its field, so that row ends well short of the
    	// right edge. The comment panel stretches from a preferred 467 px.
    	layout.setHorizontalGroup(
    			layout.createParallelGroup(Alignment.LEADING)
    			.addGroup(layout.createSequentialGroup()
    					.addContainerGap()
    					.addGroup(layout.createParallelGroup(Alignment.LEADING)
    							.addComponent(commentPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 467, Short.MAX_VALUE)
    							.addGroup(GroupLayout.Alignment.TRAILING,
    									layout.createSequentialGroup()
    											.addPreferredGap(ComponentPlacement.RELATED, 11, GroupLayout.PREFERRED_SIZE)
    													.addGroup(layout.createParallelGroup(Alignment.LEADING)
    															.addGroup(GroupLayout.Alignment.TRAILING,
    																	layout.createSequentialGroup()
    																			.addPreferredGap(ComponentPlacement.RELATED)
    																			.addComponent(input2Label, GroupLayout.DEFAULT_SIZE, 62, Short.MAX_VALUE)
    																			.addPreferredGap(ComponentPlacement.RELATED)
    																			.addComponent(input2Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
    																			.addGap(229, 229, 229))
    															.addGroup(GroupLayout.Alignment.TRAILING,
    																	layout.createSequentialGroup()
            																	.addComponent(input1Label)
            																	.addPreferredGap(ComponentPlacement.RELATED)
                                                                                .addComponent(input1Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                                .addGap(30, 30, 30)
                                                                                .addComponent(outputLabel)
                                                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                                                .addComponent(outputField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                                           )
                                                )
                                    )
                                    .addContainerGap())
                                    );

    	// Starts 14 px from the top. The input 1 row aligns its field and the output pair on a
    	// baseline, the fixed label heights of 25 and 26 px fit the two-line labels, and a fixed
    	// 30 px gap precedes the comment panel.
    	layout.setVerticalGroup(
    			layout.createParallelGroup(Alignment.LEADING)
    			.addGroup(layout.createSequentialGroup()
    					.addGap(14, 14, 14)
    							.addGroup(layout.createParallelGroup(Alignment.TRAILING)
    									.addGroup(layout.createParallelGroup(Alignment.BASELINE)
    											.addComponent(input1Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
    											.addComponent(outputLabel)
    											.addComponent(outputField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
    											.addComponent(input1Label, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
    								)
    							.addPreferredGap(ComponentPlacement.RELATED)
    							.addGroup(layout.createParallelGroup(Alignment.TRAILING)
    									.addComponent(input2Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
    									.addComponent(input2Label, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
    									)
    									.addGap(30, 30, 30)
    									.addComponent(commentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
    									.addContainerGap())
                                        );

    	
    	// Sizes the window from the preferred sizes of the laid-out widgets.
    	editor.pack();
        commentPanel.bindListeners(this);

        // Both inputs are typed as numeric inputs and the output as a numeric output; each field's
        // display name is set after its type.
        this.input1Field.setTypedValue(tagLookup,
            new TagDataTypeMap(
                TagDataType.NUMBER_IN
            )
        );
        this.input1Field.setName("Input 1");

        this.input2Field.setTypedValue(tagLookup,
            new TagDataTypeMap(
                TagDataType.NUMBER_IN
            )
        );
        this.input2Field.setName("Input 2");

        this.outputField.setTypedValue(tagLookup,
            new TagDataTypeMap(
                TagDataType.NUMBER_OUT
            )
        );
        this.outputField.setName("Output");

        // The keys and widgets pair by index, so Input1 goes with input1Field and Output with
        // outputField.
        this.loadFields(new Object[][] {
                { "Comment", "Input1", "Input2", "Output" },
                { this.commentPanel, this.input1Field, this.input2Field, this.outputField } });
        HelpManager.setToolTipForObject(this.commentPanel.getHelpButton(), instruction);
    }
	
    @Override
    protected final Collection createItems() {
        return Arrays.asList(new ModuleView[] {this.input1Field, this.input2Field, this.outputField});
    }
}
