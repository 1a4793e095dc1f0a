/*
 * Tracks auto-tune sessions per PLC, keyed by the id PlcIds.getPlcId2 returns for a link. Three
 * Hashtables hold pending listeners, the stored AutoTuneParameters and the running
 * AutoTuneSequencer. dispatchTag starts a session when the control value is 1 and ends it when it
 * is 0. dispatchEvent hands an event to a new asynchronous sequencer for a PLC that has a stored
 * tag. The dispatch methods and helpers are synchronized on the instance, and reset swaps in three
 * empty tables.
 */
package unnamed;

import java.util.EventListener;

import com.renlalio.common.model.project.AdcProjectLink;

import java.util.Hashtable;

public final class TransferSessionManager
  extends BackgroundTask
{
  private Hashtable pending;
  private Hashtable tags;
  private Hashtable sequencers;

  private static TransferSessionManager instance = null;
  
  private TransferSessionManager()
  {
    this.pending = new Hashtable();
    this.tags = new Hashtable();
    this.sequencers = new Hashtable();
  }
  
  /**
   * Each call replaces the instance's handler, so later uploads, downloads and events use the
   * handler from the most recent call.
   */
  public synchronized static TransferSessionManager getInstance(TagPortCache handler)
  {
    if (instance == null) {
      instance = new TransferSessionManager();
    }
    instance.handler = handler;
    return instance;
  }
  
  /**
   * Returns 1 when there is no PLC id, the control value is neither 1 nor 0, or value 0 finds no
   * stored tag. Value 1 stores the tag and returns runSteps' result. Value 0 downloads the stored
   * tag rather than the one passed in, clears the PLC's entries and returns 0.
   */
  public synchronized int dispatchTag(AdcProjectLink link, AutoTuneParameters tag)
  {
    String plcId = PlcIds.getPlcId2(link);
    if (plcId == null)
      return 1;
    if (tag.autoTuneCntrlValue == 1)
    {
      putTag(plcId, tag);
      return uploadTag(link, tag);
    }
    else if (tag.autoTuneCntrlValue == 0)
    {
      AutoTuneParameters other = findTag(plcId);
      if (other == null)
        return 1;
      downloadTag(link, other);
      removeSequencer(plcId);
      takePending(plcId);
      removeTag(plcId);
      return 0;
    }
    
    return 1;
  }
  
  public synchronized int dispatchEvent(AdcProjectLink link, PidTuningPanel event)
  {
    String plcId = PlcIds.getPlcId2(link);
    if (plcId == null) {
      return 1;
    }
    // Events are accepted only while a tag is stored for the PLC, from a control value 1 until the
    // next 0.
    AutoTuneParameters tag = findTag(plcId);
    if (tag == null) {
      return 1;
    }
    notifyEvent(link, tag, event);
    return 0;
  }

  private synchronized int uploadTag(AdcProjectLink link, AutoTuneParameters tag)
  {
    AutoTuneSequencer sequencer = new AutoTuneSequencer();
    return sequencer.runSteps(this.handler, link, tag);
  }
  
  private synchronized int downloadTag(AdcProjectLink link, AutoTuneParameters tag)
  {
    String plcId = PlcIds.getPlcId2(link);
    AutoTuneSequencer sequencer = new AutoTuneSequencer();
    int result = sequencer.runSingleStep(this.handler, link, tag);
    // After the single step, any sequencer stored for this PLC is taken out of the table and
    // stopped.
    sequencer = removeSequencer(plcId);
    if (sequencer != null) {
      sequencer.stopWorker();
    }
    return result;
  }
  
  private synchronized void notifyEvent(AdcProjectLink link, AutoTuneParameters tag, PidTuningPanel event)
  {
    AutoTuneSequencer sequencer = new AutoTuneSequencer();
    String plcId = PlcIds.getPlcId2(link);
    // Stored before it starts, so a later download for the same PLC can find and stop it.
    putSequencer(plcId, sequencer);
    sequencer.startAsync(this.handler, link, tag, event);
  }
  
  private synchronized EventListener takePending(String plcId)
  {
    Object obj = this.pending.remove(plcId);
    return obj != null ? (EventListener)obj : null;
  }
  
  private synchronized AutoTuneParameters findTag(String plcId)
  {
    Object obj = this.tags.get(plcId);
    return obj != null ? (AutoTuneParameters)obj : null;
  }
  
  private synchronized AutoTuneParameters putTag(String plcId, AutoTuneParameters tag)
  {
    // Any earlier tag for the id is replaced, and the given tag is returned.
    Object obj = this.tags.get(plcId);
    if (obj != null) {
      this.tags.remove(plcId);
    }
    this.tags.put(plcId, tag);
    return tag;
  }
  
  private synchronized AutoTuneParameters removeTag(String plcId)
  {
    Object obj = this.tags.remove(plcId);
    return obj != null ? (AutoTuneParameters)obj : null;
  }
  
  private synchronized AutoTuneSequencer putSequencer(String plcId, AutoTuneSequencer sequencer)
  {
    Object obj = this.sequencers.get(plcId);
    if (obj != null) {
      this.sequencers.remove(plcId);
    }
    this.sequencers.put(plcId, sequencer);
    return sequencer;
  }
  
  private synchronized AutoTuneSequencer removeSequencer(String plcId)
  {
    Object obj = this.sequencers.remove(plcId);
    return obj != null ? (AutoTuneSequencer)obj : null;
  }
  
  @Override
  public final void reset()
  {
    super.reset();
    // Runs after super.reset(). The old tables are not cleared; new empty ones take their place.
    this.pending = new Hashtable();
    this.tags = new Hashtable();
    this.sequencers = new Hashtable();
  }
}
