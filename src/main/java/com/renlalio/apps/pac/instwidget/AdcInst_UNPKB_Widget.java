/*
 * Shows an unpack bits instruction as a Swing panel. updateState builds the input operand on the
 * left and a grid from the instruction's output table with a bit number, an output tag name and,
 * when expanded, a value for each row. refresh later writes current tag values into those value
 * labels and into the input value. The two methods share tagLabels, which maps each tag to its
 * value labels, and the hasInput flag, so updateState must run before refresh. nameLabels collects
 * the output tag-name labels, which getChildComponents returns.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_UNPKB;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcDataType;

import java.awt.GridBagConstraints;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import unnamed.ColorPalette;
import unnamed.InstructionPanel;
import unnamed.TagUtils;

/**
 * JPanel for UNPACK BITS.
 */
public class AdcInst_UNPKB_Widget extends InstructionPanel {
    // hash table for tags
    private HashMap tagLabels = null;

    // instruction
    private AdcInst_UNPKB instruction64 = null;
    /**
     * Set by updateState when the input operand exists with non-empty display text. refresh
     * updates inputValue only when this is true.
     */
    private boolean hasInput = false;
    /**
     * The output tag-name labels of the current grid. updateState clears and refills it, and
     * getChildComponents returns it as it is.
     */
    private ArrayList nameLabels = null;

    public AdcInst_UNPKB_Widget() {
        title = "UNPACK BITS";
        initComponents();

        tagLabels = new HashMap();
        nameLabels = new ArrayList();
    }

    @Override
    protected final String[] getLabels() {
        return new String[]{"Enable"};
    }

    @Override
    protected final boolean[] getArrowFlags() {
        return new boolean[]{false, false};
    }

    /**
     * isRecalled is not read. isExpanded decides whether the Value column and the input value
     * label exist.
     */
    @Override
    protected final void updateState(boolean isExpanded, boolean isRecalled) {
        instruction64 = (AdcInst_UNPKB) instruction;

        // left
        inputTag.setText(toDisplayText(instruction64.getInput()));

        nameLabels.clear();

        // left
        hasInput = (instruction64.getInput() != null)
                && !toDisplayText(instruction64.getInput()).isEmpty();
        if (isExpanded && hasInput) {
            inputValue = replaceLabel(inputValue,
                    TagUtils.getFormattedWidth(instruction64.getInput().getTag()));
        }
        inputValue.setVisible(isExpanded && hasInput);
        // The C header is hidden in every state.
        cHeader.setVisible(false);

        // outputPanel is switched to a GridBagLayout before any cells are added. The placeholder
        // GroupLayout from initComponents only gives it a size before the first call.
        setGridBagLayout(outputPanel);
        Vector vParam = instruction64.getOutputTable();

        GridBagConstraints gc = new GridBagConstraints();
        gc.insets = createMargins(isExpanded);

        // add header
        gc.gridx = -1;
        // gridx -1 is GridBagConstraints.RELATIVE, so each header is placed right of the previous
        // one on row 0: Bit Number, Output and, when expanded, Value.
        gc.gridy = 0;
        gc.anchor = GridBagConstraints.FIRST_LINE_START;
        JLabel lblHeader = new JLabel("Bit Number",
                SwingConstants.LEFT);
        setupWarningLabel(lblHeader);
        outputPanel.add(lblHeader, gc);

        // output
        lblHeader = new JLabel("Output", SwingConstants.LEFT);
        setupWarningLabel(lblHeader);
        outputPanel.add(lblHeader, gc);

        // add value header
        if (isExpanded) {
            lblHeader = new JLabel("Value", SwingConstants.LEFT);
            setupWarningLabel(lblHeader);
            outputPanel.add(lblHeader, gc);
        }
        // Data rows start at gridy 1 and use the explicit columns 0, 1 and 2.
        gc.gridy++;
        gc.gridx = 0;
        gc.anchor = GridBagConstraints.FIRST_LINE_START;

        JLabel label;
        Vector rowVec;

        synchronized (tagLabels) {
            tagLabels.clear();
            for (int i = 0; i < vParam.size(); i++) {
                // A null row leaves bitNumber and output null, and the check below skips it.
                rowVec = (Vector) vParam.get(i);

                // tag/const
                Integer bitNumber = null;
                AdcDataOperand output = null;

                // tag/value pair
                if (rowVec != null) {
                    bitNumber = (Integer) rowVec.get(0);
                    output = (AdcDataOperand) rowVec.get(1);
                }

                // add index
                gc.gridx = 0;
                // A row whose output tag name is "0" or empty adds nothing and does not advance
                // gridy, so the shown rows stay next to each other. For example, rows named A, 0
                // and B put A at gridy 1 and B at gridy 2.
                if ((output != null) && !"0".equals(output.getTagName())
                        && !"".equals(output.getTagName())) {
                    // add bit number
                    label = new JLabel(bitNumber.toString(),
                            SwingConstants.RIGHT);
                    setupLabel(label);
                    gc.anchor = GridBagConstraints.PAGE_START;

                    // update insets
                    int left = gc.insets.left;
                    // GridBagLayout copies the constraints, insets included, when a component is
                    // added. Once the old value is restored, the extra 10 pixel left margin
                    // applies only to this cell.
                    gc.insets.left += 10;

                    outputPanel.add(label, gc);
                    // restore insets
                    gc.insets.left = left;
                    gc.anchor = GridBagConstraints.FIRST_LINE_START;

                    // add tag
                    gc.gridx++;
                    label = new JLabel(output.getTagName());
                    setupLabel(label);
                    outputPanel.add(label, gc);
                    // Only tag-name labels go into nameLabels; bit-number and value labels do not.
                    nameLabels.add(label);

                    // add 1st value
                    gc.gridx++;
                    if (isExpanded) {
                        // The value label is sized from TagUtils.getFormattedWidth of the output
                        // tag, and refresh sets its text.
                        label = createLabel(TagUtils.getFormattedWidth(output.getTag()));
                        // 10 pixel between value and name
                        int valueLeft = gc.insets.left;
                        gc.insets.left += 10;
                        outputPanel.add(label, gc);
                        // restore insets
                        gc.insets.left = valueLeft;

                        // add to table
                        AdcAbstractTag tag = output.getTag();
                        List tagList = (List) tagLabels.get(tag);
                        if (tagList == null) {
                            tagList = new ArrayList();
                            tagLabels.put(tag, tagList);
                        }
                        tagList.add(label);
                    }
                    // The grid row advances only after a shown row.
                    gc.gridy++;
                }
            }
        }
    }

