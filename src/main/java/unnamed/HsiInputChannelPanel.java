/*
 * Builds a Swing panel for configuring one high-speed input channel and moves that channel's
 * settings between the controls and an AdcHsInputChannelSetup. The constructor creates every
 * control, wires item listeners to radio buttons and check boxes, and lays everything out in one
 * GridBagLayout column. hasModulo() is consulted throughout and decides which controls exist: the
 * cycle-modulo tag field with sample-mode controls, or the rollover position field. select() loads
 * a stored setup into the controls as default values. remap() reads them back into a new setup
 * under a per-channel key. validateInput(), isModified() and reset() support that edit cycle.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.plc.AdcHighSpeedIoModule;
import com.renlalio.common.model.plc.AdcModule_P3_HSI;
import com.renlalio.common.model.plc.hsio.AdcHsChannelSetup;
import com.renlalio.common.model.plc.hsio.AdcHsInputChannelSetup;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

/**
 * Implements RungView so the enclosing module view can load, validate and write back this channel.
 * The protected hooks hasModulo, getTopInset, createExtraComponent and createLimitPanel are called
 * from the constructor, so an override runs before any subclass field initializers and must not
 * depend on them.
 */
public class HsiInputChannelPanel extends JPanel implements RungView {

    /**
     * Reported by count(); it is not used to pick the setup in select() or remap(), which take
     * their own channel argument.
     */
    private int channelNumber;

    /**
     * Only select() reads this module, and it casts it to AdcModule_P3_HSI, so a module of any
     * other type makes select() throw ClassCastException.
     */
    protected AdcHighSpeedIoModule module;

    protected NamedTextField channelNameField;

    /**
     * Pairs the Pulse, Standard and Custom radio buttons with the matching PosUnitType values;
     * writeUnitsTo stores the selected value's ordinal and readUnitsFrom maps it back.
     */
    private ValuedButtonGroup posUnitGroup;

    protected ValueComboBox standardPosUnitCombo;

    protected NumberTextField pulsesPerStandardUnitField;

    protected NamedTextField customPosUnitNameField;

    protected NumberTextField pulsesPerCustomUnitField;

    protected ValueBrowserField channelStatusField;

    protected ValueBrowserField currentPositionFeedbackField;

    protected ValueBrowserField currentVelocityFeedbackField;

    /**
     * Created only when hasModulo() is true at construction and null otherwise, so every use is
     * guarded by hasModulo().
     */
    private ValuedButtonGroup samplePeriodModeGroup;

    /**
     * Like samplePeriodModeGroup, this exists only for modulo-capable modules.
     */
    private NumberTextField samplePeriodField;

    protected ValueBrowserField zInputResetPositionField;

    protected ValueBrowserField tagResetPositionField;

    protected ValueBrowserField resetTagField;

    // If the module has MODULO field, use this field.
    protected ValueBrowserField channelModuloField = null;
    /**
     * Inhibit input selector; its label/value lists are replaced by reset(), so the constructor's
     * four entries are only the initial contents.
     */
    protected ValueComboBox inhibitInputCombo;

    private BoolCheckBox zInputResetCheck;

    private BoolCheckBox tagResetCheck;

    private BoolCheckBox inhibitCheck;

    protected JLabel feedbackLabel;

    protected JLabel inhibitLabel;

    protected JLabel zInputResetLabel;

    private ValuedButtonGroup timeUnitGroup;

    protected ValueComboBox standardTimeUnitCombo;

    protected NamedTextField customTimeUnitNameField;

    protected NumberTextField secsPerCustomUnitField;

    protected ValuedButtonGroup pulseTrainGroup;

    protected ValuedButtonGroup rotationConventionGroup;

    protected BoolCheckBox rolloverCheck;

    // if the module has rollover field, use this field.
    protected NumberTextField rolloverPositionField = null;

    // parent panel that supplies the inhibit input choices
    protected JPanel parentPanel = null;

