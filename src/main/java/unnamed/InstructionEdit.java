package unnamed;

import com.renlalio.common.model.instruction.AdcInst_CNT;
import com.renlalio.common.model.instruction.AdcInst_FOR;
import com.renlalio.common.model.instruction.AdcInst_SGCNT;
import com.renlalio.common.model.instruction.AdcInst_SGJMP;
import com.renlalio.common.model.instruction.AdcInst_SGRST;
import com.renlalio.common.model.instruction.AdcInst_TMR;
import com.renlalio.common.model.instruction.AdcInstruction;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * UndoableEdit class for editing an instruction.
 */
public final class InstructionEdit extends RungUndoableEdit
{
	private Copyable instruction;
	/**
	 * Maps each property to the value its getter returned when this edit was built. Undo writes
	 * these back.
	 */
	private HashMap oldValues;
	/**
	 * Each key is a property name resolved by reflection as get<key> and set<key>. Its value is
	 * applied on redo.
	 */
	private HashMap newValues;

	/**
	 * Constructor.
	 *
	 * @param instruction An editable (in ladder editor) instruction
	 * @param newValues A map containing new property values
	 * @param rung The rung that this edit belongs to
	 */
	public InstructionEdit(Copyable instruction, HashMap newValues, LadderRung rung)
	{
		super(rung);
		oldValues = new HashMap();
		this.instruction = instruction;
		this.newValues = newValues;

		Class instructionClass = this.instruction.getClass();

		// Old values are read here, so the instruction must still hold its prior state. A property
		// without a public no-arg getter is logged and left out of undo.
		Iterator iterator = this.newValues.keySet().iterator();
		while (iterator.hasNext())
		{
			// Save old values
			String property = (String)iterator.next();

			try
			{
				Method method = instructionClass.getMethod("get" + property, null);
				oldValues.put(property, method.invoke(this.instruction, null));
			}
			catch (Exception e)
			{
				AppLogger.logError(e);
			}
		}
	}

	public final void undo()
	{
		// The instruction is marked invalid while values are restored. Only redo marks it valid
		// again.
		Iterator iterator = oldValues.keySet().iterator();
		Object[] arg = new Object[1];
		Class[] param = new Class[1];
		Class instructionClass = instruction.getClass();
		((AdcInstruction)instruction).setValid(false);
		while (iterator.hasNext())
		{
			String property = (String)iterator.next();

			arg[0] = oldValues.get(property);

			try
			{
				Method method = instructionClass.getMethod("get" + property);
				param[0] = method.getReturnType();

				if (instruction instanceof AdcInst_FOR)
				{
					// The current loop name is dropped from the project loop map before the value
					// changes when it points at this instruction; another instruction's entry under
					// the same name stays.
					if (property.equals("LoopName"))
					{
						String loopName = ((AdcInst_FOR)instruction).getLoopName();
						Map loopMap = ProjectState.getLoops();

						if (loopName != null && loopName.length() > 0 && loopMap.get(loopName) == instruction)
						{
							loopMap.remove(loopName);
						}
					}
				}
				else
				{
					// Stop counter or timer.
					detachRuntimeState(property);
				}

				// Don't set arg if it's a primitive type and null
				if ( !param[0].isPrimitive() || arg[0] != null )
				{
					// Release tag
					Object priorTag = method.invoke(instruction, null);
					// This runs only when the value can be set: a null for a primitive property is
					// skipped. The replaced value gives up one tag use and the new value gains
					// one, keeping tag use counts balanced.
					new TagReleaseAction(this).visit(priorTag);

					method = instructionClass.getMethod("set" + property, param);
					method.invoke(instruction, arg);

					// Use tag
					TagUseCounter counter = new TagUseCounter(this);
					counter.visit(arg[0]);
				}

				if (instruction instanceof AdcInst_FOR)
				{
					if (property.equals("LoopName"))
					{
						String loopName = ((AdcInst_FOR)instruction).getLoopName();
						Map loopMap = ProjectState.getLoops();

						// The new name is registered only if no other instruction already holds
						// it. A duplicate name keeps the existing entry.
						if (loopName != null && loopName.length() > 0 && !loopMap.containsKey(loopName))
						{
							loopMap.put(loopName, instruction);
						}
					}
				}
				else
				{
					// Start counter or timer if necessary.
					attachRuntimeState(property);
				}

				// Notify listeners for SGJMP or SGRST.
				refreshSequencerState();


			}
			catch (Exception e)
			{
				AppLogger.logError(e);
			}
		}

		ComponentPanel window = findWindow();
		window.refresh();
	
		// An edit with no properties skips the superclass undo.
		if (newValues.size() > 0)
		{
			super.undo();
		}
	}

