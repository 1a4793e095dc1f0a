package unnamed;

import com.renlalio.common.model.plc.AdcCommunicationModule;
import com.renlalio.common.model.plc.AdcCpuModule;
import com.renlalio.common.model.plc.AdcEthernetPort;
import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcModule_P3_ESCM;
import com.renlalio.common.model.plc.AdcSerialPort;
import com.renlalio.common.model.plc.AdcUsbPort;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcTag;

import java.awt.Component;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * This dialog provides common features to be used by some module dialogs.
 * Tag name editing and saving, and data view synching.
 */
public abstract class ModuleTagDialog extends BaseDialog
{
    /**
     * The AdcTag objects of the module, in the row order of the tag table.
     */
    protected Vector tags;

    /**
     * Field initializers run after the superclass constructor returns, so the project and its
     * lookup are set before either constructor body reads them.
     */
    protected AdcProject project = ProjectState.getProject();
    protected TagNameDictionary tagLookup = TagNameDictionary.getForProject(project);
    private HashMap optionsByObject = new HashMap();
    private TagNameUndoableEdit tagNames = new TagNameUndoableEdit(this);
    JComponent[] controls;

    public ModuleTagDialog(Window owner, AdcModule module)
    {
        super(owner);
        // Row i of the tag table is filled from tags[i], so this order fixes the row order.
        tags = TagUtils.getModuleStatusTags(project, module);
    }
    
    public ModuleTagDialog(Window owner, String title, boolean modal, 
        AdcModule module)
    {
        super(owner, title, modal);
        tags = TagUtils.getModuleStatusTags(project, module);
    }
    
    public abstract AdcModule getModule();

    @Override
    public final void configureDefaultButton(JButton button)
    {
        super.configureDefaultButton(button);
        
        // Disable the OK button in state 2
        boolean ok = button.getText().equalsIgnoreCase("ok");
        button.setEnabled(!ok || (PlcManager.getStateOrIdle() != 2));
    }
    
    protected final void initControls(JComponent... components)
    {
        // Controls start enabled only while a link exists.
        boolean enabled = (PlcManager.getLink() != null);
        
        // Set the controls to enabled/disabled state based on online state
        for (JComponent c : components)
        {
            c.setEnabled(enabled);
        }
        
        // Kept in a field so the same set stays reachable after setup.
        controls = components;
        
        // Add a listener to update the controls when the online state changes
        ModuleTagDialogOnlineListener stateListener = new ModuleTagDialogOnlineListener(this);
        SystemState.addListener(stateListener);
        
        // Hand the state listener to a window listener of this dialog
        addWindowListener(new WindowCloseListener(this, stateListener));
    }
    
    protected void setupTable(EditableTable table, float ratio0, float ratio1)
    {
        // The types of value we'll use to edit the icl and tag columns
        NamedTextField ntf = new NamedTextField();
        // The same field edits both columns, so the length limit and the popup listener added
        // later apply to both.
        ntf.setMaxLength(32);
        
        setupTableColumns(table, new ValueControl[] {ntf, ntf}, 
            tags, ratio0, ratio1);
    }

