/*
 * Numeric range with fixed bounds (minValue, maxValue), adjustable bounds set through two marker
 * objects, and an optional list of allowed values. Callers register markers with setLowerMarker
 * and setUpperMarker. updateLower then stores a value in currentMax, and updateUpper stores one in
 * currentMin, each converted to the range's numeric type. getLowerValue and getUpperValue return
 * the effective bounds snapped to list entries, and compareValue tests a number against those
 * effective bounds.
 */
package unnamed;

import java.util.List;

public final class NumericRange {

    private Number minValue;
    private Number currentMax;
    private Number maxValue;
    private Number currentMin;
    public Object lowerMarker;
    public Object upperMarker;
    private List values;
    /**
     * Numeric type used for conversions and comparisons. It is Integer unless a Double, Float or
     * Long bound, or the first list entry, selects another type.
     */
    private Class valueClass;

    public NumericRange(Number number, Number number1) {
        minValue = null;
        currentMax = null;
        maxValue = null;
        currentMin = null;
        lowerMarker = null;
        upperMarker = null;
        values = null;
        valueClass = Integer.TYPE;
        minValue = number;
        maxValue = number1;
        // The widest type wins, in the order Double, Float, Long: with bounds Integer 0 and Double
        // 10.5 the range compares as double.
        if (minValue instanceof Double || maxValue instanceof Double) {
            valueClass = Double.TYPE;
        } else if (minValue instanceof Float || maxValue instanceof Float) {
            valueClass = Float.TYPE;
        } else if (minValue instanceof Long || maxValue instanceof Long) {
            valueClass = Long.TYPE;
        }
    }


    public NumericRange(List list) {
        minValue = null;
        currentMax = null;
        maxValue = null;
        currentMin = null;
        lowerMarker = null;
        upperMarker = null;
        values = null;
        valueClass = Integer.TYPE;
        setValues(list);
    }


    /**
     * Only the first entry decides valueClass, and a null or empty list keeps the current type.
     * The list reference is stored as given, so later changes to the list are seen here.
     */
    public final void setValues(List list) {
        values = list;
        if (values == null || values.size() <= 0) {
            return;
        }
        Number number;
        if ((number = (Number) values.get(0)) instanceof Double) {
            valueClass = Double.TYPE;
        } else if (number instanceof Float) {
            valueClass = Float.TYPE;
        } else if (number instanceof Long) {
            valueClass = Long.TYPE;
        }
    }

    public final void setLowerMarker(Object obj) {
        lowerMarker = obj;
    }

    public final void setUpperMarker(Object obj) {
        upperMarker = obj;
    }

    public final void updateLower(Object obj, Number number) {
        // Markers are matched by identity, so a call with any other object is ignored.
        if (obj == lowerMarker) {
            if (valueClass == Integer.TYPE) {
                currentMax = new Integer(number.intValue());
            } else if (valueClass == Float.TYPE) {
                currentMax = new Float(number.floatValue());
            } else if (valueClass == Long.TYPE) {
                currentMax = new Long(number.longValue());
            } else if (valueClass == Double.TYPE) {
                currentMax = new Double(number.doubleValue());
            }
            // In the list-based form maxValue starts null; the first accepted update fills it from
            // the last list entry.
            if (maxValue == null && values != null && values.size() > 0) {
                maxValue = (Number) values.get(values.size() - 1);
                return;
            }
        }
    }

    public final void updateUpper(Object obj, Number number) {
        if (obj == upperMarker) {
            if (valueClass == Integer.TYPE) {
                currentMin = new Integer(number.intValue());
            } else if (valueClass == Float.TYPE) {
                currentMin = new Float(number.floatValue());
            } else if (valueClass == Long.TYPE) {
                currentMin = new Long(number.longValue());
            } else if (valueClass == Double.TYPE) {
                currentMin = new Double(number.doubleValue());
            }
            // Likewise, a null minValue is filled from the first list entry on the first accepted
            // update.
            if (minValue == null && values != null && values.size() > 0) {
                minValue = (Number) values.get(0);
                return;
            }
        }
    }

    public final Object getLowerValue() {
        Number number = null;
        // Bounds are compared as longs, so fractions are dropped: currentMax 2.7 against minValue
        // 2.2 is not greater, and minValue is used.
        if (currentMax != null && minValue != null &&
                currentMax.longValue() > minValue.longValue()) {
            number = currentMax;
        } else if (minValue != null) {
            number = minValue;
        }
        if (values != null && values.size() > 0) {
            if (number != null) {
                int i;
                // Returns the first entry whose long value is at or above the bound; this is the
                // nearest entry above only if the list is ascending. For example, bound 3 with [0,
                // 5, 10] gives 5. If no entry qualifies, the bound itself is returned.
                for (int j = 0; j < (i = values.size()); j++) {
                    if (((Number) values.get(j)).longValue() >= number.longValue()) {
                        return values.get(j);
                    }
                }

            } else {
                // Neither bound is set, so the first list entry stands in.
                number = (Number) values.get(0);
            }
        }
        return number;
    }

