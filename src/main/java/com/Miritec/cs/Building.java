package com.Miritec.cs;

/**
 * The cells a piece of scenery covers (-1 for none) and its centre.
 */
public class Building {
    public int 占据位置0;
    public int 占据位置1;
    public int 占据位置2;
    public int 占据位置3;
    public int X;
    public int Y;
}
