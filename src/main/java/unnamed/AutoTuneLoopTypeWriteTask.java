/*
 * Builds one write request from the auto-tune parameters and turns the reply into a result for the
 * waiting sequencer. buildReply packs the loop type tag's compiled address and the loop type value
 * into an operation-87 request whose listener is this task, so the reply comes back through
 * onChanged, which stores it on the sequencer and then signals it.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;
import com.renlalio.core.compile.AdcCompiler;

import java.util.Vector;

/**
 * Sends operation 87 for the loop type tag and passes the reply
 * on to the result holder.
 */
public final class AutoTuneLoopTypeWriteTask extends ReplyTask
{
   private AutoTuneParameters tagSource;
   private AdcCompiler  compiler;
   private AutoTuneSequencer resultHolder;

   public AutoTuneLoopTypeWriteTask(TagPortCache tagResponseCache, AdcProjectLink owner,
                      AutoTuneParameters tags,
                      AdcCompiler coreTable,
                      AutoTuneSequencer response)
   {
      super(tagResponseCache, owner);

      this.tagSource = tags;
      this.compiler =  coreTable;
      this.resultHolder =  response;
   }


   @Override
   public final PendingOperation buildReply()
   {
      Object dCmd =  null;
      AutoTuneParameters  mtList =  tagSource;

      // With no loop type tag set, nothing is built and null is returned.
      if(mtList.loopTypeTag != null){
         int sAddr =  compiler.getTagAddress(mtList.loopTypeTag);
         int iFlags = mtList.loopTypeValue;
         int iChanged = 0;
         int iResetmask =  4;
         int value =  iFlags;
         PendingOperation cmd =  null;
         ReplyTask tq =  this;

         cmd =  new PendingOperation();

         cmd.owner =  tq.payload;
         cmd.operation =  87;

         // Argument order is 0, the tag address, 4, then the value; for example address 120 and
         // value 2 give [0, 120, 4, 2].
         Vector cmds =  new Vector();

         cmds.add(new Integer(iChanged));
         cmds.add(new Integer(sAddr));
         cmds.add(new Integer(iResetmask));
         cmds.add(new Integer(value));

         cmd.argument =  cmds;
         cmd.listener =  (AutoTuneLoopTypeWriteTask)tq;

         dCmd =  cmd;
      }

      return  (PendingOperation)dCmd;
   }

   @Override
   public final void onChanged(Object id, ValueHolder status)
   {
      OperationResult result2 =  new OperationResult(status.status, status.value);

      // The result is stored before signalReady is called, so it is already in place when the
      // sequencer is signalled.
      resultHolder.status =  result2;
      resultHolder.signalReady();
   }

}
