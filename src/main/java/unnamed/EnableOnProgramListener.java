/*
 * Ties a NextWindowAction's enabled state to whether a project is open, rechecked on every
 * registry change.
 */
package unnamed;

final class EnableOnProgramListener
    implements RegistryChangeHandler {
  private NextWindowAction target;

  EnableOnProgramListener(NextWindowAction target) {
    this.target = target;
  }

  @Override
  public final void handleChange(Object source, int type, Object
                                  oldProgram, Object newProgram) {
    // All four change arguments are ignored.
    this.target.setEnabled( ProjectState.getProject() != null );
  }
}
