/*
 * Shows a user defined fault instruction as a Swing panel. onStateChanged rebuilds the columns
 * from the instruction's input table and its two error operands, and refresh later writes current
 * tag values into the value labels that onStateChanged created. Each shown input row gives an
 * index, a tag or constant, a condition text and an optional second tag or constant; value
 * placeholders exist only when the panel is expanded. The two methods share tagLabels, which maps
 * each tag to every value label showing it, and the hasErrRecord and hasOutputBit flags, so
 * onStateChanged must run before refresh can show any value. Both methods lock tagLabels, so a
 * refresh never walks the map while a rebuild is clearing and refilling it.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_UDF;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.AdcDataType;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import unnamed.InstructionPanel;
import unnamed.TagUtils;

/**
 * JPanel for USER DEFINED FAULT.
 */
public class AdcInst_UDF_Widget extends InstructionPanel {
    /**
     * Text of the second input label that getLabels returns after Enable.
     */
    private String resetName = "Reset";

    // hash table for tags
    private HashMap tagLabels = null;

    // instruction
    private AdcInst_UDF instruction63 = null;
    /**
     * Set by onStateChanged when the error record operand exists and has non-empty display text.
     * refresh updates errRecordValue only when this is true, so nothing is updated there before
     * the first onStateChanged.
     */
    private boolean hasErrRecord = false;
    /**
     * Same rule as hasErrRecord, for the output bit operand and outputBitValue.
     */
    private boolean hasOutputBit = false;

    /**
     * The title is set before initComponents builds the fixed headers and placeholder panels.
     * tagLabels is created afterward, so it is still null during initComponents, which does not
     * use it.
     */
    public AdcInst_UDF_Widget() {
        title = "USER DEFINED FAULT";
        initComponents();

        tagLabels = new HashMap();
    }

    @Override
    protected final String[] getLabels() {
        // Two labels, Enable and the reset text, matched by the two entries that getArrowFlags
        // returns.
        return new String[]{"Enable", resetName};
    }

    @Override
    protected final boolean[] getArrowFlags() {
        // One flag for each label from getLabels, both false.
        return new boolean[]{false, false};
    }

