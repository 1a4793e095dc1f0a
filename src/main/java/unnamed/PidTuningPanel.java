/*
 * Builds a Swing panel for tuning one PID instruction online. The panel has two trend charts, a
 * grid of entry fields, read-only current-value fields and write check boxes for gains, setpoint,
 * PV, bias and output, plus auto tune settings. The constructor reads operands from the
 * instruction's major loop setup and advanced blocks, seeds the chart series and entry fields,
 * then registers with PlcManager; refreshTags later swaps operands between the major and minor
 * loop blocks and rebuilds the series. Tag lists go out through publishTags and come back through
 * handleTagList and onTagUpdate, which both pass work to the Swing event thread with invokeLater.
 * Writes go out through writeChangedValues and failures come back through update, and every method
 * that touches the two tag maps goes through activeTagMap, so the minor loop radio decides which
 * bindings are live.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_PID;
import com.renlalio.common.model.plc.AdcPlc;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcArray1D;
import com.renlalio.common.model.tag.AdcArray2D;
import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.AdcDataType;
import com.renlalio.common.model.tag.AdcTag;
import com.renlalio.common.model.tag.AdcTagList;
import com.jidesoft.swing.JideScrollPane;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * <p>Title: PidTuningPanel</p>
 * <p>Description: UI for on line tuning of PID instructions. Provides a real time trend chart, and tuning functions.
 * Primary means of interaction with the PlcManager is through direct tag access via ProjectTagLinks.</p>
 */
