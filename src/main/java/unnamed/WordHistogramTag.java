/*
 * Tag node for a word histogram entry, in one of two forms chosen by the constructor: the trigger
 * tag or one numbered channel. Its histogram is kept in the project's word histogram data as CSV
 * bytes, keyed by the parent node's text. loadHistogram decodes those bytes, and saveHistogram
 * encodes them back and points the histogram window at the key. validateTag checks a replacement
 * against either the trigger operand's tag or the channel's series key. matches applies a
 * SeriesKeyEdit and posts it for undo.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcAbstractTag;

public final class WordHistogramTag extends HistogramColumn {
   private String label;
   /**
    * True for the trigger form; channel then stays 0 and is not used for display.
    */
   boolean trigger;
   int channel;
   
   WordHistogramTag( String s, String label, LabelElement labelElement ) {
      super( s, labelElement );
      this.label = label;
      this.trigger = true;
   }
   /**
    * channelId is zero-based, and the display text shows it plus one.
    */
   WordHistogramTag( final String s, final String label, int channelId, LabelElement labelElement ) {
      super( s, labelElement );
      this.label = label;
      this.trigger = false;
      this.channel = channelId;
   }
   
   @Override
   final void refresh() {
      this.insertPath( ChannelStatus.none, "Word Histogram", this.label );
   }
   
   
   @Override
   public final String getDisplayText() {
      if (this.trigger) {
         return "Trigger Tag";
      }
      // A zero-based channel is shown one-based, so channel 2 displays as "Channel # 3".
      return "Channel # " + (this.channel + 1);
   }
   
   
   @Override
   public final void apply() {
      // The parent node's text is the key into the project's histogram data, the same key
      // loadHistogram and saveHistogram use.
      String key = this.getParent().toString();
      WordHistogramWindow histogramWindow;
      (histogramWindow = (WordHistogramWindow) WordHistogramWindow.getInstance()).createView();
      histogramWindow.setFilter( key );
   }
   TrendSeriesModel loadHistogram() {
      String key = this.getParent().toString();
      byte[] bytes;
      // The stored bytes are decoded again on every call.
      return HistogramCsvCodec.decodeRawCsv( bytes = ((byte[]) ProjectState.getProject().getWordHistogramData().get( key )) );
   }
   
   
   @Override
   public final String validateTag( final AdcAbstractTag adcAbstractTag ) {
      if (this.trigger) {
         return this.validateReplacement( this.loadHistogram().getActiveOperand().getTag(), adcAbstractTag );
      }
      TrendSeriesModel hm;
      // In the channel form, the replacement is compared with the dataset's series key at this
      // channel's index.
      return this.validateReplacementText( (String) (hm = this.loadHistogram()).dataset.getSeriesKey( this.channel ), adcAbstractTag );
   }
   
   
   @Override
   public final boolean matches( final AdcAbstractTag adcAbstractTag ) {
      ProjectUndoBase edit;
      boolean b;
      // The edit is applied and posted to undo only when it is significant, and the method returns
      // that same significance.
      if (b = (edit = new SeriesKeyEdit( this, adcAbstractTag )).isSignificant()) {
         edit.apply();
         UndoRedoManager.postEdit( edit );
      }
      return b;
   }
   
   @Override
   public final int compareTo( final Object o ) {// first compare trigger, then compare channel
      // Throws ClassCastException if o is not a WordHistogramTag.
      WordHistogramTag other = (WordHistogramTag) o;
      WordHistogramTag self = this;
      return this.compareAll( new Comparable[] {
         Boolean.valueOf( self.trigger ), Boolean.valueOf( other.trigger ),
         Integer.valueOf( self.channel ), Integer.valueOf( other.channel ) } );
      
   }
   
   // stores the histogram back into the project data and shows it in the histogram window
   static void saveHistogram( final WordHistogramTag tag, final TrendSeriesModel model ) {
      // Uses the same parent-text key as loadHistogram, so a later load reads back what was saved
      // here.
      String key = tag.getParent().toString();
      byte[] bytes = HistogramCsvCodec.encodeCsv( model, false );
      // put replaces any bytes already stored under this key.
      ProjectState.getProject().getWordHistogramData().put( key, bytes );
      ((WordHistogramWindow) WordHistogramWindow.getInstance()).setFilter( key );
   }
}
