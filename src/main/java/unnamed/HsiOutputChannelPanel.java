/*
 * Swing editor for one high-speed output channel. It reuses the input-channel panel's shared
 * widgets (name, units, feedback fields, pulse-train and rotation groups, rollover) and adds
 * direction setup time, backlash compensation, output rate limits with on-error choices,
 * limit-switch inputs and passive limits. createExtraComponent and createLimitPanel create every
 * added widget, so they must run before select, remap, isModified or getColumns touch those
 * fields. select loads a channel's stored setup into the widgets as defaults. remap writes the
 * widgets back as a new setup object, but only when isModified reports a change. reset rebuilds
 * the limit-switch choices from the parent panel's channel map.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.plc.AdcHighSpeedIoModule;
import com.renlalio.common.model.plc.AdcModule_P3_HSO;
import com.renlalio.common.model.plc.hsio.AdcHsOutputChannelSetup;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public final class HsiOutputChannelPanel extends HsiInputChannelPanel {

  /**
   * Direction setup time. It is enabled only while pulse-train mode is checked, or when the loaded
   * pulse-train config is 0.
   */
  private NumberField directionField;
  private BoolCheckBox backlashCompCheck;
  private NumberTextField backlashCompField;
  private NumberTextField backlashVelocityField;
  /**
   * Initial backlash direction: Negative maps to 0 and is preselected, Positive maps to 1.
   */
  private ValuedButtonGroup initBacklashDirGroup;
  private NumberTextField startPulseRateField;
  private NumberTextField maxPulseRateField;
  private NumberTextField maxAccelRateField;
  private NumberTextField maxDecelRateField;
  private NumberTextField maxJerkRateField;
  /**
   * Each on-error group maps its "Use Max" button (preselected) to 0 and "Stop Move" to 1.
   */
  private ValuedButtonGroup maxPulseOnErrorGroup;
  private ValuedButtonGroup maxAccelOnErrorGroup;
  private ValuedButtonGroup maxDecelOnErrorGroup;
  private ValuedButtonGroup maxJerkOnErrorGroup;
  /**
   * Limit-switch input selectors. They start with values 0 to 6, and reset replaces both the
   * labels and the values.
   */
  private ValueComboBox positiveLimitInputCombo;
  private ValueComboBox negativeLimitInputCombo;
  private BoolCheckBox positivePassiveEnableCheck;
  private BoolCheckBox negativePassiveEnableCheck;
  /**
   * The passive limit operand fields start disabled; select enables each pair from its stored
   * enable flag.
   */
  protected ValueBrowserField positivePassiveLimitField;
  protected ValueBrowserField positivePassiveStatusField;
  protected ValueBrowserField negativePassiveLimitField;
  protected ValueBrowserField negativePassiveStatusField;

  /**
   * These labels are kept as fields so setOptionsEnabled can grey them together with the backlash
   * value fields.
   */
  private JLabel backlashInitDirLabel;
  private JLabel unit4Label;
  private JLabel unit2Label;

  @Override
  protected final int getTopInset() {
    return 0;
  }

  public HsiOutputChannelPanel(JPanel parentPanel, AdcHighSpeedIoModule module, int channelNumber) {
    super(parentPanel, module, channelNumber);
  }

  @Override
  protected final boolean hasModulo() {
    return false;
  }

  @Override
  protected final Component createExtraComponent() {
    directionField = new NumberField(false, new Integer(2), new Integer(100000));

    JPanel dirPanel = new JPanel();
    dirPanel.setOpaque(false);
    dirPanel.add(directionField);
    dirPanel.add(new JLabel(ResourceUtil.getText("apps/uilabels/AdcModuleView", "DIRECTION_LABEL")));
    // The trailing 400-pixel strut widens the panel's preferred size beyond the field and its
    // label.
    dirPanel.add(Box.createHorizontalStrut(400));
    return dirPanel;
  }

  /**
   * Enables or greys the backlash value fields, the initial-direction buttons and their labels as
   * one unit. The backlash check box is not touched, so it stays usable to switch them back on.
   * select calls this with the stored backlash option. Any exception is swallowed, for example a
   * null widget before createLimitPanel has run; every widget after the failing one keeps its old
   * state.
   */
  void setOptionsEnabled(boolean state) {
    try {
      backlashCompField.setEnabled(state);
      backlashVelocityField.setEnabled(state);

      for (Enumeration e = initBacklashDirGroup.getElements(); e.hasMoreElements();) {
        ((AbstractButton)e.nextElement()).setEnabled(state);
      }

      backlashInitDirLabel.setEnabled(state);
      unit4Label.setEnabled(state);
      unit2Label.setEnabled(state);
    }
    catch (Exception err) { }
  }

  @Override
  protected final Component createLimitPanel() {
    initBacklashDirGroup = new ValuedButtonGroup();
    // Negative is preselected so the group's initial value is 0.
    JRadioButton initDirNegOption = new JRadioButton("Negative");
    initDirNegOption.setSelected(true);
    JRadioButton initDirPosOption = new JRadioButton("Positive");

    // The value fields start disabled, matching the unchecked backlash box, until
    // setOptionsEnabled turns them on.
    backlashCompField = new NumberTextField();
    backlashCompField.setEnabled(false);
    backlashVelocityField = new NumberTextField();
    backlashVelocityField.setEnabled(false);

    backlashCompCheck = new BoolCheckBox();
    backlashCompCheck.setText(ResourceUtil.getText("apps/uilabels/AdcModuleView", "BACKLASH_CHECK"));
    backlashCompCheck.addItemListener(new HsiBacklashCheckListener(this));
    // setChoices pairs buttons and values by position, so reordering either list changes the
    // stored direction codes.
    initBacklashDirGroup.setChoices(Arrays.asList(new JRadioButton[] {initDirNegOption,initDirPosOption}), Arrays.asList(new Integer[] {new Integer(0), new Integer(1)}));

    startPulseRateField = new NumberTextField();
    // Unlike the start rate, the max rate fields may be left empty. remap saves an empty max rate
    // as 0.0, and select shows a stored 0.0 as empty.
    maxPulseRateField = new NumberTextField(true, null, null);
    maxAccelRateField = new NumberTextField(true, null, null);
    maxDecelRateField = new NumberTextField(true, null, null);
    maxJerkRateField = new NumberTextField(true, null, null);

    JRadioButton pulseUseMax = new JRadioButton("<html>Use Max<br>Pulse Rate</html>");
    pulseUseMax.setSelected(true);
    JRadioButton pulseStopMove = new JRadioButton("Stop Move");
    maxPulseOnErrorGroup = new ValuedButtonGroup();
    maxPulseOnErrorGroup.setChoices(Arrays.asList(new JRadioButton[] {pulseUseMax,pulseStopMove}), Arrays.asList(new Integer[] {new Integer(0),new Integer(1)}));
    JRadioButton accelUseMax = new JRadioButton("<html>Use Max<br>Accel Rate</html>");
    accelUseMax.setSelected(true);
    JRadioButton accelStopMove = new JRadioButton("Stop Move");
    maxAccelOnErrorGroup = new ValuedButtonGroup();
    maxAccelOnErrorGroup.setChoices(Arrays.asList(new JRadioButton[] {accelUseMax,accelStopMove}), Arrays.asList(new Integer[] {new Integer(0),new Integer(1)}));
    JRadioButton decelUseMax = new JRadioButton("<html>Use Max<br>Decel Rate</html>");
    decelUseMax.setSelected(true);
    JRadioButton decelStopMove = new JRadioButton("Stop Move");
    maxDecelOnErrorGroup = new ValuedButtonGroup();
    maxDecelOnErrorGroup.setChoices(Arrays.asList(new JRadioButton[] {decelUseMax,decelStopMove}), Arrays.asList(new Integer[] {new Integer(0),new Integer(1)}));
    JRadioButton jerkUseMax = new JRadioButton("<html>Use Max<br>Jerk Rate</html>");
    jerkUseMax.setSelected(true);
    JRadioButton jerkStopMove = new JRadioButton("Stop Move");
    maxJerkOnErrorGroup = new ValuedButtonGroup();
    maxJerkOnErrorGroup.setChoices(Arrays.asList(new JRadioButton[] {jerkUseMax,jerkStopMove}), Arrays.asList(new Integer[] {new Integer(0),new Integer(1)}));

    // Placeholder choices "None", then "1" to "6", holding values 0 to 6 by position.
    List options = Arrays.asList(new String[] { "None", "1", "2", "3", "4", "5", "6" });
    List values = Arrays.asList(new Integer[] { new Integer(0), new Integer(1), new Integer(2), new Integer(3), new Integer(4), new Integer(5), new Integer(6) });
    positiveLimitInputCombo = new ValueComboBox(options, values);
    negativeLimitInputCombo = new ValueComboBox(options, values);

    // All four browser fields share the project tag dictionary. The status fields are filtered to
    // BOOLEAN_OUT tags and the limit fields to NUMBER_OUT tags.
    TagNameDictionary vs = ProjectState.getTagDictionary();
    TagDataTypeMap inBoolMap = new TagDataTypeMap(TagDataType.BOOLEAN_OUT);
    positivePassiveEnableCheck = new BoolCheckBox("Enable Positive Passive Limit at");
    positivePassiveEnableCheck.addItemListener(new DoEnableListenerB(this));
    negativePassiveEnableCheck = new BoolCheckBox("Enable Negative Passive Limit at");
    negativePassiveEnableCheck.addItemListener(new DoEnableListenerA(this));
    positivePassiveStatusField = new ValueBrowserField(vs, inBoolMap);
    positivePassiveStatusField.setName("Positive Passive Limit Feedback/Status");
    positivePassiveStatusField.setEnabled(false);
    negativePassiveStatusField = new ValueBrowserField(vs, inBoolMap);
    negativePassiveStatusField.setName("Negative Passive Limit Feedback/Status");
    negativePassiveStatusField.setEnabled(false);
    TagDataTypeMap inNumMap = new TagDataTypeMap(TagDataType.NUMBER_OUT);
    positivePassiveLimitField = new ValueBrowserField(vs, inNumMap);
    positivePassiveLimitField.setName("Positive Passive Limit");
    positivePassiveLimitField.setEnabled(false);
    negativePassiveLimitField = new ValueBrowserField(vs, inNumMap);
    negativePassiveLimitField.setName("Negative Passive Limit");
    negativePassiveLimitField.setEnabled(false);

    JPanel limitPanel = new JPanel(new GridBagLayout());
    limitPanel.setOpaque(false);
    // A single gc is reused for every add. GridBagLayout copies the constraints on each add, so a
    // later change to gridx, gridy or insets only affects components added afterwards.
    GridBagConstraints gc = new GridBagConstraints();
    gc.gridx=0;
    gc.gridy=0;

    gc.gridwidth=2;
    gc.anchor=GridBagConstraints.FIRST_LINE_START;
    gc.fill=GridBagConstraints.NONE;
    JLabel backlashLabel = new JLabel(ResourceUtil.getText("apps/uilabels/AdcModuleView", "BACKLASH_COMP_OPTION"));
    limitPanel.add(backlashLabel,gc);
    gc.gridy++;

    // The second increment leaves row 1 empty, so the backlash row sits at row 2 under the heading
    // at row 0.
    gc.gridy++;
    gc.gridwidth=1;
    gc.insets.top=5;
    gc.insets.left=5;
    limitPanel.add(backlashCompCheck,gc);
    // The backlash check takes column 0. The initial-direction, compensation and velocity rows
    // stack in columns 1 and 2 at rows 2, 3 and 4.
    gc.gridx++;
    gc.gridwidth=2;
    JPanel initDirPanel = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
    backlashInitDirLabel = new JLabel(ResourceUtil.getText("apps/uilabels/AdcModuleView", "BACKLASH_INIT_DIR"));
    initDirPanel.add(backlashInitDirLabel);
    initDirPanel.add(Box.createHorizontalStrut(6));
    initDirPanel.add(initDirNegOption);
    initDirPanel.add(Box.createHorizontalStrut(4));
    initDirPanel.add(initDirPosOption);
    limitPanel.add(initDirPanel,gc);
    gc.gridy++;
    JPanel backlashCompPanel = new JPanel(new FlowLayout(FlowLayout.LEADING, 4, 0));
    backlashCompPanel.add(backlashCompField);
    unit4Label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcModuleView", "UNIT_4"));
    backlashCompPanel.add(unit4Label);
    limitPanel.add(backlashCompPanel,gc);
    gc.gridy++;
    JPanel backlashVelPanel = new JPanel(new FlowLayout(FlowLayout.LEADING, 4, 0));
    backlashVelPanel.add(backlashVelocityField);
    unit2Label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcModuleView", "UNIT_2"));
    backlashVelPanel.add(unit2Label);
    limitPanel.add(backlashVelPanel,gc);
    // Returns to column 0 at row 5 for the output-limit heading; gridwidth is still 2 from the
    // backlash rows.
    gc.gridx=0;
    gc.gridy++;

    gc.insets.top=5;
    gc.insets.left=0;
    limitPanel.add(new JLabel(ResourceUtil.getText("apps/uilabels/AdcModuleView", "OUTPUT_LIMIT")),gc);
    JPanel startPulsePanel = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
    startPulsePanel.add(new JLabel(ResourceUtil.getText("apps/uilabels/AdcModuleView", "START_PULSE")), gc);
    startPulsePanel.add(Box.createHorizontalStrut(6));
    startPulsePanel.add(startPulseRateField);
    // The start pulse row is row 6; max pulse, accel, decel and jerk then take rows 7 to 10.
    gc.gridy++;
    gc.insets.top=0;
    gc.insets.left=10;
    limitPanel.add(startPulsePanel,gc);
    JPanel maxPulsePanel = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
    maxPulsePanel.add(new JLabel(ResourceUtil.getText("apps/uilabels/AdcModuleView", "MAX_PULSE")), gc);
    maxPulsePanel.add(Box.createHorizontalStrut(6));
    maxPulsePanel.add(maxPulseRateField);
    maxPulsePanel.add(Box.createHorizontalStrut(6));
    maxPulsePanel.add(new JLabel("On Error"));
    // Collections.list copies the group's buttons so they can be appended after the "On Error"
    // label in group order. A Swing component has one parent, so these buttons appear only in this
    // row.
    for (Iterator i = Collections.list(maxPulseOnErrorGroup.getElements()).iterator(); i.hasNext();) maxPulsePanel.add((AbstractButton)i.next());
    gc.gridy++;
    limitPanel.add(maxPulsePanel,gc);
    JPanel maxAccelPanel = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
    maxAccelPanel.add(new JLabel(ResourceUtil.getText("apps/uilabels/AdcModuleView", "MAX_ACCEL")), gc);
    maxAccelPanel.add(Box.createHorizontalStrut(6));
    maxAccelPanel.add(maxAccelRateField);
    maxAccelPanel.add(Box.createHorizontalStrut(6));
    maxAccelPanel.add(new JLabel("On Error"));
    for (Iterator i = Collections.list(maxAccelOnErrorGroup.getElements()).iterator(); i.hasNext();) maxAccelPanel.add((AbstractButton)i.next());
    gc.gridy++;
    limitPanel.add(maxAccelPanel,gc);
    JPanel maxDecelPanel = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
    maxDecelPanel.add(new JLabel(ResourceUtil.getText("apps/uilabels/AdcModuleView", "MAX_DECEL")), gc);
    maxDecelPanel.add(Box.createHorizontalStrut(6));
    maxDecelPanel.add(maxDecelRateField);
    maxDecelPanel.add(Box.createHorizontalStrut(6));
    maxDecelPanel.add(new JLabel("On Error"));
    for (Iterator i = Collections.list(maxDecelOnErrorGroup.getElements()).iterator(); i.hasNext();) maxDecelPanel.add((AbstractButton)i.next());
    gc.gridy++;
    limitPanel.add(maxDecelPanel,gc);
    JPanel maxJerkPanel = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
    maxJerkPanel.add(new JLabel(ResourceUtil.getText("apps/uilabels/AdcModuleView", "MAX_JERK")), gc);
    maxJerkPanel.add(Box.createHorizontalStrut(6));
    maxJerkPanel.add(maxJerkRateField);
    maxJerkPanel.add(Box.createHorizontalStrut(6));
    maxJerkPanel.add(new JLabel("On Error"));
    for (Iterator i = Collections.list(maxJerkOnErrorGroup.getElements()).iterator(); i.hasNext();) maxJerkPanel.add((AbstractButton)i.next());
    gc.gridy++;
    limitPanel.add(maxJerkPanel,gc);

    // The superclass's rollover check and position field share row 11. The field gets a 15-pixel
    // top inset to line up beside the check.
    gc.gridx=0;
    gc.gridy++;
    gc.gridwidth=1;
    gc.insets.left=5;
    gc.insets.top=5;
    limitPanel.add(rolloverCheck,gc);
    JPanel rolloverPanel = new JPanel(new FlowLayout(FlowLayout.LEADING, 4, 0));
    rolloverPanel.add(rolloverPositionField);
    rolloverPanel.add(new JLabel(ResourceUtil.getText("apps/uilabels/AdcModuleView", "UNIT_4")));
    gc.gridx++;
    gc.insets.left=10;
    gc.insets.top=15;
    limitPanel.add(rolloverPanel,gc);

    // Inner grid for the two limit-switch rows. gc2.gridy is bumped before the first add, so its
    // rows are 1 and 2, and the empty row 0 takes no height.
    JPanel physicalLimitPanel = new JPanel(new GridBagLayout());
    GridBagConstraints gc2 = new GridBagConstraints();
    gc2.gridx=0;
    gc2.gridy=0;
    gc2.weightx=1;
    gc2.insets.top=5;
    gc2.insets.right=6;
    gc2.anchor=GridBagConstraints.LINE_START;
    gc2.fill=GridBagConstraints.NONE;
    gc2.gridy++;
    physicalLimitPanel.add(new JLabel("Positive Limit Switch Input"),gc2);
    gc2.gridx++;
    physicalLimitPanel.add(positiveLimitInputCombo,gc2);
    gc2.gridx=0;
    gc2.gridy++;
    physicalLimitPanel.add(new JLabel("Negative Limit Switch Input"),gc2);
    gc2.gridx++;
    physicalLimitPanel.add(negativeLimitInputCombo,gc2);

    // The physical-limit heading and its grid take rows 12 and 13; the passive-limit heading and
    // its grid follow at rows 14 and 15.
    gc.gridy++;
    gc.gridx=0;
    gc.insets.left=0;
    limitPanel.add(new JLabel(ResourceUtil.getText("apps/uilabels/AdcModuleView", "PHYSICAL_LIMITS")),gc);
    gc.gridy++;
    gc.gridwidth=2;
    gc.insets.left=10;
    gc.insets.top=5;
    limitPanel.add(physicalLimitPanel,gc);

    gc.gridy++;
    gc.insets.left=0;
    limitPanel.add(new JLabel(ResourceUtil.getText("apps/uilabels/AdcModuleView", "PASSIVE_LIMITS")),gc);
    // Each passive row holds, in order: the enable check, the limit operand, a "Feedback/Status"
    // label and the status operand.
    JPanel passiveLimitPanel = new JPanel(new GridBagLayout());
    GridBagConstraints gc3 = new GridBagConstraints();
    gc3.gridx=0;
    gc3.gridy=0;
    gc3.weightx=1;
    gc3.insets.top=5;
    gc3.insets.right=6;
    gc3.anchor=GridBagConstraints.LINE_START;
    gc3.fill=GridBagConstraints.NONE;
    passiveLimitPanel.add(positivePassiveEnableCheck,gc3);
    gc3.gridx++;
    passiveLimitPanel.add(positivePassiveLimitField,gc3);
    gc3.gridx++;
    passiveLimitPanel.add(new JLabel("Feedback/Status"),gc3);
    gc3.gridx++;
    passiveLimitPanel.add(positivePassiveStatusField,gc3);
    gc3.gridx=0;
    gc3.gridy++;
    passiveLimitPanel.add(negativePassiveEnableCheck,gc3);
    gc3.gridx++;
    passiveLimitPanel.add(negativePassiveLimitField,gc3);
    gc3.gridx++;
    passiveLimitPanel.add(new JLabel("Feedback/Status"),gc3);
    gc3.gridx++;
    passiveLimitPanel.add(negativePassiveStatusField,gc3);
    gc.gridy++;
    gc.insets.left=5;
    limitPanel.add(passiveLimitPanel,gc);

    return limitPanel;
  }

  /**
   * Keeps the direction field enabled exactly while the pulse-train option is checked.
   */
  @Override
  protected final void onModeChanged(boolean pulseTrainChecked) {
    directionField.setEnabled(pulseTrainChecked);
  }

  /**
   * Appends the four passive-limit fields after the columns that super returns, positive pair
   * first, by adding to that returned list.
   */
  @Override
  public final List getColumns() {
    List columns = super.getColumns();
    columns.add(positivePassiveLimitField);
    columns.add(positivePassiveStatusField);
    columns.add(negativePassiveLimitField);
    columns.add(negativePassiveStatusField);
    return columns;
  }

  /**
   * Returns params untouched when isModified is false. Otherwise it builds a new setup from every
   * widget's current value, puts it into params and returns the same map. Channel 1 is stored
   * under "Ch1Setup" and channel 2 under "Ch2Setup", each replacing any earlier entry. For any
   * other channelNumber the setup is built but not stored.
   */
  @Override
  public final HashMap remap(HashMap params, int channelNumber) {
    if (!isModified()) return params;

    AdcHsOutputChannelSetup chSetup = new AdcHsOutputChannelSetup();
    chSetup.setChannelName((String)channelNameField.getValue());
    writeUnitsTo(chSetup);
    chSetup.setCurrPosFeedback((AdcDataOperand)currentPositionFeedbackField.getValue());
    chSetup.setCurrVelFeedback((AdcDataOperand)currentVelocityFeedbackField.getValue());
    chSetup.setChannelStatusFeedback((AdcDataOperand)channelStatusField.getValue());
    chSetup.setPulseTrainConfig(((Integer)pulseTrainGroup.getValue()).intValue());
    chSetup.setDirSetupTime(((Integer)directionField.getValue()).intValue());
    chSetup.setRotationConvention(((Integer)rotationConventionGroup.getValue()).intValue());
    chSetup.setBacklashCompOption(((Boolean)backlashCompCheck.getValue()).booleanValue());
    chSetup.setBacklashCompensation(((Number)backlashCompField.getValue()).doubleValue());
    chSetup.setBacklashVelocity(((Number)backlashVelocityField.getValue()).doubleValue());
    chSetup.setInitBacklashDir(((Integer)initBacklashDirGroup.getValue()).intValue());

    chSetup.setStartPulseRate(((Number)startPulseRateField.getValue()).floatValue());
    // A null max value is written as 0.0. For example, a blank max jerk field saves 0.0, which
    // select turns back into a blank field.
    Object val = maxPulseRateField.getValue();
    chSetup.setMaxPulseRate(val != null ? ((Number)val).floatValue() : 0.0);
    val = maxAccelRateField.getValue();
    chSetup.setMaxAccelRate(val != null ? ((Number)val).floatValue() : 0.0);
    val = maxDecelRateField.getValue();
    chSetup.setMaxDecelRate(val != null ? ((Number)val).floatValue() : 0.0);
    val = maxJerkRateField.getValue();
    chSetup.setMaxJerkRate(val != null ? ((Number)val).floatValue() : 0.0);
    chSetup.setMaxPulseOnError(((Integer)maxPulseOnErrorGroup.getValue()).intValue());
    chSetup.setMaxAccelOnError(((Integer)maxAccelOnErrorGroup.getValue()).intValue());
    chSetup.setMaxDecelOnError(((Integer)maxDecelOnErrorGroup.getValue()).intValue());
    chSetup.setMaxJerkOnError(((Integer)maxJerkOnErrorGroup.getValue()).intValue());
    chSetup.setRolloverOption(((Boolean)rolloverCheck.getValue()).booleanValue());
    chSetup.setRolloverPosition(((Number)rolloverPositionField.getValue()).doubleValue());
    chSetup.setPositiveLimitInput(((Integer)positiveLimitInputCombo.getValue()).intValue());
    chSetup.setNegativeLimitInput(((Integer)negativeLimitInputCombo.getValue()).intValue());
    chSetup.setPositivePassiveLimitEnable((Boolean)positivePassiveEnableCheck.getValue());
    chSetup.setPositivePassiveLimit((AdcDataOperand)positivePassiveLimitField.getValue());
    chSetup.setPositivePassiveLimitStatus((AdcDataOperand)positivePassiveStatusField.getValue());
    chSetup.setNegativePassiveLimitEnable((Boolean)negativePassiveEnableCheck.getValue());
    chSetup.setNegativePassiveLimit((AdcDataOperand)negativePassiveLimitField.getValue());
    chSetup.setNegativePassiveLimitStatus((AdcDataOperand)negativePassiveStatusField.getValue());

    if (channelNumber == 1) params.put("Ch1Setup", chSetup);
    else if (channelNumber == 2) params.put("Ch2Setup", chSetup);

    return params;
  }

  @Override
  public final boolean isModified() {
    // True as soon as hasUnitSettings is true or any widget reports isEnabled3. Any widget added
    // to remap must also be listed here; otherwise a change to only that widget makes remap return
    // params without a new setup.
    return channelNameField.isEnabled3()
      || hasUnitSettings()
      || pulseTrainGroup.isEnabled3()
      || directionField.isEnabled3()
      || rotationConventionGroup.isEnabled3()
      || currentPositionFeedbackField.isEnabled3()
      || currentVelocityFeedbackField.isEnabled3()
      || channelStatusField.isEnabled3()
      || backlashCompCheck.isEnabled3()
      || backlashCompField.isEnabled3()
      || backlashVelocityField.isEnabled3()
      || initBacklashDirGroup.isEnabled3()
      || startPulseRateField.isEnabled3()
      || maxPulseRateField.isEnabled3()
      || maxAccelRateField.isEnabled3()
      || maxDecelRateField.isEnabled3()
      || maxJerkRateField.isEnabled3()
      || maxPulseOnErrorGroup.isEnabled3()
      || maxAccelOnErrorGroup.isEnabled3()
      || maxDecelOnErrorGroup.isEnabled3()
      || maxJerkOnErrorGroup.isEnabled3()
      || rolloverCheck.isEnabled3()
      || rolloverPositionField.isEnabled3()
      || positiveLimitInputCombo.isEnabled3()
      || negativeLimitInputCombo.isEnabled3()
      || positivePassiveEnableCheck.isEnabled3()
      || positivePassiveLimitField.isEnabled3()
      || positivePassiveStatusField.isEnabled3()
      || negativePassiveEnableCheck.isEnabled3()
      || negativePassiveLimitField.isEnabled3()
      || negativePassiveStatusField.isEnabled3();
  }

  @Override
  public final void select(int channelNumber) {
    // The panel's module is cast to the HSO module type that holds both channel setups.
    AdcModule_P3_HSO module = (AdcModule_P3_HSO)super.module;
    // channelNumber 1 reads channel 1's setup, and any other number reads channel 2's. With no
    // stored setup the method returns and leaves every widget as it was.
    AdcHsOutputChannelSetup s = channelNumber == 1 ? module.getCh1Setup() : module.getCh2Setup();
    if (s == null) return;

    channelNameField.setDefaultValue(s.getChannelName());
    readUnitsFrom(s);

    int config = s.getPulseTrainConfig();
    pulseTrainGroup.setDefaultValue(new Integer(config));
    // The direction field is enabled only for pulse-train config 0. With config 1, for example,
    // the stored time is still loaded, but the field is greyed.
    directionField.setEnabled(config == 0);
    directionField.setDefaultValue(new Integer(s.getDirSetupTime()));
    rotationConventionGroup.setDefaultValue(new Integer(s.getRotationConvention()));

    currentPositionFeedbackField.setDefaultValue(s.getCurrPosFeedback());
    currentVelocityFeedbackField.setDefaultValue(s.getCurrVelFeedback());
    channelStatusField.setDefaultValue(s.getChannelStatusFeedback());

    boolean hasBacklash = s.getBacklashCompOption();
    backlashCompCheck.setDefaultValue(new Boolean(hasBacklash));
    backlashCompField.setDefaultValue(new Float(s.getBacklashCompensation()));
    backlashVelocityField.setDefaultValue(new Float(s.getBacklashVelocity()));
    initBacklashDirGroup.setDefaultValue(new Integer(s.getInitBacklashDir()));
    // Runs after the check's default is set, so the backlash value widgets follow the stored
    // option.
    setOptionsEnabled(hasBacklash);

    startPulseRateField.setDefaultValue(new Double(s.getStartPulseRate()));
    // A stored max rate of 0.0 shows as an empty field; remap writes an empty field back as 0.0,
    // so the two round-trip.
    double temp = s.getMaxPulseRate();
    maxPulseRateField.setDefaultValue(temp != 0.0 ? new Double(temp) : null);
    temp = s.getMaxAccelRate();
    maxAccelRateField.setDefaultValue(temp != 0.0 ? new Double(temp) : null);
    temp = s.getMaxDecelRate();
    maxDecelRateField.setDefaultValue(temp != 0.0 ? new Double(temp) : null);
    temp = s.getMaxJerkRate();
    maxJerkRateField.setDefaultValue(temp != 0.0 ? new Double(temp) : null);
    maxPulseOnErrorGroup.setDefaultValue(new Integer(s.getMaxPulseOnError()));
    maxAccelOnErrorGroup.setDefaultValue(new Integer(s.getMaxAccelOnError()));
    maxDecelOnErrorGroup.setDefaultValue(new Integer(s.getMaxDecelOnError()));
    maxJerkOnErrorGroup.setDefaultValue(new Integer(s.getMaxJerkOnError()));

    boolean rolloverSet = s.getRolloverOption();
    rolloverCheck.setDefaultValue(new Boolean(rolloverSet));
    rolloverPositionField.setDefaultValue(new Double(s.getRolloverPosition()));
    // The rollover position is editable only when the stored rollover option is on.
    rolloverPositionField.setEnabled(rolloverSet);

    positiveLimitInputCombo.setDefaultValue(new Integer(s.getPositiveLimitInput()));
    negativeLimitInputCombo.setDefaultValue(new Integer(s.getNegativeLimitInput()));
    // One Boolean drives the enable check and both operand fields of each passive limit.
    Boolean passiveLimit = s.getPositivePassiveLimitEnable();
    positivePassiveEnableCheck.setDefaultValue(passiveLimit);
    positivePassiveLimitField.setDefaultValue(s.getPositivePassiveLimit());
    positivePassiveLimitField.setEnabled(passiveLimit);
    positivePassiveStatusField.setDefaultValue(s.getPositivePassiveLimitStatus());
    positivePassiveStatusField.setEnabled(passiveLimit);
    passiveLimit = s.getNegativePassiveLimitEnable();
    negativePassiveEnableCheck.setDefaultValue(passiveLimit);
    negativePassiveLimitField.setDefaultValue(s.getNegativePassiveLimit());
    negativePassiveLimitField.setEnabled(passiveLimit);
    negativePassiveStatusField.setDefaultValue(s.getNegativePassiveLimitStatus());
    negativePassiveStatusField.setEnabled(passiveLimit);
  }

  /**
   * Rebuilds the choices of both limit-switch combos. "None" with value 0 always comes first. If
   * the parent ModuleTabsPanel supplies a channel map, each key becomes a value with its map entry
   * as the label, in HashMap iteration order. Otherwise labels "0" to "6" with values 0 to 6
   * follow, so value 0 appears twice and indexOf finds "None" first.
   */
  @Override
  public final void reset() {
    boolean defValues = true;
    ArrayList options = new ArrayList(Arrays.asList(new String[] { "None" }));
    ArrayList values = new ArrayList(Arrays.asList(new Integer[] { new Integer(0) }));

    HashMap channelNames;
    // parentPanel must be a ModuleTabsPanel. A null parent or a null channel map falls back to the
    // default list.
    if (parentPanel != null && (channelNames = (HashMap)((ModuleTabsPanel)parentPanel).getChannelMap()) != null) {
      defValues = false;

      for (Iterator i = channelNames.keySet().iterator(); i.hasNext();) {
        Integer channel = (Integer)i.next();
        values.add(channel);
        options.add(channelNames.get(channel));
      }
    }

    if (defValues) {
      options.addAll(Arrays.asList(new String[] { "0", "1", "2", "3", "4", "5", "6" }));
      values.addAll(Arrays.asList(new Integer[] { new Integer(0), new Integer(1), new Integer(2), new Integer(3), new Integer(4), new Integer(5), new Integer(6) }));
    }

    for (Iterator i = Arrays.asList(new ValueComboBox[] { positiveLimitInputCombo, negativeLimitInputCombo }).iterator(); i.hasNext();) {
      ValueComboBox combo = (ValueComboBox)i.next();
      // The current value is read before setItems replaces the lists, so it can be checked against
      // the new values.
      Integer origVal = (Integer)combo.getValue();
      combo.setItems(null, options, values);
      Integer index;

      // A value still present in the new list stays the default; otherwise the default drops to 0
      // ("None") and changed is set. Example: a combo holds 5 and the map has keys 1 and 2, so
      // values are [0, 1, 2], indexOf returns -1, and the combo becomes 0 and is marked changed.
      if ((index = Integer.valueOf(combo.values.indexOf(new Integer(origVal.intValue())))) >= 0) {
        combo.setDefaultValue(new Integer(origVal.intValue()));
      } else {
        combo.setDefaultValue(new Integer(0));
        combo.changed=true;
      }
    }
  }
}
