package unnamed;

import java.util.Vector;

public final class PidParameterBlock extends IntegerArrayWrapper {
  public PidParameterBlock() {
	super();
  }
  public PidParameterBlock(final byte[] bytes, final int offset) {
    super(bytes, offset);
  }
  
  /**
   * Returns the superclass values followed by the five 32-bit values at offsets 4 to 20
   * and the fourteen 16-bit values at offsets 24 to 50, each as an Integer.
   */
  @Override
  public final Vector routeToString() {
    // Superclass values come first. Offsets here are byte offsets: the five 32-bit values step by
    // 4 from 4 to 20, ending at byte 24, where the 16-bit values begin.
    final Vector route = super.routeToString();

    route.add(new Integer(getInt(4)));
    route.add(new Integer(getInt(8)));
    route.add(new Integer(getInt(12)));
    route.add(new Integer(getInt(16)));
    route.add(new Integer(getInt(20)));
    // The fourteen 16-bit values step by 2 from 24 to 50, so the block needs at least 52 bytes.
    route.add(new Integer(getShort(24)));
    route.add(new Integer(getShort(26)));
    route.add(new Integer(getShort(28)));
    route.add(new Integer(getShort(30)));
    route.add(new Integer(getShort(32)));
    route.add(new Integer(getShort(34)));
    route.add(new Integer(getShort(36)));
    route.add(new Integer(getShort(38)));
    route.add(new Integer(getShort(40)));
    route.add(new Integer(getShort(42)));
    route.add(new Integer(getShort(44)));
    route.add(new Integer(getShort(46)));
    route.add(new Integer(getShort(48)));
    route.add(new Integer(getShort(50)));
    return route;
  }
  
}
