/*
 * Builds a navigation drawer's items from a caller-supplied table of string rows and wires each
 * item to open a fragment or start an activity. CreateMenu stores the drawer, view, group name and
 * rows in fields, then addMenuItemInNavMenuDrawer copies the rows through MenuStructure and adds
 * one item per row. Column 0 is the title and stored menu name, column 1 a class name, and column
 * 3 picks fragment ("1") or activity. For group "MYMENU" each item shows an icon from column 4.
 * For other groups each item carries a checkbox whose state is read from, and written back to, a
 * per-employee table named by GlobalFunctions.getMyMenu().
 */
package com.obrera.digitalvrl.MyMenu;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.android.material.internal.NavigationMenuView;
import com.google.android.material.navigation.NavigationView;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.SQLDBConnect;

public class CustomMenu {

    /**
     * Shared between the restore step and the checkbox listener: while it is 1 the listener writes
     * nothing, so applying a saved state to a checkbox does not write that state back to the
     * database.
     */
    int eventstarted = 0;
    DrawerLayout Drawer;
    NavigationView lnview;
    NavigationView navView;
    String MenuName;
    String GrpMenuName;
    int MenuItems = 0;
    /**
     * Number of columns copied from each row: 4 by default, 5 for "MYMENU" so that column 4, the
     * icon resource id, is copied too.
     */
    int MenuParameters = 4;
    /**
     * Each row must have at least MenuParameters columns, and the table at least MenuItems rows,
     * because MenuStructure.ArraySize reads exactly that many.
     */
    String[][] MenuItemsDetail;
    int lclImageId;
    MenuStructure newMenu;
    private Context context;
    GlobalFunctions GF;

    public CustomMenu(Context context)
    {
        newMenu = new MenuStructure(this.context);
        this.context = context;
    }

    /**
     * lclIndex is how many leading rows of NavMenuItems become items. For example, 3 with a 5-row
     * table gives items 0 to 2. ImageId is what a ticked checkbox stores as IMAGETYPE. The method
     * returns null, so the built menu is reached only through the NavigationView.
     */
    public CustomMenu CreateMenu(NavigationView n, Menu menu, String GroupMenuName, DrawerLayout d, int lclIndex, String[][] NavMenuItems, int ImageId)
    {
        navView = n;
        Drawer =d;
        lnview = n;
        GrpMenuName = GroupMenuName;
        MenuItems = lclIndex;
        MenuItemsDetail = NavMenuItems;
        lclImageId = ImageId;
        // GroupMenuName must not be null, since equals is called on it here and again throughout
        // the item setup.
        if (GroupMenuName.equals("MYMENU"))
        {
            MenuParameters = 5;
        }
        // The application object must be a GlobalFunctions or this cast throws ClassCastException.
        // GF supplies the table name and employee id used in every query below.
        GF = (GlobalFunctions) context.getApplicationContext();
        addMenuItemInNavMenuDrawer();
        return null;
    }