    public final Object getUpperValue() {
        Number number = null;
        // Mirror of getLowerValue: currentMin is used only while it is below maxValue, again
        // compared as longs.
        if (currentMin != null && maxValue != null &&
                currentMin.longValue() < maxValue.longValue()) {
            number = currentMin;
        } else if (maxValue != null) {
            number = maxValue;
        }
        if (values != null && values.size() > 0) {
            if (number != null) {
                int i;
                // Scans backward for the last entry at or below the bound; bound 7 with [0, 5, 10]
                // gives 5.
                for (int j = (i = values.size()) - 1; j >= 0; j--) {
                    if (((Number) values.get(j)).longValue() <= number.longValue()) {
                        return values.get(j);
                    }
                }

            } else {
                number = (Number) values.get(values.size() - 1);
            }
        }
        return number;
    }

    /**
     * Returns -1 below the effective lower bound, 1 above the effective upper bound, and 0
     * otherwise. The effective lower bound is currentMax when it exceeds minValue, and the
     * effective upper bound is currentMin when it is below maxValue. With Integer type, min 0, max
     * 10, currentMax 3 and currentMin 8: 2 gives -1, 9 gives 1, and 5 gives 0.
     */
    public final int compareValue(Number number) {
        int i = 0;
        try {
            // A number missing from the list starts the result at -1, but each typed branch that
            // runs to its end resets the result to 0.
            if (values != null && values.indexOf(number) == -1) {
                i = -1;
            }
            // The branch follows valueClass, so the bounds and the number are compared in that
            // type's arithmetic.
            if (valueClass == Double.TYPE) {
                double d = number.doubleValue();
                if (currentMax != null && currentMax.doubleValue() > minValue.doubleValue()) {
                    if (d - currentMax.doubleValue() < 0.0D) {
                        return -1;
                    }
                } else if (d - minValue.doubleValue() < 0.0D) {
                    return -1;
                }
                if (currentMin != null && currentMin.doubleValue() < maxValue.doubleValue()) {
                    if (d - currentMin.doubleValue() > 0.0D) {
                        return 1;
                    }
                } else if (d - maxValue.doubleValue() > 0.0D) {
                    return 1;
                }
                i = 0;
            } else if (valueClass == Float.TYPE) {
                float f1 = number.floatValue();
                if (currentMax != null && currentMax.floatValue() > minValue.floatValue()) {
                    if (f1 - currentMax.floatValue() < 0.0F) {
                        return -1;
                    }
                } else if (f1 - minValue.floatValue() < 0.0F) {
                    return -1;
                }
                if (currentMin != null && currentMin.floatValue() < maxValue.floatValue()) {
                    if (f1 - currentMin.floatValue() > 0.0F) {
                        return 1;
                    }
                } else if (f1 - maxValue.floatValue() > 0.0F) {
                    return 1;
                }
                i = 0;
            } else if (valueClass == Long.TYPE) {
                long l = number.longValue();
                if (currentMax != null && currentMax.longValue() > minValue.longValue()) {
                    if (l - currentMax.longValue() < 0L) {
                        return -1;
                    }
                } else if (l - minValue.longValue() < 0L) {
                    return -1;
                }
                if (currentMin != null && currentMin.longValue() < maxValue.longValue()) {
                    if (l - currentMin.longValue() > 0L) {
                        return 1;
                    }
                } else if (l - maxValue.longValue() > 0L) {
                    return 1;
                }
                i = 0;
            } else if (minValue != null && maxValue != null) {
                int j = number.intValue();
                if (currentMax != null && currentMax.intValue() > minValue.intValue()) {
                    if (j - currentMax.intValue() < 0) {
                        return -1;
                    }
                } else if (j - minValue.intValue() < 0) {
                    return -1;
                }
                if (currentMin != null && currentMin.intValue() < maxValue.intValue()) {
                    if (j - currentMin.intValue() > 0) {
                        return 1;
                    }
                } else if (j - maxValue.intValue() > 0) {
                    return 1;
                }
                i = 0;
            }
        } catch (Exception exception) {
            AppLogger.logError(exception);
            return -1;
        }
        return i;
    }
}
