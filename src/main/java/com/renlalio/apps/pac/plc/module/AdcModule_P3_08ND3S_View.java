/*
 * Builds the editing dialog for an AdcModule_P3_08ND3S card. The dialog holds one eight-row point
 * table of tag names and two grouped verification radio buttons, placed beside the card image
 * above a row of buttons. The constructor creates the widgets and attaches a listener built around
 * this dialog to each button. It then lays out both panels, passes the controls to inherited setup
 * calls, and packs last. The overrides return the module, the option group and the single table.
 * Four public runX instance methods each forward to one inherited action.
 */
package com.renlalio.apps.pac.plc.module;

import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcModule_P3_08ND3S;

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

import unnamed.Module08ND3SPointTableModel;
import unnamed.EditableTable;
import unnamed.HelpManager;
import unnamed.ModuleVerifyDialog;
import unnamed.P08ND3SViewOkListener;
import unnamed.Module08ND3SCancelListener;
import unnamed.ModuleActionListener;
import unnamed.P08ND3SViewMonitorListener;
import unnamed.ValuedButtonGroup;
import unnamed.P08ND3SViewHelpListener;

public class AdcModule_P3_08ND3S_View extends ModuleVerifyDialog {
    /**
     * Same object as the constructor argument, narrowed to the P3-08ND3S type. It is set once and
     * read by getModule and runModuleInfo.
     */
    private AdcModule_P3_08ND3S module;
    private ValuedButtonGroup optionGroup;
    private JRadioButton autoVerifyRadio;
    private JButton cancelButton;
    private JButton helpButton;
    private JScrollPane channelScroll;
    private EditableTable pointTable;
    private JLabel iconLabel;
    private JLabel titleLabel;
    private JPanel cardPanel;
    private JButton infoButton;
    private JButton monitorButton;
    private JRadioButton noVerifyRadio;
    private JButton okButton;
    
