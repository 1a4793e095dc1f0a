/*
 * Table indexed by EventFilter ordinal that gives each of five constants a fixed case number from
 * 1 to 5. The static initializer fills it once, so a switch over those constants can branch on
 * these numbers instead of on ordinals.
 */
package unnamed;

final class IlStateSwitchMap {
   // Maps each IlState constant to its case index for switch statements.
   static final int[] $SwitchMap$unnamed$IlState = new int[EventFilter.values().length];

   static {
      // Each entry has its own NoSuchFieldError catch, so a constant missing at run time leaves
      // its slot at 0 and the other slots are still filled.
      try {
         $SwitchMap$unnamed$IlState[EventFilter.full.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$unnamed$IlState[EventFilter.partial.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$unnamed$IlState[EventFilter.none.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$unnamed$IlState[EventFilter.disabled.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$unnamed$IlState[EventFilter.absent.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
   }
}
