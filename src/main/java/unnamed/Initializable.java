/*
 * Declares a single no-argument init method for implementing types.
 */
package unnamed;

public interface Initializable {
    public void init();
}
