package unnamed;

/**
 * Marks a guarded action that is blocked while a high-speed I/O test runs. Such actions are
 * GuardedActions kept in the shared map under the main frame; HsIoModuleView clears their test
 * running state when its test session stops.
 */
public interface HsTestView {
}
