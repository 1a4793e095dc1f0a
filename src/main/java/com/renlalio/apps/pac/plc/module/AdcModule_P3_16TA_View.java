/*
 * Builds the settings dialog for a P3-16TA module, which has a 16-row point table and a second
 * two-row status table for fuse bits. The constructor casts the module and creates every widget in
 * initComponents. It then passes the radio buttons, both tables and the action buttons to
 * inherited setup helpers, and finally calls pack. The overrides give the superclass the typed
 * module, the verification group and both tables, point table first. Button clicks go to listener
 * objects that hold this dialog, and the no-argument instance methods at the bottom forward to
 * inherited actions.
 */
package com.renlalio.apps.pac.plc.module;

import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcModule_P3_16TA;

import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import unnamed.ColumnEditableTableModel;
import unnamed.EditableTable;
import unnamed.HelpManager;
import unnamed.ModuleVerifyDialog;
import unnamed.P16TAStatusTableModel;
import unnamed.ValuedButtonGroup;
import unnamed.P16TAViewCancelListener;
import unnamed.ViewEListener;
import unnamed.ViewFListener;
import unnamed.ViewGListener;
import unnamed.ViewHListener;

public class AdcModule_P3_16TA_View extends ModuleVerifyDialog {

    /**
     * Narrowed copy of the constructor argument. It is the same object, typed so onModuleInfo can
     * pass it without casting.
     */
    private AdcModule_P3_16TA module;
    /**
     * Filled with both radio buttons in initComponents, and that same instance is handed out by
     * createOptionGroup.
     */
    private ValuedButtonGroup verificationGroup;

    private JRadioButton autoVerifyButton;
    private JButton cancelButton;
    private JButton helpButton;
    private JScrollPane tableScroll;
    private EditableTable pointTable;
    private JLabel moduleImage;
    private JLabel descriptionLabel;
    private JPanel contentPanel;
    private JScrollPane statusScroll;
    private JButton infoButton;
    private JButton monitorButton;
    private JRadioButton noVerifyButton;
    private JButton okButton;
    private EditableTable statusTable;

    /**
     * The helper calls need the fields that initComponents assigns, so they must follow it. pack
     * must follow them so the final size includes everything they add.
     */
    public AdcModule_P3_16TA_View(Window owner, AdcModule _module) {
        super(owner, _module);
        this.setTitle("P3-16TA");
        // Throws ClassCastException for any other AdcModule subtype, after super has already run
        // with the module.
        this.module = (AdcModule_P3_16TA) _module;

        initComponents();
        configureDefaultButton(okButton);
        bindEscapeToClose(cancelButton);
        initAutoVerifyOptions(verificationGroup, autoVerifyButton, noVerifyButton, _module);

        addFullWidthRow(pointTable);
        // Runs only after initComponents has set the two-row status model. Its two float
        // arguments, 0.3 and 0.7, add up to 1.0.
        setupTable(statusTable, 0.3f, 0.7f);

        initControls(monitorButton, infoButton);

        pack();

        // The tooltip is set after pack, using the uncast argument, which is the same object as
        // the module field.
        HelpManager.setToolTipForObject(helpButton, _module);
    }

    @Override
    public final AdcModule getModule() {
        return module;
    }

    @Override
    protected final ValuedButtonGroup createOptionGroup() {
        // Returns the existing group instead of creating one, so the superclass sees the same two
        // radio buttons as the panel. It is null if called before initComponents.
        return verificationGroup;
    }

    @Override
    protected final EditableTable[] getDisplayTables() {
        // A new array on every call, with the point table at index 0 and the status table at index
        // 1.
        return new EditableTable[]{pointTable, statusTable};
    }

    /**
     * Widgets are all created before any is configured, so the listeners and layouts below can
     * refer to any field.
     */
    private void initComponents() {
        verificationGroup = new ValuedButtonGroup();
        okButton = new JButton();
        cancelButton = new JButton();
        helpButton = new JButton();
        moduleImage = new JLabel();
        contentPanel = new JPanel();
        descriptionLabel = new JLabel();
        autoVerifyButton = new JRadioButton();
        noVerifyButton = new JRadioButton();
        tableScroll = new JScrollPane();
        pointTable = new EditableTable();
        statusScroll = new JScrollPane();
        statusTable = new EditableTable();
        monitorButton = new JButton();
        infoButton = new JButton();

        okButton.setText("OK");
        okButton.addActionListener(new ViewHListener(this));

        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new P16TAViewCancelListener(this));

        helpButton.setText("Help");
        helpButton.addActionListener(new ViewGListener(this));

        // getResource gives null when this image is missing, and the ImageIcon URL constructor
        // then throws, so the dialog cannot open without the file.
        moduleImage.setIcon(new ImageIcon(getClass().getResource("/apps/modules/cardimages/P3_16TA.png")));

