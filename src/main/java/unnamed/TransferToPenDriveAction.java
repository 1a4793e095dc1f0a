/*
 * Menu action, kept as a lazily created singleton, that starts a project transfer to a pen drive.
 * perform checks in turn that checkNotBusy reports false and that the VersionInfo setting fits the
 * required pattern. It then checks that an open project has a CPU module and that the
 * configuration reports no invalid base. The first failing check shows an error message and stops.
 * Only when every check passes is a TransferDialogThread started with the open project.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcPlc;
import com.renlalio.common.model.project.AdcProject;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.ImageIcon;

public final class TransferToPenDriveAction
    extends GuardedAction 
{
    
    public static synchronized TransferToPenDriveAction getInstance()
    {
        if (instance == null)
        {
            instance = new TransferToPenDriveAction();
        }
        return instance;
    }


    private static TransferToPenDriveAction instance = null;


    protected TransferToPenDriveAction()
    {
        super(
                ResourceUtil.getText(
                    "apps/uilabels/AdcActions", 
                    "FILE_TRANSFER_TO_PEN_DRIVE_MI"),
                new ImageIcon(
                    ResourceUtil.loadImage(
                        "apps/images/transfer_proj_from_plc_usb.png")));
        putValue("SHORTNAME", 
                 ResourceUtil.getText(
                         "apps/uilabels/AdcActions", 
                         "FILE_TRANSFER_TO_PEN_DRIVE_MI"));
        putValue(Action.SHORT_DESCRIPTION, 
                 ResourceUtil.getText(
                         "apps/uilabels/AdcActions", 
                         "FILE_TRANSFER_TO_PEN_DRIVE_TIP"));
        // The action starts disabled and is then registered with ActionEnablement against the main
        // frame, using the codes 11, 4 and -100.
        setEnabled(false);
        ActionEnablement.register(
        		WindowUtils.getMainFrame(),
                11,
                4,
                -100, 
                this);
    }
    
    // The transfer is only allowed when the license key setting
    // matches the pattern "T..NA..RG..4T..W"
    @Override
    public final void perform(
        ActionEvent e)
    {
        
    	if (checkNotBusy()) {
    		return;
    	}

        AdcProject project;
        AdcPlc plcConfig;

        String adcProSetting = VersionInfo.getAdcProSetting();
        // String.matches needs the whole string to match, and each dot matches any one character
        // other than a line terminator, so only a 16-character value passes. A null setting takes
        // the license error branch.
        if (adcProSetting != null 
                && adcProSetting.matches(
                        "T..NA..RG..4T..W"))
        {
            project = ProjectState.getProject();
            // Without an open project, plcConfig stays null, so the user sees the same
            // NO_CPU_ERROR as for a configuration lacking a CPU module.
            plcConfig = project == null 
            			? null 
            			: project.getPlcConfig();

            if (plcConfig == null
            	|| plcConfig.getCpuModule() == null)
            {
                MessageDialog.showMessage(
                    WindowUtils.getMainFrame(),
                    ResourceUtil.getText(
                            "apps/uilabels/AdcPlcTools", 
                            "NO_CPU_ERROR"),
                     ResourceUtil.getText(
                             "apps/uilabels/AdcPlcTools", 
                             "ERROR"));
                return;
            }

            int[] invalidBase = plcConfig.getInvalidBase();
            // A non-null array fills the message from its first two elements, so it must hold at
            // least two.
            if (invalidBase != null)
            {
                MessageDialog.showMessage(
                    WindowUtils.getMainFrame(),
                    ResourceUtil.getText(
                            "apps/uilabels/AdcPlcTools", 
                            "INVALID_BASE_ERROR",
                            invalidBase[0],
                            invalidBase[1]),
                    ResourceUtil.getText(
                            "apps/uilabels/AdcPlcTools", 
                            "ERROR"));
                return;
            }
        }
        else
        {
            MessageDialog.showMessage(
                WindowUtils.getMainFrame(),
                ResourceUtil.getText(
                        "apps/uilabels/AdcPlcTools", 
                        "NO_LICENSE_KEY_ERROR"),
                ResourceUtil.getText(
                        "apps/uilabels/AdcPlcTools", 
                        "ERROR"));
            return;
        }

        // project is definitely assigned here only because every failure branch above returns.
        TransferDialogThread dialogThread = 
            new TransferDialogThread(this, project);
        dialogThread.start();
    }
}
