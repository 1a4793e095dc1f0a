/*
 * Walks a list of PacLocation differences between an admin PLC and its backup and applies the
 * accepted ones to the admin PLC as undoable edits. Some difference types only show an error
 * message. For the others, the user is asked per entry through a four-button option dialog, and a
 * "to all" answer stops further questions for the rest of the list. The first accepted entry opens
 * an UndoRedoManager update and posts a PlcUndoableEdit of the whole PLC. After the loop a
 * PlcResetEdit is posted and the update is closed, so every edit posted in between falls inside
 * that one update. The private helpers each build one edit, apply it, post it only when apply
 * returns true, and report that outcome as a boolean.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcBaseChassis;
import com.renlalio.common.model.plc.AdcBaseGroup;
import com.renlalio.common.model.plc.AdcChassisFactory;
import com.renlalio.common.model.plc.AdcCpuModule;
import com.renlalio.common.model.plc.AdcGsDriveFactory;
import com.renlalio.common.model.plc.AdcGsDriveModule;
import com.renlalio.common.model.plc.AdcIoModule;
import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcModuleFactory;
import com.renlalio.common.model.plc.AdcPlc;
import com.renlalio.common.model.plc.AdcSlot;

import java.awt.Window;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/*
 * 1) Scans difference list and merges backup to non-backup
 * 2) Presents options through a JOptionPane. Yes No YesToAll NoToAll
 * 3) Errors are presented via a MessageDialog
 *
 * 4) Undoable on a PLC basis, not on each diff entry
 */

public final class PlcMerger
{
  /**
   * Option order matters: merge maps the dialog's returned index as 0 = Yes, 1 = Yes to all, 2 =
   * No, 3 = No to all, and index 2 is also the default button.
   */
  private static final Object mergeOptions[] = new Object[4];
  private static final String mergeTitle;
  private static Icon infoIcon = null;

  /**
   * Labels and the dialog icon are loaded once, when the class is first initialized, so every call
   * to merge shares the same dialog texts.
   */
  static
  {
    mergeTitle = ResourceUtil.getText("apps/uilabels/AdcPlcComparator", "MERGE_TITLE");
    mergeOptions[0] = ResourceUtil.getText("apps/uilabels/AdcPlcComparator", "YES");
    mergeOptions[1] = ResourceUtil.getText("apps/uilabels/AdcPlcComparator", "YES_TO_ALL");
    mergeOptions[2] = ResourceUtil.getText("apps/uilabels/AdcPlcComparator", "NO");
    mergeOptions[3] = ResourceUtil.getText("apps/uilabels/AdcPlcComparator", "NO_TO_ALL");
    infoIcon = new ImageIcon(ResourceUtil.loadImage("apps/images/info.gif"));
  }