        contentPanel.setBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)));
        descriptionLabel.setText("16 Channel 100-240 VAC Output");
        // Both radio buttons join the group, and their empty borders and zero margins keep them
        // flush with the description label.
        verificationGroup.add(autoVerifyButton);
        autoVerifyButton.setText("Automatic Module Verification");
        autoVerifyButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        autoVerifyButton.setMargin(new Insets(0, 0, 0, 0));
        verificationGroup.add(noVerifyButton);
        noVerifyButton.setText("No Verification and Enable Hot Swap");
        noVerifyButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        noVerifyButton.setMargin(new Insets(0, 0, 0, 0));

        // Sixteen point rows: the first column is the point number as text, "1" to "16", and the
        // tag column starts null. For example, index 15 is {"16", null}.
        pointTable.setModel(new ColumnEditableTableModel(this, new Object[][]{{"1", null}, {"2", null}, {"3", null}, {"4", null}, {"5", null}, {"6", null}, {"7", null}, {"8", null}, {"9", null}, {"10", null}, {"11", null}, {"12", null}, {"13", null}, {"14", null}, {"15", null}, {"16", null}}, new String[]{"Point", "User Tagname"}));
        tableScroll.setViewportView(pointTable);

        // Two status rows, "Fuse (1)" and "Fuse (2)", each with a null tag name. This table uses a
        // different model class from the point table.
        statusTable.setModel(new P16TAStatusTableModel(this, new Object[][]{{"Fuse (1)", null}, {"Fuse (2)", null}}, new String[]{"Status Bit Item", "User Tagname"}));
        statusScroll.setViewportView(statusTable);


        GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        // statusScroll is fixed at 260 px wide and tableScroll at 213 px, since min and max are
        // both PREFERRED_SIZE. The trailing gap of at least 132 px absorbs any extra width.
        contentPanelLayout.setHorizontalGroup(
                contentPanelLayout.createParallelGroup(GroupLayout.LEADING)
                        .add(contentPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .add(contentPanelLayout.createParallelGroup(GroupLayout.LEADING)
                                        .add(statusScroll, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE)
                                        .add(tableScroll, GroupLayout.PREFERRED_SIZE, 213, GroupLayout.PREFERRED_SIZE)
                                        .add(descriptionLabel)
                                        .add(autoVerifyButton)
                                        .add(noVerifyButton))
                                .addContainerGap(132, Short.MAX_VALUE))
        );
        // The stretchable gap sits above the point table. Below it, the 279 px point table, a
        // related gap, the 86 px status table and a fixed 220 px tail stay together, so extra
        // height opens above the tables.
        contentPanelLayout.setVerticalGroup(
                contentPanelLayout.createParallelGroup(GroupLayout.LEADING)
                        .add(contentPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .add(descriptionLabel)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(autoVerifyButton)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(noVerifyButton)
                                .addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .add(tableScroll, GroupLayout.PREFERRED_SIZE, 279, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(statusScroll, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE)
                                .add(220, 220, 220))
        );

        monitorButton.setText("Monitor");
        monitorButton.addActionListener(new ViewEListener(this));

        infoButton.setText("Module Info");
        infoButton.addActionListener(new ViewFListener(this));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The image-and-panel row and the button row share one leading group. In the button row,
        // the elastic gap of at least 37 px between Module Info and OK sends OK, Cancel and Help
        // to the right edge.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                        .add(layout.createSequentialGroup()
                                .addContainerGap()
                                .add(layout.createParallelGroup(GroupLayout.LEADING)
                                        .add(layout.createSequentialGroup()
                                                .add(moduleImage)
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                        .add(layout.createSequentialGroup()
                                                .add(monitorButton)
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(infoButton)
                                                .addPreferredGap(LayoutStyle.RELATED, 37, Short.MAX_VALUE)
                                                .add(okButton)
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(cancelButton)
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(helpButton)))
                                .addContainerGap())
        );

        // OK, Cancel and Help get one shared width.
        layout.linkSize(new Component[]{cancelButton, helpButton, okButton}, GroupLayout.HORIZONTAL);

        // contentPanel is fixed at 463 px tall. Below it, OK, Cancel and Help form one baseline
        // group, while Monitor and Module Info form another group aligned TRAILING within the same
        // parallel group. The elastic container gap at the end puts any extra height below the
        // buttons.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                        .add(layout.createSequentialGroup()
                                .addContainerGap()
                                .add(layout.createParallelGroup(GroupLayout.LEADING)
                                        .add(moduleImage)
                                        .add(contentPanel, GroupLayout.PREFERRED_SIZE, 463, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(layout.createParallelGroup(GroupLayout.LEADING)
                                        .add(layout.createParallelGroup(GroupLayout.BASELINE)
                                                .add(cancelButton)
                                                .add(okButton)
                                                .add(helpButton))
                                        .add(GroupLayout.TRAILING, layout.createParallelGroup(GroupLayout.BASELINE)
                                                .add(monitorButton)
                                                .add(infoButton)))
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }

    // Entry points for the button listener classes.
    public void onMonitor() {
        // No event parameter, so a listener needs only a reference to this dialog to call it.
        monitorTags();
    }

    public void onModuleInfo() {
        // Hands over the typed module field, the same object getModule returns.
        openModuleEditor(module);
    }

    public void onHelp() {
        // Only forwards to the inherited help action.
        showHelpTopic();
    }

    public void onOk() {
        // Does no work of its own beyond calling the inherited saveChanges.
        saveChanges();
    }
}
