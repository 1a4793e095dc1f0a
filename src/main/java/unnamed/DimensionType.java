package unnamed;

/**
 * Enumeration of dimension types.
 */
public enum DimensionType {
    /**
     * Declaration order fixes ordinals: TYPE_UNKNOWN 0, TYPE_1D 1, TYPE_2D 2.
     */
    TYPE_UNKNOWN,       /*!< Unknown dimension type. */
    TYPE_1D,            /*!< 1D dimension. */
    TYPE_2D             /*!< 2D dimension. */
};
