/*
 * Backs a list view with ValueBundle entries, each row showing the bundle's primary text in bold
 * and its secondary text in regular type. A row layout is inflated only when no recycled view is
 * offered, and its two text views are kept in a ViewHolder stored as the view's tag, so later
 * binds just reset text and typefaces.
 */
package com.am.amlmobile.pillars.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.am.R;
import com.am.amlmobile.pillars.common.models.ValueBundle;
import com.am.amlmobile.theme.ThemeFonts;

import java.util.ArrayList;

public class ContactListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList<ValueBundle> mList;

    /**
     * Keeps only an inflater for the context and the given list reference, so changes made to that
     * list show after the next refresh.
     */
    public ContactListAdapter(Context context,
                              final boolean isSelectConfirm,
                              final int action, ArrayList<ValueBundle> list) {
        inflater = LayoutInflater.from(context);
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the ValueBundle, so callers needing the data
        // must index the list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no recycled row is available, so a row is inflated without
        // attaching it to parent and its holder is created and tagged.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.dialog_multiple_contact_list_item,
                    parent, false);
            viewHolder = new ViewHolder();

            viewHolder.title = (TextView) convertView.findViewById(R.id.tvText1);
            viewHolder.subtitle = (TextView) convertView.findViewById(R.id.tvText2);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Typefaces are set on every bind, so recycled rows get the same fonts as new ones.
        viewHolder.title.setTypeface(ThemeFonts.fontBold);
        viewHolder.title.setText(mList.get(position).getPrimaryText());
        viewHolder.subtitle.setTypeface(ThemeFonts.fontRegular);
        viewHolder.subtitle.setText(mList.get(position).getSecondaryText());
        return convertView;
    }

    static class ViewHolder {
        private TextView title;
        private TextView subtitle;
    }
}
