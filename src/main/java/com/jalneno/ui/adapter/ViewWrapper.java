/*
 * ViewHolder that keeps its item view typed as V, so adapters can call the view's bind without
 * casting. It registers itself as the view's click listener and forwards each click with the
 * holder's adapter position.
 */
package com.jalneno.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewWrapper<T, V extends View & ViewWrapper.Binder<T>>
        extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final V view;
    private OnItemClickListener listener;

    public ViewWrapper(V view) {
        super(view);
        this.view = view;
        this.view.setOnClickListener(this);
    }

    public V getView() {
        return view;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // getAdapterPosition gives the item's current adapter position, which can be
            // RecyclerView.NO_POSITION (-1) while an update is pending.
            listener.onItemClick(v, getAdapterPosition());
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface Binder<T> {
        void bind(T data);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
