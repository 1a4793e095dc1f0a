/*
 * Shows one homing (FIND HOME) motion instruction as a read-only Swing panel: a caption and static
 * operand text for each speed, rate, position and status bit, each with a live current value
 * indented below it, plus module, channel, mode, initial direction and switch and edge settings.
 * onStateChanged takes the inherited instruction, fills the static text, and works out which
 * operands exist from their display text and from mode-dependent checks on the instruction. It
 * stores that result in the has flags and then sets which labels are visible. refresh later reads
 * those flags and copies each tag's current value into its live label, so onStateChanged must run
 * before refresh gives anything but blanks. initComponents builds every label and a two-column
 * GroupLayout, and must run before either method touches the labels.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_GOTO;
import com.renlalio.common.model.tag.AdcDataType;

import unnamed.HighSpeedIoHelper;
import unnamed.InstructionPanel;
import unnamed.TagUtils;

/**
 * Widget for home motion instruction.
 */
public class AdcInst_GOTO_Widget extends InstructionPanel {

    /**
     * Cached cast of the inherited instruction, set again at the start of both onStateChanged and
     * refresh.
     */
    private AdcInst_GOTO gotoInstruction = null;
    /**
     * Each has flag is written only by onStateChanged and read by refresh to decide which live
     * labels to update. All start false, so a refresh before the first onStateChanged writes
     * nothing.
     */
    private boolean hasFirstSpeed = false;
    private boolean hasSecondSpeed = false;
    private boolean hasAccelRate = false;
    private boolean hasDecelRate = false;
    private boolean hasSetPosition = false;
    private boolean hasMoveStatus = false;
    private boolean hasInProgress = false;
    private boolean hasComplete = false;
    /**
     * Mode read from the instruction in onStateChanged. It is passed to the instruction's
     * is...Required checks, and the edge code compares it against 1 and 0 when choosing "N/A".
     */
    private int modeType = 0;

    /**
     * Creates new form AdcInst_GOTO_Widget
     */
    public AdcInst_GOTO_Widget() {
        // title is inherited from InstructionPanel and is set before the child labels are built.
        title = "FIND HOME";
        initComponents();
    }

    // ********************************************************
    //  Implement abstract
    // ********************************************************

    @Override
    protected final String[] getLabels() {
        return new String[]{"Enable"};
    }

    @Override
    protected final boolean[] getArrowFlags() {
        return new boolean[]{false, false};
    }

