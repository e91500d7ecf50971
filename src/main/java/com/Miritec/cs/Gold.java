/*
 * A pickup whose sprite is picked from its type, with fields for position, a timer, a click flag
 * and fractional movement. Types 0–2 each use their own coin image. Types 3–8 share the item-drop
 * image and differ only in the animation action set.
 */
package com.Miritec.cs;

import com.android.tower.spriteBase.SpriteX;

public class Gold {


	public int X;
	public int Y;
	public SpriteX 金币;

	public int 金币计时器;
	public int 敌兵种类;
	public boolean 点击判断;
	
	public double 移动X;
	public double 移动Y;
	
	public int _type;

	// 金币ID
	public static final byte 小 = 0;
	public static final byte 中 = 1;
	public static final byte 大 = 2;
	public static final byte 道具_魔棒 = 3;
	public static final byte 道具_全屏 = 4;
	public static final byte 道具_随即 = 5;
	public static final byte 道具_金币 = 6;
	public static final byte 道具_满级 = 7;
	public static final byte 道具_药水 = 8;

	/**
	 * A type outside 0–8 leaves 金币 null.
	 */
	public Gold( int t ) {
		_type = t;
		switch ( t ) {
			// 掉落金币
			case 小:
				金币 = new SpriteX( MyView.金币小 );
				break;
			case 中:
				金币 = new SpriteX( MyView.金币中 );
				break;
			case 大:
				金币 = new SpriteX( MyView.金币大 );
				break;
			// 掉落道具
			case 道具_魔棒:
				金币 = new SpriteX( MyView.道具掉落 );
				// Action numbers don't follow the type order: this type uses action 5, while the
				// next one uses 0.
				金币.setAction( 5 );
				break;
			case 道具_全屏:
				金币 = new SpriteX( MyView.道具掉落 );
				金币.setAction( 0 );
				break;
			case 道具_随即:
				金币 = new SpriteX( MyView.道具掉落 );
				金币.setAction( 1 );
				break;
			case 道具_金币:
				金币 = new SpriteX( MyView.道具掉落 );
				金币.setAction( 4 );
				break;
			case 道具_满级:
				金币 = new SpriteX( MyView.道具掉落 );
				金币.setAction( 2 );
				break;
			case 道具_药水:
				金币 = new SpriteX( MyView.道具掉落 );
				金币.setAction( 3 );
				break;
		}
	}



}