    /**
     * Builds the controls in a fixed order: controls that the layout code reads must exist before
     * it runs. The unit, feedback and modulo fields must also exist before createUnitPanel,
     * createLimitPanel and getColumns use them. Dependent fields start disabled to match the
     * initially selected radio buttons and unchecked boxes. Each enabler listener is handed this
     * panel.
     */
    public HsiInputChannelPanel(JPanel _parent, AdcHighSpeedIoModule _hsioModule, int chNum) {
        module = _hsioModule;
        channelNumber = chNum;
        parentPanel = _parent;
        new TagNameDictionary(ProjectState.getTagDictionary());
        channelNameField = new NamedTextField(16);
        // The field is created with 16 columns and also limited to at most 16 characters of input.
        channelNameField.setMaxLength(16);

        // value channel unit panel
        // Pulse/Standard/Custom radio buttons
        JRadioButton pulseRadioBtn = new JRadioButton(ResourceUtil.getText("apps/uilabels/AdcModuleView", "PULSE"));
        JRadioButton stdRadioBtn = new JRadioButton(
                ResourceUtil.getText("apps/uilabels/AdcModuleView", "STANDARD"));
        JRadioButton customRadioBtn = new JRadioButton(
                ResourceUtil.getText("apps/uilabels/AdcModuleView", "CUSTOM"));
        // The two lists are positional: the first button maps to Pulse, the second to Standard,
        // the third to Custom, so their orders must stay aligned.
        posUnitGroup = new ValuedButtonGroup(Arrays.asList(new JRadioButton[]{pulseRadioBtn,
                stdRadioBtn, customRadioBtn}), Arrays.asList(new AdcHsChannelSetup.PosUnitType[]{
                AdcHsChannelSetup.PosUnitType.Pulse, AdcHsChannelSetup.PosUnitType.Standard,
                AdcHsChannelSetup.PosUnitType.Custom}));
        // Pulse is the initial choice, which is why the standard and custom unit fields below are
        // created disabled.
        pulseRadioBtn.setSelected(true);
        // Standard position unit combo
        standardPosUnitCombo = new ValueComboBox(
                new ArrayList(EnumSet.allOf(AdcHsChannelSetup.StandardPosUnit.class)));
        // Disabled until the Standard position button is selected; StandardPosUnitEnabler is
        // attached below for that button.
        standardPosUnitCombo.setEnabled(false);
        // pulses of standard
        pulsesPerStandardUnitField = new NumberTextField(10);
        pulsesPerStandardUnitField.setEnabled(false);
        // Custom pos. unit name
        customPosUnitNameField = new NamedTextField(12);
        customPosUnitNameField.setEnabled(false);
        // pulses of custom unit
        pulsesPerCustomUnitField = new NumberTextField(10);
        pulsesPerCustomUnitField.setEnabled(false);
        // Listeners are attached after the initial setSelected(true) call on the Pulse button, so
        // that call fires neither of them.
        stdRadioBtn.addItemListener(new StandardPosUnitEnabler(this));
        customRadioBtn.addItemListener(new CustomPosUnitEnabler(this));

        // time unit Panel
        // Standard/Custom radio buttons
        JRadioButton stdTimeRadioBtn = new JRadioButton(
                ResourceUtil.getText("apps/uilabels/AdcModuleView", "STANDARD"));
        JRadioButton customTimeRadioBtn = new JRadioButton(
                ResourceUtil.getText("apps/uilabels/AdcModuleView", "CUSTOM"));
        timeUnitGroup = new ValuedButtonGroup(Arrays.asList(new JRadioButton[]{stdTimeRadioBtn,
                customTimeRadioBtn}), Arrays.asList(new AdcHsChannelSetup.TimeUnitType[]{
                AdcHsChannelSetup.TimeUnitType.Standard, AdcHsChannelSetup.TimeUnitType.Custom}));
        // Standard time is selected initially, so standardTimeUnitCombo is left enabled while the
        // custom time fields start disabled.
        stdTimeRadioBtn.setSelected(true);

        // Standard time unit combo
        standardTimeUnitCombo = new ValueComboBox(
                new ArrayList(EnumSet.allOf(AdcHsChannelSetup.StandardTimeUnit.class)));

        // Custom Name of time
        customTimeUnitNameField = new NamedTextField(12);
        customTimeUnitNameField.setEnabled(false);
        // seconds per custom time unit
        secsPerCustomUnitField = new NumberTextField(10);
        secsPerCustomUnitField.setEnabled(false);
        stdTimeRadioBtn.addItemListener(new StandardTimeUnitEnabler(this));
        customTimeRadioBtn.addItemListener(new CustomTimeUnitEnabler(this));

        // Pulse train buttons
        pulseTrainGroup = new ValuedButtonGroup();
        // Only the PD button gets an ItemStateSetFlag listener; the other pulse-train buttons get
        // no listener here.
        JRadioButton PDBtn = new JRadioButton(
                ResourceUtil.getText("apps/uilabels/AdcModuleView", "PD_RADIO_BTN"));
        PDBtn.addItemListener(new ItemStateSetFlag(this));
        JRadioButton CWBtn = new JRadioButton(
                ResourceUtil.getText("apps/uilabels/AdcModuleView", "CW_RADIO_BTN"));
        // if the module has modulo then change the quad x 4 button title
        JRadioButton quadX4Btn = new JRadioButton(
                hasModulo() ? ResourceUtil.getText("apps/uilabels/AdcModuleView", "QUADX4_RADIO_BTN")
                        : ResourceUtil.getText("apps/uilabels/AdcModuleView", "QUAD_RADIO_BTN"));
        JRadioButton quadX1Btn = null;
        // The stored pulse-train value is the button's position: with modulo PD=0, CW=1, quad
        // x4=2, quad x1=3; without modulo the quad x1 choice is absent and values stop at 2.
        // Example: quadX4Btn selected gives setPulseTrainConfig(2) in remap().
        if (hasModulo()) {
            // module has a modulo
            quadX1Btn = new JRadioButton(
                    ResourceUtil.getText("apps/uilabels/AdcModuleView", "QUADX1_RADIO_BTN"));
            pulseTrainGroup.setChoices(Arrays.asList(new JRadioButton[]{PDBtn, CWBtn, quadX4Btn,
                    quadX1Btn}), Arrays.asList(new Integer[]{0, 1, 2, 3}));
        } else {
            pulseTrainGroup.setChoices(Arrays.asList(new JRadioButton[]{PDBtn, CWBtn, quadX4Btn}),
                    Arrays.asList(new Integer[]{0, 1, 2}));
        }

        // rotation convention group
        rotationConventionGroup = new ValuedButtonGroup();
        JRadioButton convention_cwBtn = new JRadioButton(
                ResourceUtil.getText("apps/uilabels/AdcModuleView", "CW_INC_RADIO"));
        JRadioButton convention_ccwBtn = new JRadioButton(
                ResourceUtil.getText("apps/uilabels/AdcModuleView", "CCW_INC_RADIO"));
        // Rotation convention stores 0 for the clockwise-increment button and 1 for the
        // counter-clockwise one.
        rotationConventionGroup.setChoices(Arrays.asList(new JRadioButton[]{convention_cwBtn,
                convention_ccwBtn}), Arrays.asList(new Integer[]{0, 1}));

        // rollover check box
        rolloverCheck = new BoolCheckBox();
        rolloverCheck
                .setText(ResourceUtil.getText("apps/uilabels/AdcModuleView", "ROLLOVER_CHECK"));
        rolloverCheck.addItemListener(new ItemStateEnableBranch(this));

        // Exactly one of channelModuloField and rolloverPositionField is created, matching
        // hasModulo(); the other stays null, so code touching either must branch the same way.
        if (hasModulo()) {
            // channel rollover
            this.channelModuloField =
                    new ValueBrowserField(ProjectState.getTagDictionary(), new TagDataTypeMap(
                            TagDataType.NUMBER_OUT));
            this.channelModuloField.setName("Cycle Modulo");
        } else {
            this.rolloverPositionField = new NumberTextField();
            this.rolloverPositionField.longMode = true;
            this.rolloverPositionField.setEnabled(false);
        }

        zInputResetCheck = new BoolCheckBox();
        zInputResetCheck.setText(ResourceUtil.getText("apps/uilabels/AdcModuleView",
                "HSI_Z_RESET_SELECTION_DESC"));
        // Toggling this check box is left to ZInputResetEnabler; the position field and its unit
        // label start disabled to match the unchecked box.
        zInputResetCheck.addItemListener(new ZInputResetEnabler(this));


        zInputResetPositionField =
                new ValueBrowserField(ProjectState.getTagDictionary(), new TagDataTypeMap(
                        TagDataType.INTEGER_OUT));
        zInputResetPositionField.setName("Z Input Reset Position");
        zInputResetPositionField.setEnabled(false);
        zInputResetLabel = new JLabel(
                ResourceUtil.getText("apps/uilabels/AdcModuleView", "UNIT_4"));
        zInputResetLabel.setEnabled(false);
        tagResetCheck = new BoolCheckBox();
        tagResetCheck.setText(ResourceUtil.getText("apps/uilabels/AdcModuleView",
                "HSI_TAG_RESET_SELECTION_DESC_1"));
        tagResetCheck.addItemListener(new TagResetEnabler(this));

        resetTagField =
                new ValueBrowserField(ProjectState.getTagDictionary(), new TagDataTypeMap(
                        TagDataType.BOOLEAN_OUT));
        resetTagField.setName("Reset Tag");
        resetTagField.setEnabled(false);
        tagResetPositionField =
                new ValueBrowserField(ProjectState.getTagDictionary(), new TagDataTypeMap(
                        TagDataType.INTEGER_OUT));
        tagResetPositionField.setName("Tag Reset Position");
        tagResetPositionField.setEnabled(false);

        feedbackLabel = new JLabel(ResourceUtil.getText("apps/uilabels/AdcModuleView",
                "HSI_TAG_RESET_SELECTION_DESC_2"));
        feedbackLabel.setEnabled(false);
        inhibitLabel = new JLabel(ResourceUtil.getText("apps/uilabels/AdcModuleView", "UNIT_4"));
        inhibitLabel.setEnabled(false);

        inhibitCheck = new BoolCheckBox();
        inhibitCheck
                .setText(ResourceUtil.getText("apps/uilabels/AdcModuleView", "HSI_INHIBIT_COUNT_DESC"));
        inhibitCheck.addItemListener(new InhibitInputEnabler(this));
        // Labels and values are parallel lists, so "1Z" maps to 5 and "4" maps to 8; selecting
        // index 0 makes the initial value 5.
        List inhibitChoiceLabels = Arrays.asList(new String[]{"1Z", "2Z", "3", "4"});
        List inhibitChoiceValues = Arrays.asList(new Integer[]{5, 6, 7, 8});

        inhibitInputCombo = new ValueComboBox(inhibitChoiceLabels, inhibitChoiceValues);
        inhibitInputCombo.setSelectedIndex(0);
        inhibitInputCombo.setEnabled(false);

        // Main layout: column 0 with gridwidth 2 carries section labels and sub-panels, and gridy
        // is advanced once per row. Insets are mutated in place, so each later row inherits the
        // previous row's insets unless it resets them.
        this.setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 0;
        c.anchor = GridBagConstraints.FIRST_LINE_START;
        c.weightx = 1;
        c.gridwidth = 2;
        c.insets.left = 5;
        this.add(new JLabel(ResourceUtil.getText("apps/uilabels/AdcModuleView", "CH_ID_SETUP")), c);

        // Channel Name Panel
        c.gridy++;
        c.insets.top = 5;
        c.insets.left = 10;
        JPanel namePanel = new JPanel(new FlowLayout(FlowLayout.LEADING, 6, 0));
        namePanel.add(new JLabel(ResourceUtil.getText("apps/uilabels/AdcModuleView", "CHANNEL_NAME")));
        namePanel.add(channelNameField);
        this.add(namePanel, c);

        // Scale panel
        c.gridx = 0;
        c.gridy++;
        c.gridwidth = 2;
        c.insets.left = 5;
        this.add(new JLabel(ResourceUtil.getText("apps/uilabels/AdcModuleView", "CH_SCALE")), c);
        // The unit sub-panel is built only after all position and time unit controls exist,
        // because createUnitPanel adds those fields directly.
        Component unitPanel = createUnitPanel();
        c.gridy++;
        c.insets.left = 8;
        this.add(unitPanel, c);

        // module feedback panel
        TagNameDictionary vs = ProjectState.getTagDictionary();
        TagDataTypeMap numberType = new TagDataTypeMap(TagDataType.NUMBER_OUT);
        currentPositionFeedbackField =
                new ValueBrowserField(vs, numberType);
        currentPositionFeedbackField.setName("Current Position Feedback");
        currentVelocityFeedbackField =
                new ValueBrowserField(vs, numberType);
        currentVelocityFeedbackField.setName("Current Velocity Feedback");
        channelStatusField =
                new ValueBrowserField(vs, new TagDataTypeMap(TagDataType.INTEGER_OUT));
        channelStatusField.setName("Channel Status");

        JRadioButton fastRadio = null;
        JRadioButton slowRadio = null;
        // The fast and slow radios are declared outside the if so the later hasModulo() block can
        // add them to the feedback panel; they stay null when there is no modulo.
        if (hasModulo()) {
            // create sampling period related objects
            fastRadio = new JRadioButton(ResourceUtil.getText("apps/uilabels/AdcModuleView", "SAMPLE_PERIOD_FAST"));
            slowRadio = new JRadioButton(ResourceUtil.getText("apps/uilabels/AdcModuleView", "SAMPLE_PERIOD_SLOW"));
            samplePeriodModeGroup = new ValuedButtonGroup(Arrays.asList(new JRadioButton[] { fastRadio, slowRadio }),
                    Arrays.asList(new Integer[] { 0, 1 }));
            fastRadio.setSelected(true);
            // Sample period entry, shown beside a milliseconds label in the feedback panel.
            samplePeriodField = new NumberTextField(false, 1, 65535);
        }


        JPanel feedbackPanel = new JPanel(new GridBagLayout());
        GridBagConstraints fbc = new GridBagConstraints();
        fbc.gridx = 0;
        fbc.gridy = 0;
        fbc.insets.bottom = 4;
        fbc.weightx = 1;
        fbc.fill = GridBagConstraints.NONE;
        fbc.anchor = GridBagConstraints.LINE_START;
        feedbackPanel.add(
                new JLabel("<html><u><font size=3>Channel Feedback</font></u></html>"), fbc);
        fbc.gridy++;
        fbc.insets.left = 10;
        feedbackPanel.add(new JLabel(currentPositionFeedbackField.valueField.getTitle()), fbc);
        fbc.gridx++;
        feedbackPanel.add(currentPositionFeedbackField, fbc);
        fbc.gridx = 0;
        fbc.gridy++;
        feedbackPanel.add(new JLabel(currentVelocityFeedbackField.valueField.getTitle()), fbc);
        fbc.gridx++;
        feedbackPanel.add(currentVelocityFeedbackField, fbc);
        fbc.gridx = 0;
        fbc.gridy++;
        feedbackPanel.add(new JLabel(channelStatusField.valueField.getTitle()), fbc);
        fbc.gridx++;
        feedbackPanel.add(channelStatusField, fbc);
        fbc.gridy++;
        fbc.gridx = 0;
        // Sample-mode and sample-period rows each span two feedback columns; gridwidth is put back
        // to 1 after the second row so later cells are unaffected.
        if (hasModulo()) {
            // create sampling period related gui objects and add those to gui.
            JPanel samplePanel = new JPanel(new GridBagLayout());
            GridBagConstraints sc = new GridBagConstraints();
            sc.gridx = 0;
            sc.gridy = 0;
            sc.gridwidth = 1;
            sc.anchor = GridBagConstraints.LINE_START;
            sc.fill = GridBagConstraints.NONE;
            samplePanel.add(new JLabel(ResourceUtil.getText("apps/uilabels/AdcModuleView", "SAMPLE_MODE")), sc);
            sc.insets.left = 8;
            sc.gridx++;
            samplePanel.add(fastRadio, sc);
            sc.gridx++;
            samplePanel.add(slowRadio, sc);
            fbc.gridwidth = 2;
            feedbackPanel.add(samplePanel, fbc);
            fbc.gridy++;

            JPanel sc2 = new JPanel(new GridBagLayout());
            GridBagConstraints scc2 = new GridBagConstraints();
            scc2.gridx = 0;
            scc2.gridy = 0;
            scc2.gridwidth = 1;
            scc2.anchor = GridBagConstraints.LINE_START;
            scc2.fill = GridBagConstraints.NONE;
            sc2.add(new JLabel(ResourceUtil.getText("apps/uilabels/AdcModuleView", "SAMPLE_PERIOD")), scc2);
            scc2.insets.left = 8;
            scc2.gridx++;
            sc2.add(samplePeriodField, scc2);
            scc2.gridx++;
            sc2.add(new JLabel(ResourceUtil.getText("apps/uilabels/AdcModuleView", "MSEC")), scc2);
            fbc.gridwidth = 2;
            feedbackPanel.add(sc2, fbc);
            fbc.gridwidth = 1;
            fbc.gridy++;
        }

        c.gridy++;
        c.insets.left = 5;
        this.add(feedbackPanel, c);

        c.gridy++;
        // Pulse train / input mode panel
        c.insets.left = 5;
        // The same section label reads "input mode" for modulo modules and "pulse train"
        // otherwise, matching the extra quad x1 choice.
        JLabel rotationLabel = new JLabel(hasModulo() ? ResourceUtil.getText(
                "apps/uilabels/AdcModuleView", "INPUT_MODE") : ResourceUtil.getText(
                "apps/uilabels/AdcModuleView", "PULSE_TRAIN"));
        this.add(rotationLabel, c);


        c.gridy++;
        c.insets.top = 7;
        c.insets.left = 10;
        // With modulo the four pulse-train buttons form a 2x2 grid (PD and quad x4 on the first
        // row, CW and quad x1 on the second), with weightx 0 so the columns stay packed. Without
        // modulo they form one column, and createExtraComponent's result, if any, sits beside PD.
        if (hasModulo()) {
            c.gridwidth = 1;
            c.weightx = 0;
            this.add(PDBtn, c);
            c.gridx = 1;
            this.add(quadX4Btn, c);
            c.gridx = 0;
            c.gridy++;
            this.add(CWBtn, c);
            c.gridx = 1;
            this.add(quadX1Btn, c);
            c.gridx = 0;
            c.weightx = 1;
        } else {
            c.gridwidth = 1;
            c.weightx = 1;
            this.add(PDBtn, c);
            // The base class returns null here, so the extra cell and its getTopInset() offset
            // appear only when a subclass supplies a component.
            Component extraComponent = createExtraComponent();

            if (extraComponent != null) {
                c.gridx++;
                c.insets.left = 0;
                c.insets.top = getTopInset();
                this.add(extraComponent, c);
            }
            c.gridx = 0;
            c.gridy++;
            c.insets.top = 0;
            c.insets.left = 10;
            this.add(CWBtn, c);
            c.gridy++;
            this.add(quadX4Btn, c);
        }
        // Restores a two-column span and resets gridx is not needed here because both branches
        // leave gridx at 0 before the rotation panel row.
        c.gridwidth = 2;
        c.gridy++;
        c.insets.left = 5;
        c.insets.top = 10;
        Component rc = createRotationPanel();
        this.add(rc, c);

        c.gridx = 0;
        c.gridy++;
        // The inhibit, Z-input reset and tag reset controls are laid out only for modulo modules.
        // Without modulo these controls are still created and still read by remap(), but never
        // added to the panel.
        if (hasModulo()) {
            JPanel panel = new JPanel(new GridBagLayout());
            GridBagConstraints rpc = new GridBagConstraints(); // reset panel
            // constraints
            rpc.gridx = 0;
            rpc.gridy = 0;
            rpc.weightx = 1;
            rpc.insets.left = 6;
            rpc.anchor = GridBagConstraints.LINE_START;
            rpc.fill = GridBagConstraints.NONE;
            rpc.insets.bottom = 4;
            // Inhibit Panel
            JPanel inhibitPanel = new JPanel(new GridBagLayout());
            GridBagConstraints ipc = new GridBagConstraints();
            ipc.gridx = 0;
            ipc.gridy = 0;
            ipc.weightx = 1;
            ipc.insets.bottom = 4;
            ipc.anchor = GridBagConstraints.LINE_START;
            ipc.fill = GridBagConstraints.NONE;

            inhibitPanel.add(inhibitCheck, ipc);
            ipc.insets.left = 6;
            ipc.gridx++;
            inhibitPanel.add(inhibitInputCombo, ipc);
            ipc.insets.left = 0;
            ipc.gridx = 0;
            ipc.gridy++;
            inhibitPanel.add(zInputResetCheck, ipc);
            ipc.gridx++;
            ipc.insets.left = 6;
            inhibitPanel.add(zInputResetPositionField, ipc);
            ipc.gridx++;
            inhibitPanel.add(zInputResetLabel, ipc);
            panel.add(inhibitPanel, rpc);

            // Tag Reset panel
            rpc.gridy++;
            JPanel tagResetPanel = new JPanel(new GridBagLayout());
            GridBagConstraints trpc = new GridBagConstraints();
            trpc.gridx = 0;
            trpc.gridy = 0;
            trpc.weightx = 1;
            trpc.anchor = GridBagConstraints.LINE_START;
            trpc.fill = GridBagConstraints.NONE;
            trpc.insets.bottom = 4;
            tagResetPanel.add(tagResetCheck, trpc);
            trpc.insets.left = 6;
            trpc.gridx++;
            tagResetPanel.add(resetTagField, trpc);
            trpc.gridx++;
            tagResetPanel.add(feedbackLabel, trpc);
            trpc.gridx++;
            tagResetPanel.add(tagResetPositionField, trpc);
            trpc.gridx++;
            tagResetPanel.add(inhibitLabel, trpc);
            trpc.gridx = 0;
            trpc.insets.left = 6;
            trpc.gridy++;
            panel.add(tagResetPanel, rpc);
            rpc.gridy++;
            this.add(panel, c);
            c.gridx = 0;
            c.gridy++;
        }
        c.insets.left = 5;
        c.insets.top = 5;
        c.fill = GridBagConstraints.NONE;
        // createLimitPanel is overridable; the base version places the rollover check box next to
        // whichever of the modulo or rollover position field exists.
        Component mbPanel = createLimitPanel();
        this.add(mbPanel, c);
        c.gridy++;

        // Prevent any vertical stretching
        c.gridx = 0;
        // A final glue cell takes all vertical weight so the rows above stay at their preferred
        // heights and pack to the top.
        c.weighty = 1;
        c.fill = GridBagConstraints.VERTICAL;
        this.add(Box.createGlue(), c);
    }

