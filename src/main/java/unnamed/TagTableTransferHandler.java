package unnamed;

import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcModbusAddress;
import com.renlalio.common.model.tag.AdcTag;
import com.renlalio.common.model.tag.AdcTagSystemId;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.TransferHandler;

/**
 * A {@link javax.swing.TransferHandler} subclass for a JTable of tags, supporting copy, cut and
 * paste of tags and of cell text.
 */
public final class TagTableTransferHandler extends ComponentTransferHandler implements ElementListener
{
	/**
	 * The provider passed to every add, delete and merge edit this handler posts; the handler
	 * itself is passed only to the delete checked during a paste over a row.
	 */
	private ElementListener pasteTarget;
	/**
	 * The data type of this table's rows. Pasted tags must have this type, and new tags are set to
	 * it.
	 */
	private int dataType;
	private AdcModbusAddress modbusAddress;
	private JTable table;
	/**
	 * The tags searched by system id and by name when finding paste targets and when deleting by a
	 * column-1 name.
	 */
	private Vector tags;
	/**
	 * The column holding each row's system id. Some pastes write the tag name into the next
	 * column.
	 */
	private int tagColumn;

	/**
	 * The flavors a drop may offer; one match is enough to accept it.
	 */
	private static Vector tagFlavors = new Vector();
	static
	{
		tagFlavors.add(TagListFlavor.TAG_LIST_FLAVOR);
		tagFlavors.add(DataFlavor.stringFlavor);
	}

	public TagTableTransferHandler(ElementListener provider, int dataType,
		AdcModbusAddress modbusAddrOptions, JTable table, Vector tags, int tagColumn)
	{
		pasteTarget = provider;
		this.dataType = dataType;
		modbusAddress = modbusAddrOptions;
		this.table = table;
		this.tags = tags;
		this.tagColumn = tagColumn;
	}

