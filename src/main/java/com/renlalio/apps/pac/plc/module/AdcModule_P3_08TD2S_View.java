/*
 * Builds a Swing dialog for editing a P3-08TD2S source-output module, with a single table of eight
 * output points and a pair of verification radios. The constructor casts the module and creates
 * and configures every control. It gives each of the five buttons its own listener object holding
 * this dialog, places a card panel beside the card image with the buttons in a row below, and then
 * calls pack. The overrides expose the cast module, the radio group and a one-element table array
 * to the inherited dialog logic. Four no-argument handle methods forward to inherited operations
 * on this same dialog.
 */
package com.renlalio.apps.pac.plc.module;

import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcModule_P3_08TD2S;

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
import unnamed.ModuleVerifyDialog;
import unnamed.ValuedButtonGroup;
import unnamed.P08TD2SViewModuleInfoListener;
import unnamed.EditableRowTableModel;
import unnamed.P08TD2SViewMonitorListener;
import unnamed.Module08TD2SHelpListener;
import unnamed.Module08TD2SCancelListener;
import unnamed.ModuleApplyListener;

public class AdcModule_P3_08TD2S_View extends ModuleVerifyDialog {

    // Current module being edited.
    private AdcModule_P3_08TD2S module;
    /**
     * The group that both verification radios join; the constructor hands it to
     * initAutoVerifyOptions, and createOptionGroup returns it.
     */
    private ValuedButtonGroup buttonGroup;
    private JRadioButton verificationRadio;
    private JButton cancelButton;
    private JButton helpButton;
    private JScrollPane pointScrollPane;
    /**
     * The dialog's only table: eight point rows backed by the generic EditableRowTableModel.
     */
    private EditableTable pointTable;
    private JLabel cardImageLabel;
    private JLabel descriptionLabel;
    private JPanel cardPanel;
    private JButton moduleInfoButton;
    private JButton monitorButton;
    private JRadioButton noVerifyRadio;
    private JButton okButton;

    // Constructor: builds the dialog with all controls, listeners, and layout for this module type.
    // Parameters: parent - the window that owns this dialog; module - the P3-08TD2S module to edit.
    public AdcModule_P3_08TD2S_View(final Window parent, final AdcModule module) {
        // super runs before this.module and the control fields are assigned, so every field is
        // still null at this point, and an override called now would return null or a one-element
        // array holding null.
        super(parent, module);
        setTitle("P3-08TD2S");
        // The cast throws ClassCastException if the module is not a P3-08TD2S, after super has run
        // and before any control exists.
        this.module = (AdcModule_P3_08TD2S) module;

        // All controls are created first, because the listener wiring and the layouts below
        // reference several of them at once.
        buttonGroup = new ValuedButtonGroup();
        okButton = new JButton();
        cancelButton = new JButton();
        helpButton = new JButton();
        cardImageLabel = new JLabel();
        cardPanel = new JPanel();
        descriptionLabel = new JLabel();
        verificationRadio = new JRadioButton();
        noVerifyRadio = new JRadioButton();
        pointScrollPane = new JScrollPane();
        pointTable = new EditableTable();
        monitorButton = new JButton();
        moduleInfoButton = new JButton();

        okButton.setText("OK");
        // Every button listener is constructed with this dialog, which gives it the dialog whose
        // handle methods it can reach.
        okButton.addActionListener(new ModuleApplyListener(this));

        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new Module08TD2SCancelListener(this));

        helpButton.setText("Help");
        helpButton.addActionListener(new Module08TD2SHelpListener(this));

        // A missing image resource makes getResource return null, and the ImageIcon constructor
        // then throws, aborting construction of the dialog.
        cardImageLabel.setIcon(new ImageIcon(getClass().getResource("/apps/modules/cardimages/P3_08TD2S.png")));

