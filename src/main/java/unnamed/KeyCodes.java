package unnamed;

/**
 * Each array lists every key code treated as that action, covering keypad digits and
 * device-specific negative codes.
 */
public class KeyCodes
{
	public static int[]
		leftKeyInfo =        new int[]{52,2,-3},
		rightKeyInfo =       new int[]{54,5,-4},
		upKeyInfo =          new int[]{50,1,-1},
		downKeyInfo =        new int[]{56,6,-2},	
		selectKeyInfo =      new int[]{20,53,8,-5},
		
		softKeyRightInfo =   new int[]{21, -6},
		softKeyLeftInfo =    new int[]{22, -7};
		
	/**
		Returns true if the value key is present on the key information
		array "info", otherwise returns false.
	 */
	public static boolean contains(int key, int[]info)
	{
		for(int i=0; i<info.length; i++)
		{
			if(info[i] == key)
				return true;
		}
		return false;
	}
}
