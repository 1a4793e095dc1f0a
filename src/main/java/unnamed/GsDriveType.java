/*
 * Drive type enumeration with one constant, GS_DRIVE, built from value 0.
 */
package unnamed;

public enum GsDriveType 
{
	  GS_DRIVE (0);	//GS Drives

	  GsDriveType( int value )
	  {
	  }
}