    /**
     * Rebuilds the whole display from the current instruction. The static caption and value labels
     * follow the has flags whatever the value of enabled, while each live label shows only when
     * enabled is true and its flag is set. The cast throws ClassCastException if the inherited
     * instruction is not an AdcInst_GOTO.
     */
    @Override
    protected final void onStateChanged(boolean enabled) {
        gotoInstruction = (AdcInst_GOTO) instruction;
        // Set nominal values
        this.firstSpeedValue.setText(toDisplayText(gotoInstruction.getFirstHomeSpeed()));
        this.secondSpeedValue.setText(toDisplayText(gotoInstruction.getReturnHomeSpeed()));
        this.accelRateValue.setText(toDisplayText(gotoInstruction.getAccelRate()));
        this.decelRateValue.setText(toDisplayText(gotoInstruction.getDecelRate()));
        this.setPositionValue.setText(toDisplayText(gotoInstruction.getSetPositionTo()));
        this.moveStatusValue.setText(toDisplayText(gotoInstruction.getMoveStatus()));
        this.inProgressValue.setText(toDisplayText(gotoInstruction.getInProgressBit()));
        this.completeValue.setText(toDisplayText(gotoInstruction.getCompleteBit()));
        // Read once here so the second speed, decel, edge and second input checks below all use
        // the same mode.
        modeType = gotoInstruction.getModeType();
        // Compute whether we have the various fields.
        this.setPositionLabel.setText(gotoInstruction.getSetToPosText());
        // An operand counts as present only if it is non-null and its display text is non-empty.
        // For example, a first home speed whose display text is "" gives false, so its live label
        // stays hidden and refresh skips it.
        hasFirstSpeed = gotoInstruction.getFirstHomeSpeed() != null
                && !this.toDisplayText(gotoInstruction.getFirstHomeSpeed()).isEmpty();
        // Second speed also needs the instruction to report it as required for the current mode.
        // An operand with text is still treated as absent when the mode does not use it.
        hasSecondSpeed = gotoInstruction.getReturnHomeSpeed() != null
                && !this.toDisplayText(gotoInstruction.getReturnHomeSpeed()).isEmpty()
                && gotoInstruction.isSecondSpeedRequired(modeType);    
        hasAccelRate = gotoInstruction.getAccelRate() != null
                && !this.toDisplayText(gotoInstruction.getAccelRate()).isEmpty();
        // The mode check comes first, so when decel is not required, the && short-circuits and
        // getDecelRate and toDisplayText are never called.
        hasDecelRate = gotoInstruction.isDecelRequired(modeType)
                && (gotoInstruction.getDecelRate() != null)
                && !this.toDisplayText(gotoInstruction.getDecelRate()).isEmpty();
        hasMoveStatus = gotoInstruction.getMoveStatus() != null
                && !this.toDisplayText(gotoInstruction.getMoveStatus()).isEmpty();
        // Set position also needs the instruction's set-to-position option to be on.
        hasSetPosition = gotoInstruction.getSetPositionTo() != null
                && !this.toDisplayText(gotoInstruction.getSetPositionTo()).isEmpty()
                && gotoInstruction.getSetToPosOpt();
        hasInProgress = gotoInstruction.getInProgressBit() != null
                && !this.toDisplayText(gotoInstruction.getInProgressBit()).isEmpty();
        hasComplete = gotoInstruction.getCompleteBit() != null
                && !this.toDisplayText(gotoInstruction.getCompleteBit()).isEmpty();
        // Live labels are resized only while enabled. When disabled, the labels from the last call
        // stay in place and are just hidden below.
        if (enabled) {
            // Update dynamic component labels
            if (hasFirstSpeed) {
               // The field is reassigned with whatever replaceLabel returns, sized to the
               // tag's formatted width. The later setVisible calls and refresh act on the field,
               // so they reach that returned label and not the one built in initComponents.
               // Replacement only happens while enabled, and only for fields whose has flag is
               // true.
               firstSpeedLive = this.replaceLabel(firstSpeedLive,
                       TagUtils.getFormattedWidth(gotoInstruction.getFirstHomeSpeed().getTag()));
            }
            // Same replacement as for first speed: the field now points to the label returned for
            // this tag's formatted width.
            if (hasSecondSpeed) {
                secondSpeedLive = this.replaceLabel(secondSpeedLive,
                        TagUtils.getFormattedWidth(gotoInstruction.getReturnHomeSpeed().getTag()));
            }
            if (hasAccelRate) {
                accelRateLive = this.replaceLabel(accelRateLive,
                        TagUtils.getFormattedWidth(gotoInstruction.getAccelRate().getTag()));
            }
            if (hasDecelRate) {
                decelRateLive = this.replaceLabel(decelRateLive,
                        TagUtils.getFormattedWidth(gotoInstruction.getDecelRate().getTag()));
            }
            if (hasSetPosition) {
                setPositionLive = this.replaceLabel(setPositionLive,
                        TagUtils.getFormattedWidth(gotoInstruction.getSetPositionTo().getTag()));
            }
            if (hasMoveStatus) {
                moveStatusLive = this.replaceLabel(moveStatusLive,
                        TagUtils.getFormattedWidth(gotoInstruction.getMoveStatus().getTag()));
            }
            // The two status bits follow the same pattern. Their widths come from their own tags,
            // so each live label can differ in size.
            if (hasInProgress) {
                inProgressLive = this.replaceLabel(inProgressLive, 
                        TagUtils.getFormattedWidth(gotoInstruction.getInProgressBit().getTag()));
            }
            if (hasComplete) {
                completeLive = this.replaceLabel(completeLive, 
                        TagUtils.getFormattedWidth(gotoInstruction.getCompleteBit().getTag()));
            }
        }
        // Live labels need both enabled and their flag. First speed and accel rate captions and
        // values are never hidden here, while the other operand captions and values follow their
        // flag alone.
        firstSpeedLive.setVisible(enabled && hasFirstSpeed);
        accelRateLive.setVisible(enabled && hasAccelRate);
        secondSpeedLive.setVisible(enabled && hasSecondSpeed);
        // The caption and value of second speed stay visible while disabled when the flag is true.
        // For example, enabled false with hasSecondSpeed true shows caption and value but hides
        // the live label.
        secondSpeedLabel.setVisible(hasSecondSpeed);
        secondSpeedValue.setVisible(hasSecondSpeed);
        decelRateLive.setVisible(enabled && hasDecelRate);
        decelRateLabel.setVisible(hasDecelRate);
        decelRateValue.setVisible(hasDecelRate);
        // Set Position overwrites the label so visibility is determined by if it is enabled
        setPositionValue.setVisible(gotoInstruction.getSetToPosOpt());
        setPositionLive.setVisible(enabled && hasSetPosition);
        moveStatusLive.setVisible(enabled && hasMoveStatus);
        moveStatusLabel.setVisible(hasMoveStatus);
        moveStatusValue.setVisible(hasMoveStatus);
        inProgressLive.setVisible(enabled && hasInProgress);
        inProgressLabel.setVisible(hasInProgress);
        inProgressValue.setVisible(hasInProgress);
        completeLive.setVisible(enabled && hasComplete);
        completeLabel.setVisible(hasComplete);
        completeValue.setVisible(hasComplete);
        
        // A null module name is shown as "-".
        String moduleName = gotoInstruction.getModuleName();
        if (moduleName == null) { moduleName = "-"; }
        moduleNameValue.setText(moduleName);
        // Concatenation with "" turns the channel number into its text form for the label.
        String channelnbr = gotoInstruction.getChannelNbr() + "";
        if (channelnbr == null) { channelnbr = "-"; }
        channelNumberValue.setText(channelnbr);
        String channelname = gotoInstruction.getChannelName();
        if (channelname == null) { channelname = "-"; }
        channelNameValue.setText(channelname);
        
        modeTextValue.setText(gotoInstruction.getModeText());
        
        // Only 0 maps to "Positive". Any other value, such as 1 or -1, shows "Negative".
        int init_direction = gotoInstruction.getInitialDirection();
        String direction = init_direction == 0 ? "Positive" : "Negative";
        initDirectionValue.setText(direction);
        String sw1In = gotoInstruction.getSwitch1Input() + "";
        if (sw1In == null) sw1In = "-";
        switch1Value.setText(sw1In);
        // An edge transition of 1 shows "Falling" and every other value shows "Rising".
        int edge1Trans = gotoInstruction.getEdge1Trans();
        String edge1Hit = edge1Trans == 1 ? "Falling" : "Rising";
        // In mode 1, when HighSpeedIoHelper reports a limit input for the module and the first
        // switch input, the edge text becomes "N/A" whatever the transition value.
        if (this.modeType == 1 && HighSpeedIoHelper.hasLimitInput(
                gotoInstruction.getModuleName(), gotoInstruction.getSwitch1Input())) {
            edge1Hit = "N/A";
        }
        edge1Value.setText(edge1Hit);
        
        // Edge 2 text is written only when required. Otherwise it keeps its earlier text, but the
        // label pair is hidden below, so that text is not seen.
        boolean edge2Required = gotoInstruction.isEdge2Required(modeType);
        if (edge2Required) {
            int edge2Trans = gotoInstruction.getEdge2Trans();
            String edge2Hit = edge2Trans == 1 ? "Falling" : "Rising";
            // Same override as edge 1, but for mode 0 and using the second switch input.
            if (this.modeType == 0 && HighSpeedIoHelper.hasLimitInput(
                    gotoInstruction.getModuleName(), gotoInstruction.getSwitch2Input())) {
                edge2Hit = "N/A";
            }
            edge2Value.setText(edge2Hit);
        }
        edge2Value.setVisible(edge2Required);
        edge2Label.setVisible(edge2Required);
        // The switch 2 value defaults to "N/A" and takes the instruction's second input only when
        // the mode requires it.
        boolean secondInputRequired = gotoInstruction.isSecondInputRequired(modeType);
        String sw2In = "N/A";
        if (secondInputRequired) {
            sw2In = gotoInstruction.getSwitch2Input() + "";
        }
        if (sw2In == null) {
            sw2In = "-";
        }
        switch2Value.setText(sw2In);
        // The switch 2 row shows when either the second input or edge 2 is required. When only
        // edge 2 is required, the row is visible and its value reads "N/A".
        switch2Label.setVisible(secondInputRequired || edge2Required);
        switch2Value.setVisible(secondInputRequired || edge2Required);
    }


