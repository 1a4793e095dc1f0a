/*
 * A Runnable that asks the controller for the status of one module and reports the result to a
 * waiting listener. It reads the group, base and slot from the AdcModuleKey at index 1 of the
 * pending operation's argument vector. It routes a ConfigRecordA message to that module through
 * the controller's transform call and maps the reply's first byte to a status code. It then calls
 * the operation's listener, if there is one, with the operation's owner.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcModuleKey;

import java.util.Vector;

public final class ModuleRefreshTask implements Runnable
{
   private PendingOperation module = null;
   private AbstractTagValue controller = null;


   public ModuleRefreshTask(PendingOperation module, AbstractTagValue controller)
   {
      this.module = module;
      this.controller = controller;
   }

   public final void run()
   {
      final ValueHolder newValue = new ValueHolder();
      // The value 1 is reported when the reply is not a ModuleStatusReplyMessage, or when its first
      // status byte is neither 1 nor 0.
      newValue.status = 1;

      Vector argument = (Vector) module.argument;
      AdcModuleKey key = (AdcModuleKey) argument.get(1);
      int group = key.getGroup();
      int base = key.getBase();
      int slot = key.getSlot();

      ConfigRecordA message = new ConfigRecordA();
      message.setRoute(group, base, slot);

      // The call waits for the reply, which is why the task is a Runnable meant for its own
      // thread.
      ProtocolFrame response = controller.transform(message);
      if (response instanceof ModuleStatusReplyMessage)
      {
         // map the module status byte to the reported value
         ModuleStatusReplyMessage status = (ModuleStatusReplyMessage)response;
         byte moduleStatus = status.getByte(0);
         // A status byte of 1 is reported as 0 and a byte of 0 as 804.
         if (moduleStatus == 1)
         {
            newValue.status = 0;
         }
         else if (moduleStatus == 0)
         {
            newValue.status = 804;
         }
      }

      if (module.listener != null)
      {
         module.listener.onChanged(module.owner, newValue);
      }

      // Both references are dropped after one run, so running the task a second time would throw a
      // NullPointerException.
      module = null;
      controller = null;
   }
}
