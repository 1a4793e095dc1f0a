package unnamed;

import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * An undoable edit that allows an instruction to lose or gain scan tag
 * names. 
 */
public final class ScanTagNamesEdit extends CompilerGuardedEdit
{
	/** The instruction whose scan tags are being changed */
	private AdcInstruction instruction;
	
	/** The set of tag names saved at the time this edit is created */
	private Map savedTagNames = new HashMap();
	
	/**
	 * Constructor. For the purposes of this edit, a <i>selection</i> means
	 * the scan tag names associated with this instruction and in the names
	 * list passed to this edit. If one or more tags are associated with
	 * the selected instruction, the edit is significant. If there are no
	 * tags associated with the selected instruction, the edit is not
	 * significant.
	 * 
	 * @param compiler reference to the compiler used to check for compiler
	 *    contamination.
	 * @param selectedInstruction reference to the instruction to which names will
	 *    be associated
	 * @param selectedNames the set of tags in the selection
	 */
	protected ScanTagNamesEdit(AdcCompiler compiler,
			AdcInstruction selectedInstruction, Set selectedNames)
	{
		super(compiler);
		
		/* Save away references to the instruction and to its saved tag
		 * names at the time of construction.
		 */
		this.significant = false;
		this.instruction = selectedInstruction;
		Map tagNames = instruction.getIndexTagNameMap();
		// For each index, a copy is saved of the instruction's names that are also in
		// selectedNames. For example, names {A, B} with selection {B, C} save [B] and make the
		// edit significant. Copying keeps the saved list unaffected by later changes to the
		// instruction.
		for(Iterator index = tagNames.keySet().iterator(); index.hasNext();)
		{
			Integer indexValue = (Integer)index.next();
			Vector tagList = new Vector((Collection)tagNames.get(indexValue));
			tagList.retainAll(selectedNames);
			if(tagList.size() > 0) this.significant = true;
			savedTagNames.put(indexValue, tagList);
		}
	}

	/**
	 * Adds the saved names back to the instruction's scan tag names.
	 */
	@Override
	public final void undo()
	{
		// Iterates the instruction's current indexes, so they must match those present when the
		// edit was built.
		for(Iterator index = instruction.getIndexTagNameMap().keySet().iterator();
			index.hasNext();)
		{
			Integer indexValue = (Integer)index.next();
			// Undo restores the saved names and redo removes them, so the edit stands for their
			// removal.
			instruction.getScanTagNames(indexValue).
				addAll((Collection)savedTagNames.get(indexValue));
		}
		// The names are restored before the base class's undo runs.
		super.undo();
	}

	/**
	 * Removes the saved names from the instruction's scan tag names again.
	 */
	@Override
	public final void redo()
	{
		for(Iterator index = instruction.getIndexTagNameMap().keySet().iterator();
			index.hasNext();)
		{
			Integer indexValue = (Integer)index.next();
			instruction.getScanTagNames(indexValue).
				removeAll((Collection)savedTagNames.get(indexValue));
		}
		// The names are removed before the base class's redo runs.
		super.redo();
	}
}
