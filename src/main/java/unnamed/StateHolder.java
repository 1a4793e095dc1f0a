package unnamed;

public final class StateHolder {
   int state;
   public boolean done;
   public boolean pending;
   
   StateHolder() {
   }
   
   /**
    * Complete only when state is 2. The done flag is not consulted.
    */
   public final boolean isComplete() {
      if (this.state == 2) return true;
      return false;
   }
   
   // sets the state, marks it done and clears the pending flag
   static void finish( final StateHolder holder, final int state ) {
      holder.state = state;
      holder.done = true;
      holder.pending = false;
   }
   
   /**
    * Changes only the state, leaving done and pending as they are.
    */
   static void setState( final StateHolder holder, final int state ) {
      holder.state = state;
   }
}
