package com.Miritec.cs;

/**
 * Plain data holder; no code shown here sets its fields.
 */
public class Building {
    public int 占据位置0;
    public int 占据位置1;
    public int 占据位置2;
    public int 占据位置3;
    public int X;
    public int Y;
}
