/*
 * Plain data holder for an ID, an x/y position and a 价格 value, with no behaviour.
 */
package com.Miritec.cs;

public class Interface {

	public					int		ID;

	public					int		x;
	public					int		y;

	public					int		价格;

}
