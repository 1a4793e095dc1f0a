/*
 * Protocol frame whose text form adds two payload bytes, byte 0 labelled as group number and byte
 * 1 as base number.
 */
package unnamed;

public final class GroupBaseEntry extends ProtocolFrame {
   private GroupBaseEntry() {
   }

   public GroupBaseEntry(byte[] data, int number) {
      super(data);
   }

   @Override
   public final String toString() {
      StringBuffer buffer = new StringBuffer();
      buffer.append(super.toString());
      buffer.append(", groupNumber=");
      buffer.append(this.getByte(0));
      buffer.append(", baseNumber=");
      buffer.append(this.getByte(1));
      return buffer.toString();
   }
}
