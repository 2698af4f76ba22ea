/*
 * Feeds a list view from Seria rows, showing each row's seven numbers as the labels of seven
 * buttons. getView inflates a fresh item view on every call. It then points the shared B1–B7
 * fields at that view's buttons before filling them.
 */
package Interfaces;

import Beans.Seria;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.soldaVio.lotonumbersgenerator.R;

import java.util.List;

public class SetsListAdapter extends BaseAdapter {

    Context mContext;
    /**
     * The list is held by reference, so a caller's changes show on the next getCount or getView.
     */
    private List<Seria> lastSerias;

    public SetsListAdapter(Context context, List<Seria> lastSerias) {
        mContext = context;
        this.lastSerias = lastSerias;
    }

    @Override
    public int getCount() {
        return lastSerias.size();
    }

    @Override
    public Object getItem(int position) {
        return lastSerias.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused: each call inflates a new item view with no parent attached.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.sets_list_item, null);
        // B1–B7 are overwritten on each call because they must refer to the view just inflated.
        initBtns(itemView);
        B1.setText(String.valueOf(lastSerias.get(position).getN1()));
        B2.setText(String.valueOf(lastSerias.get(position).getN2()));
        B3.setText(String.valueOf(lastSerias.get(position).getN3()));
        B4.setText(String.valueOf(lastSerias.get(position).getN4()));
        B5.setText(String.valueOf(lastSerias.get(position).getN5()));
        B6.setText(String.valueOf(lastSerias.get(position).getN6()));
        B7.setText(String.valueOf(lastSerias.get(position).getN7()));
        return itemView;
    }

    private void initBtns(View itemView) {
        // Layout ids imageView1 to imageView7 map in order to N1 through N7.
        B1 = (Button) itemView.findViewById(R.id.imageView1);
        B2 = (Button) itemView.findViewById(R.id.imageView2);
        B3 = (Button) itemView.findViewById(R.id.imageView3);
        B4 = (Button) itemView.findViewById(R.id.imageView4);
        B5 = (Button) itemView.findViewById(R.id.imageView5);
        B6 = (Button) itemView.findViewById(R.id.imageView6);
        B7 = (Button) itemView.findViewById(R.id.imageView7);
    }

    Button B1;
    Button B2;
    Button B3;
    Button B4;
    Button B5;
    Button B6;
    Button B7;

}
