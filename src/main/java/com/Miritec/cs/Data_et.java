/*
 * Mutable holder pairing a type code, a Y value and an index.
 */
package com.Miritec.cs;

public class Data_et {
	public int _type;
	public int Y;	
	public int i;
	
	public Data_et(int type,int y,int index)
	{
		_type  =type;
		Y =y;
		this.i = index;
	}

}
