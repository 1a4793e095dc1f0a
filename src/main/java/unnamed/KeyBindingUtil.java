package unnamed;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

public final class KeyBindingUtil
{
	/**
		 * Helper method to bind a Key to an Action.
		 * 
		 * @param component the component on which to bind the key
		 * @param key the KeyStroke to be used for the key binding
		 * @param action the Action to be bound to the key
		 */

	
	public static void bindKey(JComponent component, KeyStroke key,
		Action action)
	{
		// getInputMap() is the WHEN_FOCUSED map. Focus traversal keys are disabled so keys such as
		// Tab reach the bindings.
		InputMap inputMap            = component.getInputMap();
		ActionMap actionMap          = component.getActionMap();
		component.setFocusTraversalKeysEnabled(false);
		 
		/*
		 * If the key is already bound, chain the existing action
		 * with the new one.
		 */
		Object actionKey;
		// An existing binding keeps its action-map key; both actions go into one ActionGroup, with
		// the earlier one first.
		if  ((actionKey = inputMap.get(key)) != null)
		{
			ActionGroup group = new ActionGroup();
			group.addAction(actionMap.get(actionKey));
			group.addAction(action);
			actionMap.put(actionKey, group);
		}
		else
		{
			// The action's class is the action-map key. Binding another action of the same class
			// to a different key therefore replaces the action for both keys.
			inputMap.put(key, action.getClass());
			actionMap.put(action.getClass(), action);
		}
	}

	/**
	* Un-map a given Keystroke from a component
	* 
	* @param component The component to un-map the Keystroke from
	* @param condition The WHEN condition (the WHEN_FOCUSED map is used)
	* @param key The keystroke to un-map
	*/

	public static boolean unbindKey (JComponent component, int condition,
        KeyStroke key)
	{
		  // The condition argument is ignored; only the WHEN_FOCUSED map is rebuilt without the
		  // key. allKeys includes parent bindings, which are copied into the new map, and that map
		  // has no parent. Returns false and leaves the map unchanged when the key is not bound.
		  boolean result = false;
		  InputMap newMap = new InputMap();
		  InputMap oldMap;
          KeyStroke[] keys = (oldMap = component.getInputMap(
                  JComponent.WHEN_FOCUSED)).allKeys();
          if (keys == null)
              return false;
          
          for (int idx = 0; idx < keys.length; idx++) 
          {
               if (!keys[idx].equals(key)) 
               {
                      newMap.put(keys[idx], oldMap.get(keys[idx]));
               }
               else
                   result = true;
          }
          if (result)
              component.setInputMap(JComponent.WHEN_FOCUSED, newMap);
          
          return result;
	}
}
