/*
 * Undoable edit that changes a project's Modbus address defaults. Undo and redo both free the
 * Modbus addresses of every captured tag map, apply the wrapped ModbusAddressPropertiesEdit, and
 * then allocate those addresses again. After that they dispatch registry entry 31 to listeners and
 * finish with the DirtyFlagEdit behaviour.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcModbusAddress;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public final class ModbusDefaultsEdit extends DirtyFlagEdit {
   private HashMap defaults;
   private AdcModbusAddress address;
   private ModbusAddressPropertiesEdit defaultsEdit;
   private Vector tagMaps;

   public ModbusDefaultsEdit(AdcProject project, AdcModbusAddress address, List tagIds, List otherTagIds, HashMap defaults) {
      this.address = address;
      this.defaults = defaults;
      this.defaultsEdit = new ModbusAddressPropertiesEdit(this.address, this.defaults);
      this.tagMaps = new Vector();
      Vector tags = new Vector(project.getTags());
      tags.removeAll(TagUtils.getIntTypes());
      tags.addAll(TagUtils.getWordTypes());

      // One map per id in tagIds, from TagUtils.groupByModbusAddress over all project tags; the
      // maps are captured once here and reused on every undo and redo.
      for (Integer tagId : (List<Integer>) tagIds) {
         int id = tagId;
         this.tagMaps.add(TagUtils.groupByModbusAddress(project.getTags(), id));
      }

   }

   @Override
   public final void undo() {
      for (Map tagMap : (Vector<Map>) this.tagMaps) {
         TagUtils.deallocateModbusAddresses(tagMap, this.address);
      }

      // Because addresses are freed before the wrapped edit and allocated after it, each
      // allocation pass runs under the defaults that are now in effect.
      this.defaultsEdit.undo();

      for (Map tagMap : (Vector<Map>) this.tagMaps) {
         TagUtils.allocateModbusAddresses(tagMap, this.address);
      }

      ListenerRegistry.dispatchOnEdt(this, 31, ObjectRegistry.getValue(31));
      super.undo();
   }

   @Override
   public final void redo() {
      for (Map tagMap : (Vector<Map>) this.tagMaps) {
         TagUtils.deallocateModbusAddresses(tagMap, this.address);
      }

      this.defaultsEdit.redo();

      for (Map tagMap : (Vector<Map>) this.tagMaps) {
         TagUtils.allocateModbusAddresses(tagMap, this.address);
      }

      ListenerRegistry.dispatchOnEdt(this, 31, ObjectRegistry.getValue(31));
      super.redo();
   }

   @Override
   public final String getPresentationName() {
      return ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "EDIT_MODBUS_DEFAULTS");
   }
}
