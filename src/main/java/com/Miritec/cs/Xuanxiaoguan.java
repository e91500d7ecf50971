/*
 * Bundles a bitmap with its position, a 关卡数 number and a 当前 flag; the static 图片位移 offsets are
 * shared by all instances.
 */
package com.Miritec.cs;

import android.graphics.Bitmap;

public class Xuanxiaoguan {

    public Bitmap 图片;
    public int 图片X, 图片Y;
    public int 关卡数;
    public boolean 当前;

    public Xuanxiaoguan(Bitmap bit, int guanshu, int x, int y, boolean b) {
        this.图片 = bit;
        this.关卡数 = guanshu;
        this.当前 = b;
        this.图片X = x;
        this.图片Y = y;
    }

    public static int 图片位移X = 0, 图片位移Y = 0;

}