    /**
     * Copies each present operand's current tag value into its live label. It does not check
     * enabled, so hidden live labels also get new text. A null current value writes a four-space
     * placeholder rather than clearing the label.
     */
    @Override
    public final void refresh() {
        // The flags tested below come from the last onStateChanged. If the instruction changes,
        // onStateChanged must run again before refresh, or a flag could be true for an operand
        // that is now null.
        gotoInstruction = (AdcInst_GOTO) instruction;
            if (hasFirstSpeed) {
                // Goes from operand to tag to current value, and uses the value's own formatted
                // string for display.
                AdcDataType curnValue = gotoInstruction.getFirstHomeSpeed().getTag().getCurnValue();
                firstSpeedLive.setText(curnValue == null ? "    " : curnValue.toFormattedString());
            }
            if (hasSecondSpeed) {
                AdcDataType curnValue = gotoInstruction.getReturnHomeSpeed().getTag().getCurnValue();
                secondSpeedLive.setText(curnValue == null ? "    " : curnValue.toFormattedString());
            }
            if (hasAccelRate) {
                AdcDataType curnValue = gotoInstruction.getAccelRate().getTag().getCurnValue();
                accelRateLive.setText(curnValue == null ? "    " : curnValue.toFormattedString());
            }
            if (hasDecelRate) {
                AdcDataType curnValue = gotoInstruction.getDecelRate().getTag().getCurnValue();
                decelRateLive.setText(curnValue == null ? "    " : curnValue.toFormattedString());
            }
            if (hasSetPosition) {
                AdcDataType curnValue = gotoInstruction.getSetPositionTo().getTag().getCurnValue();
                setPositionLive.setText(curnValue == null ? "    " : curnValue.toFormattedString());
            }
            if (hasMoveStatus) {
                AdcDataType curnValue = gotoInstruction.getMoveStatus().getTag().getCurnValue();
                moveStatusLive.setText(curnValue == null ? "    " : curnValue.toFormattedString());
            }
            if (hasInProgress) {
                AdcDataType curnValue = gotoInstruction.getInProgressBit().getTag().getCurnValue();
                inProgressLive.setText(curnValue == null ? "    " : curnValue.toFormattedString());
            }
            if (hasComplete) {
                AdcDataType curnValue = gotoInstruction.getCompleteBit().getTag().getCurnValue();
                completeLive.setText(curnValue == null ? "    " : curnValue.toFormattedString());
            }

    }


    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Creates every label before any is configured or laid out. onStateChanged and refresh
        // dereference these fields, so both rely on the constructor having run this.
        firstSpeedLabel = new javax.swing.JLabel();
        secondSpeedLabel = new javax.swing.JLabel();
        accelRateLabel = new javax.swing.JLabel();
        setPositionLabel = new javax.swing.JLabel();
        firstSpeedLive = new javax.swing.JLabel();
        secondSpeedLive = new javax.swing.JLabel();
        accelRateLive = new javax.swing.JLabel();
        setPositionLive = new javax.swing.JLabel();
        firstSpeedValue = new javax.swing.JLabel();
        secondSpeedValue = new javax.swing.JLabel();
        accelRateValue = new javax.swing.JLabel();
        setPositionValue = new javax.swing.JLabel();
        modeLabel = new javax.swing.JLabel();
        modeTextValue = new javax.swing.JLabel();
        moduleNameLabel = new javax.swing.JLabel();
        moduleNameValue = new javax.swing.JLabel();
        channelNumberLabel = new javax.swing.JLabel();
        channelNumberValue = new javax.swing.JLabel();
        channelNameLabel = new javax.swing.JLabel();
        channelNameValue = new javax.swing.JLabel();
        decelRateLabel = new javax.swing.JLabel();
        decelRateValue = new javax.swing.JLabel();
        decelRateLive = new javax.swing.JLabel();
        initDirectionLabel = new javax.swing.JLabel();
        initDirectionValue = new javax.swing.JLabel();
        switch1Label = new javax.swing.JLabel();
        switch1Value = new javax.swing.JLabel();
        switch2Value = new javax.swing.JLabel();
        switch2Label = new javax.swing.JLabel();
        edge1Label = new javax.swing.JLabel();
        edge1Value = new javax.swing.JLabel();
        edge2Label = new javax.swing.JLabel();
        edge2Value = new javax.swing.JLabel();
        completeLive = new javax.swing.JLabel();
        completeLabel = new javax.swing.JLabel();
        inProgressLabel = new javax.swing.JLabel();
        inProgressLive = new javax.swing.JLabel();
        inProgressValue = new javax.swing.JLabel();
        completeValue = new javax.swing.JLabel();
        moveStatusLive = new javax.swing.JLabel();
        moveStatusValue = new javax.swing.JLabel();
        moveStatusLabel = new javax.swing.JLabel();

