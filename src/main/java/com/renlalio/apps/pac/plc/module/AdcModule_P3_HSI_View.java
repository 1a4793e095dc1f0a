/*
 * Edits the settings of a P3-HSI module in a tabbed ModuleTabsPanel, with a bottom row of Module
 * Info, OK, Cancel and Help buttons. handleOk runs saveChanges, which loads the values from the
 * tabs and validates both them and their operand tags. Any changes become a ModuleSettingsEdit,
 * which is applied and posted for undo before the dialog is disposed. A failed check returns false
 * and leaves the dialog open for correction.
 */
package com.renlalio.apps.pac.plc.module;

import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcModule_P3_HSI;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import unnamed.EditableTable;
import unnamed.HelpManager;
import unnamed.HsiViewActionForwarder;
import unnamed.HsiViewBActionForwarder;
import unnamed.HsiViewCloseListener;
import unnamed.HsiViewNoOpListener;
import unnamed.ModuleSettingsEdit;
import unnamed.ModuleTabsPanel;
import unnamed.PlcManager;
import unnamed.ModuleTagDialog;
import unnamed.OperandTagValidator;
import unnamed.UndoRedoManager;

public class AdcModule_P3_HSI_View extends ModuleTagDialog {
	// | Fields...
	private AdcModule_P3_HSI module;
	
	private ModuleTabsPanel moduleView;

	// | Constructor...
	public AdcModule_P3_HSI_View(Window owner, AdcModule module)
	{
		super(owner, module);

		// | Store...
		this.module = (AdcModule_P3_HSI) module;
		
		// | Forward GUI elements...
		AdcModule_P3_HSI_View p3_HSI = this;
		p3_HSI.buttonPanel9 = new JPanel();
		p3_HSI.helpButton = new JButton();
		p3_HSI.cancelButton = new JButton();
		p3_HSI.okButton = new JButton();
		p3_HSI.moduleInfoButton = new JButton();

		p3_HSI.helpButton.setText("Help");
		p3_HSI.helpButton.addActionListener(new HsiViewNoOpListener(p3_HSI));

		p3_HSI.cancelButton.setText("Cancel");
		p3_HSI.cancelButton.addActionListener(new HsiViewCloseListener(p3_HSI));

		p3_HSI.okButton.setText("OK");
		p3_HSI.okButton.addActionListener(new HsiViewActionForwarder(p3_HSI));

		p3_HSI.moduleInfoButton.setText("Module Info");
		p3_HSI.moduleInfoButton.addActionListener(new HsiViewBActionForwarder(p3_HSI));

		GroupLayout buttonPanel9Layout = new GroupLayout(p3_HSI.buttonPanel9);
		p3_HSI.buttonPanel9.setLayout(buttonPanel9Layout);
		// Module Info sits at the left. A gap that prefers 190 pixels and can grow without limit
		// pushes OK, Cancel and Help to the right edge.
		buttonPanel9Layout.setHorizontalGroup(
				buttonPanel9Layout.createParallelGroup(GroupLayout.LEADING)
				.add(GroupLayout.TRAILING, buttonPanel9Layout.createSequentialGroup()
						.addContainerGap()
						.add(p3_HSI.moduleInfoButton)
						.addPreferredGap(LayoutStyle.RELATED, 190, Short.MAX_VALUE)
						.add(p3_HSI.okButton)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(p3_HSI.cancelButton)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(p3_HSI.helpButton)
						.addContainerGap())
						);
		// OK, Cancel and Help share one width; Module Info keeps its own.
		buttonPanel9Layout.linkSize(new Component[] {p3_HSI.cancelButton, p3_HSI.helpButton, p3_HSI.okButton}, GroupLayout.HORIZONTAL);
		buttonPanel9Layout.setVerticalGroup(
				buttonPanel9Layout.createParallelGroup(GroupLayout.LEADING)
				.add(buttonPanel9Layout.createSequentialGroup()
						.add(buttonPanel9Layout.createParallelGroup(GroupLayout.BASELINE)
								.add(p3_HSI.helpButton)
								.add(p3_HSI.cancelButton)
								.add(p3_HSI.okButton)
								.add(p3_HSI.moduleInfoButton))
								.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
								);
		// The buttons take the south region of the content pane; the tabs panel, added later,
		// takes the center.
		p3_HSI.getContentPane().add(p3_HSI.buttonPanel9, BorderLayout.SOUTH);
		p3_HSI.setTitle("P3-HSI");
		p3_HSI.setModal(true);
		p3_HSI.configureDefaultButton(okButton);
		p3_HSI.bindEscapeToClose(cancelButton);
		
		// | Set up...
		moduleView = new ModuleTabsPanel(this.module);
		getContentPane().add(moduleView, BorderLayout.CENTER);
		setResizable(false);
		initControls(moduleInfoButton, moduleView);
		// Packed after the tabs panel is added, so the window's size includes it.
		pack();
		
		// | Set tool tip...
		HelpManager.setToolTipForObject(helpButton, this.module);
	}
	
	// | Properties...
	@Override
	public final AdcModule getModule()
	{
		return module;
	}
	
	// | Controls...
	private JPanel buttonPanel9;
	private JButton helpButton;
	private JButton cancelButton;
	private JButton okButton;
	private JButton moduleInfoButton;
	
	// | Standard implementation...
	@Override
	protected final EditableTable[] getDisplayTables()
	{
		return null;
	}
	
	@Override
	protected final EditableTable[] getTables()
	{
		return null;
	}
	
	/**
	 * Values must be loaded from the tabs before validateAll and the tag check, or stale values
	 * would be checked and mapped. Returning false skips dispose, so the dialog stays open.
	 */
	@Override
	protected final boolean saveChanges()
	{
		// | Force all to load values...
		moduleView.loadAllValues();
		
		// | Validate all...
		if (moduleView.validateAll())
		{		
			// | Validate all tags...
			OperandTagValidator tagValidator = new OperandTagValidator(this, moduleView.getAllItems(), null);
			if (tagValidator.validate())
			{
				// | Collect mappings...
				HashMap mappings = moduleView.collectMappings();
				
				// | If there are any...
				if (mappings.size() > 0)
				{
					// | Apply and record...
					ModuleSettingsEdit edit = new ModuleSettingsEdit(PlcManager.getGroup().getGroupNumber(), PlcManager.getChassis().getBaseNumber(), PlcManager.getSlot().getSlotNumber(), module, mappings);
					// The edit is applied before it is posted, so the undo history only receives a
					// change already in effect. Its location is PlcManager's current group, base
					// and slot.
					edit.apply();
					UndoRedoManager.postEdit(edit);
				}
			}
			else
			{
				return false;
			}
		}
		else
		{
			return false;
		}
		
		// | Close...
		autoClose = true;
		// An empty mappings map also reaches this point: nothing is applied or recorded, but the
		// dialog still closes and reports success.
		dispose();
		
		return true;
	}
	
	// | Listener handlers...
		
	public static void handleOk(AdcModule_P3_HSI_View view, ActionEvent evt)
	{
		// The result is ignored: on failure saveChanges never reaches dispose, so the dialog stays
		// open.
		view.saveChanges();
	}
		
	public static void handleModuleInfo(AdcModule_P3_HSI_View view, ActionEvent evt)
	{
		view.openModuleEditor(view.module);
	}
}
