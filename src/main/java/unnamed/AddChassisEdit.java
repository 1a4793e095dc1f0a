package unnamed;

import com.renlalio.common.model.plc.AdcBaseChassis;
import com.renlalio.common.model.plc.AdcBaseGroup;

/**
 * <p>An undoable and redoable representation of the addition of an
 * expansion base to a controller.</p>
 *
 */
public final class AddChassisEdit extends DirtyFlagEdit
{
   // FIELDS

   /** Reference to the group that this would be added to. */
   public AdcBaseGroup group = null;
   /** Reference to the base being added. */
   private AdcBaseChassis chassis = null;
   /** The base number of the chassis being added. */
   public int baseNumber = 1;
   private boolean notifying = true;



   // CONSTRUCTORS


   /**
    * Creates the edit.
    *
    * @param  _group  The group that this base chassis will belong to.
    * @param  _baseNumber  The base this chassis will become.
    * @param  _chassis  The base chassis individual.
    */
   public AddChassisEdit(final AdcBaseGroup _group,
      final int _baseNumber, final AdcBaseChassis _chassis)
   {
      this.group = _group;
      this.baseNumber = _baseNumber;
      this.chassis = _chassis;

      // The chassis takes its base number at construction, before any redo.
      this.chassis.setBaseNumber(this.baseNumber);
   }

   /**
    * Creates the edit for base 1 without sending notifications.
    */
    public AddChassisEdit(final AdcBaseGroup _group,
      final int _baseNumber, final AdcBaseChassis _chassis, boolean notify)
   {
      // Always uses base 1 with notifications off, whatever _baseNumber and notify hold.
      this(_group,1,_chassis);
      this.notifying = false;
   }



   // INTERFACE IMPLEMENTATIONS


   // UndoableEdit


   /**
    * Undoes the addition of the indicated chassis to the
    * specified platform.
    */
   public final void undo()
   {
      // Remove the chassis from the host.
      this.group.removeBaseChassis(this.baseNumber);
      // With notifications off, super.undo() is skipped as well as the event.
      if( this.notifying)
      {
         // Event 44 carries the base number on undo and the chassis itself on redo.
         ListenerRegistry.dispatchOnEdt(this.group, 44, Integer.valueOf(this.baseNumber));

         super.undo();
      }
   }



   /**
    * Redoes the addition of an expansion base chassis to the
    * specified controller model.
    */
   public final void redo()
   {
      this.group.setBaseChassis(this.baseNumber, this.chassis);
      if( this.notifying)
      {
         ListenerRegistry.dispatchOnEdt(this.group, 44, this.chassis);

         super.redo();
      }
   }


   // DirtyFlagEdit


   public final String getPresentationName()
   {
      return ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "ADD_CHASSIS");
   }


   /**
    * Undoing an add is shown to the user as a delete.
    */
   public final String getUndoPresentationName()
   {
      return ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "DEL_CHASSIS");
   }


   public final String getRedoPresentationName()
   {
      return ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "ADD_CHASSIS");
   }

}
