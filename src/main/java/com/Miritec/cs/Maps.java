/*
 * Slot record that builds its own UI_建塔 sprite and stores the 位置 and availability values. X and Y
 * are stored as i and j. 塔ID stays 0 until assigned.
 */
package com.Miritec.cs;

import com.android.tower.spriteBase.SpriteX;

public class Maps {
	
	public 					SpriteX 	UI建塔;
	
	public					int			是否可用;
	public					int			位置;
	public					int			塔ID;
	public 					int 		i;
	public					int			j;
	
	public Maps( int 位置, int 可不可用, int X, int Y ) {
		UI建塔 = new SpriteX( MyView.UI_建塔 );
		this.位置 = 位置;
		this.是否可用 = 可不可用;
		this.i = X;
		this.j = Y;
	}
	


}
