/*
 * Edits a project's data logger settings in one Swing panel: a two-column table of logged tags,
 * the logging type with its event tag or schedule, and the file and system error file options.
 * load() reads the project's AdcPlcLoggerData into the widgets through loadTags, loadLogSettings
 * and loadFileSettings. The Apply button compares the widgets with that data and, if something
 * differs and passes the checks, builds a new AdcPlcLoggerData and applies it as an undoable
 * LoggerDataEdit. Tag names are buffered by slot and for the event tag, so tag add and remove
 * events can refill or empty matching cells.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.logger.AdcPlcLoggerData;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcTag;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Arrays;
import java.util.Collections;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.SwingUtilities;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.JTextComponent;

/**
 * The panel is its own listener for buttons and radios (ActionListener), for the event tag
 * editor's text field (FocusListener), for table cell edits (CellEditorListener) and for project
 * tag changes (ElementListener), so every state change passes through methods of this class.
 */
public final class DataLoggerPanel extends JPanel implements ActionListener, FocusListener, 
    CellEditorListener, ElementListener {
    
    //
    // Fields
    //
    
    private static final int tagCount = SystemSettings.getLoggerTags();
    /**
     * tagCount is the number of logger tag slots, read once when the class loads. halfTagCount is
     * the number of table rows, two tags per row. Integer division drops an odd remainder: with 9
     * slots the table gets 4 rows, covering slots 0 to 7.
     */
    private static final int halfTagCount = tagCount / 2;
    
    /**
     * Rows are LoggerTagPair objects. Row i shows slots 2i and 2i+1, written in the code as i << 1
     * and (i << 1) + 1, so row 3 holds slots 6 and 7.
     */
    private RowTableModel tagTableModel;
    
    /**
     * The project that owns the logger data. It is passed to LoggerDataEdit on Apply and set to
     * null by clear().
     */
    private AdcProject project;
    /**
     * The last loaded or applied settings. Apply compares every widget against this object and
     * replaces it with the newly built one once the change passes validation.
     */
    private AdcPlcLoggerData loggerData;
    /**
     * Name of the event tag kept as text. onElementRemoved can then empty the editor, and
     * onElementAdded can refill it when a tag with the same name comes back. An empty string means
     * no tag.
     */
    private String eventTagName;
    /**
     * One String per tag slot, indexed as row * 2 + column. It always holds tagCount entries, so
     * writes with set(i) never need to grow it. An empty string marks an empty cell.
     */
    private Vector tagNames;
    
    /**
     * Dictionary taken from ProjectState by load(). It is given to the cell editors and the event
     * tag editor, and set to null by clear().
     */
    private TagNameDictionary tagSource;
    
    /**
     * One filter instance, handed to every ValueBrowserField and LoggerTagPair built in this
     * class.
     */
    private TagDataTypeMap tagFilter;
    
    /**
     * The clear handler presses this button with doClick(), so reset values go through the same
     * change check and edit as a manual Apply.
     */
    JButton applyButton;
    private ButtonGroup fileIntervalGroup; 
    private ButtonGroup logIntervalGroup;
    private ButtonGroup loggingTypeGroup = new ButtonGroup();
    private EditableTable tagTable;
    private JLabel eventTagLabel;
    private JLabel fileDayLabel;
    private JLabel fileDomLabel;
    private JLabel fileHourLabel;
    private JLabel fileIntervalLabel;
    private JLabel fileMinuteLabel;
    private JLabel fileNameLabel;
    private JLabel fileStartLabel;
    private JLabel logDayLabel;
    private JLabel logDomLabel;
    private JLabel logHourLabel;
    private JLabel logMinuteLabel;
    private JLabel sysErrFileLabel;
    private JLabel tagLabel;
    private JLabel tagNameLabel;
    private JPanel eventPanel;
    private JPanel filePanel;
    private JScrollPane tablePane;
    private JButton clearButton;
    private NamedTextField fileNameField;
    private NumberField fileDomField;
    private NumberField fileHourField;
    private NumberField fileMinuteField;
    private NumberField logDomField;
    private NumberField logHourField;
    private NumberField logMinuteField;
    /**
     * Trimmed editor text captured in focusGained. focusLost compares against it to decide whether
     * eventTagName must change.
     */
    String previousText;
    /**
     * Cell coordinates read by editingStopped to find the edited LoggerTagPair node and its slot
     * in tagNames. They must name the edited cell when a table edit ends.
     */
    int editRow;
    int editColumn;
    /**
     * Apply sets this true before it stops a pending cell edit. editingStopped then overwrites it
     * with the validation result, so a rejected edit makes Apply skip saving.
     */
    private boolean changed;
    private JButton helpButton;
    private JLabel startLabel;
    private JRadioButton eventLoggingRadio;
    private JRadioButton fileEveryHourRadio;
    private JRadioButton filePerDayRadio;
    private JRadioButton filePerMonthRadio;
    private JRadioButton filePerWeekRadio;
    private JRadioButton logEveryHourRadio;
    private JRadioButton logEveryMinRadio;
    private JRadioButton logPerDayRadio;
    private JRadioButton logPerMonthRadio;
    private JRadioButton logPerWeekRadio;
    private JRadioButton schedLoggingRadio;
    private OperandComboBox eventTagEditor;
    private ValueComboBox fileDayField;
    private ValueComboBox logDayField;
    private BoolCheckBox fileOptionCheck;
    private BoolCheckBox sysErrOptionCheck;
    private NamedTextField sysErrFileField;
    
    
    //
    // Methods
    //
    
    /** Creates new form DataLoggerPanel */
    public DataLoggerPanel() {
        // Builds every widget, lays out the event and file panels with GroupLayout, installs the
        // operand table model and registers the listeners. No project data is read here; that
        // waits for load().
        super();
        
        eventTagName      = ""; // initialize fields
        // Filled with tagCount empty strings because later code writes by index with set(), which
        // throws on a Vector shorter than the index.
        tagNames          = new Vector(Collections.nCopies(tagCount, ""));
        tagFilter         = new TagDataTypeMap(false, TagDataType.ANY_IN);
        
        // Two separate groups let one logging interval and one file interval be chosen
        // independently. loggingTypeGroup, created where it is declared, keeps event and scheduled
        // logging exclusive.
        logIntervalGroup  = new ButtonGroup();
        fileIntervalGroup = new ButtonGroup();
        
        eventPanel        = new JPanel();
        tagNameLabel      = new JLabel();
        eventLoggingRadio = new JRadioButton();
        schedLoggingRadio = new JRadioButton();
        logEveryHourRadio = new JRadioButton();
        logPerDayRadio    = new JRadioButton();
        logPerWeekRadio   = new JRadioButton();
        logPerMonthRadio  = new JRadioButton();
        logEveryMinRadio  = new JRadioButton();
        tagLabel          = new JLabel();
        startLabel        = new JLabel();
        logMinuteLabel    = new JLabel();
        logMinuteField    = new NumberField();
        logHourLabel      = new JLabel();
        logHourField      = new NumberField();
        eventTagEditor    = new OperandComboBox();
        logDayLabel       = new JLabel();
        logDayField       = new ValueComboBox();
        logDomField       = new NumberField();
        logDomLabel       = new JLabel();
        filePanel         = new JPanel();
        fileNameLabel     = new JLabel();
        fileNameField     = new NamedTextField();
        fileOptionCheck   = new BoolCheckBox();
        fileIntervalLabel = new JLabel();
        fileEveryHourRadio = new JRadioButton();
        filePerDayRadio   = new JRadioButton();
        filePerWeekRadio  = new JRadioButton();
        filePerMonthRadio = new JRadioButton();
        fileHourLabel     = new JLabel();
        fileHourField     = new NumberField();
        fileMinuteLabel   = new JLabel();
        fileMinuteField   = new NumberField();
        sysErrOptionCheck = new BoolCheckBox();
        sysErrFileLabel   = new JLabel();
        fileStartLabel    = new JLabel();
        sysErrFileField   = new NamedTextField();
        fileDayLabel      = new JLabel();
        fileDayField      = new ValueComboBox();
        fileDomField      = new NumberField();
        fileDomLabel      = new JLabel();
        applyButton       = new JButton();
        clearButton       = new JButton();
        helpButton        = new JButton();
        tablePane         = new JScrollPane();
        tagTable          = new EditableTable();
        
        setDoubleBuffered(false);
        eventPanel.setBorder(BorderFactory.createEtchedBorder());
        // Every label below gets its text from the same AdcDataLogger resource path, under a
        // per-widget key.
        tagNameLabel.setText(ResourceUtil.getText("apps/uilabels/AdcDataLogger", "TAGNAME"));
        loggingTypeGroup.add(eventLoggingRadio);
        eventLoggingRadio.setText(ResourceUtil.getText("apps/uilabels/AdcDataLogger", "EVENT_DATA_LOGGING"));
        eventLoggingRadio.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        eventLoggingRadio.setMargin(new Insets(0, 0, 0, 0));
        loggingTypeGroup.add(schedLoggingRadio);
        schedLoggingRadio.setText(ResourceUtil.getText("apps/uilabels/AdcDataLogger", "SCHED_DATA_LOGGING"));
        schedLoggingRadio.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        schedLoggingRadio.setMargin(new Insets(0, 0, 0, 0));
        logIntervalGroup.add(logEveryHourRadio);
        logEveryHourRadio.setText(ResourceUtil.getText("apps/uilabels/AdcDataLogger", "EVERY_HOUR"));
        logEveryHourRadio.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        logEveryHourRadio.setMargin(new Insets(0, 0, 0, 0));
        logIntervalGroup.add(logPerDayRadio);
        logPerDayRadio.setText(ResourceUtil.getText("apps/uilabels/AdcDataLogger", "PER_DAY"));
        logPerDayRadio.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        logPerDayRadio.setMargin(new Insets(0, 0, 0, 0));
        logIntervalGroup.add(logPerWeekRadio);
        logPerWeekRadio.setText(ResourceUtil.getText("apps/uilabels/AdcDataLogger", "PER_WEEK"));
        logPerWeekRadio.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        logPerWeekRadio.setMargin(new Insets(0, 0, 0, 0));
        logIntervalGroup.add(logPerMonthRadio);
        logPerMonthRadio.setText(ResourceUtil.getText("apps/uilabels/AdcDataLogger", "PER_MONTH"));
        logPerMonthRadio.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        logPerMonthRadio.setMargin(new Insets(0, 0, 0, 0));
        logIntervalGroup.add(logEveryMinRadio);
        logEveryMinRadio.setText(ResourceUtil.getText("apps/uilabels/AdcDataLogger", "EVERY_MIN"));
        logEveryMinRadio.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        logEveryMinRadio.setMargin(new Insets(0, 0, 0, 0));
        tagLabel.setText(ResourceUtil.getText("apps/uilabels/AdcDataLogger", "INTERVAL"));
        startLabel.setText(ResourceUtil.getText("apps/uilabels/AdcDataLogger", "START"));
        logMinuteLabel.setText(ResourceUtil.getText("apps/uilabels/AdcDataLogger", "MINUTE"));
        logMinuteField.setColumns(7);
        logMinuteField.setText("integerTextField3");
        // The minute field accepts 0 to 59. The hour and day-of-month fields use 0 to 23 and 1 to
        // 31. When a field has no value, Apply substitutes the lower bounds 0, 0 and 1.
        logMinuteField.maxValue = Integer.valueOf(59);
        logMinuteField.setMinValue(Integer.valueOf(0));
        logMinuteField.addActionListener(new LogMinuteFieldNoOpListener(this));
        logHourLabel.setText(ResourceUtil.getText("apps/uilabels/AdcDataLogger", "HOUR"));
        logHourField.setColumns(7);
        logHourField.setText("integerTextField2");
        logHourField.maxValue = Integer.valueOf(23);
        logHourField.setMinValue(Integer.valueOf(0));
        logDayLabel.setText(ResourceUtil.getText("apps/uilabels/AdcDataLogger", "DAY"));
        logDomField.setColumns(7);
        logDomField.setText("integerTextField1");
        logDomField.maxValue = Integer.valueOf(31);
        logDomField.setMinValue(Integer.valueOf(1));
        logDomLabel.setText(ResourceUtil.getText("apps/uilabels/AdcDataLogger", "DOM"));
        
        // Event panel layout: the logging type radios are on the left, with the event tag editor
        // under event logging. Each interval radio shares a row with the label and field it
        // unlocks: every hour with minute, per day with hour, per week with weekday, per month
        // with day of month.
        GroupLayout eventPanelLayout = new GroupLayout(eventPanel);
        eventPanel.setLayout(eventPanelLayout);
        eventPanelLayout.setHorizontalGroup(
            eventPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(eventPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(eventPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(eventPanelLayout.createSequentialGroup()
                        .addGap(17, 17, 17)
                        .addGroup(eventPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(eventPanelLayout.createSequentialGroup()
                                .addGroup(eventPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(logEveryHourRadio)
                                    .addComponent(logPerDayRadio)
                                    .addComponent(logPerWeekRadio)
                                    .addComponent(logPerMonthRadio))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(eventPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(eventPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                        .addComponent(logHourLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(logMinuteLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                    .addComponent(logDayLabel)
                                    .addComponent(logDomLabel))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(eventPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(logDomField, GroupLayout.DEFAULT_SIZE, 85, Short.MAX_VALUE)
                                    .addComponent(logMinuteField, GroupLayout.DEFAULT_SIZE, 85, Short.MAX_VALUE)
                                    .addComponent(logHourField, GroupLayout.DEFAULT_SIZE, 85, Short.MAX_VALUE)
                                    .addComponent(logDayField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 85, Short.MAX_VALUE)))
                            .addComponent(logEveryMinRadio)
                            .addGroup(eventPanelLayout.createSequentialGroup()
                                .addComponent(tagLabel)
                                .addGap(49, 49, 49)
                                .addComponent(startLabel))))
                    .addGroup(eventPanelLayout.createSequentialGroup()
                        .addGap(17, 17, 17)
                        .addComponent(tagNameLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(eventTagEditor, GroupLayout.PREFERRED_SIZE, 139, GroupLayout.PREFERRED_SIZE))
                    .addComponent(eventLoggingRadio)
                    .addComponent(schedLoggingRadio))
                .addContainerGap())
        );
        eventPanelLayout.setVerticalGroup(
            eventPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(eventPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(eventLoggingRadio, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(eventPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(tagNameLabel, GroupLayout.DEFAULT_SIZE, 20, Short.MAX_VALUE)
                    .addComponent(eventTagEditor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(15, 15, 15)
                .addComponent(schedLoggingRadio, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(eventPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(tagLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(startLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(logEveryMinRadio)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(eventPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(logEveryHourRadio, GroupLayout.DEFAULT_SIZE, 19, Short.MAX_VALUE)
                    .addComponent(logMinuteLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(logMinuteField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(eventPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(logPerDayRadio, GroupLayout.DEFAULT_SIZE, 18, Short.MAX_VALUE)
                    .addComponent(logHourLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(logHourField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(eventPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(logPerWeekRadio, GroupLayout.DEFAULT_SIZE, 18, Short.MAX_VALUE)
                    .addComponent(logDayLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(logDayField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(eventPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(logPerMonthRadio, GroupLayout.DEFAULT_SIZE, 16, Short.MAX_VALUE)
                    .addComponent(logDomLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(logDomField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        filePanel.setBorder(BorderFactory.createEtchedBorder());
        // The file panel starts with the file name and the rotation check box, then the interval
        // rows, then the system error file option and its name field.
        fileNameLabel.setText(ResourceUtil.getText("apps/uilabels/AdcDataLogger", "USB_FILENAME"));
        fileNameField.setColumns(15);
        // Both file name fields keep their text in a FileNameDocument instead of the default
        // document of a text field.
        fileNameField.setDocument(new FileNameDocument());
        fileOptionCheck.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        fileOptionCheck.setText(ResourceUtil.getText("apps/uilabels/AdcDataLogger", "SCHED_SWAP"));
        fileOptionCheck.setMargin(new Insets(0, 0, 0, 0));
        fileIntervalLabel.setText(ResourceUtil.getText("apps/uilabels/AdcDataLogger", "INTERVAL"));
        fileIntervalGroup.add(fileEveryHourRadio);
        fileEveryHourRadio.setText(ResourceUtil.getText("apps/uilabels/AdcDataLogger", "EVERY_HOUR"));
        fileEveryHourRadio.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        fileEveryHourRadio.setMargin(new Insets(0, 0, 0, 0));
        fileIntervalGroup.add(filePerDayRadio);
        filePerDayRadio.setText(ResourceUtil.getText("apps/uilabels/AdcDataLogger", "PER_DAY"));
        filePerDayRadio.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        filePerDayRadio.setMargin(new Insets(0, 0, 0, 0));
        fileIntervalGroup.add(filePerWeekRadio);
        filePerWeekRadio.setText(ResourceUtil.getText("apps/uilabels/AdcDataLogger", "PER_WEEK"));
        filePerWeekRadio.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        filePerWeekRadio.setMargin(new Insets(0, 0, 0, 0));
        fileIntervalGroup.add(filePerMonthRadio);
        filePerMonthRadio.setText(ResourceUtil.getText("apps/uilabels/AdcDataLogger", "PER_MONTH"));
        filePerMonthRadio.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        filePerMonthRadio.setMargin(new Insets(0, 0, 0, 0));
        fileHourLabel.setText(ResourceUtil.getText("apps/uilabels/AdcDataLogger", "HOUR"));
        fileHourField.setColumns(7);
        fileHourField.setText("integerTextField2");
        fileHourField.maxValue = Integer.valueOf(23);
        fileHourField.setMinValue(Integer.valueOf(0));
        fileMinuteLabel.setText(ResourceUtil.getText("apps/uilabels/AdcDataLogger", "MINUTE"));
        fileMinuteField.setColumns(7);
        fileMinuteField.setText("integerTextField3");
        fileMinuteField.maxValue = Integer.valueOf(59);
        fileMinuteField.setMinValue(Integer.valueOf(0));
        sysErrOptionCheck.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        sysErrOptionCheck.setText(ResourceUtil.getText("apps/uilabels/AdcDataLogger", "LOG_SYSERROR"));
        sysErrOptionCheck.setMargin(new Insets(0, 0, 0, 0));
        sysErrFileLabel.setText(ResourceUtil.getText("apps/uilabels/AdcDataLogger", "FILE_NAME"));
        fileStartLabel.setText(ResourceUtil.getText("apps/uilabels/AdcDataLogger", "START"));
        sysErrFileField.setDocument(new FileNameDocument());
        fileDayLabel.setText(ResourceUtil.getText("apps/uilabels/AdcDataLogger", "DAY"));
        fileDomField.setColumns(7);
        fileDomField.maxValue = Integer.valueOf(31);
        fileDomField.setMinValue(Integer.valueOf(1));
        fileDomLabel.setText(ResourceUtil.getText("apps/uilabels/AdcDataLogger", "DOM"));
        
        // File panel rows pair each file interval radio with the field it unlocks, in the same
        // order as the event panel, which matches setFileIntervalEnabled.
        GroupLayout filePanelLayout = new GroupLayout(filePanel);
        filePanel.setLayout(filePanelLayout);
        filePanelLayout.setHorizontalGroup(
            filePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(filePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(filePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(filePanelLayout.createSequentialGroup()
                        .addComponent(fileNameLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(fileNameField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                    .addComponent(fileOptionCheck, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(filePanelLayout.createSequentialGroup()
                        .addGap(17, 17, 17)
                        .addGroup(filePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(fileEveryHourRadio)
                            .addComponent(filePerDayRadio)
                            .addComponent(filePerWeekRadio)
                            .addComponent(filePerMonthRadio)
                            .addComponent(fileIntervalLabel))
                        .addGap(14, 14, 14)
                        .addGroup(filePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(filePanelLayout.createSequentialGroup()
                                .addGap(10, 10, 10)
                                .addGroup(filePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(fileHourLabel)
                                    .addComponent(fileMinuteLabel)
                                    .addComponent(fileDayLabel)
                                    .addComponent(fileDomLabel))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(filePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(fileMinuteField, GroupLayout.DEFAULT_SIZE, 77, Short.MAX_VALUE)
                                    .addComponent(fileHourField, GroupLayout.DEFAULT_SIZE, 77, Short.MAX_VALUE)
                                    .addComponent(fileDayField, GroupLayout.DEFAULT_SIZE, 77, Short.MAX_VALUE)
                                    .addComponent(fileDomField, GroupLayout.DEFAULT_SIZE, 77, Short.MAX_VALUE)))
                            .addGroup(filePanelLayout.createSequentialGroup()
                                .addGap(45, 45, 45)
                                .addComponent(fileStartLabel))))
                    .addGroup(filePanelLayout.createSequentialGroup()
                        .addGroup(filePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(sysErrOptionCheck, GroupLayout.PREFERRED_SIZE, 137, GroupLayout.PREFERRED_SIZE)
                            .addGroup(filePanelLayout.createSequentialGroup()
                                .addGap(9, 9, 9)
                                .addComponent(sysErrFileLabel, GroupLayout.DEFAULT_SIZE, 139, Short.MAX_VALUE)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(sysErrFileField, GroupLayout.PREFERRED_SIZE, 113, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        filePanelLayout.setVerticalGroup(
            filePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(filePanelLayout.createSequentialGroup()
                .addGap(20, 20, 20)
                .addGroup(filePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(fileNameLabel)
                    .addComponent(fileNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(15, 15, 15)
                .addComponent(fileOptionCheck, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(filePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(fileIntervalLabel)
                    .addComponent(fileStartLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(filePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(fileEveryHourRadio)
                    .addComponent(fileMinuteLabel)
                    .addComponent(fileMinuteField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(filePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(filePerDayRadio)
                    .addComponent(fileHourLabel)
                    .addComponent(fileHourField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(filePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(filePerWeekRadio)
                    .addComponent(fileDayLabel)
                    .addComponent(fileDayField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(filePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(filePerMonthRadio)
                    .addComponent(fileDomLabel)
                    .addComponent(fileDomField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(sysErrOptionCheck, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(filePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(sysErrFileLabel)
                    .addComponent(sysErrFileField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(19, 19, 19))
        );
        applyButton.setText(ResourceUtil.getText("apps/uilabels/AdcDataLogger", "APPLY"));
        clearButton.setText(ResourceUtil.getText("apps/uilabels/AdcDataLogger", "CLEAR"));
        helpButton.setText(ResourceUtil.getText("apps/uilabels/AdcDataLogger", "HELP"));
        tablePane.setBorder(BorderFactory.createEtchedBorder());
        tagTable.setBorder(BorderFactory.createEtchedBorder());
        tagTable.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null},
                {null, null},
                {null, null},
                {null, null}
            },
            new String [] {
                "Title 1", "Title 2"
            }
        ));
        tablePane.setViewportView(tagTable);
        
        // Main layout: the event and file panels sit side by side at the top, the tag table is
        // beneath at a fixed preferred height of 137, and the Apply, Clear and Help buttons are at
        // the bottom right.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(tablePane, GroupLayout.DEFAULT_SIZE, 590, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(applyButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(clearButton)
                        .addGap(7, 7, 7)
                        .addComponent(helpButton)
                        .addGap(46, 46, 46))
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(eventPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(filePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                )
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(filePanel, GroupLayout.DEFAULT_SIZE, 264, Short.MAX_VALUE)
                    .addComponent(eventPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tablePane, GroupLayout.PREFERRED_SIZE, 137, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(applyButton)
                    .addComponent(clearButton)
                    .addComponent(helpButton)))
        );
        
        // Both day choosers get the same seven weekday entries and values.
        initDayChoices(logDayField);
        initDayChoices(fileDayField);
        
        eventTagEditor.setTagFilter(new DataTypeFilter(true));
        // Focus events from the combo box's text editor go to focusGained and focusLost, which
        // track edits of the event tag name. Those handlers cast the source to JTextComponent, so
        // only text components may be registered here.
        eventTagEditor.getEditor().getEditorComponent().addFocusListener(this);
        
        // set table model
        tagTableModel = new OperandTableModel(this);
        // Column headers come from LoggerTagPair.getTagNames(). This operand model replaces the
        // two-column model given to the table during layout.
        tagTableModel.setColumnIdentifiers(ArrayUtil.toVector(LoggerTagPair.getTagNames()));
        tagTable.setModel(tagTableModel);
        
        tagTable.setIntercellSpacing(new Dimension(5, 1));
        tagTable.setPreferredScrollableViewportSize(new Dimension(0, 140));
        
        // add listeners
        helpButton.addActionListener(this);
        // All buttons, interval radios, check boxes and number fields report to actionPerformed,
        // which tells them apart by comparing the event source.
        applyButton.addActionListener(this);
        clearButton.addActionListener(this);
        logDomField.addActionListener(this);
        logHourField.addActionListener(this);
        logMinuteField.addActionListener(this);
        fileOptionCheck.addActionListener(this);
        fileEveryHourRadio.addActionListener(this);
        filePerDayRadio.addActionListener(this);
        filePerWeekRadio.addActionListener(this);
        filePerMonthRadio.addActionListener(this);
        fileMinuteField.addActionListener(this);
        fileHourField.addActionListener(this);
        fileDomField.addActionListener(this);
        sysErrOptionCheck.addActionListener(this);
        schedLoggingRadio.addActionListener(this);
        eventLoggingRadio.addActionListener(this);
        logEveryMinRadio.addActionListener(this);
        logEveryHourRadio.addActionListener(this);
        logPerDayRadio.addActionListener(this);
        logPerWeekRadio.addActionListener(this);
        logPerMonthRadio.addActionListener(this);
        
        // Sets the help button tooltip from the same DATA_LOGGER topic the help branch of
        // actionPerformed opens.
        HelpManager.setToolTip(helpButton, "DATA_LOGGER");
        
        // Registers for project tag events, so onElementAdded and onElementRemoved can update
        // cells whose buffered names match.
        ProjectTagTableModel.getInstance().addTableListener(this);
    }
    
    /** @param chooser ValueComboBox */
    private static void initDayChoices(ValueComboBox chooser) {
        // initialize day of week options
        Vector choices = new Vector();
        // Labels run from Sunday to Saturday and values from 0 to 6 in the same order. A stored
        // day of 0 selects the first label and 6 selects the last.
        choices.add(ResourceUtil.getText("apps/uilabels/AdcDataLogger", "SUNDAY"));
        choices.add(ResourceUtil.getText("apps/uilabels/AdcDataLogger", "MONDAY"));
        choices.add(ResourceUtil.getText("apps/uilabels/AdcDataLogger", "TUESDAY"));
        choices.add(ResourceUtil.getText("apps/uilabels/AdcDataLogger", "WEDNESDAY"));
        choices.add(ResourceUtil.getText("apps/uilabels/AdcDataLogger", "THURSDAY"));
        choices.add(ResourceUtil.getText("apps/uilabels/AdcDataLogger", "FRIDAY"));
        choices.add(ResourceUtil.getText("apps/uilabels/AdcDataLogger", "SATURDAY"));
        
        Vector values = new Vector();
        
        // Values are Integer objects, so they compare equal to the Integer.valueOf results used in
        // the change checks of Apply.
        for (int i = 0; i < 7; i++) {
            values.add(new Integer(i));
        }
        
        // Items come as parallel vectors: choices[i] is what is shown, and values[i] is what
        // getValue returns and setDefaultValue selects by.
        chooser.setItems(null, choices, values);
    }

    /**
     * Call this before the panel edits a project. It reads the current project and tag dictionary
     * from ProjectState, installs fresh cell editors, then fills all widgets and name buffers from
     * the project's logger data.
     */
    public final void load() {
        // load data for selected project
        this.project = ProjectState.getProject();
        this.tagSource = ProjectState.getTagDictionary();
        
        // One ValueBrowserField serves both columns, so both columns share the same dictionary and
        // filter.
        ValueBrowserField valueField = new ValueBrowserField(tagSource, tagFilter);
        tagTable.setItems(new ValueControl[] { valueField, valueField });
        // The panel is registered on the editors of both columns, so editingStopped runs whenever
        // a cell edit ends.
        tagTable.getCellEditor(0, 0).addCellEditorListener(this);
        tagTable.getCellEditor(0, 1).addCellEditorListener(this);
        
        eventTagEditor.setTagSource(this.tagSource);
        
        // get logger data from project
        if (this.project == null || (this.loggerData = this.project.getLoggerData()) == null) {
            // Without a project, or when the project has no logger data yet, a blank
            // AdcPlcLoggerData supplies the widget values. Otherwise the assignment inside the
            // condition has already stored the project's data.
            this.loggerData = new AdcPlcLoggerData();
        }
        
        // Tags load first, then logging settings, then file settings. Each step only reads
        // loggerData and writes widgets and buffers.
        this.loadTags(loggerData);
        this.loadLogSettings(loggerData);
        this.loadFileSettings(loggerData);
        
        // invokeLater runs EditorFocusTask after the current event has been handled, when the
        // widgets already hold their new values.
        SwingUtilities.invokeLater(new EditorFocusTask(this));
    }
    
    /**
     * Detaches the panel from the project: it drops the project and dictionary, empties the table
     * and resets the name buffers. loggerData is left as it was.
     */
    public final void clear() {
        // clear content
        project = null;
        tagSource = null;

        // The edit is stopped before the rows are emptied because editingStopped looks up
        // tagTableModel.getRow(editRow). After setRows(new Vector()) that row would no longer
        // exist.
        if (tagTable.isEditing()) {
            tagTable.getCellEditor().stopCellEditing();
        }
        
        // Removing the cell editors and all rows leaves an empty table until the next load().
        tagTable.setItems(new ValueControl[0]);
        tagTableModel.setRows(new Vector());
        eventTagEditor.setTagSource((TagNameDictionary)null);
        
        // clear edit buffers
        eventTagName      = "";
        tagNames          = new Vector(Collections.nCopies(tagCount, ""));
    }
    
    /** @param tableRow int
     *  @param tableCol int */
    public final void selectCell(int tableRow, int tableCol) {
        // A negative row or column clears the selection instead. For example, selectCell(2, 1)
        // scrolls cell (2, 1) into view and selects only row 2 and column 1, while selectCell(-1,
        // 0) clears the selection.
        if (tableRow >= 0 && tableCol >= 0) {
            Rectangle cellRect = tagTable.getCellRect(tableRow, tableCol, false);
            tagTable.scrollRectToVisible(cellRect);
            tagTable.setRowSelectionInterval(tableRow, tableRow);
            tagTable.setColumnSelectionInterval(tableCol, tableCol);
        }
        else {
            tagTable.clearSelection();
        }
    }
    
    /** @param loggerData AdcPlcLoggerData */
    private void loadTags(AdcPlcLoggerData loggerData) {
        // set tags into table
        Vector tags = loggerData.getValidatedTags();
        Vector rows;
        
        // With no validated tags (null or empty), the table gets halfTagCount blank rows;
        // otherwise rows are built from the validated tags. For example, 16 slots and no tags give
        // 8 empty rows.
        if (tags == null || tags.size() == 0) {
            rows = LoggerTagPair.createPairs(halfTagCount, tagSource, tagFilter);
        }
        else {
            rows = LoggerTagPair.fromTagVector(tags, tagSource, tagFilter);
        }
        
        // Replacing the rows discards any earlier table content, including unapplied edits.
        tagTableModel.setRows(rows);
        
        // load names into buffer
        tags = loggerData.getTags(); // complete vector
        // The name buffer is filled from getTags(), the complete slot vector, rather than the
        // validated list used for the rows.
        int size = tags.size();
        for (int i = 0; i < size; i++) {
            AdcAbstractTag tag = (AdcAbstractTag)tags.get(i);
            // A null slot becomes an empty string, keeping every entry a String for the equals
            // checks in the tag event handlers. Each index i must be below tagCount because the
            // buffer never grows.
            tagNames.set(i, tag == null ? "" : tag.getTagName());
        }
    }
    
    /** @param loggerData AdcPlcLoggerData */
    private void loadLogSettings(AdcPlcLoggerData loggerData) {
        // set logging type
        int loggingType = loggerData.getLoggingType();
        // Logging type 2 turns on the event tag editor and locks all interval radios and schedule
        // fields. Type 1 does the reverse and leaves field states to setLogIntervalEnabled below.
        // Any other value leaves the radios and editor as they were.
        if (loggingType == 2) { // event logging
            eventLoggingRadio.setSelected(true);
            eventTagEditor.setEnabled(true);
            setLogTypeEnabled(false);
            setLogFieldsEnabled(false);
        }
        else if (loggingType == 1) { // scheduled logging
            schedLoggingRadio.setSelected(true);
            eventTagEditor.setEnabled(false);
            setLogTypeEnabled(true);
        }
        
        // get log parameters
        AdcAbstractTag eventTag = loggerData.getEventBitTag();
        // The editor receives the tag as its default value and the name buffer keeps its name, so
        // a later removal and re-adding of the tag can be matched by name.
        eventTagEditor.setDefaultValue(eventTag);
        eventTagName = eventTag == null ? "" : eventTag.getTagName();
        
        // set log options
        int logIntervalOption = loggerData.getLogIntervalOption();
        // Interval codes map to radios: 2 every minute, 3 every hour, 4 per day, 5 per week, 6 per
        // month. Selecting one deselects the others through logIntervalGroup. An unknown code
        // keeps the current selection.
        if (logIntervalOption == 2) {
            logEveryMinRadio.setSelected(true);
        }
        else if (logIntervalOption == 3) {
            logEveryHourRadio.setSelected(true);
        }
        else if (logIntervalOption == 4) {
            logPerDayRadio.setSelected(true);
        }
        else if (logIntervalOption == 5) {
            logPerWeekRadio.setSelected(true);
        }
        else if (logIntervalOption == 6) {
            logPerMonthRadio.setSelected(true);
        }
        
        // set intervals
        int dom = loggerData.getLogDom();
        // All four schedule values are loaded even when their fields end up disabled, so switching
        // interval later shows the stored values.
        logDomField.setDefaultValue(new Integer(dom));
        
        int day = loggerData.getLogDay();
        logDayField.setDefaultValue(new Integer(day));
        
        int hour = loggerData.getLogHour();
        logHourField.setDefaultValue(new Integer(hour));
        
        int minute = loggerData.getLogMinute();
        logMinuteField.setDefaultValue(new Integer(minute));
        
        // set interval fields state
        if (loggingType == 1) {
            // Field enabling follows the interval only under scheduled logging. For event logging,
            // the fields were already disabled above.
            setLogIntervalEnabled(logIntervalOption);
        }
    }

    /** @param loggerData AdcPlcLoggerData */
    private void loadFileSettings(AdcPlcLoggerData loggerData) {
        // File settings follow the same pattern as the log settings, with interval codes 3 to 6
        // and no every-minute choice.
        String filename = loggerData.getFilename();
        fileNameField.setDefaultValue(filename);
        
        boolean fileOption = loggerData.getFileOption();
        fileOptionCheck.setSelected(fileOption);
        // The file interval radios are enabled only while the rotation option is checked.
        setFileTypeEnabled(fileOption);
        
        int fileIntervalOption = loggerData.getFileIntervalOption();
        if (fileIntervalOption == 3) {
            fileEveryHourRadio.setSelected(true);
        }
        else if (fileIntervalOption == 4) {
            filePerDayRadio.setSelected(true);
        }
        else if (fileIntervalOption == 5) {
            filePerWeekRadio.setSelected(true);
        }
        else if (fileIntervalOption == 6) {
            filePerMonthRadio.setSelected(true);
        }
        
        int dom = loggerData.getFileDom();
        fileDomField.setDefaultValue(new Integer(dom));
        
        int day = loggerData.getFileDay();
        fileDayField.setDefaultValue(new Integer(day));
        
        int hour = loggerData.getFileHour();
        fileHourField.setDefaultValue(new Integer(hour));
        
        int minute = loggerData.getFileMinute();
        fileMinuteField.setDefaultValue(new Integer(minute));
        
        // set file fields state
        if (fileOption) {
            // With the option on, the fields follow the interval code. With it off, all four file
            // schedule fields are disabled.
            setFileIntervalEnabled(fileIntervalOption);
        }
        else {
            setFileFieldsEnabled(false);
        }
        
        // load system error file settings
        boolean sysErrFileOption = loggerData.getSysErrFileOption();
        sysErrOptionCheck.setSelected(sysErrFileOption);
        sysErrFileField.setDefaultValue(loggerData.getSysErrFilename());
        // The system error file name is editable only while its option is checked, matching the
        // sysErrOptionCheck branch of actionPerformed.
        sysErrFileField.setEnabled(sysErrFileOption);
    }
    
    /** @param e ActionEvent */
    @Override
    public final void actionPerformed(ActionEvent e) {
        // Apply is the only branch that writes data. It commits any pending cell edit, checks
        // whether the widgets differ from loggerData, validates, then builds and applies new
        // logger data. The other branches only change which widgets are enabled, reset the form or
        // open help.
        if (e.getSource() == applyButton) {
            changed = true; // editingStopped resets this flag when the pending edit fails validation
            
            if (tagTable.isEditing()) {
                // stopCellEditing fires editingStopped before it returns, so changed already holds
                // that edit's validation result when it is tested next.
                tagTable.getCellEditor().stopCellEditing();
            }
            
            if (changed) {
                // Compares against the validated tags, the same list loadTags used to build the
                // rows. A non-empty list must hold at least two entries per table row.
                Vector tags = loggerData.getValidatedTags(); // validated tags only
                
                boolean tagsChanged = false;
                
                for (int i = 0; i < tagTableModel.getRowCount(); i++) {
                    LoggerTagPair pair = (LoggerTagPair)tagTableModel.getRow(i);
                    AdcAbstractTag first = pair.first.getValue() == null ? null : ((AdcDataOperand)pair.first.getValue()).getTag();
                    // For row i, the stored tags sit at index 2i and 2i+1. Row 2 compares column 0
                    // with tags[4] and column 1 with tags[5]. A null or empty stored list counts
                    // as all null.
                    Object oldTagA = tags == null || tags.size() == 0 ? null : tags.get(i << 1);
                    
                    // check if tags changed in any of the two columns
                    if (oldTagA == null ^ first == null || oldTagA != null && !oldTagA.equals(first)) {
                        // A change is found when exactly one side is null (the XOR) or both are
                        // set and not equal. The first difference ends the loop.
                        tagsChanged = true;
                        break;
                    }
                    
                    AdcAbstractTag second = pair.second.getValue() == null ? null : ((AdcDataOperand)pair.second.getValue()).getTag();
                    Object oldTagB = tags == null || tags.size() == 0 ? null : tags.get((i << 1) + 1);
                    
                    if (oldTagB == null ^ second == null || oldTagB != null && !oldTagB.equals(second)) {
                        tagsChanged = true;
                        break;
                    }
                }
                
                // When the tags already differ, the field comparisons below are skipped.
                boolean settingsChanged = tagsChanged; // do not check the rest of fields if tags changed
                
                // check if anything has changed
                if (!settingsChanged) {
                    int logType = loggerData.getLoggingType();
                    // The type counts as changed when it was stored as 2 with the event radio now
                    // off, or stored as 1 with the scheduled radio now off.
                    if (logType == 2 && !eventLoggingRadio.isSelected() ||
                        logType == 1 && !schedLoggingRadio.isSelected()) {
                        settingsChanged = true;
                    }
                    else {
                        AdcAbstractTag eventTag = loggerData.getEventBitTag();
                        // The editor value is read as an AdcDataOperand. An empty editor compares
                        // as no event tag.
                        AdcAbstractTag newEventTag = eventTagEditor.getValue() == null ? null : ((AdcDataOperand)eventTagEditor.getValue()).getTag();
                    
                        if (eventTag == null ^ newEventTag == null || eventTag != null && !eventTag.equals(newEventTag)) {
                            settingsChanged = true;
                        }
                        else {
                            boolean changedOrder = false;
                            int logIntervalOption = loggerData.getLogIntervalOption();
                        
                            // Only stored codes 2 to 6 are checked. Other codes leave changedOrder
                            // false and fall through to the field comparisons.
                            switch (logIntervalOption) {
                            case 2:
                                changedOrder = !logEveryMinRadio.isSelected();
                                break;
                            case 3:
                                changedOrder = !logEveryHourRadio.isSelected();
                                break;
                            case 4:
                                changedOrder = !logPerDayRadio.isSelected();
                                break;
                            case 5:
                                changedOrder = !logPerWeekRadio.isSelected();
                                break;
                            case 6:
                                changedOrder = !logPerMonthRadio.isSelected();
                                break;
                            }
                        
                            if (changedOrder) {
                                settingsChanged = true;
                            }
                        else {
                                int logMinute = loggerData.getLogMinute();
                                // Values are compared through Integer.equals, so a null field
                                // value counts as a change. For example, stored 15 against a field
                                // holding 15 is unchanged, but against null it is changed. The
                                // checks then run in a fixed order: minute, hour, weekday, day of
                                // month, then the file settings.
                                if (!Integer.valueOf(logMinute).equals(logMinuteField.getValue())) {
                                    settingsChanged = true;
                                }
                                else {
                                    int logHour = loggerData.getLogHour();
                                if (!Integer.valueOf(logHour).equals(logHourField.getValue())) {
                                        settingsChanged = true;
                                    }
                                else {
                                    int logDay = loggerData.getLogDay();
                                    if (!Integer.valueOf(logDay).equals(logDayField.getValue())) {
                                            settingsChanged = true;
                                        }
                                    else {
                                        int logDom = loggerData.getLogDom();
                                        if (!Integer.valueOf(logDom).equals(logDomField.getValue())) {
                                                settingsChanged = true;
                                            }
                                        else {
                                            String filename = (String)fileNameField.getValue();
                                            // The field text is trimmed before comparing, so
                                            // leading or trailing spaces alone do not count as a
                                            // change.
                                            if (!filename.trim().equals(loggerData.getFilename())) {
                                                    settingsChanged = true;
                                                }
                                            else {
                                                // getFileOption returns a boolean, which is boxed
                                                // here, so equals compares a Boolean with a Boolean.
                                                if (!fileOptionCheck.getValue().equals(loggerData.getFileOption())) {
                                                    settingsChanged = true;
                                                }
                        else {
                                                    changedOrder = false;
                                int fileIntervalOption = loggerData.getFileIntervalOption();
                                                
                                // Same radio check as for the log interval, for file codes 3 to 6.
                                // Other stored codes skip it.
                                switch (fileIntervalOption) {
                                case 3:
                                    changedOrder = !fileEveryHourRadio.isSelected();
                                    break;
                                case 4:
                                    changedOrder = !filePerDayRadio.isSelected();
                                    break;
                                case 5:
                                    changedOrder = !filePerWeekRadio.isSelected();
                                    break;
                                case 6:
                                    changedOrder = !filePerMonthRadio.isSelected();
                                    break;
                                }
                                                
                                                if (changedOrder) {
                                                    settingsChanged = true;
                                                }
                        else {
                                                    int fileMinute = loggerData.getFileMinute();
                                                    if (!Integer.valueOf(fileMinute).equals(fileMinuteField.getValue())) {
                                                        settingsChanged = true;
                                                    }
                                                else {
                                                        int fileHour = loggerData.getFileHour();
                            if (!Integer.valueOf(fileHour).equals(fileHourField.getValue())) {
                                                            settingsChanged = true;
                                }
                            else {
                                                            int fileDay = loggerData.getFileDay();
                                if (!Integer.valueOf(fileDay).equals(fileDayField.getValue())) {
                                    settingsChanged = true;
                                }
                                else {
                                    int fileDom = loggerData.getFileDom();
                                    if (!Integer.valueOf(fileDom).equals(fileDomField.getValue())) {
                                        settingsChanged = true;
                                    }
                                    else {
                                        boolean sysErrFileOption = loggerData.getSysErrFileOption();
                                        // The system error settings come last: first the option,
                                        // then the trimmed file name.
                                        if (!sysErrOptionCheck.getValue().equals(Boolean.valueOf(sysErrFileOption))) {
                                            settingsChanged = true;
                                        }
                                        else {
                                        String sysErrFilename = (String)sysErrFileField.getValue();
                                        if (!sysErrFilename.trim().equals(loggerData.getSysErrFilename())) {
                                                settingsChanged = true;
                                            }
                                        }
                                    }
                                }
                            }    
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                
                    }
                }
                
                // check if anything has changed (continue with edit if data has been changed)
                if (settingsChanged) {
                    // Nothing is saved when the system error option is on with a null or blank
                    // file name, or when event logging is chosen and the editor text does not
                    // resolve to a bit tag. Each case shows an error message and leaves loggerData
                    // unchanged.
                    if (this.sysErrOptionCheck.isSelected() && (this.sysErrFileField.getValue() == null
                        || ((String)this.sysErrFileField.getValue()).trim().length() <= 0)) {
                        MessageDialog.showMessage(WindowUtils.getMainFrame(), ResourceUtil.getText("apps/uilabels/AdcDataLogger", "MISSING_LOG_SYSERROR"), ResourceUtil.getText("apps/uilabels/AdcDataLogger", "ERROR"));
                    }
                    else if (eventLoggingRadio.isSelected() && !verifyEventTag((String) eventTagEditor.getSelectedItem())) {
                         MessageDialog.showMessage(WindowUtils.getMainFrame(), ResourceUtil.getText("apps/uilabels/AdcDataLogger", "INVALID_EVENT_TAG"), ResourceUtil.getText("apps/uilabels/AdcDataLogger", "ERROR"));
                    }
                    else {
                        boolean sysErrOption = sysErrOptionCheck.isSelected();
						// True when the option was toggled, or when it stays on and the name
						// differs from the stored one; the result is handed to LoggerDataEdit. For
						// example, stored off and now on gives true through the XOR.
						boolean sysErrChanged = loggerData.getSysErrFileOption() ^ sysErrOption 
								|| (sysErrOption && !sysErrFileField.getValue().equals(loggerData.getSysErrFilename()));
						
						// create new logger data object with changes
                        AdcPlcLoggerData newData = new AdcPlcLoggerData();
						
						// If a fresh AdcPlcLoggerData has no slot vector, one of tagCount nulls is
						// created and attached, so the set() calls by index below have room.
						Vector newTags = newData.getTags();
						if (newTags == null || newTags.size() == 0) {
							newTags = new Vector();
							for (int i = 0; i < tagCount; i++) {
								newTags.add(null);
							}
							newData.setTags(newTags); // store tags for updating
						}
						
                        // update tags (not validated tags!)
						for (int i = 0; i < tagTableModel.getRowCount(); i++) {
							LoggerTagPair pair = (LoggerTagPair)tagTableModel.getRow(i);
                            
                        	// Each row writes both columns into slots 2i and 2i+1; for example,
                        	// row 1 column 1 goes to slot 3. A tag marked deleted is saved as null
                        	// and its operand is dropped.
                        	for (int j = 0; j < 2; j++) {
                        		DataOperandNode node = j == 0 ? pair.first : pair.second;
                        		AdcDataOperand operand = (AdcDataOperand)node.getValue();
                                AdcAbstractTag tag = operand == null ? null : operand.getTag();
                        		
                        		if (operand != null && tag.isDeleted()) {
                        			tag = null;
                        			operand = null;
                        		}
                        		
                        		newTags.set((i << 1) + j, tag);
                        		
                        		// The applied operand becomes the node's default value, which
                        		// editingStopped restores when a later edit of that cell fails
                        		// validation.
                        		node.setDefaultValue(operand); // store last edit
                        	}
                        }
                        
                        // update logging type
                        if (eventLoggingRadio.isSelected()) {
                            // Type 2 means event logging and type 1 scheduled logging, the codes
                            // loadLogSettings reads back.
                            newData.setLoggingType(2);
                        }
                        else if (schedLoggingRadio.isSelected()) {
                            newData.setLoggingType(1);
                        }
                        
                        AdcDataOperand operand    = (AdcDataOperand)eventTagEditor.getValue();
                        // The event tag is taken from the operand's data object and is null when
                        // the editor is empty.
                        AdcAbstractTag eventTag   = operand == null ? null : (AdcAbstractTag)operand.getData();
                        newData.setEventBitTag(eventTag);
                        
                        // Only one radio of logIntervalGroup can be selected, so the order of
                        // these checks does not change the result. With none selected, the option
                        // is not set here.
                        if (logEveryMinRadio.isSelected()) {
                            newData.setLogIntervalOption(2);
                        }
                        else if (logEveryHourRadio.isSelected()) {
                            newData.setLogIntervalOption(3);
                        }
                        else if (logPerDayRadio.isSelected()) {
                            newData.setLogIntervalOption(4);
                        }
                        else if (logPerMonthRadio.isSelected()) {
                            newData.setLogIntervalOption(6);
                        }
                        else if (logPerWeekRadio.isSelected()) {
                            newData.setLogIntervalOption(5);
                        }
                        
                        Integer logDom = (Integer)logDomField.getValue();
                        // Empty fields fall back to 1 for day of month and 0 for the others, the
                        // lowest value each field accepts.
                        newData.setLogDom(logDom == null ? 1 : logDom.intValue());
                        Integer logDay = (Integer)logDayField.getValue();
                        newData.setLogDay(logDay == null ? 0 : logDay.intValue());
                        Integer logHour = (Integer)logHourField.getValue();
                        newData.setLogHour(logHour == null ? 0 : logHour.intValue());
                        Integer logMinute = (Integer)logMinuteField.getValue();
                        newData.setLogMinute(logMinute == null ? 0 : logMinute.intValue());
                        
                        // update file settings
                        newData.setFilename(this.fileNameField.getValue().toString().trim());
                        newData.setFileOption(this.fileOptionCheck.isSelected());
                        
                        if (this.fileEveryHourRadio.isSelected()) {
                            newData.setFileIntervalOption(3);
                        }
                        else if (this.filePerDayRadio.isSelected()) {
                            newData.setFileIntervalOption(4);
                        }
                        else if (this.filePerWeekRadio.isSelected()) {
                            newData.setFileIntervalOption(5);
                        }
                        else if (this.filePerMonthRadio.isSelected()) {
                            newData.setFileIntervalOption(6);
                        }
                        
                        Integer fileDom = (Integer)fileDomField.getValue();
                        newData.setFileDom(fileDom == null ? 1 : fileDom.intValue());
                        Integer fileDay = (Integer)fileDayField.getValue();
                        newData.setFileDay(fileDay == null ? 0 : fileDay.intValue());
                        Integer fileHour = (Integer)fileHourField.getValue();
                        newData.setFileHour(fileHour == null ? 0 : fileHour.intValue());
                        Integer fileMinute = (Integer)fileMinuteField.getValue();
                        newData.setFileMinute(fileMinute == null ? 0 : fileMinute.intValue());
                        
                        newData.setSysErrFileOption(this.sysErrOptionCheck.isSelected());
                        newData.setSysErrFilename(((String)this.sysErrFileField.getValue()).trim());
                        
                        // replace old data with new
                        this.loggerData = newData;
                        
                        // update project data
                        LoggerDataEdit edit = new LoggerDataEdit(this.project, this.loggerData, sysErrChanged);
                        // The edit reaches the undo history only when apply() reports success.
                        // loggerData holds the new object in either case.
                        if (edit.apply()) {
                            UndoRedoManager.postEdit(edit);
                        }
                    }
                }
            }
        }
        else if (e.getSource() == clearButton) {
            // create and load new empty data
			AdcPlcLoggerData emptyData = new AdcPlcLoggerData();
            // Clear resets widgets and buffers from a blank AdcPlcLoggerData, then clicks Apply,
            // so the blank settings go through the same change check, validation and undoable
            // edit. loggerData still holds the old data at that point, so any difference from it
            // is saved.
            this.loadTags(emptyData);
            this.loadLogSettings(emptyData);
            this.loadFileSettings(emptyData);
            
            // clear edit variables
            eventTagName = "";
            // Buffers are reset after loading, so no old name can bring a tag back through
            // onElementAdded.
            tagNames = new Vector(Collections.nCopies(tagCount, ""));
            
            // apply (clear) settings to new logger data
            applyButton.doClick();
        }
        else if (e.getSource() == helpButton) {
            // Opens the same help topic that the constructor uses for the tooltip.
            HelpManager.showTopic("DATA_LOGGER");
        }
        else if (e.getSource() == logEveryMinRadio) {
            // Each interval radio unlocks only the fields its schedule needs. Every minute unlocks
            // none, every hour the minute, per day hour and minute, per week adds weekday, and per
            // month adds day of month. setLogIntervalEnabled applies the same table when loading.
            setLogFieldsEnabled(false);
        }
        else if (e.getSource() == logEveryHourRadio) {
            logMinuteField.setEnabled(true);
            logDomField.setEnabled(false);
            logDayField.setEnabled(false);
            logHourField.setEnabled(false);
        }
        else if (e.getSource() == logPerDayRadio) {
            logHourField.setEnabled(true);
            logMinuteField.setEnabled(true);
            logDomField.setEnabled(false);
            logDayField.setEnabled(false);
        }
        else if (e.getSource() == logPerWeekRadio) {
            logHourField.setEnabled(true);
            logMinuteField.setEnabled(true);
            logDomField.setEnabled(false);
            logDayField.setEnabled(true);
        }
        else if (e.getSource() == logPerMonthRadio) {
            logHourField.setEnabled(true);
            logMinuteField.setEnabled(true);
            logDomField.setEnabled(true);
            logDayField.setEnabled(false);
        }
        else if (e.getSource()== fileEveryHourRadio) {
            // File intervals follow the same pattern, mirrored by setFileIntervalEnabled.
            fileMinuteField.setEnabled(true);
            fileDomField.setEnabled(false);
            fileDayField.setEnabled(false);
            fileHourField.setEnabled(false);
        }
        else if (e.getSource() == filePerDayRadio) {
            fileDomField.setEnabled(false);
            fileDayField.setEnabled(false);
            fileHourField.setEnabled(true);
            fileMinuteField.setEnabled(true);
        }
        else if (e.getSource() == filePerWeekRadio) {
            fileDomField.setEnabled(false);
            fileDayField.setEnabled(true);
            fileHourField.setEnabled(true);
            fileMinuteField.setEnabled(true);
        }
        else if (e.getSource() == filePerMonthRadio) {
            fileDomField.setEnabled(true);
            fileDayField.setEnabled(false);
            fileHourField.setEnabled(true);
            fileMinuteField.setEnabled(true);
        }
        else if (e.getSource() == eventLoggingRadio) {
            // Event logging locks the interval radios and all schedule fields.
            eventTagEditor.setEnabled(true);
            setLogTypeEnabled(false);
            setLogFieldsEnabled(false);
        }
        else if (e.getSource() == schedLoggingRadio) {
            eventTagEditor.setEnabled(false);
            setLogTypeEnabled(true);
            
            // Falls back to code 2 when no interval radio is selected, which leaves every schedule
            // field disabled.
            int logType = 2;
            
            if (logEveryMinRadio.isSelected()) {
                logType = 2;
            }
            else if (logEveryHourRadio.isSelected()) {
                logType = 3;
            }
            else if (logPerDayRadio.isSelected()) {
                logType = 4;
            }
            else if (logPerWeekRadio.isSelected()) {
                logType = 5;
            }
            else if (logPerMonthRadio.isSelected()) {
                logType = 6;
            }
            
            setLogIntervalEnabled(logType);
        }
        else if (e.getSource() == fileOptionCheck) {
            boolean fileOption = fileOptionCheck.isSelected();
            
            setFileTypeEnabled(fileOption);
            
            if (fileOption) {
                // Defaults to code 3 when no file interval radio is selected, which unlocks only
                // the minute field.
                int fileIntervalOption = 3;
            
                if (fileEveryHourRadio.isSelected()) {
                    fileIntervalOption = 3;
                }
                else if (filePerDayRadio.isSelected()) {
                    fileIntervalOption = 4;
                }
                else if (filePerWeekRadio.isSelected()) {
                    fileIntervalOption = 5;
                }
                else if (filePerMonthRadio.isSelected()) {
                    fileIntervalOption = 6;
                }                
                
                setFileIntervalEnabled(fileIntervalOption);
            }
            else {
                // fileOption is false here, so all four file fields are disabled.
                setFileFieldsEnabled(fileOption);
            }
        }
        else if (e.getSource() == this.sysErrOptionCheck) {
            // Keeps the name field's enabled state in step with the check box.
            this.sysErrFileField.setEnabled(this.sysErrOptionCheck.isSelected());
        }
    }
    
    /**
     * A cancelled edit leaves the node, changed and tagNames untouched.
     */
    @Override
    public final void editingCanceled(ChangeEvent e) {}
    
    // from CellEditorListener
    /** @param event ChangeEvent */
    @Override
    public final void editingStopped(ChangeEvent event) {
        // Runs when a tag cell edit ends, including when Apply or clear() stop it. It validates
        // the new operand, puts back the node's default value on failure, records the result in
        // changed, and updates tagNames for the cell.
        LoggerTagPair pair = (LoggerTagPair)tagTableModel.getRow(editRow);
        DataOperandNode node = editColumn == 0 ? pair.getFirst() : pair.getSecond();
        
        boolean selfChecked = true;
        
        // save default value in case validation fails
        Object backup = node.getDefaultValue();
        
        // see if there is any reason to fail automatically
        if (!new OperandTagValidator(SwingUtilities.getWindowAncestor(this), Arrays.asList(new DataOperandNode[] { node }), null).validateSilently(false)) {
            // If silent validation fails, the node reverts to its default value, the operand
            // stored at the last Apply or given to the node when its row was built.
            node.setValue(backup);
            selfChecked = false;
        }
        
        if (selfChecked) { // perform special checks for operand
            AdcDataOperand operand = (AdcDataOperand)node.getValue();
            if (operand != null) {
                // resolveTagRef returns the tag at index 0, or null with a message key at index 1.
                // That key is looked up in the AdcDataVerifier labels for the error dialog.
                Object[] parts = TagUtils.resolveTagRef(operand.getTagName(), true);
                if (parts[0] == null) {
                    JOptionPane.showMessageDialog(this, ResourceUtil.getText("apps/uilabels/AdcDataVerifier", (String)parts[1]), "Error", JOptionPane.ERROR_MESSAGE);
                    node.setValue(backup);
                    selfChecked = false;
                }
            }
        }

        // A rejected edit sets changed to false, which stops a running Apply, and refreshes the
        // cell so the restored value is shown.
        changed = selfChecked;
        
        if (!changed) {
            tagTableModel.fireTableCellUpdated(editRow, editColumn);
        }
        
        // Flat slot index: for example, row 1, column 1 gives (1 << 1) + 1 = 3. The name is
        // recorded even after a rejected edit, taken from the restored value.
        int index = (editRow << 1) + editColumn;
        AdcDataOperand operand = (AdcDataOperand)node.getValue();
        // An empty cell buffers an empty string.
        String name = operand == null ? "" : operand.getTag().getTagName();
        
        // The buffer is written only when the name differs from the name already buffered for
        // this cell.
        if (!name.equals(tagNames.get(index))) { // update changed name
            tagNames.set(index, name);
        }
    }
    
    /** @param logIntervalOption int */
    private void setLogIntervalEnabled(int logIntervalOption) {
        // Uses the same code-to-field table as the interval radio handlers. Unknown codes change
        // nothing.
        if (logIntervalOption == 2) {
            setLogFieldsEnabled(false);
        }
        else if (logIntervalOption == 3) {
            logMinuteField.setEnabled(true);
            logHourField.setEnabled(false);
            logDayField.setEnabled(false);
            logDomField.setEnabled(false);
        }
        else if (logIntervalOption == 4) {
            logMinuteField.setEnabled(true);
            logHourField.setEnabled(true);
            logDayField.setEnabled(false);
            logDomField.setEnabled(false);
        }
        else if (logIntervalOption == 5) {
            logMinuteField.setEnabled(true);
            logHourField.setEnabled(true);
            logDayField.setEnabled(true);
            logDomField.setEnabled(false);
        }
        else if (logIntervalOption == 6) {
            logMinuteField.setEnabled(true);
            logHourField.setEnabled(true);
            logDayField.setEnabled(false);
            logDomField.setEnabled(true);
        }
    }
    
    /** @param fileIntervalOption int */
    private void setFileIntervalEnabled(int fileIntervalOption) {
        // File version of the same table, for codes 3 to 6.
        if (fileIntervalOption == 3) {
            fileMinuteField.setEnabled(true);
            fileHourField.setEnabled(false);
            fileDayField.setEnabled(false);
            fileDomField.setEnabled(false);
        }
        else if (fileIntervalOption == 4) {
            fileMinuteField.setEnabled(true);
            fileHourField.setEnabled(true);
            fileDayField.setEnabled(false);
            fileDomField.setEnabled(false);
        }
        else if (fileIntervalOption == 5) {
            fileMinuteField.setEnabled(true);
            fileHourField.setEnabled(true);
            fileDayField.setEnabled(true);
            fileDomField.setEnabled(false);
        }
        else if (fileIntervalOption == 6) {
            fileMinuteField.setEnabled(true);
            fileHourField.setEnabled(true);
            fileDayField.setEnabled(false);
            fileDomField.setEnabled(true);
        }
    }
    
    /** @param enabled boolean */
    private void setLogFieldsEnabled(boolean enabled) {
        // Disables all four schedule fields. It is used for event logging and for the every-minute
        // interval, where no schedule value applies.
        logMinuteField.setEnabled(false);
        logHourField.setEnabled(false);
        logDayField.setEnabled(false);
        logDomField.setEnabled(false);
    }
    
    /** @param enabled boolean */
    private void setFileFieldsEnabled(boolean enabled) {
        // Sets all four file schedule fields to the given state. loadFileSettings and the file
        // option handler call it with false.
        fileMinuteField.setEnabled(enabled);
        fileHourField.setEnabled(enabled);
        fileDayField.setEnabled(enabled);
        fileDomField.setEnabled(enabled);
    }
    
    /** @param enabled boolean */
    private void setLogTypeEnabled(boolean enabled) {
        // Only the interval radios change here; the callers set their fields separately.
        logEveryMinRadio.setEnabled(enabled);
        logEveryHourRadio.setEnabled(enabled);
        logPerDayRadio.setEnabled(enabled);
        logPerWeekRadio.setEnabled(enabled);
        logPerMonthRadio.setEnabled(enabled);
    }
    
    /** @param enabled boolean */
    private void setFileTypeEnabled(boolean enabled) {
        // Only the file interval radios change here; the file fields are set by
        // setFileIntervalEnabled or setFileFieldsEnabled.
        fileEveryHourRadio.setEnabled(enabled);
        filePerDayRadio.setEnabled(enabled);
        filePerWeekRadio.setEnabled(enabled);
        filePerMonthRadio.setEnabled(enabled);
    }
    
    // from FocusListener
    /** @param e FocusEvent */
    @Override
    public final void focusGained(FocusEvent e) {
        // Records the editor's trimmed text when it gains focus. The cast relies on this listener
        // being attached only to the event tag editor's text component.
        previousText = ((JTextComponent)e.getSource()).getText().trim();
    }
    
    /** @param e FocusEvent */
    @Override
    public final void focusLost(FocusEvent e) {
        JTextComponent comp = (JTextComponent)e.getSource();
        // Only the event tag editor is handled. The name of its current operand is buffered when
        // it differs from the text seen at focus gain. An empty editor gives an empty name, which
        // then clears the buffer.
        if (comp == eventTagEditor.getEditor().getEditorComponent()) {
            AdcDataOperand operand = (AdcDataOperand)eventTagEditor.getValue();
            String name = operand == null ? "" : operand.getTag().getTagName();
        
            if (!name.equals(previousText)) {
                eventTagName = name;
            }
        }
    }
    
    // from ElementListener
    /** @param e TagEvent */
    @Override
    public final void onElementAdded(TagEvent e) {
        // When a project tag is added, any empty cell or empty event editor whose buffered name
        // equals the new tag's name gets the tag back. A tag removed and added again under the
        // same name therefore reappears in the panel.
        AdcTag tag = e.tag;
        String name = tag.getTagName();
        
        if (eventTagEditor.getValue() == null && eventTagName.equals(name)) {
            eventTagEditor.setValue(tag);
        }
        
        // Limits the scan to slots that have a table cell. For example, 16 buffered names with 8
        // rows scan 16 slots, but with 4 rows only 8.
        int count = Math.min(tagNames.size(), tagTableModel.getRowCount() * 2);
        
        for (int i = 0; i < count; i++) {
            // Slot i maps back to row i / 2 and column i % 2; for example, slot 5 is row 2, column
            // 1.
            int row = i / 2; // two columns
            int col = i % 2;
            
            if (tagTableModel.getValueAt(row, col) == null && ((String)tagNames.get(i)).equals(name)) {
                // Only empty cells are filled, so a cell already holding a tag keeps it.
                tagTableModel.setValueAt(new AdcDataOperand(0, tag), row, col);
            }
        }
    }
    
    /** @param e TagEvent */
    @Override
    public final void onElementChanged(TagEvent e) {}
    
    /** @param e TagEvent */
    @Override
    public final void onElementRemoved(TagEvent e) {
        // Cells and the event editor whose buffered name matches the removed tag are emptied. The
        // names stay buffered, so onElementAdded can restore them.
        AdcTag tag = e.tag;
        String name = tag.getTagName();
        
        if (eventTagName.equals(name)) {
            eventTagEditor.setValue(null);
        }
        
        int count = tagNames.size();
        
        for (int i = 0; i < count; i++) {
            if (((String)tagNames.get(i)).equals(name)) {
                // Writes through the table rather than the model, once for each matching slot in
                // the whole buffer.
                tagTable.setValueAt(null, i / 2, i % 2); // replace tag with null
            }
        }
    }   

    private boolean verifyEventTag(String text) {
        // Accepts the editor text only when it resolves to a tag that TagUtils reports as a bit
        // tag. Apply uses it when event logging is selected, and a false result blocks saving.
        Object[] values = TagUtils.resolveTagRef(text, true);
        
        AdcAbstractTag tag = (AdcAbstractTag)values[0];
        if (tag == null || !TagUtils.isBitTag(tag)) {
            return false;
        }
        
        return true;
    }
}
