/*
 * Shows a settings dialog for a P3-32TD2 module, with a two-column table of 32 points and a pair
 * of verification radio buttons. The constructor narrows the module and builds every component in
 * initComponents. It then hands the OK and Cancel buttons, the radio group, the point table and
 * the Monitor and Module Info buttons to inherited setup methods, and packs the dialog last. The
 * base class gets this view's state through getModule, createOptionGroup and getDisplayTables,
 * which return the fields built here. The button listeners receive this view and call back through
 * the four public methods, and each of those delegates to an inherited method.
 */
package com.renlalio.apps.pac.plc.module;

import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcModule_P3_32TD2;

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
import unnamed.ModuleCloseListener;
import unnamed.P32TD2ViewMonitorListener;
import unnamed.Module32TD2ModuleInfoListener;
import unnamed.ModuleTableModel;
import unnamed.P32TD2ViewHelpListener;
import unnamed.ModuleVerifyDialog;
import unnamed.P32TD2ViewOkListener;
import unnamed.ResourceUtil;
import unnamed.ValuedButtonGroup;

/**
 * Settings dialog for one P3-32TD2 module: a 32-row point table and the verification choice.
 * The button listeners call the handlers at the end of this class.
 */
public class AdcModule_P3_32TD2_View extends ModuleVerifyDialog {

    /**
     * Same object as the constructor's _module argument, kept under its concrete type; getModule
     * and showModuleInfo read it.
     */
    private AdcModule_P3_32TD2 module;
    /**
     * Holds both verification radio buttons; the same instance goes to initAutoVerifyOptions and
     * is returned by createOptionGroup.
     */
    private ValuedButtonGroup verificationGroup;
    private JButton okButton;
    private JButton cancelButton;
    private JButton helpButton;
    private JButton monitorButton;
    private JButton moduleInfoButton;
    private JLabel moduleImage;
    private JPanel contentPanel;
    private JLabel descriptionLabel;
    private JRadioButton autoVerifyButton;
    private JRadioButton noVerifyButton;
    private JScrollPane pointScroll;
    /**
     * The one table of this dialog; its model is set in initComponents and it is displayed through
     * pointScroll's viewport.
     */
    private EditableTable pointTable;

    public AdcModule_P3_32TD2_View(Window owner, AdcModule _module) {
        super(owner, _module);
        setTitle("P3-32TD2");
        // Throws ClassCastException for any other module type.
        this.module = (AdcModule_P3_32TD2) _module;

        // Creates the components that the calls below use.
        initComponents();
        configureDefaultButton(okButton);
        bindEscapeToClose(cancelButton);
        // Receives _module rather than the narrowed field; both refer to the same object.
        initAutoVerifyOptions(verificationGroup, autoVerifyButton, noVerifyButton, _module);

        // The table itself is passed, not pointScroll, although the layout shows the table through
        // pointScroll.
        addFullWidthRow(pointTable);
        initControls(monitorButton, moduleInfoButton);

        // Sizes the dialog to its components' preferred sizes, so it runs after every call above
        // that adds or configures components.
        pack();
        // The tooltip is looked up from the module, not from this dialog.
        HelpManager.setToolTipForObject(helpButton, _module);
    }

    @Override
    public final AdcModule getModule() {
        return module;
    }

    /**
     * Returns the group built in initComponents rather than a new one, so every call yields the
     * same instance.
     */
    @Override
    protected final ValuedButtonGroup createOptionGroup() {
        return verificationGroup;
    }

    @Override
    protected final EditableTable[] getDisplayTables() {
        // A new one-element array on each call, so a caller that changes the array does not change
        // this view.
        return new EditableTable[]{pointTable};
    }

