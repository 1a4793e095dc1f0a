/*
 * Builds a fixed-size project properties window with three tabs and fills its controls from an
 * AdcProject and that project's Modbus address options. The General tab shows the saved file
 * location read-only and a memory-usage bar with a Calculate button, the Settings tab holds the
 * author and name fields, and the Modbus Server Settings tab holds two option checkboxes above
 * four single-or-double register mapping groups. Widgets are created, laid out and packed first,
 * and the project values are loaded only at the end of the constructor. OK, Cancel, Help and
 * Calculate each get a listener constructed with this dialog.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcModbusAddress;

import java.awt.Component;
import java.awt.Insets;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

/**
 * Title: ProjectPropertiesDialog<br>
 * Description: This dialog handles making the changes to an AdcProject.<br>
 *
 */
public final class ProjectPropertiesDialog extends BaseDialog
{

   /**
    * Project being edited; it is assigned only near the end of the constructor, so it is still
    * null while the widgets are being built.
    */
   AdcProject                  project;

   /**
    * Modbus options read from the project; the two checkboxes and all four radio groups take their
    * starting values from it.
    */
   AdcModbusAddress            modbusAddress;

   private JButton             cancelButton;

   private JButton             helpButton;

   private JLabel              fileLocationLabel;

   private JLabel              authorLabel;

   private JLabel              descriptionLabel;

   private JLabel              analogInputLabel;

   private JLabel              analogOutputLabel;

   private JLabel              int32Label;

   private JLabel              int32ArrayLabel;

   private JLabel              memoryUsageLabel;

   private JPanel              generalPanel;

   private JPanel              settingsPanel;

   private JPanel              modbusServerPanel;

   private JPanel              optionsPanel;

   private JPanel              mappingPanel;

   private JSeparator          analogInputSeparator;

   private JSeparator          analogOutputSeparator;

   private JSeparator          int32ArraySeparator;

   private JTabbedPane         tabbedPane;

   /**
    * Package access, as are project, modbusAddress, the four radio groups, both checkboxes and the
    * author and name fields; every other widget is private.
    */
   JProgressBar                memoryUsageBar;

   private JRadioButton        analogInputDoubleRadio;

   /**
    * Created by a field initializer, which runs before the constructor body, so the group already
    * exists when the analog input radio buttons are added to it.
    */
   ValuedButtonGroup           analogInputGroup         = new ValuedButtonGroup();

   private JRadioButton        analogInputSingleRadio;

   private JRadioButton        analogOutputDoubleRadio;

   /**
    * Also created before the constructor body; it holds the analog output single and double
    * buttons.
    */
   ValuedButtonGroup           analogOutputGroup        = new ValuedButtonGroup();

   private JRadioButton        analogOutputSingleRadio;

   /**
    * Shows the inverse of the address's exception option, since its label describes suppressing
    * the exception response.
    */
   BoolCheckBox              exceptionCheckBox;

   private JRadioButton        int32ArrayDoubleRadio;

   /**
    * Created before the constructor body; it holds the 32-bit array single and double buttons.
    */
   ValuedButtonGroup           int32ArrayGroup          = new ValuedButtonGroup();

   private JRadioButton        int32ArraySingleRadio;

   private JRadioButton        int32DoubleRadio;

   /**
    * Created before the constructor body; it holds the 32-bit integer single and double buttons.
    */
   ValuedButtonGroup           int32Group               = new ValuedButtonGroup();

   private JRadioButton        int32SingleRadio;

   /**
    * Shows the address's word-swap flag unchanged.
    */
   BoolCheckBox              wordSwapCheckBox;

   private JButton             okButton;

   /**
    * Filled with the project's author as its default value.
    */
   NamedTextField              authorField;

   /**
    * Shown under the "Project Description" label, but filled with the project's name as its
    * default value.
    */
   NamedTextField              projectNameField;

