/*
 * Holds the fixed two-byte kernel version that ContactlessKernel reports under DF02.
 */
package com.pelvinex.app.ttpkernel;

public class Version {

	private static final byte[] version = { 0x02, 0x00};
	public static byte[] getVersion(){
		return version;
	}
}
