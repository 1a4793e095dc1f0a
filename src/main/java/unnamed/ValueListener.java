/*
 * Callback that receives an AbstractValueEditor together with a value for it.
 */
package unnamed;

public interface ValueListener {
   public void accept(AbstractValueEditor field, Object val);
}
