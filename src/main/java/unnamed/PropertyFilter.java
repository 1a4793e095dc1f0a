/*
 * Subclasses decide through accept whether a given name and value pair passes.
 */
package unnamed;

public abstract class PropertyFilter {

    protected PropertyFilter(ProjectSearch source) {
    }

    protected abstract boolean accept(String name, Object value);
}