    protected final void setupTableColumns(EditableTable table, 
        ValueControl[] types, List tags, float... ratios)
    {
        // Fix the column layout
        final JTableHeader header = table.getTableHeader();
        header.setResizingAllowed(false);
        header.setReorderingAllowed(false);
        
        // types needs at least two entries; index 1 is the tag name editor.
        ValueControl tagField = types[1];
        ((Component) tagField).addMouseListener(
            new PopupTriggerMouseAdapter(this, table));
            
        // Finalize the table's value types and formatters
        table.setItems(types);
            
        // Total the currently preferred widths of the columns
        TableColumnModel columns = table.getColumnModel();
        int totalColumnWidth = 0;
        // The total is taken before any width changes, so each ratio is a share of the original
        // total.
        for (Iterator it = Collections.list(
            columns.getColumns()).iterator(); it.hasNext();)
        {
            TableColumn column = (TableColumn) it.next();
            totalColumnWidth += column.getPreferredWidth();
        }

        // Adjust columns based on ratios
        for (int i = table.getColumnCount() - 1; i >= 0; --i)
        {
            // ratios needs one entry per column. For example, a total of 300 with ratios 0.3 and
            // 0.7 gives 90 and 210; the cast truncates, so the sum can fall a pixel or two short.
            int newSize = (int) (totalColumnWidth * ratios[i]);
            TableColumn column = columns.getColumn(i);
            column.setPreferredWidth(newSize);
        }
        
        // Rows take the height of a text field so the cell editor fits without clipping.
        table.setRowHeight(new JTextField().getPreferredSize().height);
        
        // Set the icl column values
        List iclList = new ArrayList();
        // The existing column 0 values are rewrapped in ObservableValue, the type the rest of this
        // class reads from column 1.
        Vector rows = ((DefaultTableModel) table.getModel()).getDataVector();
        for (Iterator it = rows.iterator(); it.hasNext();)
        {
            Vector row = (Vector) it.next();
            iclList.add(row.get(0));
        }
        fillColumn(table, 0, iclList);

        // Set the tag column values
        List tagList = new ArrayList();
        for (Iterator it = tags.iterator(); it.hasNext();)
        {
            AdcTag tag = (AdcTag) it.next();
            tagList.add(tag.getTagName());
        }
        fillColumn(table, 1, tagList);
        
        table.addMouseListener(new ModuleTagTablePopupListener(this, table));
        
        addWindowListener(new TableScrollFitter(this, table));
    }
    
    /**
     * Only the first values.size() rows are written; later rows keep their cells. values must not
     * be longer than the row count.
     */
    protected static void fillColumn(EditableTable table, int column, List values)
    {
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        Vector rows = model.getDataVector();
        int count = values.size();
        for (int i = 0; i < count; ++i)
        {
            Vector row = (Vector) rows.get(i);
            row.set(column, new ObservableValue(values.get(i)));
        }
        model.fireTableDataChanged();
    }
    
    /**
     * Options are grouped per host object; a second value for the same property replaces the
     * first.
     */
    protected final void putOption(Object host, String property, Object value)
    {
        HashMap options = (HashMap) optionsByObject.get(host);
        if (options == null)
        {
            options = new HashMap();
            optionsByObject.put(host, options);
        }
        options.put(property, value);
    }

    /**
     * name must not be null. The old name is read now, before apply, so it is the name the tag had
     * when the edit was recorded.
     */
    protected final void setTagName(AdcTag tag, String name)
    {
        // Record the old and the new name of the tag
        String newName = name.trim();
        tagNames.oldNames.put(tag, tag.getTagName());
        tagNames.newNames.put(tag, newName);
    }

    /**
     * These should be all the tables that have the tag icl and tag name columns.
     */
    protected abstract EditableTable[] getTables();
    
    protected abstract EditableTable[] getDisplayTables();
    
    protected abstract boolean saveChanges();

    /**
     * Get a list of the tag vectors. In most cases you should have only one list.
     * <p>
     * Each list in the array should parallel its corresponding table in the
     * getTables array.
     */
    protected Vector[] getTagLists()
    {
        return new Vector[] {tags};
    }

