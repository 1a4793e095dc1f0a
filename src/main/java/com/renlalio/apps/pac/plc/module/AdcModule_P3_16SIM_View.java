/*
 * Builds the settings dialog for one P3-16SIM module, which shows a module picture, a description,
 * two verification radio buttons and a 16-row point table. The constructor casts the module and
 * builds every widget in initComponents. It then passes those widgets to inherited helpers and
 * sizes the window with pack. The three overrides give the superclass the typed module, the shared
 * button group and the point table. Button actions go through separate listener objects and end at
 * static methods that call inherited dialog actions.
 */
package com.renlalio.apps.pac.plc.module;

import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcModule_P3_16SIM;

import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import unnamed.Module16SIMPointTableModel;
import unnamed.EditableTable;
import unnamed.HelpManager;
import unnamed.ModuleVerifyDialog;
import unnamed.SimViewAActionListener;
import unnamed.SimViewBActionListener;
import unnamed.SimViewCActionListener;
import unnamed.SimViewCloseListener;
import unnamed.SimViewDActionListener;
import unnamed.ValuedButtonGroup;

public class AdcModule_P3_16SIM_View extends ModuleVerifyDialog {

    /**
     * Holds the same object as the constructor argument, kept with its concrete type so getModule
     * and onModuleInfo need no cast.
     */
    private AdcModule_P3_16SIM module;
    /**
     * Created in initComponents, which adds both radio buttons to it, and later returned by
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
    private JButton infoButton;
    private JButton monitorButton;
    private JRadioButton noVerifyButton;
    private JButton okButton;

    /**
     * initComponents must run before the helper calls, because they take widget fields that stay
     * null until it runs. pack comes last so the window is sized to the finished content.
     */
    public AdcModule_P3_16SIM_View(Window owner, AdcModule _module) {
        super(owner, _module);
        this.setTitle("P3-16SIM");
        // The cast runs after the superclass constructor has already received the module, and it
        // throws ClassCastException if another AdcModule subtype is passed.
        this.module = (AdcModule_P3_16SIM) _module;

        initComponents();
        configureDefaultButton(okButton);
        bindEscapeToClose(cancelButton);
        initAutoVerifyOptions(verificationGroup, autoVerifyButton, noVerifyButton, _module);

        // Receives the point table only after initComponents has given it its 16-row model.
        addFullWidthRow(pointTable);

        initControls(monitorButton, infoButton);

        pack();

        // Uses the uncast argument, which is the same object as the module field.
        HelpManager.setToolTipForObject(helpButton, _module);
    }

    @Override
    public final AdcModule getModule() {
        return module;
    }

    @Override
    protected final ValuedButtonGroup createOptionGroup() {
        // Returns the group built in initComponents, not a new one, so the superclass works with
        // the buttons that are on screen.
        return verificationGroup;
    }

    @Override
    protected final EditableTable[] getDisplayTables() {
        // Builds a new one-element array on each call, so changing the returned array does not
        // affect the dialog.
        return new EditableTable[]{pointTable};
    }