   /**
    * Read-only; it stays empty unless the project reports itself savable.
    */
   private JTextField          fileLocationField;

   private JButton             calculateButton;

   /**
    * Requires a non-null project, which is dereferenced right after the layout is packed; owner
    * and the title are passed through to BaseDialog.
    */
   public ProjectPropertiesDialog(Window owner, AdcProject project)
   {
      super(owner, "Project Properties", true);
      // Setup the dialog.
      setResizable(false);

      // Every widget is created before any layout refers to it, because each GroupLayout below
      // needs its components to exist.
      this.tabbedPane = new JTabbedPane();
      this.generalPanel = new JPanel();
      this.fileLocationLabel = new JLabel();
      this.fileLocationField = new JTextField();
      this.memoryUsageLabel = new JLabel();
      this.memoryUsageBar = new JProgressBar();
      this.calculateButton = new JButton();
      this.settingsPanel = new JPanel();
      this.projectNameField = new NamedTextField();
      this.descriptionLabel = new JLabel();
      this.authorField = new NamedTextField();
      this.authorLabel = new JLabel();
      this.modbusServerPanel = new JPanel();
      this.optionsPanel = new JPanel();
      this.exceptionCheckBox = new BoolCheckBox();
      this.wordSwapCheckBox = new BoolCheckBox();
      this.mappingPanel = new JPanel();
      this.analogInputSingleRadio = new JRadioButton();
      this.analogInputDoubleRadio = new JRadioButton();
      this.analogInputLabel = new JLabel();
      this.analogInputSeparator = new JSeparator();
      this.analogOutputLabel = new JLabel();
      this.analogOutputSingleRadio = new JRadioButton();
      this.analogOutputDoubleRadio = new JRadioButton();
      this.analogOutputSeparator = new JSeparator();
      this.int32Label = new JLabel();
      this.int32SingleRadio = new JRadioButton();
      this.int32DoubleRadio = new JRadioButton();
      this.int32ArraySeparator = new JSeparator();
      this.int32ArrayLabel = new JLabel();
      this.int32ArraySingleRadio = new JRadioButton();
      this.int32ArrayDoubleRadio = new JRadioButton();
      this.okButton = new JButton();
      this.cancelButton = new JButton();
      this.helpButton = new JButton();

      // Closing the window from its frame disposes the dialog rather than only hiding it.
      this.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
      fileLocationLabel.setText("Project File Location (if project has been saved)");

      fileLocationField.setEditable(false);

      memoryUsageLabel.setText("Memory Usage (Click Calculate to get usage)");

      // Draws the bar's progress string, by default a percentage, inside the bar.
      memoryUsageBar.setStringPainted(true);

      calculateButton.setText("Calculate");
      // Small margins of 2 pixels top and bottom and 4 at the sides keep the button compact beside
      // the bar.
      calculateButton.setMargin(new Insets(2, 4, 2, 4));
      // The listener receives this dialog; nothing in this class computes the memory usage itself.
      calculateButton.addActionListener(new ConnectActionListener(this));

      // General tab: two labels, each followed by an indented row set 10 pixels in from the label.
      GroupLayout generalPanelLayout = new GroupLayout(generalPanel);
      generalPanel.setLayout(generalPanelLayout);
      // The location field prefers 361 pixels and may stretch, while the bar is fixed at 268
      // pixels with the button a related gap to its right.
      generalPanelLayout.setHorizontalGroup(
              generalPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
              .addGroup(generalPanelLayout.createSequentialGroup()
              .addContainerGap()
              .addGroup(generalPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
              .addGroup(generalPanelLayout.createSequentialGroup()
              .addGap(10, 10, 10)
              .addComponent(fileLocationField, GroupLayout.DEFAULT_SIZE, 361, Short.MAX_VALUE))
              .addComponent(fileLocationLabel)
              .addComponent(memoryUsageLabel)
              .addGroup(generalPanelLayout.createSequentialGroup()
              .addGap(10, 10, 10)
              .addComponent(memoryUsageBar, GroupLayout.PREFERRED_SIZE, 268, GroupLayout.PREFERRED_SIZE)
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addComponent(calculateButton)))
              .addContainerGap())
              );
      // Labels and their rows stack top-down; the bar and button share a baseline row, and the
      // final container gap prefers 290 pixels and may grow, keeping the content at the top of the
      // tab.
      generalPanelLayout.setVerticalGroup(
              generalPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
              .addGroup(generalPanelLayout.createSequentialGroup()
              .addContainerGap()
              .addComponent(fileLocationLabel)
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addComponent(fileLocationField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addComponent(memoryUsageLabel)
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addGroup(generalPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
              .addComponent(memoryUsageBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
              .addComponent(calculateButton))
              .addContainerGap(290, Short.MAX_VALUE))
              );
      // Tabs appear in the order they are added: General, Settings, then Modbus Server Settings.
      tabbedPane.addTab("General", generalPanel);

      descriptionLabel.setText("Project Description");

      authorLabel.setText("Project Author");

      // Settings tab: both fields are indented 10 pixels and fixed in width, 354 pixels for the
      // name field and 155 for the author field.
      GroupLayout settingsPanelLayout = new GroupLayout(settingsPanel);
      settingsPanel.setLayout(settingsPanelLayout);
      settingsPanelLayout.setHorizontalGroup(
              settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
              .addGroup(settingsPanelLayout.createSequentialGroup()
              .addContainerGap()
              .addGroup(settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
              .addGroup(settingsPanelLayout.createSequentialGroup()
              .addGap(10, 10, 10)
              .addComponent(projectNameField, GroupLayout.PREFERRED_SIZE, 354, GroupLayout.PREFERRED_SIZE))
              .addGroup(settingsPanelLayout.createSequentialGroup()
              .addGap(10, 10, 10)
              .addComponent(authorField, GroupLayout.PREFERRED_SIZE, 155, GroupLayout.PREFERRED_SIZE))
              .addComponent(authorLabel)
              .addComponent(descriptionLabel))
              .addContainerGap(17, Short.MAX_VALUE))
              );
      // Vertical order is author label, author field, description label, name field, with a
      // 293-pixel preferred gap at the bottom.
      settingsPanelLayout.setVerticalGroup(
              settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
              .addGroup(settingsPanelLayout.createSequentialGroup()
              .addContainerGap()
              .addComponent(authorLabel)
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addComponent(authorField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addComponent(descriptionLabel)
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addComponent(projectNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
              .addContainerGap(293, Short.MAX_VALUE))
              );
      tabbedPane.addTab("Settings", settingsPanel);

      // Options box: the two checkboxes stacked inside an etched border.
      optionsPanel.setBorder(BorderFactory.createEtchedBorder());
      // An empty border and zero margin remove the padding around each checkbox, so its box starts
      // right at the panel's container gap.
      exceptionCheckBox.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
      exceptionCheckBox.setText("No exception response for non-existing Modbus address requests");
      exceptionCheckBox.setMargin(new Insets(0, 0, 0, 0));

      wordSwapCheckBox.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
      wordSwapCheckBox.setText("Word swap 32 bit tags");
      wordSwapCheckBox.setMargin(new Insets(0, 0, 0, 0));

      GroupLayout optionPanelLayout = new GroupLayout(optionsPanel);
      optionsPanel.setLayout(optionPanelLayout);
      // The trailing gap prefers 24 pixels and may grow, so the panel can widen past its
      // checkboxes.
      optionPanelLayout.setHorizontalGroup(
              optionPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
              .addGroup(optionPanelLayout.createSequentialGroup()
              .addContainerGap()
              .addGroup(optionPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
              .addComponent(exceptionCheckBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
              .addComponent(wordSwapCheckBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
              .addContainerGap(24, Short.MAX_VALUE))
              );
      optionPanelLayout.setVerticalGroup(
              optionPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
              .addGroup(optionPanelLayout.createSequentialGroup()
              .addContainerGap()
              .addComponent(exceptionCheckBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addComponent(wordSwapCheckBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
              .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
              );

      // Mapping box: four sections, each a label and a single/double radio pair, with separators
      // between them.
      mappingPanel.setBorder(BorderFactory.createEtchedBorder());
      analogInputGroup.add(analogInputSingleRadio);
      // Single puts a 32-bit value into one 16-bit register, while the double choice spreads it
      // over two consecutive registers, 2 x 16 = 32 bits.
      analogInputSingleRadio.setText("Map value to a single 16 bit Modbus register");
      analogInputSingleRadio.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
      analogInputSingleRadio.setMargin(new Insets(0, 0, 0, 0));

      analogInputGroup.add(analogInputDoubleRadio);
      analogInputDoubleRadio.setText("Map value to two consecutive 16 bit Modbus registers");
      analogInputDoubleRadio.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
      analogInputDoubleRadio.setMargin(new Insets(0, 0, 0, 0));

      analogInputLabel.setText("Analog Input, Integer, 32 Bit");

      analogOutputLabel.setText("Analog Output, Integer, 32 Bit");

      analogOutputGroup.add(analogOutputSingleRadio);
      analogOutputSingleRadio.setText("Map value to a single 16 bit Modbus register");
      analogOutputSingleRadio.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
      analogOutputSingleRadio.setMargin(new Insets(0, 0, 0, 0));

      analogOutputGroup.add(analogOutputDoubleRadio);
      analogOutputDoubleRadio.setText("Map value to two consecutive 16 bit Modbus registers");
      analogOutputDoubleRadio.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
      analogOutputDoubleRadio.setMargin(new Insets(0, 0, 0, 0));

      int32Label.setText("Integer, 32 Bit");

      int32Group.add(int32SingleRadio);
      int32SingleRadio.setText("Map value to a single 16 bit Modbus register");
      int32SingleRadio.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
      int32SingleRadio.setMargin(new Insets(0, 0, 0, 0));

      int32Group.add(int32DoubleRadio);
      int32DoubleRadio.setText("Map value to two consecutive 16 bit Modbus registers");
      int32DoubleRadio.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
      int32DoubleRadio.setMargin(new Insets(0, 0, 0, 0));

      int32ArrayLabel.setText("Integer, 32 Bit, 1D/2D Array");

      int32ArrayGroup.add(int32ArraySingleRadio);
      int32ArraySingleRadio.setText("Map value to a single 16 bit Modbus register");
      int32ArraySingleRadio.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
      int32ArraySingleRadio.setMargin(new Insets(0, 0, 0, 0));

      int32ArrayGroup.add(int32ArrayDoubleRadio);
      int32ArrayDoubleRadio.setText("Map value to two consecutive 16 bit Modbus registers");
      int32ArrayDoubleRadio.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
      int32ArrayDoubleRadio.setMargin(new Insets(0, 0, 0, 0));

      GroupLayout mappingPanelLayout = new GroupLayout(mappingPanel);
      mappingPanel.setLayout(mappingPanelLayout);
      // All sections share one left-aligned column; the separators prefer 347 pixels and stretch
      // with the panel, the analog input one anchored to the trailing edge.
      mappingPanelLayout.setHorizontalGroup(
              mappingPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
              .addGroup(mappingPanelLayout.createSequentialGroup()
              .addContainerGap()
              .addGroup(mappingPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
              .addComponent(int32ArraySeparator, GroupLayout.DEFAULT_SIZE, 347, Short.MAX_VALUE)
              .addComponent(analogOutputSeparator, GroupLayout.DEFAULT_SIZE, 347, Short.MAX_VALUE)
              .addComponent(analogInputLabel)
              .addComponent(analogInputSingleRadio)
              .addComponent(analogInputDoubleRadio)
              .addComponent(analogInputSeparator, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 347, Short.MAX_VALUE)
              .addComponent(analogOutputLabel)
              .addComponent(analogOutputSingleRadio)
              .addComponent(analogOutputDoubleRadio)
              .addComponent(int32Label)
              .addComponent(int32SingleRadio)
              .addComponent(int32DoubleRadio)
              .addComponent(int32ArrayLabel)
              .addComponent(int32ArraySingleRadio)
              .addComponent(int32ArrayDoubleRadio))
              .addContainerGap()));
      // Sections stack as analog input, analog output, 32-bit integer and 32-bit array, with a
      // separator after each of the first three; the bottom gap prefers 19 pixels.
      mappingPanelLayout.setVerticalGroup(
              mappingPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
              .addGroup(mappingPanelLayout.createSequentialGroup()
              .addContainerGap()
              .addComponent(analogInputLabel)
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addComponent(analogInputSingleRadio)
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addComponent(analogInputDoubleRadio)
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addComponent(analogInputSeparator, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addComponent(analogOutputLabel)
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addComponent(analogOutputSingleRadio)
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addComponent(analogOutputDoubleRadio)
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addComponent(analogOutputSeparator, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addComponent(int32Label)
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addComponent(int32SingleRadio)
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addComponent(int32DoubleRadio)
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addComponent(int32ArraySeparator, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addComponent(int32ArrayLabel)
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addComponent(int32ArraySingleRadio)
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addComponent(int32ArrayDoubleRadio)
              .addContainerGap(19, Short.MAX_VALUE))
              );
      // Modbus tab: the options box and the mapping box both fill the tab's width.
      GroupLayout modbusServerPanelLayout = new GroupLayout(modbusServerPanel);
      modbusServerPanel.setLayout(modbusServerPanelLayout);
      modbusServerPanelLayout.setHorizontalGroup(
              modbusServerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
              .addGroup(GroupLayout.Alignment.TRAILING, modbusServerPanelLayout.createSequentialGroup()
              .addContainerGap()
              .addGroup(modbusServerPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
              .addComponent(mappingPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
              .addComponent(optionsPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
              .addContainerGap()));
      // The options box keeps its preferred height at the top, and the mapping box below it takes
      // any extra height.
      modbusServerPanelLayout.setVerticalGroup(
              modbusServerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
              .addGroup(modbusServerPanelLayout.createSequentialGroup()
              .addContainerGap()
              .addComponent(optionsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addComponent(mappingPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
              .addContainerGap()));
      tabbedPane.addTab("Modbus Server Settings", modbusServerPanel);

      okButton.setText("OK");
      // The OK, Cancel and Help listeners each receive this dialog; no project value is written
      // back anywhere in this constructor.
      okButton.addActionListener(new ApplyOptionsListener(this));

      cancelButton.setText("Cancel");
      cancelButton.addActionListener(new DisposeListener(this));

      helpButton.setText("Help");
      helpButton.addActionListener(new ProjectPropsAction(this));

      // Content pane: the tab pane fixed at 396 pixels wide, with the three buttons right-aligned
      // on a row beneath it after a leading gap that prefers 199 pixels.
      GroupLayout layout = new GroupLayout(this.getContentPane());
      this.getContentPane().setLayout(layout);
      layout.setHorizontalGroup(
              layout.createParallelGroup(GroupLayout.Alignment.LEADING)
              .addGroup(layout.createSequentialGroup()
              .addContainerGap()
              .addComponent(tabbedPane, GroupLayout.PREFERRED_SIZE, 396, GroupLayout.PREFERRED_SIZE)
              .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
              .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
              .addContainerGap(199, Short.MAX_VALUE)
              .addComponent(okButton)
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addComponent(cancelButton)
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addComponent(helpButton)
              .addContainerGap())
              );
      // Gives the three buttons one shared width, that of the widest, so OK, Cancel and Help line
      // up evenly.
      layout.linkSize(SwingConstants.HORIZONTAL, new Component[]
              {
                 cancelButton, helpButton, okButton
              });

      // A flexible gap between the tabs and the buttons absorbs any extra height, and the buttons
      // share a baseline.
      layout.setVerticalGroup(
              layout.createParallelGroup(GroupLayout.Alignment.LEADING)
              .addGroup(layout.createSequentialGroup()
              .addContainerGap()
              .addComponent(tabbedPane, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
              .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
              .addComponent(okButton)
              .addComponent(cancelButton)
              .addComponent(helpButton))
              .addContainerGap())
              );

      // Sizes the dialog to its preferred layout before the project values are loaded; with
      // resizing switched off, the user cannot change this size.
      this.pack();
      configureDefaultButton(okButton);
      bindEscapeToClose((AbstractButton) cancelButton);
      HelpManager.setToolTip(helpButton, "PROJECT_PROPS");

      // The project is stored only here, so code above this point that read this.project would see
      // null.
      this.project = project;
      // Must follow the assignment above; this options object supplies every checkbox and radio
      // default below.
      modbusAddress = this.project.getModbusAddrOption();

      // Only a savable project's path is shown; otherwise the field stays empty.
      if (this.project.isSavable())
         fileLocationField.setText(this.project.getPathName());
      // The two NamedTextFields take their default values straight from the project's name and
      // author.
      projectNameField.setDefaultValue(this.project.getProjectName());
      authorField.setDefaultValue(this.project.getAuthor());
      // Inverted to match the "no exception response" wording: an exception option of true leaves
      // the box unchecked, and false checks it.
      exceptionCheckBox.setValue(!modbusAddress.getExceptionOption());

      wordSwapCheckBox.setValue(modbusAddress.getWordSwap());

      // each radio group maps its single/double register buttons to true/false
      // Analog Inputs Mapping
      analogInputGroup.setChoices(
              java.util.Arrays.asList(new JRadioButton[]
              {
                 analogInputSingleRadio, analogInputDoubleRadio
              }),
              java.util.Arrays.asList(new Boolean[]
              {
                 true, false
              }));
      // Called after setChoices, which paired the buttons with values by position, so true picks
      // the single-register button and false the two-register button.
      analogInputGroup.setDefaultValue(
              modbusAddress.getAnalogInputMapSingleOption());

      // Analog Outputs Mapping
      analogOutputGroup.setChoices(
              java.util.Arrays.asList(new JRadioButton[]
              {
                 analogOutputSingleRadio, analogOutputDoubleRadio
              }),
              java.util.Arrays.asList(new Boolean[]
              {
                 true, false
              }));
      // Same pairing; for example, an analog output single option of false selects the
      // two-consecutive-registers button.
      analogOutputGroup.setDefaultValue(
              modbusAddress.getAnalogOutputMapSingleOption());

      // 32 bit integer mapping
      int32Group.setChoices(
              java.util.Arrays.asList(new JRadioButton[]
              {
                 int32SingleRadio, int32DoubleRadio
              }),
              java.util.Arrays.asList(new Boolean[]
              {
                 true, false
              }));
      // The 32-bit integer group follows the same rule, with true meaning a single register.
      int32Group.setDefaultValue(
              modbusAddress.getInt32MapSingleOption());

      // 1D/2D integer array mapping
      int32ArrayGroup.setChoices(
              java.util.Arrays.asList(new JRadioButton[]
              {
                 int32ArraySingleRadio, int32ArrayDoubleRadio
              }),
              java.util.Arrays.asList(new Boolean[]
              {
                 true, false
              }));
      // Last group; after this call every mapping group shows the project's current setting.
      int32ArrayGroup.setDefaultValue(
              modbusAddress.getInt32ArrayMapSingleOption());
   }
}