    /**
     * Returns true in this class; as a protected hook, an override decides which optional controls
     * the constructor creates and which branches the other methods take.
     */
    protected boolean hasModulo() {
        return true;
    }

    /**
     * Puts the rotation convention label in column 0 and the group's buttons in column 1, one per
     * row, in the order getElements() yields them.
     */
    private Component createRotationPanel() {
        JPanel panel = new JPanel(new GridBagLayout());
        GridBagConstraints ruConstraints = new GridBagConstraints();
        ruConstraints.gridx = 0;
        ruConstraints.gridy = 0;
        ruConstraints.insets.left = 6;
        ruConstraints.weightx = 1;
        ruConstraints.fill = GridBagConstraints.NONE;
        ruConstraints.anchor = GridBagConstraints.LINE_END;
        JLabel rul = new JLabel(ResourceUtil.getText("apps/uilabels/AdcModuleView",
                "ROTATION_CONVENTION"));

        panel.add(rul, ruConstraints);
        ruConstraints.gridx++;
        ruConstraints.insets.bottom = 0;
        ruConstraints.anchor = GridBagConstraints.LINE_START;
        // gridy is advanced after each button, so two buttons occupy rows 0 and 1.
        for (Iterator itr = Collections.list(rotationConventionGroup.getElements()).iterator(); itr
                .hasNext();) {
            AbstractButton b = (AbstractButton) itr.next();
            panel.add(b, ruConstraints);
            ruConstraints.gridy++;
        }
        return panel;
    }