    /**
     * Creates every widget first, then sets texts, listeners and table models. After that it lays
     * out contentPanel, and finally lays out the content pane that holds contentPanel.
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
        monitorButton = new JButton();
        infoButton = new JButton();

        okButton.setText("OK");
        okButton.addActionListener(new SimViewAActionListener(this));

        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new SimViewCloseListener(this));

        helpButton.setText("Help");
        helpButton.addActionListener(new SimViewBActionListener(this));

        // If the image is missing from the classpath, getResource returns null and the ImageIcon
        // URL constructor throws, so the dialog cannot be built without this file.
        moduleImage.setIcon(new ImageIcon(getClass().getResource("/apps/modules/cardimages/P3_16SIM.png")));

        contentPanel.setBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)));
        descriptionLabel.setText("16 Channel Toggle Switch Simulated Input");
        // Each radio button joins the group and then gets an empty border and zero margins, so it
        // lines up flush with the description label.
        verificationGroup.add(autoVerifyButton);
        autoVerifyButton.setText("Automatic Module Verification");
        autoVerifyButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        autoVerifyButton.setMargin(new Insets(0, 0, 0, 0));
        verificationGroup.add(noVerifyButton);
        noVerifyButton.setText("No Verification and Enable Hot Swap");
        noVerifyButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        noVerifyButton.setMargin(new Insets(0, 0, 0, 0));

        // One row per point: column 0 holds the point number as a string from "1" to "16", and
        // column 1 starts null. For example, row index 4 is {"5", null}. The model is also given
        // this dialog.
        pointTable.setModel(new Module16SIMPointTableModel(this, new Object[][]{{"1", null}, {"2", null}, {"3", null}, {"4", null}, {"5", null}, {"6", null}, {"7", null}, {"8", null}, {"9", null}, {"10", null}, {"11", null}, {"12", null}, {"13", null}, {"14", null}, {"15", null}, {"16", null}}, new String[]{"Point", "User Tagname"}));
        tableScroll.setViewportView(pointTable);


        GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        // Horizontally, tableScroll is fixed at 213 px because its min and max are PREFERRED_SIZE.
        // The trailing gap starts at 181 and can grow to Short.MAX_VALUE, so extra width becomes
        // empty space to the right.
        contentPanelLayout.setHorizontalGroup(
                contentPanelLayout.createParallelGroup(GroupLayout.LEADING)
                        .add(contentPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .add(contentPanelLayout.createParallelGroup(GroupLayout.LEADING)
                                        .add(tableScroll, GroupLayout.PREFERRED_SIZE, 213, GroupLayout.PREFERRED_SIZE)
                                        .add(descriptionLabel)
                                        .add(autoVerifyButton)
                                        .add(noVerifyButton))
                                .addContainerGap(181, Short.MAX_VALUE))
        );
        // Vertically, the only stretchable gap is the one above the 279 px table, and the bottom
        // gap is a fixed 312 px. Any extra height therefore opens between the radio buttons and
        // the table.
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
                                .add(312, 312, 312))
        );

        monitorButton.setText("Monitor");
        monitorButton.addActionListener(new SimViewCActionListener(this));

        infoButton.setText("Module Info");
        infoButton.addActionListener(new SimViewDActionListener(this));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The button row is TRAILING-aligned, and its one elastic gap (at least 39 px) lies
        // between Module Info and OK. Monitor and Module Info stay at the left while OK, Cancel
        // and Help move to the right.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                        .add(layout.createSequentialGroup()
                                .addContainerGap()
                                .add(layout.createParallelGroup(GroupLayout.LEADING)
                                        .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                                                .add(monitorButton)
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(infoButton)
                                                .addPreferredGap(LayoutStyle.RELATED, 39, Short.MAX_VALUE)
                                                .add(okButton)
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(cancelButton)
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(helpButton))
                                        .add(layout.createSequentialGroup()
                                                .add(moduleImage)
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                                .addContainerGap())
        );

        // Gives OK, Cancel and Help one common width so the three match.
        layout.linkSize(new Component[]{cancelButton, helpButton, okButton}, GroupLayout.HORIZONTAL);

        // contentPanel is fixed at 368 px tall beside the image. The stretchable gap below them
        // pushes the five baseline-aligned buttons down to a fixed bottom container gap.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                        .add(layout.createSequentialGroup()
                                .addContainerGap()
                                .add(layout.createParallelGroup(GroupLayout.LEADING)
                                        .add(moduleImage)
                                        .add(contentPanel, GroupLayout.PREFERRED_SIZE, 368, GroupLayout.PREFERRED_SIZE)
                                )
                                .addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                                        .add(cancelButton)
                                        .add(monitorButton)
                                        .add(infoButton)
                                        .add(okButton)
                                        .add(helpButton)
                                )
                                .addContainerGap())
        );
    }

    // Entry points for the button listener classes.
    public static void onMonitor(AdcModule_P3_16SIM_View view, ActionEvent evt) {
        // The ActionEvent is never read. Each entry point only calls an inherited action on the
        // view it is given.
        view.monitorTags();
    }

    public static void onModuleInfo(AdcModule_P3_16SIM_View view, ActionEvent evt) {
        // Passes the concretely typed module field, the same object that getModule returns.
        view.openModuleEditor(view.module);
    }

    public static void onHelp(AdcModule_P3_16SIM_View view, ActionEvent evt) {
        view.showHelpTopic();
    }

    public static void onOk(AdcModule_P3_16SIM_View view, ActionEvent evt) {
        // Has no checks of its own; it calls the inherited saveChanges on the given view and
        // ignores evt.
        view.saveChanges();
    }
}
