/*
 * Shows a modal dialog that imports or exports one kind of project data, chosen by the mode value:
 * rung comments for mode 2 and tag data for any other mode. The constructor builds one path row
 * (label, text field, Browse button) and, outside mode 2, an 'Include I/O Tags' check box, and
 * registers this dialog as listener on each of its buttons. Pressing Import or Export first
 * normalizes the typed path against the directory of the remembered default path and writes it
 * back into the field. The path is then handed to the project managers, and afterwards it is saved
 * through AppPreferences for the next dialog. Tag imports go through importTags, which merges the
 * loaded tags into the shared tag table model inside one undo update.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcTag;
import com.renlalio.common.model.tag.AdcTagList;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Iterator;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Import and Export Dialog<br> Note: Import collects the path and filename
 * information, but does not validate that the corresponding file exists until
 * the import or export is attempted.
 * 
 */
public final class ImportExportDialog extends BaseDialog implements ActionListener
{
    private static final Object labels[] = { ResourceUtil.getText("apps/uilabels/AdcPlcComparator", "YES"),
            ResourceUtil.getText("apps/uilabels/AdcPlcComparator", "YES_TO_ALL"),
            ResourceUtil.getText("apps/uilabels/AdcPlcComparator", "NO"),
            ResourceUtil.getText("apps/uilabels/AdcPlcComparator", "NO_TO_ALL"), };

    //
    // Member Variables
    //

    private JButton importButton; // ok button
    private JButton exportButton; // ok button
    private JButton closeButton; // cancel button
    private JButton helpButton; // help button

    private JButton importBrowseButton; // brow button on the import path.
    private JButton exportBrowseButton; // brow button on the export path.

    /**
     * Holds the source path for an import; it is created only when isImport is true, so it stays
     * null in export dialogs, just as exportPathField stays null in import dialogs.
     */
    private TextFieldWidget importPathField; // field to store the import file path and
    // name.
    private TextFieldWidget exportPathField; // field to store the export file path and
    // name.
    private String helpTopic;
    // 1: instructions, 2: rung comments, otherwise I/O tags
    private int mode;
    /**
     * Supplies the extension that normalizeFilename appends to bare names, and is also offered as
     * the filter in both Browse choosers.
     */
    private CsvFileFilter fileFilter;
    /**
     * Created only for export dialogs and placed on the panel only when mode is not 2; its value
     * picks the last argument passed to lookupTagIndex.
     */
    private BooleanCheckBoxField exportTagsCheckBox;
    /**
     * Created only for import dialogs; when checked, importTags runs with loader mode 0, and when
     * unchecked with mode 2.
     */
    private BooleanCheckBoxField importTagsCheckBox;
    //
    private boolean isImport;

    //
    // Constructors
    //

