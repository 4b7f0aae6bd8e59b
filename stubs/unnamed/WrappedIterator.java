/* Stand-in for Guava's shrunk iterator over a WrappedCollection: removal also lowers the multimap's total and drops an emptied key. */
package unnamed;

import java.util.Iterator;

public final class WrappedIterator implements Iterator {
    final WrappedCollection collection;
    final Iterator delegate;

    public WrappedIterator(WrappedCollection collection) {
        this.collection = collection;
        this.delegate = collection.delegate.iterator();
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public Object next() {
        return delegate.next();
    }

    @Override
    public void remove() {
        delegate.remove();
        collection.owner.totalSize--;
        collection.removeIfEmptyFromMap();
    }
}
