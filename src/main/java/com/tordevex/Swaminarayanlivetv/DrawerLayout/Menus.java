/*
 * Name and drawable resource id for one drawer menu row, rendered by DrawerAdapter.
 */
package com.tordevex.Swaminarayanlivetv.DrawerLayout;

public class Menus {
    public String name;
    public int image;
    public int image1;
    public Menus(String name, int image)
    {
        this.name=name;
        this.image=image;
     }
}
