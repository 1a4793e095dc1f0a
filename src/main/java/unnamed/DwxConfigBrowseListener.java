/*
 * Handles the browse button of the DWX instruction editor: it asks for a configuration file,
 * checks that the file can be read, and loads it into the editor's instruction. The chosen path is
 * written to the path field, the remembered import directory and the instruction before the file
 * is parsed. A parsed configuration then refreshes the server fields and the tag table, while an
 * unreadable file or a failed parse shows an error dialog.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_DWX_Editor;
import com.bizwaredirect.DataWorxConfiguration;
import com.bizwaredirect.DataWorxModbusTCP;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;

public final class DwxConfigBrowseListener implements ActionListener {

    private AdcInst_DWX_Editor editor;

    public DwxConfigBrowseListener(AdcInst_DWX_Editor editor) {
        this.editor = editor;
    }
    
    public final void actionPerformed(ActionEvent actionEvent) {
        // Only events whose source is a JButton are handled; all others are ignored.
        if (actionEvent.getSource() instanceof JButton) {
            String curDir = null;
            DriveChooser configFileChooser;
            File dwxConfigFile = null;
            int dlgState = -1;
            // startMode is always true, so the dialog always opens, and the path field is used
            // only when the chooser reports no selected file.
            boolean startMode = true;
            DataWorxConfiguration dwxConfig;
            String msgProps = "apps/uilabels/AdcActionMessages";
            String dlgProps = "apps/uilabels/AdcInstPropDialog";

            if (startMode) {
                // The chooser opens in the last import directory, which is saved further down
                // through setDwxImportDir.
                curDir = AppPreferences.getDwxImportDir();

                configFileChooser = new DriveChooser(curDir, ResourceUtil.loadImage("apps/images/open.png"));
                configFileChooser.setFileFilter(new DwxFileFilter());
                configFileChooser.setDialogType(JFileChooser.OPEN_DIALOG);
                configFileChooser.setDialogTitle(ResourceUtil.getText(msgProps, "SELECT_PROJ_DIR"));
                dlgState = configFileChooser.showOpenDialog(WindowUtils.getMainFrame());
                dwxConfigFile = configFileChooser.getSelectedFile();
            }

            // Cancel or closing the dialog leaves dlgState other than APPROVE_OPTION, so nothing
            // is changed.
            if (dlgState == JFileChooser.APPROVE_OPTION || !startMode) {

                if (dwxConfigFile == null) {
                    dwxConfigFile = new File((String) editor.configPathField.getValue());
                }

                // A missing, non-regular or unreadable file clears the editor's selected
                // configuration and reports the path instead of loading it.
                if (dwxConfigFile == null || !dwxConfigFile.isFile() || !dwxConfigFile.canRead()) {
                    editor.selectedConfig = null;
                    MessageDialog.showMessage(WindowUtils.getMainFrame(),
                            ResourceUtil.getText(msgProps, "ERROR_READ_DIR",
                            dwxConfigFile.getPath()),
                            ResourceUtil.getText(msgProps, "CANNOT_READ"));
                    return;
                } else {
                    try {
                        editor.configPathField.setPath(dwxConfigFile.getPath());
                        // Remembers the file's parent directory so that the next browse starts
                        // there.
                        AppPreferences.setDwxImportDir(dwxConfigFile.getParent());
                        editor.instruction.setServerConfigPath(dwxConfigFile.getPath());
                        // The editor stays disabled while the file is read and is re-enabled on
                        // both the normal path and the exception path.
                        editor.setEnabled(false);
                        if (dwxConfigFile != null && dwxConfigFile.getPath().length() > 0) {
                            // A null result means the file could not be parsed, and the else
                            // branch reports that to the user.
                            dwxConfig = DataWorxModbusTCP.ReadConfiguration(dwxConfigFile.getPath());
                            // update components from selected file
                            if (dwxConfig != null) {
                                editor.instruction.setDataWorxConfiguration(dwxConfig);
                                editor.updateServerFields();
                                editor.updateTagTable();
                            } else {
                                MessageDialog.showMessage(editor,
                                        ResourceUtil.getText(dlgProps, "REMOTE_TAGDB_NOT_READ"),
                                        ResourceUtil.getText(dlgProps, "ERROR"));
                            }
                        } else {
                            MessageDialog.showMessage(editor,
                                    ResourceUtil.getText(dlgProps, "REMOTE_LOC_NOT_SPECIFIED"),
                                    ResourceUtil.getText(dlgProps, "ERROR"));
                        }
                        editor.setEnabled(true);
                    } catch (Exception e) {
                        AppLogger.logError(e);
                        editor.setEnabled(true);
                    }
                }
            }
        }
    }
}
