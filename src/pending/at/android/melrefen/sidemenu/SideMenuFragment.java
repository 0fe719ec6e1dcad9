/*
 * Shows the side menu list and reports clicks to the hosting activity, which must implement
 * OnSideMenuListener. Menu data from a SideMenuLoader can arrive before or after an adapter
 * exists. It is cached in menuData and applied to each adapter built in refreshAdapter, which runs
 * on every resume. Tutorial and rating entries fire their own callbacks and leave the selection
 * unchanged. Other actionable entries, and the profile click handed to the adapter, become the
 * selected item and notify the listener. measureMaxWidth reports the widest rendered row.
 */
package at.android.melrefen.sidemenu;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import at.android.melrefen.R;

import unnamed.LoaderManager;
import unnamed.Loader;
import unnamed.SideMenuData;
import unnamed.SideMenuLoader;
import unnamed.SideMenuAdapter;
import unnamed.MenuAdapterBase;
import unnamed.MenuItem;
import unnamed.MenuEntry;
import unnamed.MenuEntryType;
import unnamed.ListenerChecker;

public class SideMenuFragment extends Fragment implements LoaderManager.LoaderCallbacks<SideMenuData>
{
    public interface OnSideMenuListener
    {
        public void onMenuItemSelected(MenuItem item);

        public void onTutorialSelected();

        public void onRatingSelected();
    }


    /**
     * The selection used until selectItem is first called. It is also what each new adapter is
     * built with.
     */
    private static final MenuItem DEFAULT_ITEM = MenuItem.PRODUCT_SEARCH;

    private static final String TAG = SideMenuFragment.class.getSimpleName();

    private ListView menuList;
    private MenuAdapterBase adapter;

    private MenuItem selectedItem = DEFAULT_ITEM;
    private SideMenuData menuData;

    private OnSideMenuListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_side_menu, null);

        menuList = (ListView) view.findViewById(R.id.side_menu_type_list);
        menuList.setOnItemClickListener(itemClickListener);

        getLoaderManager().a(1, null, this);
        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // A new adapter is built on every resume, carrying the current selection and any menu data
        // already loaded.
        refreshAdapter();
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        ListenerChecker.check(activity, OnSideMenuListener.class);
        // The cast fails with ClassCastException if the activity does not implement
        // OnSideMenuListener.
        listener = (OnSideMenuListener) activity;
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener()
    {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            // Only ITEM, CART and SALES entries react to clicks. Actionable entries are then cast
            // to MenuItem, so they must be MenuItem instances.
            if (isActionable((MenuEntry) adapter.getEntry(position)))
            {
                if (isTutorialItem((MenuItem) adapter.getEntry(position)))
                {
                    listener.onTutorialSelected();
                }
                else if (isRatingItem((MenuItem) adapter.getEntry(position)))
                {
                    listener.onRatingSelected();
                }
                else
                {
                    selectItem((MenuItem) adapter.getEntry(position));
                }
            }
        }
    };

    private View.OnClickListener profileClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            selectItem(MenuItem.MY_PROFILE);
        }
    };

    private boolean isActionable(MenuEntry item)
    {
        MenuEntryType type = item.getType();
        return (type.equals(MenuEntryType.ITEM)) || (type.equals(MenuEntryType.CART)) || (type.equals(MenuEntryType.SALES));
    }

    public void refreshAdapter()
    {
        // Requires menuList, so this may only run after onCreateView.
        adapter = new SideMenuAdapter(getActivity(), selectedItem, profileClickListener);
        menuList.setAdapter(adapter);
        if (menuData != null)
        {
            adapter.setMenuData(menuData);
        }
    }

    public int measureMaxWidth()
    {
        return measureAdapterWidth(adapter);
    }

    public MenuItem getSelectedItem()
    {
        return selectedItem;
    }

    public void selectItem(MenuItem menuItem)
    {
        selectItemAndNotify(menuItem, /* notify */ true);
    }

    public void selectItemAndNotify(MenuItem item, boolean notify)
    {
        this.selectedItem = item;
        // Before the first adapter exists, the selection is only stored. refreshAdapter passes it
        // to the next adapter.
        if (adapter != null)
        {
            adapter.setSelectedItem(selectedItem);
        }
        if (listener != null && notify)
        {
            listener.onMenuItemSelected(selectedItem);
        }
    }

    private boolean isTutorialItem(MenuItem menuItem)
    {
        return menuItem.equals(MenuItem.TUTORIAL);
    }

    private boolean isRatingItem(MenuItem menuItem)
    {
        return menuItem.equals(MenuItem.RATING);
    }

    private int measureAdapterWidth(Adapter adapter)
    {
        // Each row is built fresh into a throwaway parent and measured with UNSPECIFIED specs to
        // get its natural width. An empty adapter yields 0, and the adapter must already exist.
        int maxWidth = 0;
        int adapterItemCount = adapter.getCount();
        FrameLayout container = new FrameLayout(getActivity());
        for (int i = 0; i < adapterItemCount; ++i)
        {
            View view = adapter.getView(i, null, container);
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int width = view.getMeasuredWidth();
            maxWidth = (width > maxWidth ? width : maxWidth);
        }

        return maxWidth;
    }

    @Override
    public Loader<SideMenuData> a(int i, Bundle bundle)
    {
        return new SideMenuLoader(getActivity());
    }

    @Override
    public void a(Loader<SideMenuData> dataLoader, SideMenuData sideMenuData)
    {
        // Kept so that adapters built later in refreshAdapter get the data too.
        menuData = sideMenuData;
        if (adapter != null)
        {
            adapter.setMenuData(menuData);
        }
    }

    @Override
    public void a(Loader<SideMenuData> dataLoader)
    {

    }
}