    private void addMenuItemInNavMenuDrawer() {

        // Items are added with id and order equal to the row index i, so m.getItem(i) further down
        // finds the item just added only if this menu had no items before.
        Menu m = navView.getMenu();
        // Copies the rows into newMenu.menuItems, which every listener below indexes by row
        // position.
        newMenu.ArraySize(GrpMenuName,MenuItems,MenuParameters,MenuItemsDetail);

        // lrows equals MenuItems here, so each of the first MenuItems rows yields one menu item.
        for (int i =0;i<newMenu.lrows;i++)

        {
            // Each row inflates its own layout so each item gets a separate checkbox. For "MYMENU"
            // the view and its listener are still created, but the view is never given to the menu
            // item.
            View view = LayoutInflater.from(context).inflate(R.layout.menu_action_checkbox_layout, null);
            CheckBox chkView =
                    (CheckBox) view.findViewById(R.id.chkBox);
            chkView.setTag(i);
            // The anonymous listener can only capture an effectively final copy of the loop index,
            // which it uses to read the same row later.
            final int finalI1 = i;
            chkView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                                   public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {

                                                       try {
                                                           // Returns without touching the database while a
                                                           // saved state is being restored.
                                                           if(eventstarted ==0 ) {
                                                               SQLDBConnect objdatabase = new SQLDBConnect(context);
                                                               SQLiteDatabase SQLDataObject = objdatabase.getReadableDatabase();
                                                               SQLDataObject.beginTransaction();
                                                               try {
                                                                       // Counts saved rows that match this row's title,
                                                                       // class name and the current employee. The count is
                                                                       // 1 when the item was saved earlier.
                                                                       Cursor cursor = SQLDataObject.rawQuery("Select Count(ITEMNAME) as TOTItem From " + GF.getMyMenu() + " where MENUNAME=?" + " and ITEMNAME =?" + " and EMPID=" +GF.getEmpId() , new String[]{newMenu.menuItems[finalI1][0].toString(), newMenu.menuItems[finalI1][1].toString()});
                                                                       int IndxItemCount = cursor.getColumnIndex("TOTItem");
                                                                       cursor.moveToFirst();

                                                                       // Toggle logic: a count of exactly 1 deletes the
                                                                       // saved row, and a checked box then inserts it
                                                                       // again. Checking leaves one row and unchecking
                                                                       // leaves none. A count other than 1 deletes nothing.
                                                                       if (cursor.getInt(IndxItemCount) == 1) {
                                                                           SQLDataObject.execSQL("Delete From " + GF.getMyMenu() + " where MENUNAME=?" + " and ITEMNAME =?" + " and EMPID =" + GF.getEmpId(), new Object[]{newMenu.menuItems[finalI1][0].toString(), newMenu.menuItems[finalI1][1].toString()});
                                                                       }
                                                                       if (isChecked == true) {
                                                                           // ACTIVE is always 1, FRAGMENT comes from column 3
                                                                           // of the row, and EMPID and IMAGETYPE are placed
                                                                           // straight into the SQL text.
                                                                           SQLDataObject.execSQL("Insert into " + GF.getMyMenu() + "(MENUNAME,ITEMNAME,ACTIVE,FRAGMENT,EMPID,IMAGETYPE) values(?,?,1,?," + GF.getEmpId() + ","+ lclImageId + ")", new Object[]{newMenu.menuItems[finalI1][0].toString(), newMenu.menuItems[finalI1][1].toString(), newMenu.menuItems[finalI1][3].toString()});
                                                                       }
                                                                       cursor.close();
                                                                       // Reached only if no SQLiteException was thrown.
                                                                       // endTransaction in finally then commits, otherwise
                                                                       // it rolls back, so a failed insert also undoes the
                                                                       // delete before it.
                                                                       SQLDataObject.setTransactionSuccessful();
                                                                   } catch (SQLiteException error)
                                                                   {
                                                                       // Errors are only shown as a toast. The listener
                                                                       // does not rethrow, so the checkbox keeps its new
                                                                       // state either way.
                                                                       Toast.makeText((context), error.getMessage(), Toast.LENGTH_LONG).show();
                                                                   } finally {
                                                                       SQLDataObject.endTransaction();
                                                                   }
                                                               // Each change opens and closes its own database
                                                               // helper.
                                                               SQLDataObject.close();
                                                               objdatabase.close();
                                                           }

                                                       }
                                                       catch (SQLiteException error)
                                                       {
                                                           Toast.makeText((context), error.getMessage(), Toast.LENGTH_LONG).show();
                                                       }

                                                   }
                                               }
            );
            // Only groups other than "MYMENU" have a visible checkbox, so only they restore saved
            // state.
            if (!GrpMenuName.equals("MYMENU"))
            {
                    try {
                        // suppress the checkbox listener while restoring the saved state
                        eventstarted = 1;
                        SQLDBConnect objdatabase = new SQLDBConnect(context);
                        SQLiteDatabase SQLDataObject = objdatabase.getReadableDatabase();
                        SQLDataObject.beginTransaction();
                        try {
                                // Same count query the listener uses, run for row i while the item
                                // is being built.
                                Cursor cursor = SQLDataObject.rawQuery("Select Count(ITEMNAME) as TOTItem From " + GF.getMyMenu() + " where MENUNAME=?" + " and ITEMNAME =?" + " and EMPID=" + GF.getEmpId(), new String[]{newMenu.menuItems[i][0].toString(), newMenu.menuItems[i][1].toString()});
                                int IndxItemCount = cursor.getColumnIndex("TOTItem");
                                cursor.moveToFirst();
                                if (cursor.getInt(IndxItemCount) == 1) {
                                    // setChecked fires the listener above, which skips its
                                    // database work because eventstarted is 1 at this point.
                                    chkView.setChecked(true);
                                }
                                cursor.close();
                                SQLDataObject.setTransactionSuccessful();
                            } catch (SQLiteException error)
                            {
                                Toast.makeText((context), error.getMessage(), Toast.LENGTH_LONG).show();
                            } finally
                            {
                                SQLDataObject.endTransaction();
                            }
                            SQLDataObject.close();
                            objdatabase.close();
                            // Skipped if an SQLiteException escapes the inner block. The reset
                            // after the loop still clears the flag before any user tap.
                            eventstarted = 0;
                        }
                        catch (SQLiteException error)
                        {
                            Toast.makeText((context), error.getMessage(), Toast.LENGTH_LONG).show();
                        }

            }
            if (GrpMenuName.equals("MYMENU")) {
                // A null tint list keeps each icon's own colours.
                navView.setItemIconTintList(null);
                int finalI = i;
                m.add(0, i, i, newMenu.menuItems[i][0]).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem menuItem) {

                        String lclMenuItem = newMenu.menuItems[finalI][1];
                        // "1" in column 3 means column 1 names a Fragment class. Any other value
                        // treats it as an Activity class for Class.forName.
                        if (newMenu.menuItems[finalI][3].equals("1"))
                        {
                            if (Drawer.isDrawerOpen(GravityCompat.START)) {
                                Drawer.closeDrawer(GravityCompat.START);
                            }
                            // The context must be a FragmentActivity for this cast, and its layout
                            // must contain R.id.content_frameMenu.
                            FragmentTransaction lclfragmentTransaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                            lclfragmentTransaction.replace(R.id.content_frameMenu, Fragment.instantiate(context, lclMenuItem));
                            lclfragmentTransaction.commit();
                        }
                        else {
                            Intent i = null;
                            try {
                                i = new Intent(context, Class.forName(lclMenuItem));
                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                            }
                            // If the class is not found, i stays null and no activity is started.
                            if (i != null) {
                                context.startActivity(i);
                            }
                        }
                        // Returning false does not consume the click, so the menu's own click
                        // handling still runs after this listener.
                        return false;
                    }
                });
                // Column 4 must hold a decimal resource id, or parseInt throws
                // NumberFormatException while the menu is being built.
                Drawable icon = ContextCompat.getDrawable(context, Integer.parseInt(newMenu.menuItems[i][4]));
                m.getItem(i).setIcon(icon);
            }
            else {
                int finalI = i;
                // The inflated view becomes the item's action view, placing the checkbox beside
                // the title.
                m.add(0, i, i, newMenu.menuItems[i][0]).setActionView(view).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        // In these groups the drawer closes for both fragment and activity items,
                        // whereas "MYMENU" closes it only before a fragment.
                        if (Drawer.isDrawerOpen(GravityCompat.START)) {
                            Drawer.closeDrawer(GravityCompat.START);
                        }
                        String lclMenuItem = newMenu.menuItems[finalI][1];

                        // Each group name below maps to its own container id in the hosting
                        // activity's layout. A group not listed adds no operation, and commit then
                        // runs on an empty transaction.
                        if (newMenu.menuItems[finalI][3].equals("1")) {
                            FragmentTransaction lclfragmentTransaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                            Fragment lclfragment = Fragment.instantiate(context, lclMenuItem);

                            if (GrpMenuName.equals("BOOKING")) {
                                lclfragmentTransaction.replace(R.id.content_frameBooking, lclfragment);
                            }
                            else if (GrpMenuName.equals("DELIVERY")) {
                                lclfragmentTransaction.replace(R.id.content_frameDelivery, lclfragment);
                            }
                            else if (GrpMenuName.equals("TPT")) {
                                lclfragmentTransaction.replace(R.id.content_frameTPT, lclfragment);
                            }
                            else if (GrpMenuName.equals("IOT")) {
                                lclfragmentTransaction.replace(R.id.content_frameIOT,lclfragment);
                            }
                            else if (GrpMenuName.equals("VTS")) {
                                lclfragmentTransaction.replace(R.id.content_frameVTS,lclfragment);
                            }
                            else if (GrpMenuName.equals("TYRE")) {
                                lclfragmentTransaction.replace(R.id.content_frameTYRE,lclfragment);
                            }
                            else if (GrpMenuName.equals("EMPDETAILS")) {
                                lclfragmentTransaction.replace(R.id.content_frameEMP, lclfragment);
                            }
                            else if (GrpMenuName.equals("REPORTS")) {
                                lclfragmentTransaction.replace(R.id.content_frameReports,lclfragment);
                            }
                            else if (GrpMenuName.equals("FTL")) {
                                lclfragmentTransaction.replace(R.id.content_frameFTL, lclfragment);
                            }
                            else if (GrpMenuName.equals("GPS")) {
                                lclfragmentTransaction.replace(R.id.content_frameGPS, lclfragment);
                            }
                            else if (GrpMenuName.equals("EXECUTIVE")) {
                                lclfragmentTransaction.replace(R.id.content_frameEXC, lclfragment);
                            }
                            else if (GrpMenuName.equals("MIS")) {
                                lclfragmentTransaction.replace(R.id.content_frameMIS, lclfragment);
                            }
                            else if (GrpMenuName.equals("CASHBOOK")) {
                                lclfragmentTransaction.replace(R.id.content_frameCB, lclfragment);
                            }
                            else if (GrpMenuName.equals("TRAVELS")) {
                                lclfragmentTransaction.replace(R.id.content_frameTRV, lclfragment);
                            }
                            else if (GrpMenuName.equals("AUDIT")) {
                                lclfragmentTransaction.replace(R.id.content_frameAudit, lclfragment);
                            }
                            else if (GrpMenuName.equals("BILLINGDEPT")) {
                                lclfragmentTransaction.replace(R.id.content_frameBill, lclfragment);
                            }
                            else if (GrpMenuName.equals("IT")) {
                                lclfragmentTransaction.replace(R.id.content_frameIT, lclfragment);
                            }
                            else if (GrpMenuName.equals("CARCARRIER")) {
                                lclfragmentTransaction.replace(R.id.content_frameCarCarrier, lclfragment);
                            }
                            else if (GrpMenuName.equals("HRD")) {
                                lclfragmentTransaction.replace(R.id.content_frameHRD, lclfragment);
                            } else if (GrpMenuName.equals("ROPLANT")) {
                                lclfragmentTransaction.replace(R.id.content_frameRO, lclfragment);
                            } else if (GrpMenuName.equals("HAMALI")) {
                                lclfragmentTransaction.replace(R.id.content_frameHamali, lclfragment);
                            } else if (GrpMenuName.equals("ACPARTY")) {
                                lclfragmentTransaction.replace(R.id.content_frameacpartygen, lclfragment);
                            } else if (GrpMenuName.equals("PHOTOCLICK")) {
                                lclfragmentTransaction.replace(R.id.content_framePhotoClick, lclfragment);
                            }
                            lclfragmentTransaction.commit();
                        }
                        else {
                            Intent i = null;
                            try {
                                // A missing class only prints the stack trace and leaves i null,
                                // so no activity starts.
                                i = new Intent(context, Class.forName(lclMenuItem));
                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                            }
                            if (i != null) {
                                context.startActivity(i);
                            }
                        }
                        return false;
                    }
                });
            }
        }
        // Clears the flag after all rows are built, even if a restore for the last row failed
        // before its own reset.
        eventstarted = 0;
        // Assumes the NavigationView's first child is its NavigationMenuView, a Material internal
        // class. Any other child type makes this cast throw.
        NavigationMenuView navMenuView = (NavigationMenuView) navView.getChildAt(0);
        // Adds a vertical divider between the drawer's item rows.
        navMenuView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        navView.invalidate();
    }


}
