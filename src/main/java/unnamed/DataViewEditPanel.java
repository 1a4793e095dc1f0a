package unnamed;

import com.renlalio.apps.pac.desktop.dataview2panel.table.DataViewRow;
import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcArray;
import com.renlalio.common.model.tag.AdcArray1D;
import com.renlalio.common.model.tag.AdcArray2D;
import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.AdcDataType;
import com.renlalio.common.model.tag.AdcForceTagEntry;
import com.renlalio.common.model.tag.AdcForceTagList;
import com.renlalio.common.model.tag.AdcString;
import com.renlalio.common.model.tag.AdcTag;
import com.renlalio.common.model.tag.AdcTagDefine;
import com.renlalio.common.model.tag.AdcTagList;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.ScrollPaneConstants;
import javax.swing.TransferHandler;
import javax.swing.table.TableCellEditor;

/**
 * Panel of edit buttons above a DataViewTable. It handles its own button actions and key events,
 * and hears row edits through a listener on "prop.row.edited". A new panel is read-only and Send
 * Edit(s) is disabled until editing is enabled while online.
 */
@SuppressWarnings("unchecked")
public class DataViewEditPanel extends JPanel implements ActionListener,
													  KeyListener {

	/**
	 * The table the panel is dealing with.
	 */	

	private DataViewTable table;

	/**
	 * The panel that receives the tags selected for charting.
	 */
	
	private TagChartPanel callback;
	
	/**
	 * True once tags have been loaded into the table, otherwise false.
	 */
	
	private boolean loaded;

	/**
	 * True if tag values are editable, otherwise false.
	 */
	
	private boolean editable;
	
	/**
	 * Label holding the panel's status text.
	 */
	
	private JLabel statusLabel = new JLabel();

	/**
	 * This is built as a field initializer so it exists before initComponents registers it.
	 * removeListeners must pass this same object to unregister it.
	 */
	private PropertyChangeListener rowEditedListener = new ModelPropertyListener(this);

	private JButton helpButton;
	private JButton chartButton;
	private JButton clearEditsButton;
	private JButton deleteRowsButton;
	private JButton selectAllButton;
	private JButton sendEditsButton;
	private JScrollPane scrollPane;

	/**
	 * The parent receives the chart selections and is kept until removeListeners clears it.
	 */
	public DataViewEditPanel(TagChartPanel parent) {
		callback = parent;
		initComponents();
	}

    protected final JComponent asComponent() {
        return this;
    }
	
	protected final DataViewTable getTable() {
		return table;
	}
	
	/**
	 * The model is reset before scrolling, so the scroll targets the rebuilt rows.
	 */
	public final void setEditRow(Integer row) {
		table.resetModel();
		table.scrollToRow(row);
	}
	
	public final Vector getRowTags() {
		DataViewModel model = (DataViewModel) table.getActualModel();
		return model.getRows();
	}
	
	protected final Vector getDataRows() {
		DataViewModel model = (DataViewModel) table.getActualModel();
		return model.getRowsCopy();
	}
	
	protected final void setEditable(boolean editable) {
		this.editable = editable;
	}
	
	protected final void setChartVisible(boolean visible) {
		chartButton.setVisible(visible);
	}
	
	protected final void setBooleanValue(Boolean b) {
		table.setForceEnabled(b);
	}
	
	/**
	 * Despite the name, this sets the table's background color. The three setters below likewise
	 * each feed a differently named table color.
	 */
	protected final void setForegroundColor(Color color) {
		table.setBackgroundColor(color);
	}
	
	protected final void setBackgroundColor(Color color) {
		table.setSelectedColor(color);
	}
	
	protected final void setGridColor(Color color) {
		table.setDisabledColor(color);
	}
	
	protected final void setSelectionColor(Color color) {
		table.setErrorColor(color);
	}
	
	protected final boolean isEditable() {
		return editable;
	}
	
	protected final void setStatusText(String text) {
		statusLabel.setText(text);
	}
	
	protected final void setSendToolTip(String text) {
		sendEditsButton.setToolTipText(text);
	}
	
	/**
	 * Marks the panel loaded only after the tags are added, so isLoaded stays false if addTags
	 * throws. clearLoaded resets the flag.
	 */
	protected final void setDataAndLoad(Vector data) {
		table.addTags(data);
		loaded = true;
	}
	
	@Override
	public void requestFocus() {
		table.requestFocus();
	}
	
	protected final boolean isLoaded() {
		return loaded;
	}
	
	@Override
	public TransferHandler getTransferHandler() {
		return table.getTransferHandler();
	}
	
	/**
	 * Overrides 'actionPerformed()' method defined in 'ActionListener' 
	 * interface. This method receives action notifications from the
	 * JButton objects defined in this panel. When a notification is
	 * received, this method determines which of the objects in the panel 
	 * generated the notification and then performs the action that is
	 * associated with the notifying object. Following are the available
	 * buttons on the panel:
	 * <ul>
	 * <li>button for sending the edited values of the selected tags
	 * <li>button for selecting all rows
	 * <li>button for deleting the selected rows
	 * <li>button for clearing the edits of the selected rows
	 * <li>button for getting help from the online help
	 * <li>button for charting the selected tags
	 * </ul>
	 */
	
	@Override
	public void actionPerformed(ActionEvent ae) {
        // Stop the edit of any cell that may be active,
        // to make sure we get the value.
		if (table.isEditing()) {
			TableCellEditor cellEditor = table.getCellEditor();
			cellEditor.stopCellEditing();
		}
		// Only selected rows are sent. Edits and force values are collected first and sent
		// together after the loops.
		if (ae.getSource() == sendEditsButton) {
			if (table.isEditing()) {
				table.getCellEditor().stopCellEditing();
			}
			int[] selRows = table.getSelectedRows();
			AdcTagList tagList = new AdcTagList();
			Vector<AdcForceTagEntry> forceTagList = new Vector<AdcForceTagEntry>();
			AdcProject project = ProjectState.getProject();
			// Force entries are gathered only when a project is open, and only entries whose force
			// flag and force value both name a tag.
			if (project != null) {
				Vector tagEntries = project.getForceData();
				if (tagEntries != null) {
					for (Object tag : tagEntries) {
						AdcForceTagEntry tagEntry = (AdcForceTagEntry) tag;
						if (tagEntry.getForceFlag().getTagName() != null
						 && tagEntry.getForceValue().getTagName() != null) {
							forceTagList.add(tagEntry);
						}
					}
				}
			}
			Vector<AdcForceTagEntry> listTags = new Vector<AdcForceTagEntry>();
			Vector<AdcAbstractTag> forceTags = new Vector<AdcAbstractTag>();
			Map<AdcAbstractTag, Object> editValueTagMap = new HashMap<AdcAbstractTag, Object>();
			Map<AdcAbstractTag, Object> editForceTagMap = new HashMap<AdcAbstractTag, Object>();
			// Rows with no edit value are skipped. A row's force value is recorded only when that
			// row also has an edit value.
			for (int i = 0; i < selRows.length; i++) {
				AdcAbstractTag adcTag = (AdcAbstractTag) table.getTags().get(selRows[i]);
				if (adcTag != null) {
					Object editValue = table.getColumnValue(selRows[i], ViewColumn.Edit);
					if (editValue != null) {
						editValueTagMap.put(adcTag, editValue);
						Object forceValue = table.getColumnValue(selRows[i], ViewColumn.Force);
						editForceTagMap.put(adcTag, forceValue);
						table.removeRowAt(selRows[i]);
					}
				}
			}
			// Expanded rows hold a nested table of array elements. Selected elements with an edit
			// value are queued the same way as top-level rows.
			for (int i = 0; i < table.getRowCount(); i++) {
				if (table.isExpanded(i)) {
					TagDataTable dt = table.getComponentFactory().getChildTable(i);
					if (dt.isEditing()) {
						dt.getCellEditor().stopCellEditing();
					}
					int[] selElements = dt.getSelectedRows();
					for (int j = 0; j < selElements.length; j++) {
						DataViewRow tagRow = dt.getDataViewRow();
						int nColumns = tagRow.getCols();
						// The nested table is laid out row-major, so an element index splits into
						// row and column. With 4 columns, element 9 is row 2, column 1.
						AdcArrayTag arrayTag = tagRow.getTag(selElements[j]/nColumns, selElements[j]%nColumns);
						if (arrayTag != null) {
							Object editValue = dt.getValueByColumn(selElements[j], ArrayElementColumn.Edit);
							if (editValue != null) {
								editValueTagMap.put(arrayTag, editValue);
								table.moveRow(i, selElements[j]);
							}
						}
					}
				}
			}
			// These two iterators walk the same HashMap, which is not changed between their
			// creation and the loop, so the n-th key pairs with the n-th value. Adding or removing
			// entries here would break that pairing.
			Iterator<AdcAbstractTag> keys = editValueTagMap.keySet().iterator();
			Iterator<Object> values = editValueTagMap.values().iterator();
			while (keys.hasNext()) {
				AdcAbstractTag tag = keys.next();
				AdcDataType dataValue = (AdcDataType) values.next();
				// Label entries carry no value and are never sent.
				if ((Object) dataValue instanceof LabelHolder) {
					continue;
				}
				try {
					if (tag != null) {
						assert dataValue instanceof AdcDataType;
						if (dataValue instanceof AdcDataType) {
							// A tag is sent only when assignment succeeds and the value is
							// non-null. Assignment fails for non-constant array indexes, after
							// showing an error dialog.
							if (assignEditValue(tag, dataValue) && dataValue.getValue() != null) {
								tagList.addTag(tag);
							}
						}
						if (tag instanceof AdcTag) {
							// isForceable returns a Boolean. The null check avoids an unboxing
							// exception.
							if (((AdcTag)tag).isForceable() != null && ((AdcTag)tag).isForceable()) {
								for (AdcForceTagEntry forceTag : forceTagList) {
									// Force entries are matched by display name. One tag may match
									// several entries, and each match is queued.
									if (tag.getDisplayTagName().equals(forceTag.getForceTag().getDisplayTagName())) {
										Boolean b = (Boolean) editForceTagMap.get(tag);
										if (dataValue instanceof AdcDataType) {
											forceTag.update(b, dataValue);
										} else {
											forceTag.update(b);
										}
										listTags.add(forceTag);
										forceTags.add(tag);
									}
								}
							}
						}
					}
				} catch (Exception e) {
					AppLogger.logError(e);
				}
			}
			// The value task is started only when at least one tag was accepted.
			if (tagList.sizeOfTags() > 0) {
				ProjectTagLinks.startTagTask(PlcManager.getLink(), tagList);
			}
			if (listTags.size() > 0) {
				AdcForceTagList fTagList = new AdcForceTagList(listTags);
				// Force entries are sent on a separate thread rather than the event thread.
				new Thread(new ForceTagLoader(this, fTagList)).start();
			}
		} else if (ae.getSource() == this.selectAllButton) {
			table.selectAll();
		} else if (ae.getSource() == this.deleteRowsButton) {
			table.removeSelectedRows();
		} else if (ae.getSource() == this.clearEditsButton) {
			table.deleteSelectedRows();
		} else if (ae.getSource() == this.helpButton) {
			HelpManager.showTopic("DATA_VIEW");
		} else if (ae.getSource() == this.chartButton) {
			this.chartSelectedTags();
		}
	}
	
	/**
	 * Assigns the given value as the edit value of the tag. For an array
	 * element the value is stored in the edit value of the referenced array.
	 * 
	 * @param tag the tag to edit
	 * @param dataValue the new value
	 * @return false if the array indexes are not constants, otherwise true
	 */
	
	final boolean assignEditValue(AdcAbstractTag tag, AdcDataType dataValue) {
		// If the tag is a scalar AdcDataTag
		if (tag instanceof AdcTag) {
			((AdcTag) tag).setEditValue(dataValue);
			// Set length in dataValue if it is an AdcString class
			if (dataValue instanceof AdcString) {
				// The edited string takes its character count from the tag's initial value, so it
				// keeps the declared length.
				AdcString str = (AdcString) ((AdcTag) tag).getInitValue();
				((AdcString) dataValue).setNumChars(str.getNumChars());
			}
		} else if (tag instanceof AdcArrayTag){
			// Assign as 1D array or 2D array element: the value is set on the
			// edit value of the referenced array tag.
			AdcTag arrayTagData = (AdcTag) ((AdcArrayTag) tag).getArrayTagRef().getData();
			// Array elements write into the referenced array's edit value. Constant indexes are
			// 1-based, so index 1 fills slot 0.
			if (TagUtils.is1DType(arrayTagData.getDataType())) {
				AdcAbstractTag tagIndex = (AdcAbstractTag) ((AdcArrayTag) tag).getColTagRef().getData();
				if (tagIndex instanceof AdcConstTag) {
					int arrayIndex = ((AdcConstTag)tagIndex).getIntValue();
					AdcArray1D array1D = null;
					// The edit array is created on the first element edit and reused afterwards,
					// so edits to several elements build up in one array.
					if (arrayTagData.getEditValue() == null) {
						array1D = TagUtils.createArray1D(arrayTagData.getDataType(), arrayTagData.getNumCols());
						arrayTagData.setEditValue(array1D);
					} else {
						array1D = (AdcArray1D)arrayTagData.getEditValue();
					}
					array1D.set(arrayIndex-1, dataValue);
					// If 1D string, maintain string length
					if (dataValue instanceof AdcString) {
						// Every element takes its string length from element 0 of the initial
						// array.
						AdcString str = (AdcString)((AdcArray1D)arrayTagData.getInitValue()).get(0);
						((AdcString) dataValue).setNumChars(str.getNumChars());
					}
				} else {
					MessageDialog.showMessage(this, ResourceUtil.getText("apps/uilabels/AdcViewSpace","CONST_REF_WRITE"), 
												ResourceUtil.getText("apps/uilabels/AdcViewSpace","ERROR"));
					return false;
				}
			} else {
				AdcAbstractTag colTag = (AdcAbstractTag) ((AdcArrayTag) tag).getColTagRef().getData();
				AdcAbstractTag rowTag = (AdcAbstractTag) ((AdcArrayTag) tag).getRowTagRef().getData();
				if (colTag instanceof AdcConstTag && rowTag instanceof AdcConstTag) {
					int arrayColIndex = ((AdcConstTag)colTag).getIntValue();
					int arrayRowIndex = ((AdcConstTag)rowTag).getIntValue();
					AdcArray2D array2D = null;
					if (arrayTagData.getEditValue() == null) {
						array2D = TagUtils.createArray2D(arrayTagData.getDataType(), 
																  arrayTagData.getRows(), 
																  arrayTagData.getCols());
						arrayTagData.setEditValue(array2D);
					} else {
						array2D = (AdcArray2D)arrayTagData.getEditValue();
					}
					array2D.set(arrayRowIndex-1, arrayColIndex-1, dataValue);
					// If 2D string, maintain string length
					if (dataValue instanceof AdcString) {
						AdcString str = (AdcString)((AdcArray2D)arrayTagData.getInitValue()).get(0, 0);
						((AdcString) dataValue).setNumChars(str.getNumChars());
					}
				} else {
					MessageDialog.showMessage(this, ResourceUtil.getText("apps/uilabels/AdcViewSpace","CONST_REF_WRITE"), 
								 			ResourceUtil.getText("apps/uilabels/AdcViewSpace","ERROR"));
					return false;
				}
			}
		}
		return true;
	}
	
	/**
	 * Parses the text into a value of the tag's data type and assigns it as
	 * the edit value of the tag, checking the array indexes of array elements.
	 * 
	 * @param tag the tag to edit
	 * @param text the new value as text
	 * @return false if the value could not be assigned, otherwise true
	 */
	
	private boolean assignEditText(AdcAbstractTag tag, String text) {
		// Scalar tags take the parsed text directly. Array elements go through the index checks
		// below before anything is stored.
		if (tag instanceof AdcTag) {
			AdcDataType dataValue = TagUtils.createDataTypeFromString(((AdcTag) tag).getDataType(), text);
			// Set length in dataValue if it is an AdcString class
			if (dataValue instanceof AdcString) {
				AdcString str = (AdcString) ((AdcTag) tag).getInitValue();
				((AdcString) dataValue).setNumChars(str.getNumChars());
			}
			((AdcTag) tag).setEditValue(dataValue);
			return true;
		} else if (tag instanceof AdcArrayTag) {
			AdcTag arrayTagData = (AdcTag) ((AdcArrayTag) tag).getArrayTagRef().getData();
			AdcDataType dataValue = TagUtils.createDataTypeFromString(arrayTagData.getDataType(), text);
			if (TagUtils.is1DType(arrayTagData.getDataType())) {
				AdcDataOperand colRef = ((AdcArrayTag) tag).getColTagRef();
				// An element with no index reference cannot be written.
				if (colRef == null) {
					MessageDialog.showMessage(this, ResourceUtil.getText("apps/uilabels/AdcViewSpace","INDEX_REF_WRITE"), 
												ResourceUtil.getText("apps/uilabels/AdcViewSpace","ERROR"));
					return false;
				}
				AdcAbstractTag tagIndex = (AdcAbstractTag) colRef.getData();
				if (!(tagIndex instanceof AdcConstTag)) {
					MessageDialog.showMessage(this, ResourceUtil.getText("apps/uilabels/AdcViewSpace","CONST_REF_WRITE"), 
												ResourceUtil.getText("apps/uilabels/AdcViewSpace","ERROR"));
					return false;
				}
				int arrayIndex = ((AdcConstTag)tagIndex).getIntValue();
				// Valid indexes run from 1 to the array's column count. With 10 columns, index 10
				// writes slot 9 and index 11 is rejected.
				if (arrayIndex < 1) {
					MessageDialog.showMessage(this, ResourceUtil.getText("apps/uilabels/AdcViewSpace","INDEX_REF_WRITE"), 
												ResourceUtil.getText("apps/uilabels/AdcViewSpace","ERROR"));
					return false;
				}
				AdcArray1D array1D = null;
				if (arrayTagData.getEditValue() == null) {
					array1D = TagUtils.createArray1D(arrayTagData.getDataType(), arrayTagData.getCols());
					arrayTagData.setEditValue(array1D);
				} else {
					array1D = (AdcArray1D)arrayTagData.getEditValue();
				}
				if (arrayIndex > array1D.getCols()) {
					MessageDialog.showMessage(this, ResourceUtil.getText("apps/uilabels/AdcViewSpace","INDEX_REF_WRITE"), 
												ResourceUtil.getText("apps/uilabels/AdcViewSpace","ERROR"));
					return false;
				}
				array1D.set(arrayIndex-1, dataValue);
				// If 1D string, maintain string length
				if (dataValue instanceof AdcString) {
					AdcString str = (AdcString)((AdcArray1D)arrayTagData.getInitValue()).get(0);
					((AdcString) dataValue).setNumChars(str.getNumChars());
				}
				return true;
			} else {
				AdcDataOperand colRef = ((AdcArrayTag) tag).getColTagRef();
				AdcDataOperand rowRef = ((AdcArrayTag) tag).getRowTagRef();
				if (colRef == null || rowRef == null) {
					MessageDialog.showMessage(this, ResourceUtil.getText("apps/uilabels/AdcViewSpace","INDEX_REF_WRITE"), 
												ResourceUtil.getText("apps/uilabels/AdcViewSpace","ERROR"));
					return false;
				}
				AdcAbstractTag colTag = (AdcAbstractTag) colRef.getData();
				AdcAbstractTag rowTag = (AdcAbstractTag) rowRef.getData();
				if (!(colTag instanceof AdcConstTag) || !(rowTag instanceof AdcConstTag)) {
					MessageDialog.showMessage(this, ResourceUtil.getText("apps/uilabels/AdcViewSpace","CONST_REF_WRITE"), 
												ResourceUtil.getText("apps/uilabels/AdcViewSpace","ERROR"));
					return false;
				}
				int arrayColIndex = ((AdcConstTag)colTag).getIntValue();
				int arrayRowIndex = ((AdcConstTag)rowTag).getIntValue();
				// Both indexes are 1-based. Each must lie between 1 and the array's row or column
				// count.
				if (arrayColIndex < 1 || arrayRowIndex < 1) {
					MessageDialog.showMessage(this, ResourceUtil.getText("apps/uilabels/AdcViewSpace","INDEX_REF_WRITE"), 
												ResourceUtil.getText("apps/uilabels/AdcViewSpace","ERROR"));
					return false;
				}
				AdcArray2D array2D = null;
				if (arrayTagData.getEditValue() == null) {
					array2D = TagUtils.createArray2D(arrayTagData.getDataType(), 
															  arrayTagData.getRows(), 
															  arrayTagData.getCols());
					arrayTagData.setEditValue(array2D);
				} else {
					array2D = (AdcArray2D)arrayTagData.getEditValue();
				}
				int nColumns = array2D.getCols();
				int nRows = array2D.getRows();
				if (arrayColIndex > nColumns || arrayRowIndex > nRows) {
					MessageDialog.showMessage(this, ResourceUtil.getText("apps/uilabels/AdcViewSpace","INDEX_REF_WRITE"), 
												ResourceUtil.getText("apps/uilabels/AdcViewSpace","ERROR"));
					return false;
				}
				array2D.set(arrayRowIndex-1, arrayColIndex-1, dataValue);
				// If 2D string, maintain string length
				if (dataValue instanceof AdcString) {
					AdcString str = (AdcString)((AdcArray2D)arrayTagData.getInitValue()).get(0, 0);
					((AdcString) dataValue).setNumChars(str.getNumChars());
				}
				return true;
			}
		}
		// Tags that are neither scalar nor array elements are accepted unchanged.
		return true;
	}
	
	/**
	 * Assigns the edited value of a row to its tag and sends it.
	 * 
	 * @param panel the panel holding the row
	 * @param tag the edited tag
	 * @param dataValue the new value
	 */
	
	static void sendEditValue(DataViewEditPanel panel, AdcAbstractTag tag, AdcDataType dataValue) {
		// The task below is started even when the list is empty or an exception was logged.
		AdcTagList tagList = new AdcTagList();
		try {
			// Typed values use assignEditValue. Anything else, including null, is passed as text,
			// and String.valueOf turns null into "null".
			if (dataValue instanceof AdcDataType && panel.assignEditValue(tag, dataValue)) {
				if (dataValue.getValue() != null) {
					tagList.addTag(tag);
				}
			} else if (!(dataValue instanceof AdcDataType)) {
				if (panel.assignEditText(tag, String.valueOf(dataValue))) {
					tagList.addTag(tag);
				}
			}
		} catch (Exception e) {
			AppLogger.logError(e);
		}
		ProjectTagLinks.startTagTask(PlcManager.getLink(), tagList);
	}
	
	/**
	 * Charts the selected top-level rows. Nested array elements are used only when no top-level
	 * row is selected, and then only from the first expanded row with a selection. The callback is
	 * called even when no tag qualifies.
	 */
	private void chartSelectedTags() {
		Vector<AdcAbstractTag> tags = new Vector<AdcAbstractTag>();
		int[] selRows = table.getSelectedRows();
		if (selRows.length > 0) {
			for (int i = 0; i < selRows.length; i++) {
				AdcAbstractTag tag = (AdcAbstractTag) table.getTags().get(selRows[i]);
				if (tag != null && isChartable(tag)) {
					tags.add(tag);
				}
			}
		}
		if (selRows.length == 0) {
			for (int i = 0; i < table.getRowCount(); i++) {
				if (table.isExpanded(i)) {
					TagDataTable dt = table.getComponentFactory().getChildTable(i);
					int[] selElements = dt.getSelectedRows();
					if (selElements.length > 0) {
						for (int j = 0; j < selElements.length; j++) {
							Object[] value = TagUtils.resolveTagRef(dt.getRowKey(selElements[j]) , false);
							AdcAbstractTag tag = (AdcAbstractTag) value[0];
							if (tag != null && isChartable(tag)) {
								tags.add(tag);
							}
						}
						break;
					}
				}
			}
		}
		callback.addTags(tags);
	}
	
	/**
	 * Tags in the four listed categories are not charted. Scalar tags whose initial value is an
	 * array are not charted either.
	 */
	private static boolean isChartable(AdcAbstractTag tag) {
		int type = tag.getDataType();
		int category = AdcTagDefine.GetCategory(type);
		if ((category == 1003) ||
			(category == 1006) ||
			(category == 1009 || category == 1012)) {
				return false;
		}
		if (tag instanceof AdcTag) {
			AdcDataType datatype = ((AdcTag)tag).getInitValue();
			if (datatype instanceof AdcArray) {
				return false;
			}
		}
		return true;
	}
	
	protected final void clearLoaded() {
		loaded = false;
	}
	
	protected final void refresh() {
		table.refreshEditor();
	}
	
	/**
	 * 
	 * @param newTable the table whose columns are to be matched
	 */
	
	protected final void setTable(DataViewTable newTable) {
		table.synchronizeColumnsWith(newTable);
	}
	
	/**
	 * Loads the given rows into the table; an empty vector is padded
	 * to 50 empty rows.
	 * 
	 * @param v the rows to load
	 */
	
	protected final void loadTags(Vector v) {
		try {
			// An empty vector is padded in place to 50 null rows, so the caller's vector grows as
			// well.
			if (v.size() == 0) {
				v.setSize(50);
			}
			DataViewModel model = (DataViewModel) table.getActualModel();
			model.setRows(v);
		}
		catch (Exception e) {
			// A load failure is logged at debug level and shown to the user. The table keeps
			// whatever rows it had.
			AppLogger.logDebug(e);
			MessageDialog.showMessage(
					asComponent(), 
					ResourceUtil.getText("apps/uilabels/AdcViewSpace","LOAD_ERROR"), 
					ResourceUtil.getText("apps/uilabels/AdcViewSpace", "ERROR"));
		}
	}
	
	protected final void addTag(AdcAbstractTag tag) {
		table.containsTag(tag);
	}
	
	protected final void removeListeners() {
		// These calls must mirror the registrations in initComponents. The row listener is removed
		// by the same property name and listener object.
		sendEditsButton.removeActionListener(this);
		deleteRowsButton.removeActionListener(this);
		selectAllButton.removeActionListener(this);
		clearEditsButton.removeActionListener(this);
		helpButton.removeActionListener(this);
		chartButton.removeActionListener(this);
		DataViewRow dixr = new DataViewRow();
		dixr.classRemovePropertyChangeListener("prop.row.edited", rowEditedListener);
		table.clearTable();
		// The callback is cleared only after the chart button's listener is removed, so charting
		// cannot reach a null callback through the button.
		callback = null;
	}
	
	/**
	 * Updates the enabled state of certain elements of the DataView
	 * based on whether or not ADC is online.  This method should be
	 * called after a change to the editable state.
	 * 
	 * @param canEdit whether or not the main tables may be edited
	 */
	
	private void updateEditable(boolean canEdit) {
		// While offline, editing and sending are always off, whatever canEdit says.
		if (SystemState.isOnline()) {
			applyEditable(canEdit);
			sendEditsButton.setEnabled(canEdit);
		} else {
			applyEditable(false);
			sendEditsButton.setEnabled(false);
		}
	}
	
	/**
	 * Applies the argument to each of the relevant elements of the
	 * DataView that deal with editing.  This method does not 
	 * consider the online state.
	 * 
	 * @param canEdit whether or not the main tables may be edited
	 */
	
	private void applyEditable(boolean canEdit) {
		// Any active cell edit is stopped first, so a pending value is committed before the
		// model's editable state changes.
		if (table.isEditing()) {
			table.getCellEditor().stopCellEditing();
		}
		DataViewModel model = (DataViewModel) table.getActualModel();
		model.setEditable(canEdit);
	}
	
	/**
	 * Updates the edit fields for the DataView based on the
	 * online state.  Specifically, this method enables both
	 * the editing of values and also the SEND EDITS button.
	 */
	
	protected final void enableEditing() {
		updateEditable(true);
	}
	
	/**
	 * Updates the edit fields for the DataView based on the
	 * online state.  Specifically, this method disables both
	 * the editing of values and also the SEND EDITS button.
	 */
	
	protected final void disableEditing() {
		updateEditable(false);
	}
	
	/**
	 * This method is called when a key has been pressed.
	 */
	
	@Override
	public void keyPressed(KeyEvent event) {
		if (editable) {		
			// Ctrl-X matches only when Ctrl is the sole modifier, so Ctrl+Shift+X is not consumed.
			// Nothing is consumed while the panel is not editable.
			if ((event.getKeyCode() == KeyEvent.VK_X && event.getModifiers() == KeyEvent.CTRL_MASK)||
				(event.getKeyCode() == KeyEvent.VK_DELETE)) {
				/**
				 * Consume Ctrl-X cut and DEL operations.
				 */
				event.consume();
			}
		}
	}
	
	/**
	 * This method is called when a key has been typed.
	 */
	
	@Override
	public void keyTyped(KeyEvent event) {
		/* empty */
	}

	/**
	 * This method is called when a key has been released.
	 */
	
	@Override
	public void keyReleased(KeyEvent event) {
		/* empty */
	}

	private void initComponents() {
		sendEditsButton = new JButton();
		clearEditsButton = new JButton();
		selectAllButton = new JButton();
		deleteRowsButton = new JButton();
		helpButton = new JButton();
		scrollPane = new JScrollPane();
		chartButton = new JButton();

		sendEditsButton.setText("Send Edit(s)");
		sendEditsButton.setPreferredSize(new Dimension(101, 23));

		clearEditsButton.setText("Clear Edit(s)");
		clearEditsButton.setPreferredSize(new Dimension(101, 23));

		selectAllButton.setText("Select All");
		selectAllButton.setPreferredSize(new Dimension(101, 23));

		deleteRowsButton.setText("Delete Row(s)");

		helpButton.setText("Help");
		helpButton.setMaximumSize(new Dimension(93, 23));
		helpButton.setMinimumSize(new Dimension(93, 23));
		helpButton.setPreferredSize(new Dimension(93, 23));

		// Columns must fit the width because horizontal scrolling is turned off.
		scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

		chartButton.setText("Chart Tag(s)");

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 315, Short.MAX_VALUE)
					.addGroup(layout.createSequentialGroup()
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
							.addComponent(sendEditsButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
							.addComponent(clearEditsButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
							.addComponent(deleteRowsButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
							.addComponent(selectAllButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
							.addComponent(helpButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
							.addComponent(chartButton, GroupLayout.PREFERRED_SIZE, 101, GroupLayout.PREFERRED_SIZE)))
					 )
				 .addContainerGap() )
			 );
		layout.setVerticalGroup(
			 layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			 .addGroup(layout.createSequentialGroup()
			  .addContainerGap()
			  .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
				 .addComponent(sendEditsButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				 .addGap(2, 2, 2)
				 .addComponent(clearEditsButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE) )
				.addGroup(layout.createSequentialGroup()
				 .addComponent(selectAllButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				 .addGap(2, 2, 2)
				 .addComponent(deleteRowsButton) )
				.addGroup(layout.createSequentialGroup()
				 .addComponent(helpButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				 .addGap(2, 2, 2)
				 .addComponent(chartButton) ) )
			  .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
			  .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 164, Short.MAX_VALUE)
			  .addContainerGap() )
			 );

		// The table is created after the layout is set up and then placed in the scroll pane's
		// viewport.
		table = new DataViewTable(new DataViewModel(), "com.renlalio.apps.pac.desktop.dataview2panel", "DataViewTable");
		scrollPane.setViewportView(table);
		scrollPane.getViewport().setMinimumSize(new Dimension(10, 10));
		sendEditsButton.addActionListener(this);
		// Send stays disabled until enableEditing runs while online.
		sendEditsButton.setEnabled(false);
		deleteRowsButton.addActionListener(this);
		selectAllButton.addActionListener(this);
		clearEditsButton.addActionListener(this);
		helpButton.addActionListener(this);
		chartButton.addActionListener(this);
		HelpManager.setToolTipForObject(helpButton, "DATA_VIEW");
		// The row-edited listener is registered under the property name "prop.row.edited".
		// removeListeners removes it the same way.
		DataViewRow dixr = new DataViewRow();
		dixr.classAddPropertyChangeListener("prop.row.edited", rowEditedListener);
		editable = false;
	}
}
