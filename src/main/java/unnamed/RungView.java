/*
 * Declares validation, selection, reset, remapping, and item and column access for rung views.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

public interface RungView
{
    boolean isValid();

    boolean validateInput();

    HashMap remap(HashMap map, int index);

    void select(int index);

    void reset();

    int count();

    List getItems();

    List getColumns();
}
