package unnamed;

import com.renlalio.common.model.project.AdcProject;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * <code>InsertRungsBeforeAction</code> handles the event that the user wants to
 * insert one or more rungs before the rung which is attended to in the
 * active window. A <code>JOptionPane</code> is used to display the prompt.
 */
public final class InsertRungsBeforeAction extends EditAction
{
	/**
	 * Created lazily by getInstance, which is synchronized so that concurrent callers receive the
	 * same instance.
	 */
	private static InsertRungsBeforeAction instance = null;
	
	/**
	 * Create the singleton instance if it does not exist yet, and return it.
	 * @return the singleton instance of the InsertRungsBeforeAction class instance.
	 */
	public static synchronized InsertRungsBeforeAction getInstance()
	{return instance==null ? (instance = new InsertRungsBeforeAction()) : instance;}
	

	/**
	 * Creates new <code>InsertRungsBeforeAction</code> instance. Sets the name and
	 * descriptors that are shown to the user when the associated menu item
	 * resources are displayed.
	 */
	protected InsertRungsBeforeAction()
	{
		// The same text serves as the action name and as SHORTNAME.
		super(ResourceUtil.getText("apps/uilabels/AdcActions", "INSERT_RUNG_BEFORE_MI"));
		putValue("SHORTNAME",ResourceUtil.getText("apps/uilabels/AdcActions","INSERT_RUNG_BEFORE_MI"));
		putValue(Action.SHORT_DESCRIPTION,ResourceUtil.getText("apps/uilabels/AdcActions","INSERT_RUNG_BEFORE_TIP"));

		// Listen for application state changes.
		PlcManager.addPropertyChangeListener(new RefreshOnPropertyChange(this));
	}

	/**
	 * Create a <code>JTextField</code> inside a <code>JOptionPane</code>
	 * dialog to prompt the user for the quantity of rungs that should be
	 * inserted before the rung that is currently being addressed. If a
	 * valid quantity is entered, and if it would not cause the program
	 * to exceed the maximum number of rungs allowed to be in a legal
	 * program, then insert as many rungs as requested.
	 * @param e	action event detected for this action.
	 */
	@Override
	public final void perform(ActionEvent e)
	{
		// Construct the content of the option pane.
		JPanel rungPromptPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
		String message = "Number of rungs";
		rungPromptPanel.add(new JLabel(message));
		// The field starts with 2 and is 8 columns wide.
		JTextField rungQuantity = new JTextField("2", 8);
		rungQuantity.setHorizontalAlignment(JTextField.RIGHT);
		rungPromptPanel.add(rungQuantity);
		rungQuantity.requestFocusInWindow();

		// Construct the option pane and configure its dialog.
		JOptionPane rungPromptPane = new JOptionPane(
			rungPromptPanel,
			JOptionPane.QUESTION_MESSAGE,
			JOptionPane.OK_CANCEL_OPTION
		);
		JDialog dialog = rungPromptPane.createDialog(WindowUtils.getMainFrame(), message);
		dialog.addWindowListener(new InitialFocusListener(this, rungQuantity));
		// The dialog from createDialog is modal, so this returns only after the user closes it.
		// The pane's value is then final; OK_OPTION is 0, which the next check compares against.
		dialog.setVisible(true);

		// Ensure that the user desires to continue processing.
		if(!Integer.valueOf(JOptionPane.OK_OPTION).equals(rungPromptPane.getValue())) return;

		// Ensure that the user specified a valid parameter.
		int quantity = -1;
		// Blank or non-numeric text, or text with surrounding spaces, throws NumberFormatException
		// and leaves quantity at -1. A negative number also fails the check below.
		try { quantity = Integer.valueOf(rungQuantity.getText()); }
		catch(Exception ee) {}
		if(quantity < 0)
		{
			JOptionPane.showMessageDialog(
				WindowUtils.getMainFrame(),
				"Invalid number of rungs specified",
				"Error",
				JOptionPane.ERROR_MESSAGE
			);
			return;
		}
		// The limit counts existing rungs: with 95 rungs and a maximum of 100, at most 5 more are
		// accepted.
		if((quantity + getActiveWindowState().getProgram().sizeOfRungs()) > GuiRllProgram.MAX_RUNGS)
		{
			JOptionPane.showMessageDialog(
				WindowUtils.getMainFrame(),
				"The resulting number of rungs exceeds the maximum of "+GuiRllProgram.MAX_RUNGS,
				"Error",
				JOptionPane.ERROR_MESSAGE
			);
			return;
		}
		
		// Zero passes both checks but inserts nothing and records no edit.
		if(quantity > 0)
		{
			// Insert the rungs at the position of the rung under the cursor.
			ComponentPanel state = getActiveWindowState();
			// The cursor row is mapped to a rung index, and the new rungs go in front of that
			// rung.
			int rowIndex = state.rowAt(state.grid.getSelectionLocation().y);
			AdcProject project;
			GuiRllProgram program;
			if(
				((project = ProjectState.getProject()) != null)
				&& ((program = state.getProgram()) != null)
			)
			{
				int rungNumber = 0;
				LadderRung rung;
				// With no rung at that index the number stays 0.
				if((rung = (LadderRung)program.getRung(rowIndex)) != null)
					rungNumber = rung.getRungNumber();

				// An unnumbered rung takes the number following the previous rung.
				LadderRung previous;
				if(
					rungNumber == -1
					&& rowIndex > 0
					&& (previous = (LadderRung)program.getRung(rowIndex - 1)) != null
				) rungNumber = previous.getRungNumber() + 1;

				InsertRungEdit edit;
				// The edit enters the history only when apply succeeds, so a failed insert leaves
				// nothing in the edit history.
				if((edit = new InsertRungEdit(program, rungNumber, quantity, 4)).apply())
					UndoRedoManager.postEdit(edit);
			}
		}
	}
}