        // The panel is transparent, and with a null font its children inherit the font from the
        // enclosing container.
        setDoubleBuffered(false);
        setFont(null);
        setOpaque(false);

        // Captions are blue. Value and live labels set a null foreground, so they inherit the
        // container's colour.
        firstSpeedLabel.setFont(null);
        firstSpeedLabel.setForeground(java.awt.Color.blue);
        firstSpeedLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        firstSpeedLabel.setText("First Speed");

        secondSpeedLabel.setFont(null);
        secondSpeedLabel.setForeground(java.awt.Color.blue);
        secondSpeedLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        secondSpeedLabel.setText("Second Speed");

        accelRateLabel.setFont(null);
        accelRateLabel.setForeground(java.awt.Color.blue);
        accelRateLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        accelRateLabel.setText("Accel Rate");

        // This caption text is a starting value only, because onStateChanged overwrites it with
        // the instruction's set-to-position text.
        setPositionLabel.setFont(null);
        setPositionLabel.setForeground(java.awt.Color.blue);
        setPositionLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        setPositionLabel.setText("Set Position To");

        // Live labels start as "V" and static operand values as "T". onStateChanged replaces the
        // static text, and refresh fills the live text for present operands.
        firstSpeedLive.setFont(null);
        firstSpeedLive.setForeground(null);
        firstSpeedLive.setText("V");

