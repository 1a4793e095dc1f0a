/*
 * Builds a Swing dialog that edits a 16-channel isolated DC input module model: a card image, a
 * description, two verification radio options, and a 16-row point table of point numbers and tag
 * names. The constructor creates the widgets, gives each of the five push buttons a listener built
 * with this dialog, and arranges everything with GroupLayout. It then passes the point table and
 * option group to inherited setup helpers before packing. The overrides expose the typed model,
 * the radio group and the single table, and static handlers forward to saveChanges, showHelpTopic,
 * monitorTags or openModuleEditor.
 */
package com.renlalio.apps.pac.plc.module;

import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcModule_P3_16ND3;

import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;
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
import unnamed.EditableTableModel;
import unnamed.HelpManager;
import unnamed.ModuleBAction;
import unnamed.ModuleCAction;
import unnamed.ModuleDAction;
import unnamed.ModuleDisposeAction;
import unnamed.ModuleVerifyDialog;
import unnamed.ModuleViewAction;
import unnamed.ValuedButtonGroup;

public class AdcModule_P3_16ND3_View extends ModuleVerifyDialog {
    
    public AdcModule_P3_16ND3_View(Window view, AdcModule mdl) {        
        // The superclass constructor runs before any statement below, so every widget field here
        // is still null while it runs.
        super(view, mdl);
        final AdcModule_P3_16ND3_View self = this;
        setTitle("P3-16ND3");        
        // The cast throws ClassCastException for any other AdcModule subtype, so this dialog must
        // be opened only with its matching model.
        this.module = (AdcModule_P3_16ND3)mdl;
        buttonGroup = new ValuedButtonGroup();
        okButton = new JButton();
        cancelButton = new JButton();
        helpButton = new JButton();
        cardImageLabel = new JLabel();
        cardPanel = new JPanel();
        descriptionLabel = new JLabel();
        autoVerifyButton = new JRadioButton();
        hotSwapButton = new JRadioButton();
        tableScroll = new JScrollPane();
        pointTable = new EditableTable();
        monitorButton = new JButton();
        moduleInfoButton = new JButton();
        okButton.setText("OK");
        okButton.addActionListener(new ModuleViewAction(self));
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new ModuleDisposeAction(self));
        helpButton.setText("Help");
        helpButton.addActionListener(new ModuleBAction(self));
        // The image is resolved from the classpath root; a missing file makes getResource return
        // null and the ImageIcon constructor throw.
        cardImageLabel.setIcon(new ImageIcon(getClass().getResource("/apps/modules/cardimages/P3_16ND3.png")));
        cardPanel.setBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)));
        descriptionLabel.setText("16 Channel 12/24 VDC Isolated Source/Sink Input");
        // Both radio buttons join one buttonGroup, the same object passed to initAutoVerifyOptions
        // and returned by createOptionGroup.
        buttonGroup.add(autoVerifyButton);
        autoVerifyButton.setText("Automatic Module Verification");
        autoVerifyButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        autoVerifyButton.setMargin(new Insets(0, 0, 0, 0));
        buttonGroup.add(hotSwapButton);
        hotSwapButton.setText("No Verification and Enable Hot Swap");
        hotSwapButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        hotSwapButton.setMargin(new Insets(0, 0, 0, 0));
        // Sixteen rows labelled "1" to "16", each starting with a null tag name; the two header
        // names give the model two columns.
        pointTable.setModel(new EditableTableModel(self, new Object[][] {
                {"1", null},
                {"2", null},
                {"3", null},
                {"4", null},
                {"5", null},
                {"6", null},
                {"7", null},
                {"8", null},
                {"9", null},
                {"10", null},
                {"11", null},
                {"12", null},
                {"13", null},
                {"14", null},
                {"15", null},
                {"16", null}
            }, new String[] {
                "Point", "User Tagname"
            }));
        tableScroll.setViewportView(pointTable);
        GroupLayout cardPanelLayout = new GroupLayout(cardPanel);
        cardPanel.setLayout(cardPanelLayout);
        // Horizontally the table is fixed at 213 pixels and shares a left edge with the label and
        // radio buttons, while the trailing gap starts at 157 and grows with extra width.
        cardPanelLayout.setHorizontalGroup(
            cardPanelLayout.createParallelGroup(GroupLayout.LEADING)
            .add(cardPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(cardPanelLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(tableScroll, GroupLayout.PREFERRED_SIZE, 213, GroupLayout.PREFERRED_SIZE)
                    .add(descriptionLabel)
                    .add(autoVerifyButton)
                    .add(hotSwapButton))
                .addContainerGap(157, Short.MAX_VALUE))
        );
        // Vertically a stretchable gap separates the radio buttons from the table, which is fixed
        // at 279 pixels and followed by a fixed 312-pixel gap.
        cardPanelLayout.setVerticalGroup(
            cardPanelLayout.createParallelGroup(GroupLayout.LEADING)
            .add(cardPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(descriptionLabel)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(autoVerifyButton)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(hotSwapButton)
                .addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(tableScroll, GroupLayout.PREFERRED_SIZE, 279, GroupLayout.PREFERRED_SIZE)
                .add(312, 312, 312))
        );
        monitorButton.setText("Monitor");
        monitorButton.addActionListener(new ModuleCAction(self));
        moduleInfoButton.setText("Module Info");
        moduleInfoButton.addActionListener(new ModuleDAction(self));
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The card image sits left of the stretchable card panel, and below them a right-aligned
        // button row has a gap between Module Info and OK of at least 40 pixels that grows with
        // the window.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                        .add(monitorButton)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(moduleInfoButton)
                        .addPreferredGap(LayoutStyle.RELATED, 40, Short.MAX_VALUE)
                        .add(okButton)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(cancelButton)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(helpButton))
                    .add(layout.createSequentialGroup()
                        .add(cardImageLabel)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(cardPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // OK, Cancel and Help all get the width of the widest of the three.
        layout.linkSize(new Component[] {cancelButton, helpButton, okButton}, GroupLayout.HORIZONTAL);
        // The card panel is held at exactly 368 pixels high, since its minimum and maximum are
        // both its preferred size, and the flexible gap below it keeps the baseline-aligned button
        // row at the bottom.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(cardImageLabel)
                    .add(cardPanel, GroupLayout.PREFERRED_SIZE, 368, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(cancelButton)
                    .add(monitorButton)
                    .add(moduleInfoButton)
                    .add(okButton)
                    .add(helpButton))
                .addContainerGap())
        );
        // These setup calls come after both layouts are installed and before pack, so pack sizes
        // the window with whatever they change.
        configureDefaultButton(okButton);
        bindEscapeToClose(cancelButton);
        initAutoVerifyOptions(buttonGroup, autoVerifyButton, hotSwapButton, mdl);
        // The whole point table is passed to one helper, with no per-column controls or width
        // fractions given from here.
        addFullWidthRow(pointTable);
        initControls(new AbstractButton[] {monitorButton, moduleInfoButton});
        // Packing last lets the window size include every change made above.
        pack();
        HelpManager.setToolTipForObject(helpButton, mdl);        
    }
    
    @Override
    public final AdcModule getModule() {
        return module;
    }

    @Override
    protected final ValuedButtonGroup createOptionGroup() {
        // Returns the group filled in the constructor, not a new one, so callers get the same two
        // radio buttons the dialog shows.
        return buttonGroup;
    }

    @Override
    protected final EditableTable[] getDisplayTables() {
        // A new one-element array on each call, holding the only table this dialog builds.
        return new EditableTable[] { pointTable };
    }
        
    public static void handleOk(AdcModule_P3_16ND3_View view, ActionEvent evt) {
        // Static, so a listener holding the dialog can call it with the dialog as an argument.
        view.saveChanges();
    }

    public static void handleHelp(AdcModule_P3_16ND3_View view, ActionEvent evt) {
        view.showHelpTopic();
    }

    public static void handleMonitor(AdcModule_P3_16ND3_View view, ActionEvent evt) {
        view.monitorTags();
    }

    public static void showModuleInfo(AdcModule_P3_16ND3_View view, ActionEvent evt) {
        // Passes the typed module field, the same object the constructor received.
        view.openModuleEditor(view.module);
    }
    
    // Variable declaration
    private AdcModule_P3_16ND3 module;
    private JButton cancelButton;
    private ValuedButtonGroup buttonGroup;
    private JRadioButton autoVerifyButton;
    private JScrollPane tableScroll;
    private EditableTable pointTable;
    private JLabel cardImageLabel;
    private JPanel cardPanel;
    private JLabel descriptionLabel;
    private JButton helpButton;
    private JButton moduleInfoButton;
    private JButton monitorButton;
    private JRadioButton hotSwapButton;
    private JButton okButton;
    // End of variables declaration
    

}
