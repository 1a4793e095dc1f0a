/*
 * Modal dialog for changing an instruction's tunable constants and sending the new values to the
 * PLC or into the project. The constructor turns each label-to-operand entry from
 * getTunableOperands into a row, with an editor field only for constants that have a tag name,
 * kept in editors in operand order. writeChanges reads those fields back by position, sets changed
 * tags' edit values and starts a tag task on the PLC link; update, the TagListCallback method,
 * then restores the cursor. confirmAndApply instead compares each constant's text with its stored
 * value and, after asking, applies changes as an undoable project edit or sends them to the PLC.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.AdcDataType;
import com.renlalio.common.model.tag.AdcString;
import com.renlalio.common.model.tag.AdcTagList;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.AbstractMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

final class TuneConstantsDialog extends BaseDialog implements TagListCallback {

    // Private members
    private Vector operands;
    private InstructionEditor instructionEditor;
    private Vector editors = new Vector();

    protected TuneConstantsDialog(InstructionEditor editor) {
        super(WindowUtils.getMainFrame(), "Tune Constant Values", true);
        instructionEditor = editor;
        setResizable(false);

        // Get the operands
        setMinimumSize(new java.awt.Dimension(250, 100));
        setMaximumSize(new java.awt.Dimension(400, 600));
        // Each element is an AbstractMap.SimpleEntry from label to AdcDataOperand; writeChanges
        // and confirmAndApply walk the same list.
        operands = editor.instruction.getTunableOperands();
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));

        // Is there anything to edit?
        if (operands != null && operands.size() != 0) {
            // Add the labels and value editors
            JPanel mainPanel = new JPanel(new GridBagLayout());
            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.insets.left = 4;
            gridBagConstraints.insets.right = 4;
            gridBagConstraints.insets.top = 4;
            gridBagConstraints.insets.bottom = 4;
            // Header row 0 has an empty cell over the label column and "New Value" over the editor
            // column; the LINE_START anchor set next applies only to the operand rows.
            mainPanel.add(new javax.swing.JLabel(), gridBagConstraints);
            gridBagConstraints.gridx++;
            mainPanel.add(new javax.swing.JLabel("New Value"), gridBagConstraints);
            gridBagConstraints.anchor = GridBagConstraints.LINE_START;

            for (java.util.Iterator it = operands.iterator(); it.hasNext();) {
                // Add the label for the operand
                AbstractMap.SimpleEntry entry = (AbstractMap.SimpleEntry) it.next();
                String label = (String) entry.getKey();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy++;
                mainPanel.add(new JLabel((label == null) ? "" : label), gridBagConstraints);

                // Get the value to edit for the operand
                AdcDataOperand operand = (AdcDataOperand) entry.getValue();
                // The cast requires every tunable operand's tag to be an AdcConstTag.
                AdcConstTag tag = (AdcConstTag) operand.getTag();
                NamedTextField tfield = null;

                // Field kind follows the tag: a plain named field for string tags, NumberTextField
                // for 16-bit integer tags and NumberField for all others.
                if (TagUtils.isStringTag(tag)) {
                    tfield = new NamedTextField();
                } else if (TagUtils.isInt16Tag(tag)) {
                    tfield = new NumberTextField();
                } else {
                    tfield = new NumberField();
                }

                // A constant without a tag name gets its label but no field and no entry in
                // editors, so editors index n is the n-th named constant, which writeChanges
                // depends on.
                if (tag.getTagName() != null) {
                    AdcDataType val = tag.getCurnValue();
                    tfield.setDefaultValue((val == null) ? null : val.getValue());
                    gridBagConstraints.gridx++;
                    mainPanel.add(tfield, gridBagConstraints);
                    editors.add(tfield);
                }
            }
            JScrollPane scroller = new JScrollPane(mainPanel);

            // gridy ends equal to the number of operands, since row 0 is the header; with 16 or
            // more operands the scroll pane is capped at 280 by 444, otherwise pack sizes it to
            // the content.
            if (gridBagConstraints.gridy > 15) {
                scroller.setPreferredSize(new java.awt.Dimension(280, 444));
            }
            getContentPane().add(scroller, BorderLayout.CENTER);

            // Create the save to plc button
            JButton actionButton = new JButton("Write Tunable Changes");
            actionButton.addActionListener(new SwStartListener(this, editor));
            buttonPanel.add(actionButton);
        } else {
            getContentPane().add(new JLabel("Nothing to tune"), BorderLayout.CENTER);
        }

        // Button panel
        JButton closeButton = new JButton("Close");
        closeButton.addActionListener(new SwStopListener(this, editor));
        configureDefaultButton(closeButton);
        bindEscapeToClose(closeButton);
        buttonPanel.add(closeButton);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);

        // Size the dialog
        pack();
    }

    /**
     * Restores the default cursor.
     *
     * @param index Ignored
     * @param vec Ignored
     */
    @Override
    public final void update(int index, Vector vec) {
        // Puts back the default cursor that writeChanges and confirmAndApply switch to a wait
        // cursor when they start a tag task with this dialog as callback.
        this.setCursor(Cursor.getDefaultCursor());
    }

    void writeChanges() {
        AdcTagList tagList = new AdcTagList();
        int editIndex = 0;

        // editIndex moves only with operands whose constant has a name, matching the editors kept
        // in order.
        for (java.util.Iterator it = operands.iterator(); it.hasNext();) {
            AbstractMap.SimpleEntry entry = (AbstractMap.SimpleEntry) it.next();
            AdcAbstractTag tag = ((AdcDataOperand) entry.getValue()).getTag();
            // Same test the constructor uses before adding a field.
            if ((tag == null) || ((AdcConstTag) tag).getTagName() == null) {
                continue;
            }

            // Tags of data type 141 or 151 are not written, but editIndex still advances below
            // because their field exists.
            if ((tag != null) && tag.getDataType() != 141 && tag.getDataType() != 151) {
                // Get the value to edit for the tag
                ValueControl valueControl = (ValueControl) editors.get(editIndex);
                Object val = valueControl.getValue();
                AdcDataType crntTagVal = tag.getCurnValue();

                // Has the value changed?
                if ((val != null) && (crntTagVal != null) && !val.toString().equals(crntTagVal.toString())) {
                    // A tag whose new text cannot be set brings up an error message and is left
                    // out of the list, while the other changed tags are still sent.
                    if (TagUtils.setEditValueFromString(tag, val.toString())) {
                        tagList.addTag(tag);
                    } else {
                        MessageDialog.showMessage(WindowUtils.getMainFrame(), ResourceUtil.getText("apps/uilabels/AdcViewSpace", "CONST_REF_WRITE"), ResourceUtil.getText("apps/uilabels/AdcInstMonitorDialog", "ERROR"));
                    }
                }
            }
            editIndex++;
        }

        // If any of the values changed, write the list to the PLC
        if (tagList.sizeOfTags() > 0) {
            // The task runs with this dialog as callback; the wait cursor set after starting it
            // stays until update.
            ProjectTagLinks.startTagTaskWithCallback(PlcManager.getLink(), tagList, this);
            this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        }
    }

    void confirmAndApply() {

        Vector toSend = new Vector();
        if (this.operands != null) {
            for (java.util.Iterator it = operands.iterator(); it.hasNext();) {
                AbstractMap.SimpleEntry entry = (AbstractMap.SimpleEntry) it.next();
                AdcAbstractTag tag = ((AdcDataOperand) entry.getValue()).getTag();
                if (tag instanceof AdcConstTag) {
                    AdcConstTag cTag = (AdcConstTag) tag;

                    // Has the value changed? A leading "=" (a constant the program made, "=500") is
                    // not part of the number.
                    AdcDataType cVal = TagUtils.createDataTypeFromString(tag.getDataType(), ((AdcConstTag) tag).getConstText().replaceFirst("^=", ""));//String =>Adc datatype
                    AdcDataType curVal = cTag.getConstValue();
                    // A constant with no stored value counts as changed, so its tag is queued for
                    // sending.
                    if (curVal == null || !curVal.equals(cVal)) {
                        toSend.add((AdcConstTag) tag);
                    }
                }

            }
        }
        if (toSend.size() > 0) {

            // With getStateOrIdle returning 2 only the warning is shown; nothing is written and
            // the dialog still closes.
            if (PlcManager.getStateOrIdle() == 2) {
                JOptionPane.showMessageDialog(this, "The PC project cannot be updated with the new values in debug mode.", "Warning", JOptionPane.WARNING_MESSAGE);

            } else {
                int result = JOptionPane.showConfirmDialog(this, "Do you want to update the PC project with the new values?", "Update Tunable Change", JOptionPane.YES_NO_CANCEL_OPTION);
                // Yes applies the queued constants as a ConstTagEdit and posts it for undo; No
                // writes them to the PLC only; cancelling or closing the prompt returns before
                // dispose, which keeps this dialog open.
                if (result == JOptionPane.YES_OPTION) {
                    ConstTagEdit edit = new ConstTagEdit(this, this.instructionEditor.owner, toSend);
                    edit.apply();
                    UndoRedoManager.postEdit(edit);
                } else if (result == JOptionPane.NO_OPTION) {
                    AdcTagList tagList = TuneConstantsDialog.buildConstTagList(toSend);

                    ProjectTagLinks.startTagTaskWithCallback(PlcManager.getLink(), tagList, this);
                    this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                } else {
                    return;//Cancel option or dialog closed
                }
            }

        }

        this.dispose();

    }

    /**
     * Sets each constant's stored value from its text, then collects the constants into one list.
     * After the leading "=" is dropped, string values lose one quote at each end and keep their
     * old character count, so the text ="AB" gives AB; other types are parsed by data type. A tag
     * whose stored value is null takes the parse path.
     */
    private static AdcTagList buildConstTagList(Vector list) {
        // Build the tag list
        AdcTagList tagList = new AdcTagList();

        for (java.util.Iterator it = list.iterator(); it.hasNext();) {
            AdcConstTag cTag = (AdcConstTag) it.next();
            String cText = cTag.getConstText().replaceFirst("^=", "");
            AdcDataType cVal = cTag.getConstValue();

            // Parse the new value from the constant text
            if (cVal instanceof AdcString) {
                if (cText.startsWith("\"")) {
                    cText = cText.substring(1);
                }
                if (cText.endsWith("\"")) {
                    cText = cText.substring(0, cText.length() - 1);
                }
                cTag.setConstValue(new AdcString(((AdcString) cVal).getNumChars(), cText));
            } else {
                cTag.setConstValue(TagUtils.createDataTypeFromString(cTag.getDataType(), cText));
            }
            tagList.addTag(cTag);

        }
        return tagList;
    }

}
