/*
 * Protocol frame whose text form appends a group number, read as the frame byte at index 0, to the
 * superclass text.
 */
package unnamed;

public final class GroupNumberedRecord extends ProtocolFrame {
   public GroupNumberedRecord() {
   }

   public GroupNumberedRecord(byte[] data, int offset) {
      super(data);
   }

   @Override
   public final String toString() {
      StringBuffer buffer;
      (buffer = new StringBuffer()).append(super.toString());
      buffer.append(", groupNumber=");
      GroupNumberedRecord self = this;
      buffer.append(this.getByte(0));
      return buffer.toString();
   }
}
