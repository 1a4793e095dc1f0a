/*
 * A protocol frame that carries one slot address. The full constructor builds a frame with the
 * constants 65, 9 and 4 and writes the group, base and slot numbers into bytes 0 to 2. toString
 * adds those three bytes to the base frame's text.
 */
package unnamed;

public final class SlotAddressPacket extends ProtocolFrame
{
   public SlotAddressPacket() {
   }

   public SlotAddressPacket(byte group, byte base, byte slot) {
      super((short)65, (short)9, 4);
      this.setByte(0, group);
      this.setByte(1, base);
      this.setByte(2, slot);
      // Rewinds the frame after the three setByte writes.
      this.rewind();
   }

   public SlotAddressPacket(byte[] g, int data) {
      super(g);
   }

   public final String toString() {
      StringBuffer buf = new StringBuffer();
      buf.append(super.toString());
      buf.append(", groupNumber=");
      buf.append(this.getByte(0));
      buf.append(", baseNumber=");
      buf.append(this.getByte(1));
      buf.append(", slotNumber=");
      buf.append(this.getByte(2));
      return buf.toString();
   }
}
