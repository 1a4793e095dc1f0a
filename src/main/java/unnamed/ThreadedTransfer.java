package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

/**
 * Sends an encoded program to the PLC on a separate thread and waits for the
 * result.
 */
public final class ThreadedTransfer {

   // The final operation result.
   OperationResult result;
   /**
    * The worker receives this object and must set result before signalling lock, because result is
    * read right after the wait.
    */
   Object lock = new Object();
   /**
    * The wait is skipped only when done is false on entry, and done is reset to true after every
    * wait.
    */
   boolean done = true;

   /**
    * Sends the encoded program on a separate thread and waits for it to finish.
    *
    * @param cache The tag port cache for this port.
    * @param link The project link.
    * @param rungLocations Map of tags to locations in the binary array.
    * @param rungIndexes Map of rung numbers to locations in the binary array.
    *
    * @return The result of the operation, or 1 if encoding failed.
    */
   public final synchronized int runCompile(TagPortCache cache, AdcProjectLink link,
         RungLocations rungLocations, CompilationResult rungIndexes) {

      // Encode the message.
      byte[] encodedBytes = PacketEncoder.encode(rungLocations,
            rungIndexes);
      // The method is synchronized, so one transfer per instance runs at a time and the caller
      // blocks until the worker finishes. A null encoding returns 1 without starting a thread.
      if (encodedBytes == null) {
         return 1;
      } else {

         // Create the message handler on a seperate thread.
         ProjectLinkRequest handler = new ProjectLinkRequest(cache, link,
               encodedBytes, this);
         // A new worker thread is started for every call.
         Thread messageThread = new Thread(handler);

         messageThread.start();
         this.awaitCompletion();
         return this.result.returnCode;
      }
   }

   /**
    * Sends the encoded program on a separate thread and waits for it to finish.
    *
    * @param cache The tag port cache for this port.
    * @param link The project link.
    * @param rungLocations Map of tags to locations in the binary array.
    * @param rungIndexes Map of rung numbers to locations in the binary array.
    *
    * @return The result of the operation, or 1 if encoding failed.
    */
   public final synchronized int runLink(TagPortCache cache, AdcProjectLink link,
         RungLocations rungLocations, CompilationResult rungIndexes) {

      // Encode the message.
      byte[] encodedBytes = PacketEncoder.encode(rungLocations,
            rungIndexes);
      if (encodedBytes == null) {
         return 1;
      } else {

         // Create the message handler on a seperate thread.
         ProjectLinkRequest handler = new ProjectLinkRequest(cache, link,
               encodedBytes, this);
         Thread messageThread = new Thread(handler);

         messageThread.start();
         this.awaitCompletion();
         return this.result.returnCode;
      }
   }

   /**
    * Waits for the transfer thread to signal completion, then resets the
    * flag.
    */
   private void awaitCompletion() {
      synchronized (this.lock) {
         boolean interrupted = false;
         try {
            // Waits until the worker has replied. An interrupt is remembered and restored once the
            // worker has replied.
            while (this.done) {
               try {
                  this.lock.wait();
               }
               catch (InterruptedException ie) {
                  interrupted = true;
               }
            }
         }
         catch (Exception e) {
            AppLogger.logError(e);
         }
         finally {
            this.done = true;
            if (interrupted) {
               Thread.currentThread().interrupt();
            }
         }
      }
   }
}
