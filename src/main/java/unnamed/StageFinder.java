/*
 * Returns the first stage in the list whose system id equals stageSysId, or null when the list is
 * null or nothing matches; the loop condition stops at the first hit.
 */
package unnamed;

import com.renlalio.common.model.project.AdcStage;

public final class StageFinder {

    public static AdcStage findStage(java.util.List stages, String stageSysId) {
        AdcStage aStage = null;
        if (stages != null) {
            for (java.util.Iterator iter = stages.iterator(); iter.hasNext() && aStage == null;) {
                AdcStage stg = (AdcStage) iter.next();
                if (stg.getStageSystemId().equals(stageSysId)) {
                    aStage = stg;
                }
            }
        }
        return aStage;
    }
}