  /**
   * Mutates plc in place and returns that same instance. Every element of diffs must be a
   * PacLocation, because each element is cast. An empty list shows nothing, opens no undo update
   * and returns plc unchanged.
   */
  public static AdcPlc merge(AdcPlc plc, AdcPlc backup, List diffs, Window parent)
  {
    String message = null;
    int response = 0;
    boolean yesToAll = false;
    boolean noToAll = false;
    // Per-entry decision whether to apply the current difference. It is reset from yesToAll at the
    // top of every iteration.
    boolean doAllMergers = false;
    PlcUndoableEdit undoEdit = null;
    // Set once the undo update has been opened, so beginUpdate runs at most once per call and
    // endUpdate runs only when it was begun.
    boolean bSucceeded = false;

    PacLocation loc;
    for(Iterator i = diffs.iterator(); i.hasNext();)
    {
      message = null;
      // Example: if the user picks "Yes to all" on the third entry, yesToAll becomes true. The
      // fourth and later entries then start with doAllMergers true and are merged without a
      // dialog.
      doAllMergers = yesToAll;
      loc = (PacLocation) i.next();
      
      // The invalid group module type is reported and then skipped outright, even under "Yes to
      // all".
      if (loc.diffType == -20) /* INVALID_GROUP_MODULE */
      {
        message = ResourceUtil.getText("apps/uilabels/AdcPlcComparator", "INVALID_GROUP_MODULE", new Object[] { loc.pointRef, loc.baseGroupNumber, loc.chassisNumber, loc.slotNumber });
        MessageDialog.showMessage(parent, message, ResourceUtil.getText("apps/uilabels/AdcPlcComparator", "ERROR"));
        continue;
      }

      // The invalid chassis type is reported but not skipped. No message case or merge case
      // matches it, so nothing more happens for it.
      if (loc.diffType == -21) /* INVALID_CHASSIS */
      {
        MessageDialog.showMessage(parent, ResourceUtil.getText("apps/uilabels/AdcPlcComparator", "INVALID_CHASSIS", new Object[] { loc.baseGroupNumber, loc.chassisNumber }), ResourceUtil.getText("apps/uilabels/AdcPlcComparator", "ERROR"));
      }      
        
      // Once either "to all" flag is set, no further dialogs appear. Duplicates are excluded here
      // because they are reported unconditionally below.
      if (!yesToAll && !noToAll && loc.diffType != -9)
      {
        switch (loc.diffType)
        {
          case -5:
            message = ResourceUtil.getText("apps/uilabels/AdcPlcComparator", "SLOT_NOT_CONFIG", new Object[] { backup.getPlcId(), loc.baseGroupNumber, loc.chassisNumber, loc.slotNumber, loc.pointRef }); 
            break;

          case -4:
            message = ResourceUtil.getText("apps/uilabels/AdcPlcComparator", "SLOT_MISMATCH", new Object[] { backup.getPlcId(), loc.baseGroupNumber, loc.chassisNumber, loc.slotNumber, loc.groupRef, loc.pointRef }); 
            break;
            
          case -8:
            message = ResourceUtil.getText("apps/uilabels/AdcPlcComparator", "PHYS_SLOT_NOT_CONFIG", new Object[] { backup.getPlcId(), loc.baseGroupNumber, loc.chassisNumber, loc.slotNumber, loc.pointRef }); 
            break;

          case -6:
            message = ResourceUtil.getText("apps/uilabels/AdcPlcComparator", "PHYS_SLOT_MISMATCH", new Object[] { backup.getPlcId(), loc.baseGroupNumber, loc.chassisNumber, loc.slotNumber, loc.groupRef, loc.pointRef }); 
            break;

          case -2:
            if (loc.enabled)
            {
              message = ResourceUtil.getText("apps/uilabels/AdcPlcComparator", "PHY_BASEGROUP_MISSING", new Object[] { backup.getPlcId(), loc.baseGroupNumber }); 
            }
            else
            {
              message = ResourceUtil.getText("apps/uilabels/AdcPlcComparator", "CFG_BASEGROUP_MISSING", new Object[] { backup.getPlcId(), loc.baseGroupNumber }); 
            }
            break;
            
          case -1:
            if (loc.enabled)
            {
              message = ResourceUtil.getText("apps/uilabels/AdcPlcComparator", "PHY_CHASSIS_MISSING", new Object[] { backup.getPlcId(), loc.baseGroupNumber, loc.chassisNumber }); 
            }
            else
            {
              message = ResourceUtil.getText("apps/uilabels/AdcPlcComparator", "CFG_CHASSIS_MISSING", new Object[] { backup.getPlcId(), loc.baseGroupNumber, loc.chassisNumber }); 
            }
            break;

          case -11:
            message = ResourceUtil.getText("apps/uilabels/AdcPlcComparator", "CFG_GSDRIVE_MISSING", new Object[] { backup.getPlcId(), loc.gsDrive, loc.pointRef });
            break;
  
          case -12:
            message = ResourceUtil.getText("apps/uilabels/AdcPlcComparator", "PHY_GSDRIVE_MISSING", new Object[] { backup.getPlcId(), loc.gsDrive, loc.pointRef });
            break;
  
          case -10:
            message = ResourceUtil.getText("apps/uilabels/AdcPlcComparator", "GSDRIVE_MISMATCH", new Object[] { loc.gsDrive, loc.groupRef, loc.pointRef });
            break;
  
          case -3:
            // groupRef and pointRef are cast to Integer and shown as chassis part numbers, so this
            // type requires Integer values in both.
            message = ResourceUtil.getText("apps/uilabels/AdcPlcComparator", "CHASSIS_MISMATCH", new Object[] { backup.getPlcId(), loc.baseGroupNumber, loc.chassisNumber, AdcChassisFactory.GetPartNumber((Integer) loc.groupRef), AdcChassisFactory.GetPartNumber((Integer) loc.pointRef) });
            break;
  
          // Types without a case leave message null. No dialog is shown, so the entry is merged
          // only if "Yes to all" was chosen earlier.
          default:
        }
        
        if (message != null)
        {
          // showOptionDialog returns the chosen option's index, or JOptionPane.CLOSED_OPTION (-1)
          // when the dialog is closed. Both -1 and 2 (No) fall through the switch, leave
          // doAllMergers false and skip the entry.
          response = JOptionPane.showOptionDialog(parent, message, mergeTitle, JOptionPane.YES_NO_OPTION,
              JOptionPane.QUESTION_MESSAGE, infoIcon, mergeOptions, mergeOptions[2]);

          switch (response)
          {
            case 0:
              doAllMergers = true;
              break;

            case 1:
              doAllMergers = true;
              yesToAll = true;
              break;

            // "No to all" leaves yesToAll false. Every remaining entry then skips both the dialog
            // and the merge.
            case 3:
              noToAll = true;
          }

          // on the first merge, start the compound undoable edit
          if (doAllMergers)
          {
            // The whole-PLC undo edit is applied and posted before the first change, and only on
            // the first accepted entry.
            if (!bSucceeded)
            {
              UndoRedoManager.beginUpdate();
              undoEdit = new PlcUndoableEdit(plc);
              undoEdit.apply();
              UndoRedoManager.postEdit(undoEdit);
              bSucceeded = true;
            }
          }
        }
      }
      
      // Duplicates are reported regardless of the user's earlier answers and are never merged.
      if (loc.diffType == -9) /* RG_DUPLICATES */
      {
        message = ResourceUtil.getText("apps/uilabels/AdcPlcComparator", "RG_DUPLICATES", new Object[] { loc.baseGroupNumber });
        MessageDialog.showMessage(parent, message, ResourceUtil.getText("apps/uilabels/AdcPlcComparator", "RG_DUPS_TITLE"));
        continue;
      }
      
      if (doAllMergers)
      {
        boolean bSVC = false;
        AdcModule module = null;
        AdcModule moduleBKUP = null;

        switch (loc.diffType)
        {
          case -5: /* SLOT_NOT_CONFIG */
            bSVC = addModule(plc, loc);
            break;

          case -4: /* SLOT_MISMATCH */
            // The current admin module is captured before the slot is emptied. After the backup's
            // module is added, tags are removed between the old module and the new one. The new
            // module is passed only if it is also an I/O module, otherwise null. Tag removal
            // happens only when the replaced module is an I/O module.
            module = plc.getAdminModule(loc.baseGroupNumber, loc.chassisNumber, loc.slotNumber);
            bSVC = addSlot(plc, loc);
            if (bSVC)
            {
              bSVC = addModule(plc, loc);
              moduleBKUP = plc.getAdminModule(loc.baseGroupNumber, loc.chassisNumber, loc.slotNumber);

              if (module instanceof AdcIoModule)
              {
                if (!(moduleBKUP instanceof AdcIoModule))
                {
                  moduleBKUP = null;
                }

                IoTagRemover.removeModuleTagsBetween(WindowUtils.getMainFrame(), module, moduleBKUP, ProjectState.getProject(), true);
              }
            }
            break;

          case -8: /* PHYS_SLOT_NOT_CONFIG */
            // Tags of the existing I/O module are removed with no replacement before its slot is
            // emptied.
            module = plc.getAdminModule(loc.baseGroupNumber, loc.chassisNumber, loc.slotNumber);
            if (module instanceof AdcIoModule)
            {
              IoTagRemover.removeModuleTagsBetween(WindowUtils.getMainFrame(), module, null, ProjectState.getProject(), true);
            }
            bSVC = addSlot(plc, loc);
            break;

          case -6: /* PHYS_SLOT_MISMATCH */
            bSVC = addModule(plc, loc);
            break;

          // Replaces the admin chassis with a fresh chassis built from the part number in
          // pointRef. The slots are swapped, the old chassis is removed and the new one is added.
          // A failed swap or removal ends this case, and edits posted before the failure stay
          // posted.
          case -3: /* CHASSIS_MISMATCH */
          {
            bSVC = false;

            AdcBaseGroup groupAdmin = null;
            AdcBaseGroup groupOperating = null;
            AdcBaseChassis chassisAdmin = null;
            AdcBaseChassis chassisOperating = null;

            /* base group 0 is the local base group */
            if (loc.baseGroupNumber == 0)
            {
              groupAdmin = plc.getLocalBaseGroup();
              groupOperating = backup.getLocalBaseGroup();
            }
            else
            {
              groupAdmin = plc.getRemoteBaseGroup(loc.baseGroupNumber);
              groupOperating = backup.getRemoteBaseGroup(loc.baseGroupNumber);
            }

            /* admin chassis */
            if (groupAdmin != null)
            {
              chassisAdmin = groupAdmin.getBaseChassis(loc.chassisNumber);
              // pointRef must hold an Integer part number for this type.
              chassisOperating = AdcChassisFactory.NewInstance(((Integer) loc.pointRef).intValue());
              chassisAdmin.getNumSlots();
            }

            if (groupOperating != null)
            {
              AdcBaseChassis chassisBackup = groupOperating.getBaseChassis(loc.chassisNumber);
              chassisBackup.getNumSlots();
            }

            if (chassisOperating != null)
            {
              // When there is no admin chassis, an empty vector stands in for its slots in the
              // swap.
              Vector slotsAdmin = (chassisAdmin == null) ? new Vector() : chassisAdmin.getSlots();
              Vector slotsOperating = chassisOperating.getSlots();

              /* Swap the slots, remove the admin chassis, then add the new chassis in its place. */
              SlotSwapEdit ssEdit = new SlotSwapEdit(slotsOperating, slotsAdmin);
              bSVC = ssEdit.apply();
              
              if (bSVC == false)
              {
                break; /* give up, failure */
              }
              else
              {
                UndoRedoManager.postEdit(ssEdit);
                
                /* Now... remove the admin chassis */
                ChassisRemoveEdit removeChassis = new ChassisRemoveEdit(groupAdmin, loc.chassisNumber, null);
                bSVC = removeChassis.apply();
                if (bSVC == false)
                {
                  break; /* give up*/
                }
                else
                {
                  UndoRedoManager.postEdit(removeChassis);

                  /* Finally, add a new chassis to the admin side*/
                  AddChassisEdit addChassis = new AddChassisEdit(groupAdmin, loc.chassisNumber, chassisOperating);
                  // A failed add is not posted, yet the case still ends with bSVC true.
                  if (addChassis.apply())
                  {
                    UndoRedoManager.postEdit(addChassis);
                  }
                  bSVC = true;
                }
              }
            }
            else
            {
              // When the admin group is missing, no new chassis is built and nothing changes, but
              // the case counts as success.
              bSVC = true;
            }

            break;
          }

          // When loc.enabled is set, the base group is removed from the admin PLC. Otherwise a
          // remote base group is added, then each backup chassis is copied into it, along with a
          // new module for every backup slot whose operating module id is nonzero.
          case -2: /* base group missing */
            bSVC = false;

            if (loc.enabled) /* remove the group */
            {
              AdcCpuModule nbr = plc.getCpuModule();
              BaseGroupUndoEdit removetrBaseGroup = new BaseGroupUndoEdit(plc, loc.baseGroupNumber);
              if (removetrBaseGroup.apply())
              {
                UndoRedoManager.postEdit(removetrBaseGroup);
                bSVC = true;
              }
            }
            else /* add the base group plus all the chassis that go with it */
            {
              AdcCpuModule nbr = plc.getCpuModule();
              AddBaseGroupEdit addBaseGroup = new AddBaseGroupEdit(plc, loc.baseGroupNumber);
              if (addBaseGroup.apply())
              {
                UndoRedoManager.postEdit(addBaseGroup);
                bSVC = true;
                // The newly added group is looked up as a remote base group on both sides. If
                // either lookup returns null, only the empty group remains added.
                AdcBaseGroup adminBG = plc.getRemoteBaseGroup(loc.baseGroupNumber);
                AdcBaseGroup operBG = backup.getRemoteBaseGroup(loc.baseGroupNumber);

                if (operBG != null && adminBG != null)
                {
                  for (Object chassisEntry : operBG.getChassis())
                  {
                    AdcBaseChassis bcOp = (AdcBaseChassis) chassisEntry;
                    // The chassis is placed at the backup chassis's own base number, and the
                    // backup chassis instance is what gets handed to AddChassisEdit.
                    AddChassisEdit addChassis = new AddChassisEdit(adminBG, bcOp.getBaseNumber(), bcOp);
                    if (addChassis.apply())
                    {
                      UndoRedoManager.postEdit(addChassis);
                      Vector slots = bcOp.getSlots();
                      AdcSlot slot;

                      for (int sn = 0; sn < slots.size(); ++sn)
                      {
                        slot = (AdcSlot) slots.get(sn);
                        int moduleId = slot.getOperModuleId();
                        if (moduleId != 0)
                        {
                          AdcModule mod = AdcModuleFactory.NewInstance(moduleId);
                          // The slot index sn doubles as the slot number, so module positions
                          // follow the order of the backup chassis's slot vector.
                          AddModuleEdit addModule = new AddModuleEdit(plc, adminBG, bcOp, sn, mod);
                          if (addModule.apply())
                          {
                            UndoRedoManager.postEdit(addModule);
                          }
                        }
                      }
                    }
                    else
                    {
                      bSVC = false;
                      // The first chassis that fails to add stops the copy and marks failure.
                      // Chassis and modules posted before it remain.
                      break;
                    }
                  }
                }
              }

            }
            break;

          // When loc.enabled is set, the chassis is removed from the admin base group. Otherwise
          // one is added and filled with modules taken from the backup chassis.
          case -1: /* chassis missing */
            bSVC = false;

            if (loc.enabled) /* let's remove it */
            {
              AdcBaseGroup bg = null;

              if(loc.baseGroupNumber == 0)
              {
                // base group 0 is the local base group
                bg = plc.getLocalBaseGroup();
              }
              else
              {
                bg = plc.getRemoteBaseGroup(loc.baseGroupNumber);
              }

              if (bg != null)
              {
                ChassisRemoveEdit removeTrChassis = new ChassisRemoveEdit(bg, loc.chassisNumber, null);
                if (removeTrChassis.apply())
                {
                  UndoRedoManager.postEdit(removeTrChassis);
                  bSVC = true;
                }
              }
            }
            else /* we gotta add it */
            {
              AdcBaseGroup bg = null;
              AdcBaseGroup backupBg = null;
              AdcBaseChassis chassis = null;
              Integer newCf = null;
              AdcBaseChassis bcChkdr = null;

              if (loc.baseGroupNumber == 0)
              {
                bg = plc.getLocalBaseGroup();
                backupBg = backup.getLocalBaseGroup();
              }
              else
              {
                bg = plc.getRemoteBaseGroup(loc.baseGroupNumber);
                backupBg = backup.getRemoteBaseGroup(loc.baseGroupNumber);
              }

              if (backupBg != null)
              {
                bcChkdr = backupBg.getBaseChassis(loc.chassisNumber);
              }

              if (bg != null)
              {
                // A non-null Integer pointRef builds a fresh chassis from that part number. A null
                // pointRef falls back to the backup chassis itself, which may also be null and
                // then adds nothing.
                newCf = (Integer) loc.pointRef;

                if (newCf != null)
                {
                  chassis = AdcChassisFactory.NewInstance(newCf.intValue());
                }
                else 
                {
                  chassis = bcChkdr;
                }
              }

              if (chassis != null)
              {
                AddChassisEdit addChassis = new AddChassisEdit(bg, loc.chassisNumber, chassis);
                if (addChassis.apply())
                {
                  bSVC = true;
                  UndoRedoManager.postEdit(addChassis);
                  
                  // Modules are copied only when the backup group has a chassis at this number,
                  // using the same nonzero operating module id rule as for added base groups.
                  if (bcChkdr != null)
                  {
                    Vector slots = bcChkdr.getSlots();
                    AdcSlot slot;

                    for (int sn = 0; sn < slots.size(); ++sn)
                    {
                      slot = (AdcSlot) slots.get(sn);
                      int moduleId = slot.getOperModuleId();

                      if (moduleId != 0)
                      {
                        AdcModule mod = AdcModuleFactory.NewInstance(moduleId);
                        AddModuleEdit addModule = new AddModuleEdit(plc, bg, chassis, sn, mod);
                        if (addModule.apply())
                        {
                          bSVC = true;
                          UndoRedoManager.postEdit(addModule);
                        }
                      }
                    }
                  }
                }
              }
            }
            break;

          // The GsDriveEdit for the bus is applied first, and the backup drive is added only if
          // that succeeds.
          case -10: /* GSDRIVE_MISMATCH */
            bSVC = addCpuDrive(plc, loc);
            if (bSVC)
            {
              bSVC = addGsDrive(plc, loc);
            }
            break;

          case -11: /* CFG_GSDRIVE_MISSING */
            bSVC = addGsDrive(plc, loc);
            break;

          case -12: /* PHY_GSDRIVE_MISSING */
            bSVC = addCpuDrive(plc, loc);
            break;
        }
      }
    }

    // Closing happens only when an update was opened, keeping beginUpdate and endUpdate paired.
    if(bSucceeded)
    {
      // The reset edit is posted last, so it sits after all merge edits inside the same update.
      PlcResetEdit undoResetEdit = new PlcResetEdit(plc);
      undoResetEdit.apply();
      UndoRedoManager.postEdit(undoResetEdit);
      
      UndoRedoManager.endUpdate();
    }
    
    return plc;
  }

