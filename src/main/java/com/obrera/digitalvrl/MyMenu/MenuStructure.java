package com.obrera.digitalvrl.MyMenu;

import android.content.Context;

public class MenuStructure {
    public String[][] menuItems;
    public int lrows =0;
    private int lcols=0;
    private Context context;

    MenuStructure(Context context)
    {
        this.context = context;
    }

    /**
     * Copies only the first r rows and c columns of Menu, so Menu must be at least that large or
     * this throws ArrayIndexOutOfBoundsException. It always returns null, and the results are read
     * from menuItems and lrows.
     */
    MenuStructure ArraySize(String GrpMenuName,int r,int c, String[][] Menu)
    {
        lrows = r;
        lcols = c;
        menuItems = new String[r][c];
        for (int i =0;i<r;i++) {
            for (int j = 0; j < c; j++) {
                menuItems[i][j] = Menu[i][j];
            }
        }
        return null;
    }

}