    @Override
    protected final List getChildComponents() {
        // Returns the live list, so its contents change on the next updateState.
        return nameLabels;
    }

    /**
     * Uses the same pattern as the input value: a null current value shows as four spaces, and
     * each tag is read once for all of its labels.
     */
    @Override
    public final void refresh() {
        // refresh value
        AdcDataType value = null;
        instruction64 = (AdcInst_UNPKB) instruction;
        if (hasInput) {
            value = instruction64.getInput().getTag().getCurnValue();
            inputValue.setText(value == null ? "    " : value
                    .toFormattedString());
        }
        // Takes the same lock as the rebuild in updateState, so the map is never walked while it
        // is being refilled.
        synchronized (tagLabels) {
            for (Object element : tagLabels.keySet()) {
                AdcAbstractTag tag = (AdcAbstractTag) element;
                value = tag.getCurnValue();
                for (Object element2 : (List) tagLabels.get(tag)) {
                    JLabel label = (JLabel) element2;
                    label.setText(value == null ? "    "
                            : value.toFormattedString());
                }
            }
        }
    }

    // This method is called from within the constructor to
    // initialize the form.
    private void initComponents() {
        javax.swing.GroupLayout jPanel1Layout;
        outputPanel = new JPanel();
        inputHeader = new JLabel();
        inputTag = new JLabel();
        inputValue = new JLabel();
        cHeader = new JLabel();

        setDoubleBuffered(false);
        setOpaque(false);

        outputPanel.setDoubleBuffered(false);
        outputPanel.setFont(null);
        outputPanel.setOpaque(false);

        // outputPanel gets a placeholder GroupLayout of preferred size 26 by 28 until updateState
        // switches it to a GridBagLayout.
        jPanel1Layout = new GroupLayout(outputPanel);
        outputPanel.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 26, Short.MAX_VALUE)
                );
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 28, Short.MAX_VALUE)
                );

        inputHeader.setFont(null);
        inputHeader.setForeground(ColorPalette.blue);
        inputHeader.setText("Input");

        inputTag.setFont(null);
        inputTag.setForeground(null);
        inputTag.setText("T");

        inputValue.setFont(null);
        inputValue.setForeground(null);
        inputValue.setText("V");

        cHeader.setFont(null);
        cHeader.setForeground(ColorPalette.green);
        cHeader.setText("C");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally, the Input header sits above inputValue indented 10 pixels, then comes
        // inputTag above the C header, and then outputPanel after a wider gap. Vertically, each
        // pair stacks with no gap and outputPanel starts at the top.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(inputHeader)
                .addGroup(layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(inputValue)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(cHeader)
                .addComponent(inputTag))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(outputPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(inputTag)
                .addGap(0, 0, 0)
                .addComponent(cHeader))
                .addGroup(layout.createSequentialGroup()
                .addComponent(inputHeader)
                .addGap(0, 0, 0)
                .addComponent(inputValue))
                .addComponent(outputPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                );
    }
    // Variables declaration - do not modify

    private JLabel inputHeader;
    private JLabel cHeader;
    private JPanel outputPanel;
    private JLabel inputTag;
    private JLabel inputValue;
    // End of variables declaration
}