    /**
     * Builds a grid with position units in rows 0-2 and time units in rows 3-4. Column 0 holds the
     * section labels, column 1 the radio buttons, and columns 2-6 the detail fields on the same
     * row as their radio button.
     */
    private Component createUnitPanel() {
        JPanel panel = new JPanel(new GridBagLayout());
        GridBagConstraints uConstraints = new GridBagConstraints();
        uConstraints.gridx = 0;
        uConstraints.gridy = 0;
        uConstraints.insets.left = 6;
        uConstraints.weightx = 1;
        uConstraints.fill = GridBagConstraints.NONE;
        uConstraints.anchor = GridBagConstraints.LINE_END;
        JLabel ul = new JLabel(ResourceUtil.getText("apps/uilabels/AdcModuleView", "POSITION_UNIT"));

        panel.add(ul, uConstraints);
        uConstraints.gridx++;
        uConstraints.insets.bottom = 0;
        uConstraints.anchor = GridBagConstraints.LINE_START;
        for (Iterator<?> itr1 = Collections.list(posUnitGroup.getElements()).iterator(); itr1.hasNext();) {
            AbstractButton b = (AbstractButton) itr1.next();
            panel.add(b, uConstraints);
            uConstraints.gridy++;
        }
        // Row 1 is the Standard radio's row because posUnitGroup lists Pulse, Standard, Custom in
        // rows 0, 1, 2. Reordering that group would misalign these fields.
        uConstraints.gridx = 3;
        uConstraints.gridy = 1;
        uConstraints.insets.left = 4;
        panel.add(standardPosUnitCombo, uConstraints);
        uConstraints.gridx++;
        uConstraints.insets.left = 6;
        panel.add(new JLabel("="), uConstraints);
        uConstraints.gridx++;
        panel.add(pulsesPerStandardUnitField, uConstraints);
        uConstraints.gridx++;
        uConstraints.insets.left = 4;
        panel.add(new JLabel(ResourceUtil.getText("apps/uilabels/AdcModuleView", "PULSES")), uConstraints);

        // Custom position unit details go one row below Standard, so gridy becomes 2, the Custom
        // radio's row; the name label sits in column 2.
        uConstraints.gridx = 2;
        uConstraints.gridy++;
        uConstraints.insets.left = 12;
        panel.add(new JLabel(ResourceUtil.getText("apps/uilabels/AdcModuleView", "NAME")), uConstraints);
        uConstraints.gridx++;
        uConstraints.insets.left = 4;
        panel.add(customPosUnitNameField, uConstraints);
        uConstraints.gridx++;
        uConstraints.insets.left = 6;
        panel.add(new JLabel("="), uConstraints);
        uConstraints.gridx++;
        panel.add(pulsesPerCustomUnitField, uConstraints);
        uConstraints.gridx++;
        uConstraints.insets.left = 4;
        panel.add(new JLabel(ResourceUtil.getText("apps/uilabels/AdcModuleView", "PULSES")), uConstraints);

        // Time units start at row 3, directly below the three position unit rows; this hard-coded
        // start assumes posUnitGroup has exactly three buttons.
        uConstraints.gridx = 0;
        uConstraints.gridy = 3;
        uConstraints.insets.left = 6;
        uConstraints.insets.top = 6;
        uConstraints.anchor = GridBagConstraints.LINE_END;

        JLabel uL = new JLabel(ResourceUtil.getText("apps/uilabels/AdcModuleView", "TIME_UNIT"));
        panel.add(uL, uConstraints);
        uConstraints.gridx++;
        uConstraints.anchor = GridBagConstraints.LINE_START;
        // Only the first time radio keeps the 6-pixel top inset; it is cleared after each button
        // so the Custom time radio at row 4 sits flush.
        for (Iterator<?> itr2 = Collections.list(timeUnitGroup.getElements()).iterator(); itr2.hasNext();) {
            AbstractButton b = (AbstractButton) itr2.next();
            panel.add(b, uConstraints);
            uConstraints.gridy++;
            uConstraints.insets.top = 0;
        }
        // The standard time combo shares row 3 with the Standard time radio, and the custom time
        // fields go to row 4 with the Custom time radio.
        uConstraints.gridx = 3;
        uConstraints.gridy = 3;
        uConstraints.insets.top = 6;
        uConstraints.insets.left = 4;
        panel.add(standardTimeUnitCombo, uConstraints);
        uConstraints.gridx = 2;
        uConstraints.gridy++;
        uConstraints.insets.top = 0;
        uConstraints.insets.left = 12;
        panel.add(new JLabel(ResourceUtil.getText("apps/uilabels/AdcModuleView", "NAME")), uConstraints);
        uConstraints.gridx++;
        uConstraints.insets.left = 4;
        panel.add(customTimeUnitNameField, uConstraints);
        uConstraints.gridx++;
        uConstraints.insets.left = 6;
        panel.add(new JLabel("="), uConstraints);
        uConstraints.gridx++;
        panel.add(secsPerCustomUnitField, uConstraints);
        uConstraints.gridx++;
        uConstraints.insets.left = 4;
        panel.add(new JLabel(ResourceUtil.getText("apps/uilabels/AdcModuleView", "SECONDS")), uConstraints);
        return panel;
    }

