/*
 * Panel with three spinners for group, base and slot that narrows a tag table to the tags of one
 * slot of the current PLC. rebuildMaps walks the local and remote base groups and fills two shared
 * maps, keeping only chassis that have at least one configured slot whose module matches the
 * inherited dataType. refreshGroups, refreshChassis and refreshSlots then cascade, each loading
 * its spinner from the maps and passing its lowest number to the next level. The last step fills
 * the table with the tags that sortTags picks. Spinner changes re-run the cascade from the level
 * that changed.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcAnalogInputModule;
import com.renlalio.common.model.plc.AdcAnalogIoModule;
import com.renlalio.common.model.plc.AdcAnalogOutputModule;
import com.renlalio.common.model.plc.AdcBaseChassis;
import com.renlalio.common.model.plc.AdcBaseGroup;
import com.renlalio.common.model.plc.AdcDiscreteInputModule;
import com.renlalio.common.model.plc.AdcDiscreteOutputModule;
import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcPlc;
import com.renlalio.common.model.plc.AdcSlot;
import com.renlalio.common.model.tag.AdcTag;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.DefaultCellEditor;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerListModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.TableColumn;

public final class ModuleSelectionPanel extends TagTypeEditorPanel implements ChangeListener {
  private AdcPlc plc;
  /**
   * Maps each base group to the sorted-later list of base numbers of its qualifying chassis;
   * groups with no qualifying chassis are left out.
   */
  private HashMap groupChassisMap;
  /**
   * Maps each qualifying chassis to the slot numbers whose modules match dataType; it is filled as
   * a side effect of collectBaseNumbers.
   */
  private HashMap chassisSlotMap;
  private JSpinner groupSpinner;
  private JSpinner baseSpinner;
  /**
   * Despite its name, this spinner lists slot numbers, taken from the chassisSlotMap values.
   */
  private JSpinner chassisSpinner;

  /**
   * Constructor.
   */
  public ModuleSelectionPanel() {
    super();
    // The PLC is captured once here; every later map build and group lookup in this panel uses
    // this reference.
    plc = PlcManager.getPlc();
  }

  @Override
  public final BaseAction createDeleteAction() {
    // The panel offers no separate delete action.
    return null;
  }

  @Override
  protected final void createButtonPanel() {
    // The maps must be built before refreshGroups below reads them.
    rebuildMaps();

    buttonPanel = new JPanel(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();

    gbc.gridy = 0;
    gbc.gridx = 0;
    gbc.insets.left = 5;
    gbc.insets.top = 2;
    gbc.insets.bottom = 3;
    gbc.insets.right = 6;
    gbc.anchor = GridBagConstraints.FIRST_LINE_START;
    gbc.fill = GridBagConstraints.HORIZONTAL;

    JLabel label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
            "GROUP_NUM"));
    label.setFont(tableFont);
    buttonPanel.add(label, gbc);

    gbc.gridx++;
    label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
            "BASE_NUM"));
    label.setFont(tableFont);
    buttonPanel.add(label, gbc);

    gbc.gridx++;
    label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
            "SLOT_NUM"));
    label.setFont(tableFont);
    buttonPanel.add(label, gbc);

    // Second grid row: each spinner sits under its label from the first row.
    gbc.gridx = 0;
    gbc.gridy = 1;
    gbc.insets.bottom = 0;
    groupSpinner = new JSpinner();
    groupSpinner.setFont(tableFont);
    groupSpinner.addChangeListener(this);
    buttonPanel.add(groupSpinner, gbc);

    gbc.gridx++;
    baseSpinner = new JSpinner();
    baseSpinner.setFont(tableFont);
    baseSpinner.addChangeListener(this);
    buttonPanel.add(baseSpinner, gbc);

    gbc.gridx++;
    chassisSpinner = new JSpinner();
    chassisSpinner.setFont(tableFont);
    chassisSpinner.addChangeListener(this);
    buttonPanel.add(chassisSpinner, gbc);

    // Spinners must exist before this call, since it sets their models and enabled state.
    refreshGroups(plc);

    // The trailing glue takes all extra width, keeping the spinners packed to the left.
    gbc.weightx = 1;
    gbc.gridx++;
    buttonPanel.add(Box.createHorizontalGlue(), gbc);
  }

  @Override
  public final void setTags(Vector tags) {
    this.tags = tags;
    rebuildMaps();
    refreshGroups(plc);
  }

  /**
   * Fresh maps are created on each call, so entries from a previous build never linger. With no
   * PLC, both maps stay empty and refreshGroups disables the controls.
   */
  private void rebuildMaps() {
    groupChassisMap = new HashMap();
    chassisSlotMap = new HashMap();

    AdcBaseGroup baseGroup;
    List chassisList;
    Vector baseGroups;
    if (plc != null) {
      baseGroup = plc.getLocalBaseGroup();
      chassisList = collectBaseNumbers(baseGroup);
      if (chassisList.size() > 0) {
        groupChassisMap.put(baseGroup, chassisList);
      }

      baseGroups = plc.getRemoteBaseGroups();
      for (Iterator it = baseGroups.iterator(); it.hasNext();) {
        baseGroup = (AdcBaseGroup) it.next();
        chassisList = collectBaseNumbers(baseGroup);
        if (chassisList.size() > 0) {
          groupChassisMap.put(baseGroup, chassisList);
        }
      }
    }
  }

  /**
   * A chassis counts only if collectSlotNumbers yields at least one slot. In that case it is
   * recorded in chassisSlotMap and its base number is returned.
   */
  private List collectBaseNumbers(AdcBaseGroup baseGroup) {
    List chassisList = new ArrayList();

    AdcBaseChassis baseChassis;
    Vector chassis = baseGroup.getChassis();
    for (Iterator it = chassis.iterator(); it.hasNext();) {
      baseChassis = (AdcBaseChassis) it.next();
      List slotList = collectSlotNumbers(baseChassis);
      if (slotList.size() > 0) {
        chassisSlotMap.put(baseChassis, slotList);
        chassisList.add(new Integer(baseChassis.getBaseNumber()));
      }
    }
    return chassisList;
  }

  private List collectSlotNumbers(AdcBaseChassis chassis) {
    List slotList = new ArrayList();

    AdcSlot slot;
    Vector slots = chassis.getSlots();
    for (Iterator it = slots.iterator(); it.hasNext();) {
      slot = (AdcSlot) it.next();
      // Unconfigured slots are never offered.
      if (slot.isConfigured()) {
        AdcModule module = slot.getAdminModule();

        boolean addSlot = false;
        // Each type code selects a module class and, for analog types, a required channel data
        // type. Analog I/O modules are checked on their input or output side to match. Any other
        // code adds no slots.
        switch (dataType) {
          case 11:
            addSlot = (module instanceof AdcDiscreteInputModule);
            break;

          case 12:
            addSlot = (module instanceof AdcDiscreteOutputModule);
            break;

          case 41:
            if (module instanceof AdcAnalogInputModule) {
              addSlot = (((AdcAnalogInputModule) module).getChannelDataType() == 177);
            } else if (module instanceof AdcAnalogIoModule) {
              addSlot = (((AdcAnalogIoModule) module).getInChannelDataType() == 177);
            }
            break;

          case 42:
            if (module instanceof AdcAnalogOutputModule) {
              addSlot = (((AdcAnalogOutputModule) module).getChannelDataType() == 178);
            } else if (module instanceof AdcAnalogIoModule) {
              addSlot = (((AdcAnalogIoModule) module).getOutChannelDataType() == 178);
            }
            break;

          case 61:
            if (module instanceof AdcAnalogInputModule) {
              addSlot = (((AdcAnalogInputModule) module).getChannelDataType() == 179);
            } else if (module instanceof AdcAnalogIoModule) {
              addSlot = (((AdcAnalogIoModule) module).getInChannelDataType() == 179);
            }
            break;

          case 62:
            if (module instanceof AdcAnalogOutputModule) {
              addSlot = (((AdcAnalogOutputModule) module).getChannelDataType() == 180);
            } else if (module instanceof AdcAnalogIoModule) {
              addSlot = (((AdcAnalogIoModule) module).getOutChannelDataType() == 180);
            }
            break;

          // For this code, any configured module that reports status bits qualifies, whatever its
          // class.
          case 180:
            addSlot = module.hasStatusBits();
            break;

          default:
            break;
        }

        if (addSlot) {
          slotList.add(new Integer(slot.getSlotNumber()));
        }

      }
    }
    return slotList;
  }

  /**
   * Group numbers are sorted so the spinner starts at the lowest one, which is also passed on to
   * refreshChassis. With no groups or no PLC, a 0..0 number model is shown and the spinners and
   * the inherited delete and fill-down buttons are disabled.
   */
  private void refreshGroups(AdcPlc plc) {
    try {
      if (plc != null) {
        Set groupKeys = groupChassisMap.keySet();
        ArrayList list = new ArrayList();
        for (Iterator it = groupKeys.iterator(); it.hasNext();) {
          AdcBaseGroup group = (AdcBaseGroup) it.next();
          list.add(new Integer(group.getGroupNumber()));
        }

        if (list.size() > 0) {
          Collections.sort(list);
          groupSpinner.setModel(new SpinnerListModel(list));
          groupSpinner.setEnabled(true);
          baseSpinner.setEnabled(true);
          chassisSpinner.setEnabled(true);
          deleteButton.setEnabled(true);
          fillDownButton.setEnabled(true);
          refreshChassis(plc, plc.getBaseGroup(((Integer) list.get(0)).intValue()));

        } else {
          groupSpinner.setModel(new SpinnerNumberModel(0, 0, 0, 0));
          groupSpinner.setEnabled(false);
          baseSpinner.setEnabled(false);
          chassisSpinner.setEnabled(false);
          deleteButton.setEnabled(false);
          fillDownButton.setEnabled(false);
        }
      } else {
        groupSpinner.setModel(new SpinnerNumberModel(0, 0, 0, 0));
        groupSpinner.setEnabled(false);
        baseSpinner.setEnabled(false);
        chassisSpinner.setEnabled(false);
        deleteButton.setEnabled(false);
        fillDownButton.setEnabled(false);
      }

      // The text field is made read-only, so values change only through the spinner arrows and
      // stay within the list.
      JTextField field =
              ((JSpinner.DefaultEditor) groupSpinner.getEditor()).getTextField();
      field.setEditable(false);
    } catch (Throwable th) {
      // Any failure in the refresh is logged rather than propagated to the caller or event thread.
      AppLogger.logError(th);
    }
  }

  private void refreshChassis(AdcPlc plc, AdcBaseGroup baseGroup) {
    try {
      if (plc != null && baseGroup != null) {
        ArrayList list = new ArrayList();
        Vector chassis = baseGroup.getChassis();

        /* Make sure the chassis numbers are derived only
           from the chassis contained in the chassisSlotMap */
        for (Iterator it = chassis.iterator(); it.hasNext();) {
          AdcBaseChassis baseChassis = (AdcBaseChassis) it.next();
          // A chassis with no qualifying slots has no map entry, so its base number is never
          // offered.
          if (chassisSlotMap.containsKey(baseChassis)) {
            list.add(new Integer(baseChassis.getBaseNumber()));
          }
        }

        if (list.size() > 0) {
          Collections.sort(list);
          baseSpinner.setModel(new SpinnerListModel(list));
          // The lowest base number selects the chassis whose slots are loaded next.
          refreshSlots(plc, baseGroup.getBaseChassis(((Integer) list.get(0)).intValue()));
        } else {
          baseSpinner.setModel(new SpinnerNumberModel(0, 0, 0, 0));
        }
      } else {
        baseSpinner.setModel(new SpinnerNumberModel(0, 0, 0, 0));
      }

      JTextField field =
              ((JSpinner.DefaultEditor) baseSpinner.getEditor()).getTextField();
      field.setEditable(false);
    } catch (Throwable th) {
      AppLogger.logError(th);
    }
  }

  private void refreshSlots(AdcPlc plc, AdcBaseChassis baseChassis) {
    try {
      if (plc != null && baseChassis != null) {
        // Slot lists are stored as ArrayList by collectSlotNumbers, which makes this cast hold.
        ArrayList list = (ArrayList) chassisSlotMap.get(baseChassis);
        if (list != null && list.size() > 0) {
          chassisSpinner.setModel(new SpinnerListModel(list));
          // Rows are filled only when a slot list exists; otherwise the spinner falls back to 0
          // and the table is left as it was.
          populateRows(sortTags(tags));
        } else {
          chassisSpinner.setModel(new SpinnerNumberModel(0, 0, 0, 0));
        }
      } else {
        chassisSpinner.setModel(new SpinnerNumberModel(0, 0, 0, 0));
      }

      JTextField field =
              ((JSpinner.DefaultEditor) chassisSpinner.getEditor()).getTextField();
      field.setEditable(false);
    } catch (Throwable th) {
      AppLogger.logError(th);
    }
  }

  @Override
  protected final Vector sortTags(Vector vector) {
    TreeMap map = new TreeMap();
    int group = ((Number) groupSpinner.getValue()).intValue();
    int base = ((Number) baseSpinner.getValue()).intValue();
    int chassis = ((Number) chassisSpinner.getValue()).intValue();

    for (Iterator it = vector.iterator(); it.hasNext();) {
      AdcTag tag = (AdcTag) it.next();
      String sysId = tag.getSystemId();
      int charPos = sysId.indexOf("-");
      if (charPos > -1) {
        try {
          sysId = sysId.substring(charPos + 1);
          StringTokenizer st = new StringTokenizer(sysId, ".");
          if (Integer.parseInt(st.nextToken()) == group) {
            if (Integer.parseInt(st.nextToken()) == base) {
              if (Integer.parseInt(st.nextToken()) == chassis) {
                int slot = Integer.parseInt(st.nextToken());
                map.put(new Integer(slot), tag);
              }
            }
          }
        } catch (Exception ex) {
          AppLogger.logError(ex);
        }
      }
    }
    return new Vector(map.values());
  }

  @Override
  public final void stateChanged(ChangeEvent e) {
    // The inherited refreshLater runs first, for every spinner change.
    refreshLater();
    if (e.getSource() == chassisSpinner) {
      // A new slot only needs the rows refiltered; the maps and other spinners are unchanged.
      populateRows(sortTags(tags));
    } else if (e.getSource() == baseSpinner) {
      // A base change reloads the slot list for that chassis, which in turn refills the rows. If
      // the group lookup fails, nothing is refreshed.
      int group = ((Integer) groupSpinner.getValue()).intValue();
      int base = ((Integer) baseSpinner.getValue()).intValue();
      AdcBaseGroup baseGroup = plc.getBaseGroup(group);
      if (baseGroup != null) {
        refreshSlots(plc, baseGroup.getBaseChassis(base));
      }
    } else if (e.getSource() == groupSpinner) {
      int group = ((Integer) groupSpinner.getValue()).intValue();
      AdcBaseGroup baseGroup = plc.getBaseGroup(group);
      // A group change cascades through bases and slots; a null group leaves the base spinner at
      // 0.
      refreshChassis(plc, baseGroup);
    }
  }

  @Override
  protected final void deleteTag(AdcTag tag) {
    String sysId = tag.getSystemId();

    HashMap map = new HashMap();
    map.put("TagName", sysId);
    TagMergeAction action = new TagMergeAction(tag, map, tagContext);
    if (action.apply()) {
      UndoRedoManager.postEdit(action);
    }
  }

  @Override
  protected final void setupTable(int dataType) {
    super.setupTable(dataType);

    // For type code 180, view column 3 is removed twice. After the first removal the next column
    // shifts into index 3, so the columns originally at 3 and 4 both disappear.
    if (dataType == 180) {
      TableColumn column = table.getColumnModel().getColumn(3);
      table.removeColumn(column);
      column = table.getColumnModel().getColumn(3);
      table.removeColumn(column);
    } else {
      // For other types, column 4 gets a single-click editor backed by LengthLimitedDocument(32).
      // This panel listens for that editor's edit events.
      TableColumn column = table.getColumnModel().getColumn(4);
      LengthLimitedDocument doc = new LengthLimitedDocument(32);
      JTextField tf = new JTextField();
      tf.setDocument(doc);
      DefaultCellEditor editor = new DefaultCellEditor(tf);
      editor.setClickCountToStart(1);
      editor.addCellEditorListener(this);
      column.setCellEditor(editor);
    }
  }
}
