/*
 * Builds the editor dialog for a TMD instruction. It holds a boolean output tag, an on-time in
 * milliseconds limited to 0 through 1,000,000, an output-maintained check box and a comment panel.
 * The constructor creates and lays out the widgets, packs the window, types the output field and
 * sets the time range, then hands a key-to-widget table to loadFields.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.Frame;
import java.awt.Insets;
import java.util.Arrays;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import unnamed.HelpManager;
import unnamed.TagDataTypeMap;
import unnamed.ModuleView;
import unnamed.TagDataType;
import unnamed.NumberField;
import unnamed.CommentPanel;
import unnamed.ValueBrowserField;
import unnamed.InstructionDialog;
import unnamed.BoolCheckBox;

public class AdcInst_TMD_Editor extends InstructionDialog {

    private CommentPanel commentPanel;
    private JLabel onTimeLabel;
    private NumberField onTimeField;
    private BoolCheckBox outputMaintainedBox;
    private ValueBrowserField outputField;

    /**
     * Widgets are laid out before pack sizes the window, and the range and output type are set
     * before loadFields receives the widgets.
     */
    public AdcInst_TMD_Editor(final Frame owner, final AdcInstruction instruction) {
        super(owner, instruction);
        this.outputField = new ValueBrowserField();
        this.commentPanel = new CommentPanel();
        this.onTimeField = new NumberField();
        this.outputMaintainedBox = new BoolCheckBox();
        this.onTimeLabel = new JLabel();
        // Closing the dialog disposes of it instead of only hiding it.
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        this.onTimeField.setText("integerTextField1");
        // The empty border and zero margin remove the check box's default padding, so it lines up
        // with the left edge of the fields in the leading-aligned column.
        this.outputMaintainedBox.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        this.outputMaintainedBox.setText("Output Maintained");
        this.outputMaintainedBox.setMargin(new Insets(0, 0, 0, 0));
        // A two-line HTML label whose second line gives the time unit.
        this.onTimeLabel.setText("<html>On Time<br>(msec)</html>");
        // Uses the swing-layout GroupLayout, whose add methods take the place of addComponent and
        // addGroup.
        final GroupLayout layout = new GroupLayout(this.getContentPane());
        this.getContentPane().setLayout(layout);

        // Uses one leading-aligned column: the on-time row with a fixed 72 px after its field,
        // then the output field, the check box and the comment panel fixed at 219 px. The column
        // ends with a fixed 14 px gap on the right.
        layout.setHorizontalGroup(
        layout.createParallelGroup(GroupLayout.LEADING)
        .add(layout.createSequentialGroup().addContainerGap()
        .add(layout.createParallelGroup(GroupLayout.LEADING)
        .add(layout.createSequentialGroup()
        .add(this.onTimeLabel).addPreferredGap(LayoutStyle.RELATED)
        .add(this.onTimeField, GroupLayout.DEFAULT_SIZE, 104, Short.MAX_VALUE)
        .add(72, 72, 72))
        .add(this.outputField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        .add(this.outputMaintainedBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        .add(this.commentPanel, GroupLayout.PREFERRED_SIZE, 219, GroupLayout.PREFERRED_SIZE))
        .add(14, 14, 14)));

        // Vertically the output field comes first, then the on-time row aligned on its bottom
        // edge, then the check box and the comment panel.
        layout.setVerticalGroup(
        layout.createParallelGroup(GroupLayout.LEADING)
        .add(layout.createSequentialGroup().addContainerGap()
        .add(this.outputField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(LayoutStyle.RELATED)
        .add(layout.createParallelGroup(GroupLayout.TRAILING)
        .add(this.onTimeLabel).add(this.onTimeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(LayoutStyle.RELATED)
        .add(this.outputMaintainedBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(LayoutStyle.RELATED)
        .add(this.commentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap()));

        this.pack();
        this.commentPanel.bindListeners(this);

        this.outputField.setTypedValue(tagLookup,
            new TagDataTypeMap(
                TagDataType.BOOLEAN_OUT
            )
        );
        this.outputField.setName("Output");

        // Limits the on time to 0 through 1,000,000 msec, which is at most 1,000 seconds.
        this.onTimeField.setRange(Integer.valueOf(0), Integer.valueOf(1000000));

        // The keys and widgets pair by index, so Operand goes with outputField, TimeOnValue with
        // onTimeField and OutputMtnd with the check box.
        this.loadFields(new Object[][] {
                { "Comment", "Operand", "TimeOnValue", "OutputMtnd" },
                { this.commentPanel, this.outputField, this.onTimeField,
                  this.outputMaintainedBox } });
        HelpManager.setToolTipForObject(this.commentPanel.getHelpButton(), instruction);
    }

    @Override
    protected final Collection createItems() {
        return Arrays.asList(new ModuleView[] {this.outputField});
    }
}
