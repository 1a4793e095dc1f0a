package unnamed;

import com.renlalio.common.model.tag.AdcAbstractTag;

/**
 * Search result column for one bit histogram: either its trigger tag or the tag of one channel.
 * The project stores the histogram bytes under the parent's toString().
 */
public final class BitHistogramNode extends HistogramColumn {
   private String label;
   boolean isTrigger;
   int channel;

   /**
    * A trigger tag has no channel, so channel stays 0.
    */
   BitHistogramNode( String tag, String label, LabelElement root ) {
      super( tag, root );
      this.label = label;
      this.isTrigger = true;
   }

   /**
    * A channel tag keeps a zero-based channel index.
    */
   BitHistogramNode( String tag, String label, int channelId, LabelElement root ) {
      super( tag, root );
      this.label = label;
      this.isTrigger = false;
      this.channel = channelId;
   }

   @Override
   final void refresh() {
      this.insertPath( ChannelStatus.none, "Bit Histogram", this.label );
   }

   @Override
   public final String getDisplayText() {
      if (this.isTrigger) {
         return "Trigger Tag";
      }
      // The channel is shown one-based, e.g. channel 0 displays "Channel # 1".
      return "Channel # " + (this.channel + 1);
   }

   @Override
   public final void apply() {
      String key = this.getParent().toString();
      BitHistogramFrame histogramFrame;
      (histogramFrame = (BitHistogramFrame) BitHistogramFrame.getInstance()).createView();
      histogramFrame.setFilter( key );
   }

   /**
    * Decodes the histogram stored under the parent's key.
    */
   TrendSeriesModel getHistogramData() {
      String key = this.getParent().toString();
      return HistogramCsvCodec.decodeCsv( (byte[]) ProjectState.getProject().getBitHistogramData().get( key ) );
   }

   /**
    * Stores the histogram back under the parent's key and shows it in the bit histogram frame.
    */
   void refreshData( TrendSeriesModel model ) {
      String key = this.getParent().toString();
      ProjectState.getProject().getBitHistogramData().put( key, HistogramCsvCodec.encodeCsv( model, true ) );
      ((BitHistogramFrame) BitHistogramFrame.getInstance()).setFilter( key );
   }

   @Override
   public final String validateTag( final AdcAbstractTag adcAbstractTag ) {
      // A trigger tag is checked against the active operand's tag, a channel tag against the
      // series key at its channel index.
      if (this.isTrigger) {
         return this.validateReplacement( this.getHistogramData().getActiveOperand().getTag(), adcAbstractTag );
      }
      return this.validateReplacementText( (String) this.getHistogramData().dataset.getSeriesKey( this.channel ), adcAbstractTag );
   }

   @Override
   public final boolean matches( final AdcAbstractTag adcAbstractTag ) {
      ProjectUndoBase edit;
      boolean b;
      // Only a significant edit is applied and posted for undo. The result tells whether anything
      // changed.
      if (b = (edit = new TagSeriesKeyEdit( this, adcAbstractTag )).isSignificant()) {
         edit.apply();
         UndoRedoManager.postEdit( edit );
      }
      return b;
   }

   @Override
   public final int compareTo( final Object o ) {// first compare trigger, then compare channel
      BitHistogramNode other = (BitHistogramNode) o;
      return compareAll( new Comparable[] {
         Boolean.valueOf( this.isTrigger ), Boolean.valueOf( other.isTrigger ),
         Integer.valueOf( this.channel ), Integer.valueOf( other.channel ) } );
   }
}