    /**
     * Rebuilds every column from the current instruction, and isExpanded decides whether the value
     * columns and their placeholder labels exist. It also refills tagLabels for refresh, so a
     * value label that is not added to the map here never gets a value.
     */
    @Override
    protected final void onStateChanged(boolean isExpanded) {

        // The cast result is kept in instruction63 for the rest of the rebuild; an instruction of
        // another type fails here with a ClassCastException.
        instruction63 = (AdcInst_UDF) instruction;
        // The T placeholder texts from initComponents are replaced by the display text of the two
        // error operands.
        errRecordTag.setText(toDisplayText(instruction63.getErrRecord()));
        outputBitTag.setText(toDisplayText(instruction63.getOutputBit()));

        // Each element is a row Vector read by position below: 0 is the index Integer, 1 the first
        // operand, 2 the condition option Integer, and 3 an optional second operand.
        Vector vParam = instruction63.getInputTable();

        // vertical layout
        setVerticalLayout(indexPanel);
        setVerticalLayout(conditionPanel);
        setVerticalLayout(tagPanel);
        setVerticalLayout(tagValuePanel);
        setVerticalLayout(valuePanel);
        setVerticalLayout(tagValueValuePanel);

        // clean up
        valuePanel.removeAll();
        // The two value columns are emptied so that placeholders from an earlier expanded state do
        // not stay next to the new ones.
        tagValueValuePanel.removeAll();
        // Filled from the instruction on every rebuild; initComponents leaves this label's text
        // null.
        stopProgOptLabel.setText(instruction63.getStopProgOptText());

        // The value columns and their headers show only when expanded. When collapsed, only the
        // index, tag, condition and tag/value columns remain.
        valuePanel.setVisible(isExpanded);
        tagValueValuePanel.setVisible(isExpanded);
        valueHeader.setVisible(isExpanded);
        rightValueHeader.setVisible(isExpanded);

        // create left tag/value pair
        hasErrRecord = (instruction63.getErrRecord() != null)
                && !toDisplayText(instruction63.getErrRecord()).isEmpty();
        // A flag is true only when the operand is non-null and its display text is non-empty. An
        // operand whose display text is empty counts as absent, so its value label stays hidden
        // and refresh skips it.
        hasOutputBit = (instruction63.getOutputBit() != null)
                && !toDisplayText(instruction63.getOutputBit()).isEmpty();
        // A value label is swapped for one sized by TagUtils.getFormattedWidth of the operand's
        // tag only when it will be shown. replaceLabel returns the label to use from then on,
        // which is why the field is reassigned.
        if (isExpanded) {
            if (hasErrRecord) {
                errRecordValue = replaceLabel(errRecordValue,
                        TagUtils.getFormattedWidth(instruction63.getErrRecord().getTag()));
            }
            if (hasOutputBit) {
                outputBitValue = replaceLabel(outputBitValue,
                        TagUtils.getFormattedWidth(instruction63.getOutputBit().getTag()));
            }
        }
        // Visibility is set in every state, so collapsing after an expand hides the labels made
        // earlier.
        errRecordValue.setVisible(isExpanded && hasErrRecord);
        outputBitValue.setVisible(isExpanded && hasOutputBit);

        int nRows = 0;
        int nParam = vParam.size();
        // create tag/value pair table
        synchronized (tagLabels) {
            // The whole rebuild runs under the lock that refresh takes, so refresh sees the map
            // either before the rebuild or after it, never partway through.
            tagLabels.clear();
            for (int i = 0; i < nParam; i++) {
                Vector vRow;
                AdcDataOperand operand;
                // A row is shown only when its first operand (element 1) is non-null and its tag
                // name is not the empty string. A row that fails this test adds nothing to any
                // column.
                boolean hasTagValue = ((operand = (AdcDataOperand) (vRow = (Vector) vParam
                        .get(i)).get(1)) != null)
                        && !"".equals(operand.getTagName());

                if (hasTagValue) {
                    // tag/value pair is not empty
                    Integer index = (Integer) vRow.get(0);
                    // Element 2 is passed to getConditionOpt to get the text shown in the
                    // Condition column.
                    Integer opt = (Integer) vRow.get(2);
                    Object data;

                    // add tag
                    JLabel lblTag;
                    // A constant operand shows its constant text; any other operand shows its tag
                    // name.
                    if ((data = operand.getData()) instanceof AdcConstTag) {
                        // tag is constant integer
                        lblTag = new JLabel(((AdcConstTag) data).getConstText());
                    } else {
                        // tag is variable
                        lblTag = new JLabel(operand.getTagName());
                    }
                    setupLabel(lblTag);

                    tagPanel.add(lblTag);

                    // add index
                    JLabel lblValue = new JLabel(index.toString());
                    setupLabel(lblValue);
                    indexPanel.add(lblValue);

                    // add condition
                    JLabel lblCond = new JLabel(instruction63.getConditionOpt(opt
                            .intValue()));
                    setupLabel(lblCond);
                    conditionPanel.add(lblCond);

                    // add value
                    if (isExpanded) {
                        // The placeholder is sized from the formatted width of the operand's tag.
                        // Its text is set later by refresh.
                        JLabel lblValueValue = createPlaceholderLabel(
                                TagUtils.getFormattedWidth(operand.getTag()), true);
                        valuePanel.add(lblValueValue);
                        // add to table
                        AdcAbstractTag tag = operand.getTag();
                        // Labels are grouped by tag, so a tag used several times is read once per
                        // refresh. For example, a tag that is the first operand of row 1 and the
                        // second operand of row 3 maps to a two-element list, and both labels get
                        // the same value.
                        List tagList = (List) tagLabels.get(tag);
                        if (tagList == null) {
                            tagList = new ArrayList();
                            tagLabels.put(tag, tagList);
                        }
                        tagList.add(lblValueValue);
                    }
                    // add tag - value pair
                    // 2nd tag/value
                    if ((operand = (AdcDataOperand) vRow.get(3)) != null) {
                        // Element 3 is the optional second operand. When it is null, the row adds
                        // nothing to the Tag/Value column or the value column on its right.
                        if ((data = operand.getData()) instanceof AdcConstTag) {
                            // tag is constant integer
                            lblTag = new JLabel(((AdcConstTag) data).getConstText());
                        } else {
                            // tag is variable
                            lblTag = new JLabel(operand.getTagName());
                        }
                        setupLabel(lblTag);
                        tagValuePanel.add(lblTag);

                        // add value
                        if (isExpanded) {
                            // Value placeholder for the second operand, added to the right-hand
                            // value column only when expanded.
                            lblValue = createPlaceholderLabel(TagUtils
                                    .getFormattedWidth(operand.getTag()), true);
                            tagValueValuePanel.add(lblValue);

                            // add to table
                            AdcAbstractTag tag;
                            // The second operand is registered for refresh only when its tag is
                            // non-null. Otherwise its placeholder is still added but never gets a
                            // value.
                            if ((tag = operand.getTag()) != null) {
                                List tagList = (List) tagLabels.get(tag);
                                if (tagList == null) {
                                    tagList = new ArrayList();
                                    tagLabels.put(tag, tagList);
                                }
                                tagList.add(lblValue);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes current tag values into the labels that onStateChanged prepared. It creates no
     * components, so operands that were not shown stay unchanged. A null current value is written
     * as four spaces.
     */
    @Override
    public final void refresh() {
        // refresh value
        AdcDataType value = null;

        // Read again so that the error record and output bit come from the current instruction.
        instruction63 = (AdcInst_UDF) instruction;
        if (hasErrRecord) {
            value = instruction63.getErrRecord().getTag().getCurnValue();
            // The four spaces replace the V placeholder when the tag has no current value.
            errRecordValue.setText(value == null ? "    " : value
                    .toFormattedString());
        }
        if (hasOutputBit) {
            value = instruction63.getOutputBit().getTag().getCurnValue();
            outputBitValue.setText(value == null ? "    " : value
                    .toFormattedString());
        }
        // The lock is held for the whole walk so onStateChanged cannot clear or refill the map
        // partway through. Each tag's value is read once and written to every label in its list.
        synchronized (tagLabels) {
            for (Object element : tagLabels.keySet()) {
                AdcAbstractTag tag = (AdcAbstractTag) element;
                value = tag.getCurnValue();
                for (Object element2 : (List) tagLabels.get(tag)) {
                    JLabel label = (JLabel) element2;
                    label.setText(value == null ? "    " : value
                            .toFormattedString());
                }
            }
        }
    }

    // Variables declaration - do not modify
    private JLabel conditionHeader;
    /**
     * The column panels get one label per shown row in onStateChanged. The other fields are
     * headers and the fixed labels for the error record and output bit.
     */
    private JPanel conditionPanel;
    private JLabel outputBitValue;
    private JLabel errRecordValue;
    private JLabel errRecordTag;
    private JLabel outputBitTag;
    private JPanel indexPanel;
    private JLabel indexHeader;
    private JLabel errorFoundHeader;
    private JLabel errorCodeHeader;
    private JPanel tagPanel;
    private JPanel valuePanel;
    private JPanel tagValuePanel;
    private JPanel tagValueValuePanel;
    private JLabel stopProgOptLabel;
    private JLabel tagHeader;
    private JLabel valueHeader;
    private JLabel tagValueHeader;
    private JLabel rightValueHeader;
    // End of variables declaration
    
    private void initComponents() {
        // Builds all headers and panels. The T and V texts are placeholders that onStateChanged
        // overwrites or hides.
        indexHeader = new JLabel();
        tagHeader = new JLabel();
        indexPanel = new JPanel();
        tagPanel = new JPanel();
        valueHeader = new JLabel();
        valuePanel = new JPanel();
        conditionHeader = new JLabel();
        conditionPanel = new JPanel();
        errorFoundHeader = new JLabel();
        errorCodeHeader = new JLabel();
        outputBitTag = new JLabel();
        errRecordTag = new JLabel();
        errRecordValue = new JLabel();
        outputBitValue = new JLabel();
        tagValueHeader = new JLabel();
        tagValuePanel = new JPanel();
        stopProgOptLabel = new JLabel();
        rightValueHeader = new JLabel();
        tagValueValuePanel = new JPanel();

        setDoubleBuffered(false);
        setOpaque(false);

        indexHeader.setFont(null);
        indexHeader.setForeground(Color.blue);
        indexHeader.setText("Index");

        tagHeader.setFont(null);
        tagHeader.setForeground(Color.blue);
        tagHeader.setHorizontalAlignment(SwingConstants.LEFT);
        tagHeader.setText("Tag");

        indexPanel.setDoubleBuffered(false);
        indexPanel.setFont(null);
        indexPanel.setOpaque(false);

        // Each column panel starts with a GroupLayout that holds only a gap of preferred size 38
        // by 9 (45 wide for the Value column). This gives the panel a size before onStateChanged
        // lays its rows out with setVerticalLayout.
        GroupLayout jPanel1Layout = new GroupLayout(indexPanel);
        indexPanel.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 38, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 9, Short.MAX_VALUE)
        );

        tagPanel.setDoubleBuffered(false);
        tagPanel.setFont(null);
        tagPanel.setOpaque(false);

        GroupLayout jPanel2Layout = new GroupLayout(tagPanel);
        tagPanel.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 38, Short.MAX_VALUE)
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 9, Short.MAX_VALUE)
        );

        valueHeader.setFont(null);
        valueHeader.setForeground(Color.blue);
        valueHeader.setText("Value");

        valuePanel.setDoubleBuffered(false);
        valuePanel.setFont(null);
        valuePanel.setOpaque(false);

        GroupLayout jPanel3Layout = new GroupLayout(valuePanel);
        valuePanel.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 45, Short.MAX_VALUE)
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 9, Short.MAX_VALUE)
        );

