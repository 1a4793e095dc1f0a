/*
 * Records an alias tag-name change as an undoable edit. The constructor keeps the project's
 * current map for undo and builds a key-to-name map for redo. The edit is marked significant only
 * when some name or the entry count differs.
 */
package unnamed;

import com.renlalio.common.compile.AdcPersistSymTag;
import com.renlalio.core.compile.AdcCompiler;

import java.util.HashMap;
import java.util.Set;

/**
 * Undoable Alias TagName changes.
 */
public final class AliasTagNameEdit 
extends CompilerGuardedEdit {
	
	/**
	 * Map restored on undo.
	 */
	private HashMap aliasTagNames;
	
	
	/**
	 * Map applied on redo.
	 */
	private HashMap newTagNames;
	protected AliasTagNameEdit(AdcCompiler compiler, HashMap newNames) {
		super(compiler);
		this.significant = false;
		aliasTagNames = (project).getAliasTagNameMap();
		
		newTagNames = new HashMap();
		for (String key : (Set<String>) newNames.keySet()) {
			if (key != null) {
				String name = ((AdcPersistSymTag) newNames.get(key)).getName();
				newTagNames.put(key, name);
				String verify;
				// A key missing from the current map reads as null, so it counts as a change just
				// like a different name; null keys are skipped.
				if (!((verify = (String) aliasTagNames.get(key)) != null &&
					  verify.equals(name))) {
					significant = true;
				}
			}
		}
		// Differing sizes mark a change even when every kept name matches; for example, current
		// {A, B} against new {A}.
		if (aliasTagNames.size()!=newTagNames.size()) {
			significant = true;
		}
	}
	
	
	@Override
	public final void undo() {
		(project).setAliasTagNameMap(aliasTagNames);
		super.undo();
	}
	
	
	
	@Override
	public final void redo() {
		(project).setAliasTagNameMap(newTagNames);
		super.redo();
	}
 }
