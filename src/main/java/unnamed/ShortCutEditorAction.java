package unnamed;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

/**
 * <code>ShortCutEditorAction</code> controls the appearance of the shortcut key
 * dialog. 
 */

public class ShortCutEditorAction extends BaseAction
{
	/**
	 * Created on the first show request and reused afterwards; the buttons and the field are built
	 * together with it, so all of them are null until then.
	 */
	private BaseDialog dialog;
	private JButton okButton, cancelButton;
	ComboFieldEditor editorPanel;
	/**
	 * Source of the event that last opened the dialog; it becomes the source of the event sent to
	 * the chosen instruction's validator.
	 */
	private Object eventSource;
	
	/** Constructor **/
	public ShortCutEditorAction()
	{
		PlcManager.addPropertyChangeListener(new RefreshOnPropertyChange(this));
	}
	
	/**
	 * Handles the buttons of the shortcut key dialog, or shows the dialog
	 * while a ladder editor is active. If a valid shortcut is entered when OK
	 * is pressed, the dialog is hidden and the selected action is performed.
	 * @param e	action event that triggered the dialog to be opened, or to be
	 * made invisible. Its source is one of the following.
	 * <ul>
	 * <li>okButton for an attempt to perform the action.</li>
	 * <li>cancelButton for an attempt to abort performing an action.</li>
	 * <li>any other source for showing the dialog.</li>
	 * </ul>
	 */
	@Override
	public final void perform(ActionEvent e)
	{
		NameValuePair nv;
		String identifier;
		TaskEditorPanel adcEditor;
		InstructionValidator inputValidator;
		
		// Button sources are tested first because the dialog's own buttons report to this same
		// method. Any other source opens the dialog, but only while the active task editor shows
		// its ladder editor; otherwise the event is ignored.
		if(e.getSource() == okButton)
		{
			// Commit the contents of the editor field to its model.
			editorPanel.getComponent().requestFocusInWindow();

			// A null value becomes the text "null" through String.valueOf and is looked up like
			// any other identifier.
			identifier = String.valueOf(editorPanel.getValue());
			
			nv = InstructionTable.getFunctionSet().find(identifier);
			
			// An unknown identifier shows an error and keeps the dialog open, so the entry can be
			// corrected.
			if(nv == null)
			{
				MessageDialog.showMessage(
					dialog,
					ResourceUtil.getText(
						"apps/uilabels/AdcEditorPanel","SHORT_CUT_INVALID"),
					ResourceUtil.getText("apps/uilabels/AdcEditorPanel","ERROR")
				);
			}
			else
			{
				// Found the entry. Fire a create action event.
				dialog.setVisible(false);
				
				// The entry's value must be a Class. The dialog is already hidden by the time this
				// cast runs.
				inputValidator = new InstructionValidator(
					(Class)nv.value
				);
				inputValidator.actionPerformed(
					new ActionEvent(eventSource, 0, "")
				);
			}
		}
		else if(e.getSource() == cancelButton)
		{
			// Clear the contents of the editor field.
			editorPanel.getComponent().requestFocusInWindow();
			editorPanel.setValue("");
			dialog.setVisible(false);
		}
		else if(
			((adcEditor = TaskEditorPanel.getActive()) != null)
			&& adcEditor.getView2().isShowing()
		)
		{
			// Spawn the selection dialog.
			if(dialog == null)
			{
				// Create the dialog.
				dialog = new BaseDialog(
					WindowUtils.getMainFrame(),
					ResourceUtil.getText(
						"apps/uilabels/AdcEditorPanel",
						"SHORT_CUT_TITLE"
					),
					true
				);
				
				// Add OK button.
				okButton = new JButton(
					ResourceUtil.getText(
						"apps/uilabels/AdcEditorPanel",
						"OK"
					)
				);
				okButton.addActionListener(this);
				dialog.showWithButtons(okButton);
				
				// Add CANCEL button.
				cancelButton = new JButton(
					ResourceUtil.getText(
						"apps/uilabels/AdcEditorPanel",
						"CANCEL"
					)
				);
				cancelButton.addActionListener(this);
				dialog.showWithButtons(cancelButton);
				
				// Add input field.
				editorPanel = new ComboFieldEditor();

				dialog.getContentPane().add(
					editorPanel.getPanel(),
					BorderLayout.CENTER
				);

				// Map Esc to no action in the editor field's ancestor input map.
				JComponent editAbstraction = editorPanel.getComponent();
				// The new map takes the existing ancestor map as its parent, so every existing
				// binding still applies and only Esc is overridden.
				InputMap descendantMap = new InputMap();
				descendantMap.setParent(
					editAbstraction.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
				);
				descendantMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,0),"none");
				editAbstraction.setInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, descendantMap);
				
				dialog.configureDefaultButton(okButton);
				dialog.bindEscapeToClose(cancelButton);
				dialog.addComponentListener(
					new ComponentShownAdapter(this)
				);
				// Packing after all parts are added sizes the dialog to fit them.
				dialog.pack();
			}
			
			// Record the source of the event.
			eventSource = e.getSource();
			
			// Transfer the componentry model to the editor field.
			editorPanel.setSource(InstructionTable.getFunctionSet());
			// Every show overwrites the field with the opening event's action command, so the
			// field never keeps text from an earlier showing.
			editorPanel.setValue(e.getActionCommand());

			editorPanel.getComponent().removeFocusListener(editorPanel);

			// Make the editor visible to the user.
			dialog.setVisible(true);
		}
	}
}