  /**
   * Adds the module named by the location's point reference to the location's slot on the admin side.
   */
  private static boolean addModule(AdcPlc plc, PacLocation loc)
  {
    // Returns false, with nothing posted, when the base group or chassis is absent on the admin
    // side.
    boolean bSVC = false;
    
    AdcBaseGroup bg = null;
    AdcBaseChassis chassis = null;
    AdcModule modAdmin = null;

    /* base group 0 is the local base group */
    if (loc.baseGroupNumber == 0)
    {
      bg = plc.getLocalBaseGroup();
    }
    else
    {
      bg = plc.getRemoteBaseGroup(loc.baseGroupNumber);
    }

    if (bg != null)
    {
      chassis = bg.getBaseChassis(loc.chassisNumber);
    }

    if (chassis != null)
    {
      // pointRef is turned into text with String.valueOf, so a null reference reaches the factory
      // as the string "null".
      modAdmin = AdcModuleFactory.NewInstance(String.valueOf(loc.pointRef));
      
      AddModuleEdit addModule = new AddModuleEdit(plc, bg, chassis, loc.slotNumber, modAdmin);
      if (addModule.apply())
      {
        UndoRedoManager.postEdit(addModule);
        bSVC = true;
      }
    }      
    
    return bSVC;
  }

  /**
   * Removes whatever module sits at loc.slotNumber on the admin side. Slot numbers must be below the
   * chassis slot count; for example, with 8 slots only 0 to 7 are accepted. Otherwise it returns
   * false and posts nothing.
   */
  private static boolean addSlot(AdcPlc plc, PacLocation loc)
  {
    // Base group 0 selects the local group, and any other number selects a remote group, as in
    // addModule.
    boolean bSVC = false;

    AdcBaseGroup bg = null;
    AdcBaseChassis chassis = null;

    /* base group 0 is the local base group */
    if (loc.baseGroupNumber == 0)
    {
      bg = plc.getLocalBaseGroup();
    }
    else
    {
      bg = plc.getRemoteBaseGroup(loc.baseGroupNumber);
    }

    if (bg != null)
    {
      chassis = bg.getBaseChassis(loc.chassisNumber);
    }

    int slots = loc.slotNumber;

    if (chassis != null)
    {
      if (slots < chassis.getNumSlots())
      {
        ModuleRemoveEdit removeModule = new ModuleRemoveEdit(plc, bg, chassis, loc.slotNumber, null);
        if (removeModule.apply())
        {
          UndoRedoManager.postEdit(removeModule);
          bSVC = true;
        }
      }
    }

    return bSVC;
  }

