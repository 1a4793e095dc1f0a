/*
 * Panel for configuring and driving an output test on one high-speed channel. The constructor
 * builds the form, groups the radio buttons with defaults, and wires Start, Stop and Abort to
 * actionPerformed, which calls the inherited startTest, stopTest or abortTest. onStarted and
 * onStopped switch the buttons and every reachable child on or off through setComponentsEnabled.
 * getTestConfig copies the current field and radio values into the parent's config, using zeros
 * for all five if any numeric field fails to parse. The runTest override is empty, so the
 * inherited runTest runs only through the constructor's explicit super call.
 */
package unnamed;

import com.renlalio.common.model.plc.hsio.AdcHsChannelSetup;
import com.renlalio.common.model.plc.hsio.AdcHsTestConfig;
import com.jidesoft.swing.JideTabbedPane;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public final class HsTestConfigPanel extends HsChannelTestPanel implements ActionListener
{
  // Variables
  private JButton abortButton;
  /**
   * Makes the two direction radios mutually exclusive; the constructor fills it, not
   * initComponents.
   */
  private ButtonGroup directionGroup;
  /**
   * Makes pdRadio, cwRadio and quadRadio mutually exclusive; filled in the constructor.
   */
  private ButtonGroup outputTypeGroup;
  private JButton startButton;
  private JButton stopButton;
  /**
   * Numeric inputs that getTestConfig parses with Integer.valueOf; each starts with the text "0".
   */
  private NumberField accelRateField;
  private NumberField decelRateField;
  private NumberField channelOutputField;
  private JLabel channelLabel;
  private JPanel outputTypePanel;
  private JPanel directionPanel;
  private JPanel spacerPanel;
  private JLabel accelLabel;
  private JLabel accelUnitLabel;
  private JLabel decelLabel;
  private JLabel decelUnitLabel;
  private JLabel outputTestLabel;
  private JLabel velocityUnitLabel;
  private JRadioButton negativeDirectionButton;
  private JRadioButton positiveDirectionButton;
  private JRadioButton quadRadio;
  private JRadioButton pdRadio;
  private JRadioButton cwRadio;
  /**
   * Read-only display; the constructor replaces its placeholder text with the channel number.
   */
  private JTextField channelIdField;

  // Constructors
  public HsTestConfigPanel(HsIoModuleView hsIoModuleViewPanel, AdcHsChannelSetup channelSetup)
  {
    super(hsIoModuleViewPanel, channelSetup);
    // initComponents must run before any other step here, because it is where every component
    // field is created; touching a field earlier would throw a NullPointerException.
    this.initComponents();

    // Overwrites the "<ID>" placeholder that initComponents put in the field.
    this.channelIdField.setText(Integer.toString(this.getChannelNumber()));

    this.outputTypeGroup.add(this.pdRadio);
    this.outputTypeGroup.add(this.cwRadio);
    this.outputTypeGroup.add(this.quadRadio);
    // pdRadio and the positive direction are the starting selections, so an untouched form gives
    // output format 0 and direction 1 in getTestConfig.
    this.pdRadio.setSelected(true);

    this.directionGroup.add(this.positiveDirectionButton);
    this.directionGroup.add(this.negativeDirectionButton);
    this.positiveDirectionButton.setSelected(true);

    WindowUtils.enableOnChange(this.positiveDirectionButton);
    WindowUtils.enableOnChange(this.negativeDirectionButton);
    WindowUtils.enableOnChange(this.accelUnitLabel);
    WindowUtils.enableOnChange(this.decelUnitLabel);

    // Add listeners
    this.startButton.addActionListener(this);
    this.stopButton.addActionListener(this);
    this.abortButton.addActionListener(this);

    // Enable
    super.runTest();
  }

  // Parent implementations
  @Override
  protected final void runTest()
  {
    // Do nothing.
  }

  /**
   * Walks the given components and sets their enabled state. A null array returns at once and null
   * entries are skipped. A JPanel is always switched itself, but its children are visited only
   * when its border is a TitledBorder, whose title colour is also set; so outputTypePanel and
   * directionPanel pass the state to their radios, while a panel with no border does not. A
   * JideTabbedPane is visited and then switched. Components of any other type are left as they
   * are.
   */
  private void setComponentsEnabled(Component[] components, boolean enabled)
  {
    if(components == null)
    {
      return;
    }

    for(Component component : components)
    {
      if(component == null)
      {
        continue;
      }

      if(component instanceof JPanel)
      {
        Border border = ((JPanel)component).getBorder();
        if(border != null)
        {
          if(border instanceof TitledBorder)
          {
            // Setting the panel's enabled flag does not change how a TitledBorder draws its title,
            // so the title colour is updated here to match.
            WindowUtils.setTitleColor2(border, enabled);

            // Recursive call
            this.setComponentsEnabled(((JPanel)component).getComponents(), enabled);
          }
        }
        
        // Runs for every JPanel, titled or not, after any recursion into its children.
        component.setEnabled(enabled);
      }
      else if((component instanceof JLabel) || (component instanceof JRadioButton) 
              || (component instanceof JButton) || (component instanceof JTextField))
      {
        component.setEnabled(enabled);
      }
      else if(component instanceof JideTabbedPane)
      {
        // Children are switched first, then the tabbed pane itself.
        this.setComponentsEnabled(((JideTabbedPane)component).getComponents(), enabled);
        component.setEnabled(enabled);
      }
    }
  }

  @Override
  protected final void onEnabledChanged(boolean enabled)
  {
    // Covers only this panel's direct children; deeper components are reached only through titled
    // panels and tabbed panes.
    this.setComponentsEnabled(this.getComponents(), enabled);
  }

  private void setControlsEnabled(boolean enabled)
  {
    this.startButton.setEnabled(enabled);
    this.stopButton.setEnabled(enabled);
    this.abortButton.setEnabled(enabled);
    // The sweep that follows also covers the labels, the channel field, the two titled panels and
    // their radios, so they all take the same state as the buttons.
    this.onEnabledChanged(enabled);
  }

  // Notifications
  @Override
  public final void onStarted()
  {
    this.setControlsEnabled(true);
  }

  @Override
  public final void onStopped()
  {
    // After a stop everything is disabled, Start included, so only another onStarted call turns
    // the controls back on.
    this.setControlsEnabled(false);
  }

  // Get test parameters
  @Override
  protected final AdcHsTestConfig getTestConfig()
  {
    // Starts from the parent's config, so only the five values set below are overwritten here.
    AdcHsTestConfig config = super.getTestConfig();

    try
    {
      // Integer.valueOf throws on empty text or on non-digit text. That sends every value to the
      // fallback below.
      config.setChannelOutput(Integer.valueOf(this.channelOutputField.getText()));
      // Text above Integer.MAX_VALUE, such as 2147483648, also throws NumberFormatException and
      // lands in the fallback.
      config.setAccelRate(Integer.valueOf(this.accelRateField.getText()));
      config.setDecelRate(Integer.valueOf(this.decelRateField.getText()));

      // pdRadio gives format 0 and quadRadio 2; anything else, which within the group means
      // cwRadio, gives 1. For example cwRadio with the positive direction yields format 1 and
      // direction 1.
      int method = this.pdRadio.isSelected() ? 0 : (this.quadRadio.isSelected() ? 2 : 1);
      config.setOutputFormat(method);

      // Negative direction gives 0, positive gives 1.
      int dir = this.negativeDirectionButton.isSelected() ? 0 : 1;
      config.setDirection(dir);
    }

    catch(Exception e)
    {
      // Also reached after a partial write: if accelRateField fails, the channel output already
      // set above is reset to 0 here. The zero format and direction are the same codes that
      // pdRadio and the negative direction produce.
      config.setChannelOutput(0);
      config.setAccelRate(0);
      config.setDecelRate(0);
      config.setOutputFormat(0);
      config.setDirection(0);
    }

    return config;
  }

  // Creates the components and lays out the form
  private void initComponents() {
    // Every component is created before any text or layout step refers to it.
    outputTypeGroup = new ButtonGroup();
    directionGroup = new ButtonGroup();
    spacerPanel = new JPanel();
    decelRateField = new NumberField(true, Integer.valueOf(0), Integer.valueOf(Integer.MAX_VALUE));
    outputTestLabel = new JLabel();
    directionPanel = new JPanel();
    positiveDirectionButton = new JRadioButton();
    negativeDirectionButton = new JRadioButton();
    channelOutputField = new NumberField(true, Integer.valueOf(0), Integer.valueOf(Integer.MAX_VALUE));
    accelRateField = new NumberField(true, Integer.valueOf(0), Integer.valueOf(Integer.MAX_VALUE));
    decelUnitLabel = new JLabel();
    startButton = new JButton();
    accelLabel = new JLabel();
    stopButton = new JButton();
    velocityUnitLabel = new JLabel();
    accelUnitLabel = new JLabel();
    abortButton = new JButton();
    decelLabel = new JLabel();
    outputTypePanel = new JPanel();
    pdRadio = new JRadioButton();
    cwRadio = new JRadioButton();
    quadRadio = new JRadioButton();
    channelLabel = new JLabel();
    channelIdField = new JTextField();

    GroupLayout spacerPanelLayout = new GroupLayout(spacerPanel);
    spacerPanel.setLayout(spacerPanelLayout);
    spacerPanelLayout.setHorizontalGroup(
      spacerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGap(0, 100, Short.MAX_VALUE)
    );
    spacerPanelLayout.setVerticalGroup(
      spacerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGap(0, 100, Short.MAX_VALUE)
    );

    // Only this panel's own flag starts off; its children stay enabled until a
    // setComponentsEnabled sweep runs.
    setEnabled(false);
    setFocusable(false);
    setPreferredSize(new Dimension(305, 320));
    setVerifyInputWhenFocusTarget(false);
    // Initial value. If the field holds non-numeric text when a test config is read,
    // getTestConfig falls back to zeros.
    decelRateField.setText("0");
    // Label and radio texts come from the AdcModuleView resource bundle by key, while button
    // captions, panel titles and the channel label are literal strings.
    outputTestLabel.setText(ResourceUtil.getText("apps/uilabels/AdcModuleView", "CH_OUT_TEST"));
    directionPanel.setBorder(BorderFactory.createTitledBorder("Output Direction"));
    directionPanel.setPreferredSize(new Dimension(120, 115));
    positiveDirectionButton.setText(ResourceUtil.getText("apps/uilabels/AdcModuleView", "POSITIVE_DIR"));
    negativeDirectionButton.setText(ResourceUtil.getText("apps/uilabels/AdcModuleView", "NEGATIVE_DIR"));
    GroupLayout directionPanelLayout = new GroupLayout(directionPanel);
    directionPanel.setLayout(directionPanelLayout);

    // Both direction radios sit in one left-aligned column, with negativeDirectionButton fixed at
    // 91 wide.
    directionPanelLayout.setHorizontalGroup(
        directionPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(directionPanelLayout.createSequentialGroup()
            .addGroup(directionPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(positiveDirectionButton)
            .addComponent(negativeDirectionButton, GroupLayout.PREFERRED_SIZE, 91, GroupLayout.PREFERRED_SIZE))
            .addContainerGap(13, Short.MAX_VALUE))
    );

    // The radios are stacked with an unrelated-size gap between them.
    directionPanelLayout.setVerticalGroup(
        directionPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(directionPanelLayout.createSequentialGroup()
            .addComponent(positiveDirectionButton)
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(negativeDirectionButton))
    );

    channelOutputField.setText("0");
    accelRateField.setText("0");
    decelUnitLabel.setText(ResourceUtil.getText("apps/uilabels/AdcModuleView", "TEST_RAMP_UNIT"));
    startButton.setText("Start");
    accelLabel.setText(ResourceUtil.getText("apps/uilabels/AdcModuleView", "CH_ACCEL"));
    stopButton.setText("Stop");
    velocityUnitLabel.setText(ResourceUtil.getText("apps/uilabels/AdcModuleView", "TEST_VEL_UNIT"));
    accelUnitLabel.setText(ResourceUtil.getText("apps/uilabels/AdcModuleView", "TEST_RAMP_UNIT"));
    abortButton.setText("Abort");
    decelLabel.setText(ResourceUtil.getText("apps/uilabels/AdcModuleView", "CH_DECEL"));
    outputTypePanel.setBorder(BorderFactory.createTitledBorder("Output Type"));
    outputTypePanel.setPreferredSize(new Dimension(140, 115));
    pdRadio.setText(ResourceUtil.getText("apps/uilabels/AdcModuleView", "PD_RADIO_BTN"));
    cwRadio.setText(ResourceUtil.getText("apps/uilabels/AdcModuleView", "CW_RADIO_BTN"));
    quadRadio.setText(ResourceUtil.getText("apps/uilabels/AdcModuleView", "QUAD_RADIO_BTN"));
    GroupLayout outputTypePanelLayout = new GroupLayout(outputTypePanel);
    outputTypePanel.setLayout(outputTypePanelLayout);

    // Radios are stacked in the order pdRadio, cwRadio, quadRadio, with a flexible right gap of at
    // least 27.
    outputTypePanelLayout.setHorizontalGroup(
        outputTypePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(outputTypePanelLayout.createSequentialGroup()
            .addContainerGap()
            .addGroup(outputTypePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(quadRadio)
            .addComponent(cwRadio)
            .addComponent(pdRadio))
            .addContainerGap(27, Short.MAX_VALUE))
    );

    outputTypePanelLayout.setVerticalGroup(
        outputTypePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(outputTypePanelLayout.createSequentialGroup()
            .addComponent(pdRadio)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(cwRadio)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(quadRadio)
            .addContainerGap(16, Short.MAX_VALUE))
    );

    channelLabel.setText("Channel:");
    // The channel field is display only: it is neither editable nor focusable, and getTestConfig
    // never reads it.
    channelIdField.setBackground(new Color(236, 233, 216));
    channelIdField.setEditable(false);
    channelIdField.setText("<ID>");
    channelIdField.setFocusable(false);
    channelIdField.setRequestFocusEnabled(false);
    channelIdField.setVerifyInputWhenFocusTarget(false);
    GroupLayout layout = new GroupLayout(this);
    this.setLayout(layout);
    
    // Horizontally, the two titled panels sit side by side 10 pixels apart. Below them are a
    // right-aligned label column, a field column in a group created non-resizable, and a unit
    // column. Last comes the Start, Stop and Abort row, with Abort fixed at 118 wide.
    layout.setHorizontalGroup(
        layout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(layout.createSequentialGroup()
            .addContainerGap()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
            .addComponent(outputTypePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addGap(10, 10, 10)
            .addComponent(directionPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addGroup(layout.createSequentialGroup()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
            .addComponent(outputTestLabel)
            .addComponent(accelLabel)
            .addComponent(decelLabel)
            .addComponent(channelLabel))
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
            .addComponent(channelIdField)
            .addComponent(decelRateField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(accelRateField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(channelOutputField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(decelUnitLabel)
            .addComponent(accelUnitLabel)
            .addComponent(velocityUnitLabel)))
            .addGroup(layout.createSequentialGroup()
            .addComponent(startButton)
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(stopButton)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(abortButton, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE)))
            .addContainerGap(25, Short.MAX_VALUE))
    );

    // Vertically, the channel, output, accel and decel rows are each aligned on the text baseline,
    // followed by the two titled panels and then the button row, with Abort fixed at 37 high.
    layout.setVerticalGroup(
        layout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(layout.createSequentialGroup()
            .addContainerGap()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(channelLabel)
            .addComponent(channelIdField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(outputTestLabel)
            .addComponent(channelOutputField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addComponent(velocityUnitLabel))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(accelLabel)
            .addComponent(accelRateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addComponent(accelUnitLabel))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(decelLabel)
            .addComponent(decelRateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addComponent(decelUnitLabel))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
            .addComponent(outputTypePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(directionPanel, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE, false)
            .addComponent(abortButton, GroupLayout.PREFERRED_SIZE, 37, GroupLayout.PREFERRED_SIZE)
            .addComponent(startButton)
            .addComponent(stopButton))
            .addContainerGap(42, Short.MAX_VALUE))
    );
  }

  @Override
  public final void actionPerformed(ActionEvent e)
  {
    // Dispatch compares the source by identity against the three registered buttons; an event from
    // any other source does nothing.
    Object source = e.getSource();

    if(source == this.startButton)
    {
      this.startTest();
    }
    else if(source == this.stopButton)
    {
      this.stopTest();
    }
    else if(source == this.abortButton)
    {
      this.abortTest();
    }
  }
}