    /**
     * Creates every component first, then sets texts and listeners, then builds two GroupLayouts:
     * one for contentPanel and one for the content pane that holds it.
     */
    private void initComponents() {
        verificationGroup = new ValuedButtonGroup();
        okButton = new JButton();
        cancelButton = new JButton();
        helpButton = new JButton();
        monitorButton = new JButton();
        moduleInfoButton = new JButton();
        moduleImage = new JLabel();
        contentPanel = new JPanel();
        descriptionLabel = new JLabel();
        autoVerifyButton = new JRadioButton();
        noVerifyButton = new JRadioButton();
        pointScroll = new JScrollPane();
        pointTable = new EditableTable();

        okButton.setText("OK");
        okButton.addActionListener(new P32TD2ViewOkListener(this));
        cancelButton.setText("Cancel");
        // Cancel uses the general ModuleCloseListener, so this class has no cancel handler.
        cancelButton.addActionListener(new ModuleCloseListener(this));
        helpButton.setText("Help");
        helpButton.addActionListener(new P32TD2ViewHelpListener(this));
        monitorButton.setText("Monitor");
        monitorButton.addActionListener(new P32TD2ViewMonitorListener(this));
        moduleInfoButton.setText("Module Info");
        moduleInfoButton.addActionListener(new Module32TD2ModuleInfoListener(this));

        // The leading slash makes the path absolute on the classpath instead of relative to this
        // class's package.
        moduleImage.setIcon(new ImageIcon(getClass().getResource("/apps/modules/cardimages/P3_32TD2.png")));
        descriptionLabel.setText(ResourceUtil.getText("apps/uilabels/AdcModuleDescrip", "P3_32TD2_DESC"));
        verificationGroup.add(autoVerifyButton);
        autoVerifyButton.setText("Automatic Module Verification");
        // Zero borders and margins keep each radio button's left edge in line with
        // descriptionLabel in the leading-aligned column.
        autoVerifyButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        autoVerifyButton.setMargin(new Insets(0, 0, 0, 0));
        verificationGroup.add(noVerifyButton);
        noVerifyButton.setText("No Verification and Enable Hot Swap");
        noVerifyButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        noVerifyButton.setMargin(new Insets(0, 0, 0, 0));

        // One row per point, labelled "1" to "32"; the tag names are filled in by addFullWidthRow.
        pointTable.setModel(new ModuleTableModel(this, new Object[][]{{"1", null}, {"2", null}, {"3", null}, {"4", null}, {"5", null}, {"6", null}, {"7", null}, {"8", null}, {"9", null}, {"10", null}, {"11", null}, {"12", null}, {"13", null}, {"14", null}, {"15", null}, {"16", null}, {"17", null}, {"18", null}, {"19", null}, {"20", null}, {"21", null}, {"22", null}, {"23", null}, {"24", null}, {"25", null}, {"26", null}, {"27", null}, {"28", null}, {"29", null}, {"30", null}, {"31", null}, {"32", null}}, new String[]{"Point", "User Tagname"}));
        // The vertical layout below fixes this pane at 279 pixels high, so the 32 rows scroll
        // inside it.
        pointScroll.setViewportView(pointTable);

        GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        // The table pane is fixed at 260 pixels wide; the description and both radio buttons share
        // its left edge, and the trailing gap can grow to Short.MAX_VALUE so extra width goes to
        // the right.
        contentPanelLayout.setHorizontalGroup(
                contentPanelLayout.createParallelGroup(GroupLayout.LEADING)
                        .add(contentPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .add(contentPanelLayout.createParallelGroup(GroupLayout.LEADING)
                                        .add(pointScroll, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE)
                                        .add(descriptionLabel)
                                        .add(autoVerifyButton)
                                        .add(noVerifyButton))
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Stacks description, automatic option, no-verification option, then table, each separated
        // by the related gap; the bottom gap grows so extra height collects below the table.
        contentPanelLayout.setVerticalGroup(
                contentPanelLayout.createParallelGroup(GroupLayout.LEADING)
                        .add(contentPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .add(descriptionLabel)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(autoVerifyButton)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(noVerifyButton)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(pointScroll, GroupLayout.PREFERRED_SIZE, 279, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The image sits to the left of contentPanel, which may stretch to any width; the button
        // row sits below both.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The growing gap after Module Info keeps OK, Cancel and Help at the right edge.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                        .add(layout.createSequentialGroup()
                                .addContainerGap()
                                .add(layout.createParallelGroup(GroupLayout.LEADING)
                                        .add(layout.createSequentialGroup()
                                                .add(moduleImage)
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                        .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                                                .add(monitorButton)
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(moduleInfoButton)
                                                .addPreferredGap(LayoutStyle.RELATED, 32, Short.MAX_VALUE)
                                                .add(okButton)
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(cancelButton)
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(helpButton)))
                                .addContainerGap())
        );
        // OK, Cancel and Help all take the width of the widest of the three.
        layout.linkSize(new Component[]{cancelButton, helpButton, okButton}, GroupLayout.HORIZONTAL);
        // The top row aligns image and contentPanel at their tops; the button row is
        // baseline-aligned so all five button texts share one line.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                        .add(layout.createSequentialGroup()
                                .addContainerGap()
                                .add(layout.createParallelGroup(GroupLayout.LEADING)
                                        .add(moduleImage)
                                        .add(contentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                                        .add(cancelButton)
                                        .add(monitorButton)
                                        .add(moduleInfoButton)
                                        .add(okButton)
                                        .add(helpButton))
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }

    // Entry points for the button listener classes.
    /** OK button: validates and saves the tag names and options, then closes. */
    public void applyChanges() {
        saveChanges();
    }

    /** Help button: shows the help topic of this module. */
    public void showHelp() {
        showHelpTopic();
    }

    /** Monitor button: adds the module tags to data view. */
    public void showMonitor() {
        monitorTags();
    }

    /** Module Info button: opens the module information dialog. */
    public void showModuleInfo() {
        // Passes the narrowed field, which is the object this dialog was built for.
        openModuleEditor(module);
    }
}