  /**
   * Builds a drive module for bus loc.gsDrive from the Integer module id in pointRef and adds it
   * to the CPU module. Returns false, with nothing posted, when the PLC has no CPU module or the
   * factory returns null.
   */
  private static boolean addGsDrive(AdcPlc plc, PacLocation loc)
  {
    boolean bSVC = false;

    AdcCpuModule adcModule = plc.getCpuModule();

    if (adcModule == null)
    {
      bSVC = false;
      return bSVC;
    }

    int busId = loc.gsDrive;
    int newModuleId = ((Integer) loc.pointRef).intValue();

    AdcGsDriveModule adcGsDrive = AdcGsDriveFactory.NewInstance(busId, newModuleId);
    if (adcGsDrive == null)
    {
      bSVC = false;
      return bSVC;
    }

    AddGsDriveEdit addGsDrive = new AddGsDriveEdit(plc, adcModule, busId, adcGsDrive);
    if (addGsDrive.apply())
    {
      UndoRedoManager.postEdit(addGsDrive);
      bSVC = true;
    }

    return bSVC;
  }

  /**
   * Applies a GsDriveEdit for bus loc.gsDrive on the PLC's CPU module. Returns true only when
   * apply succeeds and the edit is posted.
   */
  private static boolean addCpuDrive(AdcPlc plc, PacLocation loc)
  {
    boolean bSVC = false;

    AdcCpuModule adc = plc.getCpuModule();

    GsDriveEdit driveEdit = new GsDriveEdit(plc, adc, loc.gsDrive);
    if (driveEdit.apply())
    {
      UndoRedoManager.postEdit(driveEdit);
      bSVC = true;
    }

    return bSVC;
  }
  
  
}