        /**
         * module must be an AdcModule_P3_08ND3S; otherwise the cast throws ClassCastException
         * after super has run.
         */
        public AdcModule_P3_08ND3S_View(Window owner, AdcModule module) {
            super(owner, module);
            setTitle("P3-08ND3S");
            this.module = (AdcModule_P3_08ND3S)module;
            
            optionGroup = new ValuedButtonGroup();
            okButton = new JButton();
            cancelButton = new JButton();
            helpButton = new JButton();
            iconLabel = new JLabel();
            cardPanel = new JPanel();
            titleLabel = new JLabel();
            autoVerifyRadio = new JRadioButton();
            noVerifyRadio = new JRadioButton();
            channelScroll = new JScrollPane();
            pointTable = new EditableTable();
            monitorButton = new JButton();
            infoButton = new JButton();

            okButton.setText("OK");
            okButton.addActionListener(new P08ND3SViewOkListener(this));

            cancelButton.setText("Cancel");
            cancelButton.addActionListener(new Module08ND3SCancelListener(this));

            helpButton.setText("Help");
            helpButton.addActionListener(new P08ND3SViewHelpListener(this));

            // A missing classpath resource yields null from getResource, and the ImageIcon
            // constructor then throws.
            iconLabel.setIcon(new ImageIcon(getClass().getResource("/apps/modules/cardimages/P3_08ND3S.png"))); // NOI18N

            cardPanel.setBorder(BorderFactory.createLineBorder(new java.awt.Color(255, 255, 255)));

            titleLabel.setText("8 Channel 12/24 VDC Isolated Source/Sink Input");

            optionGroup.add(autoVerifyRadio);
            autoVerifyRadio.setText("Automatic Module Verification");
            // A zero border and margin align the radio buttons with the title label.
            autoVerifyRadio.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
            autoVerifyRadio.setMargin(new Insets(0, 0, 0, 0));

            optionGroup.add(noVerifyRadio);
            noVerifyRadio.setText("No Verification and Enable Hot Swap");
            noVerifyRadio.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
            noVerifyRadio.setMargin(new Insets(0, 0, 0, 0));

            // Eight rows for points 1 to 8 with empty tag names. The two columns suit
            // addFullWidthRow, which is called later without editors or weights.
            pointTable.setModel(new Module08ND3SPointTableModel(this,
                new Object [][] { { "1", null }, { "2", null }, { "3", null }, { "4", null }, { "5", null }, { "6", null }, { "7", null }, { "8", null }  },
                new String [] { "Point", "User Tagname"  }  ) );
            
            channelScroll.setViewportView(pointTable);

            GroupLayout cardPanelLayout = new GroupLayout(cardPanel);
            cardPanel.setLayout(cardPanelLayout);
            // The scroll pane has a fixed width of 226 pixels. The trailing gap starts at 164 and
            // absorbs extra width.
            cardPanelLayout.setHorizontalGroup(
                cardPanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(cardPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(cardPanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(channelScroll, GroupLayout.PREFERRED_SIZE, 226, GroupLayout.PREFERRED_SIZE)
                .add(titleLabel).add(autoVerifyRadio).add(noVerifyRadio))
                .addContainerGap(164, Short.MAX_VALUE))
            );
            // The table's height has a preferred value of 187 and no maximum, so it takes any
            // extra vertical space.
            cardPanelLayout.setVerticalGroup(
                cardPanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(cardPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(titleLabel)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(autoVerifyRadio)
                .addPreferredGap(LayoutStyle.RELATED).add(noVerifyRadio)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(channelScroll, GroupLayout.DEFAULT_SIZE, 187, Short.MAX_VALUE)
                .addContainerGap())
            );

            monitorButton.setText("Monitor");
            monitorButton.addActionListener(new P08ND3SViewMonitorListener(this));

            infoButton.setText("Module Info");
            infoButton.addActionListener(new ModuleActionListener(this));
        
            GroupLayout layout = new GroupLayout(getContentPane());
            getContentPane().setLayout(layout);
            // The icon row is listed before the button row, with the same leading alignment. The
            // gap after Module Info is preferred at 41 and unbounded, which pushes OK, Cancel and
            // Help right.
            layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                .add(layout.createSequentialGroup()
                .add(iconLabel).addPreferredGap(LayoutStyle.RELATED)
                .add(cardPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .add(layout.createSequentialGroup().add(monitorButton).addPreferredGap(LayoutStyle.RELATED)
                .add(infoButton).addPreferredGap(LayoutStyle.RELATED, 41, Short.MAX_VALUE)
                .add(okButton).addPreferredGap(LayoutStyle.RELATED).add(cancelButton)
                .addPreferredGap(LayoutStyle.RELATED).add(helpButton)))
                .addContainerGap())
            );
            // OK, Cancel and Help are sized to the widest of the three.
            layout.linkSize(new Component[] {cancelButton, helpButton, okButton}, GroupLayout.HORIZONTAL);

            // The card panel stretches vertically above the button row, whose texts share a
            // baseline.
            layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                .add(iconLabel)
                .add(cardPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                .add(monitorButton).add(infoButton).add(helpButton).add(cancelButton).add(okButton))
                .addContainerGap())
            );
            
            configureDefaultButton(okButton);
            bindEscapeToClose(cancelButton);
            
            // Passes the constructor argument, the same object as the narrowed field.
            initAutoVerifyOptions(optionGroup, autoVerifyRadio, noVerifyRadio, module);
            addFullWidthRow(pointTable);
            initControls(monitorButton, infoButton);
            // Called once layout and table setup are done, so the packed size includes them.
            pack();
            HelpManager.setToolTipForObject(helpButton, module);
        }

        @Override
        public final AdcModule getModule() {
            return module;
        }

        @Override
        protected final ValuedButtonGroup createOptionGroup() {
            return (optionGroup);
        }

        @Override
        protected final EditableTable[] getDisplayTables() {
            // Returns a fresh one-element array on each call; only index 0 exists.
            return new EditableTable[]
            {
                pointTable
            };
        }


    /**
     * An instance method, unlike the static handlers of the other two views; it forwards to the
     * inherited monitoring action.
     */
    public void runMonitor() {
		monitorTags();
	}

	public void runModuleInfo() {
		// Passes the narrowed module field rather than a cast of getModule().
		openModuleEditor(module);
	}

	/**
	 * Forwards to the inherited help action with no checks of its own.
	 */
	public void runHelp() {
		showHelpTopic();
	}

	/**
	 * Forwards to the inherited save action with no checks of its own.
	 */
	public void runOk() {
		saveChanges();
	}

}
