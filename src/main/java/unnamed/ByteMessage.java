package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A big endian message with a 4 byte command header followed by data.
 */
public class ByteMessage {
   private byte[] data = null;

   private ByteBuffer buffer = null;

   protected ByteMessage() {
      // does NOT initialize its values!!!
   }

   /**
    * start the message with the command
    *
    * @param message int: the command, stored as its low byte
    * @param lenOfData int: size of the data part
    */
   protected ByteMessage(int message, int lenOfData) {
      // The byte cast keeps only the low byte, sign-extended: 0x123 is stored as 0x23, and 200 as
      // 0xFFFFFFC8. getCommand's mask recovers 0x23 and 200.
      this(lenOfData);

      try {
         this.buffer.putInt(0, (byte) message);
      }
      catch (Exception ex) {
         AppLogger.logError(ex);
      }
   }

   /**
    * Allocates the data buffer: data will reside on the heap
    *
    * @param cntOfByte int: capacity n byte: 4 byte header (command + length) + data
    */
   private ByteMessage(int cntOfByte) {
      // A lenOfData of 12 gives a 16-byte array.
      this.data = new byte[4 + cntOfByte]; // 4 byte header (command + length)
      this.buffer = ByteBuffer.wrap(this.data);
      this.buffer.order(ByteOrder.BIG_ENDIAN); // this should be the default ...
      this.buffer.clear();
   }

   /**
    * wrap shares the caller's array, so writes through the buffer change messageData.
    */
   public ByteMessage(byte[] messageData) {
      this.data = messageData;
      this.buffer = ByteBuffer.wrap(this.data);
      this.buffer.order(ByteOrder.BIG_ENDIAN); // this should be the default ...
      this.buffer.rewind();
   }

   public final byte[] getData() {
      // Wrapped buffers are array-backed, so this returns the whole array, header included.
      if (this.buffer.hasArray()) {
         return buffer.array();
      }
      else {
         return null;
      }
   }

   public final void rewind() {
      this.buffer.rewind();
   }

   @Override
   public String toString() {
      StringBuffer sb = new StringBuffer();
      sb.append(", command=");
      sb.append(this.getCommand());
      return sb.toString();
   }

   /**
    * @return int: the low byte of the header, or -1 on error
    */
   public final int getCommand() {
      try {
         return this.buffer.getInt(0) & 0x0000FF;
      }
      catch (Exception ex) {
         AppLogger.logError(ex);
         return -1;
      }
   }

   /**
    * Read an integer (32 bit) from the data part. The offset keeps the 4 bytes of the command out.
    *
    * @param offset
    */
   public final int getInt(int offset) {
      try {
         // Offset 0 reads bytes 4 to 7. An out-of-range offset is logged and returns -1, which
         // looks the same as a stored -1.
         return this.buffer.getInt(offset + 4); // offset + command header
      }
      catch (Exception ex) {
         AppLogger.logError(ex);
         return -1;
      }
   }

   /**
    * @param offset int: keeps the 4 bytes of the command out.
    * @param value int
    */
   public final void setInt(int offset, int value) {
      try {
         // An out-of-range write is logged and dropped.
         this.buffer.putInt(offset + 4, value);
      }
      catch (Exception ex) {
         AppLogger.logError(ex);
      }
   }
}