    /**
     * Top inset in pixels for the optional extra component beside the PD button.
     */
    protected int getTopInset() {
        return 11;
    }

    /**
     * Hook returning a component to show beside the PD button in the non-modulo layout; null adds
     * nothing.
     */
    protected Component createExtraComponent() {
        return null;
    }

    /**
     * Builds the input-limit group: a label spanning three columns, then the rollover check box,
     * the limit field and a unit label on the next row.
     */
    protected Component createLimitPanel() {
        JPanel aPanel = new JPanel(new GridBagLayout());
        aPanel.setOpaque(false);
        GridBagConstraints mbpConstraints = new GridBagConstraints();
        mbpConstraints.gridx = 0;
        mbpConstraints.gridy = 0;
        mbpConstraints.gridwidth = 3;
        mbpConstraints.anchor = GridBagConstraints.LINE_START;
        mbpConstraints.fill = GridBagConstraints.NONE;
        mbpConstraints.insets.left = 0;
        JLabel groupLabel = new JLabel(ResourceUtil.getText("apps/uilabels/AdcModuleView", "INPUT_LIMIT"));
        aPanel.add(groupLabel, mbpConstraints);
        mbpConstraints.gridy++;
        mbpConstraints.insets.top = 5;
        mbpConstraints.insets.left = 5;
        mbpConstraints.gridwidth = 1;
        aPanel.add(rolloverCheck, mbpConstraints);
        mbpConstraints.gridx++;
        mbpConstraints.insets.left = 10;
        // This branch must match the constructor's hasModulo() branch, since only the matching
        // field was created and the other is null.
        if (hasModulo()) {
            aPanel.add(channelModuloField, mbpConstraints);
        } else {
            aPanel.add(rolloverPositionField, mbpConstraints);
        }
        mbpConstraints.gridx++;
        mbpConstraints.insets.left = 4;
        aPanel.add(new JLabel(ResourceUtil.getText("apps/uilabels/AdcModuleView", "UNIT_4")), mbpConstraints);
        return aPanel;
    }

