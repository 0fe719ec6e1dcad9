// Stand-in for the AHBottomNavigation library, which can't be had here (not served): turns a
// menu resource into the tabs of an AHBottomNavigation (title and icon of each menu item).
package com.aurelhubert.ahbottomnavigation;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import java.util.ArrayList;
import java.util.List;

public class AHBottomNavigationAdapter {

    private final Menu menu;

    public AHBottomNavigationAdapter(Activity activity, int menuRes) {
        menu = new MenuBuilder(activity);
        new MenuInflater(activity).inflate(menuRes, menu);
    }

    public void setupWithBottomNavigation(AHBottomNavigation bottomNavigation) {
        if (bottomNavigation == null) return;
        List<AHBottomNavigationItem> items = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            items.add(new AHBottomNavigationItem(String.valueOf(item.getTitle()), item.getIcon()));
        }
        bottomNavigation.removeAllItems();
        bottomNavigation.addItems(items);
    }
}