        conditionHeader.setFont(null);
        conditionHeader.setForeground(Color.blue);
        conditionHeader.setText("Condition");

        conditionPanel.setDoubleBuffered(false);
        conditionPanel.setFont(null);
        conditionPanel.setOpaque(false);

        GroupLayout jPanel4Layout = new GroupLayout(conditionPanel);
        conditionPanel.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 38, Short.MAX_VALUE)
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 9, Short.MAX_VALUE)
        );

        errorFoundHeader.setFont(null);
        errorFoundHeader.setForeground(Color.blue);
        errorFoundHeader.setText("Error Found");

        errorCodeHeader.setFont(null);
        errorCodeHeader.setForeground(Color.blue);
        errorCodeHeader.setText("Error Code");

        // outputBitTag sits beside Error Found and errRecordTag beside Error Code, on a shared
        // baseline.
        outputBitTag.setFont(null);
        outputBitTag.setForeground(null);
        outputBitTag.setText("T");

        errRecordTag.setFont(null);
        errRecordTag.setForeground(null);
        errRecordTag.setText("T");

        errRecordValue.setFont(null);
        errRecordValue.setForeground(null);
        errRecordValue.setText("V");

        outputBitValue.setFont(null);
        outputBitValue.setForeground(null);
        outputBitValue.setText("V");

        tagValueHeader.setFont(null);
        tagValueHeader.setForeground(Color.blue);
        tagValueHeader.setHorizontalAlignment(SwingConstants.LEFT);
        tagValueHeader.setText("Tag/Value");

        tagValuePanel.setDoubleBuffered(false);
        tagValuePanel.setFont(null);
        tagValuePanel.setOpaque(false);

        GroupLayout jPanel5Layout = new GroupLayout(tagValuePanel);
        tagValuePanel.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 38, Short.MAX_VALUE)
        );
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 9, Short.MAX_VALUE)
        );

        stopProgOptLabel.setFont(null);
        stopProgOptLabel.setForeground(Color.blue);
        // Left empty until onStateChanged sets it from getStopProgOptText.
        stopProgOptLabel.setText(null);

        rightValueHeader.setFont(null);
        rightValueHeader.setForeground(Color.blue);
        rightValueHeader.setText("Value");

        tagValueValuePanel.setDoubleBuffered(false);
        tagValueValuePanel.setFont(null);
        tagValueValuePanel.setOpaque(false);

        GroupLayout jPanel6Layout = new GroupLayout(tagValueValuePanel);
        tagValueValuePanel.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(
            jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 38, Short.MAX_VALUE)
        );
        jPanel6Layout.setVerticalGroup(
            jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 9, Short.MAX_VALUE)
        );

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally, a left group holds stopProgOptLabel and the five columns Index, Tag,
        // Value, Condition and Tag/Value, each header aligned with its panel. The right value
        // column comes next, and then, after a wider gap, the error block with both value labels
        // indented 10 pixels and 62 pixels after them.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(stopProgOptLabel)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(indexHeader)
                            .addGroup(layout.createSequentialGroup()
                                .addGap(10, 10, 10)
                                .addComponent(indexPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(tagHeader)
                            .addGroup(layout.createSequentialGroup()
                                .addGap(4, 4, 4)
                                .addComponent(tagPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(valueHeader)
                            .addComponent(valuePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(conditionHeader)
                            .addGroup(layout.createSequentialGroup()
                                .addGap(10, 10, 10)
                                .addComponent(conditionPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(tagValueHeader)
                            .addGroup(layout.createSequentialGroup()
                                .addGap(4, 4, 4)
                                .addComponent(tagValuePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(rightValueHeader)
                    .addComponent(tagValueValuePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(errRecordValue)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 62, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(outputBitValue)
                        .addGap(62, 62, 62))
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                        .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                            .addComponent(errorFoundHeader)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(outputBitTag, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                            .addComponent(errorCodeHeader)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(errRecordTag))))
                .addContainerGap())
        );
        // Vertically, each column is its header directly over its panel with no gap. The right
        // block stacks Error Found with outputBitTag, then outputBitValue, then Error Code with
        // errRecordTag, then errRecordValue.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(indexHeader)
                .addGap(0, 0, 0)
                .addComponent(indexPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(stopProgOptLabel))
            .addGroup(layout.createSequentialGroup()
                .addComponent(tagHeader)
                .addGap(0, 0, 0)
                .addComponent(tagPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addGroup(layout.createSequentialGroup()
                .addComponent(tagValueHeader)
                .addGap(0, 0, 0)
                .addComponent(tagValuePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addGroup(layout.createSequentialGroup()
                .addComponent(rightValueHeader)
                .addGap(0, 0, 0)
                .addComponent(tagValueValuePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addGroup(layout.createSequentialGroup()
                .addComponent(valueHeader)
                .addGap(0, 0, 0)
                .addComponent(valuePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addGroup(layout.createSequentialGroup()
                .addComponent(conditionHeader)
                .addGap(0, 0, 0)
                .addComponent(conditionPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(errorFoundHeader)
                    .addComponent(outputBitTag))
                .addGap(0, 0, 0)
                .addComponent(outputBitValue)
                .addGap(1, 1, 1)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(errorCodeHeader)
                    .addComponent(errRecordTag))
                .addGap(0, 0, 0)
                .addComponent(errRecordValue))
        );
    }
}
