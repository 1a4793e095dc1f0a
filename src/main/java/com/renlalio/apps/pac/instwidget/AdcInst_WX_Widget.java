/*
 * Shows one network-write instruction (AdcInst_WX) as a panel of Swing labels and, in edit mode,
 * shows live tag values beside them. initComponents builds every label once and lays them out with
 * GroupLayout. onStateChanged then copies texts from the instruction, hides rows that do not
 * apply, rebuilds the tag-mapping columns, and sets the has-flags and the tag-to-label map.
 * refresh later reads current tag values through those flags and that map, so it reflects only the
 * most recent onStateChanged call. Both methods lock the map while they use it.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_WX;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.AdcDataType;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import unnamed.TagUtils;
import unnamed.InstructionPanel;

/**
 * A read-only instruction widget whose inherited instruction field must hold an AdcInst_WX; every
 * cast of it here throws ClassCastException otherwise. The widget keeps two kinds of label. Text
 * labels show how operands are configured, and tag-value labels show the current value of the
 * operand's tag and exist only in edit mode.
 */
public class AdcInst_WX_Widget extends InstructionPanel {
    /**
     * Maps each AdcAbstractTag of a mapping row to a List of the JLabels showing its value. The
     * map is filled only in edit mode with non-sequential mapping, so refresh updates nothing
     * through it otherwise. Both methods synchronize on this object, so the reference must stay
     * the one built in the constructor. If two rows use the same tag, both labels go into one list
     * and get the same text from a single read.
     */
    private HashMap labelsByTag = null;

    /**
     * Cached cast of the inherited instruction. It is reassigned at the start of both
     * onStateChanged and refresh, so each call works on whatever instruction is current at that
     * moment.
     */
    private AdcInst_WX inst = null;

    /**
     * Flags written only by onStateChanged and read by refresh to choose which tag-value labels to
     * update. Each flag is true only when its operand is non-null and its display text is not
     * empty, which also ensures that refresh calls getTag() only on non-null operands. sequential
     * is true when getSequentialOpt() returns 0. Before the first onStateChanged every flag is
     * false, so refresh then skips all the single-operand blocks.
     */
    private boolean hasBusyBit = false, hasCompleteBit = false,
            hasSuccessBit = false, hasErrorBit = false,
            hasTimeoutBit = false, hasErrorString = false,
            hasStartTags = false, sequential = false;

    /** Creates new form AdcInst_WX_Widget */
    public AdcInst_WX_Widget() {

        // The inherited title is set before initComponents so it holds this literal from the
        // start.
        this.title = "NETWORK WRITE";
        // Creates every label and panel field. This must run before onStateChanged, which
        // dereferences all of them without null checks.
        initComponents();

        // The map must exist before onStateChanged or refresh runs, because synchronized on a null
        // reference throws NullPointerException.
        labelsByTag = new HashMap();
    }

    /**
     * Returns a new one-element array on each call, so a caller can modify it without affecting
     * later calls.
     */
    @Override
    protected final String[] getLabels() {
        // One caption, "Enable", in contrast to the two flags returned by getArrowFlags.
        return new String[] {"Enable"};
    }

    /**
     * Builds the flags from the current instruction on every call rather than from the cached inst
     * field, so it works even before onStateChanged has run.
     */
    @Override
    protected final boolean[] getArrowFlags() {
        // The first flag is the inverse of auto polling and the second is always false. For
        // example, getAutoPolling() returning true gives {false, false}, and false gives {true,
        // false}.
        return new boolean[] {!((AdcInst_WX) instruction).getAutoPolling(),
                              false};
    }

