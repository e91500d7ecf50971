/*
 * Stores an x/y position, an ID and a coin amount, and keeps the two MyView bitmaps current at
 * construction.
 */
package com.Miritec.cs;

import android.graphics.Bitmap;

public class Die {
	public Bitmap 死亡金币背景, 死亡金币数量;
	public int x,y, ID;
	public int 死亡获得金币;
	public int 敌兵地图编号;
	public int 死亡计时器;

	public Die(int x, int y,int 金币,int ID) {

		this.ID = ID;
		
		死亡金币背景 = MyView.死亡金币背景;
		死亡金币数量 = MyView.死亡金币数量;
		
		
		 
           死亡获得金币 = 金币; 
		
		
		this.x = x;
		this.y = y;
	}

}
