/*
 * Builds the editor dialog for an STMR instruction. It binds a numeric preset input measured in
 * hundredths of a second, a numeric current-value output and a boolean done output, plus a comment
 * panel. The constructor creates and lays out the widgets, packs the window, types each tag field
 * and then passes a key-to-widget table to loadFields. The isInputValid override accepts the input
 * only when at least one of the two outputs has a value.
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
import unnamed.WindowUtils;
import unnamed.InstructionDialog;
import unnamed.MessageDialog;

public class AdcInst_STMR_Editor extends InstructionDialog {
    private ValueBrowserField presetValueField;
	private CommentPanel commentPanel;
    private JLabel presetValueLabel;
    private JLabel currentValueLabel;
    private ValueBrowserField currentValueField;
    private ValueBrowserField doneField;
    private JLabel doneLabel;

    /**
     * Widgets are created and laid out before pack, and each field is typed before loadFields
     * receives it.
     */
    public AdcInst_STMR_Editor(Frame owner, AdcInstruction instruction) {
		super(owner, instruction);
		
		AdcInst_STMR_Editor editor;
		editor = AdcInst_STMR_Editor.this;
		
        presetValueField = new ValueBrowserField();
    	editor.commentPanel = new CommentPanel();
    	editor.presetValueLabel = new JLabel();
    	editor.currentValueLabel = new JLabel();
    	editor.currentValueField = new ValueBrowserField();
    	editor.doneField = new ValueBrowserField();
    	editor.doneLabel = new JLabel();

    	// Closing the dialog disposes of it instead of only hiding it.
    	editor.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

    	// This HTML label wraps onto two lines, and the second line gives the unit, so a preset of
    	// 150 means 1.5 seconds.
    	editor.presetValueLabel.setText("<html>Preset Value<br>(0.01 sec)</html>");

    	editor.currentValueLabel.setText("<html>Current Value</html>");

    	editor.doneLabel.setText("Done");

        // Layout for this class
    	GroupLayout layout = new GroupLayout(editor.getContentPane());
    	// Every component must appear in both the horizontal and the vertical group below, or
    	// GroupLayout fails at pack.
    	editor.getContentPane().setLayout(layout);

    	// The preset and current-value pairs share one row with 30 px between them, and the done
    	// pair sits under that row. The two rows are right-aligned with each other, and the
    	// comment panel spans their combined width.
    	layout.setHorizontalGroup(
    			layout.createParallelGroup(Alignment.LEADING)
    			.addGroup(layout.createSequentialGroup()
    					.addContainerGap()
    					.addGroup(layout.createParallelGroup(Alignment.TRAILING, false)
    							.addComponent(commentPanel, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
    							.addGroup(Alignment.LEADING,
    									layout.createParallelGroup(Alignment.TRAILING)
    									.addGroup(layout.createSequentialGroup()
    											.addComponent(doneLabel)
    											.addPreferredGap(ComponentPlacement.RELATED)
    											.addComponent(doneField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
    											)
    											.addGroup(layout.createSequentialGroup()
    													.addComponent(presetValueLabel)
    													.addPreferredGap(ComponentPlacement.RELATED)
    													.addComponent(presetValueField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
    													.addGap(30, 30, 30)
    													.addComponent(currentValueLabel)
    													.addPreferredGap(ComponentPlacement.RELATED)
    													.addComponent(currentValueField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
    											)
    									)
    					)
    					.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    			);

    	// Vertically the preset label stands in its own column beside the two value rows, with 28
    	// px of space below it and a fixed 30 px gap before the comment panel.
    	layout.setVerticalGroup(
    			layout.createParallelGroup(Alignment.LEADING)
    			.addGroup(layout.createSequentialGroup()
    					.addContainerGap()
    					.addGroup(layout.createParallelGroup(Alignment.LEADING)
    							.addGroup(layout.createSequentialGroup()
    									.addGroup(layout.createParallelGroup(Alignment.BASELINE)
    											.addComponent(currentValueLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
    											.addComponent(presetValueField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
    											.addComponent(currentValueField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
    									)
    										.addPreferredGap(ComponentPlacement.RELATED)
    									.addGroup(layout.createParallelGroup(Alignment.BASELINE)
    											.addComponent(doneLabel, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
    											.addComponent(doneField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
    									)
    								)
    								.addGroup(layout.createSequentialGroup()
    											.addComponent(presetValueLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
    											.addPreferredGap(ComponentPlacement.RELATED, 28, GroupLayout.PREFERRED_SIZE)
    									)
    						)
    					.addGap(30, 30, 30)
    					.addComponent(commentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
    					.addContainerGap())
			);

		
    	// Sizes the window from the preferred sizes of the laid-out widgets.
    	editor.pack();
        commentPanel.bindListeners(this);

        // The current value is a numeric output, the preset a numeric input and done a boolean
        // output; each field's display name is set after its type.
        this.currentValueField.setTypedValue(tagLookup,
            new TagDataTypeMap(
                TagDataType.NUMBER_OUT
            )
        );
        this.currentValueField.setName("Current Value");

        this.presetValueField.setTypedValue(tagLookup,
            new TagDataTypeMap(
                TagDataType.NUMBER_IN
            )
        );
        this.presetValueField.setName("Preset Value");

        this.doneField.setTypedValue(tagLookup,
            new TagDataTypeMap(
                TagDataType.BOOLEAN_OUT
            )
        );
        this.doneField.setName("Done");

        // The keys and widgets pair by index, so PresetValue goes with presetValueField and
        // DoneBit with doneField.
        this.loadFields(new Object[][] {
                { "Comment", "PresetValue", "CurrentValue", "DoneBit" },
                { this.commentPanel, this.presetValueField, this.currentValueField,
                  this.doneField } });
        HelpManager.setToolTipForObject(this.commentPanel.getHelpButton(), instruction);
    }
	
	@Override
    protected final boolean isInputValid() {
        boolean isValid = true;

        if (    ( this.currentValueField.getValue() == null) &&
                ( this.doneField.getValue()         == null) ) {

            // Message that value is required
            isValid = false;

            MessageDialog.showMessage(
                    WindowUtils.getMainFrame(),
                    "A value is required for 'Current Value' or 'Done'",
                    "Error");
        }
        return isValid;
    }

    @Override
    protected final Collection getItems() {
        return Arrays.asList(new ModuleView[] {this.presetValueField});
    }
    
    @Override
    protected final Collection createItems() {
        return Arrays.asList(new ModuleView[] {this.presetValueField, this.currentValueField, this.doneField});
    }
}
