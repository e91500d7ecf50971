/*
 * Holds one projectile fired by a tower: its kind, the tower's ID, level and buff flag, the
 * targeted enemy's ID, its position, and per-kind flight fields (angles, start and target
 * coordinates, on/off flags) that other code reads and writes. The constructor records the
 * identifiers and builds the sprite for the kind.
 */
package com.Miritec.cs;

import com.android.tower.spriteBase.SpriteX;

public class Bullet {
    /**
     * Bullet kinds: the twelve constants take the distinct values 0 to 11, and the constructor's
     * switch maps each one to its own sprite data in MyView.
     */
    public static final byte 子弹_三炮 = 0;
    public static final byte 子弹_冰菇 = 9;
    public static final byte 子弹_大王花 = 5;
    public static final byte 子弹_大黄风 = 2;
    public static final byte 子弹_心小箭 = 7;
    public static final byte 子弹_火菇 = 11;
    public static final byte 子弹_电蘑菇 = 10;
    public static final byte 子弹_细菌 = 1;
    public static final byte 子弹_花火 = 6;
    public static final byte 子弹_雪花 = 4;
    public static final byte 子弹_飞碟 = 8;
    public static final byte 子弹_齿轮 = 3;
    public int _type;
    public float 大黄蜂角度;
    public boolean 大黄风开关;
    public int 大黄风攻击ID;
    public double 心小箭_x;
    public double 心小箭_y;
    public boolean 心小箭开关;
    public double 心小箭攻击目标x;
    public double 心小箭攻击目标y;
    public int 心小箭目标;
    public float 心小箭角度;
    public double 心小箭起始坐标x;
    public double 心小箭起始坐标y;
    public boolean 只获取一次值;
    public boolean 花火开关;
    public int 花火攻击ID;
    public float 花火角度;
    public double 加速X;
    public double 加速Y;
    public float 距离;
    public float 角度比;
    public double 飞出去_x;
    public double 飞出去_y;
    public boolean 飞碟开关;
    public int 飞碟目标方位;
    public float 飞碟角度;
    /**
     * Animated sprite built from the kind's sprite data; it stays null when the type is outside 0
     * to 11.
     */
    public SpriteX spriteX;
    public int x;
    public int y;
    public int 塔ID;
    public boolean 塔buff;
    public int 塔等级;
    public int 敌兵ID;

    /**
     * Copies the five arguments into their fields first, so they are set even for an unknown type,
     * then switches on the type to create the sprite and returns.
     */
    public Bullet(int type, int 塔ID, int 塔等级, int 敌兵ID, boolean 塔buff) {
        this._type = type;
        this.塔ID = 塔ID;
        this.塔等级 = 塔等级;
        this.敌兵ID = 敌兵ID;
        this.塔buff = 塔buff;
        switch (type) {
            case 子弹_三炮:
                this.spriteX = new SpriteX(MyView.子弹精灵数据_三炮);
                return;
            case 子弹_细菌:
                this.spriteX = new SpriteX(MyView.子弹精灵数据_细菌);
                return;
            case 子弹_大黄风:
                this.spriteX = new SpriteX(MyView.子弹精灵数据_大黄风);
                return;
            case 子弹_齿轮:
                this.spriteX = new SpriteX(MyView.子弹精灵数据_齿轮);
                return;
            case 子弹_雪花:
                this.spriteX = new SpriteX(MyView.子弹精灵数据_雪花);
                return;
            case 子弹_大王花:
                this.spriteX = new SpriteX(MyView.子弹精灵数据_大王花);
                return;
            case 子弹_花火:
                this.spriteX = new SpriteX(MyView.子弹精灵数据_花火);
                return;
            case 子弹_心小箭:
                this.spriteX = new SpriteX(MyView.子弹精灵数据_心小箭);
                return;
            case 子弹_飞碟:
                this.spriteX = new SpriteX(MyView.子弹精灵数据_飞碟);
                return;
            case 子弹_冰菇:
                this.spriteX = new SpriteX(MyView.子弹精灵数据_冰菇);
                return;
            case 子弹_电蘑菇:
                this.spriteX = new SpriteX(MyView.子弹精灵数据_电蘑菇);
                return;
            case 子弹_火菇:
                this.spriteX = new SpriteX(MyView.子弹精灵数据_火菇);
                return;
            // An unrecognised type creates no sprite, leaving spriteX null.
            default:
                return;
        }
    }
}
