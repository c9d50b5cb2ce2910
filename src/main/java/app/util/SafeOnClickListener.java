/*
 * Click listener for a RecyclerView item. It looks up the holder's binding adapter position when
 * clicked and passes that index to the callback. The two type values run identical steps.
 */
package app.util;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class SafeOnClickListener implements View.OnClickListener {
    public final int type;
    public final RecyclerView.ViewHolder viewHolder;
    public final Function1 callback;

    @Override public final void onClick(View v) {
        switch(type) {
            case 0: {
                RecyclerView.ViewHolder viewHolder = this.viewHolder;
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(viewHolder, "$this_safeOnClickListener");
                Intrinsics.checkNotNullParameter(callback, "$onClick");
                // Reading the position at click time keeps it correct after items above were
                // inserted, moved or removed since binding. A value of -1
                // (RecyclerView.NO_POSITION) means the holder has no valid position in its
                // adapter, and such clicks are dropped.
                int position = viewHolder.getBindingAdapterPosition();
                if(position != -1) {
                    callback.invoke(position);
                }
                return;
            }
            default: {
                RecyclerView.ViewHolder viewHolder = this.viewHolder;
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(viewHolder, "$this_safeOnClickListener");
                Intrinsics.checkNotNullParameter(callback, "$onClick");
                int position = viewHolder.getBindingAdapterPosition();
                if(position != -1) {
                    callback.invoke(position);
                }
                return;
            }
        }
    }

    /**
     * The callback is invoked with the position boxed to an Integer, so it must accept that type.
     */
    public SafeOnClickListener(RecyclerView.ViewHolder viewHolder, Function1 callback, int type) {
        this.type = type;
        this.viewHolder = viewHolder;
        this.callback = callback;
    }
}