    /**
     * Rebuilds the whole display from the instruction. isEditMode decides whether tag-value labels
     * are created and shown. The order matters: text and visibility come first, then the mapping
     * rows, then the has-flags, and the labels are replaced last because their replacement depends
     * on those flags.
     */
    @Override
    protected final void onStateChanged(boolean isEditMode) {
        // Refreshes the cached cast so that every getter below reads the instruction currently
        // assigned to the widget.
        inst = (AdcInst_WX) instruction;
        
        // These show each operand's configured text through the inherited toDisplayText, not the
        // tag's live value. Live values go into the matching *TagValue labels in refresh.
        busyValue.setText(toDisplayText(inst.getBusyBit()));
        completeValue.setText(toDisplayText(inst.getCompleteBit()));
        successValue.setText(toDisplayText(inst.getSuccessBit()));
        errorValue.setText(toDisplayText(inst.getErrorBit()));
        timeoutValue.setText(toDisplayText(inst.getTimeoutBit()));
        responseStringValue.setText(toDisplayText(inst.getErrorString()));
        thisStartTagText.setText(toDisplayText(inst.getStartTagThisProject()));
        remoteStartTagText.setText(toDisplayText(inst.getStartTagRemoteProject()));

        String s;
        // Concatenating a numeric getter with "" gives its decimal text; for example, a polling
        // rate of 250 shows as "250".
        s = inst.getPollingRate() + "";
        pollingRateValue.setText(s == null ? "-" : s);
        s = inst.getPollingOffset() + "";
        pollingOffsetValue.setText(s == null ? "-" : s);
        s = inst.getQueueFullPercent() + "";
        queueFullValue.setText(s == null ? "-" : s);
        s = inst.getThisStartingIndex() + "";
        thisStartingValue.setText(s == null ? "-" : s);
        s = inst.getThisEndingIndex() + "";
        thisEndingValue.setText(s == null ? "-" : s);
        s = inst.getRemoteStartingIndex() + "";
        remoteStartingValue.setText(s == null ? "-" : s);
        // Port name and slave IP are strings, and the ternary shows "-" when either is null.
        s = inst.getPortName();
        portNameValue.setText(s == null ? "-" : s);
        s = inst.getSlaveIpAddress();
        slaveIpValue.setText(s == null ? "-" : s);
        s = inst.getModbusTcpPort() + "";
        tcpPortValue.setText(s == null ? "-" : s);

        // The slave node row is always hidden for this instruction. GroupLayout by default leaves
        // out invisible components, so the hidden row takes no space in the layout.
        slaveNodeLabel.setVisible(false);
        slaveNodeValue.setVisible(false);
        // Rate and offset are shown only while auto polling is on, beside the caption text
        // returned by the instruction.
        autoPollingLabel.setText(inst.getAutoPollingText());
        pollingRateValue.setVisible(inst.getAutoPolling());
        pollingOffsetValue.setVisible(inst.getAutoPolling());

        boolean ipQueueable;
        if (ipQueueable = inst.isComPortQueuable())
            skipExecutionLabel.setText(inst.getSkipExecutionText());
        // The queue-full value has its own visibility test, separate from the caption's queueable
        // flag, so either one can be shown alone.
        queueFullValue.setVisible(inst.isSkipExecutionUseValid());
        skipExecutionLabel.setVisible(ipQueueable);

        // remoteProjectValue and portOptText are set directly without a null check. JLabel accepts
        // null text and then shows nothing.
        remoteProjectValue.setText(inst.getRemoteProjectName());
        portOptText.setText(inst.getPortOptText());
        portNameValue.setText(inst.getPortName() == null ? "-" : inst.getPortName());

        // A port option of 0 shows the IP address and TCP port rows, and any other value hides all
        // four of their labels.
        boolean isEthernet = inst.getPortOpt() == 0;
        ipAddressLabel.setVisible(isEthernet);
        tcpPortLabel.setVisible(isEthernet);
        slaveIpValue.setVisible(isEthernet);
        tcpPortValue.setVisible(isEthernet);

        // A sequential option of 0 selects array mode. The two branches below are exact
        // complements: array mode shows the start-tag and index rows and hides the tag-name
        // mapping columns, and any other option does the reverse.
        sequential = inst.getSequentialOpt() == 0;
        sequentialValue.setText(inst.getSequentialOptText());
        if (sequential) {
            thisArrayLabel.setVisible(true);
            remoteArrayLabel.setVisible(true);
            thisStartTagText.setVisible(true);
            remoteStartTagText.setVisible(true);
            thisStartingLabel.setVisible(true);
            remoteStartingLabel.setVisible(true);
            thisEndingLabel.setVisible(true);
            remoteStartingValue.setVisible(true);
            thisStartingValue.setVisible(true);
            thisEndingValue.setVisible(true);
            tagsOfThisLabel.setVisible(false);
            tagsOfRemoteLabel.setVisible(false);
            localTagsPanel.setVisible(false);
            remoteTagsPanel.setVisible(false);
            tagsPanel.setVisible(false);
        } else {
            thisArrayLabel.setVisible(false);
            remoteArrayLabel.setVisible(false);
            thisStartTagText.setVisible(false);
            remoteStartTagText.setVisible(false);
            thisStartingLabel.setVisible(false);
            remoteStartingLabel.setVisible(false);
            thisEndingLabel.setVisible(false);
            remoteStartingValue.setVisible(false);
            thisStartingValue.setVisible(false);
            thisEndingValue.setVisible(false);
            tagsOfThisLabel.setVisible(true);
            tagsOfRemoteLabel.setVisible(true);
            localTagsPanel.setVisible(true);
            remoteTagsPanel.setVisible(true);
            tagsPanel.setVisible(true);
        }        

        // Local and remote tag lists are paired by position. Element i of this Vector is matched
        // with element i of getRemoteTagnames(), which must therefore be at least as long.
        Vector localTags = inst.getLocalTagnames();

        // Both name columns are passed through the inherited layout helper before the loop adds
        // one label per row to each.
        setVerticalLayout(localTagsPanel);
        setVerticalLayout(remoteTagsPanel);

        // The value column exists only in edit mode with non-sequential mapping. Otherwise
        // removeAll drops any value labels from an earlier call, so leaving edit mode leaves no
        // stale value labels behind.
        tagValueLabel.setVisible(isEditMode && !sequential);
        if (isEditMode && !sequential) {
            setVerticalLayout(tagValuesPanel);
        } else {
            tagValuesPanel.removeAll();
        }

        // The map is cleared under the same lock that refresh takes, so refresh never updates
        // labels from an earlier call while this rebuild is under way.
        synchronized(labelsByTag) {
            labelsByTag.clear();

            for (int i = 0; i < localTags.size(); i++) {
                // The local operand is passed through validateDataOperand. A null result, or a
                // null remote entry at the same index, skips the row.
                AdcDataOperand localTagName =
                        inst.validateDataOperand((AdcDataOperand)
                                                  localTags.
                                                  elementAt(i));                
                AdcDataOperand remoteTagName =
                        (AdcDataOperand)inst.getRemoteTagnames().get(i);
                // A row is skipped before any label is added, so the local, value and remote
                // columns stay aligned row for row.
                if (localTagName == null || remoteTagName == null)
                    continue;

                JLabel localTag, valueLabel, remoteTag;
                Object leftHand;

                // The left side must be either an AdcConstTag, which shows its constant text, or
                // an AdcAbstractTag, which shows its tag name. Any other data object fails the
                // cast.
                if ((leftHand = localTagName.getData()) instanceof AdcConstTag) {
                    localTag = new JLabel(((AdcConstTag)leftHand).getConstText());
                } else {
                    localTag = new JLabel(((AdcAbstractTag)leftHand).getTagName());
                }
                // A local name with no text skips the row before either column gets a label, so
                // the local and remote columns keep equal row counts.
                if ("".equals(localTag.getText()))
                    continue;
                // The remote column shows the remote operand's tag name as it stands, with no
                // constant case.
                remoteTag = new JLabel(remoteTagName.getTagName());

                // Both name labels get the inherited styling before they are added, so the rows of
                // the two columns match.
                setupLabel(localTag);
                setupLabel(remoteTag);

                localTagsPanel.add(localTag);
                remoteTagsPanel.add(remoteTag);

                // Each row's value label is sized from the formatted width of the local tag. It is
                // then filed under that tag, so one refresh pass can update it.
                if (isEditMode && !sequential) {
                    valueLabel = createPlaceholderLabel(TagUtils.
                            getFormattedWidth(localTagName.getTag()), true);
                    tagValuesPanel.add(valueLabel);

                    // The tag object is the map key, so rows sharing a tag share a list. For
                    // example, if rows 1 and 3 both use tag T, the map holds T mapped to [label1,
                    // label3], and refresh writes T's value into both.
                    AdcAbstractTag tag = localTagName.getTag();
                    List labels = null;
                    if ((labels = (List) labelsByTag.get(tag)) == null) {
                        labels = new ArrayList();
                        labelsByTag.put(tag, labels);
                    }

                    labels.add(valueLabel);
                }
            }
        }

        // Each flag requires a non-null operand with non-empty display text. The flags then gate
        // visibility below and the updates in refresh.
        hasBusyBit = inst.getBusyBit() != null && !toDisplayText(inst.
                getBusyBit()).isEmpty();
        hasCompleteBit = inst.getCompleteBit() != null && !toDisplayText(inst.
                getCompleteBit()).isEmpty();
        hasSuccessBit = inst.getSuccessBit() != null && !toDisplayText(inst.
                getSuccessBit()).isEmpty();
        hasErrorBit = inst.getErrorBit() != null && !toDisplayText(inst.
                getErrorBit()).isEmpty();
        hasTimeoutBit = inst.getTimeoutBit() != null && !toDisplayText(inst.
                getTimeoutBit()).isEmpty();
        hasErrorString = inst.getErrorString() != null && !toDisplayText(inst.
                getErrorString()).isEmpty();
        // Start tags count only when both the local and the remote start operands are set and the
        // widget is in array mode. Only the local one gets a tag-value label.
        hasStartTags = (inst.getStartTagThisProject() != null &&
                        !toDisplayText(inst.getStartTagThisProject()).isEmpty() &&
                        inst.getStartTagRemoteProject() != null &&
                        !toDisplayText(inst.getStartTagRemoteProject()).isEmpty() &&
                        sequential);

        // In edit mode each present operand's value label is replaced by the one returned from the
        // inherited replaceLabel, sized to its tag's formatted width. The field is reassigned so
        // the setVisible calls below and refresh work on the returned label.
        if (isEditMode) {
            if (hasBusyBit)
                this.busyTagValue = replaceLabel(busyTagValue, TagUtils.
                        getFormattedWidth(inst.getBusyBit().getTag()));
            if (hasCompleteBit)
                this.completeTagValue = replaceLabel(completeTagValue, TagUtils.
                        getFormattedWidth(inst.getCompleteBit().getTag()));
            if (hasSuccessBit)
                this.successTagValue = replaceLabel(successTagValue, TagUtils.
                        getFormattedWidth(inst.getSuccessBit().getTag()));
            if (hasErrorBit)
                this.errorTagValue = replaceLabel(errorTagValue, TagUtils.
                        getFormattedWidth(inst.getErrorBit().getTag()));
            if (hasTimeoutBit)
                this.timeoutTagValue = replaceLabel(timeoutTagValue, TagUtils.
                        getFormattedWidth(inst.getTimeoutBit().getTag()));
            if (hasErrorString)
                this.errorStringTagValue = replaceLabel(errorStringTagValue,
                        TagUtils.getFormattedWidth(inst.getErrorString().getTag()));
            if (hasStartTags)
                this.thisStartTagValue = replaceLabel(thisStartTagValue, TagUtils.
                        getFormattedWidth(inst.getStartTagThisProject().getTag()));
        }

        // Tag-value labels appear only in edit mode when their flag is set, while captions and
        // text labels depend only on the flag. For example, outside edit mode with a busy operand
        // set, "In Progress" and busyValue show but busyTagValue stays hidden.
        thisStartTagValue.setVisible(isEditMode && hasStartTags);
        busyTagValue.setVisible(isEditMode && hasBusyBit);
        busyValue.setVisible(hasBusyBit);
        inProgressLabel.setVisible(hasBusyBit);
        completeTagValue.setVisible(isEditMode && hasCompleteBit);
        completeValue.setVisible(hasCompleteBit);
        completeLabel.setVisible(hasCompleteBit);
        successTagValue.setVisible(isEditMode && hasSuccessBit);
        successValue.setVisible(hasSuccessBit);
        successLabel.setVisible(hasSuccessBit);
        errorTagValue.setVisible(isEditMode && hasErrorBit);
        errorValue.setVisible(hasErrorBit);
        errorLabel.setVisible(hasErrorBit);
        timeoutTagValue.setVisible(isEditMode && hasTimeoutBit);
        timeoutValue.setVisible(hasTimeoutBit);
        timeoutLabel.setVisible(hasTimeoutBit);
        errorStringTagValue.setVisible(isEditMode && hasErrorString);
        // The response-string flag controls four labels: the response caption, its text, the
        // "Exception" caption and the tag value.
        responseStringValue.setVisible(hasErrorString);
        exceptionLabel.setVisible(hasErrorString);
        responseStringLabel.setVisible(hasErrorString);
    }

