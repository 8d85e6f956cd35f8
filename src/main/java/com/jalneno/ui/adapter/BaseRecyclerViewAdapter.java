/*
 * RecyclerView adapter that is also a mutable java.util.List of its items. Callers edit the
 * backing items list through List methods, and the write methods here send the matching
 * RecyclerView notification: inserted, removed, changed or moved. Subclasses supply only item
 * views through onCreateItemView. onCreateViewHolder wraps each view in a ViewWrapper, and
 * onBindViewHolder hands the item at that position to the view's bind. Writes hold the private
 * lock around both the change and its notification, while reads go to items without the lock.
 * replaceWith combines retainAll, add, set and direct moves to turn the current contents into a
 * target list with fine-grained notifications.
 */
package com.jalneno.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * V must be both a View and a Binder of T, so onBindViewHolder can call bind on the holder's view
 * without a cast.
 */
public abstract class BaseRecyclerViewAdapter<T, V extends View & ViewWrapper.Binder<T>>
        extends RecyclerView.Adapter<ViewWrapper<T, V>> implements List<T> {

    /**
     * Lock used to modify the content of {@link #items}. Any write operation
     * performed on the list should be synchronized on this lock.
     */
    private final Object lock = new Object();

    /**
     * Backing store for every List method; an item's RecyclerView position is its index in this
     * list.
     */
    protected final List<T> items = new ArrayList<T>();
    private OnItemClickListener listener;
    private View emptyView;

    @Override
    public final ViewWrapper<T, V> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewWrapper<T, V>(onCreateItemView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(ViewWrapper<T, V> holder, int position) {
        holder.getView().bind(getItem(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void add(int location, T object) {
        synchronized (lock) {
            items.add(location, object);
            notifyItemInserted(location);
        }
    }

    @Override
    public boolean add(T object) {
        synchronized (lock) {
            // Size is read before the append because it equals the index the new item lands at:
            // with 3 items, the insert is reported at position 3.
            int location = items.size();
            if (items.add(object)) {
                notifyItemInserted(location);
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean addAll(int location, Collection<? extends T> collection) {
        synchronized (lock) {
            if (items.addAll(location, collection)) {
                // The inserted range starts at location and spans the collection's size; an empty
                // collection makes addAll return false, so nothing is notified.
                notifyItemRangeInserted(location, collection.size());
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        synchronized (lock) {
            int location = items.size();
            if (items.addAll(collection)) {
                notifyItemRangeInserted(location, collection.size());
                return true;
            }
            return false;
        }
    }

    @Override
    public synchronized void clear() {
        synchronized (lock) {
            // Size is captured before clearing so the removed range is 0 to size-1; an empty list
            // sends no notification.
            int size = items.size();
            if (size > 0) {
                items.clear();
                notifyItemRangeRemoved(0, size);
            }
        }
    }

    @Override
    public boolean contains(Object object) {
        return items.contains(object);
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        return items.containsAll(collection);
    }

    @Override
    public T get(int location) {
        return items.get(location);
    }

    @Override
    public int indexOf(Object object) {
        return items.indexOf(object);
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    /**
     * Returns the backing list itself, so changes made through it send no RecyclerView
     * notifications.
     */
    public List<T> getList() {
        return items;
    }

    @Override
    public Iterator<T> iterator() {
        // Removing through this iterator changes items without any notification.
        return items.iterator();
    }

    @Override
    public int lastIndexOf(Object object) {
        return items.lastIndexOf(object);
    }

    @Override
    public ListIterator<T> listIterator() {
        return items.listIterator();
    }

    @Override
    public ListIterator<T> listIterator(int location) {
        return items.listIterator(location);
    }

    @Override
    public T remove(int location) {
        synchronized (lock) {
            final T result = items.remove(location);
            notifyItemRemoved(location);
            return result;
        }
    }

    @Override
    public boolean remove(Object object) {
        synchronized (lock) {
            // The position is looked up before removal, while the item is still present; both
            // indexOf and remove act on the first equal element, so the reported index matches the
            // removed one.
            int position = indexOf(object);
            if (items.remove(object)) {
                notifyItemRemoved(position);
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        boolean result = false;
        Iterator<T> it = items.iterator();
        while (it.hasNext()) {
            T o = it.next();
            // Each match is reported at its index at that moment, which already reflects earlier
            // removals in this pass: with [a,b,c] and removing a and c, a is reported at 0, then c
            // at 1 in [b,c].
            if (collection.contains(o)) {
                synchronized (lock) {
                    int position = indexOf(o);
                    it.remove();
                    notifyItemRemoved(position);
                    result = true;
                }
            }
        }

        return result;
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        boolean result = false;
        Iterator<T> it = items.iterator();
        while (it.hasNext()) {
            T o = it.next();
            // Same walk as removeAll with the test inverted, so elements absent from the
            // collection are removed and each is reported at its current index.
            if (!collection.contains(o)) {
                synchronized (lock) {
                    int position = indexOf(o);
                    it.remove();
                    notifyItemRemoved(position);
                    result = true;
                }
            }
        }

        return result;
    }

    @Override
    public T set(int location, T object) {
        synchronized (lock) {
            final T result = items.set(location, object);
            // Reported as a change rather than a removal and insertion, so the row is rebound in
            // place.
            notifyItemChanged(location);
            return result;
        }
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public List<T> subList(int start, int end) {
        return items.subList(start, end);
    }

    @Override
    public Object[] toArray() {
        return items.toArray();
    }

    @Override
    public <T> T[] toArray(T[] array) {
        return items.toArray(array);
    }
    
    @Override
    public boolean equals(Object o) {
        // Equality compares only the items, so the adapter equals any List holding the same
        // elements in the same order.
        return o instanceof List && items.equals(o);
    }

    /**
     * Instead of replacing each element or removing and adding new ones, we apply
     * some math in order to decide what to add, to remove or to move.
     * the second list has the elements that you want in this list, the order matters!
     *
     * @param newList The target list
     */
    public void replaceWith(List<T> newList) {
        // Both lists empty: nothing to do and nothing to notify.
        if (this.items.isEmpty() && newList.isEmpty()) {
            return;
        }

        if (this.items.isEmpty()) {
            addAll(newList);
            return;
        }

        if (newList.isEmpty()) {
            clear();
            return;
        }

        //first make an intersection
        this.retainAll(newList);

        // If nothing survived the intersection, the whole target is appended as one inserted
        // range.
        if (this.items.isEmpty()) {
            addAll(newList);
            return;
        }

        //Now we only have items that are also in the second list,
        //but maybe in the wrong order and with some missing
        //We need now to make the first list have the same items and order as the second list
        for (int i = 0; i < newList.size(); i++) {
            // Target positions are walked in order, and each step leaves slot i holding
            // newList[i], so the prefix 0..i already matches when later items are looked up.
            T item = newList.get(i);
            int oldIndex = this.indexOf(item);
            if (oldIndex == -1) {
                // An item missing from the current list is inserted at its target index.
                this.add(i, item);
            } else if (oldIndex == i) {
                // Already in place: set still notifies a change, so the row is rebound with the
                // new instance.
                this.set(i, item);
            } else {
                // Out of place: items is edited directly so one move is notified instead of a
                // removal plus an insertion; with current [b,a] and target [a,b], at i=0 a is
                // found at 1 and moved with notifyItemMoved(1,0), then at i=1 b is already in
                // place and only changed.
                this.items.remove(oldIndex);
                this.items.add(i, item);
                this.notifyItemMoved(oldIndex, i);
            }
        }
    }

    /**
     * Builds the item view for a view type; onCreateViewHolder wraps the result in a ViewWrapper.
     */
    protected abstract V onCreateItemView(ViewGroup parent, int viewType);

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T item);
    }
}