    /**
     * If a tag name has been changed, save it. Then add the tags
     * to data view.
     */
    protected final void monitorTags()
    {
        // Stays true when nothing was edited, so unedited tags go straight to data view.
        boolean save = true;
        EditableTable[] tables = getTables();
        boolean modified = false;
        
        // See if any icl/tag names have been changed
        for (int tableIndex = 0; tableIndex < tables.length; ++tableIndex)
        {
            EditableTable table = tables[tableIndex];
            
            // If a cell editor is active, stop it to allow the save to succeed
            if (table.getCellEditor() != null)
            {
                // Stopping the editor pushes a pending edit into the model before the rows are
                // scanned.
                table.getCellEditor().stopCellEditing();
            }
        
            // If any have, set 'modified'
            DefaultTableModel tableModel = (DefaultTableModel) table.getModel();
            Vector rows = tableModel.getDataVector();
            for (int i = rows.size() - 1; i >= 0; --i)
            {
                Vector row = (Vector) rows.get(i);
                ObservableValue tagNameEntry = (ObservableValue) row.get(1);
                if (tagNameEntry.isEnabled3())
                {
                    // At least one tag name has been edited; save table data
                    modified = true;
                    // This leaves only the row loop; the outer loop still visits every table so
                    // each active editor is stopped.
                    break;
                }
            }
        }
        
        if (modified)
        {
            int selectedValue = JOptionPane.showConfirmDialog(
                WindowUtils.getMainFrame(),
                "A tag name has been modified.\nAll changes to this module " +
                "will be saved before monitoring tags.",
                "Message",
                JOptionPane.OK_CANCEL_OPTION);
            
            if (selectedValue == JOptionPane.OK_OPTION)
            {
                save = saveChanges();
            }
            else
            {
                // On cancel, or when saveChanges returns false, nothing is added to data view.
                save = false;
            }
        }
        
        if (save)
        {
            // Get the tags that will be tracked in data view
            Vector collectedTags = new Vector();
            Vector[] tagLists = getTagLists();
            for (int i = 0; i < tagLists.length; ++i)
            {
                // Tags are added in getTagLists order, one list after another.
                collectedTags.addAll(tagLists[i]);
            }
            if (SystemSettings.isInDev())
            {
                // Add the tags to data view
                DataView2Panel.getInstance();
                DataView2Panel.setSeriesData(collectedTags, getModule().getPartNumber());
            }
            else
            {
                // Add the tags to data view
                ConnectButton.getInstance();
                ConnectButton.setValues(collectedTags, getModule().getPartNumber());
            }
            
            String message = "<html>" +
                "Tags have been added to data view.<br>" +
                "Please go to data view to see monitored values.</html>";
            
            JOptionPane.showMessageDialog(this, message);
        }
    }

    /**
     * Prevent errors in unique tag names and presence of bad characters.
     */
    protected final boolean validateTagNames(EditableTable[] tables)
    {
        // Catch invalid tag names
        Vector names = new Vector();
        Vector[] tagLists = getTagLists();
        for (int t = 0; t < tables.length; ++t)
        {
            // The current list of references to AdcTag objects
            EditableTable table = tables[t];
            // The tag list must have at least as many entries as the table has rows.
            Vector tags = tagLists[t];
        
            // Check for operator errors
            DefaultTableModel tableModel = (DefaultTableModel) table.getModel();
            for (int i = 0, rows = tableModel.getDataVector().size(); i < rows; ++i)
            {
                AdcTag tag = (AdcTag) tags.get(i);
                
                Vector row = tableModel.getDataVector().get(i);
                ObservableValue tagNameEntry = (ObservableValue) row.get(1);

                // Names are checked trimmed, matching what setTagName stores.
                String tagName = ((String) tagNameEntry.getValue()).trim();
                if (!TagUtils.isValidTagName(tagName) ||
                    !TagUtils.isUsableTagName(tagName, tag.getSystemId()))
                {
                    JOptionPane.showMessageDialog(this, 
                        "Invalid tag name '" + tagName + "'", 
                        "Error",
                        JOptionPane.ERROR_MESSAGE);
                    // Only the first invalid name is reported.
                    return false;
                }
                
                names.add(tagName);
            }
        }
        
        // Detect duplicate tag names
        Vector allTags = new Vector();
        tagLists = getTagLists();
        for (int i = 0, multiplicity = tagLists.length; i < multiplicity; ++i)
        {
            Vector tags = tagLists[i];
            // allTags concatenates the lists in the same order names was built, so index i refers
            // to the same row in both.
            allTags.addAll(tags);
        }
        for (int i = 0, nameCount = names.size(); i < nameCount; ++i)
        {
            String name = (String) names.get(i);
        
            AdcTag existing = (AdcTag) tagLookup.findTag(name);
            // A name already held by the same tag is not a clash; a name used twice within these
            // tables is.
            if ((existing != null) && (existing != allTags.get(i)) ||
                (names.indexOf(name) != names.lastIndexOf(name)))
            {
                JOptionPane.showMessageDialog(this, 
                    "Tag name '" + name + "' has been used by another tag", 
                    "Error",
                    JOptionPane.ERROR_MESSAGE);
                return false;
            }
        }
        
        return true;
    }