public final class PidTuningPanel extends JPanel implements TagListCallback, PlcHistogramHandler,
    PropertyChangeListener, TagListListener {

    /**
     * Series for the top chart, held as TagColorEntry objects; a series' position in this vector
     * is the index that the trace check boxes carry in their names. With all three present,
     * setpoint is 0, PV is 1 and the charted output is 2. refreshTags empties and refills this
     * same vector and passes it to trendChart.updateItems.
     */
    private Vector setupSeries;
    /**
     * Series for the bottom chart: loop output at index 0 and, when a bias tag exists, bias at
     * index 1. These match the names "0" and "1" given to outSelectBox and biasSelectBox.
     */
    private Vector outputSeries;
    /**
     * Instruction being tuned. refreshTags and configureCascadeMode can replace it, and every
     * operand lookup in this class reads it at call time, so a replacement takes effect on the
     * next lookup.
     */
    AdcInst_PID pid;

    /**
     * Major loop output operand, charted in minor loop mode.
     */
    private AdcDataOperand setupOutputOperand;

    /**
     * Setpoint operand of the selected loop: the major setup's setpoint after construction, the
     * minor setup's after refreshTags runs with the minor loop radio selected.
     */
    private AdcDataOperand setpointOperand;

    /**
     * Process variable operand of the selected loop, chosen from the major or minor setup in the
     * same way as the setpoint.
     */
    private AdcDataOperand pvOperand;

    /**
     * Operand for the Bias
     */
    private AdcDataOperand biasOperand;

    /**
     * Output of the selected loop, shown in the output fields and charted first on the bottom
     * chart. Unlike setupOutputOperand, it follows the minor setup when the minor loop is
     * selected.
     */
    private AdcDataOperand loopOutputOperand;

    /**
     * Proportional gain operand. The constructor sets it only when both the setup and advanced
     * blocks exist; otherwise it stays null until refreshTags binds it.
     */
    private AdcDataOperand pGainOperand;

    /**
     * Integral gain operand, set under the same conditions as the proportional gain.
     */
    private AdcDataOperand iGainOperand;

    /**
     * Derivative gain operand, set under the same conditions as the other gains; bindTagListeners
     * and refreshTags also skip it when its data is null.
     */
    private AdcDataOperand dGainOperand;

    /**
     * Pair of trend charts: setpoint side on top, output side below.
     */
    ChartPairPanel trendChart;

    /**
     * Tags charted on the top trend chart
     */
    AdcTagList setupTags;
    /**
     * Tag list kept in step with outputSeries: loop output first, then bias when present.
     * refreshTags clears and refills both together.
     */
    AdcTagList outputTags;
    boolean updating = false;
    /**
     *  Map of components and tags
     */
    HashMap<BaseField, AdcAbstractTag> tagByComponent = new HashMap<>();

    /**
     * Entry fields of the major loop, keyed by the data tag each one writes. It is used whenever
     * the minor loop radio is not selected; writeChangedValues walks the selected map to build its
     * writes.
     */
    private HashMap majorTagMap = new HashMap<>();
    /**
     * Entry fields of the minor loop, keyed by data tag. Switching radios does not copy entries
     * between the two maps; each map keeps its own bindings.
     */
    private HashMap minorTagMap = new HashMap<>();
    
    /**
     * Built with a reference to this panel and registered with PlcManager as a property change
     * listener as the last step of the constructor.
     */
    PropertyChangeListener tagListener = new PidTuningStateListener(this);
    private JButton applyButton;
    /**
     * Shown beside the SP row only in minor loop mode, together with the other cascade widgets
     * that refreshTags toggles.
     */
    private JLabel autoModeLabel;
    private ValuedButtonGroup loopTypePanel;
    /**
     * Panel containing FAILED label
     */
    JPanel failedPanel;
    /**
     * Label saying the Tuning Procedure Failed
     */
    JLabel failedLabel;
    private JLabel autoTuneLabel;
    /**
     * Write check box for the bias entry; writeChangedValues sends the bias only while it is
     * selected.
     */
    private BoolCheckBox biasEnable;
    /**
     * Read-only current bias, tied to the bias tag through tagByComponent; refreshTags sets it to
     * empty text when the selected loop has no bias data.
     */
    private NumberTextField biasCurrField;
    /**
     * Entry for a new bias value, bound in the selected tag map to the bias data tag.
     */
    private NumberTextField biasField;
    /**
     * Shows or hides the bias trace
     */
    JCheckBox biasSelectBox;
    /**
     * Bias label
     */
    private JLabel biasLabel;
    private JButton helpButton;
    /**
     * Read-only field that refreshTags ties, through tagByComponent, to the major setup's output
     * data on a full rebind in minor loop mode. It is visible only while the minor loop is
     * selected.
     */
    private NumberTextField cascadeSpField;
    private JLabel cascadeSpLabel;
    /**
     * Top trend chart panel
     */
    private JPanel trendPanelA;
    /**
     * Bottom trend chart panel
     */
    private JPanel trendPanelB;
    private JRadioButton closedLoopLimitRadio;
    /**
     * Write check box for the derivative gain entry, read by writeChangedValues.
     */
    private BoolCheckBox dGainEnable;
    /**
     * Shows the current derivative gain
     */
    private NumberTextField dGainCurrField;
    /**
     * Entry for a new derivative gain
     */
    private NumberTextField dGainField;
    /**
     * Label for derivative gain
     */
    private JLabel dTimeLabel;
    /**
     * Write check box for the integral gain entry, read by writeChangedValues.
     */
    private BoolCheckBox iGainEnable;
    /**
     * Displays the current integral gain
     */
    private NumberTextField iGainCurrField;
    /**
     * Enter new integral gain
     */
    private NumberTextField iGainField;
    /**
     * Label for the integral gain.
     */
    private JLabel iTimeLabel;
    /**
     * Enter pv bump for auto tuning
     */
    private NumberField initialBumpField;
    private JButton propertiesButton;
    private JButton propertiesButtonB;
    private JButton clearChartsButton;
    /**
     * Label for the closed loop limit cycle settings
     */
    private JLabel closedLoopLabel;
    /**
     * Percent sign for pv bump field
     */
    private JLabel percentLabel;
    /**
     * Label displaying must be in manual mode to start the auto tune procedure
     */
    private JLabel manualModeLabel;
    /**
     * Coloring for the SP trace
     */
    private JPanel spBadgePanel;
    private JPanel mainPanel;
    /**
     * Coloring for the Pv trace
     */
    private JPanel pvBadgePanel;
    /**
     * Coloring for the output trace
     */
    private JPanel outBadgePanel;
    /**
     * Coloring for the bias trace
     */
    private JPanel biasBadgePanel;
    /**
     * The panel containing the lower half of the widgets
     */
    private JPanel pidSettingsPanel;
    private JPanel pidTypePanel;
    private JPanel chartButtonPanel;
    /**
     * Only child of this panel; its viewport holds mainPanel.
     */
    private JideScrollPane mainScrollPane;
    /**
     * Holds the major and minor loop radios. The selected radio picks the tag map, the setup
     * blocks operands come from, the chart series layout and the loop type value for auto tune.
     */
    private ValuedButtonGroup loopModeGroupPanel;
    /**
     * Selected at construction. configureCascadeMode forces it on when the instruction has no
     * cascade option.
     */
    private JRadioButton majorLoopRadio;
    private JLabel cascadeLabel;
    /**
     * Shows or hides series 2 of the top chart, which refreshTags fills with the major loop output
     * only in minor loop mode.
     */
    JCheckBox cascadeSelectBox;
    private JLabel cascadeSpBadgeLabel;
    private JPanel cascadeBadgePanel;
    /**
     * Enabled only when the instruction's advanced block reports the cascade mode option, both in
     * configureCascadeMode and in setEnabled.
     */
    private JRadioButton minorLoopRadio;
    private ButtonGroup pidTypeGroup;
    /**
     * Grid of entry fields, read-only current fields and write check boxes for the three gains,
     * SP, PV, bias and output, with the apply button below.
     */
    private JPanel onlinePidPanel;
    private JRadioButton openLoopRadio;
    /**
     * Label string to identify the PV DeadBand
     */
    private JLabel pvDeadbandLabel;
    private JLabel initialBumpLabel;
    /**
     * Write check box for the output entry, read by writeChangedValues.
     */
    private BoolCheckBox outputEnable;
    private JCheckBox hiddenBox;
    /**
     * Shows or hides series 0 of the bottom chart, the loop output.
     */
    JCheckBox outSelectBox;
    /**
     * Read-only current output, tied to the loop output tag through tagByComponent.
     */
    private NumberTextField outputCurrField;
    /**
     * Entry for a new output value, written only while outputEnable is ticked.
     */
    private NumberTextField outputField;
    private JLabel outputLabel;
    /**
     * Write check box for the proportional gain entry, read by writeChangedValues.
     */
    private BoolCheckBox pGainEnable;
    /**
     * Read-only current proportional gain, tied to the gain's data tag through tagByComponent.
     */
    private NumberTextField pGainCurrField;
    /**
     * Entry for a new proportional gain, bound in the selected tag map to the gain's data tag.
     */
    private NumberTextField pGainField;
    private JLabel pGainLabel;
    /**
     * PI Radio Button
     */
    private JRadioButton piRadio;
    /**
     * PID Radio Button
     */
    private JRadioButton pidRadio;
    /**
     * Write check box for the PV entry, read by writeChangedValues.
     */
    private BoolCheckBox pvEnable;
    /**
     * Read-only current process value, tied to the PV tag through tagByComponent.
     */
    private NumberTextField pvCurrField;
    /**
     * PV deadband for the auto tune
     */
    private NumberField deadbandField;
    /**
     * Entry for a new process value
     */
    private NumberTextField pvField;
    private JCheckBox setupSelectBox;
    /**
     * Shows or hides the PV trace
     */
    JCheckBox pvSelectBox;
    /**
     * Process Value  label
     */
    private JLabel pvLabel;
    private JLabel cascadeHintLabel;
    /**
     * Shows or hides the SP trace
     */
    JCheckBox spSelectBox;
    /**
     * Write check box for the setpoint entry, read by writeChangedValues.
     */
    private BoolCheckBox spEnable;
    /**
     * Shows the current setpoint
     */
    private NumberTextField spCurrField;
    /**
     * New setpoint value provided by the user in online mode
     */
    private NumberTextField spField;
    private JCheckBox advancedSelectBox;
    private JLabel spBadgeLabel;
    /**
     * Present Value text for pv color badge
     */
    private JLabel pvBadgeLabel;
    private JLabel outBadgeLabel;
    private JLabel biasBadgeLabel;
    private JLabel spLabel;
    /**
     * Start button used to start the Auto Tuner
     */
    JButton startButton;
    /**
     * Step Min Field
     */
    private NumberField stepMinField;
    /**
     * Step Max Value Label
     */
    private JLabel stepMaxLabel;
    private NumberField stepMinHolder;
    /**
     * Step Min label
     */
    private JLabel stepMinLabel;
    /**
     * Autotune Stop button used to disable the auto tune
     */
    JButton stopButton;
    /**
     * A Panel that allows the tuner to configure the controller.
     */
    private JPanel autoTunePanel;

    /**
     * The primary pid instance passed in to the constructor.
     * @param pid AdcInst_PID
     */
    public PidTuningPanel(AdcInst_PID pid) {
        // The instruction is stored first because every operand lookup below goes through
        // this.pid.
        this.pid = pid;
        // Both tag lists and both series vectors are created even when the instruction has no
        // setup block, so the chart pair receives empty series rather than null.
        this.setupTags = new AdcTagList();
        this.outputTags = new AdcTagList();
        /* Initialize the tags based on the availability of setups */
        this.setupSeries = new Vector<>();
        this.outputSeries = new Vector<>();
        // Without a setup block no setpoint, PV, output or gain operand is read, so
        // bindTagListeners later binds only the bias, if the advanced block supplies one.
        if (this.pid.getSetup() != null) {
            /* Used to Define The Display and Setup For the Charts */
            setpointOperand = this.pid.getSetup().getSetpoint();
            // loopOutputOperand and setupOutputOperand start as the same major loop output; they
            // differ only after refreshTags switches to the minor loop.
            loopOutputOperand = this.pid.getSetup().getOutput();
            pvOperand = this.pid.getSetup().getProcessVariable();
            setupOutputOperand = this.pid.getSetup().getOutput();
            // The order of these three adds fixes the top chart's series indices as setpoint 0, PV
            // 1 and output 2, which the check box names "0", "1" and "2" rely on.
            this.setupTags.addTag( (AdcAbstractTag) setpointOperand.getData());
            // Setpoint, PV and setup output entries are built without an explicit color, unlike
            // the red output and green bias entries below.
            setupSeries.add(new TagColorEntry((AdcAbstractTag) setpointOperand.getData()));
            this.setupTags.addTag( (AdcAbstractTag) pvOperand.getData());
            setupSeries.add(new TagColorEntry((AdcAbstractTag) pvOperand.getData()));
            this.setupTags.addTag( (AdcAbstractTag) setupOutputOperand.getData());
            setupSeries.add(new TagColorEntry((AdcAbstractTag) setupOutputOperand.getData()));
            /* Color the Output OperandTag */
            this.outputTags.addTag( (AdcAbstractTag) loopOutputOperand.getData());
            // The loop output goes on the bottom chart as series 0, drawn in red.
            outputSeries.add(new TagColorEntry( (AdcAbstractTag) loopOutputOperand.getData(), Color.red));
        }
        // The advanced block supplies the bias, and the gains are read inside this branch, so the
        // gains stay null when the advanced block is missing even if a setup block exists.
        if (this.pid.getAdvanced() != null) {
            /* Used to Define The Display and Setup For the Advanced Settings of the Bias */
            this.biasOperand = this.pid.getAdvanced().getBiasTerm();
            /* Color the Bias OperandTag */
            if (biasOperand != null && biasOperand.getData() != null) {
                // The bias is added only when its operand and data both exist, which puts it at
                // bottom chart index 1 in green.
                this.outputTags.addTag( (AdcAbstractTag) biasOperand.getData());
                outputSeries.add(new TagColorEntry( (AdcAbstractTag) biasOperand.getData(), Color.green));
            }
            /* Used to Define The Stored Setup Values */
            if (this.pid.getSetup() != null) {
                // Gains come from the major setup, the same block as the setpoint and PV above.
                this.pGainOperand = this.pid.getSetup().getProportionalGain();
                this.iGainOperand = this.pid.getSetup().getIntegralGain();
                this.dGainOperand = this.pid.getSetup().getDerivativeGain();
            }
        }
        // The chart pair is built only after both series vectors are filled; later changes reach
        // it through updateItems in refreshTags.
        trendChart = new ChartPairPanel(setupSeries, outputSeries);
        // Every component is created here before any layout code runs, because the GroupLayout
        // groups below refer to components from several panels at once.
        stepMinHolder = new NumberField();
        stepMinLabel = new JLabel();
        stepMaxLabel = new JLabel();
        stepMinField = new NumberField();
        closedLoopLimitRadio = new JRadioButton();
        openLoopRadio = new JRadioButton();
        loopTypePanel = new ValuedButtonGroup();
        loopModeGroupPanel = new ValuedButtonGroup();
        pidTypeGroup = new ButtonGroup();
        mainScrollPane = new JideScrollPane();
        mainPanel = new JPanel();
        advancedSelectBox = new JCheckBox();
        setupSelectBox = new JCheckBox();
        hiddenBox = new JCheckBox();
        // The two trend panels come from the chart pair rather than new JPanel calls, so the
        // layouts below size the chart's own panels.
        trendPanelA = trendChart.getChartPanel1();
        trendPanelB = trendChart.getChartPanel2();
        biasBadgePanel = new JPanel();
        biasBadgeLabel = new JLabel();
        biasSelectBox = new JCheckBox();
        outSelectBox = new JCheckBox();
        outBadgePanel = new JPanel();
        outBadgeLabel = new JLabel();
        pvBadgePanel = new JPanel();
        pvBadgeLabel = new JLabel();
        pvSelectBox = new JCheckBox();
        spSelectBox = new JCheckBox();
        spBadgePanel = new JPanel();
        spBadgeLabel = new JLabel();
        majorLoopRadio = new JRadioButton();
        minorLoopRadio = new JRadioButton();
        pidSettingsPanel = new JPanel();
        autoTunePanel = new JPanel();
        autoTuneLabel = new JLabel();
        startButton = new JButton();
        stopButton = new JButton();
        pvDeadbandLabel = new JLabel();
        pidTypePanel = new JPanel();
        piRadio = new JRadioButton();
        pidRadio = new JRadioButton();
        deadbandField = new NumberField();
        failedPanel = new JPanel();
        failedLabel = new JLabel();
        closedLoopLabel = new JLabel();
        initialBumpLabel = new JLabel();
        initialBumpField = new NumberField();
        percentLabel = new JLabel();
        manualModeLabel = new JLabel();
        onlinePidPanel = new JPanel();
        pGainLabel = new JLabel();
        iTimeLabel = new JLabel();
        dTimeLabel = new JLabel();
        spLabel = new JLabel();
        pvLabel = new JLabel();
        biasLabel = new JLabel();
        outputLabel = new JLabel();
        applyButton = new JButton();
        pGainField = new NumberTextField();
        iGainField = new NumberTextField();
        dGainField = new NumberTextField();
        pGainCurrField = new NumberTextField();
        iGainCurrField = new NumberTextField();
        dGainCurrField = new NumberTextField();
        spField = new NumberTextField();
        pvField = new NumberTextField();
        biasField = new NumberTextField();
        outputField = new NumberTextField();
        spCurrField = new NumberTextField();
        pvCurrField = new NumberTextField();
        biasCurrField = new NumberTextField();
        outputCurrField = new NumberTextField();
        pGainEnable = new BoolCheckBox();
        iGainEnable = new BoolCheckBox();
        dGainEnable = new BoolCheckBox();
        spEnable = new BoolCheckBox();
        pvEnable = new BoolCheckBox();
        biasEnable = new BoolCheckBox();
        outputEnable = new BoolCheckBox();
        autoModeLabel = new JLabel();
        cascadeSpLabel = new JLabel();
        cascadeSpField = new NumberTextField();
        helpButton = new JButton();
        propertiesButton = new JButton();
        propertiesButtonB = new JButton();
        chartButtonPanel = new JPanel();
        clearChartsButton = new JButton();
        cascadeBadgePanel = new JPanel();
        cascadeSpBadgeLabel = new JLabel();
        cascadeSelectBox = new JCheckBox();
        cascadeLabel = new JLabel();
        cascadeHintLabel = new JLabel();

        stepMinHolder.setText("integerTextField1");
        stepMinLabel.setText("Step Size Min");
        stepMaxLabel.setText("Step Size Max");
        stepMinField.setText("integerTextField1");
        loopTypePanel.add(closedLoopLimitRadio);
        closedLoopLimitRadio.setText("Closed Loop Limit Cycle");
        loopTypePanel.add(openLoopRadio);
        openLoopRadio.setText("Open Loop Step Response");
        // The main panel prefers 680 pixels of height, 20 more than the scroll pane's 660, so at
        // preferred sizes the content is taller than the viewport.
        mainScrollPane.setPreferredSize(new Dimension(790, 660));
        mainPanel.setPreferredSize(new Dimension(785, 680));
        advancedSelectBox.addActionListener(new EmptyActionListener(this));
        setupSelectBox.addActionListener(new PidTuningSetupSelectListener(this));
        // Each trend panel gets an empty GroupLayout with a preferred size of 657 by 172 for the
        // top panel and 657 by 162 for the bottom, and no upper bound on growth.
        GroupLayout trendPanelALayout = new GroupLayout(trendPanelA);
        trendPanelA.setLayout(trendPanelALayout);
        trendPanelALayout.setHorizontalGroup(trendPanelALayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGap(0, 657, Short.MAX_VALUE)
        );
        trendPanelALayout.setVerticalGroup(trendPanelALayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGap(0, 172, Short.MAX_VALUE)
        );
        GroupLayout trendPanelBLayout = new GroupLayout(trendPanelB);
        trendPanelB.setLayout(trendPanelBLayout);
        trendPanelBLayout.setHorizontalGroup(trendPanelBLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGap(0, 657, Short.MAX_VALUE)
        );
        trendPanelBLayout.setVerticalGroup(trendPanelBLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGap(0, 162, Short.MAX_VALUE)
        );
        // The badge panels carry the trace colors as backgrounds. Their labels also set a red
        // background, but a JLabel is not opaque by default, so the panel color shows through.
        biasBadgePanel.setBackground(new Color(153, 204, 153));
        biasBadgePanel.setBorder(BorderFactory.createLineBorder(new Color(0,
                0, 0)));
        biasBadgePanel.setDoubleBuffered(false);
        biasBadgeLabel.setBackground(Color.red);
        biasBadgeLabel.setHorizontalAlignment(SwingConstants.CENTER);
        biasBadgeLabel.setText("Bias");
        GroupLayout biasBadgePanelLayout = new GroupLayout(biasBadgePanel);
        biasBadgePanel.setLayout(biasBadgePanelLayout);
        // Badge layouts place the label after a small fixed gap (5 pixels for Bias, 4 for OUT, 8
        // for PV, 9 for SP and 8 for the cascade SP), each 2 pixels from the top.
        biasBadgePanelLayout.setHorizontalGroup(biasBadgePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(biasBadgePanelLayout.createSequentialGroup()
                                .addGap(5, 5, 5)
                                .addComponent(biasBadgeLabel)
                                .addContainerGap()
                    )
        );
        biasBadgePanelLayout.setVerticalGroup(biasBadgePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(biasBadgePanelLayout.createSequentialGroup()
                                .addGap(2, 2, 2)
                                .addComponent(biasBadgeLabel)
                                .addContainerGap()
                    )
        );
        biasSelectBox.setSelected(true);
        // The check box name is the series index on its chart: bias is index 1 on the bottom
        // chart. setChannelEnabled parses the name with Integer.valueOf.
        biasSelectBox.setName("1");
        biasSelectBox.addActionListener(new PidTuningActionListener(this));
        outSelectBox.setSelected(true);
        // Output is index 0 on the bottom chart, matching its position in outputSeries.
        outSelectBox.setName("0");
        outSelectBox.addActionListener(new PidTuningActionListener(this));
        // OUT and SP badges are red with white text, PV and Bias use the light green (153, 204,
        // 153) with default text, and the cascade badge below is blue.
        outBadgePanel.setBackground(Color.red);
        outBadgePanel.setBorder(BorderFactory.createLineBorder(new Color(0,
                0, 0)));
        outBadgePanel.setDoubleBuffered(false);
        outBadgeLabel.setBackground(Color.red);
        outBadgeLabel.setForeground(new Color(255, 255, 255));
        outBadgeLabel.setHorizontalAlignment(SwingConstants.CENTER);
        outBadgeLabel.setText("OUT");
        GroupLayout outBadgePanelLayout = new GroupLayout(outBadgePanel);
        outBadgePanel.setLayout(outBadgePanelLayout);
        outBadgePanelLayout.setHorizontalGroup(outBadgePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(outBadgePanelLayout.createSequentialGroup()
                                .addGap(4, 4, 4)
                                .addComponent(outBadgeLabel)
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    )
        );
        outBadgePanelLayout.setVerticalGroup(outBadgePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(outBadgePanelLayout.createSequentialGroup()
                                .addGap(2, 2, 2)
                                .addComponent(outBadgeLabel)
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    )
        );
        pvBadgePanel.setBackground(new Color(153, 204, 153));
        pvBadgePanel.setBorder(BorderFactory.createLineBorder(new Color(0,
                0, 0)));
        pvBadgePanel.setDoubleBuffered(false);
        pvBadgeLabel.setBackground(Color.red);
        pvBadgeLabel.setHorizontalAlignment(SwingConstants.CENTER);
        pvBadgeLabel.setText("PV");
        GroupLayout pvBadgePanelLayout = new GroupLayout(pvBadgePanel);
        pvBadgePanel.setLayout(pvBadgePanelLayout);
        pvBadgePanelLayout.setHorizontalGroup(pvBadgePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(pvBadgePanelLayout.createSequentialGroup()
                                .addGap(8, 8, 8)
                                .addComponent(pvBadgeLabel)
                                .addContainerGap()
                    )
        );
        pvBadgePanelLayout.setVerticalGroup(pvBadgePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(pvBadgePanelLayout.createSequentialGroup()
                                .addGap(2, 2, 2)
                                .addComponent(pvBadgeLabel)
                                .addContainerGap()
                    )
        );
        pvSelectBox.setSelected(true);
        // PV is index 1 on the top chart, matching its position in setupSeries.
        pvSelectBox.setName("1");
        pvSelectBox.addActionListener(new PidTuningActionListener(this));
        spSelectBox.setSelected(true);
        // Setpoint is index 0 on the top chart.
        spSelectBox.setName("0");
        spSelectBox.addActionListener(new PidTuningActionListener(this));
        spBadgePanel.setBackground(Color.red);
        spBadgePanel.setBorder(BorderFactory.createLineBorder(new Color(0,
                0, 0)));
        spBadgePanel.setDoubleBuffered(false);
        spBadgeLabel.setBackground(Color.red);
        spBadgeLabel.setForeground(new Color(255, 255, 255));
        spBadgeLabel.setHorizontalAlignment(SwingConstants.CENTER);
        spBadgeLabel.setText("SP");
        GroupLayout spBadgePanelLayout = new GroupLayout(spBadgePanel);
        spBadgePanel.setLayout(spBadgePanelLayout);
        spBadgePanelLayout.setHorizontalGroup(spBadgePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(spBadgePanelLayout.createSequentialGroup()
                                .addGap(9, 9, 9)
                                .addComponent(spBadgeLabel)
                                .addContainerGap()
                    )
        );
        spBadgePanelLayout.setVerticalGroup(spBadgePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(spBadgePanelLayout.createSequentialGroup()
                                .addGap(2, 2, 2)
                                .addComponent(spBadgeLabel)
                                .addContainerGap()
                    )
        );
        loopModeGroupPanel.add(majorLoopRadio);
        // The major loop starts selected, so activeTagMap returns majorTagMap when
        // bindTagListeners runs later in this constructor.
        majorLoopRadio.setSelected(true);
        majorLoopRadio.setText("Major Loop");
        majorLoopRadio.addActionListener(new
                                         PidTuningLoopModeActionListener(this));
        loopModeGroupPanel.add(minorLoopRadio);
        minorLoopRadio.setText("Minor Loop");
        minorLoopRadio.addActionListener(new PidTuningLoopModeActionListener(this));
        autoTunePanel.setBorder(BorderFactory.createTitledBorder(
                "Auto Tune Settings"));
        autoTuneLabel.setText("Auto Tune");
        startButton.setText("Start");
        startButton.addActionListener(new ConnectionResultHandler(this));
        stopButton.setText("Stop");
        // Stop starts disabled. setEnabled leaves it disabled in both of its branches, and no
        // method of this class turns it on.
        stopButton.setEnabled(false);
        stopButton.addActionListener(new ToggleEnableListener(this));
        pvDeadbandLabel.setText("PV Deadband");
        pidTypePanel.setBorder(BorderFactory.createTitledBorder(""));
        pidTypeGroup.add(piRadio);
        // PI is the default. buildAutoTuneParams reads pidRadio and writes auto tune type 7 when
        // PID is selected and 3 otherwise.
        piRadio.setSelected(true);
        piRadio.setText("PI");
        piRadio.addActionListener(new PiRadioNoopListener(this));
        pidTypeGroup.add(pidRadio);
        pidRadio.setText("PID");
        GroupLayout pidTypePanelLayout = new GroupLayout(pidTypePanel);
        pidTypePanel.setLayout(pidTypePanelLayout);
        // PI sits above PID in one column; the vertical group gives each radio a preferred height
        // of 13 pixels.
        pidTypePanelLayout.setHorizontalGroup(pidTypePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(pidTypePanelLayout.createSequentialGroup()
                                .addGroup(pidTypePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(piRadio)
                                            .addComponent(pidRadio)
                                )
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    )
        );
        pidTypePanelLayout.setVerticalGroup(pidTypePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(pidTypePanelLayout.createSequentialGroup()
                                .addComponent(piRadio, GroupLayout.PREFERRED_SIZE, 13, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(pidRadio, GroupLayout.PREFERRED_SIZE, 13, Short.MAX_VALUE)
                    )
        );
        // The deadband starts at 0. buildAutoTuneParams parses this field's value as an int, so it
        // must hold an integer when auto tune parameters are built.
        deadbandField.setText("0");
        deadbandField.addActionListener(new DeadbandFieldNoopListener(this));
        // The failure indicator is styled here, but bindTagListeners hides both the panel and its
        // label.
        failedPanel.setBackground(Color.red);
        failedPanel.setBorder(BorderFactory.createEtchedBorder());
        failedLabel.setFont(new Font("Tahoma", Font.BOLD, 11));
        failedLabel.setHorizontalAlignment(SwingConstants.CENTER);
        failedLabel.setText("Failed");
        GroupLayout failedPanelLayout = new GroupLayout(failedPanel);
        failedPanel.setLayout(failedPanelLayout);
        failedPanelLayout.setHorizontalGroup(failedPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(failedPanelLayout.createSequentialGroup()
                                .addGap(20, 20, 20)
                                .addComponent(failedLabel, GroupLayout.DEFAULT_SIZE,
                                        GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGap(18, 18, 18)
                    )
        );
        failedPanelLayout.setVerticalGroup(failedPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING,
                              failedPanelLayout.createSequentialGroup()
                                .addComponent(failedLabel, GroupLayout.PREFERRED_SIZE, 11, GroupLayout.PREFERRED_SIZE)
                                .addGap(1, 1, 1)
                    )
        );
        closedLoopLabel.setText("Closed Loop Limit Cycle");
        initialBumpLabel.setText("Initial PV Bump");
        // The initial PV bump defaults to 5 and is bounded from 1 to 10, the range percentLabel
        // states. The maximum is assigned straight to the BaseField field, while the minimum goes
        // through setMinValue.
        initialBumpField.setText("5");
        Integer maxValue = new Integer(10);
        ((BaseField) initialBumpField).maxValue = maxValue;
        initialBumpField.setMinValue(new Integer(1));
        initialBumpField.addActionListener(new PidTuningEmptyListener(this));
        percentLabel.setText("% (1-10)");
        manualModeLabel.setText("(Must be in manual mode)");
        GroupLayout autoTunePanelLayout = new GroupLayout(autoTunePanel);
        autoTunePanel.setLayout(autoTunePanelLayout);
        // Rows of the auto tune panel: the closed loop heading with the deadband entry beside the
        // PI/PID box, then the bump entry with its percent label, the manual mode note, and
        // finally the start/stop row with the failure indicator.
        autoTunePanelLayout.setHorizontalGroup(autoTunePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(autoTunePanelLayout.createSequentialGroup()
                                .addGroup(autoTunePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addGroup(autoTunePanelLayout.createSequentialGroup()
                                                        .addGroup(autoTunePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                    .addComponent(closedLoopLabel)
                                                                    .addGroup(autoTunePanelLayout.createSequentialGroup()
                                                                              .addGap(16, 16, 16)
                                                                              .addComponent(pvDeadbandLabel)
                                                                              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                              .addComponent(deadbandField,
                                GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                    )
                                                        )
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 46,
                                                Short.MAX_VALUE)
                                                        .addComponent(pidTypePanel, GroupLayout.PREFERRED_SIZE, 56,
                                                                      GroupLayout.PREFERRED_SIZE)
                                            )
                                            .addGroup(autoTunePanelLayout.createSequentialGroup()
                                                        .addContainerGap()
                                                        .addComponent(initialBumpLabel)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(initialBumpField,
                                GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(percentLabel)
                                            )
                                            .addGroup(autoTunePanelLayout.createSequentialGroup()
                                                        .addComponent(autoTuneLabel)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(startButton)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(stopButton)
                                                        .addGap(7, 7, 7)
                                                        .addComponent(failedPanel, GroupLayout.PREFERRED_SIZE,
                                GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                            )
                                            .addComponent(manualModeLabel)
                                )
                                .addContainerGap()
                    )
        );
        // The vertical group stretches the gap above the start/stop row without limit, keeping
        // that row at the bottom of the auto tune panel.
        autoTunePanelLayout.setVerticalGroup(autoTunePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(autoTunePanelLayout.createSequentialGroup()
                                .addGroup(autoTunePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addGroup(autoTunePanelLayout.createSequentialGroup()
                                                        .addComponent(closedLoopLabel)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addGroup(autoTunePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                                    .addComponent(deadbandField,
                                GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                    .addComponent(pvDeadbandLabel)
                                                        )
                                            )
                                            .addComponent(pidTypePanel, GroupLayout.PREFERRED_SIZE,
                                GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(1, 1, 1)
                                .addGroup(autoTunePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                            .addComponent(initialBumpField, GroupLayout.PREFERRED_SIZE,
                                GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(initialBumpLabel)
                                            .addComponent(percentLabel)
                                )
                                .addGap(18, 18, 18)
                                .addComponent(manualModeLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGroup(autoTunePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                          .addGroup(GroupLayout.Alignment.TRAILING,
                                                    autoTunePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                            .addComponent(autoTuneLabel)
                                                            .addComponent(stopButton)
                                                            .addComponent(startButton)
                                          )
                                          .addGroup(GroupLayout.Alignment.TRAILING,
                                                    autoTunePanelLayout.createSequentialGroup()
                                                            .addComponent(failedPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                            .addGap(3, 3, 3)
                                          )
                                )
                    )
        );
        onlinePidPanel.setBorder(BorderFactory.createTitledBorder(
                "Online View PID Settings"));
        pGainLabel.setText("Proportional Gain");
        iTimeLabel.setText("Integral Time");
        dTimeLabel.setText("Derivative Time");
        spLabel.setText("SP");
        pvLabel.setText("PV");
        biasLabel.setText("Bias");
        outputLabel.setText("Output");
        applyButton.setText("Apply Selected Settings");
        applyButton.addActionListener(new WriteChangesListener(this));
        // Entry fields get placeholder text here. bindTagListeners replaces it with the tag's
        // current value only when that value is non-null.
        pGainField.setText("constantTextField1");
        iGainField.setText("constantTextField1");
        dGainField.setText("constantTextField1");
        // Current-value fields are gray and read-only; bindTagListeners repeats the
        // setEditable(false) calls for the seven of them.
        pGainCurrField.setBackground(new Color(235, 235, 235));
        pGainCurrField.setEditable(false);
        pGainCurrField.setText("constantTextField1");
        pGainCurrField.setName("pGainCurr");
        iGainCurrField.setBackground(new Color(235, 235, 235));
        iGainCurrField.setEditable(false);
        iGainCurrField.setText("constantTextField1");
        iGainCurrField.setName("iGainCurr");
        iGainCurrField.addActionListener(new PidTuningIdleListener(this));
        dGainCurrField.setBackground(new Color(235, 235, 235));
        dGainCurrField.setEditable(false);
        dGainCurrField.setText("constantTextField1");
        dGainCurrField.setName("derCurr");
        spField.setText("constantTextField1");
        pvField.setText("constantTextField1");
        biasField.setText("constantTextField1");
        outputField.setText("constantTextField1");
        spCurrField.setBackground(new Color(235, 235, 235));
        spCurrField.setEditable(false);
        spCurrField.setText("constantTextField1");
        spCurrField.setName("spCurr");
        pvCurrField.setBackground(new Color(235, 235, 235));
        pvCurrField.setEditable(false);
        pvCurrField.setText("constantTextField1");
        pvCurrField.setName("pvCurr");
        biasCurrField.setBackground(new Color(235, 235, 235));
        biasCurrField.setEditable(false);
        biasCurrField.setText("constantTextField1");
        biasCurrField.setName("biasCurr");
        outputCurrField.setBackground(new Color(235, 235, 235));
        outputCurrField.setEditable(false);
        outputCurrField.setText("constantTextField1");
        outputCurrField.setName("outCurr");
        // Each write check box gets its own listener built with this panel; writeChangedValues
        // reads the boxes' selected state directly when writing.
        pGainEnable.addActionListener(new PidTuningInertListener(this));
        iGainEnable.addActionListener(new PidTuningNoopActionListener(this));
        dGainEnable.addActionListener(new PidTuningPassiveListener(this));
        spEnable.addActionListener(new PidTuningSilentListener(this));
        pvEnable.addActionListener(new PidTuningStubListener(this));
        biasEnable.addActionListener(new PidTuningDummyListener(this));
        outputEnable.addActionListener(new PidTuningNoOpListener(this));
        autoModeLabel.setText("Auto");
        cascadeSpLabel.setText("Cascade SP");
        cascadeSpField.setBackground(new Color(235, 235, 235));
        cascadeSpField.setEditable(false);
        cascadeSpField.setText("constantTextField1");
        // cascadeSpField is given the name spCurr, the same name set on spCurrField.
        cascadeSpField.setName("spCurr");
        GroupLayout onlinePidPanelLayout = new GroupLayout(onlinePidPanel);
        onlinePidPanel.setLayout(onlinePidPanelLayout);
        // The left block holds the three gains, each as entry, current field and write box; the
        // right block holds SP, PV, bias and output the same way, plus the cascade SP row. Entry
        // and current fields are 70 pixels wide.
        onlinePidPanelLayout.setHorizontalGroup(onlinePidPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(onlinePidPanelLayout.createSequentialGroup()
                                .addGroup(onlinePidPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addGroup(onlinePidPanelLayout.createSequentialGroup()
                                                        .addGap(5, 5, 5)
                                                        .addGroup(onlinePidPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                                    .addGroup(onlinePidPanelLayout.createSequentialGroup()
                                                                                .addComponent(pGainLabel)
                                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                                .addComponent(pGainField, GroupLayout.DEFAULT_SIZE, 70, Short.MAX_VALUE)
                                                                                .addGap(0, 0, 0)
                                                                    )
                                                                    .addGroup(onlinePidPanelLayout.createSequentialGroup()
                                                                                .addGroup(onlinePidPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                                                            .addComponent(dTimeLabel)
                                                                                            .addComponent(iTimeLabel)
                                                                                )
                                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                                .addGroup(onlinePidPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                                            .addComponent(dGainField, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                                                                                            .addComponent(iGainField, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                                                                                )
                                                                    )
                                                        )
                                                        .addGroup(onlinePidPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                    .addGroup(onlinePidPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                                                .addComponent(pGainCurrField, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                                                                                .addComponent(iGainCurrField, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                                                                    )
                                                                    .addGroup(GroupLayout.Alignment.TRAILING,
                                                                              onlinePidPanelLayout.createSequentialGroup()
                                                                                .addGap(0, 0, 0)
                                                                                .addComponent(dGainCurrField, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                                                                    )
                                                        )
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addGroup(onlinePidPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                    .addComponent(iGainEnable, GroupLayout.PREFERRED_SIZE,
                        GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                    .addComponent(dGainEnable, GroupLayout.PREFERRED_SIZE,
                        GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                    .addComponent(pGainEnable, GroupLayout.PREFERRED_SIZE,
                        GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        )
                                            )
                                            .addComponent(applyButton)
                                )
                                .addGap(0, 0, 0)
                                .addGroup(onlinePidPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                            .addGroup(onlinePidPanelLayout.createSequentialGroup()
                                                        .addGroup(onlinePidPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                    .addGroup(GroupLayout.Alignment.TRAILING,
                                                                              onlinePidPanelLayout.createSequentialGroup()
                                                                                .addComponent(biasLabel)
                                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                                .addComponent(biasField, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                                                                                .addGap(0, 0, 0)
                                                                                .addComponent(biasCurrField, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                                                                    )
                                                                    .addGroup(GroupLayout.Alignment.TRAILING,
                                                                              onlinePidPanelLayout.createSequentialGroup()
                                                                                .addComponent(pvLabel)
                                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                                .addComponent(pvField, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                                                                                .addGap(0, 0, 0)
                                                                                .addComponent(pvCurrField, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                                                                    )
                                                                    .addGroup(GroupLayout.Alignment.TRAILING,
                                                                              onlinePidPanelLayout.createSequentialGroup()
                                                                                .addComponent(autoModeLabel)
                                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                                .addComponent(spLabel)
                                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                                .addComponent(spField, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                                                                                .addGap(0, 0, 0)
                                                                                .addComponent(spCurrField, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                                                                    )
                                                        )
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addGroup(onlinePidPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                    .addComponent(spEnable, GroupLayout.PREFERRED_SIZE,
                        GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                    .addComponent(pvEnable, GroupLayout.PREFERRED_SIZE,
                        GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                    .addComponent(biasEnable, GroupLayout.PREFERRED_SIZE,
                        GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        )
                                            )
                                            .addGroup(onlinePidPanelLayout.createSequentialGroup()
                                                        .addGroup(onlinePidPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                                    .addGroup(onlinePidPanelLayout.createSequentialGroup()
                                                                                .addComponent(cascadeSpLabel)
                                                                                .addGap(72, 72, 72)
                                                                                .addComponent(cascadeSpField, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                                                                    )
                                                                    .addGroup(onlinePidPanelLayout.createSequentialGroup()
                                                                                .addComponent(outputLabel)
                                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                                .addComponent(outputField, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                                                                                .addGap(0, 0, 0)
                                                                                .addComponent(outputCurrField, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                                                                    )
                                                        )
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(outputEnable, GroupLayout.PREFERRED_SIZE,
                        GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                            )
                                )
                    )
        );
        // The vertical groups run the gain rows and the SP, PV, bias, output and cascade rows side
        // by side, with write boxes 19 pixels tall and the apply button under the gains.
        onlinePidPanelLayout.setVerticalGroup(onlinePidPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(onlinePidPanelLayout.createSequentialGroup()
                                .addGroup(onlinePidPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addGroup(onlinePidPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                        .addComponent(pGainCurrField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(pGainLabel)
                                                        .addComponent(pGainField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                            )
                                            .addComponent(pGainEnable, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                )
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(onlinePidPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addGroup(onlinePidPanelLayout.createSequentialGroup()
                                                        .addGroup(onlinePidPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                                    .addComponent(iTimeLabel)
                                                                    .addComponent(iGainField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        )
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addGroup(onlinePidPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                                    .addComponent(dGainField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                    .addComponent(dTimeLabel)
                                                        )
                                            )
                                            .addGroup(onlinePidPanelLayout.createSequentialGroup()
                                                        .addGroup(onlinePidPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                    .addComponent(iGainCurrField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                    .addComponent(iGainEnable, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                                        )
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addGroup(onlinePidPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                    .addComponent(dGainEnable, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                                                    .addComponent(dGainCurrField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        )
                                            )
                                )
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 34, Short.MAX_VALUE)
                                .addComponent(applyButton)
                                .addContainerGap()
                    )
                    .addGroup(onlinePidPanelLayout.createSequentialGroup()
                                .addGroup(onlinePidPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addGroup(onlinePidPanelLayout.createSequentialGroup()
                                                        .addGroup(onlinePidPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                                    .addComponent(spLabel)
                                                                    .addComponent(spField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                    .addComponent(spCurrField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                    .addComponent(autoModeLabel)
                                                        )
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addGroup(onlinePidPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                                    .addComponent(pvLabel)
                                                                    .addComponent(pvField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                    .addComponent(pvCurrField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        )
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addGroup(onlinePidPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                                    .addComponent(biasLabel)
                                                                    .addComponent(biasField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                    .addComponent(biasCurrField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        )
                                            )
                                            .addGroup(onlinePidPanelLayout.createSequentialGroup()
                                                        .addComponent(spEnable, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                                        .addGap(7, 7, 7)
                                                        .addComponent(pvEnable, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                                        .addGap(7, 7, 7)
                                                        .addComponent(biasEnable, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                            )
                                )
                                .addGap(5, 5, 5)
                                .addGroup(onlinePidPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addGroup(onlinePidPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                        .addComponent(outputLabel)
                                                        .addComponent(outputField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(outputCurrField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                            )
                                            .addComponent(outputEnable, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                )
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(onlinePidPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                            .addComponent(cascadeSpLabel)
                                            .addComponent(cascadeSpField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(17, 17, 17)
                    )
        );
        helpButton.setText("Help");
        helpButton.addActionListener(new TunePidActionListener(this));
        GroupLayout pidSettingsPanelLayout = new GroupLayout(pidSettingsPanel);
        pidSettingsPanel.setLayout(pidSettingsPanelLayout);
        // The online settings and auto tune panels sit side by side, with the help button
        // right-aligned below them and a 29 pixel gap on the right.
        pidSettingsPanelLayout.setHorizontalGroup(pidSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(pidSettingsPanelLayout.createSequentialGroup()
                                .addGroup(pidSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                            .addComponent(helpButton)
                                            .addGroup(pidSettingsPanelLayout.createSequentialGroup()
                                                        .addComponent(onlinePidPanel,
                                GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(autoTunePanel,
                                GroupLayout.PREFERRED_SIZE,
                                GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                            )
                                )
                                .addGap(29, 29, 29)
                    )
        );
        pidSettingsPanelLayout.setVerticalGroup(pidSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                               .addGroup(pidSettingsPanelLayout.
                                                         createSequentialGroup().
                                                         addContainerGap().
                                                         addGroup(
                                                                    pidSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                                  .addComponent(autoTunePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                    .addComponent(onlinePidPanel, GroupLayout.PREFERRED_SIZE, 157, GroupLayout.PREFERRED_SIZE)
                                                        )
                                               .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                               .addComponent(helpButton)
                                               .addGap(16, 16, 16)
                    )
        );
        propertiesButton.setText("Properties");
        propertiesButton.addActionListener(new PidTuningChart1PropertiesListener(this));
        propertiesButtonB.setText("Properties");
        propertiesButtonB.addActionListener(new PidTuningChart2PropertiesListener(this));
        chartButtonPanel.setOpaque(false);
        clearChartsButton.setText("Clear Charts");
        clearChartsButton.addActionListener(new PidTuningClearChartsListener(this));
        GroupLayout chartButtonPanelLayout = new GroupLayout(chartButtonPanel);
        chartButtonPanel.setLayout(chartButtonPanelLayout);
        // A container gap of at least 507 pixels pushes the Clear Charts button to the right edge
        // of its panel.
        chartButtonPanelLayout.setHorizontalGroup(chartButtonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, chartButtonPanelLayout.createSequentialGroup()
                                .addContainerGap(507, Short.MAX_VALUE)
                                .addComponent(clearChartsButton)
                    )
        );
        chartButtonPanelLayout.setVerticalGroup(chartButtonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(clearChartsButton)
        );
        cascadeBadgePanel.setBackground(Color.blue);
        cascadeBadgePanel.setBorder(BorderFactory.createLineBorder(new Color(0,
                0, 0)));
        cascadeBadgePanel.setDoubleBuffered(false);
        cascadeSpBadgeLabel.setBackground(Color.red);
        cascadeSpBadgeLabel.setForeground(new Color(255, 255, 255));
        cascadeSpBadgeLabel.setHorizontalAlignment(SwingConstants.CENTER);
        cascadeSpBadgeLabel.setText("SP");
        GroupLayout cascadeBadgePanelLayout = new GroupLayout(cascadeBadgePanel);
        cascadeBadgePanel.setLayout(cascadeBadgePanelLayout);
        cascadeBadgePanelLayout.setHorizontalGroup(cascadeBadgePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(cascadeBadgePanelLayout.createSequentialGroup()
                                .addGap(8, 8, 8)
                                .addComponent(cascadeSpBadgeLabel)
                                .addContainerGap()
                    )
        );
        cascadeBadgePanelLayout.setVerticalGroup(cascadeBadgePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(cascadeBadgePanelLayout.createSequentialGroup()
                                .addGap(2, 2, 2)
                                .addComponent(cascadeSpBadgeLabel)
                                .addContainerGap()
                    )
        );
        // The name "2" addresses series index 2 on the top chart, which refreshTags fills with the
        // major loop output only in minor loop mode.
        cascadeSelectBox.setSelected(true);
        cascadeSelectBox.setName("2");
        cascadeSelectBox.addActionListener(new PidTuningCascadeBoxActionListener(this));
        cascadeLabel.setText("(Cascade)");
        cascadeHintLabel.setText("(Auto)");
        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // Main layout, top to bottom: loop radios with the chart buttons, the top trend panel with
        // its trace boxes and properties button, the bottom trend panel with its boxes, then the
        // settings panel.
        mainPanelLayout.setHorizontalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(pidSettingsPanel, GroupLayout.DEFAULT_SIZE, 786, Short.MAX_VALUE)
                                            .addGroup(mainPanelLayout.createSequentialGroup()
                                                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                    .addGroup(mainPanelLayout.createSequentialGroup()
                                                                                .addComponent(majorLoopRadio)
                                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                                                .addComponent(minorLoopRadio)
                                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                                .addComponent(chartButtonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                    )
                                                                    .addGroup(mainPanelLayout.createSequentialGroup()
                                                                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                                            .addGroup(mainPanelLayout.createSequentialGroup()
                                                                                                        .addGap(4, 4, 4)
                                                                                                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                                                                    .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                                                                                                                                .addComponent(pvSelectBox)
                                                                                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                                                                                .addComponent(pvBadgePanel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                                                                                                    )
                                                                                                                    .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                                                                                                                                .addComponent(spSelectBox)
                                                                                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                                                                                .addComponent(spBadgePanel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                                                                                                    )
                                                                                                                    .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                                                                                                                                .addComponent(cascadeSelectBox)
                                                                                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                                                                                .addComponent(cascadeBadgePanel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                                                                                                    )
                                                                                                        )
                                                                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                                                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                                                                    .addComponent(cascadeHintLabel)
                                                                                                                    .addComponent(cascadeLabel)
                                                                                                        )
                                                                                            )
                                                                                            .addComponent(propertiesButton)
                                                                                            .addGroup(mainPanelLayout.createSequentialGroup()
                                                                                                        .addGap(4, 4, 4)
                                                                                                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                                                                                    .addGroup(mainPanelLayout.createSequentialGroup()
                                                                                                                                .addComponent(biasSelectBox)
                                                                                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                                                                                .addComponent(biasBadgePanel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                                                                                                    )
                                                                                                                    .addGroup(mainPanelLayout.createSequentialGroup()
                                                                                                                                .addComponent(outSelectBox)
                                                                                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                                                                                .addComponent(outBadgePanel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                                                                                                    )
                                                                                                        )
                                                                                            )
                                                                                            .addComponent(propertiesButtonB)
                                                                                )
                                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                                                            .addComponent(trendPanelB, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                                            .addComponent(trendPanelA, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                                )
                                                                    )
                                                        )
                                                        .addContainerGap(15, Short.MAX_VALUE)
                                            )
                                )
                    )
                    .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(mainPanelLayout.createSequentialGroup()
                                            .addGap(415, 415, 415)
                                            .addComponent(hiddenBox)
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                            .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(setupSelectBox, GroupLayout.Alignment.TRAILING)
                                                        .addComponent(advancedSelectBox)
                                            )
                                            .addGap(260, 260, 260)
                                )
                    )
        );
        // The second parallel group gives hiddenBox, setupSelectBox and advancedSelectBox a
        // preferred height of 0, so they are part of the layout but take no visible height.
        mainPanelLayout.setVerticalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addGroup(mainPanelLayout.createSequentialGroup()
                                                        .addGap(20, 20, 20)
                                                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                                    .addComponent(majorLoopRadio, GroupLayout.PREFERRED_SIZE, 13, GroupLayout.PREFERRED_SIZE)
                                                                    .addComponent(minorLoopRadio, GroupLayout.PREFERRED_SIZE, 13, GroupLayout.PREFERRED_SIZE)
                                                        )
                                            )
                                            .addGroup(mainPanelLayout.createSequentialGroup()
                                                        .addContainerGap()
                                                        .addComponent(chartButtonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                            )
                                )
                                .addGap(13, 13, 13)
                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addGroup(mainPanelLayout.createSequentialGroup()
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(trendPanelA, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                            )
                                            .addGroup(mainPanelLayout.createSequentialGroup()
                                                        .addGap(12, 12, 12)
                                                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                                    .addComponent(cascadeBadgePanel, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                                                    .addComponent(cascadeSelectBox)
                                                                    .addComponent(cascadeLabel)
                                                        )
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                                    .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                                                .addComponent(spBadgePanel, 0, 21, Short.MAX_VALUE)
                                                                                .addComponent(spSelectBox)
                                                                    )
                                                                    .addComponent(cascadeHintLabel)
                                                        )
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                                    .addComponent(pvBadgePanel, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                                                    .addComponent(pvSelectBox)
                                                        )
                                                        .addGap(18, 18, 18)
                                                        .addComponent(propertiesButton)
                                            )
                                )
                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addGroup(mainPanelLayout.createSequentialGroup()
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(trendPanelB, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                            )
                                            .addGroup(mainPanelLayout.createSequentialGroup()
                                                        .addGap(17, 17, 17)
                                                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                                    .addComponent(outBadgePanel, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                                                    .addComponent(outSelectBox)
                                                        )
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                                    .addComponent(biasBadgePanel, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                                                    .addComponent(biasSelectBox)
                                                        )
                                                        .addGap(18, 18, 18)
                                                        .addComponent(propertiesButtonB)
                                            )
                                )
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(pidSettingsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(74, Short.MAX_VALUE)
                    )
                    .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(mainPanelLayout.createSequentialGroup()
                                            .addContainerGap()
                                            .addComponent(advancedSelectBox, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                                            .addGap(364, 364, 364)
                                            .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(setupSelectBox, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(hiddenBox, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                                            )
                                            .addGap(186, 186, 186)
                                )
                    )
        );
        // set the view port for the scroll pane
        mainScrollPane.setViewportView(mainPanel);
        // The panel itself holds only the scroll pane, which fills it at a preferred 796 by 680.
        GroupLayout panelLayout = new GroupLayout(this);
        this.setLayout(panelLayout);
        panelLayout.setHorizontalGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(mainScrollPane, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
        );
        panelLayout.setVerticalGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(mainScrollPane, GroupLayout.DEFAULT_SIZE, 680, Short.MAX_VALUE)
        );
        // bindTagListeners must run after every field exists and after the major radio is
        // selected, because it seeds fields and picks the tag map from the radio state. The
        // cascade check that follows may force the major loop, and registration with PlcManager
        // comes last, once the panel is fully built.
        bindTagListeners();
        // Configure the cascade or not cascade behavior of the PID Tuner
        configureCascadeMode(pid);
        // Set up the Help button for the tuning panel
        HelpManager.setToolTip(helpButton, "TUNE_PID");
        // Add the listener 
        PlcManager.addPropertyChangeListener(tagListener);
    }
    
    /**
     * Finishes setup after layout: hides the failure indicator, locks the current fields, makes
     * this panel a property change listener on the seven entry fields with nulls allowed, and
     * seeds each entry from its tag. Each operand that is present gets two bindings: its data tag
     * to the entry field in the selected map, and the read-only current field to the same tag in
     * tagByComponent. A null operand leaves both of its fields unbound.
     */
    private void bindTagListeners(){
        // disable certain components
		failedLabel.setVisible(false);
		failedPanel.setVisible(false);
		spCurrField.setEditable(false);
		pGainCurrField.setEditable(false);
		iGainCurrField.setEditable(false);
		dGainCurrField.setEditable(false);
		pvCurrField.setEditable(false);
		biasCurrField.setEditable(false);
		outputCurrField.setEditable(false);
		
		// Link the fields
		spField.addPropertyChangeListener(this);
		// allowNull is set on every entry field. If one yields a null value, writeChangedValues
		// sees the string "null" from String.valueOf and skips that entry.
		spField.allowNull = true;
		pvField.addPropertyChangeListener(this);
		pvField.allowNull = true;
		outputField.addPropertyChangeListener(this);
		outputField.allowNull = true;
		biasField.addPropertyChangeListener(this);
		biasField.allowNull = true;
		pGainField.addPropertyChangeListener(this);
		pGainField.allowNull = true;
		iGainField.addPropertyChangeListener(this);
		iGainField.allowNull = true;
		dGainField.addPropertyChangeListener(this);
		dGainField.allowNull = true;
		
		// Seed the entry fields from the current tag values
		java.util.HashMap map = activeTagMap();

		// A null current value leaves the placeholder text in place, but the binding is still
		// made, so later tag updates can fill the field.
		if (setpointOperand != null) {
			AdcDataType av = ((AdcAbstractTag) setpointOperand.getData()).getCurnValue();
			if (av != null)
				spField.setValue(av);
			// The key is the data tag and the value is the entry field; writeChangedValues
			// iterates these pairs to decide what to write.
			map.put((AdcAbstractTag) setpointOperand.getData(), spField);
			// tagByComponent maps the read-only field to the same tag, so the current value and
			// the entry refer to one tag.
			tagByComponent.put(spCurrField, (AdcAbstractTag) setpointOperand.getData());
		}

		if (pvOperand != null) {
			AdcDataType av = ((AdcAbstractTag) pvOperand.getData()).getCurnValue();
			if (av != null)
				pvField.setValue(av);
			map.put((AdcAbstractTag) pvOperand.getData(), pvField);
			tagByComponent.put(pvCurrField, (AdcAbstractTag) pvOperand.getData());
		}

		if (loopOutputOperand != null) {
			AdcDataType av = ((AdcAbstractTag) loopOutputOperand.getData()).getCurnValue();
			if (av != null)
				outputField.setValue(av);
			map.put((AdcAbstractTag) loopOutputOperand.getData(), outputField);
			tagByComponent.put(outputCurrField, (AdcAbstractTag) loopOutputOperand.getData());
		}

		// The bias is optional and is bound only when both its operand and its data exist.
		if (biasOperand != null && biasOperand.getData() != null) {
			AdcDataType av = ((AdcAbstractTag) biasOperand.getData()).getCurnValue();
			if (av != null)
				biasField.setValue(av);
			map.put((AdcAbstractTag) biasOperand.getData(), biasField);
			tagByComponent.put(biasCurrField, (AdcAbstractTag) biasOperand.getData());
		}

		if (pGainOperand != null) {
			AdcDataType av = ((AdcAbstractTag) pGainOperand.getData()).getCurnValue();
			if (av != null)
				pGainField.setValue(av);
			map.put((AdcAbstractTag) pGainOperand.getData(), pGainField);
			tagByComponent.put(pGainCurrField, (AdcAbstractTag) pGainOperand.getData());
		}

		if (iGainOperand != null) {
			AdcDataType av = ((AdcAbstractTag) iGainOperand.getData()).getCurnValue();
			if (av != null)
				iGainField.setValue(av);
			map.put((AdcAbstractTag) iGainOperand.getData(), iGainField);
			tagByComponent.put(iGainCurrField, (AdcAbstractTag) iGainOperand.getData());
		}

		// The derivative gain is bound only when both its operand and its data exist.
		if (dGainOperand != null && dGainOperand.getData() != null) {
			AdcDataType av = ((AdcAbstractTag) dGainOperand.getData()).getCurnValue();
			if (av != null)
				dGainField.setValue(av);
			map.put((AdcAbstractTag) dGainOperand.getData(), dGainField);
			tagByComponent.put(dGainCurrField, (AdcAbstractTag) dGainOperand.getData());
		}
    }
    
    /**
     * Picks minorTagMap or majorTagMap from the minor loop radio at call time. Callers get the
     * live map rather than a copy, so their puts and removes change the panel's bindings directly.
     */
    private HashMap activeTagMap() {
		HashMap m;

		if (minorLoopRadio.isSelected()) {
			m = minorTagMap;
		} else {
			m = majorTagMap;
		}
		return m;
	}

	/**
     * Rebinds the operands of the selected loop to the fields and charts.
     * @param source String name of the updated value
     * @param newPid AdcInst_PID
     * @param forceAll boolean rebind every operand
     */
    void refreshTags(String source, AdcInst_PID newPid, boolean forceAll) {
        // Subscribe to the plc server for tag lists
        subscribeToPlc();
        // A null newPid keeps the current instruction, so a caller can rebind without changing
        // which instruction is tuned.
        if (newPid != null) {
            pid = newPid;
        }
        // bChange records whether a charted operand was rebound. The gains are not charted, so a
        // call that updates only a gain skips the chart rebuild.
        boolean bChange = false;
        // The loop choice is read once and used for every rebind below, so all operands in one
        // call come from the same setup block.
        boolean bMinor = minorLoopRadio.isSelected();
        
        // Removals and insertions below all use the map of the selected loop; the other loop's map
        // keeps its entries as they are.
        java.util.HashMap map = activeTagMap();
        // Clear the old tags
        if (forceAll || "pGainUpdated".equals(source)) {
            // Each block runs when forceAll is set or when source names that operand, such as
            // "pGainUpdated". Any other source without forceAll rebinds nothing and only
            // republishes. The old binding is dropped before the operand is replaced.
            if (pGainOperand != null) {
                tagByComponent.remove(pGainCurrField);
                map.remove(pGainOperand.getTag());
            }
            // In minor loop mode getSetupMinor() must return a non-null setup block, otherwise
            // this line throws.
            if (bMinor) {
                pGainOperand = pid.getSetupMinor().getProportionalGain();
            } else {
                pGainOperand = pid.getSetup().getProportionalGain();
            }
            // A gain whose operand or data is null is left out of both maps, so writeChangedValues
            // will not write it.
            if (pGainOperand != null && pGainOperand.getData()!= null) {
                map.put((AdcAbstractTag) pGainOperand.getData(), pGainField);
                tagByComponent.put(pGainCurrField, (AdcAbstractTag) pGainOperand.getData());
            }
        }

        // The integral gain goes through the same steps as the proportional gain: drop the old
        // binding, pick the operand from the selected setup, then bind it if data exists.
        if (forceAll || "iGainUpdated".equals(source)) {
            if (iGainOperand != null) {
                tagByComponent.remove(iGainCurrField);
                map.remove(iGainOperand.getTag());
            }
            if (bMinor) {
                iGainOperand = pid.getSetupMinor().getIntegralGain();
            } else {
                iGainOperand = pid.getSetup().getIntegralGain();
            }
            if (iGainOperand != null && iGainOperand.getData()!= null) {
                map.put((AdcAbstractTag) iGainOperand.getData(), iGainField);
                tagByComponent.put(iGainCurrField, (AdcAbstractTag) iGainOperand.getData());
            }
        }
        // The derivative gain follows the same pattern; the source string to match is
        // "derivativeUpdated".
        if (forceAll || "derivativeUpdated".equals(source)) {
            if (dGainOperand != null) {
                tagByComponent.remove(dGainCurrField);
                map.remove(dGainOperand.getTag());
            }
            if (bMinor) {
                dGainOperand = pid.getSetupMinor().getDerivativeGain();
            } else {
                dGainOperand = pid.getSetup().getDerivativeGain();
            }
            if (dGainOperand != null && dGainOperand.getData() != null) {
                map.put((AdcAbstractTag) dGainOperand.getData(), dGainField);
                tagByComponent.put(dGainCurrField, (AdcAbstractTag) dGainOperand.getData());
            }
        }

        if (forceAll || "setPointUpdated".equals(source)) {
            bChange = true;
            // A setpoint rebind also marks the charts for rebuild, because the setpoint is top
            // chart series 0.
            if (setpointOperand != null) {
                tagByComponent.remove(spCurrField);
                map.remove(setpointOperand.getTag());
            }
            // Only in minor loop mode does this refresh setupOutputOperand, to the major setup's
            // output. In major loop mode it keeps its previous value, which after construction is
            // the major output.
            if (bMinor) {
                setpointOperand = pid.getSetupMinor().getSetpoint();
                // In minor loop mode the major loop output is charted as well
                setupOutputOperand = pid.getSetup().getOutput();
            } else {
                setpointOperand = pid.getSetup().getSetpoint();
            }
            if (setpointOperand != null && setpointOperand.getData() != null) {

                map.put((AdcAbstractTag) setpointOperand.getData(), spField);
                tagByComponent.put(spCurrField, (AdcAbstractTag) setpointOperand.getData());
            }
        }
        // The PV, bias and output blocks also set bChange, because each of those operands is
        // charted.
        if (forceAll || "procValueUpdated".equals(source)) {
            bChange = true;
            if (pvOperand != null) {
                tagByComponent.remove(pvCurrField);
                map.remove(pvOperand.getTag());
            }
            if (bMinor) {
                pvOperand = pid.getSetupMinor().getProcessVariable();
            }else {
                pvOperand = pid.getSetup().getProcessVariable();
            }
            if (pvOperand != null && pvOperand.getData() != null) {

                map.put((AdcAbstractTag) pvOperand.getData(), pvField);
                tagByComponent.put(pvCurrField, (AdcAbstractTag) pvOperand.getData());
            }
        }
        if (forceAll || "biasTermUpdated".equals(source)) {
            bChange = true;
            if (biasOperand != null) {
                tagByComponent.remove(biasCurrField);
                map.remove(biasOperand.getTag());
            }
            // In minor loop mode the bias comes from getAdvancedMinor(), which must then be
            // non-null.
            if (bMinor) {
                biasOperand = pid.getAdvancedMinor().getBiasTerm();
            } else {
                biasOperand = pid.getAdvanced().getBiasTerm();
            }
            // When no bias data exists, no binding is made and the current bias field is set to
            // empty text.
            if (biasOperand != null && biasOperand.getData() != null) {
                map.put((AdcAbstractTag) biasOperand.getData(), biasField);
                tagByComponent.put(biasCurrField, (AdcAbstractTag) biasOperand.getData());
            } else {
                biasCurrField.setText("");
            }

        }

        if (forceAll || "outputUpdated".equals(source)) {
            bChange = true;
            if (loopOutputOperand != null) {
                tagByComponent.remove(outputCurrField);
                map.remove(loopOutputOperand.getTag());
            }
            if (bMinor) {
                loopOutputOperand = pid.getSetupMinor().getOutput();
            }else {
                loopOutputOperand = pid.getSetup().getOutput();
            }
            if (loopOutputOperand != null && loopOutputOperand.getData() != null) {
                map.put((AdcAbstractTag) loopOutputOperand.getData(), outputField);
                tagByComponent.put(outputCurrField, (AdcAbstractTag) loopOutputOperand.getData());
            }
        }

        // The cascade binding is remade only on a full rebind in minor loop mode. cascadeSpField
        // is tied to the data of the major setup's output, so that output must exist. In major
        // loop mode no binding is touched here, and the cascade field is hidden below.
        if (bMinor && forceAll) {
            bChange = true;

            // Presume that major loop output drives the cascade sp
            tagByComponent.remove(cascadeSpField);
            tagByComponent.put(cascadeSpField, (AdcAbstractTag) pid.getSetup().getOutput().getData());
        }

        // Both charts' series are rebuilt from scratch so their indices stay aligned with the
        // check box names. In minor loop mode the top chart gets setpoint 0, PV 1 and major output
        // 2, the series cascadeSelectBox toggles. In major loop mode the output tag still goes
        // into setupTags but gets no series, so the top chart has only indices 0 and 1.
        if (bChange) {
            setupTags.removeAll();
            setupSeries.removeAllElements();
            if (setpointOperand != null && setpointOperand.getData() != null) {
                setupTags.addTag((AdcAbstractTag) setpointOperand.getData());
                setupSeries.add( (new TagColorEntry( (AdcAbstractTag) setpointOperand.getData())));
            }
            if (pvOperand != null && pvOperand.getData() != null) {
                setupTags.addTag((AdcAbstractTag) pvOperand.getData());
                setupSeries.add( (new TagColorEntry( (AdcAbstractTag) pvOperand.getData())));
            }
            // setupTags takes the setup output whenever it has data, but setupSeries takes it only
            // in minor loop mode.
            if (setupOutputOperand != null && setupOutputOperand.getData() != null) {
                setupTags.addTag((AdcAbstractTag) setupOutputOperand.getData());
                if (bMinor) {
                    setupSeries.add( (new TagColorEntry( (AdcAbstractTag) setupOutputOperand.getData())));
                }
            }
            // The cascade badge, check box, labels and SP field are visible only in minor loop
            // mode, where series 2 and the cascade binding exist.
            if (bMinor) {

                cascadeSelectBox.setVisible(true);
                cascadeBadgePanel.setVisible(true);
                cascadeSpBadgeLabel.setVisible(true);
                cascadeLabel.setVisible(true);
                cascadeHintLabel.setVisible(true);
                cascadeSpField.setVisible(true);
                cascadeSpLabel.setVisible(true);
                autoModeLabel.setVisible(true);
            } else {
                cascadeSelectBox.setVisible(false);
                cascadeBadgePanel.setVisible(false);
                cascadeSpBadgeLabel.setVisible(false);
                cascadeLabel.setVisible(false);
                cascadeHintLabel.setVisible(false);
                cascadeSpField.setVisible(false);
                cascadeSpLabel.setVisible(false);
                autoModeLabel.setVisible(false);

            }
            // Bottom chart: loop output at index 0, bias at index 1. Unlike the constructor, these
            // entries are built without explicit colors.
            outputTags.removeAll();
            outputSeries.removeAllElements();
            if (loopOutputOperand != null && loopOutputOperand.getData() != null) {
                outputTags.addTag((AdcAbstractTag) loopOutputOperand.getData());
                outputSeries.add( (new TagColorEntry( (AdcAbstractTag) loopOutputOperand.getData())));
            }
            if (biasOperand != null && biasOperand.getData() != null) {
                outputTags.addTag((AdcAbstractTag) biasOperand.getData());
                outputSeries.add( (new TagColorEntry( (AdcAbstractTag) biasOperand.getData())));
            }

            // updateItems receives the same two vectors that were just refilled.
            trendChart.updateItems(setupSeries, outputSeries);
        }
        // Publishing runs on every call, even when nothing was rebound, so a call that changes no
        // binding still resends the selected loop's tag list.
        publishTags();
    }

    /**
     * Method to configure the cascade mode per PID site
     * @param pid AdcInst_PID
     */
    protected final void configureCascadeMode(AdcInst_PID pid) {
          // Replaces pid as well, then relies on getAdvanced() being non-null. With the cascade
          // option off, the major loop is selected before both radios are disabled, so
          // activeTagMap and refreshTags stay on majorTagMap and the major setup.
          // JRadioButton.setSelected fires no action event, so the loop mode listener does not run
          // here.
          this.pid =pid;
          if(this.pid.getAdvanced().getCascadeModeOption()) {
              majorLoopRadio.setEnabled(true);
              minorLoopRadio.setEnabled(true);
          }else {
              majorLoopRadio.setSelected(true);
              majorLoopRadio.setEnabled(false);
              minorLoopRadio.setEnabled(false);
          }
    }

    protected final void publishTags()
    {
        // Collects the selected loop's tags into a new list. For most operands the tag is read
        // again from the instruction, and the stored operand only decides whether it is included.
        AdcTagList tlist0 = new AdcTagList();
        final boolean bMinor = minorLoopRadio.isSelected();
        // The major loop output is included, first, only in minor loop mode.
        if(bMinor && null!=this.setupOutputOperand && null!=this.setupOutputOperand.getTag()) {
            tlist0.addTag(this.setupOutputOperand.getTag());
        }
        if(null!=this.setpointOperand && null!=this.setpointOperand.getTag()) {
            if (bMinor) {
                // In minor loop mode getSetupMinor() and its setpoint operand must be non-null, or
                // this call throws.
                tlist0.addTag(this.pid.getSetupMinor().getSetpoint().getTag());
            } else {
                tlist0.addTag(this.pid.getSetup().getSetpoint().getTag());
            }
        }
        if(null!=this.pvOperand && null!=this.pvOperand.getTag()) {
            if (bMinor) {
                tlist0.addTag(this.pid.getSetupMinor().getProcessVariable().getTag());
            } else {
                tlist0.addTag(this.pid.getSetup().getProcessVariable().getTag());
            }
        }
        if(null!=this.biasOperand && null!=this.biasOperand.getTag()) {
            if (bMinor) {
                tlist0.addTag(this.pid.getAdvancedMinor().getBiasTerm().getTag());
            } else {
                tlist0.addTag(this.pid.getAdvanced().getBiasTerm().getTag());
            }
        }
        if(null!=this.loopOutputOperand && null!=this.loopOutputOperand.getTag()) {
            if (bMinor) {
                tlist0.addTag(this.pid.getSetupMinor().getOutput().getTag());
            } else {
                tlist0.addTag(this.pid.getSetup().getOutput().getTag());
            }
        }
        if(null!=this.pGainOperand && null!=this.pGainOperand.getTag()) {
            tlist0.addTag(this.pGainOperand.getTag());
            if (bMinor) {
                tlist0.addTag(this.pid.getSetupMinor().getProportionalGain().getTag());
            } else {
                tlist0.addTag(this.pid.getSetup().getProportionalGain().getTag());
            }
        }
        if(null!=this.iGainOperand && null!=this.iGainOperand.getTag()) {
            if (bMinor) {
                tlist0.addTag(this.pid.getSetupMinor().getIntegralGain().getTag());
            } else {
                tlist0.addTag(this.pid.getSetup().getIntegralGain().getTag());
            }
        }
        if(null!=this.dGainOperand && null!=this.dGainOperand.getTag()) {
            if (bMinor) {
                tlist0.addTag(this.pid.getSetupMinor().getDerivativeGain().getTag());
            } else {
                tlist0.addTag(this.pid.getSetup().getDerivativeGain().getTag());
            }
        }

        final AdcTagList tlist = tlist0;
        // An empty list sends nothing. Otherwise the list goes to ProjectTagLinks.sendTags on the
        // current PlcManager link, with this panel as the TagListListener whose handleTagList
        // receives lists.
        if(tlist0.getTags().size()>0){
            ProjectTagLinks.sendTags(PlcManager.getLink(), tlist, (TagListListener) this);
        }
    }
    protected final void subscribeToPlc() {
        // Sends the PLC id with this panel attached. Any exception, including one from a null PLC,
        // is logged and swallowed, so refreshTags and writeChangedValues carry on to publishTags.
        try {
            AdcPlc plc = PlcManager.getPlc();
            ProjectTagLinks.sendText(plc.getPlcId(), this);
        } catch (Exception ex) {
            AppLogger.logError(ex);
        }
    }
    /**
     * Plc Connection Object's Call Back For a Autotune Status Update
     * @param source Object
     * @param action AutoTuneStatus
     */
    public final void onTagUpdate(final Object source, AutoTuneStatus action)
    {
        // Status from any link other than the current PlcManager link is dropped; the comparison
        // is by identity.
        if (source != PlcManager.getLink())
            return;
        final int tmp0 = action.status;
        // Only the int status is captured, and StatusUpdater then runs on the Swing event thread
        // through invokeLater.
        SwingUtilities.invokeLater(new StatusUpdater(this, tmp0));
    }
    /**
     * Method to handle a TagList Response Event From a Tag List Request
     * @param listRef AdcTagList
     */
    @Override
    public final void handleTagList(AdcTagList listRef)
    {
           // No work is done on the calling thread: the list is handed to PidTuningTagUpdateTask,
           // which runs later on the Swing event thread.
           SwingUtilities.invokeLater( new PidTuningTagUpdateTask(this,listRef));
    }
    /**
     * Callback method for when an async write is done
     * @param errorCode Status code from the thread that made the call.
     * @param writtenTags List of tags written to
     */
	@Override
	public final void update(int errorCode, Vector writtenTags) {
	    // Only the first written tag names the failure, and a null list leaves the name empty.
	    AdcAbstractTag tag = null;
		if (writtenTags != null)
			tag = (AdcAbstractTag) writtenTags.get(0);

		// An error code of 0 shows nothing; any other code shows one dialog, however many tags
		// were written.
		if (errorCode != 0) {
			String tagName = "";
			if (tag != null)
				tagName = tag.getDisplayTagName();
			MessageDialog.showMessage(this,
					ResourceUtil.getText("apps/uilabels/AdcInstMonitorDialog", "WRITE_TUNABLE_FAIL", tagName),
					ResourceUtil.getText("apps/uilabels/AdcInstMonitorDialog", "ERROR"));
		}
	}

	/**
	 * Method to collect the information about the Tuner
	 * @param cntlValue int
	 * @return AutoTuneParameters
	 */
	AutoTuneParameters buildAutoTuneParams(int cntlValue) {
	    // Each pair of fields holds a tag from the instruction and the value to write to it.
	    // cntlValue is stored unchanged for the auto tune control tag.
	    AutoTuneParameters atp = new AutoTuneParameters();

	    AdcAbstractTag oTag;

	    oTag = (AdcAbstractTag) pid.getAutoTuneCntrl().getData();
	    atp.autoTuneCntrlTag = oTag;
	    atp.autoTuneCntrlValue = cntlValue;

	    oTag = (AdcAbstractTag) pid.getAutoTuneStatus().getData();
	    atp.maxStepSizeTag = oTag;

	    oTag = (AdcAbstractTag) pid.getAutoTuneType().getData();
	    atp.autoTuneTypeTag = oTag;
	    int autoTuneTypeValue = 0;
	    // Type value 7 when PID is selected, 3 otherwise; PI is selected by default.
	    if (pidRadio.isSelected()) {
	        autoTuneTypeValue = 7;
	    } else {
	        autoTuneTypeValue = 3;
	    }
	    atp.autoTuneTypeValue = autoTuneTypeValue;

	    oTag = (AdcAbstractTag) pid.getLoopType().getData();
	    atp.loopTypeTag = oTag;
	    int loopTypeValue = 0;
	    // Loop type value 0 for the major loop and 1 for the minor loop.
	    if (majorLoopRadio.isSelected()) {
	        loopTypeValue = 0;
	    } else {
	        loopTypeValue = 1;
	    }
	    atp.loopTypeValue = loopTypeValue;

	    oTag = (AdcAbstractTag) pid.getPvDeadband().getData();
	    atp.pvDeadBandTag = oTag;
	    int pvDeadBandValue = 0;
	    // The field value is turned into text and parsed as an int. Example: the default deadband
	    // gives "0", so pvDeadBandValue is 0. A null value gives "null", and a decimal such as
	    // "2.5" fails too; both throw NumberFormatException out of this method.
	    String pvb = String.valueOf(deadbandField.getValue());
	    pvDeadBandValue = Integer.parseInt(pvb);
	    atp.pvDeadBandValue = pvDeadBandValue;

	    oTag = (AdcAbstractTag) pid.getPvInitBump().getData();
	    atp.pvInitBumpTag = oTag;
	    int pvInitBumpValue = 0;
	    // The bump is parsed the same way. The 1 to 10 bounds set on initialBumpField in the
	    // constructor are not checked here; with the default 5 the value is 5.
	    String pvi = String.valueOf(initialBumpField.getValue());
	    pvInitBumpValue = Integer.parseInt(pvi);
	    atp.pvInitBumpValue = pvInitBumpValue;

	    return atp;
	}

	/**
     * Turns the line on and off
     */
    private void setChannelEnabled(String chanStr, int chart, boolean enabled) {
        // chanStr is the check box name and becomes the series index; chart is 1 for the top chart
        // and 2 for the bottom. Example: unticking pvSelectBox, named "1", calls hideSeries(1, 1).
        // A non-numeric name would throw NumberFormatException.
        if (enabled) {
            trendChart.showSeries(Integer.valueOf(chanStr).intValue(), chart);
        } else {
            trendChart.hideSeries(Integer.valueOf(chanStr).intValue(), chart);
        }
    }

    /* reset charts for plc state changes */
    protected final void resetCharts() {
        // Clears both charts of the pair; clearCharts delegates here.
        trendChart.clearSeries1();
        trendChart.clearSeries2();
        System.gc();
    }

    /**
     * Enables or disables the tuning controls together with the panel.
     */
    @Override
    public final void setEnabled(boolean enabled)
    {
        // In Swing, setEnabled on a container does not pass down to its children, so each control
        // is switched one by one below.
        super.setEnabled(enabled);
        // handle enable,disable for some components based on connect status
        pGainEnable.setEnabled(enabled);
        iGainEnable.setEnabled(enabled);
        dGainEnable.setEnabled(enabled);
        spEnable.setEnabled(enabled);
        pvEnable.setEnabled(enabled);
        biasEnable.setEnabled(enabled);
        outputEnable.setEnabled(enabled);
        majorLoopRadio.setEnabled(enabled);
        // The minor loop radio stays disabled while the instruction lacks the cascade option,
        // matching configureCascadeMode; getAdvanced() must be non-null here.
        minorLoopRadio.setEnabled(enabled && pid.getAdvanced().getCascadeModeOption());
        spSelectBox.setEnabled(enabled);
        pvSelectBox.setEnabled(enabled);
        outSelectBox.setEnabled(enabled);
        biasSelectBox.setEnabled(enabled);
        pGainLabel.setEnabled(enabled);
        pGainField.setEnabled(enabled);
        pGainCurrField.setEnabled(enabled);
        iTimeLabel.setEnabled(enabled);
        iGainField.setEnabled(enabled);
        iGainCurrField.setEnabled(enabled);
        dTimeLabel.setEnabled(enabled);
        dGainField.setEnabled(enabled);
        dGainCurrField.setEnabled(enabled);
        spLabel.setEnabled(enabled);
        spField.setEnabled(enabled);
        spCurrField.setEnabled(enabled);
        pvLabel.setEnabled(enabled);
        pvField.setEnabled(enabled);
        pvCurrField.setEnabled(enabled);
        biasLabel.setEnabled(enabled);
        biasField.setEnabled(enabled);
        biasCurrField.setEnabled(enabled);
        outputLabel.setEnabled(enabled);
        outputField.setEnabled(enabled);
        outputCurrField.setEnabled(enabled);
        applyButton.setEnabled(enabled);
        // test the state of the buttons
        int i2 = PlcManager.getStateOrIdle();
        // Start follows the enabled flag only when PlcManager.getStateOrIdle() returns 0; any
        // other state disables it. Stop is disabled in both cases.
        if (i2==0) {
            startButton.setEnabled(enabled);
            stopButton.setEnabled(false);
        } else {
            startButton.setEnabled(false);
            stopButton.setEnabled(false);
        }
        // The auto tune label follows the flag, while the deadband, bump and PI/PID controls are
        // not switched here.
        autoTuneLabel.setEnabled(enabled);
        // Disable the chart background
        trendChart.setChartBackground(enabled);
    }

    /**
     * Method to resolve one data element from an array tag
     * @param arrayTagRef AdcArrayTag
     *
     * @return the data element
     */
    static AdcDataType resolveArrayElementType(AdcArrayTag arrayTagRef) {
        // Returns the current value of one element of an array tag, or null. Row and column come
        // from constant operands whose text is parsed as 1-based indices, and a missing operand
        // counts as 0.
        AdcDataType atype = null;
        AdcTag tag = (AdcTag) arrayTagRef.getArrayTagRef().getData();
        AdcDataType value = tag.getCurnValue();
        AdcDataOperand op = arrayTagRef.getRowTagRef();
        AdcDataOperand oc = arrayTagRef.getColTagRef();

        AdcConstTag aTag = op != null ? (AdcConstTag) op.getData() : null;
        AdcConstTag bTag = oc != null ? (AdcConstTag) oc.getData() : null;
        // A constant text that is not an integer throws NumberFormatException out of this method,
        // since only index errors are caught below.
        int rc = aTag != null ? Integer.parseInt(aTag.getConstText()) : 0;
        int cc = bTag != null ? Integer.parseInt(bTag.getConstText()) : 0;

        // For a 1D array only the column is used. Example: column text "3" reads list index 2.
        // Index 0 from a missing column becomes get(-1), which throws IndexOutOfBoundsException;
        // that and any index past the end are logged and the method returns null.
        if (value instanceof AdcArray1D) {
            ArrayList l = ((AdcArray1D) value).getValue();
            try {
                atype = (AdcDataType) l.get(cc - 1);
            } catch (IndexOutOfBoundsException ie) {
                AppLogger.logError(ie);
            }

        } else if (value instanceof AdcArray2D) {
            // For a 2D array the row selects the inner list and the column the element. Example:
            // row "2" and column "3" read get(1).get(2).
            ArrayList l = ((AdcArray2D) value).getValue();
            try {
                ArrayList l1 = (ArrayList) l.get(rc - 1);
                atype = (AdcDataType) l1.get(cc - 1);
            } catch (IndexOutOfBoundsException ie) {
                AppLogger.logError(ie);
            }
        }
        // Null also comes back when the current value is neither a 1D nor a 2D array.
        return atype;
    }

    /**
     * Method to write the values entered in the fields whose write option is selected
     */
    void writeChangedValues() {
        // Create a tag list for the connection
        AdcTagList atl = new AdcTagList();
        // Only the selected loop's map is walked, so the loop radio decides which fields can be
        // written.
        java.util.HashMap map = activeTagMap();
        for (Iterator iter = map.keySet().iterator(); iter.hasNext(); ) {
            AdcAbstractTag key = (AdcAbstractTag) iter.next();
            BaseField ntf = (BaseField) map.get(key);
            String value = null;

            try {
                // String.valueOf never yields null here; a null value shows up as "null" and is
                // skipped, as empty text is.
                value = String.valueOf(ntf.getValue());
                if (value != null && !"null".equals(value) && value.length() >0) {
                    // A field is written only when its own write check box is ticked; a field not
                    // listed below stays unwritten.
                    boolean bWrite = false;
                    if(ntf == this.pGainField) {
                        bWrite = this.pGainEnable.isSelected();
                    } else if(ntf==this.iGainField){
                        bWrite = this.iGainEnable.isSelected();
                    } else if(ntf==this.dGainField){
                        bWrite = this.dGainEnable.isSelected();
                    } else if(ntf==this.spField){
                        bWrite = this.spEnable.isSelected();
                    } else if(ntf==this.pvField){
                        bWrite = this.pvEnable.isSelected();
                    } else if(ntf==this.biasField){
                        bWrite = this.biasEnable.isSelected();
                    } else if(ntf==this.outputField){
                        bWrite = this.outputEnable.isSelected();
                    }
                    // The tag is queued only if TagUtils.setEditValueFromString returns true for
                    // that tag and text.
                    if (bWrite && TagUtils.setEditValueFromString(key, value)) {
                        atl.addTag(key);
                    }
                }
            } catch (NumberFormatException n) {
                // A NumberFormatException shows one error dialog for that entry, and the loop
                // moves on, so the other entries can still be written.
                JOptionPane.showMessageDialog(WindowUtils.getMainFrame(), "Enter an integer instead of " + value,
                                              "Invalid Value", JOptionPane.ERROR_MESSAGE);
            }
        }
        // An empty list starts no write. Otherwise the write runs as a tag task whose result comes
        // back to update(); if the task fails to start, the error is logged and shown with an
        // empty tag name.
        if (atl.sizeOfTags() > 0) {
            AdcTagList tlist = atl;
            try {
                ProjectTagLinks.startTagTaskWithCallback(PlcManager.getLink(), tlist,
                                                     (TagListCallback) this);
            } catch (Exception ex) {
                AppLogger.logError(ex);
                MessageDialog.showMessage(this,
                        ResourceUtil.getText("apps/uilabels/AdcInstMonitorDialog", "WRITE_TUNABLE_FAIL", ""),
                        ResourceUtil.getText("apps/uilabels/AdcInstMonitorDialog", "ERROR"));
            }
        }
        // Resubscribing and republishing run after every call, whether or not anything was
        // written, so the tag list is sent again.
        subscribeToPlc();
        publishTags();
    }

    /**
     * Method to set the fields from the tags of the plc connection
     * @param ev PropertyChangeEvent
     */
    @Override
    public final void propertyChange(PropertyChangeEvent ev) {
        // Reacts only to property changes from the seven entry fields that bindTagListeners
        // registered. Each branch puts the firing field back under its operand's data tag in the
        // selected map; since HashMap.put replaces an existing value, repeated events leave one
        // entry per tag. A source whose operand is null falls through and changes nothing.
        final Object s = ev.getSource();
        java.util.HashMap map = activeTagMap();

        if ((s == spField) && (setpointOperand != null)) {
            map.remove(setpointOperand);
            map.put(setpointOperand.getData(), spField);
        } else if ((s == pvField) && (pvOperand != null)) {
            map.remove(pvOperand);
            map.put(pvOperand.getData(), pvField);
        } else if ((s == outputField) && (loopOutputOperand != null)) {
            map.remove(loopOutputOperand);
            map.put(loopOutputOperand.getData(), outputField);
        } else if ((s == biasField) && (biasOperand != null)) {
            map.remove(biasOperand);
            map.put(biasOperand.getData(), biasField);
        } else if ((s == pGainField) && (pGainOperand != null)) {
            map.remove(pGainOperand);
            map.put(pGainOperand.getData(), pGainField);
        } else if ((s == iGainField) && (iGainOperand != null)) {
            map.remove(iGainOperand);
            map.put(iGainOperand.getData(), iGainField);
        } else if ((s == dGainField) && (dGainOperand != null)) {
            map.remove(dGainOperand);
            map.put(dGainOperand.getData(), dGainField);
        }
    }

    /**
     * Clear the charts
     */
    void clearCharts() {
        resetCharts();
    }

    /**
     * Delegates to the chart pair for the top chart; editChart2 does the same for the bottom
     * chart.
     */
    void editChart1() {
        trendChart.editChart1();
    }

    void editChart2() {
        trendChart.editChart2();
    }

    /**
     * Shows or hides the chart series of the trace check box that fired the event.
     */
    static void selectBoxActionPerformed(PidTuningPanel panel, ActionEvent event) {
        // The check box name carries the series index, and the event source picks the chart.
        // Example: unticking outSelectBox, named "0", hides series 0 of chart 2. A source matching
        // none of the five boxes changes nothing.
        String name = ((JCheckBox) event.getSource()).getName();
        // SP, PV and cascade boxes drive chart 1, the top chart built from setupSeries.
        if (event.getSource() == panel.spSelectBox) {
            panel.setChannelEnabled(name, 1, panel.spSelectBox.isSelected());
            return;
        }
        if (event.getSource() == panel.pvSelectBox) {
            panel.setChannelEnabled(name, 1, panel.pvSelectBox.isSelected());
            return;
        }
        if (event.getSource() == panel.cascadeSelectBox) {
            panel.setChannelEnabled(name, 1, panel.cascadeSelectBox.isSelected());
            return;
        }
        // Output and bias boxes drive chart 2, the bottom chart built from outputSeries.
        if (event.getSource() == panel.outSelectBox) {
            panel.setChannelEnabled(name, 2, panel.outSelectBox.isSelected());
            return;
        }
        if (event.getSource() == panel.biasSelectBox) {
            panel.setChannelEnabled(name, 2, panel.biasSelectBox.isSelected());
        }
    }

    /**
     * Rebinds every operand of the current instruction.
     */
    static void refreshActionPerformed(PidTuningPanel panel, ActionEvent event) {
        // Full rebind with the current instruction. The empty source matches no single block, but
        // forceAll runs them all, then the charts and the published tag list are rebuilt.
        panel.refreshTags("", panel.pid, true);
    }
}
