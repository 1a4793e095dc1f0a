package unnamed;

/**
 * Generic interface describing a object which can be measured in some units but
 * also can be set to any particular value [0... 1].
 */
public interface Measurable {

    /**
     * @return current value of this measurable object in it's units.
     */
    public double getValue();

    /**
     * This method sets a position of measurable item as a fraction of
     * measurable range [0...1].
     * 
     * @param position
     *            a double value that designates a fraction of range [0...1] the
     *            measurable value will be set to.
     */
    public double scale(double position);
}
