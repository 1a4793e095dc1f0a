/*
 * Checks the project's tag database for name and system id clashes and can show them in a dialog.
 * validateTags sorts copies of the tags, compares only neighbouring pairs, and leaves errorCount
 * and errorText set for getErrorSummary and the dialog. validateAndShow runs it and, when errors
 * exist and show is set, opens a non-modal dialog with Close, Refresh and Help buttons.
 * isDuplicateTag is a separate static check of one tag against the whole list.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcTag;

import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

public final class TagValidator
{
	/**
	 * Reset and filled by validateTags, then read by getErrorSummary for the dialog title.
	 */
	private int errorCount = 0;
	/**
	 * HTML list items built by validateTags, wrapped in html and ul tags when errors exist, or
	 * else replaced by a fixed "No Errors" page.
	 */
	String errorText = "";




	boolean validateTags()
	{
		// With no open project there is nothing to check, so validation passes.
		AdcProject project = ProjectState.getProject();

		if (project == null)
			return true;

		java.util.Vector<AdcTag> tags = project.getTags();
		// Sorting a clone leaves the project's own tag vector in its original order.
		java.util.Vector<AdcTag> sortedTags = (java.util.Vector<AdcTag>)tags.clone();

		// The check relies on TagNameComparator placing equal names next to each other, so one
		// pass over neighbouring pairs finds them. Three tags sharing a name give two errors.
		java.util.Collections.sort(sortedTags, new TagNameComparator());

		errorCount = 0;
		errorText = "";

		// The size() - 1 bound makes empty and single-tag lists skip the loop.
		for (int idx = 0; idx < sortedTags.size() - 1; ++idx)
		{
			AdcTag tagA = sortedTags.elementAt(idx);
			AdcTag tagB = sortedTags.elementAt(idx + 1);

			// Pairs that involve a structure type are not compared.
			if (!isOrdinaryTag(tagA) || !isOrdinaryTag(tagB))
				continue;

			if (tagA.getTagName().equals(tagB.getTagName()))
			{
				// A matching name with a matching system id is a full duplicate, while a matching
				// name with different ids is a naming clash.
				if (tagA.getSystemId().equals(tagB.getSystemId()))
				{
					errorCount++;
					errorText += "<li>Tag <b>" + tagA.getTagName() + "</b> with System ID <b>" + tagA.getSystemId() + "</b> appears twice in the tag database.  One of these must be deleted.<br>";
					System.out.println(AppLogger.callerLocation() + "Tag \"" + tagA.getTagName() + "\" with System ID \"" + tagA.getSystemId() + "\" appears twice in the tag database.");
				}
				else
				{
					errorCount++;
					errorText += "<li>Tag with System ID <b>" + tagA.getSystemId() + "</b> and Tag with System ID <b>" + tagB.getSystemId() + "</b> are both named <b>" + tagA.getTagName() + "</b>.  One must be renamed or deleted.<br>";
					System.out.println(AppLogger.callerLocation() + "Tag with System ID \"" + tagA.getSystemId() + "\" and Tag with System ID \"" + tagB.getSystemId() + "\" are both named \"" + tagA.getTagName() + "\".");
				}
			}
		}

		// The second pass re-sorts a fresh clone by system id text to catch different names
		// sharing one id. Pairs with equal names were already reported by the first pass, so they
		// are excluded here.
		sortedTags = (java.util.Vector<AdcTag>)tags.clone();

		java.util.Collections.sort(sortedTags, new TagSystemIdTextComparator());

		for (int idx = 0; idx < sortedTags.size() - 1; ++idx)
		{
			AdcTag tagA = sortedTags.elementAt(idx);
			AdcTag tagB = sortedTags.elementAt(idx + 1);

			if (!isOrdinaryTag(tagA) || !isOrdinaryTag(tagB))
				continue;

			if (tagA.getSystemId().equals(tagB.getSystemId()) &&
			    !tagA.getTagName().equals(tagB.getTagName()))
			{
				errorCount++;
				errorText += "<li>Tag named <b>" + tagA.getTagName() + "</b> and Tag named <b>" + tagB.getTagName() + "</b> both have the System ID <b>" + tagA.getSystemId();

				// The "re-created" hint is added when at least one of the two tags is recreatable.
				if (!isRecreatable(tagA) && !isRecreatable(tagB))
					errorText += "</b>.  One must be deleted.<br>";
				else
					errorText += "</b>.  One must be deleted and possibly re-created.<br>";

				System.out.println(AppLogger.callerLocation() + "Tag named \"" + tagA.getTagName() + "\" and Tag named \"" + tagB.getTagName() + "\" both have the System ID \"" + tagA.getSystemId() + "\".");
			}
		}

		if (errorCount != 0)
			errorText = "<html><ul>" + errorText + "</ul></html>";
		else
			errorText = "<html>No Errors</html>";

		if (errorCount == 0)
			return true;
		else
			return false;
	}



	public final boolean validateAndShow(boolean show)
	{
		// isGood stays true if validateTags throws, since the exception is caught and only
		// printed.
		boolean isGood = true;

		try
		{
			isGood = validateTags();

			if (!isGood && show)
			{
				JDialog frame;

				// The dialog title is the error summary, and passing false makes the dialog
				// non-modal.
				frame = new JDialog(WindowUtils.getMainFrame(), getErrorSummary(), false);

				JEditorPane errorPane = new JEditorPane("text/html", errorText);
				errorPane.setEditable(false);
				// Putting the caret at 0 keeps the pane scrolled to the first error.
				errorPane.setCaretPosition(0);

				JScrollPane scrollPane = new JScrollPane(errorPane);
				scrollPane.setPreferredSize(new Dimension(780, 175));

				JOptionPane optionPane = new JOptionPane(scrollPane, JOptionPane.ERROR_MESSAGE);

				JButton close = new JButton("Close");
				close.addActionListener(new TagValidatorCloseListener(this, frame));

				JButton visible = new JButton("Refresh");
				visible.addActionListener(new DialogToggleListener(this, frame, scrollPane, errorPane));

				JButton help = new JButton("Help");
				help.addActionListener(new RepairDatabaseListener(this));

				optionPane.setOptions(new JButton[] { close, visible, help });

				frame.add(optionPane);
				frame.pack();
				frame.setVisible(true);
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		return isGood;
	}



	/**
	 * Builds the title from errorCount: 0 gives "No errors have been found in the tag database", 1
	 * gives "An error has been found…" and 3 gives "3 errors have been found…".
	 */
	String getErrorSummary()
	{
		String errorSummary = "";

		switch (errorCount)
		{
		case 0:
			errorSummary = "No errors have been";
			break;

		case 1:
			errorSummary = "An error has been";
			break;

		default:
			errorSummary = errorCount + " errors have been";
			break;
		}

		errorSummary += " found in the tag database";
		return errorSummary;
	}



	/**
	 * Counts project tags that match the given tag's name and, separately, its system id,
	 * including the tag itself if it is in the list. More than one match of either kind means a
	 * duplicate, and no project means false.
	 */
	public static boolean isDuplicateTag(AdcTag tagToCheck)
	{
		AdcProject project = ProjectState.getProject();

		if (project == null)
			return false;

		java.util.Vector<AdcTag> tags = project.getTags();
		int sameNameCount = 0;
		int sameSystemIdCount = 0;

		for (int idx = 0; idx < tags.size(); ++idx)
		{
			AdcTag test = tags.elementAt(idx);

			if (tagToCheck.getTagName().equals(test.getTagName()))
				sameNameCount++;

			if (tagToCheck.getSystemId().equals(test.getSystemId()))
				sameSystemIdCount++;
		}

		if (sameNameCount > 1 || sameSystemIdCount > 1)
			return true;
		else
			return false;
	}



	/**
	 * Tags with the listed I/O data types, a structure type or type 180 are not recreatable, and
	 * every other type is.
	 */
	private boolean isRecreatable(AdcTag tag)
	{
		boolean isIoType = false;

		int dataType = tag.getDataType();

		switch (dataType)
		{
		case 11:
		case 12:
		case 21:
		case 22:
		case 31:
		case 32:
		case 41:
		case 42:
		case 61:
		case 62:
			isIoType = true;
			break;
		}

		if (isIoType || isStructureType(tag) ||
		    dataType == 180)
			return false;
		else
			return true;
	}



	private static boolean isStructureType(AdcTag tag)
	{
		boolean isStructType = false;

		int dataType = tag.getDataType();

		switch (dataType)
		{
		case 141:
		case 142:
		case 151:
		case 152:
		case 160:
			isStructType = true;
			break;
		}

		return isStructType;
	}



	/**
	 * Ordinary means any data type outside the structure list in isStructureType.
	 */
	private boolean isOrdinaryTag(AdcTag tag)
	{
		if (!isStructureType(tag))
			return true;

		return false;
	}
}
