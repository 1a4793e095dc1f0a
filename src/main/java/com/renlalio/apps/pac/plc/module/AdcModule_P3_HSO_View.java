/*
 * Edits a P3-HSO module in a modal tabbed dialog built around ModuleTabsPanel, with Module Info,
 * OK, Cancel and Help along the bottom. saveChanges is the one path here that changes the module.
 * It pulls the entered values out of the tabs and checks them along with the operand tags of all
 * items. Only when mappings were collected does it wrap them in a ModuleSettingsEdit for the
 * current group, base and slot, apply it and post it for undo. A failed check returns false before
 * dispose, so the user can correct the input.
 */
package com.renlalio.apps.pac.plc.module;

import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcModule_P3_HSO;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import unnamed.EditableTable;
import unnamed.HelpManager;
import unnamed.HsoViewCloseListener;
import unnamed.HsoViewNoOpListener;
import unnamed.HsoViewPrimaryListener;
import unnamed.HsoViewSecondaryListener;
import unnamed.ModuleSettingsEdit;
import unnamed.ModuleTabsPanel;
import unnamed.PlcManager;
import unnamed.ModuleTagDialog;
import unnamed.OperandTagValidator;
import unnamed.UndoRedoManager;

public class AdcModule_P3_HSO_View extends ModuleTagDialog {
	// | Fields...
	private AdcModule_P3_HSO module;
	
	private ModuleTabsPanel moduleView;

	public AdcModule_P3_HSO_View(Window owner, AdcModule module)
	{
		super(owner, module);
		
		// | Store...
		this.module = (AdcModule_P3_HSO) module;
		
		// | Forward GUI elements...
		AdcModule_P3_HSO_View p3_HSO = this;
		p3_HSO.buttonPanel10 = new JPanel();
		p3_HSO.helpButton = new JButton();
		p3_HSO.cancelButton = new JButton();
		p3_HSO.okButton = new JButton();
		p3_HSO.moduleInfoButton = new JButton();

		p3_HSO.helpButton.setText("Help");
		p3_HSO.helpButton.addActionListener(new HsoViewNoOpListener(p3_HSO));

		p3_HSO.cancelButton.setText("Cancel");
		p3_HSO.cancelButton.addActionListener(new HsoViewCloseListener(p3_HSO));

		p3_HSO.okButton.setText("OK");
		p3_HSO.okButton.addActionListener(new HsoViewPrimaryListener(p3_HSO));

		p3_HSO.moduleInfoButton.setText("Module Info");
		p3_HSO.moduleInfoButton.addActionListener(new HsoViewSecondaryListener(p3_HSO));

		GroupLayout buttonPanel10Layout = new GroupLayout(p3_HSO.buttonPanel10);
		p3_HSO.buttonPanel10.setLayout(buttonPanel10Layout);
		// Module Info stays at the left, while a stretchable gap with a preferred 190 pixels
		// drives the other three buttons to the right edge.
		buttonPanel10Layout.setHorizontalGroup(
				buttonPanel10Layout.createParallelGroup(GroupLayout.LEADING)
				.add(GroupLayout.TRAILING, buttonPanel10Layout.createSequentialGroup()
						.addContainerGap()
						.add(p3_HSO.moduleInfoButton)
						.addPreferredGap(LayoutStyle.RELATED, 190, Short.MAX_VALUE)
						.add(p3_HSO.okButton)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(p3_HSO.cancelButton)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(p3_HSO.helpButton)
						.addContainerGap())
						);
		// Only OK, Cancel and Help are linked to a common width.
		buttonPanel10Layout.linkSize(new Component[] {p3_HSO.cancelButton, p3_HSO.helpButton, p3_HSO.okButton}, GroupLayout.HORIZONTAL);
		buttonPanel10Layout.setVerticalGroup(
				buttonPanel10Layout.createParallelGroup(GroupLayout.LEADING)
				.add(buttonPanel10Layout.createSequentialGroup()
						.add(buttonPanel10Layout.createParallelGroup(GroupLayout.BASELINE)
								.add(p3_HSO.helpButton)
								.add(p3_HSO.cancelButton)
								.add(p3_HSO.okButton)
								.add(p3_HSO.moduleInfoButton))
								.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
								);
		// The button row takes the south region of the content pane, below the tabs panel.
		p3_HSO.getContentPane().add(p3_HSO.buttonPanel10, BorderLayout.SOUTH);
		p3_HSO.setTitle("P3-HSO");
		p3_HSO.setModal(true);
		p3_HSO.configureDefaultButton(okButton);
		p3_HSO.bindEscapeToClose(cancelButton);
		
		// | Set up...
		moduleView = new ModuleTabsPanel(this.module);
		// The tabs panel fills the center; it is built from the narrowed module and supplies
		// everything saveChanges checks and collects.
		getContentPane().add(moduleView, BorderLayout.CENTER);
		setResizable(false);
		initControls(new JComponent[] {
				moduleInfoButton
		});
		// Called after both panels are in place, so the packed size covers the tabs and the button
		// row.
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
	private JPanel buttonPanel10;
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
	 * Loading the values first matters: validateAll, the tag validator and collectMappings all
	 * read what the tabs currently hold. Each failed check returns false before dispose.
	 */
	@Override
	protected final boolean saveChanges()
	{
		// | Force all items to load their values...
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
					// | Apply...
					ModuleSettingsEdit edit = new ModuleSettingsEdit(PlcManager.getGroup().getGroupNumber(), PlcManager.getChassis().getBaseNumber(), PlcManager.getSlot().getSlotNumber(), module, mappings);
					// The edit is applied first and only then handed to the undo manager, so undo
					// starts from a state that already contains this change.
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
		// A valid save with no collected mappings also ends here: nothing is applied, yet the
		// dialog closes and reports success.
		dispose();
		
		return true;
	}
	
	// | Listener handlers...
		
	public static void handleOk(AdcModule_P3_HSO_View view, ActionEvent evt)
	{
		// The boolean is discarded; a failed save leaves the dialog undisposed and open.
		view.saveChanges();
	}
		
	public static void handleModuleInfo(AdcModule_P3_HSO_View view, ActionEvent evt)
	{
		view.openModuleEditor(view.module);
	}

}
