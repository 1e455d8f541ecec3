package com.sollevio.hininhao;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/** Steps the Me-screen tests share: a view's text, and a list's row once the list holds its rows. */
public class MeSteps {
    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Row i of the list, laid out, once the list holds count rows (any number when count is -1). */
    public static View row(RecyclerView rv, int count, int i) {
        Backend.await(() -> rv.getAdapter() != null && (count < 0 || rv.getAdapter().getItemCount() == count));
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
        return holder == null ? null : holder.itemView;
    }
}
