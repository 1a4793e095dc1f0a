package unnamed;

import com.renlalio.common.model.tag.AdcAbstractTag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;

// Tree node whose state is kept in sync with its parent and children nodes.
abstract class TagTreeNode extends DefaultMutableTreeNode
{
	// A parent is full when some children are full and the rest are disabled or absent,
	// none when some are none and the rest are disabled or absent,
	// partial when mixed, otherwise disabled or absent.
	ChannelStatus state = ChannelStatus.absent;

	public abstract boolean matches(AdcAbstractTag tag);

	final void propagateState(ChannelStatus superiorState)
	{
		Enumeration children;
		if ((children = children()) != null)
		{
			for (Object o : Collections.list(children()))
			{
				TagTreeNode child = (TagTreeNode) o;
				ChannelStatus status;
				// Disabled and absent children keep their state, and their subtrees are not
				// visited.
				if ((status = child.state) == ChannelStatus.disabled || status == ChannelStatus.absent)
				{
					continue;
				}
				child.state = superiorState;
				child.propagateState(superiorState);
			}
		}
	}

	/**
	 * Recomputes the parent from all its children, then repeats upward until the root. Example:
	 * full, disabled, absent gives full; full, none gives partial; disabled, absent gives
	 * disabled.
	 */
	final void updateParentState()
	{
		TagTreeNode parent;
		if ((parent = (TagTreeNode) getParent()) != null)
		{
			int countFull = 0;
			int countEmpty = 0;
			int countPartial = 0;
			int countDisabled = 0;
			int countAbsent = 0;
			ArrayList<?> children = Collections.list(parent.children());
			for (Object o : children)
			{
				switch (((TagTreeNode) o).state)
				{
					case full:
						countFull++;
						break;
					case partial:
						countPartial++;
						break;
					case none:
						countEmpty++;
						break;
					case disabled:
						countDisabled++;
						break;
					case absent:
						countAbsent++;
						break;
				}
			}
			int totalChildren = children.size();
			ChannelStatus value = countFull > 0 && countFull + countDisabled + countAbsent == totalChildren ? ChannelStatus.full
					: countEmpty > 0 && countEmpty + countDisabled + countAbsent == totalChildren ? ChannelStatus.none
							: countPartial > 0 || countFull > 0 || countEmpty > 0 ? ChannelStatus.partial
									: countDisabled > 0 ? ChannelStatus.disabled : ChannelStatus.absent;
			parent.state = value;
			parent.updateParentState();
		}
	}

	/**
	 * Joins names below the root with ", " and leaves out the root, so root, A, B gives "A, B" at
	 * B. The root itself returns its own name.
	 */
	public String describePath()
	{
		TagTreeNode p;
		String out = null;
		if ((p = (TagTreeNode) getParent()) != null && p.getParent() != null)
		{
			out = p.describePath();
		}

		if (out == null)
		{
			return toString();
		}
		return out + ", " + toString();
	}
}
