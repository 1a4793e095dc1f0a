package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.Action;

/**
 * Handles updating Action.enabled state for a set of Actions which
 * must be disabled in certain states.
 */
public final class ActionEnablement implements RegistryChangeHandler {
    
    /**
     * Only events whose stateKey equals this id are acted on; it is the enableSetId given at
     * registration.
     */
    private int groupId;
    private HashMap enabledMap;
    private HashMap disabledMap;
    
    /**
     * Maps each UI element to a map from enable set id (Integer) to its ActionEnablement, so each
     * element and set id pair has one enabler.
     */
    private static HashMap enablers = new HashMap();
    
    private ActionEnablement(int groupId) {
        this.groupId = groupId;
        enabledMap = new HashMap();
        disabledMap = new HashMap();
    }
    
    /**
     * Register an Action with the controller for some UI element.
     * @param o some UI element
     * @param enableSetId key which identifies monitored state system
     * @param onValue event value on which to enable
     * @param offValue event value on which to disable
     * @param action Action associated with UI element
     */
    public static void register(Object o, int enableSetId, int onValue, int offValue, Action action) {
        
        HashMap enablerMap;
        if ((enablerMap = (HashMap)enablers.get(o)) == null) {
            enablerMap = new HashMap();
            enablers.put(o, enablerMap);
        }
        ActionEnablement enabler;
        // The bus listener is added only when the enabler is first created, so registering more
        // actions for the same element and set does not subscribe it twice.
        if ((enabler = (ActionEnablement)enablerMap.get(new Integer(enableSetId))) == null) {
            enabler = new ActionEnablement(enableSetId);
            enablerMap.put(new Integer(enableSetId), enabler);
            ListenerRegistry.addListener(enableSetId, enabler);
        }

        Integer onVal = new Integer(onValue);
        Integer offVal = new Integer(offValue);
        
        HashMap enabledMap = enabler.enabledMap;
        HashMap disabledMap = enabler.disabledMap;
        
        Action[] as = new Action[] {action};
        Integer oI = offVal;
        Integer onI = onVal;
        Action[] ascopy = as;
        Integer offIcopy = oI;
        Integer onIcopy = onI;
        // Both maps are guarded by the enabledMap lock, the same lock handleChange takes.
        synchronized (enabledMap) {
            ArrayList enabledList;
            if ((enabledList = (ArrayList)enabledMap.get(onIcopy)) == null) {
                enabledList = new ArrayList();
                enabledMap.put(onIcopy, enabledList);
            }
            for (int n = 0; n < ascopy.length; n++) {
                // An action already in the list is not added again.
                if (!enabledList.contains(ascopy[n]))
                    enabledList.add(ascopy[n]);
            }
            ArrayList disabledList;
            if ((disabledList = (ArrayList)disabledMap.get(offIcopy)) == null) {
                disabledList = new ArrayList();
                disabledMap.put(offIcopy, disabledList);
            }
            for (int n = 0; n < ascopy.length; n++) {
                if (!disabledList.contains(ascopy[n]))
                    disabledList.add(ascopy[n]);
            }
        }
    }
    
    /**
     * Process state system change events.
     * @param source state system
     * @param stateKey state system Id
     * @param state new state value
     * @param param additional data
     */
    public final void handleChange(Object source, int stateKey, Object state, Object param) {
        if (stateKey != groupId) return;
        synchronized (enabledMap) {
            ArrayList actions;
            // Disabling runs before enabling, so an action registered with equal on and off values
            // ends up enabled. A state matching no registered Integer changes nothing.
            if ((actions = (ArrayList)disabledMap.get(state)) != null) {
                Iterator ai = actions.iterator();
                while (ai.hasNext()) {
                    Action action = (Action)ai.next();
                    action.setEnabled(false);
                }
            }
            if ((actions = (ArrayList)enabledMap.get(state)) != null) {
                Iterator ai = actions.iterator();
                while (ai.hasNext()) {
                    Action action = (Action)ai.next();
                    action.setEnabled(true);
                }
            }
        }
    }
}
