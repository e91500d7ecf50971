/*
 * Holds one cloud's type and position; the two flag fields start zero and false.
 */
package com.Miritec.cs;

public class Cloud {
    public int _type;
    public int x;
    public int y;
    public int 左右;
    public boolean 带头大哥;

    public Cloud(int type, int x, int y) {
        this._type = type;
        this.x = x;
        this.y = y;
    }
}