	/**
	 * Returns true if and only if one of the transferable flavors is in the tagFlavors list.
	 */
	@Override
	public final boolean canAcceptDrop(JComponent component, Transferable xferable,
		PointDropLocation position)
	{
		// Only the offered flavors decide; the component and position are not consulted.
		DataFlavor[] flavors = xferable.getTransferDataFlavors();
		boolean acceptDrop = false;
		for (int i = 0; i < flavors.length; i++)
		{
			if (tagFlavors.contains(flavors[i]))
			{
				acceptDrop = true;
				break;
			}
		}

		if (acceptDrop)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * The Transferable contains the text of the selected cell when column 1 is selected, otherwise
	 * the AdcTags of the selected rows.
	 */
	@Override
	protected final Transferable buildTransferable(JComponent component, PointDropLocation position)
	{
		Transferable transferable = null;

		// get selections from the table
		int row = -1;
		// With no selected row the result stays null, so nothing is transferred.
		if ((row = table.getSelectedRow()) > -1)
		{
			int col = -1;
			// on column 1, transfer the cell text instead of the tags
			if ((col = table.getSelectedColumn()) > -1 && col == 1)
			{
				// String.valueOf turns a null cell into the text "null" rather than failing.
				transferable = new StringSelection(String.valueOf(table.getValueAt(row, col)));

			}
			else
			{
				// no cut and paste of tags for IO data types
				if (!isIoDataType())
				{
					// Every selected row is exported. Rows whose id matches neither a project tag
					// nor a word type are dropped, so the list can be shorter than the selection.
					int[] rows = table.getSelectedRows();
					Vector selTags = new Vector();
					for (int i = 0; i < rows.length; i++)
					{
						String sysid = String.valueOf(table.getValueAt(rows[i], tagColumn));
						AdcTag tag =
							TagUtils.findTagBySysId(ProjectState.getProject().getTags(), sysid);
						if (tag == null)
						{
							tag = TagUtils.findTagBySysId(TagUtils.getWordTypes(), sysid);
						}
						if (tag != null)
						{
							selTags.add(tag);
						}
					}
					transferable = new TagListTransferable(selTags);
				}
			}
		}
		return transferable;
	}

	/**
	 * Returns MOVE | COPY.
	 */
	@Override
	public final int getSourceActions(JComponent comp)
	{
		return (DnDConstants.ACTION_MOVE | DnDConstants.ACTION_COPY);
	}

	/**
	 * Overridden so that tags which are in use cannot be cut.
	 */
	@Override
	public final void exportToClipboard(JComponent component, Clipboard clipboard, int action)
	{
		// A cut is refused if the editor declines a run-time edit or any selected tag is in use; a
		// copy passes straight through.
		boolean confirmed = true;

		if (action == DnDConstants.ACTION_MOVE)
		{
			TagTypeEditorPanel panel = TagDatabaseView.getInstance().getTagEditor();
			if (panel instanceof ArrayTagEditPanel)
			{
				if (!((ArrayTagEditPanel) panel).confirmRunTimeEdit())
				{
					return;
				}
			}
			confirmed = true;
			String name = null;
			int[] rows = table.getSelectedRows();
			Vector proj_tags = ProjectState.getProject().getTags();
			// The loop stops at the first tag in use, and that tag's name goes into the message.
			for (int i = 0; i < rows.length && confirmed == true; i++)
			{
				String sysid = String.valueOf(table.getValueAt(rows[i], 0));
				AdcTag tag = TagUtils.findTagBySysId(proj_tags, sysid);
				if (tag == null)
				{
					tag = TagUtils.findTagBySysId(TagUtils.getWordTypes(), sysid);
				}
				if (tag != null && tag.getUseCount() > 0)
				{
					confirmed = false;
					name = tag.getDisplayTagName();
				}
			}
			if (!confirmed)
			{
				MessageDialog.showMessage(WindowUtils.getMainFrame(),
					ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "CANT_CUT_TAG_INUSE", name),
					ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ERROR "));
				return;
			}
		}
		// Reached only when nothing blocked the cut.
		super.exportToClipboard(component, clipboard, action);
	}

	/**
	 * Called when an export is done. For a completed transfer, either deletes the tag named by
	 * the transferred string (column 1), clears the editable source cell, or deletes the
	 * transferred tags.
	 */
	@Override
	protected final void onExportDone(JComponent component, Transferable xferable,
		PointDropLocation position, StateHolder complete)
	{
		// Nothing is removed unless the transfer finished.
		if (!complete.isComplete())
		{
			return;
		}
		if (!xferable.isDataFlavorSupported(DataFlavor.stringFlavor)
			&& !xferable.isDataFlavorSupported(TagListFlavor.TAG_LIST_FLAVOR))
		{
			return;
		}

		try
		{
			// get selections from the table
			int row = -1;
			// This acts on the table's selection when the export ends, not on anything recorded
			// when it started.
			if ((row = table.getSelectedRow()) <= -1)
			{
				return;
			}

			int col = -1;
			// on column 1, remove the named tag from the database
			if ((col = table.getSelectedColumn()) == 1 && !isIoDataType())
			{
				// Only an AdcTag match is deleted; a name with no match does nothing.
				AdcAbstractTag tag = TagUtils.findTagByName(tags,
					(String) xferable.getTransferData(DataFlavor.stringFlavor));
				if (tag instanceof AdcTag)
				{
					HashMap contextMap = new HashMap();
					contextMap.put("TagName", tag.getDisplayTagName());
					DeleteTagUndoableEdit deleteEdit =
						new DeleteTagUndoableEdit((AdcTag) tag, pasteTarget);
					// An edit that fails validate is dropped without being posted.
					if (deleteEdit.apply())
					{
						UndoRedoManager.postEdit(deleteEdit);
					}
				}
			}
			else if (col > -1 && table.isCellEditable(row, col))
			{
				// if a JTextField, clear it.
				if (component instanceof JTextField)
				{
					((JTextField) component).setText("");
				}
			}
			else if (!isIoDataType())
			{
				Vector vector = null;
				// This expects the transfer built by buildTransferable; any failure here is logged
				// by the catch below.
				if ((vector = (Vector) ((TagListTransferable) xferable)
					.getTransferData(TagListFlavor.TAG_LIST_FLAVOR)) == null)
				{
					return;
				}
				if (vector.size() != 0)
				{
					// Each tag gets its own undoable delete, so cutting several rows posts several
					// edits.
					for (int i = 0; i < vector.size(); ++i)
					{
						AdcTag tag = (AdcTag) vector.elementAt(i);
						DeleteTagUndoableEdit deleteEdit = new DeleteTagUndoableEdit(tag, pasteTarget);
						if (deleteEdit.apply())
						{
							UndoRedoManager.postEdit(deleteEdit);
						}
					}
				}
			}
		}
		catch (Throwable throwable)
		{
			// Every failure is logged and swallowed; the caller is not told the cleanup failed.
			AppLogger.logError(throwable);
		}
	}

	/**
	 * Just return null.
	 */
	@Override
	public final Icon getVisualRepresentation(Transferable xferable)
	{
		return null;
	}

	/**
	 * Pastes the transferred tags into the selected rows, or adds them as new tags.
	 * @param xferable
	 * @return true if the paste was done
	 */
	private boolean pasteTags(Transferable xferable)
	{
		boolean retval = false;
		try
		{
			Vector tagsToPaste = null;
			// A missing or empty tag list pastes nothing.
			if ((tagsToPaste =
				(Vector) xferable.getTransferData(TagListFlavor.TAG_LIST_FLAVOR)) == null
				|| tagsToPaste.size() <= 0)
			{
				return retval;
			}
			// We should not blindly paste into the dest table for now. Need to check the type
			// first.
			AdcTag tag = (AdcTag) tagsToPaste.get(0);
			// check the type
			if (tag.getDataType() != dataType)
			{
				// Only the first tag's type is checked; the rest are taken to match.
				MessageDialog.showMessage(WindowUtils.getMainFrame(), ResourceUtil.getText(
					"apps/uilabels/AdcTagnameDb", "CANT_PASTE_WRONG_DT", tag.getDisplayTagName(),
					TagUtils.getTypeLabel(tag.getDataType()), TagUtils.getTypeLabel(dataType)),
					ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ERROR"));
				retval = false;
				return retval;
			}
			// The selection size picks the mode: no rows adds every tag as new, a count equal to
			// the list pastes row for row, and any other count is an error.
			int[] selRows = table.getSelectedRows();

			// Allow one-to-one mapping when pasting on IO address
			if (isIoDataType() && selRows.length != tagsToPaste.size())
			{
				// IO types need exactly one selected row per tag, so an empty selection is refused
				// here too.
				MessageDialog.showMessage(WindowUtils.getMainFrame(),
					ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "PASTE_TAG_IO_ERROR"),
					ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ERROR"));
				return retval;
			}

			// Normally, num of selected rows should match the size of the paste list
			if (selRows.length > 0 && selRows.length != tagsToPaste.size())
			{
				MessageDialog.showMessage(WindowUtils.getMainFrame(),
					ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "PASTE_TAG_MISMATCH_ERROR"),
					ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ERROR"));
				return retval;
			}

			// without a one-to-one selection, add the tags as new ones
			if (selRows.length != tagsToPaste.size())
			{
				// Reached only with no rows selected and a type that is not IO.
				return pasteNewTags(tagsToPaste);
			}
			else
			{
				// paste into existing tags
				// No assigning existing tags to a new Array tag
				if (!TagUtils.isArrayTypeCode(dataType))
				{
					for (int i = 0; i < selRows.length; i++)
					{
						AdcTag copyTag = (AdcTag) tagsToPaste.get(i);
						if (copyTag == null)
						{
							continue;
						}
						// look up the pasted tag among the project and word type tags
						ArrayList wordTypes = new ArrayList(ProjectState.getProject().getTags());
						wordTypes.removeAll(TagUtils.getIntTypes());
						wordTypes.addAll(TagUtils.getWordTypes());
						AdcTag tag2 =
							(AdcTag) TagUtils.findTagByName(wordTypes, copyTag.getTagName());
						String sysId = String.valueOf(table.getValueAt(selRows[i], tagColumn));
						// tgt_tag is the tag already in the row and tag2 is an existing tag with
						// the pasted name; the branches below handle each pairing.
						AdcTag tgt_tag = TagUtils.findTagBySysId(tags, sysId);
						if (tgt_tag != null && tag2 != null)
						{
							// add replacement-undoable edit
							HashMap contextMap = new HashMap(); // Add TagName context to message
							contextMap.put("TagName", copyTag.getTagName());
							// Modbus addresses go into the merge context only when the option is
							// on for this data type.
							if (modbusAddress.isEnabled(dataType))
							{
								// If the Modbus address option is enabled, need to copy the data.
								ModbusAddressFilter.copyModbusAddresses(tgt_tag, copyTag,
									contextMap);
							}
							// The merge is posted only if the same-named tag could be deleted;
							// that delete is only validated here, never posted.
							DeleteTagUndoableEdit deleteEdit =
								new DeleteTagUndoableEdit(tag2, TagTableTransferHandler.this);
							if (deleteEdit.apply())
							{
								TagMergeAction replaceEdit =
									new TagMergeAction(tgt_tag, contextMap, pasteTarget);
								if (replaceEdit.apply())
								{
									UndoRedoManager.postEdit(replaceEdit);
									retval = true;
								}
							}
						}
						// just overwrite it
						else if (tgt_tag != null && tag2 == null)
						{
							HashMap contextMap = new HashMap(); // Add TagName context to message
							contextMap.put("TagName", copyTag.getTagName());
							if (modbusAddress.isEnabled(dataType))
							{
								// If the Modbus address option is enabled, need to copy the data.
								ModbusAddressFilter.copyModbusAddresses(tgt_tag, copyTag,
									contextMap);
							}
							// add replacement-undoable edit
							TagMergeAction replaceEdit =
								new TagMergeAction(tgt_tag, contextMap, pasteTarget);
							if (replaceEdit.apply())
							{
								UndoRedoManager.postEdit(replaceEdit);
								retval = true;
							}
						}
						// paste onto an empty row, unless the data type is an IO type
						else if (tgt_tag == null && !isIoDataType())
						{
							// The pasted tag takes the table's type and the row's system id before
							// it is added or named.
							copyTag.setDataType(dataType);
							copyTag.setTagSystemId(new AdcTagSystemId(sysId));
							// we must clear out disallowed address field before add!
							ModbusAddressFilter.clearDisallowedAddress(copyTag, dataType);
							// When the name already exists, only the name cell after the id column
							// is filled in (through its text editor if it has one), instead of
							// adding a second tag.
							if (tag2 != null)
							{
								DefaultCellEditor editor =
									(DefaultCellEditor) table.getCellEditor(selRows[i],
										tagColumn + 1);
								// With no cell editor nothing is written, yet the row still counts
								// as pasted.
								if (editor != null)
								{
									if (editor.getComponent() instanceof JTextField)
									{
										JTextField textField =
											(JTextField) editor.getComponent();
										textField.setText(copyTag.getTagName());
									}
									else
									{
										table.setValueAt(copyTag.getTagName(), selRows[i],
											tagColumn + 1);
									}
								}
								retval = true;
							}
							else
							{
								AddTagUndoableEdit addEdit =
									new AddTagUndoableEdit(copyTag, pasteTarget);
								if (addEdit.apply())
								{
									UndoRedoManager.postEdit(addEdit);
									retval = true;
								}
							}
						}
					}
					// Returns true when at least one row was pasted.
					return retval;
				}
				else
				{
					// Array types never overwrite existing rows; their tags are always added as
					// new ones.
					return pasteNewTags(tagsToPaste);
				}
			}
		}
		catch (Exception ex)
		{
			// After an error the result is false unless an earlier row already succeeded.
			AppLogger.logError(ex);
		}
		return retval;
	}

	/**
	 * Adds each tag whose name is not yet in the project, one undoable add per tag, once the
	 * editor confirms a run-time edit.
	 */
	private boolean pasteNewTags(Vector tagsToPaste)
	{
		TagTypeEditorPanel panel = TagDatabaseView.getInstance().getTagEditor();
		if (panel instanceof ArrayTagEditPanel && !((ArrayTagEditPanel) panel).confirmRunTimeEdit())
		{
			return false;
		}

		Iterator iter = tagsToPaste.iterator();
		int[] selRows = table.getSelectedRows();
		int row = 0;
		while (iter.hasNext())
		{
			AdcTag tag = (AdcTag) iter.next();
			// only tags not yet in the project are added
			if (tag != null
				&& TagUtils.findTagByName(ProjectState.getProject().getTags(), tag.getTagName()) == null)
			{
				tag.setDataType(dataType);
				// The n-th tag takes the system id of the n-th selected row, when there is one. The
				// row index also advances for skipped tags, so each tag keeps its own row.
				if (row < selRows.length)
				{
					String sysId = String.valueOf(table.getValueAt(selRows[row], tagColumn));
					tag.setTagSystemId(new AdcTagSystemId(sysId));
				}
				if (modbusAddress.isEnabled(dataType))
				{
					// Set the Modbus address of the copied tag value.
					int modbusNextAddr = modbusAddress.nextAvailNum(dataType);
					AdcModbusAddress modbusAddrOption =
						ProjectState.getProject().getModbusAddrOption();
					tag.setModbusStartAddr(modbusNextAddr);
					tag.setModbusLastAddr(modbusNextAddr
						+ ModbusAddressMap.getArrayTagAddressSize(modbusAddrOption, tag) - 1);
				}
				AddTagUndoableEdit addEdit = new AddTagUndoableEdit(tag, pasteTarget);
				if (addEdit.apply())
				{
					UndoRedoManager.postEdit(addEdit);
				}
			}
			row++;
		}
		return true; // if here, paste is a success
	}

	/**
	 * Utility to paste the transfer string into the field.
	 * @param xferable
	 */
	private static boolean pasteTextIntoField(JComponent component, Transferable xferable)
	{
		boolean retval = false;
		// Only a JTextField takes the text; any other component returns false and is left
		// untouched.
		if (component instanceof JTextField)
		{
			try
			{
				String s = String.valueOf(xferable.getTransferData(DataFlavor.stringFlavor));

				((JTextField) component).setText(s);
				retval = true;
			}
			catch (Throwable throwable)
			{
				AppLogger.logError(throwable);
			}
		}
		return retval;
	}

	/**
	 * Pastes a string into the text field, or else the transferred tags into the table.
	 * @param component
	 * @param xferable
	 * @return true if the paste was done
	 */
	@Override
	public final boolean importTransfer(JComponent component, Transferable xferable,
		PointDropLocation fm, PointDropLocation to, StateHolder replace)
	{
		boolean retval = false;
		// Text wins whenever a transfer offers both text and tags.
		if (xferable.isDataFlavorSupported(DataFlavor.stringFlavor))
		{
			retval = pasteTextIntoField(component, xferable);
		}
		else
		{
			retval = pasteTags(xferable);
		}
		return retval;
	}

	@Override
	public final void onElementAdded(TagEvent event)
	{
		// Tags added and removed through this provider are passed on to the project's
		// getVsForProject() object.
		ProjectState.getTagDictionary().addTagDefault(event.tag);
	}

	@Override
	public final void onElementRemoved(TagEvent event)
	{
		ProjectState.getTagDictionary().removeTag(event.tag);
	}

	@Override
	public final void onElementChanged(TagEvent event)
	{
	}

	/**
	 * True for IO data types and for data type 180.
	 * @return
	 */
	private boolean isIoDataType()
	{
		// The value 180 follows every IO rule in this class: no tag cut, no column-1 delete, and
		// pastes need one row per tag.
		return TagUtils.isIoType(dataType) || dataType == 180;
	}

	@Override
	protected final PointDropLocation createDropInfo(JComponent component,
		TransferHandler.DropLocation location)
	{
		// Returns no drop position; no method in this class reads the position.
		return null;
	}
}
