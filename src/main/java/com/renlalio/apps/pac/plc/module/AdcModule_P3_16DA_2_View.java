/*
 * Builds a Swing dialog that edits a 16-channel analog output module model: a card image, a
 * description, two verification radio options, a 16-row point table with tag name and stop mode
 * columns, and a two-row status bit table. The constructor creates the widgets, gives each of the
 * five push buttons a listener built with this dialog, and arranges everything with GroupLayout.
 * It then passes the tables and option group to inherited setup helpers before packing. Stop mode
 * values from the model fill column 2 of the point table, and applyOptions writes that column back
 * under "StopModeValue".
 */
package com.renlalio.apps.pac.plc.module;

import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcModule_P3_16DA_2;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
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

import unnamed.BooleanColumnTable;
import unnamed.ColumnTypedTableModel;
import unnamed.DaOutputTableModel;
import unnamed.EditableTable;
import unnamed.HelpManager;
import unnamed.P16DA2ViewHelpListener;
import unnamed.Module16DA2CancelListener;
import unnamed.ModuleOkListener;
import unnamed.NamedTextField;
import unnamed.NumberField;
import unnamed.ValueControl;
import unnamed.ValuedButtonGroup;
import unnamed.ViewActionListenerC;
import unnamed.ViewActionListenerD;

public class AdcModule_P3_16DA_2_View extends BooleanColumnTable {
                        