	/**
	 * Redo mirrors undo using the new values. The instruction is marked valid only after every
	 * property has been applied.
	 */
	public final void redo()
	{
		Iterator iterator = newValues.keySet().iterator();
		Object[] arg = new Object[1];
		Class[] param = new Class[1];
		Class instructionClass = instruction.getClass();
		while (iterator.hasNext())
		{
			String property = (String)iterator.next();

			arg[0] = newValues.get(property);

			try
			{
				Method method = instructionClass.getMethod("get" + property);
				param[0] = method.getReturnType();

				if (instruction instanceof AdcInst_FOR)
				{
					if (property.equals("LoopName"))
					{
						String loopName = ((AdcInst_FOR)instruction).getLoopName();
						Map loopMap = ProjectState.getLoops();

						if (loopName != null && loopName.length() > 0 && loopMap.get(loopName) == instruction)
						{
							loopMap.remove(loopName);
						}
					}
				}
				else
				{
					// Stop counter or timer.
					detachRuntimeState(property);
				}

				// Don't set arg if it's a primitive type and null
				if ( !param[0].isPrimitive() || arg[0] != null )
				{
					// Release tag
					Object priorTag = method.invoke(instruction, null);
					new TagReleaseAction(this).visit(priorTag);

					method = instructionClass.getMethod("set" + property, param);
					method.invoke(instruction, arg);

					// Use tag
					TagUseCounter counter = new TagUseCounter(this);
					counter.visit(arg[0]);
				}

				if (instruction instanceof AdcInst_FOR)
				{
					if (property.equals("LoopName"))
					{
						String loopName = ((AdcInst_FOR)instruction).getLoopName();
						Map loopMap = ProjectState.getLoops();

						if (loopName != null && loopName.length() > 0 && !loopMap.containsKey(loopName))
						{
							loopMap.put(loopName, instruction);
						}
					}
				}
				else
				{
					// Start counter or timer if necessary.
					attachRuntimeState(property);
				}

				// Notify listeners for SGJMP or SGRST.
				refreshSequencerState();
			}
			catch (Exception e)
			{
				AppLogger.logError(e);
			}
		}

		ComponentPanel window = findWindow();
		window.refresh();
		((AdcInstruction)instruction).setValid(true);
		if (newValues.size() > 0)
		{
			super.redo();
		}
	}

	public final String getPresentationName()
	{
		return ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "EDIT_INST");
	}

	/**
	 * Stop counter or timer, if necessary.
	 *
	 * @param field Field name to look at.
	 */
	private void detachRuntimeState(String field)
	{
		// Only CurrentValue changes touch runtime registration. Counters and sequencer counters
		// are removed from the counter list and timers from the timer list.
		if (field.equals("CurrentValue"))
		{
			if (instruction instanceof AdcInst_CNT ||
				instruction instanceof AdcInst_SGCNT)
			{
				ProjectState.removeCounter((AdcInstruction)instruction);
			}
			else if (instruction instanceof AdcInst_TMR)
			{
				ProjectState.removeTimer((AdcInstruction)instruction);
			}
		}
	}

	/**
	 * Start counter or timer, if necessary.
	 *
	 * @param field Field name to look at.
	 */
	private void attachRuntimeState(String field)
	{
		if (field.equals("CurrentValue"))
		{
			if (instruction instanceof AdcInst_CNT ||
				instruction instanceof AdcInst_SGCNT)
			{
				ProjectState.addCounter((AdcInstruction)instruction);
			}
			else if (instruction instanceof AdcInst_TMR)
			{
				ProjectState.addTimer((AdcInstruction)instruction);
			}
		}
	}

	/** Notify listeners if a sequencer jump or reset has been edited. */
	private void refreshSequencerState()
	{
		if (instruction instanceof AdcInst_SGJMP ||
			instruction instanceof AdcInst_SGRST)
		{
			ListenerRegistry.dispatchOnEdt(null, 37, Integer.valueOf(11));
		}
	}

}
