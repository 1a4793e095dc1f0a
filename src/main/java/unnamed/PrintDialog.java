/*
 * Modal dialog that collects print options: all versus current stage or task, which tag database
 * sections to include, an optional footer line, and page scaling. Both constructors run buildUi,
 * which builds every control and attaches small listener classes that write back into the
 * package-visible fields fitWidth, scaleSlider and scaleField. actionPerformed hides the dialog on
 * Print or Cancel, runs a preview built from getPrintOptions, and keeps the tag database checkbox
 * in step with its four sub-checkboxes. confirmed records whether the user printed, and
 * getPrintOptions reads the controls at the moment it is called.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.NumberFormat;
import java.util.HashMap;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.CellRendererPane;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.text.NumberFormatter;

/**
 * <p>Title: PrintDialog.java</p>
 * <p>Description: dlg where user chooses what to print</p>
 *
 */
public final class PrintDialog
    extends BaseDialog
    implements ValueListener, ActionListener {

  /**
   * Each button registers this dialog as its listener, and actionPerformed tells them apart by
   * comparing the event source by identity.
   */
  private JButton printButton, cancelButton, helpButton, previewButton;

  /**
   * actionPerformed keeps tagDbToggle in step with ioTags, internalTags, arrayTags and sysTags;
   * ioConfigToggle and dataViewToggle are only read by getPrintOptions.
   */
  private BooleanCheckBoxField tagDbToggle, ioTagsToggle, internalTagsToggle,arrayTagsToggle,
		sysTagsToggle, ioConfigToggle, dataViewToggle;
  /**
   * setParentEditor routes this toggle's changes to accept, which gates whether footerField can be
   * edited; getPrintOptions adds the footer text only while this toggle is TRUE.
   */
  private BooleanCheckBoxField footerToggle;
  private TextFieldWidget footerField;
  private JRadioButton allStagesRadio, currentStageRadio; //all stages/tasks or only the current stage/task
  /**
   * Used as the printed task when the current option is chosen in a project whose type is not 1;
   * both constructors set it after buildUi has run.
   */
  private String taskName;

  /**
   * All three radios share one ButtonGroup, and buildUi starts with fit width selected.
   */
  private JRadioButton normalSizeRadio, fitWidthRadio, percentSizeRadio;
  /**
   * Package-visible so that PercentItemListener and SizeFieldActionListener can enable, read and
   * reset the slider and the field directly.
   */
  JSlider scaleSlider;
  JFormattedTextField scaleField;
  /**
   * Set to true by Print, or by a preview that reports it printed; set to false by Cancel or by a
   * preview that did not print; left false when the dialog is closed any other way.
   */
  public boolean confirmed;
  public PrintDisplaySettings printable;
  /**
   * Written only by FitWidthItemListener; it becomes true during buildUi because the fit-width
   * radio is selected after that listener is attached.
   */
  boolean fitWidth;
  public CellRendererPane rendererPane;

  /**
   * Creates the dialog for the current task.
   * @param parent The parent frame.
   */
  public PrintDialog(Frame parent) {
    // buildUi must run before taskName is set; this constructor takes the task that ProjectState
    // reports as current at construction time.
    super(parent);
    buildUi();
    //get taskname
    taskName = ProjectState.getCurrentTask().getTaskName();
  }

  /**
   * Creates the dialog for the given task, with the current stage/task option selected.
   * @param parent The parent frame.
   * @param taskname String
   */
  public PrintDialog(Frame parent, String taskname) {
    super(parent);
    buildUi();
    //set the taskname
    taskName = taskname;
    // buildUi selects the all-stages radio by default, so this call has to follow it; because both
    // radios share a group, selecting this one deselects the other.
    currentStageRadio.setSelected(true);
  }


  /**
   * Handles state changes in the editors.
   * Enables the footer text field based on the Print Footer checkbox.
   * @param editor the editor whose value changed
   * @param newValue the new value of the editor
   */
  @Override
  public final void accept(AbstractValueEditor editor, Object newValue){
    // Only the footer toggle with a Boolean value is handled; changes from any other editor, or
    // non-Boolean values, are ignored.
    if(editor == footerToggle && newValue instanceof Boolean) {
      boolean printFooter = ((Boolean)newValue).booleanValue();
      footerField.setEditable(printFooter);
      // Focus moves to the footer field even when the box is unchecked and the field has just
      // become read-only.
      footerField.getComponent().requestFocus();
    }
  }

  private void buildUi(){
    // Being modal, the dialog makes setVisible(true) block until Print, Cancel or a printed
    // preview hides it.
    setModal(true);
    setTitle(ResourceUtil.getText("apps/uilabels/AdcPrinterProperties", "DLG_TITLE"));

    //main panel holding the option sections
    JPanel bottomPanel = new JPanel(new GridBagLayout());
    // Outer constraints that stack the three sections in bottomPanel at rows 0, 1 and 2, each
    // filling horizontally.
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridy = 0;
    gbc.gridx = 0;
    gbc.insets.bottom = 3;
    gbc.anchor = GridBagConstraints.PAGE_START;
    gbc.fill = GridBagConstraints.HORIZONTAL;

    //set up radio buttons for 'print all/current stage'
    JPanel printPanel = new JPanel(new GridBagLayout());
    GridBagConstraints gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridy = 0;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.anchor = GridBagConstraints.FIRST_LINE_START;
    ButtonGroup allStagesGroup = new ButtonGroup();
    int projectType = ProjectState.getProject().getProjectType();
    // When the project type is 1 the radios get stage labels; for every other type they get task
    // labels, and getPrintOptions stores the choice under a different key for each case.
    allStagesRadio = new JRadioButton(projectType==1 ? ResourceUtil.getText("apps/uilabels/AdcPrinterProperties", "ALL_STAGES") : ResourceUtil.getText("apps/uilabels/AdcPrinterProperties", "ALL_TASKS"));
    allStagesGroup.add(allStagesRadio);
    allStagesRadio.setSelected(true);
    projectType = ProjectState.getProject().getProjectType();
    currentStageRadio = new JRadioButton(projectType==1 ? ResourceUtil.getText("apps/uilabels/AdcPrinterProperties", "CURRENT_STAGE") : ResourceUtil.getText("apps/uilabels/AdcPrinterProperties", "CURRENT_TASK"));
    allStagesGroup.add(currentStageRadio);
    String printWhatLabel = ResourceUtil.getText("apps/uilabels/AdcPrinterProperties", "PRINT_WHAT");
    JLabel printWhatLbl = new JLabel(printWhatLabel);
    gridBagConstraints.insets.left = 3;
    gridBagConstraints.insets.bottom = 3;
    gridBagConstraints.gridwidth = 3;
    gridBagConstraints.weightx = 1.0d;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    // The label goes at row 1 with gridwidth 2, no fill and weightx 1; the earlier gridwidth and
    // fill values are overwritten before anything is added.
    gridBagConstraints.gridy++;
    gridBagConstraints.gridwidth = 2; //2 column
    gridBagConstraints.fill = GridBagConstraints.NONE;
    printPanel.add(printWhatLbl, gridBagConstraints);
    gridBagConstraints.gridy++;
    printPanel.add(allStagesRadio,gridBagConstraints);
    gridBagConstraints.gridy++;
    // The current stage radio spans one column, unlike the label and the all-stages radio above
    // it, which span two.
    gridBagConstraints.gridwidth = 1;
    printPanel.add(currentStageRadio,gridBagConstraints);
    bottomPanel.add(printPanel,gbc);

    //add the panel containing the tag db toggles
    JPanel tagDbPanel = new JPanel(new GridBagLayout());
    GridBagConstraints tagDbConstraints = new GridBagConstraints();
    tagDbConstraints.gridy = 0;
    tagDbConstraints.gridx = 0;
    tagDbConstraints.anchor = GridBagConstraints.LINE_START;
    tagDbToggle = new BooleanCheckBoxField();
    tagDbToggle.setNameText(ResourceUtil.getText("apps/uilabels/AdcPrinterProperties", "TAGDB"));
    ((AbstractButton) tagDbToggle.getComponent()).addActionListener(this);
    ioTagsToggle = new BooleanCheckBoxField();
    ioTagsToggle.setNameText(ResourceUtil.getText("apps/uilabels/AdcPrinterProperties", "IO_TAGS"));
    ((AbstractButton) ioTagsToggle.getComponent()).addActionListener(this);
    internalTagsToggle = new BooleanCheckBoxField();
    internalTagsToggle.setNameText(ResourceUtil.getText("apps/uilabels/AdcPrinterProperties", "INTERNAL_TAGS"));
    ((AbstractButton) internalTagsToggle.getComponent()).addActionListener(this);
    arrayTagsToggle = new BooleanCheckBoxField();
    arrayTagsToggle.setNameText(ResourceUtil.getText("apps/uilabels/AdcPrinterProperties", "ARRAY_TAGS"));
    ((AbstractButton) arrayTagsToggle.getComponent()).addActionListener(this);
    sysTagsToggle = new BooleanCheckBoxField();
    sysTagsToggle.setNameText(ResourceUtil.getText("apps/uilabels/AdcPrinterProperties", "SYS_TAGS"));
    ((AbstractButton) sysTagsToggle.getComponent()).addActionListener(this);
    dataViewToggle = new BooleanCheckBoxField();
    dataViewToggle.setNameText("Data View");
    ((AbstractButton) dataViewToggle.getComponent()).addActionListener(this);
    // ioConfigToggle is the only tag-section toggle with no action listener, so clicking it never
    // triggers the master or sub-checkbox syncing.
    ioConfigToggle = new BooleanCheckBoxField();
    ioConfigToggle.setNameText(ResourceUtil.getText("apps/uilabels/AdcPrinterProperties", "IO_CONFIG"));
    tagDbConstraints.insets.left = 5;
    tagDbConstraints.insets.top = 3;
    // First pass: checkbox panels only. The ioConfig and tagDb boxes sit in column 0 at rows 0 and
    // 1.
    tagDbPanel.add(ioConfigToggle.getPanel(), tagDbConstraints);
    tagDbConstraints.gridy++;
    tagDbConstraints.insets.top = 0;
    tagDbPanel.add(tagDbToggle.getPanel(), tagDbConstraints);
    tagDbConstraints.gridy++;
    // The four sub-toggles form a 2x2 block at columns 1 and 3, rows 2 and 3, one column to the
    // right of the tagDb box so they read as its children.
    tagDbConstraints.gridx++;
    tagDbPanel.add(ioTagsToggle.getPanel(), tagDbConstraints);
    tagDbConstraints.gridx+=2;
    tagDbPanel.add(arrayTagsToggle.getPanel(), tagDbConstraints);
    tagDbConstraints.gridy++;
    tagDbConstraints.gridx=1;
    tagDbPanel.add(internalTagsToggle.getPanel(), tagDbConstraints);
    tagDbConstraints.gridx+=2;
    tagDbPanel.add(sysTagsToggle.getPanel(), tagDbConstraints);
    tagDbConstraints.gridy++;
		tagDbConstraints.gridx=0;
		tagDbPanel.add(dataViewToggle.getPanel(),tagDbConstraints);
		// Second pass: each name label goes one column to the right of its checkbox. For example,
		// the io tags box is at (1,2), so its label goes to (2,2).
		tagDbConstraints.gridy=0;
		tagDbConstraints.gridx=1;
		tagDbConstraints.insets.left = 0;
		tagDbConstraints.insets.right=3;
		// Width 5 lets the ioConfig and tagDb labels run across the indented sub-toggle columns;
		// gridwidth is reset to 1 before the sub-toggle labels are added.
		tagDbConstraints.gridwidth = 5;
    tagDbConstraints.insets.top = 3;
    tagDbConstraints.insets.bottom = 0;
    tagDbPanel.add(ioConfigToggle.getNameLabel(), tagDbConstraints);
    tagDbConstraints.gridy++;
    tagDbConstraints.insets.top = 0;
    tagDbPanel.add(tagDbToggle.getNameLabel(), tagDbConstraints);
    tagDbConstraints.gridy++;
    tagDbConstraints.gridwidth = 1;
    tagDbConstraints.gridx = 2;
    tagDbPanel.add(ioTagsToggle.getNameLabel(), tagDbConstraints);
    tagDbConstraints.gridx+=2;
    tagDbPanel.add(arrayTagsToggle.getNameLabel(), tagDbConstraints);
    tagDbConstraints.gridy++;
    tagDbConstraints.gridx=2;
    tagDbPanel.add(internalTagsToggle.getNameLabel(), tagDbConstraints);
    tagDbConstraints.gridx+=2;
    tagDbPanel.add(sysTagsToggle.getNameLabel(), tagDbConstraints);
    tagDbConstraints.gridy++;
    tagDbConstraints.gridx=1;
    // The data view label takes column 1 at row 4 beside its box in column 0, using the gridwidth
    // of 1 set earlier.
    tagDbPanel.add(dataViewToggle.getNameLabel(),tagDbConstraints);

    tagDbPanel.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED),
    ResourceUtil.getText("apps/uilabels/AdcPrinterProperties", "INCLUDE")));
    // The tag section goes into row 1 of bottomPanel; the next increment leaves row 2 for
    // footerPanel.
    gbc.gridy++;
    bottomPanel.add(tagDbPanel, gbc);
    gbc.gridx = 0;
    gbc.gridy++;
    gbc.fill = GridBagConstraints.HORIZONTAL;

    //add the panel containing the print footer, size options and buttons
    JPanel footerPanel = new JPanel(new GridBagLayout());
    GridBagConstraints footerConstraints = new GridBagConstraints();
    footerConstraints.gridy = 0;
    footerConstraints.gridx = 0;
    footerConstraints.anchor = GridBagConstraints.LINE_START;
    footerConstraints.fill = GridBagConstraints.HORIZONTAL;
    footerToggle = new BooleanCheckBoxField();
    footerToggle.setNameText(ResourceUtil.getText("apps/uilabels/AdcPrinterProperties", "PRINT_FOOTER"));
    // accept relies on this wiring to receive the footer toggle's value changes.
    footerToggle.setParentEditor(this);
    footerField = new TextFieldWidget();
    footerField.setColumnCount(50);
    // The footer field starts read-only to match the unchecked footer toggle; accept makes it
    // editable when the box is checked.
    footerField.setEditable(false);
    footerConstraints.insets.left = 3;
    footerConstraints.insets.top = 3;
    footerConstraints.insets.bottom = 3;
    footerPanel.add(footerToggle.getPanel(), footerConstraints);
    footerConstraints.gridx++;
    footerPanel.add(footerToggle.getNameLabel(), footerConstraints);
    // The footer field sits in row 1, column 1, under the footer label, and takes all the spare
    // width because weightx is 1.
    footerConstraints.gridy = 1;
    footerConstraints.weightx = 1.0;
    footerConstraints.gridx = 1;
    footerConstraints.insets.bottom = 3;
    footerPanel.add(footerField.getPanel(), footerConstraints);
    footerConstraints.gridx = 0;
    footerConstraints.gridy++;
    footerConstraints.gridwidth = 2;
    footerConstraints.insets.top = 6;
    footerConstraints.insets.bottom = 0;
    footerPanel.add(new JLabel("Size Option"), footerConstraints);
    footerConstraints.gridy++;
    footerConstraints.insets.top = 3;
    footerConstraints.insets.bottom = 3;
    normalSizeRadio = new JRadioButton("Normal Size");
    fitWidthRadio = new JRadioButton("Fit Width to Page");
    percentSizeRadio = new JRadioButton("% of Normal Size");
    // The slider value is a percentage from 50 to 200 that starts at 100; it stays disabled until
    // PercentItemListener sees the percent radio selected.
    scaleSlider = new JSlider(JSlider.HORIZONTAL, 50, 200, 100);
    scaleSlider.setMajorTickSpacing(50);
    scaleSlider.setMinorTickSpacing(10);
    scaleSlider.setPaintTicks(true);
    scaleSlider.setPaintLabels(true);
    scaleSlider.setEnabled(false);
    // The formatter bounds match the slider's 50 to 200 range, so an entry such as 250 is an
    // invalid edit, and SizeFieldActionListener restores the last committed value.
    NumberFormatter nf = new NumberFormatter(NumberFormat.getIntegerInstance());
    nf.setMinimum(Integer.valueOf(50));
    nf.setMaximum(Integer.valueOf(200));
    scaleField = new JFormattedTextField(nf);
    scaleField.setValue(Integer.valueOf(100));
    scaleField.setColumns(4);
    scaleField.setEnabled(false);
    ButtonGroup sizeButtonGroup = new ButtonGroup();
    sizeButtonGroup.add(normalSizeRadio);
    sizeButtonGroup.add(fitWidthRadio);
    sizeButtonGroup.add(percentSizeRadio);
    // The item listeners must be attached before setSelected(true) below. Otherwise
    // FitWidthItemListener misses the initial selection, and fitWidth stays false while Fit Width
    // appears selected.
    fitWidthRadio.addItemListener(new FitWidthItemListener(this));
    percentSizeRadio.addItemListener(new PercentItemListener(this));
    fitWidthRadio.setSelected(true);
    // The field and the slider each get a listener that holds this dialog; between them they cover
    // action, property and change events.
    scaleField.addActionListener(new SizeFieldActionListener(this));
    scaleField.addPropertyChangeListener(new SliderPropertyListener(this));
    scaleSlider.addChangeListener(new SliderChangeListener(this));
    JPanel sizeOptionsPanel = new JPanel(new GridBagLayout());
    GridBagConstraints sizeOptionsConstraints = new GridBagConstraints();
    sizeOptionsConstraints.gridx = 0;
    sizeOptionsConstraints.gridy = 0;
    sizeOptionsConstraints.anchor = GridBagConstraints.FIRST_LINE_START;
    sizeOptionsConstraints.fill = GridBagConstraints.NONE;
    sizeOptionsConstraints.weightx = 1.0d;
    sizeOptionsConstraints.weighty = 1.0d;
    sizeOptionsPanel.add(normalSizeRadio, sizeOptionsConstraints);
    sizeOptionsConstraints.gridy++;
    sizeOptionsPanel.add(fitWidthRadio, sizeOptionsConstraints);
    sizeOptionsConstraints.gridy++;
    // Sub-panel that places the percent radio, the slider and the numeric field side by side on
    // one row.
    JPanel slideField = new JPanel(new GridBagLayout());
    GridBagConstraints slideFieldConstraints = new GridBagConstraints();
    slideFieldConstraints.gridx = 0;
    slideFieldConstraints.gridy = 0;
    slideFieldConstraints.anchor = GridBagConstraints.FIRST_LINE_START;
    slideFieldConstraints.fill = GridBagConstraints.NONE;
    slideFieldConstraints.weightx = 1.0d;
    slideFieldConstraints.weighty = 1.0d;
    slideField.add(percentSizeRadio,slideFieldConstraints);
    slideFieldConstraints.gridx++;
    slideField.add(scaleSlider,slideFieldConstraints);
    slideFieldConstraints.gridx++;
    slideField.add(scaleField,slideFieldConstraints);
    sizeOptionsPanel.add(slideField, sizeOptionsConstraints);
    footerPanel.add(sizeOptionsPanel, footerConstraints);

    printButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcPrinterProperties", "PRINT_BUTTON"));
    printButton.addActionListener(this);
    previewButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcPrinterProperties", "PREVIEW_BUTTON"));
    previewButton.addActionListener(this);
    cancelButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcPrinterProperties", "CANCEL_BUTTON"));
    cancelButton.addActionListener(this);
    bindEscapeToClose(cancelButton);
    helpButton =new JButton(ResourceUtil.getText("apps/uilabels/AdcPrinterProperties", "HELP_BUTTON"));
    helpButton.addActionListener(this);
    // The renderer pane takes column 0 of the row below the size options; the button panel shares
    // that row in column 1.
    footerConstraints.gridx = 0;footerConstraints.gridy++;footerConstraints.gridwidth=1;
    rendererPane = new CellRendererPane();
    footerPanel.add(rendererPane, footerConstraints);
    printable = new PrintDisplaySettings();
    // A GridLayout with 1 row and 0 columns gives one row with as many equal-width cells as there
    // are buttons, with 3 pixel gaps between them.
    JPanel buttonPanel = new JPanel(new GridLayout(1, 0, 3, 3));
    buttonPanel.add(printButton);
    buttonPanel.add(previewButton);
    buttonPanel.add(cancelButton);
    buttonPanel.add(helpButton);
    footerConstraints.gridx = 1;
    footerConstraints.anchor = GridBagConstraints.LINE_END;
    footerConstraints.fill = GridBagConstraints.NONE;
    footerPanel.add(buttonPanel, footerConstraints);

    bottomPanel.add(footerPanel, gbc);

    getContentPane().add(bottomPanel, BorderLayout.CENTER);
    //empty label below the options
    JLabel blank = new JLabel();
    getContentPane().add(blank, BorderLayout.SOUTH);
    HelpManager.setToolTip(helpButton, "PRINT");

    // pack sizes the dialog to the preferred size of the finished layout, so it must run after
    // every component has been added.
    pack();
  }

  /**
   * Gets a map representing the selected print options.
   * @return HashMap a HashMap of objects.
   */
  public final HashMap getPrintOptions(){
    // The map is keyed by StatusCodes constants; its values are Booleans for the toggles, a Double
    // for the scale, a stage marker or task value, and optionally the footer text.
    HashMap printOptions = new HashMap();
    // These two entries are TRUE on every call, whatever the controls show.
    printOptions.put(StatusCodes.one,Boolean.TRUE);
    printOptions.put(StatusCodes.two,Boolean.TRUE);
    printOptions.put(StatusCodes.three, tagDbToggle.getValue());
    printOptions.put(StatusCodes.fourteen, this.ioTagsToggle.getValue());
    printOptions.put(StatusCodes.fifteen, this.internalTagsToggle.getValue());
    printOptions.put(StatusCodes.sixteen, this.arrayTagsToggle.getValue());
    printOptions.put(StatusCodes.seventeen, this.sysTagsToggle.getValue());
    printOptions.put(StatusCodes.thirteen, this.ioConfigToggle.getValue());
    printOptions.put(StatusCodes.eighteen,this.dataViewToggle.getValue());
    // fitWidth is boxed to a Boolean and mirrors the fit-width radio, not the normal or percent
    // choice.
    printOptions.put(StatusCodes.seven,this.fitWidth);
    //find scale
    double scale = 1;
    // The scale comes from the slider, not the text field, and applies only in percent mode. For
    // example, a slider value of 150 gives 1.5, while normal size and fit width both give 1.0.
    if (percentSizeRadio.isSelected())
      scale = ((double) scaleSlider.getValue()) / 100;
    printOptions.put(StatusCodes.nineteen,Double.valueOf(scale));
    //stage selection for stage based projects, task selection otherwise
    int projectType = ProjectState.getProject().getProjectType();
    // Only one of the two keys is written: eleven when the project type is 1, and eight for any
    // other type.
    if(projectType == 1){
      // stageId stays null only if neither radio is selected; buildUi selects all stages, so the
      // group normally has a selection.
      Integer stageId = null;
      if (allStagesRadio.isSelected())
         stageId=StatusCodes.negFour;
      else if (currentStageRadio.isSelected())
        stageId= StatusCodes.negThree;
      printOptions.put(StatusCodes.eleven,stageId);
    }
    else{
      // For the current task this stores taskName, which is fixed at construction time, not the
      // task current when the options are read.
      Object printTaskName = null;
      if (allStagesRadio.isSelected())
        printTaskName = StatusCodes.negTwo;
      else if (currentStageRadio.isSelected())
        printTaskName = taskName;
      printOptions.put(StatusCodes.eight,printTaskName);
    }
    // Boolean.TRUE.equals also handles a null value; the footer key is simply absent from the map
    // unless the toggle is TRUE.
    if (Boolean.TRUE.equals(footerToggle.getValue()))
      printOptions.put(StatusCodes.ten,footerField.getValue());
    return printOptions;
  }

  @Override
  public final void actionPerformed(ActionEvent ae){
    Object source = ae.getSource();
    if(source==printButton){
      confirmed = true;
      // Hiding a modal dialog returns control to the code that showed it, and that code can then
      // read confirmed.
      setVisible(false);
    }
    else if(source==cancelButton){
      confirmed = false;
      setVisible(false);
    }
    else if (source == helpButton){
      HelpManager.showTopic("PRINT");
    }
    else if (source == previewButton){
      // The preview prints from the options as they stand now and this dialog's printable, and
      // renders the book into the preview dialog's pane.
      PrintPreviewDialog ppd = new PrintPreviewDialog(this, true);
      //set the ppt on the dlg
      ProjectPrinter pp = new ProjectPrinter(getPrintOptions(), printable);
      // getGraphics can return null when the dialog is not displayable; the finally block disposes
      // g only when it is non-null, and it does so even if buildBook throws.
      Graphics2D g = (Graphics2D) getGraphics();
      try {
        ppd.setPageable(pp.buildBook(g, ppd.getPreviewPane()));
        // The preview's printed flag overwrites confirmed, so a preview that was not printed
        // clears any earlier true value and leaves this dialog open.
        confirmed = ppd.isPrinted();
      } finally {
        if (g != null) {
          g.dispose();
        }
      }
      if (confirmed) {
        setVisible(false);
      }
    }
    else if(source==tagDbToggle.getComponent()){
      Object val = tagDbToggle.getValue();
      ioTagsToggle.setValue(val);
      internalTagsToggle.setValue(val);
      arrayTagsToggle.setValue(val);
      sysTagsToggle.setValue(val);
    }
    else if(source==ioTagsToggle.getComponent()
      || source==internalTagsToggle.getComponent()
      || source==arrayTagsToggle.getComponent()
      || source==sysTagsToggle.getComponent()){
      // The master becomes the AND of the four sub-toggles; for example, io on with internal off
      // gives false. Each value must be a non-null Boolean for the casts and unboxing to succeed.
      // Clicks on the data view box match no branch here.
      Boolean val = Boolean.valueOf(
        ((Boolean)ioTagsToggle.getValue()).booleanValue()
        && ((Boolean)internalTagsToggle.getValue()).booleanValue()
        && ((Boolean)arrayTagsToggle.getValue()).booleanValue()
        && ((Boolean)sysTagsToggle.getValue()).booleanValue());
      tagDbToggle.setValue(val);
    }
  }
}
