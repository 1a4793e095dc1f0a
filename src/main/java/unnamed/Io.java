package unnamed;

/**
 * Base of the module I/O information records (ModuleVersionInfo). Its users read only the
 * fields of the subclasses, so it declares nothing of its own.
 */
public abstract class Io {
}