    // Instance creation
    public AdcModule_P3_16DA_2_View(Window view, final AdcModule mdl) {
        // The superclass constructor runs before any statement below, so while it runs every
        // widget field of this class is still null.
        super(view, mdl);
        // A final local alias of this, handed to every listener and table model created below.
        final AdcModule_P3_16DA_2_View self = this;
        setTitle("P3-16DA-2");        
        // The cast throws ClassCastException for any other AdcModule subtype, so this dialog must
        // be opened only with its matching model; getModule and showModuleInfo both use this typed
        // field.
        this.module = (AdcModule_P3_16DA_2)mdl;
        buttonGroup = new ValuedButtonGroup();
        okButton = new JButton();
        cancelButton = new JButton();
        helpButton = new JButton();
        cardImageLabel = new JLabel();
        cardPanel = new JPanel();
        descriptionLabel = new JLabel();
        autoVerifyButton = new JRadioButton();
        hotSwapButton = new JRadioButton();
        statusScroll = new JScrollPane();
        statusTable = new EditableTable();
        pointScroll = new JScrollPane();
        pointTable = new EditableTable();
        monitorButton = new JButton();
        moduleInfoButton = new JButton();
        okButton.setText("OK");
        okButton.addActionListener(new ModuleOkListener(self));
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new Module16DA2CancelListener(self));
        helpButton.setText("Help");
        helpButton.addActionListener(new P16DA2ViewHelpListener(self));
        // The leading slash resolves the image from the classpath root; if it is absent,
        // getResource returns null and the ImageIcon constructor throws, so the dialog cannot be
        // built.
        cardImageLabel.setIcon(new ImageIcon(getClass().getResource("/apps/modules/cardimages/P3_16DA_2.png"))); // NOI18N
        cardPanel.setBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)));
        descriptionLabel.setText("16 Channel 16 Bit Voltage Analog Out");
        // Both radio buttons join the same buttonGroup, which initAutoVerifyOptions receives and
        // createOptionGroup returns.
        buttonGroup.add(autoVerifyButton);
        autoVerifyButton.setText("Automatic Module Verification");
        autoVerifyButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        autoVerifyButton.setMargin(new Insets(0, 0, 0, 0));
        buttonGroup.add(hotSwapButton);
        hotSwapButton.setText("No Verification and Enable Hot Swap");
        hotSwapButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        hotSwapButton.setMargin(new Insets(0, 0, 0, 0));
        // One row per status bit: the first column holds fixed item names and the second starts as
        // null; the two header names give the model two columns.
        statusTable.setModel(new ColumnTypedTableModel(self,
          new Object[][] {
            { "Module Failed", null },
            { "Missing 24V", null }
          },
          new String[] { "Status Bit Item", "User Tagname" }
        ));
        statusScroll.setViewportView(statusTable);
        // Sixteen rows labelled "1" to "16" with three columns; index 2, the two-line HTML Stop
        // Mode Value header, is the column that setBooleanColumn fills and applyOptions reads.
        pointTable.setModel(new DaOutputTableModel(self,
          new Object[][] {
            { "1", null, null },
            { "2", null, null },
            { "3", null, null },
            { "4", null, null },
            { "5", null, null },
            { "6", null, null },
            { "7", null, null },
            { "8", null, null },
            { "9", null, null },
            { "10", null, null },
            { "11", null, null },
            { "12", null, null },
            { "13", null, null },
            { "14", null, null },
            { "15", null, null },
            { "16", null, null }
          },
          new String[] { "Point", "User Tagname", "<html>Stop Mode<br>Value</html>" }
        ));
        pointScroll.setViewportView(pointTable);
        GroupLayout cardPanelLayout = new GroupLayout(cardPanel);
        cardPanel.setLayout(cardPanelLayout);
        // Horizontally all card contents share one left edge; the point table is fixed at 268
        // pixels and the status table at 237, while the trailing gap starts at 120 and grows with
        // extra width.
        cardPanelLayout.setHorizontalGroup(cardPanelLayout.createParallelGroup(GroupLayout.LEADING).add(cardPanelLayout.createSequentialGroup().addContainerGap().add(cardPanelLayout.createParallelGroup(GroupLayout.LEADING).add(pointScroll, GroupLayout.PREFERRED_SIZE, 268, GroupLayout.PREFERRED_SIZE).add(autoVerifyButton).add(hotSwapButton).add(descriptionLabel).add(statusScroll, GroupLayout.PREFERRED_SIZE, 237, GroupLayout.PREFERRED_SIZE)).addContainerGap(120, Short.MAX_VALUE)));
        // Vertically the parts stack as description, the two radio buttons, the point table fixed
        // at 197 pixels and the status table fixed at 83, with the bottom gap taking any extra
        // height.
        cardPanelLayout.setVerticalGroup(cardPanelLayout.createParallelGroup(GroupLayout.LEADING).add(cardPanelLayout.createSequentialGroup().addContainerGap().add(descriptionLabel).addPreferredGap(LayoutStyle.RELATED).add(autoVerifyButton).addPreferredGap(LayoutStyle.RELATED).add(hotSwapButton).addPreferredGap(LayoutStyle.RELATED).add(pointScroll, GroupLayout.PREFERRED_SIZE, 197, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(statusScroll, GroupLayout.PREFERRED_SIZE, 83, GroupLayout.PREFERRED_SIZE).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        monitorButton.setText("Monitor");
        monitorButton.addActionListener(new ViewActionListenerC(self));
        moduleInfoButton.setText("Module Info");
        moduleInfoButton.addActionListener(new ViewActionListenerD(self));
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The card image sits left of the stretchable card panel, and below them a right-aligned
        // button row has a gap between Module Info and OK of at least 33 pixels that grows with
        // the window.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().addContainerGap().add(layout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING, layout.createSequentialGroup().add(monitorButton).addPreferredGap(LayoutStyle.RELATED).add(moduleInfoButton).addPreferredGap(LayoutStyle.RELATED, 33, Short.MAX_VALUE).add(okButton).addPreferredGap(LayoutStyle.RELATED).add(cancelButton).addPreferredGap(LayoutStyle.RELATED).add(helpButton)).add(layout.createSequentialGroup().add(cardImageLabel).addPreferredGap(LayoutStyle.RELATED).add(cardPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))).addContainerGap()));
        // OK, Cancel and Help all get the width of the widest of the three.
        layout.linkSize(new Component[] {cancelButton, helpButton, okButton}, GroupLayout.HORIZONTAL);
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().addContainerGap().add(layout.createParallelGroup(GroupLayout.LEADING).add(cardImageLabel).add(cardPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(layout.createParallelGroup(GroupLayout.BASELINE).add(cancelButton).add(monitorButton).add(moduleInfoButton).add(okButton).add(helpButton)).addContainerGap()));
        // These setup calls come after both layouts are installed and before pack, so pack sizes
        // the window with whatever they change.
        configureDefaultButton(okButton);
        bindEscapeToClose(cancelButton);
        initAutoVerifyOptions(buttonGroup, autoVerifyButton, hotSwapButton, module);
        final NamedTextField nameField = new NamedTextField();
        nameField.setMaxLength(32);
        // Both arrays hold one entry per point table column, three here, and the width fractions
        // add up to 1.0 (0.20 + 0.50 + 0.30); a new column needs an entry in each.
        addRow(pointTable, new ValueControl[] { nameField, nameField, new NumberField() }, new float[] { 0.20f, 0.50f, 0.30f });
        // A 40-pixel header height leaves room for the two-line Stop Mode Value title built with
        // an HTML line break.
        pointTable.getTableHeader().setPreferredSize(new Dimension(0, 40));
        // Two width fractions for the two status table columns, 0.40 and 0.60, again totalling
        // 1.0.
        setupTable(statusTable, 0.40f, 0.60f);
        initControls(new AbstractButton[] { monitorButton, moduleInfoButton });
        // Column index 2 here must stay in step with the index applyOptions reads when collecting
        // the column.
        setBooleanColumn(pointTable, 2, module.getStopModeValue());
        // Packing after the header height and helper calls makes the computed window size include
        // them.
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
        // A new array on each call, point table first and status table second; applyOptions treats
        // tbls[0] as the point table, which matches this order.
        return new EditableTable[] { pointTable, statusTable };
    }
        
    @Override
    protected final void applyOptions(final AdcModule dst, final ValuedButtonGroup grp, final EditableTable[] tbls, final ValueControl... ctls) {
        super.applyOptions(dst, grp, tbls, ctls);
        // Column 2 is collected as Integer values and stored under "StopModeValue" only when
        // tbls[0] reports isEnabled3; otherwise this method writes no such key and only the
        // superclass options are applied.
        if (tbls[0].isEnabled3())
            putOption(dst, "StopModeValue", buildColumnArray(tbls[0], 2, Integer.class));
    }
    
    // Event Handling
    public static void handleOk(AdcModule_P3_16DA_2_View view, ActionEvent evt) {
        // Static, so a listener holding the dialog can call it with the dialog as an argument.
        view.saveChanges();// apply UI changes to the module
    }

    public static void handleHelp(AdcModule_P3_16DA_2_View view, ActionEvent evt) {
        view.showHelpTopic();
    }

    public static void handleMonitor(AdcModule_P3_16DA_2_View view, ActionEvent evt) {
        view.monitorTags();
    }

    public static void showModuleInfo(AdcModule_P3_16DA_2_View view, ActionEvent evt) {
        // Passes the typed module field, the same object the constructor received.
        view.openModuleEditor(view.module);
    }
    
    // Variable declaration
    private AdcModule_P3_16DA_2 module;
    private JButton cancelButton;
    private ValuedButtonGroup buttonGroup;
    private JRadioButton autoVerifyButton;
    private JScrollPane statusScroll;
    private JScrollPane pointScroll;
    private EditableTable pointTable;
    private JLabel cardImageLabel;
    private JPanel cardPanel;
    private JLabel descriptionLabel;
    private JButton helpButton;
    private JButton moduleInfoButton;
    private JButton monitorButton;
    private JRadioButton hotSwapButton;
    private JButton okButton;
    private EditableTable statusTable;
    // End of variables declaration
    

}
