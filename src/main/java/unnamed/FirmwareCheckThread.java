/*
 * Checks the firmware of configurable modules in the connected PLC against supported versions,
 * then continues the upgrade dialog's flow. It walks the local base group first, then the remote
 * groups, and for each chassis holding a configurable module asks PlcConfigIo, over the dialog's
 * project link, for group data, the module ids of the base, and each matching slot's version.
 * Every mismatch gets its own error message; after the walk an unsupported result releases the
 * project and closes the dialog, otherwise it runs the retentive-tag copy or completes the dialog.
 */
package unnamed;

import com.renlalio.common.model.ftp.AdcVersionId;
import com.renlalio.common.model.plc.AdcBaseChassis;
import com.renlalio.common.model.plc.AdcBaseGroup;
import com.renlalio.common.model.plc.AdcConfigurableModule;
import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcPlc;
import com.renlalio.common.model.plc.AdcSlot;

import java.util.Iterator;
import java.util.Vector;

import javax.swing.JOptionPane;

final class FirmwareCheckThread extends Thread {

    final FirmwareUpgradeDialog dialog;

    FirmwareCheckThread(FirmwareUpgradeDialog firmwareupgradedialog) {
        dialog = firmwareupgradedialog;
    }

    @Override
    public final void run() {
        FirmwareUpgradeDialog d = dialog;
        boolean supported = true;
        byte[] groupData = null;
        boolean dataFetched = false;
        AdcPlc plc = PlcManager.getPlc();
        // Copying the remote groups lets the local group be inserted at index 0 without changing
        // the PLC's list, so it is checked first.
        Vector groups = new Vector(plc.getRemoteBaseGroups());
        groups.add(0, plc.getLocalBaseGroup());
        for (Iterator groupIterator = groups.iterator(); groupIterator.hasNext();) {
            AdcBaseGroup group = (AdcBaseGroup) groupIterator.next();
            int groupNumber = group.getGroupNumber();
            for (Iterator chassisIterator = group.getChassis().iterator(); chassisIterator.hasNext();) {
                AdcBaseChassis chassis = (AdcBaseChassis) chassisIterator.next();
                boolean hasConfigurable = false;
                int baseNumber = chassis.getBaseNumber();
                Iterator slotIterator = chassis.getSlots().iterator();
                // Stops at the first slot whose admin module is configurable; a chassis with none
                // makes no requests at all.
                do {
                    if (!slotIterator.hasNext()) {
                        break;
                    }
                    AdcSlot slot = (AdcSlot) slotIterator.next();
                    if (slot.getAdminModule() instanceof AdcConfigurableModule) {
                        hasConfigurable = true;
                        break;
                    }
                } while (true);
                if (hasConfigurable) {
                    // The group data is requested once per run, at the first chassis that needs
                    // it, and reused for every later group.
                    if (!dataFetched) {
                        groupData = (new PlcConfigIo()).requestBytes(dialog.projectLink);
                        dataFetched = true;
                    }
                    // The entry at the group number must be positive before the base is queried;
                    // with groupData[2] == 0, every chassis of group 2 is skipped, and a null
                    // reply skips all groups.
                    if (groupData != null && groupData[groupNumber] > 0) {
                        // The returned ids are indexed by slot number and compared against each
                        // slot's configured module id.
                        int[] moduleIds = (new PlcConfigIo()).requestIntPair(dialog.projectLink, groupNumber, baseNumber);
                        Iterator moduleIterator = chassis.getSlots().iterator();
                        do {
                            if (!moduleIterator.hasNext()) {
                                break;
                            }
                            AdcSlot slot = (AdcSlot) moduleIterator.next();
                            int slotNumber = slot.getSlotNumber();
                            AdcModule module = slot.getAdminModule();
                            int moduleId = module != null ? module.getModuleId() : 0;
                            // A slot is checked only when its configured module id equals the id
                            // the PLC reports there; other slots keep their config version
                            // unchanged.
                            if (module instanceof AdcConfigurableModule && moduleIds != null && moduleIds.length > slotNumber && moduleId == moduleIds[slotNumber]) {
                                AdcConfigurableModule configurableModule = (AdcConfigurableModule) module;
                                configurableModule.setConfigVersion(null);
                                AdcVersionId supportedVersion = VersionInfo.getModuleConfigVersion(Integer.valueOf(moduleId));
                                // A supported version of 0 for this module id means no version
                                // check, leaving the config version null.
                                if (supportedVersion.getIntValue() != 0) {
                                    AdcVersionId moduleVersion = (new PlcConfigIo()).requestVersion(dialog.projectLink, groupNumber, baseNumber, slotNumber);
                                    if (moduleVersion != null) {
                                        int comparison;
                                        // Only an exact match stores the version; a negative
                                        // comparison asks to upgrade the module firmware and a
                                        // positive one asks to upgrade the software.
                                        if ((comparison = moduleVersion.compareTo(supportedVersion)) == 0) {
                                            configurableModule.setConfigVersion(moduleVersion);
                                        } else {
                                            JOptionPane.showMessageDialog(dialog,
                                                    (new StringBuilder("The module firmware at group ")).append(groupNumber).append(" base ").append(baseNumber).append(" slot ").append(slotNumber).append(" is not supported.\nPlease upgrade the ").append(comparison <= 0 ? "module firmware" : "software").append(".").toString(),
                                                    "Error", JOptionPane.ERROR_MESSAGE);
                                            // The walk continues after a mismatch so each
                                            // unsupported slot gets its own message.
                                            supported = false;
                                        }
                                    }
                                }
                            }
                        } while (true);
                    }
                }
            }

        }

        if (!supported) {
            d.release(dialog.project);
            JOptionPane.showMessageDialog(d, "One or more module firmware versions are not supported.", "Error", JOptionPane.ERROR_MESSAGE);
            d.dispose();
        } else if (d.copyRetentive) {
            // updateProject runs whatever the result; a nonzero return code closes the dialog, and
            // zero goes on to the retentive tag copy.
            OperationResult result = dialog.execute();
            FirmwareUpgradeDialog.updateProject(dialog.project);
            if (result.returnCode != 0) {
                dialog.dispose();
            } else {
                dialog.finishCheck();
                // The response handler is given this thread so the copy dialog can report back to
                // it.
                dialog.retentiveDialog = new RetentiveTagCopyDialog(dialog, dialog.project, new FirmwareResponseHandler(this));
                (dialog.retentiveDialog).loadProject(dialog);
            }
        } else {
            dialog.finishCheck();
            dialog.complete();
        }
    }
}