    /**
     * Import and Export Dialog<br>
     * 
     */
    public ImportExportDialog(Frame parent, int mode, boolean isImport)
    {
        super(parent);
        // Kept because getDefaultPath, setDefaultPath and actionPerformed all branch on it after
        // construction.
        this.mode = mode;
        GridBagConstraints gbc = null;
        this.isImport = isImport;

        fileFilter = new CsvFileFilter();

        // Configure the dialog title.
        if (mode == 1)
        {
            // The title key depends on both mode and direction, for example mode 2 with isImport
            // false uses EXPORT_RUNG_CMTS_TITLE.
            setTitle(ResourceUtil.getText("apps/uilabels/AdcUserToolActions", isImport ? "IMPORT_INST_TITLE" : "EXPORT_INST_TITLE"));
        }
        else if (mode == 2)
        {
            setTitle(ResourceUtil.getText("apps/uilabels/AdcUserToolActions", isImport ? "IMPORT_RUNG_CMTS_TITLE" : "EXPORT_RUNG_CMTS_TITLE"));
        }
        else
        {
            setTitle(ResourceUtil.getText("apps/uilabels/AdcUserToolActions", isImport ? "IMPORT_IO_TITLE" : "EXPORT_IO_TITLE"));
        }

        setModal(true);
        setResizable(false);

        // Layout controls on the dialog.
        JPanel panel = new JPanel(new GridBagLayout());

        // One constraints object is reused for every cell, so each value changed for one control
        // (gridx, insets, fill, gridwidth, anchor) carries over to the next add unless it is set
        // again.
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.insets.top = 5;
        gbc.anchor = GridBagConstraints.LINE_START;

        if (isImport)
        {
            // Add the import from location.
            importPathField = new TextFieldWidget();
            importPathField.setNameText(ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "FROM_LOC"));
            // Prefills the field with the remembered path for this mode; modes other than 1, 2 and
            // 3 start with an empty field.
            importPathField.applyValue((Object) getDefaultPath());
            importPathField.enableCaretUpdates(true);
            panel.add(importPathField.getNameLabel(), gbc);

            gbc.gridx++;
            gbc.insets.left = 5;
            panel.add(importPathField.getPanel(), gbc);

            gbc.gridx++;

            importBrowseButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "BROWSE"));
            importBrowseButton.addActionListener(this);
            panel.add(importBrowseButton, gbc);

            // Next row.
            gbc.gridy++;
            // The check box on the next row would inherit this fill, so fill is set back to NONE
            // just before the check box is added.
            gbc.fill = GridBagConstraints.HORIZONTAL;

            importButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "IMPORT"));
            importButton.addActionListener(this);
            showWithButtons(importButton);
            configureDefaultButton(importButton);

            gbc.gridx = 0;
            // 'Include I/O Tags' option box, shown for tag imports
            importTagsCheckBox = new BooleanCheckBoxField();
            importTagsCheckBox.setNameText("Include I/O Tags");
            // Rung comment dialogs leave the check box off the panel; it still exists, but its
            // value is never read because the mode 2 branch of actionPerformed returns before
            // reaching it.
            if (mode != 2)
            {
                gbc.gridwidth = 2;
                gbc.anchor = GridBagConstraints.WEST;
                gbc.fill = GridBagConstraints.NONE;
                panel.add(importTagsCheckBox.buildPanel(), gbc);
                gbc.gridwidth = 1;
                panel.add(Box.createHorizontalGlue());
                // The same topic names are chosen again in actionPerformed when Help is pressed,
                // so the tooltip and the shown topic stay in step.
                helpTopic = new String("IMP_TAGS");
            }
            else
            // help topic for rung comment imports
            {
                helpTopic = new String("IMP_RUNG_CMT");
            }

        }
        else
        {
            // Add the export to location.
            exportPathField = new TextFieldWidget();
            exportPathField.setNameText(ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "TO_LOC"));
            // Same prefill as the import side, keyed by mode through getDefaultPath.
            exportPathField.applyValue((Object) getDefaultPath());
            exportPathField.enableCaretUpdates(true);
            panel.add(exportPathField.getNameLabel(), gbc);

            gbc.gridx++;
            gbc.insets.left = 5;
            panel.add(exportPathField.getPanel(), gbc);

            gbc.gridx++;

            exportBrowseButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "BROWSE"));
            exportBrowseButton.addActionListener(this);
            panel.add(exportBrowseButton, gbc);

            // Next row.
            gbc.gridy++;
            gbc.fill = GridBagConstraints.HORIZONTAL;

            exportButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "EXPORT"));
            exportButton.addActionListener(this);
            showWithButtons(exportButton);
            configureDefaultButton(exportButton);

            gbc.gridx = 0;
            // 'Include I/O Tags' option box, shown for tag exports
            exportTagsCheckBox = new BooleanCheckBoxField();
            exportTagsCheckBox.setNameText("Include I/O Tags");
            // Mirrors the import layout: the check box spans two columns on row 1 except in mode
            // 2.
            if (mode != 2)
            {
                gbc.gridwidth = 2;
                gbc.anchor = GridBagConstraints.WEST;
                gbc.fill = GridBagConstraints.NONE;
                panel.add(exportTagsCheckBox.buildPanel(), gbc);
                gbc.gridwidth = 1;
                panel.add(Box.createHorizontalGlue());
                helpTopic = new String("EXP_TAGS");
            }
            else
            // help topic for rung comment exports
            {
                helpTopic = new String("EXP_RUNG_CMT");
            }
        }

        // Add the close button.
        closeButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "CLOSE"));
        closeButton.addActionListener(this);
        showWithButtons(closeButton);
        bindEscapeToClose(closeButton);

        // Add the help button.
        helpButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "HELP"));
        helpButton.addActionListener(this);
        showWithButtons(helpButton);

        getContentPane().add(panel, BorderLayout.CENTER);

        // Sizes the dialog only after every row and button has been added; since it is not
        // resizable, controls added later would not get room.
        pack();

        // Bind the help topic to the help button.
        HelpManager.setToolTip(helpButton, helpTopic);
    }

    /**
     * @return String the default path for file import/export
     */
    private String getDefaultPath()
    {
        String temp = "";

        // Modes 1 and 3 share the tag file preference and mode 2 uses the comment file preference;
        // any other mode returns an empty path.
        if ( (mode == 1) || (mode == 3) )
        {
            temp = AppPreferences.getImportExportTagFile();
        }
        else if (mode == 2)
        {
            temp = AppPreferences.getImportExportCmtFile();
        }

        return temp;

    }

    /**
     * sets the default import export path for future import/export references
     * 
     * @param path
     */
    private void setDefaultPath(String path)
    {
        // Mirrors getDefaultPath, so a path used in a dialog whose mode is not 1, 2 or 3 is not
        // remembered.
        if ( (mode == 1) || (mode == 3) )
        {
            AppPreferences.setImportExportTagFile(path);
        }
        else if (mode == 2)
        {
            AppPreferences.setImportExportCmtFile(path);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void actionPerformed(ActionEvent event)
    {
        // Only one of the import and export button sets exists in a given dialog; the other fields
        // stay null and never equal the event source.
        Object source = event.getSource();

        if (source == closeButton)
        {
            // Press cancel to quit.
            dispose();
        }
        else if (source == helpButton)
        {
            // Help opens the same topic that the constructor bound as the help button's tooltip.
            if (mode == 2)
            {
                HelpManager.showTopic(isImport ? "IMP_RUNG_CMT" : "EXP_RUNG_CMT");
            }
            else
            {
                HelpManager.showTopic(isImport ? "IMP_TAGS" : "EXP_TAGS");
            }
            return;
        }
        else if (source == importButton)
        {
            String path = (String) importPathField.getValue();

            // Append file extension, if unspecified.
            File defaultFile = new File(getDefaultPath());

            // is it a valid directory?
            String parentDir = null;

            // The parent directory comes from the saved default path, not the typed one: a saved
            // directory is used as is, an existing saved file gives its folder (an existing
            // C:\data\old gives C:\data), and a missing or empty path leaves it null.
            if (defaultFile.isDirectory())
            {
                parentDir = defaultFile.getPath();
            }

            // no valid directory, use the parent of an existing file.
            else if (defaultFile.isFile())
            {
                parentDir = defaultFile.getParent();
            }

            // With a null parent directory a relative name stays relative, because
            // normalizeFilename then builds the File with no parent.
            path = ImportExportDialog.this.normalizeFilename(path, fileFilter.extension, parentDir);

            // Writing the normalized path back matters because the mode 2 branch below and
            // importTags both read the field again, not the local variable.
            importPathField.applyValue((Object) path);

            if (mode == 2)
            {
                // Import rung comments to existing logic.
                AdcProject project = ProjectState.getProject();
                int errCode = 0;
                String file = String.valueOf(importPathField.getValue());
                File importFile = new File(file);
                // A missing file stops the import before any project call, keeps the dialog open,
                // and leaves the saved path unchanged.
                if (!importFile.isFile())
                {
                    MessageDialog.showMessage(WindowUtils.getMainFrame(), ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "CANNOT_OPEN_FILE", file), ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "IMPORT_FAILED"));
                    return;
                }
                // The format flag is 1 when the name ends in .xls in any letter case, otherwise 0;
                // a return of 0 is success, 1 shows the rung import failure, and any other code
                // shows no message but still saves the path below.
                if ( (errCode = ProjectManager.exportProject(project, file, file.toLowerCase().endsWith(".xls") ? 1 : 0, 0)) == 0)
                {
                    // An open Rung Comments window shows the imported text, not its old rows.
                    RungCommentEdit.hideEditorIfShowing();
                    MessageDialog.showWarning(WindowUtils.getMainFrame(), ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "IMPORT_SUCCEEDED"), ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "IMPORT_SUCCEEDED_TITLE"));
                    // The dialog is disposed before the update events are dispatched; the undo
                    // history is discarded and the project marked changed only on this success
                    // path.
                    dispose();
                    ListenerRegistry.dispatchOnEdt(new Integer(0), 2, Integer.valueOf(3));
                    ListenerRegistry.dispatchOnEdt(project, 50, Integer.valueOf(1));
                    UndoRedoManager.discardAll();
                    ProjectState.markProjectChanged();
                }
                else
                    if (errCode == 1)
                    {
                        MessageDialog.showMessage(WindowUtils.getMainFrame(), ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "RUNG_IMPORT_FAILED", file), ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "IMPORT_FAILED"));
                    }
                // Reached after failure codes too, so even a failed import replaces the remembered
                // comment file path.
                setDefaultPath(file);
                return;
            }

            // Tag imports read the check box only here, after the mode 2 branch has returned.
            Boolean result = (Boolean) importTagsCheckBox.getValue();
            // import IO-Tag config list
            // is option a yes?
            if (result)
            {
                importTags(0);
            }
            else
            {
                importTags(2);
            }

            // Dispatch an editor mode change when both looked-up states match.
            Object adcProjectObj = null;
            Object adcEdiorModeObj = null;

            // This check runs after importTags whether that import succeeded, failed or closed the
            // dialog; the event is sent only when registry key 1 holds Integer 1 and key 19 holds
            // Integer 3, and any non-Integer value skips it.
            adcProjectObj = ListenerRegistry.lookup(WindowUtils.getMainFrame(), 1);
            adcEdiorModeObj = ListenerRegistry.lookup(WindowUtils.getMainFrame(), 19);
            if ( (adcProjectObj instanceof Integer) && (((Integer) adcProjectObj).intValue() == 1))
            {
                if ( (adcEdiorModeObj instanceof Integer) && (((Integer) adcEdiorModeObj).intValue() == 3))
                {
                    ListenerRegistry.dispatchOnEdt(ProjectState.getProject(), 11, Integer.valueOf(17));
                }
            }
        }
        else if (source == exportButton)
        {
            String path = (String) exportPathField.getValue();

            // Append file extension, if unspecified.
            File fileData = new File(getDefaultPath());
            // Parent directory derivation is the same as on the import side: saved directory, or
            // folder of an existing saved file, or null.
            String parentDir = null;

            if (fileData.isDirectory())
            {
                parentDir = fileData.getPath();
            }
            else if (fileData.isFile())
            {
                parentDir = fileData.getParent();
            }

            path = ImportExportDialog.this.normalizeFilename(path, fileFilter.extension, parentDir);
            exportPathField.applyValue((Object) path);

            java.io.File termFile = new java.io.File(path);
            // Overwrite existing file, if necessary.
            if (termFile.isFile())
            {
                // An existing target needs a Yes before it is deleted and rewritten; any other
                // answer, including closing the prompt, returns with the dialog open and the
                // normalized path left in the field.
                int answer = JOptionPane.showConfirmDialog(WindowUtils.getMainFrame(),
                        ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "EXPORT_OVERWRITE", path),ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "EXPORT"), JOptionPane.YES_NO_OPTION);
                // do not overwrite - go back to dialog
                if (answer != JOptionPane.YES_OPTION)
                {
                    return;
                }

                // Delete the file and recreate it.
                termFile.delete();
            }

            // Export rung comments from existing logic.
            if (mode == 2)
            {
                int errCode = 0;
                AdcProject project = ProjectState.getProject();
                String file = String.valueOf(exportPathField.getValue());
                // Uses the same .xls flag rule as the comment import; success closes the dialog,
                // and failure shows a message and keeps it open.
                if ( (errCode = ProjectManager.convertProjectFiles(project, file, file.toLowerCase().endsWith(".xls") ? 1 : 0)) == 0)
                {
                    MessageDialog.showWarning(WindowUtils.getMainFrame(), ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "EXPORT_SUCCEEDED"), ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "EXPORT_SUCCEEDED_TITLE"));
                    dispose();
                }
                else
                {
                    MessageDialog.showMessage(WindowUtils.getMainFrame(), ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "RUNG_EXPORT_FAILED", file), ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "EXPORT_FAILED"));
                }
                // The path is remembered whether or not the comment export succeeded.
                setDefaultPath(path);
                return;
            }

            // is option a yes?
            Boolean result = (Boolean) exportTagsCheckBox.getValue();
            int errCode = 0;
            // Checked passes 0 as the last lookupTagIndex argument and unchecked passes 2, the
            // same pairing as importTags; a nonzero result shows no message and leaves the dialog
            // open, and the path is saved afterwards in both cases.
            if (result)
            {
                // 'Include I/O Tags' selected
                if ( (errCode = ProjectTagLookup.lookupTagIndex(ProjectState.getProject(), String.valueOf(exportPathField.getValue()), 0, 0)) == 0)
                {
                    MessageDialog.showWarning(WindowUtils.getMainFrame(), ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "EXPORT_SUCCEEDED"), ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "EXPORT_SUCCEEDED_TITLE"));
                    dispose();
                }
            }
            else
            {
                // 'Include I/O Tags' not selected
                if ( (errCode = ProjectTagLookup.lookupTagIndex(ProjectState.getProject(), String.valueOf(exportPathField.getValue()), 0, 2)) == 0)
                {
                    MessageDialog.showWarning(WindowUtils.getMainFrame(), ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "EXPORT_SUCCEEDED"), ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "EXPORT_SUCCEEDED_TITLE"));
                    dispose();
                }
            }

            // SAVE THE PATH
            setDefaultPath(path);

        }
        else if (source == importBrowseButton)
        {
            DriveChooser driveChooser;

            // The chooser starts from the remembered default path for this mode, independent of
            // what is typed in the field.
            String path = getDefaultPath();

            driveChooser = new DriveChooser(path, ResourceUtil.loadImage("apps/images/import.png"));

            String filename = (String) importPathField.getValue();
            File importFile = new File(filename);

            // If the field names a directory, the chooser opens inside it; otherwise the typed
            // name is preselected, even when that file does not exist.
            if (importFile.isDirectory())
            {
                driveChooser.setCurrentDirectory(importFile);
            }
            else
            {
                driveChooser.setSelectedFile(importFile);
            }

            driveChooser.addChoosableFileFilter(fileFilter);
            driveChooser.setDialogType(JFileChooser.OPEN_DIALOG);

            final String title = ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "IMPORT_CHOOSER_TITLE");

            driveChooser.setDialogTitle(title);
            final String select = "Select";

            // Approving only copies the chosen path into the field; nothing is imported until the
            // Import button is pressed, which normalizes it again.
            if (driveChooser.showDialog(WindowUtils.getMainFrame(), select) == JFileChooser.APPROVE_OPTION)
            {
                File selectedFile = driveChooser.getSelectedFile();
                String fullPath = selectedFile.getPath();

                importPathField.applyValue( (Object) fullPath);
            }
        }
        else if (source == exportBrowseButton)
        {
            DriveChooser driveChooser;

            String path = getDefaultPath();

            driveChooser = new DriveChooser(path, ResourceUtil.loadImage("apps/images/export.png"));

            String filename = (String) exportPathField.getValue();
            File exportFile = new File(filename);

            if (exportFile.isDirectory())
            {
                driveChooser.setCurrentDirectory(exportFile);
            }
            else
            {
                driveChooser.setSelectedFile(exportFile);
            }

            driveChooser.addChoosableFileFilter(fileFilter);
            // SAVE_DIALOG lets the user type a new file name; the overwrite prompt still happens
            // later, when Export is pressed.
            driveChooser.setDialogType(JFileChooser.SAVE_DIALOG);

            final String title = ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "EXPORT_CHOOSER_TITLE");

            driveChooser.setDialogTitle(title);

            final String select = "Select";

            if (driveChooser.showDialog(WindowUtils.getMainFrame(), select) == JFileChooser.APPROVE_OPTION)
            {
                File selectedFile = driveChooser.getSelectedFile();
                String fullPath = selectedFile.getPath();

                // Like the import side, this only fills the field and saves no preference.
                exportPathField.applyValue( (Object) fullPath);
            }
        }
    }

    /**
     * Normalizes a filename: an empty name falls back to the parent path, a
     * missing extension gets the default extension, and a relative path is
     * resolved against the parent path.
     * 
     * @param filename
     * @param defaultExtension
     * @param parentPath
     */
    private String normalizeFilename(String filename, String defaultExtension,
            String parentPath)
    {
        // Prints the caller location and all three arguments to standard output on every call, and
        // prints the result at the end.
        System.out.println ( AppLogger.callerLocation () + "normalizeFilename: (params)  filename:" + filename + "  defaultExtension:" + defaultExtension + "  parentPath:" + parentPath );
        // Basic validation
        if (filename == null || filename.trim().length() == 0)
        {
            // An empty or blank name falls back to parentPath, which may itself be null; a null or
            // directory result skips all later steps and is returned as is.
            filename = parentPath;
        }

        // Directory paths are returned unchanged, so choosing a folder never gains an extension.
        if (filename != null && filename.trim().length() != 0
                && !new File(filename).isDirectory())
        {
            // Check to see whether the filename has an extension.
            String ext = null;
            int index = -1;

            // lastIndexOf scans the whole path, so a dot in a directory name, as in
            // old.dir\report, counts as an extension and nothing is appended; a trailing dot also
            // counts.
            if (filename != null && (index = filename.lastIndexOf('.')) != -1)
            {
                ext = filename.substring(index + 1).toLowerCase();
            }

            // A name without a dot gets the default extension: report with parent C:\work becomes
            // report plus a dot and that extension, then C:\work\ is prefixed below.
            if (ext == null)
            {
                // Append extension.
                filename = (filename + "." + defaultExtension);
            }

            // Normalize an absolute name, if necessary.
            if (!new File(filename).isAbsolute()) // If this path is a relative path
            {
                // Resolution happens after the extension is added; with a null parentPath the File
                // has no parent, so the name stays relative.
                filename = new File(parentPath, filename).getPath();
            }
        }
        System.out.println ( AppLogger.callerLocation () + "normalizeFilename: final:" + filename);
        return filename;
    }

    /**
     * Imports tags from csv file
     * 
     * @param importMode
     *            - mode passed on to the tag file loader
     */
    private void importTags(int importMode)
    {
        AdcProject project = ProjectState.getProject();

        // Reads the field that actionPerformed has just overwritten with the normalized path.
        String file = (String) importPathField.getValue();

        ProjectTagFiles fileData = new ProjectTagFiles();
        // The loader gets the project, the path, a fixed 0 and the caller's mode, which is 0 or 2
        // depending on the check box.
        AdcTagList taglist = fileData.loadTags(project, file,
                0, importMode);
        ProjectTagTableModel mgr = ProjectTagTableModel.getInstance();

        // A null list shows no message and leaves the dialog open with the path unsaved.
        if (taglist != null)
        {
            if (taglist.sizeOfTags() > 0 && file.length() > 0)
            {
                AdcTag newTag = null;
                try
                {
                    // All additions and updates are grouped in one undo update; endUpdate is
                    // reached only if every tag is applied without an IllegalArgumentException.
                    UndoRedoManager.beginUpdate();

                    Iterator it = taglist.getTags().iterator();
                    Object tmp = null;

                    while (it.hasNext())
                    {
                        tmp = it.next();
                        newTag = (AdcTag) tmp;

                        // Does a tag already exist with this id or name?
                        AdcTag existingTag = null;
                        // Matching by system id takes priority, and the name is tried only when no
                        // tag has that id, so a file tag whose id matches one tag and whose name
                        // matches another updates the id match.
                        existingTag = mgr.findTagById(newTag.getTagSystemId());
                        if (existingTag == null)
                        {
                            existingTag = mgr.findTagByName(newTag.getTagName());
                        }

                        // does not exist - add it
                        if (existingTag == null)
                        {
                            // New tags are added as copies with freshly allocated Modbus addresses
                            // rather than using the loaded object directly.
                            AdcTag myTag = new AdcTag(newTag);
                            myTag.allocateModbusAddresses();
                            mgr.addTag(myTag);
                        }
                        else
                        // update existing
                        {
                            // An existing tag is updated in place from the loaded values instead
                            // of being replaced.
                            existingTag.setAll(newTag);
                        }
                    }

                    UndoRedoManager.endUpdate();
                    MessageDialog.showWarning(WindowUtils.getMainFrame(), ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "IMPORT_SUCCEEDED"), ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "IMPORT_SUCCEEDED_TITLE"));

                }
                catch (IllegalArgumentException iae)
                {
                    // On failure the update is flushed, and the message names the tag being
                    // processed when the exception was thrown, followed by the exception text.
                    UndoRedoManager.flushUpdate();
                    String newTagName = newTag.getTagName();
                    String newTagSysID = newTag.getSystemId();
                    String fileData2 = "'" + newTagName + "', ID " + newTagSysID;

                    MessageDialog.showMessage(WindowUtils.getMainFrame(), ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "IO_TAG_IMPORT_FAILED", file) +
                            "\nERROR in tag named '" + fileData2 + "\n" + iae.getMessage(),
                            ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "IMPORT_FAILED"));
                }

                // close import dialog
                dispose();

                // set the project dirty flag
                ProjectState.markProjectChanged();

                // Reached after both success and a caught failure, so the dialog closes, the
                // project is marked changed and the path is remembered either way.
                setDefaultPath(file);
            }
            else
            {
                // An empty tag list or an empty path shows this warning and keeps the dialog open
                // for another try.
                MessageDialog.showWarning(WindowUtils.getMainFrame(), ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "IMPORT_EMPTY"), ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "IMPORT_EMPTY_TITLE"));
            }
        }
    }
}
