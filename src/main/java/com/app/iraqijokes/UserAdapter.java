/*
 * Binds the user's own entries, held in UserArea's static list, to grid rows showing type, text
 * and date, with delete, share and copy buttons. Each entry is one string in which text, type and
 * date are joined by the ,.,.,. separator, and rows split it back into those three fields.
 * Deleting goes through the PREFS_USERDATAL preferences file, where entries sit under the keys
 * "0", "1", ... in list order. After a delete, UserArea's static adapter and grid are refreshed so
 * the list redraws.
 */
package com.app.iraqijokes;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class UserAdapter extends BaseAdapter {
    Context context;
    ArrayList<String> result;
    /**
     * Static, so it holds the inflater of the most recently created adapter.
     */
    private static LayoutInflater inflater = null;
    /**
     * Null until saveHash first runs; the delete handler calls saveHash before it uses this
     * editor.
     */
    private SharedPreferences.Editor editorUser;

    UserAdapter(UserArea userArea, ArrayList<String> entries) {
        result = entries;
        context = userArea;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public class Holder {
        TextView Type;
        TextView Text;
        TextView Date;
        ImageView UserListDelete;
        ImageView UserListShare;
        ImageView UserListCopy;
    }

    @Override
    public int getCount() {
        return result.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new Holder is built on every call and never stored on the row, so the views are looked
        // up again even when convertView is reused.
        Holder holder = new Holder();
        View rowView;
        rowView = convertView;
        if (rowView == null) {
            rowView = inflater.inflate(R.layout.userarealist, parent, false);
        }
        holder.Type = (TextView) rowView.findViewById(R.id.textViewusertype);
        holder.Text = (TextView) rowView.findViewById(R.id.textViewusertext);
        holder.Date = (TextView) rowView.findViewById(R.id.textViewuserdate);
        holder.UserListDelete = (ImageView) rowView.findViewById(R.id.userlistdelete);
        holder.UserListShare = (ImageView) rowView.findViewById(R.id.userlistshare);
        holder.UserListCopy = (ImageView) rowView.findViewById(R.id.userlistcopy);
        if(result.size()!=0) {
            // Entries are stored as text,.,.,.type,.,.,.date
            String[] usersplitdata = result.get(position).split(",\\.,\\.,\\.");
            holder.Type.setText(usersplitdata[1]);
            holder.Text.setText(usersplitdata[0]);
            holder.Date.setText("تاريخ الاضافة: " + usersplitdata[2]);
        }
        holder.UserListDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reading and then saving rebuilds the list from storage and sets editorUser,
                // which the clear below needs.
                readHash();
                saveHash();
                // The scroll position is kept so the grid can return to it after setAdapter resets
                // the view.
                int pos=UserArea.gv.getFirstVisiblePosition();
                // position is the value captured when this row was bound; removing it shifts every
                // later entry down one index.
                UserArea.useraddlist.remove(position);
                // The file is emptied before being rewritten from key 0, so three entries with one
                // removed end up stored under keys 0 and 1 only.
                editorUser.clear().apply();
                saveHash();
                readHash();
                UserArea.useradap.notifyDataSetChanged();
                UserArea.gv.invalidateViews();
                UserArea.gv.setAdapter(UserArea.useradap);
                UserArea.gv.setSelection(pos);
                Toast.makeText(context, "تمت الازالة بنجاح", Toast.LENGTH_SHORT).show();
            }
                                                       });

        holder.UserListShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // Only the text field is shared; the type and date are left out.
                String splitdata[] = result.get(position).split(",\\.,\\.,\\.");
                String data = splitdata[0];
                sendIntent.putExtra(Intent.EXTRA_TEXT, data);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT," ");
                context.startActivity(Intent.createChooser(sendIntent,"مشاركة بواسطة..."));
            }
        });
        holder.UserListCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                String splitdata[] = result.get(position).split(",\\.,\\.,\\.");
                String data = splitdata[0];
                ClipData clip = ClipData.newPlainText("label",data);
                // If no clipboard service is returned, nothing is copied and no toast is shown.
                if(clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(context, "تم النسخ", Toast.LENGTH_SHORT).show();
                }

            }

                                                      }
        );
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return rowView;
    }

    /**
     * Rewrites the file from scratch: it clears the file, then stores each list entry as a string
     * under its index as the key.
     */
    private void saveHash(){
        SharedPreferences userfavlist = context.getSharedPreferences("PREFS_USERDATAL", Context.MODE_PRIVATE);
        editorUser = userfavlist.edit();
        editorUser.clear().apply();

        for(int i=0; i < UserArea.useraddlist.size(); i++) {
            editorUser.putString(String.valueOf(i), UserArea.useraddlist.get(i));
            editorUser.apply();
        }
    }

    /**
     * Reads keys 0 to n-1, where n is the number of stored keys; this matches the list because
     * saveHash writes contiguous keys from 0. A missing key yields "0".
     */
    private void readHash(){
        UserArea.useraddlist.clear();
        SharedPreferences userfavlist = context.getSharedPreferences("PREFS_USERDATAL", Context.MODE_PRIVATE);
        for(int i=0; i < userfavlist.getAll().size(); i++) {
            UserArea.useraddlist.add(userfavlist.getString(String.valueOf(i), String.valueOf(0)));
        }
    }



}
