/*
 * Holds one tower's state as public fields with no accessors: coordinates, counters, flags, action
 * bitmaps, SpriteX effects and five lists of Target entries. The byte constants name the twelve
 * _type kinds, 0 to 11, while 塔 is the only type value the constructor acts on. Construction
 * builds the effect sprites from shared templates in MyView and picks the hit and firing effects
 * by _type. Every other field starts at its Java default, and the lists start empty.
 */
package com.Miritec.cs;

import android.graphics.Bitmap;

import com.android.tower.spriteBase.SpriteX;

import java.util.ArrayList;

public class Tower {
    public static final byte 三炮 = 0;
    public static final byte 细菌 = 1;
    public static final byte 大黄风 = 2;
    public static final byte 齿轮 = 3;
    public static final byte 雪花 = 4;
    public static final byte 大王花 = 5;
    public static final byte 花火 = 6;
    public static final byte 心小箭 = 7;
    public static final byte 飞碟 = 8;
    public static final byte 冰菇 = 9;
    public static final byte 电蘑菇 = 10;
    public static final byte 火菇 = 11;
    /**
     * 塔 has the same value 0 as 三炮 but is compared against type, not _type, so the two sets of
     * constants are separate axes.
     */
    public static final byte 塔 = 0;
    public int 塔_ID;
    public int 塔_x, 塔_y;
    public SpriteX 建筑效果;
    public SpriteX 开炮效果;
    public SpriteX 升级效果;
    public SpriteX 变身效果;
    public int 塔_等级;
    public SpriteX 变身效果2;
    public SpriteX 可升级;
    public int type;
    public int _type;
    public int 塔_计时器;
    public Bitmap[][] 塔动作;
    public float 塔角度比;
    public int 塔动作计时器;
    public int 特殊塔动作计时器;
    public int 塔_攻击力;
    public boolean 塔_开炮开关;
    public boolean 塔_开炮开关1;
    public boolean 塔_判断开关;
    public boolean 变身效果开启;
    public int 变身计时器;
    public int 塔_位置;
    public SpriteX 打击效果;
    public boolean 判断;
    public boolean 塔_buff;
    public SpriteX 变身精灵1;
    public SpriteX 变身精灵2;
    public int 塔_优先攻击目标ID;
    public ArrayList<Target> list_target = new ArrayList<Target>();
    public ArrayList<Target> list_特效大王花 = new ArrayList<Target>();
    public ArrayList<Target> list_花火 = new ArrayList<Target>();
    public ArrayList<Target> list_大黄风 = new ArrayList<Target>();
    public ArrayList<Target> list_特效冰菇 = new ArrayList<Target>();

    public int 攻击特效ID;
    public int 临时存放比较数值;

    /**
     * type decides whether any sprites are built at all, and _type picks the variant; for example
     * new Tower(0, 2) builds the upgrade, arrow and build sprites plus both 打击效果 and 开炮效果 from the
     * 大黄风 templates.
     */
    public Tower(int type, int _type) {
        this._type = _type;
        this.type = type;
        // Any type other than 0 skips this whole block and leaves every SpriteX field null.
        switch (type) {
            case 塔:

                升级效果 = new SpriteX(MyView.塔升级数据);
                可升级 = new SpriteX(MyView.塔升级箭头);
                建筑效果 = new SpriteX(MyView.塔建筑数据);
                // Unlike its neighbours, this stores MyView.变身精灵1 itself rather than a new
                // SpriteX, so every tower built here refers to the same object and a change made
                // through one tower is seen by all.
                变身精灵1 = MyView.变身精灵1;
                变身精灵2 = new SpriteX(MyView.变身精灵2);

                // Only 大黄风, 齿轮, 飞碟 and 电蘑菇 also get a 开炮效果; for the other kinds it stays null. A
                // _type outside 0 to 11 matches no case and leaves 打击效果 null as well.
                switch (_type) {

                    case 三炮:
                        打击效果 = new SpriteX(MyView.打击效果_三炮);
                        break;
                    case 细菌:
                        打击效果 = new SpriteX(MyView.打击效果_细菌);
                        break;
                    case 大黄风:
                        打击效果 = new SpriteX(MyView.打击效果_大黄风);
                        开炮效果 = new SpriteX(MyView.开炮效果_大黄风);
                        break;
                    case 齿轮:
                        打击效果 = new SpriteX(MyView.打击效果_齿轮);
                        开炮效果 = new SpriteX(MyView.开炮效果_齿轮);
                        break;
                    case 冰菇:
                        打击效果 = new SpriteX(MyView.打击效果_冰菇);
                        break;
                    case 雪花:
                        打击效果 = new SpriteX(MyView.打击效果_雪花);
                        break;
                    case 飞碟:
                        打击效果 = new SpriteX(MyView.打击效果_飞碟);
                        开炮效果 = new SpriteX(MyView.开炮效果_飞碟);
                        break;
                    case 电蘑菇:
                        打击效果 = new SpriteX(MyView.打击效果_电蘑菇);
                        开炮效果 = new SpriteX(MyView.开炮效果_电蘑菇);
                        break;
                    case 火菇:
                        打击效果 = new SpriteX(MyView.打击效果_火菇);
                        break;
                    case 花火:
                        打击效果 = new SpriteX(MyView.打击效果_花火);
                        break;
                    case 大王花:
                        打击效果 = new SpriteX(MyView.打击效果_大王花);
                        break;

                    case 心小箭:
                        打击效果 = new SpriteX(MyView.打击效果_心小箭);
                        break;
                }
                break;
        }
    }

}
