/*
 * Slot record holding a position value, X and Y stored as i and j, and its own UI_建塔 sprite. The
 * four-argument constructor also sets 塔ID, which otherwise stays 0.
 */
package com.Miritec.cs;

import com.android.tower.spriteBase.SpriteX;

public class Maptow {

	public					int			可用位置;
	public					int			塔ID;
	public 					int 		i;
	public					int			j;
	public 					SpriteX 	UI建塔;
	
	public Maptow(int po, int X, int Y) {
		UI建塔 = new SpriteX(MyView.UI_建塔);
		this.可用位置 = po;
		this.i = X;
		this.j = Y;
	}
	
	public Maptow(int po, int X, int Y, int TID) {
		UI建塔 = new SpriteX(MyView.UI_建塔);
		this.可用位置 = po;
		this.i = X;
		this.j = Y;
		this.塔ID = TID;
	}
	
}