        cardPanel.setBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)));

        descriptionLabel.setText("8 Channel 6-27 VDC Source Output with 4 Isolated Commons");

        buttonGroup.add(verificationRadio);
        verificationRadio.setText("Automatic Module Verification");
        verificationRadio.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        // The empty border and zero margin strip the radio's padding so it aligns flush with
        // descriptionLabel in the leading column.
        verificationRadio.setMargin(new Insets(0, 0, 0, 0));

        buttonGroup.add(noVerifyRadio);
        noVerifyRadio.setText("No Verification and Enable Hot Swap");
        noVerifyRadio.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        noVerifyRadio.setMargin(new Insets(0, 0, 0, 0));

        // Point labels are the strings one to eight, and every tagname cell starts null; the row
        // count matches the eight channels in the description.
        pointTable.setModel(new EditableRowTableModel(this, new Object[][] {
                { "1", null },
                { "2", null },
                { "3", null },
                { "4", null },
                { "5", null },
                { "6", null },
                { "7", null },
                { "8", null }
        }, new String[] { "Point", "User Tagname" }));
        pointScrollPane.setViewportView(pointTable);

        GroupLayout cardPanelLayout = new GroupLayout(cardPanel);
        cardPanel.setLayout(cardPanelLayout);
        // The label, the radios and the point table share one left-aligned column. Using
        // PREFERRED_SIZE as both minimum and maximum fixes the table at 213 wide, and the trailing
        // gap, at least 94, absorbs any extra width.
        cardPanelLayout.setHorizontalGroup(
                cardPanelLayout
                        .createParallelGroup(GroupLayout.LEADING)
                        .add(
                                cardPanelLayout
                                        .createSequentialGroup()
                                        .addContainerGap()
                                        .add(
                                                cardPanelLayout
                                                        .createParallelGroup(
                                                                GroupLayout.LEADING)
                                                        .add(pointScrollPane,
                                                                GroupLayout.PREFERRED_SIZE,
                                                                213,
                                                                GroupLayout.PREFERRED_SIZE)
                                                        .add(descriptionLabel)
                                                        .add(verificationRadio)
                                                        .add(noVerifyRadio))
                                        .addContainerGap(94, Short.MAX_VALUE)));
        // The label and radios stack at the top, and an unbounded gap pushes the table down. The
        // table is fixed at 193 high, followed by a rigid 398 gap.
        cardPanelLayout
                .setVerticalGroup(cardPanelLayout
                        .createParallelGroup(GroupLayout.LEADING)
                        .add(cardPanelLayout
                                .createSequentialGroup()
                                .addContainerGap()
                                .add(descriptionLabel)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(verificationRadio)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(noVerifyRadio)
                                .addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .add(pointScrollPane, GroupLayout.PREFERRED_SIZE, 193,
                                        GroupLayout.PREFERRED_SIZE)
                                .add(398, 398, 398)));

        monitorButton.setText("Monitor");
        // The Monitor and Module Info listeners are specific to this view; initControls receives
        // both buttons once layout is done.
        monitorButton.addActionListener(new P08TD2SViewMonitorListener(this));

        moduleInfoButton.setText("Module Info");
        moduleInfoButton.addActionListener(new P08TD2SViewModuleInfoListener(this));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Top row: the image at its natural size, then cardPanel stretching to the right edge.
        // Bottom row: Monitor and Module Info, then a gap of at least 37 that grows so OK, Cancel
        // and Help sit at the right.
        layout.setHorizontalGroup(layout.createParallelGroup(
                GroupLayout.LEADING).add(
                        layout.createSequentialGroup().addContainerGap().add(
                                layout.createParallelGroup(GroupLayout.LEADING)
                                        .add(layout.createSequentialGroup()
                                                .add(cardImageLabel).addPreferredGap(
                                                        LayoutStyle.RELATED).add(cardPanel,
                                                                GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
                                                                Short.MAX_VALUE)).add(
                                                                        layout.createSequentialGroup().add(monitorButton)
                                                                                .addPreferredGap(LayoutStyle.RELATED)
                                                                                .add(moduleInfoButton).addPreferredGap(
                                                                                        LayoutStyle.RELATED, 37,
                                                                                        Short.MAX_VALUE).add(okButton)
                                                                                .addPreferredGap(LayoutStyle.RELATED)
                                                                                .add(cancelButton).addPreferredGap(
                                                                                        LayoutStyle.RELATED).add(helpButton)))
                                .addContainerGap()));
        // Makes OK, Cancel and Help equal in width, taking the widest of the three.
        layout.linkSize(new Component[] { cancelButton, helpButton, okButton }, GroupLayout.HORIZONTAL);
        // cardPanel is pinned to 280 high next to the image. The two button clusters are each
        // baseline-aligned and share one parallel group, and both container gaps use their default
        // size.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING)
                .add(
                        layout.createSequentialGroup().addContainerGap()
                                .add(
                                        layout.createParallelGroup(
                                                GroupLayout.LEADING).add(cardImageLabel)
                                                .add(
                                                        cardPanel,
                                                        GroupLayout.PREFERRED_SIZE,
                                                        280,
                                                        GroupLayout.PREFERRED_SIZE)).addPreferredGap(
                                        LayoutStyle.RELATED)
                                .add(layout.createParallelGroup(GroupLayout.LEADING).add(
                                        layout.createParallelGroup(GroupLayout.BASELINE).add(cancelButton)
                                                .add(okButton).add(helpButton)).add(
                                                        layout.createParallelGroup(GroupLayout.BASELINE)
                                                                .add(monitorButton).add(
                                                                        moduleInfoButton))).addContainerGap()));

        // Both buttons already carry their listeners when they are passed here.
        configureDefaultButton(okButton);
        bindEscapeToClose(cancelButton);

        // Receives the AdcModule parameter rather than the cast field; both refer to the same
        // object.
        initAutoVerifyOptions(buttonGroup, verificationRadio, noVerifyRadio, module);
        // The point table is the only table, so no call like setupTable follows.
        addFullWidthRow(pointTable);
        initControls(monitorButton, moduleInfoButton);

        // pack is called after the models, layouts and verification options are all in place, so
        // the dialog is sized from the final preferred sizes.
        pack();

        // The tooltip is keyed on the same module object that was passed to super.
        HelpManager.setToolTipForObject(helpButton, module);
    }

    @Override
    public final AdcModule getModule() {
        // Returns the cast field, the same object the constructor received.
        return module;
    }

    @Override
    protected final ValuedButtonGroup createOptionGroup() {
        // Returns the group built in the constructor rather than creating one on each call.
        return buttonGroup;
    }

    @Override
    protected final EditableTable[] getDisplayTables() {
        // Returns a new one-element array on each call, so a caller that changes the array does
        // not affect later calls.
        return new EditableTable[] { pointTable };
    }

    public void handleMonitor() {
        // Unlike the static handlers of the sibling view, this works on this dialog itself and
        // calls the inherited monitorTags.
        monitorTags();
    }

    public void handleModuleInfo() {
        // Opens the editor on the cast module field.
        openModuleEditor(module);
    }

    public void handleHelp() {
        // Delegates to the inherited showHelpTopic.
        showHelpTopic();
    }

    public void handleOk() {
        // Delegates to the inherited saveChanges.
        saveChanges();
    }
}
