/*
 * Shows a find-string instruction as a panel of labels, with one row per operand: source, from
 * index, to index, instance, found index, success and search-for. Each row has a blue caption, a
 * tag-name label and a value label. onStateChanged reads the operand tags from the base class's
 * instruction and fills in the tag names. It then records in the _has* flags which operands are
 * present, and when the panel is enabled it swaps in and shows the value labels. refresh then
 * copies each present tag's current value into its value label, so it only does work after
 * onStateChanged has set the flags. The search type chooses what the search-for row shows: 1 uses
 * a string tag, 0 a literal search string and 2 control characters.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_AFIND;
import com.renlalio.common.model.tag.AdcDataType;

import java.awt.Color;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import unnamed.InstructionPanel;
import unnamed.TagUtils;

public class AdcInst_AFIND_Widget extends InstructionPanel {
    /**
     * Typed view of the base class's instruction. It is re-cast from super.instruction at the
     * start of onStateChanged and of refresh, so it is null until one of them runs.
     */
    private AdcInst_AFIND instruction = null;   // Need the correct sub-class
    /**
     * Presence flags, one per operand, written by onStateChanged and read by refresh. They start
     * false, so a refresh before the first onStateChanged updates no label.
     */
    private boolean _hasSource        = false;
    private boolean _hasStartingIndex  = false;
    private boolean _hasToIndex        = false;
    private boolean _hasFoundIndex     = false;
    private boolean _hasFoundStatus    = false;
    private boolean _hasEmbeddedTag    = false;
    private boolean _hasStringTag      = false;

    /**
     * Labels named ...Value... (plus searchStringLabel) hold live values and start as "V". Labels
     * named ...Tag... hold tag names and start as "T". The remaining labels are fixed blue
     * captions. Value labels may be swapped for new instances by replaceLabel in onStateChanged.
     */
    private JLabel     foundIndexValueLabel;
    private JLabel     addressValueLabel;
    private JLabel     instanceValueLabel;
    private JLabel     searchStringLabel;
    private JLabel     sourceValueLabel;
    private JLabel     successValueLabel;
    private JLabel     toIndexValueLabel;
    private JLabel     searchForTagLabel;
    private JLabel     foundIndexTagLabel;
    private JLabel     instanceTagLabel;
    private JLabel     sourceTagLabel;
    private JLabel     instanceLabel;
    private JLabel     searchForLabel;
    private JLabel     startingIndexLabel;
    private JLabel     sToIndexLabel;
    private JLabel     foundIndexLabel;
    private JLabel     sSuccessLabel;
    private JLabel     sourceValueTagLabel;
    private JLabel     saddressTagLabel;
    private JLabel     successTagLabel;
    private JLabel     sToIndexTagLabel;

    /** Creates new form AdcInst_AFIND_Widget */
    public AdcInst_AFIND_Widget() {
        // The inherited title is set before initComponents builds the labels.
        title = "FIND STRING";
        initComponents();
    }

    @Override
    protected final String[] getLabels() {
      // One label, "Enable", for this instruction.
      return new String[] {"Enable"};
    }

    @Override
    protected final boolean[] getArrowFlags() {
        // Two flags, both false.
        return new boolean[] {false, false};
    }

    @Override
    protected final void onStateChanged(boolean enabled) {
        // Throws ClassCastException if the base instruction is not an AdcInst_AFIND.
        instruction = (AdcInst_AFIND)super.instruction;

        // Show the tag names
        //
        sourceValueTagLabel.setText(toDisplayText(instruction.getSourceTag()));
        // Tag names are written whether or not the panel is enabled. Only the value labels depend
        // on the enabled state.
        saddressTagLabel.setText(toDisplayText(instruction.getStartingIndex()));
        sToIndexTagLabel.setText(toDisplayText(instruction.getToIndex()));
        foundIndexTagLabel.setText(toDisplayText(instruction.getFoundIndex()));
        successTagLabel.setText(toDisplayText(instruction.getFoundStatus()));
        searchForTagLabel.setText(toDisplayText(instruction.getStringTag()));
        // Search type: 1 means search for a string tag, 0 a literal search string, 2 control
        // characters. Any other value leaves the search string label's text unchanged and, unless
        // a type-1 string tag applies, hidden.
        int sstype = instruction.getSearchType();

        // An operand counts as present only if its reference is non-null and its display text is
        // not blank. A reference whose display text is blank is treated like a missing one.
        _hasSource           = instruction.getSourceTag() != null &&
                              !toDisplayText(instruction.getSourceTag()).isEmpty();
        _hasStartingIndex    = instruction.getStartingIndex() != null &&
                              !toDisplayText(instruction.getStartingIndex()).isEmpty();
        _hasToIndex          = instruction.getToIndex() != null &&
                              !toDisplayText(instruction.getToIndex()).isEmpty();
        _hasFoundIndex       = instruction.getFoundIndex() != null &&
                              !toDisplayText(instruction.getFoundIndex()).isEmpty();
        _hasFoundStatus      = instruction.getFoundStatus() != null &&
                              !toDisplayText(instruction.getFoundStatus()).isEmpty();
        _hasEmbeddedTag      = instruction.getEmbeddedTag() != null &&
                              !toDisplayText(instruction.getEmbeddedTag()).isEmpty();
        // The string tag counts only for search type 1. With type 0 or 2 a configured string tag
        // is ignored, so refresh never overwrites the literal text set below.
        _hasStringTag        = instruction.getStringTag() != null &&
                              !toDisplayText(instruction.getStringTag()).isEmpty() &&
                              sstype == 1;  // Type 1: search for string tag
        //
        // Only update value labels if enabled
        //
        if (enabled) {
            // Value labels are replaced only while enabled. Each returned label is stored back
            // into its field, so the visibility calls and refresh below act on the new instance.
            // When disabled, the old labels are kept and simply hidden.
            if (_hasSource)
                sourceValueLabel      = replaceLabel(sourceValueLabel,
                                                   TagUtils.getFormattedWidth(instruction.getSourceTag().getTag()));
            if (_hasStartingIndex)
                addressValueLabel     = replaceLabel(addressValueLabel,
                                                   TagUtils.getFormattedWidth(instruction.getStartingIndex().getTag()));
            if (_hasToIndex)
                toIndexValueLabel     = replaceLabel(toIndexValueLabel,
                                                   TagUtils.getFormattedWidth(instruction.getToIndex().getTag()));
            if (_hasFoundIndex)
                foundIndexValueLabel  = replaceLabel(foundIndexValueLabel, 
                                                   TagUtils.getFormattedWidth(instruction.getFoundIndex().getTag()));
            if (_hasFoundStatus)
                successValueLabel     = replaceLabel(successValueLabel,
            					                   TagUtils.getFormattedWidth(instruction.getFoundStatus().getTag()));
            if (_hasEmbeddedTag)
                instanceValueLabel    = replaceLabel(instanceValueLabel,
            					                   TagUtils.getFormattedWidth(instruction.getEmbeddedTag().getTag()));
            // Only type 1 with a string tag swaps the search string label. For types 0 and 2 the
            // existing label receives literal text further down.
            if (_hasStringTag)
                searchStringLabel     = replaceLabel(searchStringLabel,
            											TagUtils.getFormattedWidth(instruction.getStringTag().getTag()));
        }

        // Show/hide value labels
        //
        searchForTagLabel.setVisible(enabled && _hasStringTag);
        // Each value label is visible only when enabled and its operand is present. For example, a
        // disabled panel hides every one of them, whatever the flags say.
        sourceValueLabel.setVisible(enabled && _hasSource);
        addressValueLabel.setVisible(enabled && _hasStartingIndex);
        toIndexValueLabel.setVisible(enabled && _hasToIndex);
        foundIndexValueLabel.setVisible(enabled && _hasFoundIndex);
        successValueLabel.setVisible(enabled && _hasFoundStatus);
        // The search string row is shown for a type-1 string tag or for types 0 and 2, which carry
        // literal text. Type 1 without a string tag hides it.
        searchStringLabel.setVisible(enabled && (_hasStringTag || sstype == 0 || sstype == 2));
        instanceValueLabel.setVisible(enabled && _hasEmbeddedTag);
        
        // Without an embedded tag the instance row shows "1 (default)" instead of a tag name.
        if (_hasEmbeddedTag)
            instanceTagLabel.setText(toDisplayText(instruction.getEmbeddedTag()));
        else
            instanceTagLabel.setText("1 (default)");
	
	// Type 0 shows the search string, type 2 the control characters
	//
	if (sstype == 0) {
	    // Literal text is set even when disabled, while the label itself stays hidden. Type 1
	    // leaves the text to refresh.
	    searchStringLabel.setText(instruction.getSearchString());
	}
	else if (sstype == 2) {
	    searchStringLabel.setText(instruction.getCtrlChars());
	}
	
    }

    /**
     * Copies current tag values into the visible value labels, using the flags from the last
     * onStateChanged rather than re-checking the instruction's operands.
     */
    @Override
    public final void refresh() {
        Object o = null;
        // Re-reads the base instruction instead of relying on the value cached by onStateChanged.
        instruction = (AdcInst_AFIND)super.instruction;
    
        // Update tag values
        //
        if (_hasSource) {
            // When a tag has no current value yet, four spaces are shown, so the label keeps some
            // width rather than going blank.
            AdcDataType curnValue = instruction.getSourceTag().getTag().getCurnValue();
            sourceValueLabel.setText((curnValue == null) ? "    " : curnValue.toFormattedString());
        }
        if (_hasStartingIndex) {
            AdcDataType curnValue = instruction.getStartingIndex().getTag().getCurnValue();
            addressValueLabel.setText((curnValue == null) ? "    " : curnValue.toFormattedString());
        }
        if (_hasToIndex) {
            AdcDataType curnValue = instruction.getToIndex().getTag().getCurnValue();
            toIndexValueLabel.setText((curnValue == null) ? "    " : curnValue.toFormattedString());
        }
        if (_hasFoundIndex) {
            AdcDataType curnValue = instruction.getFoundIndex().getTag().getCurnValue();
            foundIndexValueLabel.setText((curnValue == null) ? "    " : curnValue.toFormattedString());
        }
        if (_hasFoundStatus) {
            AdcDataType curnValue = instruction.getFoundStatus().getTag().getCurnValue();
            successValueLabel.setText((curnValue == null) ? "    " : curnValue.toFormattedString());
        }
        if (_hasEmbeddedTag) {
            AdcDataType curnValue = instruction.getEmbeddedTag().getTag().getCurnValue();
            instanceValueLabel.setText((curnValue == null) ? "    " : curnValue.toFormattedString());
        }
        // Runs only for search type 1, so for types 0 and 2 the search string or control
        // characters written by onStateChanged stay in place.
        if (_hasStringTag) {
            AdcDataType curnValue = instruction.getStringTag().getTag().getCurnValue();
            searchStringLabel.setText((curnValue == null) ? "    " : curnValue.toFormattedString());
        }
    }

    /**
     * Creates every label, sets the captions and placeholders, and arranges them with a
     * GroupLayout. It must run before onStateChanged or refresh touch any label.
     */
    private void initComponents()
    {
        // All labels are created before any styling or layout so that the layout groups below
        // never receive a null component.
        instanceLabel = new JLabel();
        instanceTagLabel = new JLabel();
        instanceValueLabel = new JLabel();
        sourceTagLabel = new JLabel();
        sourceValueLabel = new JLabel();
        sourceValueTagLabel = new JLabel();
        startingIndexLabel = new JLabel();
        addressValueLabel = new JLabel();
        saddressTagLabel = new JLabel();
        sToIndexLabel = new JLabel();
        toIndexValueLabel = new JLabel();
        sToIndexTagLabel = new JLabel();
        foundIndexLabel = new JLabel();
        foundIndexValueLabel = new JLabel();
        foundIndexTagLabel = new JLabel();
        sSuccessLabel = new JLabel();
        successValueLabel = new JLabel();
        successTagLabel = new JLabel();
        searchForLabel = new JLabel();
        searchStringLabel = new JLabel();
        searchForTagLabel = new JLabel();

        //======== this ========
        setDoubleBuffered(false);
        // Non-opaque, so whatever the parent paints shows through behind the labels.
        setOpaque(false);

        //---- instanceLabel ----
        instanceLabel.setFont(null);
        // Captions are blue, and tag and value labels keep the default colour.
        instanceLabel.setForeground(Color.blue);
        instanceLabel.setText("Instance");

        //---- instanceTagLabel ----
        instanceTagLabel.setFont(null);
        // "T" and "V" are placeholders until onStateChanged writes tag names and values.
        instanceTagLabel.setText("T");

        //---- instanceValueLabel ----
        instanceValueLabel.setFont(null);
        instanceValueLabel.setText("V");

        //---- sourceTagLabel ----
        sourceTagLabel.setFont(null);
        sourceTagLabel.setForeground(Color.blue);
        sourceTagLabel.setText("Source");

        //---- sourceValueLabel ----
        sourceValueLabel.setFont(null);
        sourceValueLabel.setText("V");

        //---- sourceValueTagLabel ----
        sourceValueTagLabel.setFont(null);
        sourceValueTagLabel.setText("T");

        //---- startingIndexLabel ----
        startingIndexLabel.setFont(null);
        startingIndexLabel.setForeground(Color.blue);
        startingIndexLabel.setText("From Index");

        //---- addressValueLabel ----
        addressValueLabel.setFont(null);
        addressValueLabel.setText("V");

        //---- saddressTagLabel ----
        saddressTagLabel.setFont(null);
        saddressTagLabel.setText("T");

        //---- sToIndexLabel ----
        sToIndexLabel.setFont(null);
        sToIndexLabel.setForeground(Color.blue);
        sToIndexLabel.setText("To Index");

        //---- toIndexValueLabel ----
        toIndexValueLabel.setFont(null);
        toIndexValueLabel.setText("V");

        //---- sToIndexTagLabel ----
        sToIndexTagLabel.setFont(null);
        sToIndexTagLabel.setText("T");

        //---- foundIndexLabel ----
        foundIndexLabel.setFont(null);
        foundIndexLabel.setForeground(Color.blue);
        foundIndexLabel.setText("Found Index");

        //---- foundIndexValueLabel ----
        foundIndexValueLabel.setFont(null);
        foundIndexValueLabel.setText("V");

        //---- foundIndexTagLabel ----
        foundIndexTagLabel.setFont(null);
        foundIndexTagLabel.setText("T");

        //---- sSuccessLabel ----
        sSuccessLabel.setFont(null);
        sSuccessLabel.setForeground(Color.blue);
        sSuccessLabel.setText("Success");

        //---- successValueLabel ----
        successValueLabel.setFont(null);
        successValueLabel.setText("V");

        //---- successTagLabel ----
        successTagLabel.setFont(null);
        successTagLabel.setText("T");

        //---- searchForLabel ----
        searchForLabel.setFont(null);
        searchForLabel.setForeground(Color.blue);
        searchForLabel.setText("Search For");

        //---- searchStringLabel ----
        searchStringLabel.setFont(null);
        searchStringLabel.setText("V");

        //---- searchForTagLabel ----
        searchForTagLabel.setFont(null);
        searchForTagLabel.setText("T");

        // The layout is bound to this panel, so the horizontal and vertical groups must name the
        // same set of labels or GroupLayout rejects the arrangement.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // Horizontally, the source and from-index rows form a left column and the found-index and
        // success rows a right column beside it. The to-index, instance and search-for rows span
        // from the left edge. Value labels are indented under their captions by a container gap or
        // 10 pixels. The success and found-index tag labels can stretch to fill their column.
        layout.setHorizontalGroup(
            layout.createParallelGroup()
                .addGroup(layout.createSequentialGroup()
                    .addComponent(sToIndexLabel)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(sToIndexTagLabel))
                .addGroup(layout.createSequentialGroup()
                    .addComponent(instanceLabel)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(instanceTagLabel))
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(instanceValueLabel))
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(toIndexValueLabel))
                .addGroup(layout.createSequentialGroup()
                    .addGroup(layout.createParallelGroup()
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(sourceTagLabel)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(sourceValueTagLabel))
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(startingIndexLabel)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(saddressTagLabel))
                        .addGroup(layout.createSequentialGroup()
                            .addContainerGap()
                            .addComponent(addressValueLabel))
                        .addGroup(layout.createSequentialGroup()
                            .addContainerGap()
                            .addComponent(sourceValueLabel)))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup()
                        .addGroup(layout.createSequentialGroup()
                            .addGap(10, 10, 10)
                            .addComponent(successValueLabel))
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                            .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                                .addComponent(sSuccessLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(successTagLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                            .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                                .addComponent(foundIndexLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(foundIndexTagLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                            .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                                .addGap(10, 10, 10)
                                .addComponent(foundIndexValueLabel)))))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(searchForLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(searchForTagLabel))
                    .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(searchStringLabel)))
        );
        // Vertically, the left column stacks source, from index, to index and instance, and the
        // right column stacks found index and success. Each caption row sits on a shared baseline
        // with its tag label, followed by its value label with no gap, and pairs are 1 pixel
        // apart. The search-for row sits below both columns.
        layout.setVerticalGroup(
            layout.createParallelGroup()
                .addGroup(layout.createSequentialGroup()
                    .addGroup(layout.createParallelGroup()
                        .addGroup(layout.createSequentialGroup()
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(sourceTagLabel)
                                .addComponent(sourceValueTagLabel))
                            .addGap(0, 0, 0)
                            .addComponent(sourceValueLabel)
                            .addGap(1, 1, 1)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(startingIndexLabel)
                                .addComponent(saddressTagLabel))
                            .addGap(0, 0, 0)
                            .addComponent(addressValueLabel)
                            .addGap(1, 1, 1)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(sToIndexLabel)
                                .addComponent(sToIndexTagLabel))
                            .addGap(0, 0, 0)
                            .addComponent(toIndexValueLabel)
                            .addGap(1, 1, 1)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(instanceLabel)
                                .addComponent(instanceTagLabel))
                            .addGap(0, 0, 0)
                            .addComponent(instanceValueLabel))
                        .addGroup(layout.createSequentialGroup()
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(foundIndexLabel)
                                .addComponent(foundIndexTagLabel))
                            .addGap(0, 0, 0)
                            .addComponent(foundIndexValueLabel)
                            .addGap(1, 1, 1)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(sSuccessLabel)
                                .addComponent(successTagLabel))
                            .addGap(0, 0, 0)
                            .addComponent(successValueLabel)))
                    .addGap(1, 1, 1)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(searchForLabel)
                        .addComponent(searchForTagLabel))
                    .addGap(0, 0, 0)
                    .addComponent(searchStringLabel))
        );
    }
}
