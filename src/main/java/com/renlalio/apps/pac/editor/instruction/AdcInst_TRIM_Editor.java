/*
 * Builds a Swing dialog that edits one instruction's four numeric operands and its comment. Input,
 * Trim Value and In Max are number inputs, and Output is a number output. The constructor lays out
 * the labels and fields with a GroupLayout and packs the dialog. It then gives each value field
 * the inherited tag lookup and its data-type map, and hands every control to loadFields under a
 * key string. createItems reports only the four operand fields.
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

import unnamed.CommentPanel;
import unnamed.HelpManager;
import unnamed.InstructionDialog;
import unnamed.TagDataType;
import unnamed.TagDataTypeMap;
import unnamed.ValueBrowserField;

public class AdcInst_TRIM_Editor extends InstructionDialog
{
    /**
     * Comment editor shown below the operand rows; it is loaded under the "Comment" key but is not
     * among the items createItems returns.
     */
    private CommentPanel commentField = new CommentPanel();
    private JLabel inputLabel = new JLabel();
    private ValueBrowserField inputField = new ValueBrowserField();
    private JLabel trimLabel = new JLabel();
    private ValueBrowserField trimValueField = new ValueBrowserField();
    private JLabel maxLabel = new JLabel();
    private ValueBrowserField maxValueField = new ValueBrowserField();
    private ValueBrowserField outputField = new ValueBrowserField();
    private JLabel outputLabel = new JLabel();

    public AdcInst_TRIM_Editor(Frame frame, AdcInstruction instruction)
    {
        // The base constructor runs first; tagLookup and instruction, read later in this
        // constructor, are inherited members.
        super(frame, instruction);
        // Closing the window releases the dialog instead of hiding it.
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        this.inputLabel.setText("Input");
        this.trimLabel.setText("Trim Value");
        this.maxLabel.setText("In Max");
        this.outputLabel.setText("Output");
        // A GroupLayout must be installed on the same container it was built for, so the content
        // pane is passed here and then given this layout.
        GroupLayout layout = new GroupLayout(this.getContentPane());
        this.getContentPane().setLayout(layout);
        // The fields hold their preferred width; the comment panel stretches to the dialog width.
        layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(Alignment.LEADING, false).addGroup(layout.createSequentialGroup().addGap(23, 23, 23).addComponent(this.inputLabel).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.inputField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(30, 30, 30).addComponent(this.outputLabel).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.outputField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(Alignment.TRAILING).addComponent(this.maxLabel).addComponent(this.trimLabel)).addPreferredGap(ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(Alignment.LEADING).addComponent(this.maxValueField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.trimValueField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addComponent(this.commentField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addContainerGap()));
        // Vertically, Input and Output share the top row and Trim Value and In Max follow beneath.
        // A fixed 30 pixel gap separates them from the comment panel, and the labels keep fixed
        // heights of 23 or 24 pixels.
        layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(this.outputLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.outputField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(this.inputLabel, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE).addComponent(this.inputField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addPreferredGap(ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(this.trimLabel, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE).addComponent(this.trimValueField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(this.maxLabel, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE).addComponent(this.maxValueField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(30, 30, 30).addComponent(this.commentField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap()));
        // Sizes the dialog to the layout's preferred sizes, which happens before the fields are
        // configured or filled below.
        this.pack();
        this.commentField.bindListeners(this);
        // Each field gets the dialog's tag lookup and a data-type map; the three inputs take
        // NUMBER_IN and only Output takes NUMBER_OUT.
        this.inputField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
        // Each field's name matches the text of its label.
        this.inputField.setName("Input");
        this.trimValueField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
        this.trimValueField.setName("Trim Value");
        this.maxValueField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
        this.maxValueField.setName("In Max");
        this.outputField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_OUT));
        this.outputField.setName("Output");
        // Row 0 holds key strings and row 1 the controls, and they pair by column, so "MaxValue"
        // goes with maxValueField; both rows must be edited together to keep the pairs aligned.
        Object[][] fieldMap = new Object[][]{{"Comment", "InputValue", "TrimValue", "MaxValue", "OutputValue"}, {this.commentField, this.inputField, this.trimValueField, this.maxValueField, this.outputField}};
        this.loadFields(fieldMap);
        // Ties the help button's tooltip to the instruction being edited.
        HelpManager.setToolTipForObject(this.commentField.getHelpButton(), this.instruction);
    }

    /**
     * Returns the four operand fields in the order Input, Trim Value, In Max, Output.
     */
    @Override
    protected final Collection createItems()
    {
        return Arrays.asList(this.inputField, this.trimValueField, this.maxValueField, this.outputField);
    }
}
