/*
 * Pairs a 敌兵ID with either the 敌兵嘲讽 flag or a 打击特效 sprite; each constructor fills a different
 * field.
 */
package com.Miritec.cs;

import com.android.tower.spriteBase.SpriteX;

public class Target {
    public int 塔ID;
    public boolean 敌兵嘲讽;
    public SpriteX 打击特效;
    public int 敌兵ID;

    public Target(int ID, boolean cz) {
        敌兵ID = ID;
        敌兵嘲讽 = cz;
    }

    public Target(SpriteX zd, int ID) {
        打击特效 = zd;
        敌兵ID = ID;
    }

}
