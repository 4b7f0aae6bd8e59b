package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Objects;

import javax.annotation.CheckForNull;

public class WrappedCollection extends AbstractCollection {
    public final Object key;
    public Collection delegate;

    @CheckForNull
    public final WrappedCollection ancestor;

    @CheckForNull
    public final Collection ancestorDelegate;

    public final MapBasedMultimap owner;

    public WrappedCollection(MapBasedMultimap multimap, Object key, Collection delegate, WrappedCollection ancestor) {
        this.owner = multimap;
        this.key = key;
        this.delegate = delegate;
        this.ancestor = ancestor;
        this.ancestorDelegate = (ancestor == null) ? null : ancestor.delegate;
    }

    final void refreshIfEmpty() {
        if (ancestor != null) {
            ancestor.refreshIfEmpty();
            if (ancestor.delegate != ancestorDelegate) {
                throw new ConcurrentModificationException();
            }
        } else if (delegate.isEmpty()) {
            Collection newDelegate = (Collection) owner.map.get(key);
            if (newDelegate != null) {
                delegate = newDelegate;
            }
        }
    }

    public final void removeIfEmptyFromMap() {
        if (ancestor != null) {
            ancestor.removeIfEmptyFromMap();
        } else if (delegate.isEmpty()) {
            owner.map.remove(key);
        }
    }

    @Override
    public final boolean equals(@CheckForNull Object object) {
        if (object == this) {
            return true;
        }
        refreshIfEmpty();
        return delegate.equals(object);
    }

    @Override
    public final int hashCode() {
        refreshIfEmpty();
        return delegate.hashCode();
    }

    @Override
    public final String toString() {
        refreshIfEmpty();
        return delegate.toString();
    }

    @Override
    public final boolean add(Object value) {
        refreshIfEmpty();
        boolean wasEmpty = delegate.isEmpty();
        boolean changed = delegate.add(value);
        if (changed) {
            owner.totalSize++;
            if (wasEmpty) {
                putInMap();
            }
        }
        return changed;
    }

    final void putInMap() {
        if (ancestor != null) {
            ancestor.putInMap();
        } else {
            owner.map.put(key, delegate);
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        if (collection.isEmpty()) {
            return false;
        }
        int oldSize = size();
        boolean changed = delegate.addAll(collection);
        if (changed) {
            int newSize = delegate.size();
            owner.totalSize = (newSize - oldSize) + owner.totalSize;
            if (oldSize == 0) {
                putInMap();
            }
        }
        return changed;
    }

    @Override
    public final boolean contains(@CheckForNull Object o) {
        refreshIfEmpty();
        return delegate.contains(o);
    }

    @Override
    public final boolean containsAll(Collection c) {
        refreshIfEmpty();
        return delegate.containsAll(c);
    }

    @Override
    public final void clear() {
        int oldSize = size(); // calls refreshIfEmpty
        if (oldSize == 0) {
            return;
        }
        delegate.clear();
        owner.totalSize -= oldSize;
        removeIfEmptyFromMap();
    }

    @Override
    public final boolean remove(@CheckForNull Object o) {
        refreshIfEmpty();
        boolean changed = delegate.remove(o);
        if (changed) {
            owner.totalSize--;
            removeIfEmptyFromMap();
        }
        return changed;
    }


    @Override
    public final boolean removeAll(Collection c) {
        if (c.isEmpty()) {
            return false;
        }
        int oldSize = size(); // calls refreshIfEmpty
        boolean changed = delegate.removeAll(c);
        if (changed) {
            int newSize = delegate.size();
            owner.totalSize = (newSize - oldSize) + owner.totalSize;
            removeIfEmptyFromMap();
        }
        return changed;
    }

    @Override
    public final boolean retainAll(Collection c) {
        Objects.requireNonNull(c);
        int oldSize = size(); // calls refreshIfEmpty
        boolean changed = delegate.retainAll(c);
        if (changed) {
            int newSize = delegate.size();
            owner.totalSize = (newSize - oldSize) + owner.totalSize;
            removeIfEmptyFromMap();
        }
        return changed;
    }

    @Override
    public final int size() {
        refreshIfEmpty();
        return delegate.size();
    }

    @Override
    public final Iterator iterator() {
        refreshIfEmpty();
        return new WrappedIterator(this);
    }
}
