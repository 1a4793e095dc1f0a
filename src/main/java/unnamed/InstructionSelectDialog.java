/*
 * Lets the user pick a ladder instruction from catalog categories in a dialog, and leaves a fresh
 * instance of it in selectedInstruction. The constructor loads the catalog into parallel name and
 * instruction-list vectors. show builds the controls once; on every call it fills the category
 * combo with the categories allowed at the given rung position and lists the first category's
 * instructions. Category changes reach accept, which refills the instruction list. Either button
 * ends in actionPerformed, which sets selectedInstruction and hides the dialog.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.instruction.InstructionCatalog$Category;
import com.renlalio.common.model.instruction.InstructionCatalog$Instruction;
import com.renlalio.common.model.instruction.InstructionCatalog$Type;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JButton;

/*
 * Allows user to select an instruction from a list.
 *
 */


public final class InstructionSelectDialog implements ValueListener, ActionListener
{			
	// Controls.
	public BaseDialog dialog;
	/**
	 * Null before any selection, after cancel and after a failed instantiation; otherwise it holds
	 * a new instance from the last Select press.
	 */
	public AdcInstruction selectedInstruction;
	
	public javax.swing.JButton selectButton;
	public javax.swing.JButton cancelButton;
	
	/**
	 * The combo's values are per-category instruction lists, so its selected value is a List
	 * rather than a single instruction.
	 */
	public SelectableComboPanel 	categoryList;
	public SelectableListEditor 	instructionList;
	
	// Instruction map.
	private Vector contactNames;
	/**
	 * Each name vector is index-aligned with its instruction vector: the name at index i labels
	 * the instruction list at index i.
	 */
	private Vector coilNames;
	private Vector functionNames;
	private Vector contactInstructions;
	private Vector coilInstructions;
	private Vector functionInstructions;

	public InstructionSelectDialog()
	{
		// The catalog is read only here, and later show calls reuse the same vectors.
		initCatalog();
	}
	
	public final void show(int insNo, int rung)
	{
		// The dialog and its controls are created on the first call only and then reused; only the
		// options below are rebuilt on each call.
		if(dialog == null)
		{	
			BaseDialog panel = new BaseDialog(WindowUtils.getMainFrame());
			panel.setTitle(ResourceUtil.getText("apps/uilabels/AdcInstView", "INST_SELECT_TITLE"));
			panel.setModal(true);
			
			selectButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcInstView", "SELECT"));
			selectButton.addActionListener(this);
			panel.showWithButtons(selectButton);
			
			cancelButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcInstView", "CANCEL"));
			cancelButton.addActionListener(this);
			panel.showWithButtons(cancelButton);
			panel.bindEscapeToClose((AbstractButton) cancelButton);
			panel.configureDefaultButton(selectButton);
				
			// Lay out dialog controls.
			FormRowPanel form = new FormRowPanel(1);
			
			categoryList = new SelectableComboPanel();
			categoryList.setNameText(ResourceUtil.getText("apps/uilabels/AdcInstView", "CATEGORIES"));
			// Registers this object as the combo's parent editor, which is how category changes
			// reach accept.
			categoryList.setParentEditor(this);
			form.addRow(categoryList.getNameLabel(), categoryList.getPanel());
			
			form.addSpacer();
			
			instructionList = new SelectableListEditor();
			instructionList.setNameText(ResourceUtil.getText("apps/uilabels/AdcInstView", "INSTS_TITLE"));
			form.addRow(instructionList.getNameLabel(), instructionList.getPanel());
			
			panel.getContentPane().add(form, BorderLayout.CENTER);
			
			dialog = panel;
		}
		
		// Per rung variants here
		Vector categories = new Vector();
		Vector insList = new Vector();
		
		GuiRllProgram program = ProjectState.getActiveProgram();
		LadderRung rung0 = (LadderRung)program.getRung(rung);
		
		// Coils and function blocks are offered only when the instruction sits right after the
		// last used position. For example, insNo 2 on a rung whose getLastUsedIndex is 3 offers
		// them; any other position lists contacts only.
		if((insNo+1) == rung0.getLastUsedIndex())
		{
			// Contacts, then coil, then function categories are added in the same order to both
			// vectors, so each label stays paired with its list.
			categories.addAll(contactNames);
			insList.addAll(contactInstructions);
			categories.addAll(coilNames);
			categories.addAll(functionNames);
			insList.addAll(coilInstructions);
			insList.addAll(functionInstructions);
		}
		else
		{
			categories.addAll(contactNames);
			insList.addAll(contactInstructions);
		}
		
		categoryList.setOptions(null, categories, insList);
		// The contact list is always first, so both the combo and the list start on contacts.
		categoryList.setSelectedValue(insList.firstElement());
		
		// firstElement cannot fail here because the contact entry is always added.
		showInstructions((List)insList.firstElement());
	
		dialog.pack();
		dialog.setVisible(true);
	}
	
	private void initCatalog()
	{
		contactNames = new Vector();
		contactInstructions = new Vector();
		
		contactNames.add(InstructionCatalog$Category.STD_CONTACT.getName());
		contactInstructions.add(InstructionCatalog$Category.STD_CONTACT.getInstructions());
		
		coilNames = new Vector();
		coilInstructions = new Vector();
		
		coilNames.add(InstructionCatalog$Category.STD_COIL.getName());
		coilInstructions.add(InstructionCatalog$Category.STD_COIL.getInstructions());
		
		functionNames = new Vector();
		functionInstructions = new Vector();
		
		// One category entry is added per function category, in the catalog's order.
		for(InstructionCatalog$Category cat : (List<InstructionCatalog$Category>) InstructionCatalog$Type.FUNCTION.getCategories())
		{
			functionNames.add(cat.getName());
			functionInstructions.add(cat.getInstructions());
		}
	}
	
	private void showInstructions(List instructions)
	{
		Vector labels = new Vector();
		
		// The list's elements must be InstructionCatalog$Instruction. The labels are built in the
		// same order, so each label names the instruction at the same index.
		for(InstructionCatalog$Instruction instruction : (List<InstructionCatalog$Instruction>) instructions)
		{
			labels.add(instruction.getName());
		}
		
		instructionList.setItems(labels, instructions);
		
		// For an empty category, no value is set.
		if(instructions.size() > 0)
		{
			instructionList.setValue(instructions.get(0));
		}
	}
	
	/*
	 * Called when any of the value editors change.
	 */
	
	@Override
	public final void accept(AbstractValueEditor editor, Object newValue)
	{
		// newValue is expected to be one of the instruction lists held as combo values; any other
		// type fails the cast.
		showInstructions((List)newValue); 
	}
	
	@Override
	public final void actionPerformed(ActionEvent e)
	{
		// Any other source, such as the cancel button, clears the selection.
		if(e.getSource() == selectButton)
		{	
			try
			{
				// Creates a new instance of the chosen instruction's class. If that fails, the
				// error is logged and the selection is cleared.
				selectedInstruction = (AdcInstruction) (
						(InstructionCatalog$Instruction) instructionList.getValue())
						.getInstructionClass().newInstance();
			}
			catch(Exception ex)
			{
				selectedInstruction = null;
				AppLogger.logError(ex);
			}
		}
		else
		{
			selectedInstruction = null;
		}
		// Both branches hide the dialog, so show can be called again and reuse it.
		dialog.setVisible(false);
	}
}