    /**
     * Writes current tag values into the labels that onStateChanged chose. It adds no components
     * and changes no visibility, so it depends on onStateChanged having run for the current
     * instruction.
     */
    @Override
    public final void refresh() {
        AdcAbstractTag tag;
        AdcDataType value;
        List labels;

        // Re-cast here so the getters below read the current instruction. The flags, however,
        // still come from the last onStateChanged call.
        inst = (AdcInst_WX) instruction;

        // Each block runs only when its flag is set, which guarantees a non-null operand. A null
        // current value shows four spaces instead of formatted text.
        if (hasBusyBit) {
            tag = inst.getBusyBit().getTag();
            value = tag.getCurnValue();
            busyTagValue.setText(value == null ? "    " : value.
                                 toFormattedString());
        }
        if (hasCompleteBit) {
            tag = inst.getCompleteBit().getTag();
            value = tag.getCurnValue();
            completeTagValue.setText(value == null ? "    " : value.
                                     toFormattedString());
        }
        if (hasSuccessBit) {
            tag = inst.getSuccessBit().getTag();
            value = tag.getCurnValue();
            successTagValue.setText(value == null ? "    " : value.
                                    toFormattedString());
        }
        if (hasErrorBit) {
            tag = inst.getErrorBit().getTag();
            value = tag.getCurnValue();
            errorTagValue.setText(value == null ? "    " : value.
                                  toFormattedString());
        }
        if (hasTimeoutBit) {
            tag = inst.getTimeoutBit().getTag();
            value = tag.getCurnValue();
            timeoutTagValue.setText(value == null ? "    " : value.
                                    toFormattedString());
        }
        if (hasErrorString) {
            tag = inst.getErrorString().getTag();
            value = tag.getCurnValue();
            errorStringTagValue.setText(value == null ? "    " : value.
                                        toFormattedString());
        }

        // Only the local start tag has a live value label, so the remote start tag is not read
        // here.
        if (hasStartTags) {
            tag = inst.getStartTagThisProject().getTag();
            value = tag.getCurnValue();
            thisStartTagValue.setText(value == null ? "    " : value.
                                      toFormattedString());
        }

        // The lock matches onStateChanged, so this loop never iterates while the map is being
        // cleared or filled.
        synchronized (labelsByTag) {
            for (Iterator i = labelsByTag.keySet().iterator(); i.hasNext(); ) {
                tag = (AdcAbstractTag) i.next();

                // The current value is read once per tag and then written into every label filed
                // under that tag.
                value = tag.getCurnValue();

                for (Iterator j = ( (List) labelsByTag.get(tag)).iterator();
                     j.hasNext(); ) {
                    JLabel label = (JLabel) j.next();

                    label.setText(value == null ? "    " : value.
                                  toFormattedString());
                }
            }
        }
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        // Creates every component before any is configured or laid out, because the layout groups
        // below refer to all of them.
        portNameValue = new JLabel();
        portOptText = new JLabel();
        ipAddressLabel = new JLabel();
        slaveNodeLabel = new JLabel();
        slaveNodeValue = new JLabel();
        tcpPortLabel = new JLabel();
        slaveIpValue = new JLabel();
        tcpPortValue = new JLabel();
        autoPollingLabel = new JLabel();
        pollingRateValue = new JLabel();
        skipExecutionLabel = new JLabel();
        queueFullValue = new JLabel();
        pollingOffsetValue = new JLabel();
        remoteProjectLabel = new JLabel();
        remoteProjectValue = new JLabel();
        tagMappingLabel = new JLabel();
        sequentialValue = new JLabel();
        tagsPanel = new JPanel();
        tagsOfThisLabel = new JLabel();
        localTagsPanel = new JPanel();
        tagValueLabel = new JLabel();
        tagValuesPanel = new JPanel();
        tagsOfRemoteLabel = new JLabel();
        remoteTagsPanel = new JPanel();
        errorStringTagValue = new JLabel();
        responseStringLabel = new JLabel();
        responseStringValue = new JLabel();
        exceptionLabel = new JLabel();
        timeoutTagValue = new JLabel();
        timeoutLabel = new JLabel();
        timeoutValue = new JLabel();
        errorTagValue = new JLabel();
        errorLabel = new JLabel();
        errorValue = new JLabel();
        successTagValue = new JLabel();
        successLabel = new JLabel();
        successValue = new JLabel();
        completeTagValue = new JLabel();
        completeLabel = new JLabel();
        completeValue = new JLabel();
        busyValue = new JLabel();
        busyTagValue = new JLabel();
        inProgressLabel = new JLabel();
        thisStartTagValue = new JLabel();
        thisStartTagText = new JLabel();
        thisArrayLabel = new JLabel();
        remoteStartTagText = new JLabel();
        remoteArrayLabel = new JLabel();
        remoteStartingLabel = new JLabel();
        remoteStartingValue = new JLabel();
        thisStartingLabel = new JLabel();
        thisStartingValue = new JLabel();
        thisEndingLabel = new JLabel();
        thisEndingValue = new JLabel();
        spacerPanel = new JPanel();

        // The panel is neither opaque nor double buffered, so its parent's background shows
        // through. The child panels below follow the same pattern.
        setDoubleBuffered(false);
        setOpaque(false);
        // A null font or foreground makes the component take it from its parent container, as AWT
        // defines.
        portNameValue.setFont(null);
        portNameValue.setForeground(null);
        portNameValue.setText("V");

        portOptText.setFont(null);
        // Captions use a blue foreground, while value labels keep a null foreground and take their
        // colour from the parent.
        portOptText.setForeground(Color.blue);
        // A null text leaves the label blank until onStateChanged sets the port option text.
        portOptText.setText(null);

        ipAddressLabel.setFont(null);
        ipAddressLabel.setForeground(Color.blue);
        ipAddressLabel.setText("IP Address");

        slaveNodeLabel.setFont(null);
        slaveNodeLabel.setForeground(Color.blue);
        slaveNodeLabel.setText("Slave Node Number");

        slaveNodeValue.setFont(null);
        slaveNodeValue.setForeground(null);
        slaveNodeValue.setText("V");

        tcpPortLabel.setFont(null);
        tcpPortLabel.setForeground(Color.blue);
        tcpPortLabel.setText("TCP Port Number");

        slaveIpValue.setFont(null);
        slaveIpValue.setForeground(null);
        slaveIpValue.setText("V");

        tcpPortValue.setFont(null);
        tcpPortValue.setForeground(null);
        tcpPortValue.setText("V");

        autoPollingLabel.setFont(null);
        autoPollingLabel.setForeground(Color.blue);
        autoPollingLabel.setText("Automatic Polling");

        pollingRateValue.setFont(null);
        pollingRateValue.setForeground(null);
        pollingRateValue.setText("V");

        skipExecutionLabel.setFont(null);
        skipExecutionLabel.setForeground(Color.blue);
        // This caption is replaced with the instruction's skip-execution text whenever the port is
        // queueable.
        skipExecutionLabel.setText("Skip Execution if buffer is greater than");

        queueFullValue.setFont(null);
        queueFullValue.setForeground(null);
        queueFullValue.setText("V");

        pollingOffsetValue.setFont(null);
        pollingOffsetValue.setForeground(null);
        pollingOffsetValue.setText("V");

        remoteProjectLabel.setFont(null);
        remoteProjectLabel.setForeground(Color.blue);
        remoteProjectLabel.setText("Remote Project");

        remoteProjectValue.setFont(null);
        remoteProjectValue.setForeground(null);
        remoteProjectValue.setText("V");

        tagMappingLabel.setFont(null);
        tagMappingLabel.setForeground(Color.blue);
        tagMappingLabel.setText("Tag Name Mapping");

        // Styled blue like a caption even though its text comes from getSequentialOptText.
        sequentialValue.setFont(null);
        sequentialValue.setForeground(Color.blue);
        sequentialValue.setText(null);

        // Hosts the three mapping columns and is shown only in non-sequential mode.
        tagsPanel.setDoubleBuffered(false);
        tagsPanel.setFont(null);
        tagsPanel.setOpaque(false);
        tagsOfThisLabel.setFont(null);
        tagsOfThisLabel.setForeground(Color.blue);
        tagsOfThisLabel.setText("Tags of This Project");

        localTagsPanel.setDoubleBuffered(false);
        localTagsPanel.setFont(null);
        localTagsPanel.setOpaque(false);
        // The gaps give the empty panel a minimum of 0, a preferred size of 38 by 9
        // and a maximum of Short.MAX_VALUE.
        GroupLayout localTagsPanelLayout = new GroupLayout(localTagsPanel);
        localTagsPanel.setLayout(localTagsPanelLayout);
        localTagsPanelLayout.setHorizontalGroup(
            localTagsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 38, Short.MAX_VALUE)
        );
        localTagsPanelLayout.setVerticalGroup(
            localTagsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 9, Short.MAX_VALUE)
        );

        tagValueLabel.setFont(null);
        tagValueLabel.setForeground(Color.blue);
        tagValueLabel.setText("Tag Value");

        tagValuesPanel.setDoubleBuffered(false);
        tagValuesPanel.setFont(null);
        tagValuesPanel.setOpaque(false);
        // The value column gets the same empty-panel gaps as the local column, so an empty value
        // column has a preferred size of 38 by 9.
        GroupLayout tagValuesPanelLayout = new GroupLayout(tagValuesPanel);
        tagValuesPanel.setLayout(tagValuesPanelLayout);
        tagValuesPanelLayout.setHorizontalGroup(
            tagValuesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 38, Short.MAX_VALUE)
        );
        tagValuesPanelLayout.setVerticalGroup(
            tagValuesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 9, Short.MAX_VALUE)
        );

        tagsOfRemoteLabel.setFont(null);
        tagsOfRemoteLabel.setForeground(Color.blue);
        tagsOfRemoteLabel.setText("Tags of Remote Project");

        remoteTagsPanel.setDoubleBuffered(false);
        remoteTagsPanel.setFont(null);
        remoteTagsPanel.setOpaque(false);
        // The remote column gets the same gaps, so the three empty columns have equal preferred
        // sizes before rows are added.
        GroupLayout remoteTagsPanelLayout = new GroupLayout(remoteTagsPanel);
        remoteTagsPanel.setLayout(remoteTagsPanelLayout);
        remoteTagsPanelLayout.setHorizontalGroup(
            remoteTagsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 38, Short.MAX_VALUE)
        );
        remoteTagsPanelLayout.setVerticalGroup(
            remoteTagsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 9, Short.MAX_VALUE)
        );

        // Three columns: local tags, tag values and remote tags, each under its header. The tag
        // panels are indented 10 px below their headers and fixed to their preferred size.
        GroupLayout tagsPanelLayout = new GroupLayout(tagsPanel);
        tagsPanel.setLayout(tagsPanelLayout);
        // Between the local and value columns is a fixed 18 px gap. The value column is
        // TRAILING-aligned, so its header and panel share a right edge, and the flexible container
        // gap at the end takes up extra width.
        tagsPanelLayout.setHorizontalGroup(
            tagsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(tagsPanelLayout.createSequentialGroup()
                    .addGroup(tagsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(tagsOfThisLabel)
                        .addGroup(tagsPanelLayout.createSequentialGroup()
                            .addGap(10, 10, 10)
                            .addComponent(localTagsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .addGap(18, 18, 18)
                    .addGroup(tagsPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                        .addComponent(tagValueLabel)
                        .addComponent(tagValuesPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(tagsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(tagsOfRemoteLabel)
                        .addGroup(tagsPanelLayout.createSequentialGroup()
                            .addGap(10, 10, 10)
                            .addComponent(remoteTagsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // The three headers share a baseline, and the panels follow with no gap. The panels are
        // TRAILING-aligned, so columns of different heights line up at their bottom edges.
        tagsPanelLayout.setVerticalGroup(
            tagsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(tagsPanelLayout.createSequentialGroup()
                    .addGroup(tagsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(tagsOfThisLabel)
                        .addComponent(tagValueLabel)
                        .addComponent(tagsOfRemoteLabel))
                    .addGap(0, 0, 0)
                    .addGroup(tagsPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                        .addComponent(localTagsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(remoteTagsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(tagValuesPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // This tag-value label, like the other *TagValue labels, is shown only in edit mode, and
        // its text is written by refresh.
        errorStringTagValue.setFont(null);
        errorStringTagValue.setForeground(null);
        errorStringTagValue.setText("V");

        responseStringLabel.setFont(null);
        responseStringLabel.setForeground(Color.blue);
        responseStringLabel.setText("Response String");

        responseStringValue.setFont(null);
        responseStringValue.setForeground(null);
        // Text labels such as this one are overwritten in onStateChanged with the operand's
        // display text.
        responseStringValue.setText("T");

        exceptionLabel.setFont(null);
        exceptionLabel.setForeground(Color.blue);
        exceptionLabel.setText("Exception");

        timeoutTagValue.setFont(null);
        timeoutTagValue.setForeground(null);
        timeoutTagValue.setText("V");

        timeoutLabel.setFont(null);
        timeoutLabel.setForeground(Color.blue);
        timeoutLabel.setText("Timeout");

        timeoutValue.setFont(null);
        timeoutValue.setForeground(null);
        timeoutValue.setText("T");

        errorTagValue.setFont(null);
        errorTagValue.setForeground(null);
        errorTagValue.setText("V");

        errorLabel.setFont(null);
        errorLabel.setForeground(Color.blue);
        errorLabel.setText("Error");

        errorValue.setFont(null);
        errorValue.setForeground(null);
        errorValue.setText("T");

        successTagValue.setFont(null);
        successTagValue.setForeground(null);
        successTagValue.setText("V");

        successLabel.setFont(null);
        successLabel.setForeground(Color.blue);
        successLabel.setText("Success");

        successValue.setFont(null);
        successValue.setForeground(null);
        successValue.setText("T");

        completeTagValue.setFont(null);
        completeTagValue.setForeground(null);
        completeTagValue.setText("V");

        completeLabel.setFont(null);
        completeLabel.setForeground(Color.blue);
        completeLabel.setText("Complete");

        completeValue.setFont(null);
        completeValue.setForeground(null);
        completeValue.setText("T");

        busyValue.setFont(null);
        busyValue.setForeground(null);
        busyValue.setText("T");

        busyTagValue.setFont(null);
        busyTagValue.setForeground(null);
        busyTagValue.setText("V");

        inProgressLabel.setFont(null);
        inProgressLabel.setForeground(Color.blue);
        // Caption for the busy operand, shown together with busyValue whenever hasBusyBit is set.
        inProgressLabel.setText("In Progress");

        thisStartTagValue.setFont(null);
        thisStartTagValue.setForeground(null);
        // This label is reassigned by replaceLabel when start tags are present in edit mode.
        thisStartTagValue.setText("V");

        thisArrayLabel.setFont(null);
        thisArrayLabel.setForeground(Color.blue);
        thisArrayLabel.setText("Array Tag of This Project");

        thisStartTagText.setFont(null);
        thisStartTagText.setForeground(null);
        thisStartTagText.setText("T");

        remoteArrayLabel.setFont(null);
        remoteArrayLabel.setForeground(Color.blue);
        remoteArrayLabel.setText("Array Tag of Remote Project");

        remoteStartingLabel.setFont(null);
        remoteStartingLabel.setForeground(Color.blue);
        remoteStartingLabel.setText("Starting Index");

        thisStartingValue.setFont(null);
        thisStartingValue.setForeground(null);
        thisStartingValue.setText("V");

        remoteStartTagText.setFont(null);
        remoteStartTagText.setForeground(null);
        remoteStartTagText.setText("T");

        thisStartingLabel.setFont(null);
        thisStartingLabel.setForeground(Color.blue);
        thisStartingLabel.setText("Starting Index");

        remoteStartingValue.setFont(null);
        remoteStartingValue.setForeground(null);
        remoteStartingValue.setText("V");

        thisEndingLabel.setFont(null);
        thisEndingLabel.setForeground(Color.blue);
        // Only the local array has an end index; the remote array row shows just a starting index.
        thisEndingLabel.setText("End Index");

        thisEndingValue.setFont(null);
        thisEndingValue.setForeground(null);
        thisEndingValue.setText("V");

        // The spacer sits in the left column at its fixed preferred size, so that column is always
        // at least 192 px wide. It also adds 8 px of vertical space above the array rows.
        spacerPanel.setDoubleBuffered(false);
        spacerPanel.setOpaque(false);
        GroupLayout spacerPanelLayout = new GroupLayout(spacerPanel);
        spacerPanel.setLayout(spacerPanelLayout);
        spacerPanelLayout.setHorizontalGroup(
            spacerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 192, Short.MAX_VALUE)
        );
        spacerPanelLayout.setVerticalGroup(
            spacerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 8, Short.MAX_VALUE)
        );

        // The top-level layout places config rows in a left column and status rows in a right
        // column. The remote-array rows, the mapping panel and the remote project row sit in the
        // outer group, so they can reach under the right column. Because hidden components are
        // left out, rows hidden by onStateChanged close up.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // Tag-value labels in the right column are indented 10 px under their caption row, and a
        // fixed 10 px gap closes the right edge.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(remoteArrayLabel)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(remoteStartTagText))
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(remoteStartingLabel)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(remoteStartingValue))
                        .addComponent(tagsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(remoteProjectLabel)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(remoteProjectValue))
                        .addGroup(layout.createSequentialGroup()
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                    .addComponent(slaveNodeLabel)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(slaveNodeValue))
                                .addGroup(layout.createSequentialGroup()
                                    .addGap(10, 10, 10)
                                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(layout.createSequentialGroup()
                                            .addComponent(ipAddressLabel)
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(slaveIpValue))
                                        .addGroup(layout.createSequentialGroup()
                                            .addComponent(tcpPortLabel)
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(tcpPortValue))))
                                .addGroup(layout.createSequentialGroup()
                                    .addComponent(skipExecutionLabel)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(queueFullValue))
                                .addGroup(layout.createSequentialGroup()
                                    .addComponent(autoPollingLabel)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(pollingRateValue)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(pollingOffsetValue))
                                .addComponent(tagMappingLabel)
                                .addGroup(layout.createSequentialGroup()
                                    .addContainerGap()
                                    .addComponent(sequentialValue))
                                .addGroup(layout.createSequentialGroup()
                                    .addComponent(portOptText)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(portNameValue))
                                .addGroup(layout.createSequentialGroup()
                                    .addComponent(thisArrayLabel)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(thisStartTagText))
                                .addGroup(layout.createSequentialGroup()
                                    .addGap(12, 12, 12)
                                    .addComponent(thisStartTagValue))
                                .addGroup(layout.createSequentialGroup()
                                    .addComponent(thisStartingLabel)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(thisStartingValue)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(thisEndingLabel)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(thisEndingValue))
                                .addComponent(spacerPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                    .addGap(10, 10, 10)
                                    .addComponent(busyTagValue))
                                .addGroup(layout.createSequentialGroup()
                                    .addComponent(inProgressLabel)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(busyValue))
                                .addGroup(layout.createSequentialGroup()
                                    .addGap(10, 10, 10)
                                    .addComponent(successTagValue))
                                .addGroup(layout.createSequentialGroup()
                                    .addGap(10, 10, 10)
                                    .addComponent(completeTagValue))
                                .addGroup(layout.createSequentialGroup()
                                    .addComponent(successLabel)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(successValue))
                                .addGroup(layout.createSequentialGroup()
                                    .addComponent(completeLabel)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(completeValue))
                                .addGroup(layout.createSequentialGroup()
                                    .addGap(10, 10, 10)
                                    .addComponent(errorTagValue))
                                .addGroup(layout.createSequentialGroup()
                                    .addComponent(errorLabel)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(errorValue))
                                .addGroup(layout.createSequentialGroup()
                                    .addGap(10, 10, 10)
                                    .addComponent(timeoutTagValue))
                                .addGroup(layout.createSequentialGroup()
                                    .addGap(10, 10, 10)
                                    .addComponent(errorStringTagValue))
                                .addComponent(exceptionLabel)
                                .addGroup(layout.createSequentialGroup()
                                    .addComponent(responseStringLabel)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(responseStringValue))
                                .addGroup(layout.createSequentialGroup()
                                    .addComponent(timeoutLabel)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(timeoutValue)))))
                    .addGap(10, 10, 10))
        );
        // Vertically the left and right columns run side by side. The mapping panel and the remote
        // project row then follow below both, with each caption aligned to its value on a shared
        // baseline.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(portOptText)
                                .addComponent(portNameValue))
                            .addGap(0, 0, 0)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(ipAddressLabel)
                                .addComponent(slaveIpValue))
                            .addGap(0, 0, 0)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(tcpPortLabel)
                                .addComponent(tcpPortValue))
                            .addGap(1, 1, 1)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(slaveNodeLabel)
                                .addComponent(slaveNodeValue))
                            .addGap(1, 1, 1)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(autoPollingLabel)
                                .addComponent(pollingRateValue)
                                .addComponent(pollingOffsetValue))
                            .addGap(1, 1, 1)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(skipExecutionLabel)
                                .addComponent(queueFullValue))
                            .addGap(1, 1, 1)
                            .addComponent(tagMappingLabel)
                            .addGap(1, 1, 1)
                            .addComponent(sequentialValue)
                            .addGap(0, 0, 0)
                            .addComponent(spacerPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(thisArrayLabel)
                                .addComponent(thisStartTagText))
                            .addGap(0, 0, 0)
                            .addComponent(thisStartTagValue)
                            .addGap(1, 1, 1)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(thisStartingLabel)
                                .addComponent(thisStartingValue)
                                .addComponent(thisEndingLabel)
                                .addComponent(thisEndingValue))
                            .addGap(1, 1, 1)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(remoteArrayLabel)
                                .addComponent(remoteStartTagText))
                            .addGap(2, 2, 2)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(remoteStartingLabel)
                                .addComponent(remoteStartingValue)))
                        .addGroup(layout.createSequentialGroup()
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(inProgressLabel)
                                .addComponent(busyValue))
                            .addGap(0, 0, 0)
                            .addComponent(busyTagValue)
                            .addGap(1, 1, 1)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(completeLabel)
                                .addComponent(completeValue))
                            .addGap(0, 0, 0)
                            .addComponent(completeTagValue)
                            .addGap(1, 1, 1)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(successLabel)
                                .addComponent(successValue))
                            .addGap(0, 0, 0)
                            .addComponent(successTagValue)
                            .addGap(1, 1, 1)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(errorLabel)
                                .addComponent(errorValue))
                            .addGap(0, 0, 0)
                            .addComponent(errorTagValue)
                            .addGap(1, 1, 1)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(timeoutLabel)
                                .addComponent(timeoutValue))
                            .addGap(0, 0, 0)
                            .addComponent(timeoutTagValue)
                            .addGap(1, 1, 1)
                            .addComponent(exceptionLabel)
                            .addGap(0, 0, 0)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(responseStringLabel)
                                .addComponent(responseStringValue))
                            .addGap(0, 0, 0)
                            .addComponent(errorStringTagValue)))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(tagsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(remoteProjectLabel)
                        .addComponent(remoteProjectValue)))
        );
    }

    // Variables declaration
    private JLabel autoPollingLabel;
    /**
     * Shows the live value of the busy operand's tag. It is replaced in onStateChanged, so other
     * code must read the field, not keep an earlier reference.
     */
    private JLabel busyTagValue;
    /**
     * Shows the busy operand's configured text, set in onStateChanged whatever the mode.
     */
    private JLabel busyValue;
    private JLabel completeTagValue;
    private JLabel completeLabel;
    private JLabel completeValue;
    /**
     * Like the other tag-value fields, this one may be swapped by replaceLabel in edit mode and is
     * updated only when its has-flag is set.
     */
    private JLabel errorTagValue;
    private JLabel errorLabel;
    private JLabel errorValue;
    /**
     * Shows the live value of the response-string operand's tag, gated by hasErrorString.
     */
    private JLabel errorStringTagValue;
    private JLabel exceptionLabel;
    private JLabel inProgressLabel;
    private JLabel ipAddressLabel;
    private JLabel pollingOffsetValue;
    private JLabel pollingRateValue;
    /**
     * Set twice in onStateChanged, and each time it shows "-" for a null port name.
     */
    private JLabel portNameValue;
    private JLabel portOptText;
    private JLabel queueFullValue;
    private JLabel remoteArrayLabel;
    private JLabel remoteProjectLabel;
    private JLabel remoteProjectValue;
    /**
     * Shows the remote start operand's text. It has no matching live-value label.
     */
    private JLabel remoteStartTagText;
    private JLabel remoteStartingLabel;
    private JLabel remoteStartingValue;
    private JLabel responseStringLabel;
    private JLabel responseStringValue;
    /**
     * The remote names column. Its labels are added row by row in step with localTagsPanel.
     */
    private JPanel remoteTagsPanel;
    private JPanel localTagsPanel;
    private JPanel tagsPanel;
    /**
     * Holds the edit-mode value labels that labelsByTag also references; it is emptied outside
     * edit mode or in sequential mode.
     */
    private JPanel tagValuesPanel;
    /**
     * Exists only to fix the left column's minimum width and add a small vertical gap.
     */
    private JPanel spacerPanel;
    /**
     * Shows the sequential option text, and the option itself switches between the array rows and
     * the mapping columns.
     */
    private JLabel sequentialValue;
    private JLabel skipExecutionLabel;
    private JLabel slaveIpValue;
    /**
     * Always hidden by onStateChanged, together with slaveNodeValue.
     */
    private JLabel slaveNodeLabel;
    private JLabel slaveNodeValue;
    private JLabel successTagValue;
    private JLabel successLabel;
    private JLabel successValue;
    private JLabel tagMappingLabel;
    private JLabel tagsOfRemoteLabel;
    private JLabel tagsOfThisLabel;
    /**
     * The header of the value column, visible under the same condition as the column's labels.
     */
    private JLabel tagValueLabel;
    private JLabel tcpPortLabel;
    private JLabel tcpPortValue;
    private JLabel thisArrayLabel;
    private JLabel thisStartTagText;
    /**
     * The only live-value label for start tags, gated by hasStartTags and edit mode.
     */
    private JLabel thisStartTagValue;
    private JLabel thisStartingLabel;
    private JLabel thisStartingValue;
    private JLabel thisEndingLabel;
    private JLabel thisEndingValue;
    private JLabel timeoutLabel;
    private JLabel timeoutValue;
    /**
     * The last tag-value label. Its visibility and text follow hasTimeoutBit and edit mode.
     */
    private JLabel timeoutTagValue;
    // End of variables declaration
}
