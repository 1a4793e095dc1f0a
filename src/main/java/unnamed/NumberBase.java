/*
 * The two number bases a value can use: decimal and hexadecimal.
 */
package unnamed;

public enum NumberBase {
	Decimal(),
	Hexadecimal();
}
