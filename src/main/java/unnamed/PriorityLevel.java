/*
 * Six priority levels, P1 through P6, with ordinals 0 to 5.
 */
package unnamed;

public enum PriorityLevel
{
    P1,
    P2,
    P3,
    P4,
    P5,
    P6
}