        secondSpeedLive.setFont(null);
        secondSpeedLive.setForeground(null);
        secondSpeedLive.setText("V");

        accelRateLive.setFont(null);
        accelRateLive.setForeground(null);
        accelRateLive.setText("V");

        setPositionLive.setFont(null);
        setPositionLive.setForeground(null);
        setPositionLive.setText("V");

        firstSpeedValue.setFont(null);
        firstSpeedValue.setForeground(null);
        firstSpeedValue.setText("T");

        secondSpeedValue.setFont(null);
        secondSpeedValue.setForeground(null);
        secondSpeedValue.setText("T");

        accelRateValue.setFont(null);
        accelRateValue.setForeground(null);
        accelRateValue.setText("T");

        setPositionValue.setFont(null);
        setPositionValue.setForeground(null);
        setPositionValue.setText("T");

        modeLabel.setFont(null);
        modeLabel.setForeground(java.awt.Color.blue);
        modeLabel.setText("Mode:");

        // The module, channel, mode, direction, switch and edge value labels also start as "V".
        // onStateChanged overwrites each of them, except edge 2 when it is not required.
        modeTextValue.setFont(null);
        modeTextValue.setForeground(null);
        modeTextValue.setText("V");

        moduleNameLabel.setFont(null);
        moduleNameLabel.setForeground(java.awt.Color.blue);
        moduleNameLabel.setText("Module Name:");