    /**
     * Record tag changes set by the user in the given tables.
     * 
     * If you use this, you must also use validateTagNames to catch
     * errors before calling this.
     */
    protected void commitTagNames(EditableTable[] tables)
    {
        Vector[] tagLists = getTagLists();
        for (int t = 0; t < tables.length; ++t)
        {
            // The current list of references to AdcTag objects
            EditableTable table = tables[t];
            Vector tags = tagLists[t];
        
            DefaultTableModel tableModel = (DefaultTableModel) table.getModel();
            for (int i = 0, rows = tableModel.getDataVector().size(); i < rows; ++i)
            {
                Vector row = tableModel.getDataVector().get(i);
                ObservableValue tagNameEntry = (ObservableValue) row.get(1);
                // Only rows passing the same isEnabled3 test monitorTags uses are recorded.
                if (tagNameEntry.isEnabled3())
                {
                    AdcTag tag = (AdcTag) tags.get(i);
                    setTagName(tag, (String) tagNameEntry.getValue());
                }
            }
        }
    }
    
    /**
     * Saves the recorded tag names and options as undoable edits.
     */
    protected final void saveAll()
    {
        // Start an update sequence
        UndoRedoManager.beginUpdate();
            
        // Update the tag names
        if (!tagNames.newNames.isEmpty())
        {
            // Skipped when no name was recorded, so no empty edit is posted.
            tagNames.apply();
            UndoRedoManager.postEdit(tagNames);
        }
        
        // Save the recorded options of each object
        Iterator it = optionsByObject.keySet().iterator();
        while (it.hasNext())
        {
            Object host = null;
            ProjectUndoBase edit = null;
            host = it.next();
            HashMap options = (HashMap) optionsByObject.get(host);
            int groupNo = PlcManager.getGroup().getGroupNumber();
            int baseNo = PlcManager.getChassis().getBaseNumber();
            int slotNo = PlcManager.getSlot().getSlotNumber();

            // AdcModule is tested first, so a host that matches several types gets
            // ModuleSettingsEdit; any other type falls back to PropertyUndoEdit.
            if (host instanceof AdcModule)
            {
                edit = new ModuleSettingsEdit(
                    groupNo, baseNo, slotNo, (AdcModule) host, options);
            }
            else if (host instanceof AdcEthernetPort)
            {
                edit = new EthernetPortEdit(
                    (AdcEthernetPort) host, options);
            }
            else if (host instanceof AdcSerialPort)
            {
                edit = new SerialPortConfigEdit(
                    (AdcSerialPort) host, options);
            }
            else if (host instanceof AdcUsbPort)
            {
                edit = new UsbPortConfigEdit(
                    (AdcUsbPort) host, options);
            }
            else
            {
                edit = new PropertyUndoEdit(this, host, options);   
            }
            // Each edit is applied before it is posted.
            edit.apply();
            UndoRedoManager.postEdit(edit);
        }
        
        // End the update sequence
        UndoRedoManager.endUpdate();
    }
    
    protected final void openModuleEditor(AdcModule module)
    {
        // ESCM is excluded from this check
        if (VersionInfo.getCurrentFirmwareVersion().compareTo(VersionInfo.fwFeatureVersionMin) < 0
            && (module instanceof AdcCpuModule || module instanceof AdcCommunicationModule)
            && !(module instanceof AdcModule_P3_ESCM))
        {
            JOptionPane.showMessageDialog(this,
                "Not supported by this version of firmware.\nPlease upgrade the firmware.",
                "Error",
                JOptionPane.ERROR_MESSAGE);
            return;
        }
        
        ModuleInfoDialog dlg = new ModuleInfoDialog(module, this);
        dlg.show();
    }
    
    protected final void showHelpTopic()
    {
        // The topic is the text between the first and last underscore, so "Foo_Bar_Baz" gives
        // "Bar". A simple name with fewer than two underscores makes substring throw.
        String className = getClass().getSimpleName();
        String topic = className.substring(
            className.indexOf('_') + 1, className.lastIndexOf('_'));

        HelpManager.showTopic(topic);
    }
}
