// Stand-in for the vendor's login SDK (not served by any registry): the country list of the login screen.
package com.mmc.linghit.login.view;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class CountryListView extends ListView {

    public CountryListView(Context context) {
        super(context);
    }

    public void setItems(String[] items) {
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
    }

    public void setItemClick(AdapterView.OnItemClickListener listener) {
        setOnItemClickListener(listener);
    }
}
