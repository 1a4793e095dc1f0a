/*
 * Ctrl+Left edit action on a ladder rung. It builds up to three rung steps around the selected
 * cell, runs them, then moves the cursor left, all between one beginUpdate and endUpdate pair.
 * Each static factory returns a RungOperandElement, or null when the position is not allowed, and
 * perform skips the null steps.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

public class LeftArrowAction
	extends EditAction {
	
	private static LeftArrowAction instance = null;

	/**
	 * Lazily creates one shared instance; synchronized so that concurrent first calls cannot
	 * create two.
	 */
	public static synchronized LeftArrowAction getInstance() {
		if (instance == null) {
			instance = new LeftArrowAction();
		}
		return instance;
	}

	  protected LeftArrowAction() {
		this(ResourceUtil.getText("apps/uilabels/AdcActions","LEFT_MI"));
		putValue(Action.ACCELERATOR_KEY,KeyStroke.getKeyStroke(KeyEvent.VK_LEFT,KeyEvent.CTRL_MASK));
	}
	
	protected LeftArrowAction(String name) {
		super(name);
		// Every instance built through this constructor, including subclasses, registers its own
		// listener with PlcManager.
		PlcManager.addPropertyChangeListener(new RefreshOnPropertyChange(this));
	}
	
	@Override
	public void perform(ActionEvent event) {

		  	RungCell cell = getSelectionCell();
			if (cell == null) {
				// Returning here, before beginUpdate, keeps the undo updates balanced when nothing
				// is selected.
				return;
			}
			UndoRedoManager.beginUpdate();
			LadderRung rung = (LadderRung) (cell.program.getRung(cell.rungIndex));
			if(rung != null) {
					// Column 0 skips all three steps. From column 3 the steps target columns 3, 2
					// and 1. From column 1 the right step gets -1, which is left to
					// isPositionAllowed to judge.
					if(cell.column > 0) {
							AbstractRungAction action;
										
							if ((action = createLeftStep(rung, cell.column)) != null) {
								action.perform(event);
							}
							
							if ((action = createInsertStep(cell.program, rung, cell.rungIndex, cell.column - 1)) != null) {
								action.perform(event);
							}
			
							if ((action = createRightStep(cell.program, rung, cell.rungIndex, cell.column - 2)) != null) {
								action.perform(event);
							}
					}                                                
			}
				
			// The cursor still moves left when the rung is null or the column is 0.
			new CursorMoveAction(new Integer(KeyEvent.VK_LEFT)).perform(event);
			UndoRedoManager.endUpdate();
	}
	
	  public static AbstractRungAction
		createLeftStep(
			final LadderRung    rung,
			final int           column
		)
	  {
		RungOperandElement   action = null;
	
		// The column bounds are inclusive at both ends, from 0 up to getMaxElements().
		if (
			column >= 0 &&
			column <= SystemSettings.getMaxElements() &&
			!RungUtils.hasTerminalBefore(rung,column)
		) {
			action = new RungOperandElement(rung,column,KeyEvent.VK_LEFT,true);
		}
	
		return action;
	  }
	
	  public static
		AbstractRungAction
		createRightStep(
			final GuiRllProgram program,
			final LadderRung    rung,
			final int           rungIndex,
			final int           column
		)
	  {
		RungOperandElement   action = null;
	
		if (
			RungUtils.isPositionAllowed(
				program,
				rungIndex,
				column
				) &&
			!RungUtils.hasTerminalBefore(
					rung,
					column
				)
			) 
		{
			action = new RungOperandElement(
							rung,
							column,
							KeyEvent.VK_RIGHT,
							true
						 );
		}
	
		return action;
	  }

	  public static
		AbstractRungAction
		createInsertStep(
			final GuiRllProgram program,
			final LadderRung    rung,
			final int           rungIndex,
			final int           column
		)
	  {
	  	RungOperandElement   action = null;
	
		if (
			RungUtils.isPositionAllowed(
				program,
				rungIndex,
				column
				) &&
			!RungUtils.hasTerminalBefore(
					rung,
					column
				)
			)
		{
	        // This uses the same checks as createRightStep; only the code passed to
	        // RungOperandElement differs, 45 here instead of VK_RIGHT.
	        action = new RungOperandElement(rung, column, 45, true);
		}	
	
		return action;
	  }
}
