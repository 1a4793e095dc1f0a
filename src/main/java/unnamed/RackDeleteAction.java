/*
 * Deletes the chassis or module selected in a rack panel as one undoable step. The action is used
 * through a BaseGroupPanel held in userData. A chassis goes only after a confirmation dialog, and
 * its IO tags are removed before a ChassisRemoveEdit is applied. A module goes after its tags are
 * removed, through a ModuleRemoveEdit. Each successful edit is posted to UndoRedoManager inside a
 * beginUpdate block.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcBaseChassis;
import com.renlalio.common.model.plc.AdcBaseGroup;
import com.renlalio.common.model.plc.AdcIoModule;
import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcSlot;
import com.renlalio.common.model.project.AdcProject;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JFrame;
import javax.swing.KeyStroke;

public class RackDeleteAction extends ClipboardAction {
    public RackDeleteAction() {
        super("Delete");
        // Bound to the Delete key with no modifier.
        putValue("AcceleratorKey", KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));
        // Registers a RefreshOnPropertyChange with this action so that PLC property changes reach
        // it.
        PlcManager.addPropertyChangeListener(new RefreshOnPropertyChange(this));
    }

    /**
     * actionPerformed acts only when userData is a BaseGroupPanel. The no-argument form leaves
     * userData as ClipboardAction sets it.
     */
    public RackDeleteAction(BaseGroupPanel rackPanel) {
        this();
        this.userData = rackPanel;
    }

    /**
     * Usable only when both checks pass: a chassis or CPU is selected, and the inherited
     * conditions hold.
     */
    public final boolean isUsable() {
        if (isChassisOrCpuSelected() && super.isUsable())
            return true;
        return false;
    }

    public final void perform(ActionEvent actionevent) {
        actionPerformed(actionevent);
    }

    public void actionPerformed(ActionEvent actionevent) {
        boolean updated = false;
        if ((userData instanceof BaseGroupPanel)) {
            BaseGroupPanel rackpanel = (BaseGroupPanel) userData;
            Object obj;
            if ((obj = rackpanel.getSelection()) != null) {
                UndoRedoManager.beginUpdate();
                if ((obj instanceof AdcBaseChassis)) {
                    AdcBaseGroup adcbasegroup = rackpanel.getGroup();
                    AdcBaseChassis adcbasechassis = (AdcBaseChassis) obj;
                    // only the last chassis of a group may be deleted
                    if (adcbasechassis.getBaseNumber() == adcbasegroup.getNumChassis()) {
                        DeleteChassisDialog deletechassisdialog;
                        (deletechassisdialog = new DeleteChassisDialog(this, WindowUtils.getMainFrame())).setVisible(true);
                        // Only result 0 from the dialog goes on to the removal.
                        if (deletechassisdialog.result == 0) {
                            BaseGroupPanel rackpanel1 = rackpanel;
                            AdcBaseGroup adcbasegroup2;
                            int i;
                            AdcBaseChassis adcbasechassis2;
                            if ((adcbasegroup2 = rackpanel.getGroup()) != null) {
                                // The chassis is looked up again from the selection's location.
                                // findBaseAt returns -1 when no base is there, which skips the
                                // removal.
                                if ((i = rackpanel1.findBaseAt(rackpanel1.getSelectionLocation())) > -1)
                                    if ((adcbasechassis2 = adcbasegroup2.getBaseChassis(i)) != null) {
                                        JFrame jframe = WindowUtils.getMainFrame();
                                        AdcProject adcproject = ProjectState.getProject();
                                        AdcBaseChassis adcbasechassis1 = adcbasechassis2;
                                        // Collects the IO components of every IO module in the
                                        // chassis's slots, so that their tags are removed in one
                                        // call.
                                        ArrayList arraylist = new ArrayList();
                                        Object obj2;
                                        Object obj1;
                                        AdcModule adcmodule;
                                        for (Iterator iterator = adcbasechassis1.getSlots().iterator(); iterator.hasNext(); ) {
                                            obj2 = iterator.next();
                                            if ((adcmodule = ((AdcSlot) (obj1 = obj2)).getAdminModule()) instanceof AdcIoModule)
                                                arraylist.addAll(((AdcIoModule) adcmodule).getIoComponents());
                                        }
                                        ChassisRemoveEdit chassisRemoveEdit;
                                        // The chassis edit is built only when tag removal returns
                                        // true. It is posted to the undo history only if apply
                                        // reports success.
                                        if (IoTagRemover.removeIoComponentTags(jframe, arraylist, adcproject, false, false)) {
                                            chassisRemoveEdit = new ChassisRemoveEdit(adcbasegroup2, adcbasechassis2.getBaseNumber(), rackpanel1);
                                            if ((chassisRemoveEdit.apply()))
                                                UndoRedoManager.postEdit(chassisRemoveEdit);
                                        }
                                    }
                            }
                            // Set whenever the dialog returned 0, whatever the steps above did, so
                            // the update is ended rather than flushed.
                            updated = true;
                        }
                    } else {
                        // A chassis other than the last one only opens this dialog. updated stays
                        // false, so the update is flushed.
                        MidChassisDeleteDialog midchassisdeletedialog;
                        (midchassisdeletedialog = new MidChassisDeleteDialog(this, WindowUtils.getMainFrame())).setVisible(true);
                    }
                } else if (rackpanel.getSelection() instanceof AdcSlot) {
                    AdcSlot adcslot;
                    AdcBaseGroup adcbasegroup3;
                    int j;
                    AdcBaseChassis adcbasechassis3;
                    int k;
                    // Slots holding either of two admin module ids refuse deletion and show a
                    // NOT_ALLOWED message from the AdcModuleView labels.
                    if ((adcslot = (AdcSlot) rackpanel.getSelection()).getAdminModuleId() == 2013331201)
                        MessageDialog.showMessage(WindowUtils.getMainFrame(), ResourceUtil.getText("apps/uilabels/AdcModuleView", "NO_DEL_P3_EXP"), ResourceUtil.getText("apps/uilabels/AdcModuleView", "NOT_ALLOWED"));
                    else if (adcslot.getAdminModuleId() == 2013331202) {
                        MessageDialog.showMessage(WindowUtils.getMainFrame(), ResourceUtil.getText("apps/uilabels/AdcModuleView", "NO_DEL_P3_RS"), ResourceUtil.getText("apps/uilabels/AdcModuleView", "NOT_ALLOWED"));
                    } else if (adcslot.getAdminModule() != null) {
                        if ((adcbasegroup3 = rackpanel.getGroup()) != null) {
                            if ((j = rackpanel.findBaseAt(rackpanel.getSelectionLocation())) > -1)
                                if ((adcbasechassis3 = adcbasegroup3.getBaseChassis(j)) != null)
                                    if ((k = rackpanel.findSlotAt(adcbasechassis3.getBaseNumber(), rackpanel.getSelectionLocation())) > -1) {
                                        AdcProject adcproject1 = ProjectState.getProject();
                                        ModuleRemoveEdit moduleRemoveEdit = null;
                                        // The module's tags are removed first. The edit is posted,
                                        // and updated set, only if apply succeeds.
                                        if (IoTagRemover.removeModuleTags(rackpanel, adcbasechassis3.getAdminModule(k), adcproject1))
                                            if ((moduleRemoveEdit = new ModuleRemoveEdit(PlcManager.getPlc(), adcbasegroup3, adcbasechassis3, k, rackpanel)).apply()) {
                                                UndoRedoManager.postEdit(moduleRemoveEdit);
                                                updated = true;
                                            }
                                    }
                        }
                    }
                }
                // Ends the update when something changed; otherwise flushUpdate closes it.
                if (updated)
                    UndoRedoManager.endUpdate();
                else
                    UndoRedoManager.flushUpdate();
            }
        }
    }

}
