/*
 * On any registry change, whatever its details, enables the new window action only while a project
 * is open.
 */
package unnamed;

final class EnableOnProjectListener implements RegistryChangeHandler{

	private NewWindowAction target;
	EnableOnProjectListener(NewWindowAction a){
		target = a;
	}
	
	@Override
	public final void handleChange(Object sender, int eventType, Object oldValue, Object newValue)
	{
		target.setEnabled(ProjectState.getProject() != null);
	}
	
}
