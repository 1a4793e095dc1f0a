/*
 * Item cache whose name is the given string with "B" appended and whose entries are
 * ByteValueInstruction objects.
 */
package unnamed;

public final class SeriesTagFactory extends ItemCache {
   
   
   
   public SeriesTagFactory( final String s, final boolean high ) {
      // When high is true, a Byte 0 is passed as the second constructor argument; otherwise null
      // is passed.
      this( s, high ? new Byte( (byte) 0 ) : null );
   }
   
   private SeriesTagFactory( final String s, final Object allocate ) {
      super( s + "B", allocate );
   }
   
   
   
   @Override
   public final DataValue createEntry( final String s, final ValueOperand valueOperand ) {
      return new ByteValueInstruction( s, valueOperand );
   }
   
   
   @Override
   public final DataValue createEntryAt( final int index, final ValueOperand valueOperand ) {
      // The index is ignored; every call goes to getOrCreateByName with 1.
      return this.getOrCreateByName( 1, valueOperand );
   }

}
