/*
 * Reads chassis fields at fixed offsets from a raw tag-data frame held by ProtocolFrame: group and
 * base numbers as bytes, module ids as ints, and eleven slot module ids.
 */
package unnamed;

/**
 * Chassis information read from raw tag data.
 */
public final class ChassisResponse
   extends ProtocolFrame {

   private ChassisResponse() {}

   public ChassisResponse(byte[] rawTagData, int tagID) {
      super(rawTagData);
   }

   public final int[] getSlotModIds() {
      int[] slotModIds = new int[11];
      // 4 bytes each starting at offset 0x10
      for (int i = 0; i < slotModIds.length; i++) {
         // Offsets step by four, so slot 0 is read at 16 and slot 10 at 56.
         slotModIds[i] = getInt(16 + i * 4);
      }

      return slotModIds;
   }

   @Override
   public final String toString() {
      StringBuffer sb = new StringBuffer();
      sb.append(super.toString());
      sb.append(", groupNumber=");
      sb.append(this.getByte(0x00));
      sb.append(", baseNumber=");
      sb.append(this.getByte(0x01));
      sb.append(", basecopModId=");
      sb.append(this.getInt(0x04));
      sb.append(", cpuModId=");
      sb.append(this.getInt(0x0C));
      sb.append(", slotModIds=[");
      int[] slotModIds = getSlotModIds();
      for (int i = 0; i < slotModIds.length; i++) {
         // Every entry, the last included, is followed by ", ", so eleven slots print as [a, b,
         // ..., k, ].
         sb.append(slotModIds[i] + ", ");
      }
      sb.append("]");
      return sb.toString();
   }
}