    /**
     * Empty hook; nothing in this class calls it.
     */
    protected void onModeChanged(boolean generalMode) {
    }
    /**
     * Always returns a fresh empty list; being final, subclasses cannot change it.
     */
    @Override
    public final List getItems() {
        return new ArrayList();
    }

    /**
     * Lists the tag-bound browser fields; the cycle modulo field is included only for modulo
     * modules, so the list has six or seven entries.
     */
    @Override
    public List getColumns() {
        List columns = new ArrayList();
        columns.add(currentPositionFeedbackField);
        columns.add(currentVelocityFeedbackField);
        columns.add(channelStatusField);
        columns.add(zInputResetPositionField);
        columns.add(tagResetPositionField);
        columns.add(resetTagField);
        if (hasModulo()) {
            columns.add(channelModuloField);
        }
        return columns;
    }

    /**
     * Writes this channel into portMap and returns the same map object. Returns it untouched when
     * isModified() is false. Otherwise a complete new AdcHsInputChannelSetup is built from every
     * control, not only the changed ones, and stored under a key chosen by index.
     */
    @Override
    public HashMap remap(HashMap portMap, int index) {
        // An unmodified panel contributes nothing, so any setup already in portMap for this
        // channel is left as it was.
        if (!isModified()) {
            return portMap;
        }

        // A new setup is filled in rather than editing the module's stored one, so unchanged
        // fields are copied from the controls' current values.
        AdcHsInputChannelSetup chSetup = new AdcHsInputChannelSetup();

        chSetup.setChannelName((String) channelNameField.getValue());
        // Each cast and unboxing below expects the control to hold a non-null value of that type;
        // a null or other type makes remap throw NullPointerException or ClassCastException.
        writeUnitsTo(chSetup);

        /* Channel Feedback */
        chSetup.setCurrPosFeedback(
                (AdcDataOperand) currentPositionFeedbackField.getValue());
        chSetup.setCurrVelFeedback(
                (AdcDataOperand) currentVelocityFeedbackField.getValue());
        chSetup.setChannelStatusFeedback(
                (AdcDataOperand) channelStatusField.getValue());

        /* Input Signal Reset */
        chSetup.setZInputResetCount(
                (AdcDataOperand) zInputResetPositionField.getValue());
        chSetup.setTagResetCount(
                (AdcDataOperand) tagResetPositionField.getValue());
        chSetup.setResetTag(
                (AdcDataOperand) resetTagField.getValue());

        /* channel modulo is limited to modulo enabled module */
        if (hasModulo()) {
            chSetup.setChannelModulo((AdcDataOperand) channelModuloField.getValue());
        } else {
            // The rollover position is stored as a double, converted through Number so any numeric
            // value from the field is accepted.
            chSetup.setRolloverPosition(((Number) rolloverPositionField.getValue()).doubleValue());
        }
        /* pulseTrain */
        chSetup.setPulseTrainConfig(((Integer) pulseTrainGroup.getValue()).intValue());
        // Radio groups hold Integer values, so the selected button's position value is stored; for
        // example, the counter-clockwise button yields 1.
        chSetup.setRotationConvention(((Integer) rotationConventionGroup.getValue()).intValue());
        chSetup.setRolloverOption(((Boolean) rolloverCheck.getValue()).booleanValue());
        // Sample mode and period are written only for modulo modules, since those controls are
        // null otherwise.
        if (hasModulo()) {
            chSetup.setSampleMode(((Integer) samplePeriodModeGroup.getValue()).intValue());
            chSetup.setSamplePeriod(((Integer) samplePeriodField.getValue()).intValue());
        }
        chSetup.setInhibitInput(((Integer) inhibitInputCombo.getValue()).intValue());
        chSetup.setUseInhibit(((Boolean) inhibitCheck.getValue()).booleanValue());
        chSetup.setUseTagReset(((Boolean) tagResetCheck.getValue()).booleanValue());
        chSetup.setUseZInputReset(((Boolean) zInputResetCheck.getValue()).booleanValue());

        // Only index 1 or 2 is stored, under "Ch1Setup" or "Ch2Setup". Any other index builds the
        // setup but leaves the map unchanged.
        if (index == 1) {
            portMap.put("Ch1Setup", chSetup);
        } else if (index == 2) {
            portMap.put("Ch2Setup", chSetup);
        }
        return portMap;
    }
    /**
     * Checks, in order, the custom position unit name, the custom time unit name and the channel
     * name. The first failure shows an error dialog and returns false, so later problems are
     * reported only once earlier ones are fixed.
     */
    @Override
    public final boolean validateInput() {
        String customPosUnitName = (String) customPosUnitNameField.getValue();
        // A custom unit name is required only when Custom is the selected position unit; null,
        // empty and whitespace-only names such as "  " all fail because of the trim.
        if (posUnitGroup.getValue() == AdcHsChannelSetup.PosUnitType.Custom
                && (customPosUnitName == null || customPosUnitName
                        .trim().length() == 0)) {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                    "Position unit name is missing", "Error",
                    JOptionPane.ERROR_MESSAGE);
            return false;
        }
        String customTimeUnitName = (String) customTimeUnitNameField.getValue();
        if (timeUnitGroup.getValue() == AdcHsChannelSetup.TimeUnitType.Custom
                && (customTimeUnitName == null || customTimeUnitName
                        .trim().length() == 0)) {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                    "Time unit name is missing", "Error",
                    JOptionPane.ERROR_MESSAGE);
            return false;
        }

        // The channel name is always required; its error text comes from resources, unlike the two
        // fixed English unit messages above.
        String channelName = (String) channelNameField.getValue();
        if (channelName == null || channelName.toString().trim().length() == 0) {
            MessageDialog.showMessage(this, ResourceUtil
                    .getText("apps/uilabels/AdcModuleView", "HSIO_CHANNEL_NAME_UNSET"),
                    ResourceUtil.getText("apps/uilabels/AdcModuleView", "ERROR"));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Stores each unit choice as its enum ordinal; readUnitsFrom reverses this by indexing the
     * enum constants in EnumSet order, which is ordinal order. Example: PosUnitType.Custom, third
     * in the list, is written as 2.
     */
    protected final void writeUnitsTo(AdcHsChannelSetup setup) {
        // All unit fields are written whichever unit type is selected, so values in disabled
        // fields are saved too; a null numeric field value throws NullPointerException here.
        setup.setPosUnitType(((AdcHsChannelSetup.PosUnitType) posUnitGroup
                .getValue()).ordinal());
        setup
                .setStandardPosUnit(((AdcHsChannelSetup.StandardPosUnit) standardPosUnitCombo
                        .getValue()).ordinal());
        setup.setPulsesPerStandardUnit(((Number) pulsesPerStandardUnitField
                .getValue()).floatValue());
        setup.setCustomPosUnitName((String) customPosUnitNameField.getValue());
        setup.setPulsesPerCustomUnit(((Number) pulsesPerCustomUnitField
                .getValue()).floatValue());

        setup.setTimeUnitType(((AdcHsChannelSetup.TimeUnitType) timeUnitGroup.getValue())
                .ordinal());
        setup
                .setStandardTimeUnit(((AdcHsChannelSetup.StandardTimeUnit) standardTimeUnitCombo
                        .getValue()).ordinal());
        setup.setCustomTimeUnitName((String) customTimeUnitNameField.getValue());
        setup.setSecsPerCustomUnit(((Number) secsPerCustomUnitField.getValue())
                .floatValue());
    }

    /**
     * Returns true as soon as the channel name field, a unit control, or the limit field reports
     * isEnabled3(). Otherwise it checks every remaining control. remap() writes only when this
     * returns true.
     */
    public boolean isModified() {
        // The channel name is tested first, so when its isEnabled3() is true no other control is
        // queried.
        if (channelNameField.isEnabled3()) {
            return true;
        }
        boolean modified;
        boolean hasUnitSettings = hasUnitSettings();
        // The limit field checked depends on hasModulo(), since only one of the two exists.
        modified = hasUnitSettings
                || (hasModulo() ? channelModuloField.isEnabled3() : rolloverPositionField.isEnabled3());
        if (!modified) {
            // The sample controls are checked only under hasModulo(), because they are null for
            // other modules.
            modified = pulseTrainGroup.isEnabled3() || rotationConventionGroup.isEnabled3() || rolloverCheck.isEnabled3()
                    || currentPositionFeedbackField.isEnabled3() || currentVelocityFeedbackField.isEnabled3() || channelStatusField.isEnabled3()
                    || (hasModulo() && (samplePeriodModeGroup.isEnabled3() || samplePeriodField.isEnabled3())) || zInputResetPositionField.isEnabled3()
                    || tagResetPositionField.isEnabled3() || resetTagField.isEnabled3() || inhibitCheck.isEnabled3()
                    || tagResetCheck.isEnabled3() || zInputResetCheck.isEnabled3() || inhibitInputCombo.isEnabled3();
        }
        return modified;
    }

    /**
     * Checks if any of the channel's scale settings have been changed in the UI
     * components.
     *
     * @return true if a scale setting has changed, false otherwise
     */
    protected final boolean hasUnitSettings() {
        // Used by isModified() as its first group of checks after the channel name.
        return posUnitGroup.isEnabled3() || standardPosUnitCombo.isEnabled3() ||
                pulsesPerStandardUnitField.isEnabled3() ||
                customPosUnitNameField.isEnabled3() ||
                pulsesPerCustomUnitField.isEnabled3() ||
                timeUnitGroup.isEnabled3() || standardTimeUnitCombo.isEnabled3() ||
                customTimeUnitNameField.isEnabled3() ||
                secsPerCustomUnitField.isEnabled3();
    }

    /**
     * Loads channel num's stored setup into the controls as default values. num 1 reads channel 1
     * and any other number reads channel 2. When the module has no setup for that channel, the
     * method returns early and every control keeps its previous value.
     */
    @Override
    public void select(int num) {
        // The cast requires the module to be an AdcModule_P3_HSI; any other module type throws
        // ClassCastException here.
        AdcModule_P3_HSI p3module = (AdcModule_P3_HSI) module;
        AdcHsInputChannelSetup chSetup = null;
        if (num == 1) {
            chSetup = p3module.getCh1Setup();
        } else {
            chSetup = p3module.getCh2Setup();
        }
        if (chSetup == null) {
            return;
        }

        // Every value is applied with setDefaultValue, and the unit values go through
        // readUnitsFrom. The module setup is only read here, not modified.
        this.channelNameField.setDefaultValue(chSetup.getChannelName());
        this.readUnitsFrom(chSetup);
        this.pulseTrainGroup.setDefaultValue(new Integer(chSetup
                .getPulseTrainConfig()));
        this.rotationConventionGroup.setDefaultValue(new Integer(chSetup
                .getRotationConvention()));
        if (hasModulo()) {
            this.samplePeriodModeGroup.setDefaultValue(new Integer(chSetup.getSampleMode()));
            this.samplePeriodField.setDefaultValue(new Integer(chSetup.getSamplePeriod()));
        }
        this.inhibitInputCombo.setDefaultValue(new Integer(chSetup.getInhibitInput()));
        this.inhibitCheck.setDefaultValue(new Boolean(chSetup.getUseInhibit()));
        this.tagResetCheck.setDefaultValue(new Boolean(chSetup.getUseTagReset()));
        this.zInputResetCheck.setDefaultValue(new Boolean(chSetup.getUseZInputReset()));
        this.currentPositionFeedbackField
                .setDefaultValue(chSetup.getCurrPosFeedback());
        this.currentVelocityFeedbackField
                .setDefaultValue(chSetup.getCurrVelFeedback());
        this.channelStatusField.setDefaultValue(chSetup
                .getChannelStatusFeedback());
        this.zInputResetPositionField.setDefaultValue(chSetup.getZInputResetCount());
        this.tagResetPositionField.setDefaultValue(chSetup.getTagResetCount());
        this.resetTagField.setDefaultValue(chSetup.getResetTag());
        // The stored rollover option also sets whether the modulo or rollover position field is
        // enabled, so a loaded channel with rollover off shows that field disabled.
        boolean rolloverEnabled = chSetup.getRolloverOption();
        this.rolloverCheck
                .setDefaultValue(new Boolean(rolloverEnabled));

        // Branches like the constructor: only the field that exists for this module type is
        // filled.
        if (hasModulo()) {
            this.channelModuloField.setDefaultValue(chSetup.getChannelModulo());
            this.channelModuloField.setEnabled(rolloverEnabled);
        } else {
            this.rolloverPositionField.setDefaultValue(
                    new Double(chSetup.getRolloverPosition()));
            this.rolloverPositionField.setEnabled(rolloverEnabled);
        }
    }
    /**
     * Rebuilds the inhibit input choices: a "None" entry with value 0 comes first. Then come
     * either the parent's channel map entries or the default values 5 to 8. The previously
     * selected index is restored afterwards.
     */
    @Override
    public void reset() {
        // These lists are mutable ArrayLists because entries are appended below; Arrays.asList
        // alone would reject add().
        ArrayList labels = new ArrayList(Arrays.asList(new String[]{"None"}));
        ArrayList values = new ArrayList(Arrays.asList(new Integer[]{0}));
        boolean useDefaultElements = true;
        // With no parent panel, or a parent whose channel map is null, the five default entries
        // are used. An empty map gives only "None".
        if (parentPanel != null) {
            // A non-null parent must be a ModuleTabsPanel, and its channel map must have Integer
            // keys; otherwise the casts throw ClassCastException.
            ModuleTabsPanel mp = (ModuleTabsPanel) parentPanel;
            HashMap m = (HashMap) mp.getChannelMap();
            if (m != null) {
                useDefaultElements = false;
                for (Iterator itr = m.keySet().iterator(); itr.hasNext();) {
                    Integer key = (Integer) itr.next();
                    values.add(key);
                    labels.add(m.get(key));
                }
            }
        }

        // Default list is "None"/0 followed by "5".."8" mapped to 5..8, giving five entries.
        if (useDefaultElements) {
            labels.addAll(Arrays.asList(new String[]{"5", "6", "7", "8"}));
            values.addAll(Arrays.asList(new Integer[]{5, 6, 7, 8}));
        }

        // The selection is restored by position, not by value. If index 1 was selected before and
        // the new list's second entry has another value, that new value becomes selected.
        int index = inhibitInputCombo.getSelectedIndex();
        inhibitInputCombo.setItems(null, labels, values);
        inhibitInputCombo.selectIndex(index);
    }

    /**
     * Maps each stored ordinal back to its enum constant by indexing the constants in ordinal
     * order. Example: a stored position unit type of 1 selects PosUnitType.Standard. A stored
     * value outside the enum's range throws ArrayIndexOutOfBoundsException.
     */
    protected final void readUnitsFrom(AdcHsChannelSetup setup) {

        // The resulting constant must match one of the values registered in posUnitGroup for a
        // radio button to be selected.
        this.posUnitGroup.setDefaultValue(
                EnumSet.allOf(AdcHsChannelSetup.PosUnitType.class).toArray(
                        new AdcHsChannelSetup.PosUnitType[]{})[setup.getPosUnitType()]);
        this.standardPosUnitCombo.setDefaultValue(
                EnumSet.allOf(AdcHsChannelSetup.StandardPosUnit.class).toArray(
                        new AdcHsChannelSetup.StandardPosUnit[]{})[setup.getStandardPosUnit()]);
        this.pulsesPerStandardUnitField.setDefaultValue(Float.valueOf(setup
                .getPulsesPerStandardUnit()));
        this.customPosUnitNameField.setDefaultValue(setup
                .getCustomPosUnitName());
        this.pulsesPerCustomUnitField.setDefaultValue(Float.valueOf(setup
                .getPulsesPerCustomUnit()));
        this.timeUnitGroup.setDefaultValue(
                EnumSet.allOf(AdcHsChannelSetup.TimeUnitType.class).toArray(
                        new AdcHsChannelSetup.TimeUnitType[]{})[setup.getTimeUnitType()]);
        this.standardTimeUnitCombo.setDefaultValue(
                EnumSet.allOf(AdcHsChannelSetup.StandardTimeUnit.class).toArray(
                        new AdcHsChannelSetup.StandardTimeUnit[]{})[setup.getStandardTimeUnit()]);
        this.customTimeUnitNameField.setDefaultValue(setup
                .getCustomTimeUnitName());
        this.secsPerCustomUnitField.setDefaultValue(Float.valueOf(setup.getSecsPerCustomUnit()));
    }

    /**
     * Returns the field's text when isEnabled3() is true, otherwise an empty string.
     */
    public final String getChannelName() {
        return new String(channelNameField.isEnabled3() ? channelNameField.getText() : "");
    }

    /**
     * Returns the channel number passed to the constructor.
     */
    @Override
    public final int count() {
        return channelNumber;
    }
}