        moduleNameValue.setFont(null);
        moduleNameValue.setForeground(null);
        moduleNameValue.setText("V");

        channelNumberLabel.setFont(null);
        channelNumberLabel.setForeground(java.awt.Color.blue);
        channelNumberLabel.setText("Channel:");

        channelNumberValue.setFont(null);
        channelNumberValue.setForeground(null);
        channelNumberValue.setText("V");

        channelNameLabel.setFont(null);
        channelNameLabel.setForeground(java.awt.Color.blue);
        channelNameLabel.setText("Channel Name:");

        channelNameValue.setFont(null);
        channelNameValue.setForeground(null);
        channelNameValue.setText("V");

        decelRateLabel.setFont(null);
        decelRateLabel.setForeground(java.awt.Color.blue);
        decelRateLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        decelRateLabel.setText("Decel Rate");

        decelRateValue.setFont(null);
        decelRateValue.setForeground(null);
        decelRateValue.setText("T");

        decelRateLive.setFont(null);
        decelRateLive.setForeground(null);
        decelRateLive.setText("V");

        initDirectionLabel.setFont(null);
        initDirectionLabel.setForeground(java.awt.Color.blue);
        initDirectionLabel.setText("Init Direction:");

        initDirectionValue.setFont(null);
        initDirectionValue.setForeground(null);
        initDirectionValue.setText("V");

        switch1Label.setFont(null);
        switch1Label.setForeground(java.awt.Color.blue);
        switch1Label.setText("Switch 1 Input:");

        switch1Value.setFont(null);
        switch1Value.setForeground(null);
        switch1Value.setText("V");

        switch2Value.setFont(null);
        switch2Value.setForeground(null);
        switch2Value.setText("V");

        switch2Label.setFont(null);
        switch2Label.setForeground(java.awt.Color.blue);
        switch2Label.setText("Switch 2 Input:");

        edge1Label.setFont(null);
        edge1Label.setForeground(java.awt.Color.blue);
        edge1Label.setText("Edge 1:");

        edge1Value.setFont(null);
        edge1Value.setForeground(null);
        edge1Value.setText("V");

        edge2Label.setFont(null);
        edge2Label.setForeground(java.awt.Color.blue);
        edge2Label.setText("Edge 2:");

        edge2Value.setFont(null);
        edge2Value.setForeground(null);
        edge2Value.setText("V");

        // The status-bit labels are declared in a different order from the speed labels, but each
        // follows the same blue caption, "T" value and "V" live pattern.
        completeLive.setFont(null);
        completeLive.setForeground(null);
        completeLive.setText("V");

        completeLabel.setFont(null);
        completeLabel.setForeground(java.awt.Color.blue);
        completeLabel.setText("Complete");

        inProgressLabel.setFont(null);
        inProgressLabel.setForeground(java.awt.Color.blue);
        inProgressLabel.setText("In Progress");

