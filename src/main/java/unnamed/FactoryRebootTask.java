/*
 * After a Yes/No warning dialog, a reboot-to-factory operation for the CPU module only is
 * dispatched; its result comes back through onChanged and is handed to the Swing event thread.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcModuleKey;
import com.renlalio.common.model.project.AdcProjectLink;

import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public final class FactoryRebootTask
    implements OperationResultListener, Runnable
{
    private AdcProjectLink link;

    public FactoryRebootTask(AdcProjectLink link) {
        this.link = link;
    }

    @Override
    public final void run() {
        Object optButtons[] = {
            "Yes, Reboot the PAC",
            "No, Cancel this Operation"
        };
        // The default button is index 1, Cancel; YES_OPTION matches only the first button, so
        // closing the dialog or choosing Cancel dispatches nothing.
        int result = JOptionPane.showOptionDialog(WindowUtils.getMainFrame(),
                                                  ResourceUtil.getText("apps/uilabels/AdcActionMessages", "REBOOT_TO_FACTORY_TEXT"),
                                                  ResourceUtil.getText("apps/uilabels/AdcActionMessages", "REBOOT_TO_FACTORY_TITLE"),
                                                  JOptionPane.YES_NO_OPTION,
                                                  JOptionPane.WARNING_MESSAGE,
                                                  null, optButtons, optButtons[1]);
        if (result == JOptionPane.YES_OPTION) {
            Vector modList = new Vector();
            modList.add(AdcModuleKey.CpuModuleKey());

            // Operation code 63 goes out with a one-element module list, and this task is the
            // result listener.
            PlcConfigIo.dispatchOperation(new PendingOperation(link,
                                                    63,
                                                    modList, this));
        }
    }

    @Override
    public final void onChanged(Object key, ValueHolder result) {
        // The result may arrive on any thread, so the Swing work is queued with invokeLater.
        SwingUtilities.invokeLater(new RebootToFactoryRunnable(this, result));
    }
}
