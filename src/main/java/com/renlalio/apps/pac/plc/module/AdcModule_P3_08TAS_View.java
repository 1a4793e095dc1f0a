/*
 * Builds the configuration dialog for an eight-point 100-240 VAC output card. The constructor
 * creates the Swing controls, fills an eight-row point table and an eight-row fuse status table,
 * and lays them out with GroupLayout. It then passes the tables, buttons and verification group to
 * inherited helpers. The base class gets the controls back through getModule, createOptionGroup
 * and getDisplayTables. No option combos are created, so the editable content is the verification
 * choice and the tag names in the two tables. Four public one-line methods run the monitor, module
 * info, help and save actions for callers outside the class.
 */
package com.renlalio.apps.pac.plc.module;

import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcModule_P3_08TAS;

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

import unnamed.EditableTable;
import unnamed.HelpManager;
import unnamed.ModuleTasCloseListener;
import unnamed.P08TASViewOkListener;
import unnamed.ModuleVerifyDialog;
import unnamed.P08TASViewMonitorListener;
import unnamed.Tas08EditableTableModel;
import unnamed.P08TASViewHelpListener;
import unnamed.Tas08TableModel;
import unnamed.Tas08ViewListener;
import unnamed.ValuedButtonGroup;

/**
 * Configuration dialog for the P3-08TAS 8 channel 100-240 VAC output module.
 * <p>
 * Extends {@code ModuleVerifyDialog}. The UI includes:
 * <ul>
 *   <li>A card image and a panel with a title label and two module verification radio buttons.</li>
 *   <li>A channel table (8 rows: Point, User Tagname).</li>
 *   <li>A status table (8 rows: fuse items 1-8, Status Bit Item, User Tagname).</li>
 * </ul>
 * Footer buttons: Monitor, Module Info, OK, Cancel and Help.
 * </p>
 */
public class AdcModule_P3_08TAS_View extends ModuleVerifyDialog
{
    /**
     * The constructor's module argument narrowed to the TAS type. The cast throws
     * ClassCastException for any other module type.
     */
    private AdcModule_P3_08TAS module;
    private EditableTable channelTable;
    private ValuedButtonGroup verificationGroup;
    private JRadioButton autoVerifyButton;
    private JButton cancelButton;
    private JLabel descriptionLabel;
    private JLabel imageLabel;
    private JPanel imagePanel;
    private JScrollPane channelScrollPane;
    private JButton helpButton;
    private JButton moduleInfoButton;
    private JRadioButton noVerificationButton;
    private JButton okButton;
    private JButton monitorButton;
    private EditableTable statusTable;
    private JScrollPane statusScrollPane;

    /**
     * Public wrappers around inherited actions. showModuleInfo passes the typed module field.
     */
    public void openMonitor()   { monitorTags(); }
    public void showModuleInfo(){ openModuleEditor(module); }
    public void showHelp()      { showHelpTopic(); }
    public void applyChanges()  { saveChanges(); }