        inProgressLive.setFont(null);
        inProgressLive.setForeground(null);
        inProgressLive.setText("V");

        inProgressValue.setFont(null);
        inProgressValue.setForeground(null);
        inProgressValue.setText("T");

        completeValue.setFont(null);
        completeValue.setForeground(null);
        completeValue.setText("T");

        moveStatusLive.setFont(null);
        moveStatusLive.setForeground(null);
        moveStatusLive.setText("V");

        moveStatusValue.setFont(null);
        moveStatusValue.setForeground(null);
        moveStatusValue.setText("T");

        moveStatusLabel.setFont(null);
        moveStatusLabel.setForeground(java.awt.Color.blue);
        moveStatusLabel.setText("Move Status");

        // GroupLayout skips hidden components by default, so operand rows hidden in onStateChanged
        // take no space and the rows below move up.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // The horizontal layout has a top band: the module, channel, mode and direction rows sit
        // on the left, and 10 pixels to the right is a second column for move status, in progress
        // and complete. Below that come the switch and edge rows, then one row per operand. Each
        // live label is indented by a 10 pixel gap under its caption.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(moduleNameLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(moduleNameValue))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(channelNumberLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(channelNumberValue)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(channelNameLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(channelNameValue))
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                        .addGroup(javax.swing.GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                            .addComponent(initDirectionLabel)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(initDirectionValue, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGroup(javax.swing.GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                            .addComponent(modeLabel)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(modeTextValue))))
                .addGap(10, 10, 10)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(moveStatusLive))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(moveStatusLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(moveStatusValue))
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(inProgressLabel)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(inProgressValue, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(completeLabel)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(completeValue))
                        .addGroup(layout.createSequentialGroup()
                            .addGap(10, 10, 10)
                            .addComponent(inProgressLive))
                        .addGroup(layout.createSequentialGroup()
                            .addGap(10, 10, 10)
                            .addComponent(completeLive)))))
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(switch1Label)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(switch1Value)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(edge1Label))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(switch2Label)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(switch2Value)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(edge2Label)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(edge2Value, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(edge1Value, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
            .addGroup(layout.createSequentialGroup()
                .addComponent(setPositionLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(setPositionValue))
            .addGroup(layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(setPositionLive))
            .addGroup(layout.createSequentialGroup()
                .addComponent(decelRateLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(decelRateValue))
            .addGroup(layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(decelRateLive))
            .addGroup(layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(firstSpeedLive))
            .addGroup(layout.createSequentialGroup()
                .addComponent(firstSpeedLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(firstSpeedValue))
            .addGroup(layout.createSequentialGroup()
                .addComponent(secondSpeedLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(secondSpeedValue))
            .addGroup(layout.createSequentialGroup()
                .addComponent(accelRateLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(accelRateValue))
            .addGroup(layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(secondSpeedLive))
            .addGroup(layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(accelRateLive))
        );
        // The vertical layout stacks two independent columns from the top. The left holds the
        // header rows and then each operand's caption and value with its live label directly below
        // at zero gap. The right holds in progress, complete and move status, each with its live
        // label below. Pairs on one row share a baseline, and the in progress caption is fixed at
        // 14 pixels high.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(moduleNameLabel)
                    .addComponent(moduleNameValue))
                .addGap(1, 1, 1)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(channelNumberLabel)
                    .addComponent(channelNumberValue)
                    .addComponent(channelNameLabel)
                    .addComponent(channelNameValue))
                .addGap(1, 1, 1)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(modeLabel)
                    .addComponent(modeTextValue))
                .addGap(1, 1, 1)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(initDirectionLabel)
                    .addComponent(initDirectionValue))
                .addGap(1, 1, 1)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(switch1Label)
                    .addComponent(switch1Value)
                    .addComponent(edge1Label)
                    .addComponent(edge1Value))
                .addGap(1, 1, 1)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(switch2Label)
                    .addComponent(switch2Value)
                    .addComponent(edge2Label)
                    .addComponent(edge2Value))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(firstSpeedLabel)
                    .addComponent(firstSpeedValue))
                .addGap(0, 0, 0)
                .addComponent(firstSpeedLive)
                .addGap(1, 1, 1)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(secondSpeedLabel)
                    .addComponent(secondSpeedValue))
                .addGap(0, 0, 0)
                .addComponent(secondSpeedLive)
                .addGap(1, 1, 1)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(accelRateLabel)
                    .addComponent(accelRateValue))
                .addGap(0, 0, 0)
                .addComponent(accelRateLive)
                .addGap(1, 1, 1)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(decelRateLabel)
                    .addComponent(decelRateValue))
                .addGap(0, 0, 0)
                .addComponent(decelRateLive)
                .addGap(1, 1, 1)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(setPositionLabel)
                    .addComponent(setPositionValue))
                .addGap(0, 0, 0)
                .addComponent(setPositionLive))
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(inProgressLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 14, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(inProgressValue))
                .addGap(0, 0, 0)
                .addComponent(inProgressLive)
                .addGap(1, 1, 1)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(completeLabel)
                    .addComponent(completeValue))
                .addGap(0, 0, 0)
                .addComponent(completeLive)
                .addGap(1, 1, 1)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(moveStatusLabel)
                    .addComponent(moveStatusValue))
                .addGap(0, 0, 0)
                .addComponent(moveStatusLive))
        );
    }

    /**
     * Each operand has three labels: a Label caption, a Value holding the operand's display text,
     * and a Live label holding the tag's current value. The Live fields can be reassigned in
     * onStateChanged to the label returned by replaceLabel.
     */
    private javax.swing.JLabel accelRateLabel;
    private javax.swing.JLabel accelRateLive;
    private javax.swing.JLabel accelRateValue;
    private javax.swing.JLabel channelNameLabel;
    private javax.swing.JLabel channelNameValue;
    private javax.swing.JLabel channelNumberLabel;
    private javax.swing.JLabel channelNumberValue;
    private javax.swing.JLabel completeLabel;
    private javax.swing.JLabel completeLive;
    private javax.swing.JLabel completeValue;
    private javax.swing.JLabel decelRateLabel;
    private javax.swing.JLabel decelRateLive;
    private javax.swing.JLabel decelRateValue;
    private javax.swing.JLabel edge1Label;
    private javax.swing.JLabel edge1Value;
    private javax.swing.JLabel edge2Label;
    private javax.swing.JLabel edge2Value;
    private javax.swing.JLabel firstSpeedLabel;
    private javax.swing.JLabel firstSpeedLive;
    private javax.swing.JLabel firstSpeedValue;
    private javax.swing.JLabel inProgressLabel;
    private javax.swing.JLabel inProgressLive;
    private javax.swing.JLabel inProgressValue;
    private javax.swing.JLabel initDirectionLabel;
    private javax.swing.JLabel initDirectionValue;
    private javax.swing.JLabel modeLabel;
    private javax.swing.JLabel modeTextValue;
    private javax.swing.JLabel moduleNameLabel;
    private javax.swing.JLabel moduleNameValue;
    private javax.swing.JLabel moveStatusLabel;
    private javax.swing.JLabel moveStatusLive;
    private javax.swing.JLabel moveStatusValue;
    private javax.swing.JLabel secondSpeedLabel;
    private javax.swing.JLabel secondSpeedLive;
    private javax.swing.JLabel secondSpeedValue;
    private javax.swing.JLabel setPositionLabel;
    private javax.swing.JLabel setPositionLive;
    private javax.swing.JLabel setPositionValue;
    private javax.swing.JLabel switch1Label;
    private javax.swing.JLabel switch1Value;
    private javax.swing.JLabel switch2Label;
    private javax.swing.JLabel switch2Value;
}
