package unnamed;

import com.renlalio.common.model.plc.AdcBaseGroup;

/**
 * Tree node for the local base group. It is always a leaf and, unlike a remote group, it cannot be
 * deleted, so activate keeps the inherited empty hook.
 */
final class LocalBaseGroupNode extends PacBaseGroupsNode {

    public LocalBaseGroupNode(BaseGroupTree parent, AdcBaseGroup g) {
        super(parent);
        this.baseGroup = g;
        setUserObject(g);
        label = "Local Base Group";
        this.setAllowsChildren(false);
    }
}