    public AdcModule_P3_08TAS_View(Window owner, AdcModule module)
    {
        // Superclass setup runs first with the untyped module, before the title is set and the
        // module is cast.
        super(owner, module);
        setTitle("P3-08TAS");
        this.module = (AdcModule_P3_08TAS) module;

        this.verificationGroup = new ValuedButtonGroup();
        this.okButton = new JButton();
        this.cancelButton = new JButton();
        this.helpButton = new JButton();
        this.imageLabel = new JLabel();
        this.imagePanel = new JPanel();
        this.descriptionLabel = new JLabel();
        this.autoVerifyButton = new JRadioButton();
        this.noVerificationButton = new JRadioButton();
        this.channelScrollPane = new JScrollPane();
        this.channelTable = new EditableTable();
        this.statusScrollPane = new JScrollPane();
        this.statusTable = new EditableTable();
        this.monitorButton = new JButton();
        this.moduleInfoButton = new JButton();

        // okButton
        this.okButton.setText("OK");
        // Each button listener is constructed with this view.
        this.okButton.addActionListener(new P08TASViewOkListener(
            this));

        // cancelButton
        this.cancelButton.setText("Cancel");
        this.cancelButton.addActionListener(new ModuleTasCloseListener(
            this));

        // helpButton
        this.helpButton.setText("Help");
        this.helpButton.addActionListener(new P08TASViewHelpListener(
            this));

        // imageLabel
        this.imageLabel.setIcon(new ImageIcon(getClass().getResource("/apps/modules/cardimages/P3_08TAS.png")));

        // imagePanel
        this.imagePanel.setBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)));

        // descriptionLabel
        this.descriptionLabel.setText("8 Channel 100-240 VAC Output");

        // verificationGroup + autoVerifyButton
        this.verificationGroup.add(this.autoVerifyButton);
        this.autoVerifyButton.setText("Automatic Module Verification");
        this.autoVerifyButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        this.autoVerifyButton.setMargin(new Insets(0, 0, 0, 0));

        // verificationGroup + noVerificationButton
        this.verificationGroup.add(this.noVerificationButton);
        this.noVerificationButton.setText("No Verification and Enable Hot Swap");
        this.noVerificationButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        this.noVerificationButton.setMargin(new Insets(0, 0, 0, 0));

        // channelTable model
        this.channelTable.setModel(new Tas08EditableTableModel(
            this,
            new Object[][] {
                {"1", null},
                {"2", null},
                {"3", null},
                {"4", null},
                {"5", null},
                {"6", null},
                {"7", null},
                {"8", null}
            },
            new String[] {"Point", "User Tagname"}));
        this.channelScrollPane.setViewportView(this.channelTable);

        // statusTable model
        this.statusTable.setModel(new Tas08TableModel(
            this,
            new Object[][] {
                {"Fuse (1)", null},
                {"Fuse (2)", null},
                {"Fuse (3)", null},
                {"Fuse (4)", null},
                {"Fuse (5)", null},
                {"Fuse (6)", null},
                {"Fuse (7)", null},
                {"Fuse (8)", null}
            },
            new String[] {"Status Bit Item", "User Tagname"}));
        this.statusScrollPane.setViewportView(this.statusTable);

        // imagePanel layout
        GroupLayout imagePanelLayout = new GroupLayout(this.imagePanel);
        this.imagePanel.setLayout(imagePanelLayout);
        // Both tables have fixed preferred widths, 260 for status and 213 for channels. The
        // trailing container gap of at least 199 absorbs extra width, so neither table stretches.
        imagePanelLayout.setHorizontalGroup(
            imagePanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(imagePanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .add(imagePanelLayout.createParallelGroup(GroupLayout.LEADING)
                        .add(this.statusScrollPane, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE)
                        .add(this.channelScrollPane, GroupLayout.PREFERRED_SIZE, 213, GroupLayout.PREFERRED_SIZE)
                        .add(this.descriptionLabel)
                        .add(this.autoVerifyButton)
                        .add(this.noVerificationButton))
                    .addContainerGap(199, Short.MAX_VALUE)));
        // The tables also stay fixed vertically at 192 and 189 pixels. Extra height goes to the
        // flexible gap above the channel table, and a fixed 204-pixel spacer sits below the status
        // table.
        imagePanelLayout.setVerticalGroup(
            imagePanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(imagePanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .add(this.descriptionLabel)
                    .addPreferredGap(LayoutStyle.RELATED)
                    .add(this.autoVerifyButton)
                    .addPreferredGap(LayoutStyle.RELATED)
                    .add(this.noVerificationButton)
                    .addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(this.channelScrollPane, GroupLayout.PREFERRED_SIZE, 192, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.RELATED)
                    .add(this.statusScrollPane, GroupLayout.PREFERRED_SIZE, 189, GroupLayout.PREFERRED_SIZE)
                    .add(204, 204, 204)));

        this.monitorButton.setText("Monitor");
        this.monitorButton.addActionListener(new P08TASViewMonitorListener(
            this));

        this.moduleInfoButton.setText("Module Info");
        this.moduleInfoButton.addActionListener(new Tas08ViewListener(
            this));

        // contentPane layout
        GroupLayout contentPaneLayout = new GroupLayout(getContentPane());
        getContentPane().setLayout(contentPaneLayout);
        // The button row is trailing-aligned, with a flexible gap of at least 104 between Module
        // Info and OK. The right margin is a fixed 10 pixels rather than a container gap.
        contentPaneLayout.setHorizontalGroup(
            contentPaneLayout.createParallelGroup(GroupLayout.LEADING)
                .add(contentPaneLayout.createSequentialGroup()
                    .addContainerGap()
                    .add(contentPaneLayout.createParallelGroup(GroupLayout.LEADING)
                        .add(GroupLayout.TRAILING, contentPaneLayout.createSequentialGroup()
                            .add(this.monitorButton)
                            .addPreferredGap(LayoutStyle.RELATED)
                            .add(this.moduleInfoButton)
                            .addPreferredGap(LayoutStyle.RELATED, 104, Short.MAX_VALUE)
                            .add(this.okButton)
                            .addPreferredGap(LayoutStyle.RELATED)
                            .add(this.cancelButton)
                            .addPreferredGap(LayoutStyle.RELATED)
                            .add(this.helpButton))
                        .add(contentPaneLayout.createSequentialGroup()
                            .add(this.imageLabel)
                            .addPreferredGap(LayoutStyle.RELATED)
                            .add(this.imagePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                    .add(10, 10, 10)));
        // OK, Cancel and Help share one width.
        contentPaneLayout.linkSize(new Component[] {this.cancelButton, this.helpButton, this.okButton}, GroupLayout.HORIZONTAL);
        // The image panel is held at a preferred height of 479. The gap above the button row is
        // the part that grows, which keeps the buttons at the bottom.
        contentPaneLayout.setVerticalGroup(
            contentPaneLayout.createParallelGroup(GroupLayout.LEADING)
                .add(contentPaneLayout.createSequentialGroup()
                    .addContainerGap()
                    .add(contentPaneLayout.createParallelGroup(GroupLayout.LEADING)
                        .add(this.imageLabel)
                        .add(this.imagePanel, GroupLayout.PREFERRED_SIZE, 479, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(contentPaneLayout.createParallelGroup(GroupLayout.BASELINE)
                        .add(this.cancelButton)
                        .add(this.monitorButton)
                        .add(this.moduleInfoButton)
                        .add(this.okButton)
                        .add(this.helpButton))
                    .addContainerGap()));

        this.configureDefaultButton(this.okButton);
        this.bindEscapeToClose(this.cancelButton);
        // Passes the constructor argument, which is the same object as this.module.
        initAutoVerifyOptions(this.verificationGroup, this.autoVerifyButton, this.noVerificationButton, module);
        // The channel table goes through addFullWidthRow. The status table uses the inherited
        // setupTable with weights 0.3 for the status item and 0.7 for the tag name.
        this.addFullWidthRow(this.channelTable);
        this.setupTable(this.statusTable, 0.3f, 0.7f);
        this.initControls(this.monitorButton, this.moduleInfoButton);
        // Sizes the dialog to the preferred sizes of the finished layout, including the fixed
        // 479-pixel panel height.
        this.pack();
        HelpManager.setToolTipForObject(this.helpButton, module);
    }

    @Override
    public final AdcModule getModule()
    {
        // Returns the typed field, the same instance the constructor received.
        return module;
    }

    @Override
    protected final ValuedButtonGroup createOptionGroup()
    {
        // Returns the group the two radio buttons were added to in the constructor.
        return verificationGroup;
    }

    @Override
    protected final EditableTable[] getDisplayTables()
    {
        // Channel table first and status table second, the same order as in the RTD view.
        return new EditableTable[] { channelTable, statusTable };
    }

}
